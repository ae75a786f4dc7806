/*
 * Creates the presenter in onCreate and attaches this activity as its view, then detaches it in
 * onDestroy. The presenter therefore holds the screen only while the screen is alive.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.os.Bundle;

import com.zalvolin.cdh.projectbase.presenter.BasePresenter;

/**
 * A top-bar screen with a presenter, attached from onCreate to onDestroy. The presenter may be null.
 */
public abstract class BasePActivity<V, P extends BasePresenter<V>> extends BaseTopActivity {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // This cast is unchecked: the subclass must itself implement V, because nothing checks
            // it at runtime.
            presenter.attach((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
