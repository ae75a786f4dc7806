/*
 * Home screen with a banner carousel, a marquee of game records, a grid of dolls and pull-down
 * refresh. MainPresenter loads the data and pushes it back through setupBannerView, setupRoomGrid,
 * setupNoticeMarquee and onRefreshCompleted. Everything that runs continuously starts in onStart
 * and stops in onStop: banner turning, arrow animations, polling, and the marquee, which starts
 * again when setupNoticeMarquee runs. Every click first checks the login state and otherwise goes
 * to LoginActivity. Back must be pressed twice within 1500 ms to close the screen.
 */
package com.zalvolin.cdh.dmx.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.adapter.HomeDollGridAdapter;
import com.zalvolin.cdh.dmx.adapter.banner.BannerImageHolderView;
import com.zalvolin.cdh.dmx.manager.ConfigManager;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.manager.VersionManager;
import com.zalvolin.cdh.dmx.network.bean.GameRecordInfo;
import com.zalvolin.cdh.dmx.network.bean.HomeDollInfo;
import com.zalvolin.cdh.dmx.network.response.LoginResponse;
import com.zalvolin.cdh.dmx.presenter.MainPresenter;
import com.zalvolin.cdh.dmx.widget.CustomRefreshFooter;
import com.zalvolin.cdh.dmx.widget.CustomRefreshHeader;
import com.zalvolin.cdh.dmx.widget.HomeNoticeMarquee;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BasePActivity<MainActivity, MainPresenter> implements XRefreshView.XRefreshViewListener {
    /**
     * Request code for PersonalActivity; onActivityResult closes this screen when it returns
     * RESULT_OK.
     */
    private static final int REQ_SETTING = 0x0101;
    /**
     * Static, so the flag lasts beyond a single instance; the timer in exitBy2Click is the only
     * code that resets it.
     */
    private static boolean isExit = false;//是否点击返回键

    @BindView(R.id.ivPersonSetting)
    RoundedImageView ivPersonSetting;
    @BindView(R.id.ivMsgCenter)
    ImageView ivMsgCenter;

    @BindView(R.id.llTopBar)
    LinearLayout llTopBar;
    @BindView(R.id.tvHomeTitle)
    TextView tvHomeTitle;
    @BindView(R.id.bannerHome)
    ConvenientBanner bannerHome;

    @BindView(R.id.ivNoticeAvatar)
    RoundedImageView ivNoticeAvatar;
    @BindView(R.id.marqueeHome)
    HomeNoticeMarquee marqueeHome;

    @BindView(R.id.tvNoticeContent)
    TextView tvNoticeContent;
    @BindView(R.id.ivMarqueeLeft)
    ImageView ivMarqueeLeft;
    @BindView(R.id.ivMarqueeRight)
    ImageView ivMarqueeRight;

    @BindView(R.id.btnOpenBox)
    Button btnOpenBox;

    @BindView(R.id.rvRoom)
    MyGridView rvRoom;

    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    @BindView(R.id.xScrollView)
    XScrollView xScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        VersionManager.checkVersion(this, false);
        // Paired with ConfigManager.recycle() in onDestroy.
        ConfigManager.loadMineConfig(null);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    public void init() {
        // Pull-up loading is off, so only the pull-down branch of onRefresh(boolean) is used.
        refreshView.setPullLoadEnable(false);
        refreshView.setCustomHeaderView(new CustomRefreshHeader(this));
        refreshView.setCustomFooterView(new CustomRefreshFooter(this));
        refreshView.setAutoLoadMore(false);
        refreshView.setXRefreshViewListener(this);
        xScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Fades the top bar in as the page scrolls; see updateTopAlpha.
                updateTopAlpha(xScrollView.getScrollY());
            }
        });

        presenter.loadRoomData(null);
        presenter.loadBannerData();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Turns banner pages every 3000 ms while the screen is visible; stopped in onStop.
        bannerHome.startTurning(3000);

        ((AnimationDrawable) ivMarqueeLeft.getDrawable()).start();
        ((AnimationDrawable) ivMarqueeRight.getDrawable()).start();

        // Reloads the caught log on every onStart.
        presenter.loadCaughtLog();

        // Polling runs only between onStart and onStop.
        presenter.startPollingUpdate();

        //同步个人信息
        ImageLoadManager.getInstance().displayImage(UserInfoManager.getUserInfo().user_photo, ivPersonSetting
                , ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));

        // Turns on the message-center red dot through its selected state when unread_count is
        // above 0.
        UserInfoManager.updateUserInfo(new UserInfoManager.UpdateUserCallback() {
            @Override
            public void refreshUser(LoginResponse response) {
                //设置信息的红点
                ivMsgCenter.setSelected(response.unread_count > 0);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();

        bannerHome.stopTurning();

        ((AnimationDrawable) ivMarqueeLeft.getDrawable()).stop();
        ((AnimationDrawable) ivMarqueeRight.getDrawable()).stop();
        // The marquee starts again only in setupNoticeMarquee, not in onStart.
        marqueeHome.stopRolling();

        presenter.stopPollingUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigManager.recycle();
    }

    public void setupBannerView(List<String> banners) {
        // An empty list leaves the banner unconfigured, which is why the arrow buttons also check
        // the list size.
        if (banners.size() > 0) {
            bannerHome.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerImageHolderView();
                }
            }, banners).setPageIndicator(new int[]{R.mipmap.dot_nor, R.mipmap.dot_sel})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            presenter.clickBanner(position);
                        }
                    });

        }
    }


    public void setupRoomGrid(List<HomeDollInfo> data) {
        // Reuses an existing adapter and only swaps its data, so reloads don't rebuild the grid.
        HomeDollGridAdapter adapter = (HomeDollGridAdapter) rvRoom.getAdapter();
        if (adapter != null) {
            adapter.setmData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new HomeDollGridAdapter(this, data);
            rvRoom.setAdapter(adapter);
        }
    }

    public void setupNoticeMarquee(List<GameRecordInfo> data) {
        marqueeHome.setDataArray(data);
        marqueeHome.orientation = 1;
        marqueeHome.startRolling();
    }


    @OnClick({R.id.llSwitchRoom, R.id.ivPersonSetting, R.id.ivMsgCenter, R.id.btnOpenBox
            , R.id.btnBannerPrevious, R.id.btnBannerNext})
    public void onViewClicked(View view) {
        //检测是否登录
        if (!UserInfoManager.isLogin()) {
            // Any tracked button, when logged out, opens the login screen and closes this one.
            T.showShort("您尚未登录，请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
            return;
        }

        switch (view.getId()) {
            case R.id.llSwitchRoom:
                // Shows the refresh header while the presenter switches the room data.
                refreshView.startRefresh();
                presenter.switchRoomData();
                break;
            case R.id.ivPersonSetting:
                startActivityForResult(new Intent(this,
                        PersonalActivity.class), REQ_SETTING);
                break;
            case R.id.ivMsgCenter:
                startActivity(new Intent(this, MsgCenterActivity.class));
                break;
            case R.id.btnOpenBox:
                startActivity(new Intent(this, OpenBoxActivity.class));
                break;
            case R.id.btnBannerPrevious:
                if (presenter.bannerList != null && presenter.bannerList.size() > 0) {
                    // In Java, % can return a negative number. For example, item 0 with 3 banners
                    // gives (0-1)%3 = -1, which the check below wraps to 2.
                    int index = (bannerHome.getCurrentItem() - 1) % presenter.bannerList.size();
                    if (index < 0)
                        index = presenter.bannerList.size() - 1;
                    bannerHome.setcurrentitem(index);
                }
                break;
            case R.id.btnBannerNext:
                if (presenter.bannerList != null && presenter.bannerList.size() > 0) {
                    // Wraps forward. For example, item 2 with 3 banners gives 3%3 = 0, the first
                    // page.
                    int index = (bannerHome.getCurrentItem() + 1) % presenter.bannerList.size();
                    if (index >= presenter.bannerList.size())
                        index = 0;
                    bannerHome.setcurrentitem(index);
                }
                break;
        }
    }

    //滑动顶部透明处理
    public void updateTopAlpha(int t) {
        // A scroll offset t from 0 to 255 is used directly as the alpha channel. For example, t =
        // 128 gives background alpha 128 and title alpha 128/255 ≈ 0.5. Offsets outside that range
        // leave the last applied values unchanged.
        if (t <= 255 && t >= 0) {
            float alpha = t / 255f;
            llTopBar.setBackgroundColor(Color.argb(t, 54, 146, 248));
            tvHomeTitle.setAlpha(alpha);
        }
    }

    /**
     * 按两次退出系统
     */
    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * The first press sets the flag and shows a prompt, and a Timer clears the flag after 1500 ms.
     * A second press inside that window finishes the activity. Cancelling the timer inside its
     * task ends its thread.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            T.showShort("再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 1500);
        } else {
            this.finish();
        }
    }

    /**
     * Left empty; pull-down refresh is handled in the boolean overload below.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // A pull-down reloads the banners, rooms, user info and caught log. The user update gets a
        // null callback, so the red dot isn't updated on this path.
        if (isPullDown) {
            presenter.loadBannerData();
            presenter.loadRoomData(null);
            UserInfoManager.updateUserInfo(null);
            presenter.loadCaughtLog();
        }
    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    public void onRefreshCompleted() {
        // Stops both header and footer, so whatever indicator is showing closes.
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes the home screen when PersonalActivity returns RESULT_OK; any other result keeps
        // it open.
        if (requestCode == REQ_SETTING && resultCode == RESULT_OK)
        {
            this.finish();
        }
    }

}
