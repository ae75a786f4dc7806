/*
 * Holds a view reference, which getContext returns. It is null before attach and after detach, and
 * isAttached tests for that.
 */
package com.zalvolin.cdh.projectbase.presenter;

/**
 * A presenter holds its view between attach and detach.
 */
public class BasePresenter<V> {
    private V view;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public V getContext() {
        return view;
    }

    public boolean isAttached() {
        return view != null;
    }
}
