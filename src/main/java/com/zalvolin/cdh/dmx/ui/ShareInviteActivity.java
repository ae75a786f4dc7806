/*
 * Share-to-earn screen. onCreate fills the introduction with the per-share and maximum coin
 * amounts from ConfigManager, shows the user's share code, and prepares a ShareMenuWindow with the
 * share title, content and URL from ConfigManager. The share button only displays that window.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.manager.ConfigManager;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.widget.dialog.ShareMenuWindow;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;

/**
 * 送娃娃币
 */
public class ShareInviteActivity extends BaseTopActivity {
    @BindView(R.id.tvShareIntroduce)
    TextView tvShareIntroduce;
    @BindView(R.id.tvUserID)
    TextView tvUserID;
    @BindView(R.id.btnShare)
    Button btnShare;
    private ShareMenuWindow shareWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invite);
        ButterKnife.bind(this);
        initTopBar("分享送娃娃币");
        tvShareIntroduce.setText(getString(R.string.share_introduce, "" + ConfigManager.getShareEachMoney(), "" + ConfigManager.getShareGetMaxMoney()));
        // The share code, not the numeric user id, goes into the tvUserID view.
        tvUserID.setText(UserInfoManager.getUserInfo().share_code);

        shareWindow = new ShareMenuWindow(this);
        // The window's fields are assigned once here, so if the ConfigManager values are
        // reassigned later, this window keeps the old ones until the activity is created again.
        shareWindow.title = ConfigManager.shareTitle;
        shareWindow.content = ConfigManager.shareContent;
        shareWindow.url = ConfigManager.shareUrl;
    }

    @OnClick(R.id.btnShare)
    public void onViewClicked() {
        shareWindow.showAtBottom();
    }
}
