/*
 * Loads the box list page by page, sending page_no and page_size and passing each BoxListResponse
 * to the activity, with the first page and later pages going to different handlers. It repeats
 * PagingPresenter's paging steps, but with a BoxListResponse where that class expects a List.
 */
package com.zalvolin.cdh.dmx.presenter;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.response.BoxListResponse;
import com.zalvolin.cdh.dmx.ui.OpenBoxActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OpenBoxPresenter extends BasePresenter<OpenBoxActivity> {
    protected int pageNo = 1;
    protected int pageSize = 10;

    /**
     * Resetting pageNo to 1 makes the next response go to handleFirstResult.
     */
    public void refreshData() {
        pageNo = 1;
        loadData();
    }

    public void loadData() {
        final Map<String, String> req = new HashMap<>();
        req.put("page_no", ""+pageNo);
        req.put("page_size", ""+pageSize);
        HttpResultCallback<BoxListResponse> callback = new HttpResultCallback<BoxListResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                if (isAttached()) {
                    getContext().loadCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttached()) {
                    getContext().loadCompleted();
                }
            }

            @Override
            public void onNext(BoxListResponse data) {
                if (isAttached()) {
                    if (pageNo == 1) {
                        getContext().handleFirstResult(data);
                    } else {
                        getContext().handleMoreResult(data);
                    }
                    // pageNo advances only after a response arrives while attached, so a failed
                    // load requests the same page next time; after page 1 is shown, the next
                    // loadData asks for page 2.
                    pageNo++;
                }
            }
        };
        MySubcriber s = new MySubcriber(callback, req);
        ApiInterface.getBoxList(req, s);
    }
}
