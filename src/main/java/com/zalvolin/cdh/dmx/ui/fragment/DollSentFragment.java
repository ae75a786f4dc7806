/*
 * The doll tab whose list asks DollListPresenter for status 2.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

public class DollSentFragment extends DollListFragment {
    @Override
    protected int status() {
        return 2;
    }
}
