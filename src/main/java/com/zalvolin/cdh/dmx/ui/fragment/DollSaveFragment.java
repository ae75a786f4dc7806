/*
 * The doll tab whose list asks DollListPresenter for status 0.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

public class DollSaveFragment extends DollListFragment {
    @Override
    protected int status() {
        return 0;
    }
}
