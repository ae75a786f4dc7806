/*
 * Opens a page inside the app. The title and url come from the extras params_title and params_url,
 * and the page runs with JavaScript enabled.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvolin.cdh.dmx.R;

public class WebLoadActivity extends BaseTopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_load);
        initTopBar(getIntent().getStringExtra("params_title"));
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading in this view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("params_url");
        // Without a url the page stays blank, but the top bar still works.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
