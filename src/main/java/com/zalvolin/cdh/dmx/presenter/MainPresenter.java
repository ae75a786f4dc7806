/*
 * Feeds the home screen: banner images, the room grid, a marquee of caught records, and a timer
 * that refreshes room status. roomFlag links the grid calls: each grid response stores data.flag,
 * later grid requests send it back as doll_flag, and polling sends nothing until a flag is known.
 * bannerList keeps the last banner response so clickBanner can map a tapped position to its item.
 * startPollingUpdate and stopPollingUpdate own the timer, and every callback that reaches the view
 * checks isAttached() first.
 */
package com.zalvolin.cdh.dmx.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.BannerInfo;
import com.zalvolin.cdh.dmx.network.bean.GameRecordInfo;
import com.zalvolin.cdh.dmx.network.response.HomeRoomResponse;
import com.zalvolin.cdh.dmx.ui.MainActivity;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainPresenter extends BasePresenter<MainActivity> {
    /**
     * Null until the first non-null banner response. clickBanner relies on it being set and on
     * positions following the order passed to setupBannerView.
     */
    public List<BannerInfo> bannerList;
    public String roomFlag;
    public Timer timer;

    public void loadBannerData() {
        HttpResultCallback<List<BannerInfo>> callback = new HttpResultCallback<List<BannerInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                if (isAttached()) {
                    getContext().onRefreshCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(List<BannerInfo> bannerInfos) {
                handleBannerResp(bannerInfos);
            }
        };

        MySubcriber s = new MySubcriber(callback, new HashMap<String, String>());

        ApiInterface.getBannerList(s.req, s);
    }

    private void handleBannerResp(List<BannerInfo> resp) {
        // A null list leaves both bannerList and the banner view as they were.
        if (resp != null) {
            bannerList = resp;
            if (isAttached()) {
                List<String> banners = new ArrayList<>();
                // Only image URLs go to the view, in list order, so position i in the banner view
                // is bannerList.get(i).
                for (BannerInfo item : bannerList) {
                    banners.add(item.banner_imgurl);
                }
                getContext().setupBannerView(banners);
            }
        }
    }

    public void clickBanner(int position) {
        BannerInfo banner = bannerList.get(position);
        // Only banners with is_go equal to 1 open a page; for any other value the tap does
        // nothing.
        if (banner.is_go == 1) {
            Intent it = new Intent(getContext(), WebLoadActivity.class);
            it.putExtra("params_title", "详情");
            it.putExtra("params_url", banner.url);
            getContext().startActivity(it);
        }
    }

    /**
     * Sends is_refresh "0", while loadRoomData(null) sends "1", so callers choose the mode by
     * passing a map or null.
     */
    public void switchRoomData() {
        Map<String, String> req = new HashMap<>();
        req.put("is_refresh", "0");
        loadRoomData(req);
    }

    public void loadRoomData(Map<String, String> req) {
        if (req == null) {
            req = new HashMap<>();
            req.put("is_refresh", "1");
        }
        // An empty or null roomFlag is not sent, so the first load goes out without doll_flag.
        if (!TextUtils.isEmpty(roomFlag)) {
            req.put("doll_flag", roomFlag);
        }

        HttpResultCallback<HomeRoomResponse> callback =
                new HttpResultCallback<HomeRoomResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator is ended here on error, because onCompleted does nothing
                // for this request.
                T.showShort(e.getMessage());
                if (isAttached()) {
                    getContext().onRefreshCompleted();
                }
            }

            @Override
            public void onNext(HomeRoomResponse data) {
                // roomFlag is stored even when detached, so the next grid request still carries
                // it.
                roomFlag = data.flag;
                if (isAttached()) {
                    getContext().setupRoomGrid(data.list);
                    getContext().onRefreshCompleted();
                }
            }
        };

        MySubcriber s = new MySubcriber(callback, req);

        ApiInterface.getHomeDollGrid(req, s);
    }

    /**
     * The task first runs updateRoomStatus 1000 ms after the call and then every 2000 ms on the
     * Timer's own thread. Calling this again cancels the running timer and replaces it, so there
     * is never more than one.
     */
    public void startPollingUpdate() {
        if (timer != null) {
            timer.cancel();
        }
        // a cancelled Timer cannot be reused
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateRoomStatus();
            }
        },1000, 2000);
    }

    /**
     * Setting timer to null lets a later start create a fresh one and makes repeated stops
     * harmless.
     */
    public void stopPollingUpdate() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void updateRoomStatus() {
        // Each poll sends the current flag with is_refresh "1" and only redraws the grid. Unlike
        // loadRoomData it leaves roomFlag unchanged and ignores errors.
        if (!TextUtils.isEmpty(roomFlag)) {
            Map<String, String> req = new HashMap<>();
            req.put("doll_flag", roomFlag);
            req.put("is_refresh", "1");

            HttpResultCallback<HomeRoomResponse> callback =
                    new HttpResultCallback<HomeRoomResponse>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(HomeRoomResponse data) {
                    if (isAttached()) {
                        getContext().setupRoomGrid(data.list);
                    }
                }
            };

            MySubcriber s = new MySubcriber(callback, req);

            ApiInterface.getHomeDollGrid(req, s);
        }
    }

    public void loadCaughtLog() {
        HttpResultCallback<List<GameRecordInfo>> callback = new HttpResultCallback<List<GameRecordInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<GameRecordInfo> gameRecordInfos) {
                // Only a received list reaches the marquee; errors and completion are ignored.
                if (isAttached()) {
                    getContext().setupNoticeMarquee(gameRecordInfos);
                }
            }
        };
        MySubcriber s = new MySubcriber(callback, new HashMap<String, String>());
        ApiInterface.getCaughtLog(s.req, s);
    }
}
