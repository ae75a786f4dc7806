/*
 * The doll tab whose list asks DollListPresenter for status 1.
 */
package com.zalvolin.cdh.dmx.ui.fragment;

public class DollExchangedFragment extends DollListFragment {
    @Override
    protected int status() {
        return 1;
    }
}
