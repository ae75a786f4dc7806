/*
 * Base for list screens loaded page by page. Subclasses supply the request map, the API call and
 * the view updates, while loadData adds page_no and page_size and keeps the page counter. The
 * first page goes to handleFirstResult and later pages to handleMoreResult, and both success and
 * failure end with loadCompleted. refreshData starts over from page 1, and loadData fetches the
 * next page.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.List;
import java.util.Map;

public abstract class PagingPresenter<P> extends BasePresenter<P> {
    protected int pageNo = 1;
    protected int pageSize = 10;

    public void refreshData() {
        pageNo = 1;
        loadData();
    }

    public void loadData() {
        Map<String, String> req = createRequest();
        req.put("page_no", ""+pageNo);
        req.put("page_size", ""+pageSize);

        HttpResultCallback<List> callback = new HttpResultCallback<List>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                if (isAttached()) {
                    loadCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttached()) {
                    loadCompleted();
                }
            }

            @Override
            public void onNext(List data) {
                if (isAttached()) {
                    if (pageNo == 1) {
                        handleFirstResult(data);
                    } else {
                        // An empty later page still goes to handleMoreResult, after the "no more
                        // data" toast.
                        if (data.size() == 0) {
                            T.showShort("已无更多数据");
                        }
                        handleMoreResult(data);
                    }
                    // Advanced only when attached and data arrived, so after an error the next
                    // call retries the same page.
                    pageNo++;
                }
            }
        };
        MySubcriber s = new MySubcriber(callback, req);
        postRequest(req, s);
    }

    protected abstract Map<String, String> createRequest();
    protected abstract void postRequest(Map<String, String> req, MySubcriber s);
    protected abstract void handleFirstResult(List data);
    protected abstract void handleMoreResult(List data);
    protected abstract void loadCompleted();
}
