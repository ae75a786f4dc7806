/*
 * Builds the personal-center screen. At creation it fills the header from the cached UserInfo,
 * restores the BGM, sound and record check boxes from ConfigManager, and shows or hides menu rows
 * according to the module config that ConfigManager.loadMineConfig delivers. Each time the screen
 * starts, UserInfoManager.updateUserInfo refreshes the coin label and the unread-message marker.
 * Taps on the bound views all go through one click handler, which opens another activity or
 * dialog, flips the record setting, or asks the presenter to log out. The avatar goes from a tap,
 * to PickPhotoWindow, through onActivityResult, and back via uploadSucceed to the presenter.
 */
package com.zalvolin.cdh.dmx.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.manager.ConfigManager;
import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.bean.UserInfo;
import com.zalvolin.cdh.dmx.network.response.LoginResponse;
import com.zalvolin.cdh.dmx.presenter.PersonalPresenter;
import com.zalvolin.cdh.dmx.widget.dialog.DailyTaskWindow;
import com.zalvolin.cdh.dmx.widget.dialog.PickPhotoWindow;
import com.zalvolin.cdh.dmx.widget.dialog.SignInWindow;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 个人中心
 */
public class PersonalActivity extends BasePActivity<PersonalActivity, PersonalPresenter> implements CompoundButton.OnCheckedChangeListener, PickPhotoWindow.PhotoUploadCallback {

    /**
     * ButterKnife assigns these views in bind(), so they are null until onCreate has called it,
     * and every method that touches them must run after that.
     */
    @BindView(R.id.llAllDoll)
    LinearLayout llAllDoll;
    @BindView(R.id.btnGameRecord)
    LinearLayout btnGameRecord;
    @BindView(R.id.llJifen)
    LinearLayout llJifen;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivUserAvatar)
    RoundedImageView ivUserAvatar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivUserGender)
    ImageView ivUserGender;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.btnMyDolls)
    LinearLayout btnMyDolls;
    @BindView(R.id.llMyAchievement)
    LinearLayout llMyAchievement;
    @BindView(R.id.llRankList)
    LinearLayout llRankList;
    @BindView(R.id.cbBgmToggle)
    CheckBox cbBgmToggle;
    @BindView(R.id.cbSoundToggle)
    CheckBox cbSoundToggle;
    @BindView(R.id.cbCameraToggle)
    CheckBox cbCameraToggle;
    @BindView(R.id.cbRecordToggle)
    CheckBox cbRecordToggle;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.llOnlineService)
    LinearLayout llOnlineService;
    @BindView(R.id.llCDkey)
    LinearLayout llCDkey;
    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;
    @BindView(R.id.llLottery)
    LinearLayout llLottery;
    @BindView(R.id.tvUserID)
    TextView tvUserID;
    @BindView(R.id.ivMsgCenter)
    ImageView ivMsgCenter;
    @BindView(R.id.tvMyCoin)
    TextView tvMyCoin;
    @BindView(R.id.tvCoinCount)
    TextView tvCoinCount;
    @BindView(R.id.tvCatchCount)
    TextView tvCatchCount;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.llInviteCode)
    LinearLayout llInviteCode;

    /**
     * Avatar picker created in init. The avatar tap shows it and onActivityResult feeds it
     * results, so both depend on init having run.
     */
    private PickPhotoWindow photoWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // The layout must be set before binding so the views can be found, and binding must come
        // before init, which reads and configures them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected PersonalPresenter createPresenter() {
        // Supplies the presenter that the logout button and uploadSucceed reach through the
        // inherited presenter field.
        return new PersonalPresenter();
    }

    public void init() {
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // The cached user info is read once here; only the coin text and unread state are
        // refreshed later in onStart, so name, ID and gender stay as they were at creation.
        UserInfo userInfo = UserInfoManager.getUserInfo();
        setupUserAvatar(userInfo.user_photo);
        tvUserName.setText(userInfo.nick_name);
        tvUserID.setText("ID：" + userInfo.id);
        // Sex 1 picks the male icon and 2 the female icon; any other value leaves whatever image
        // the layout gives the view.
        if (userInfo.sex == 1) {
            ivUserGender.setImageResource(R.mipmap.gender_male);
        } else if (userInfo.sex == 2) {
            ivUserGender.setImageResource(R.mipmap.gender_female);
        }
        // The boxes are set before their listeners are attached, so restoring the saved state does
        // not call onCheckedChanged and write the same values back.
        cbBgmToggle.setChecked(ConfigManager.getToggleBGM());
        cbSoundToggle.setChecked(ConfigManager.getToggleSound());
        cbRecordToggle.setChecked(ConfigManager.getToggleRecord());
        cbBgmToggle.setOnCheckedChangeListener(this);
        // The record box gets no change listener; its taps are handled as clicks in onViewClicked,
        // where a confirmation dialog can come before saving.
        cbSoundToggle.setOnCheckedChangeListener(this);

        // The window reports a finished upload back through uploadSucceed.
        photoWindow = new PickPhotoWindow(this);
        photoWindow.setPhotoUploadCallback(this);

        setupModuleHide();
    }

    /**
     * 根据配置隐藏不要的模块
     */
    public void setupModuleHide() {
        // Row visibility is set only inside this callback, so until loaded is called each row
        // keeps the visibility given by the layout.
        ConfigManager.loadMineConfig(new ConfigManager.ConfigCallback() {
            @Override
            public void loaded(ConfigManager.ModuleConfig moduleConfig) {
                // A flag of 1 shows its row and any other value hides it with GONE, so it takes no
                // space; for example, tupu 0 hides the row that opens DollAtlasActivity.
                llAllDoll.setVisibility(moduleConfig.tupu == 1 ? View.VISIBLE : View.GONE);
                llMyAchievement.setVisibility(moduleConfig.xunzhang == 1 ? View.VISIBLE : View.GONE);
                llRankList.setVisibility(moduleConfig.paihang == 1 ? View.VISIBLE : View.GONE);
                llLottery.setVisibility(moduleConfig.baibao == 1 ? View.VISIBLE : View.GONE);
                llCDkey.setVisibility(moduleConfig.fuli == 1 ? View.VISIBLE : View.GONE);
                llOnlineService.setVisibility(moduleConfig.kefu == 1 ? View.VISIBLE : View.GONE);
                llJifen.setVisibility(moduleConfig.jifen == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setupUserAvatar(String url) {
        // Loads the image at url into the round avatar view; if the load fails, the fj_67 mipmap
        // is shown instead.
        Glide.with(this)
                .load(url)
                .error(R.mipmap.fj_67)
                .into(ivUserAvatar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the screens this one opens, so the coin text
        // and message marker follow the latest user data.
        UserInfoManager.updateUserInfo(new UserInfoManager.UpdateUserCallback() {
            @Override
            public void refreshUser(LoginResponse response) {
                updateUserCoin();
                // The message icon is selected when there is at least one unread message:
                // unread_count 3 selects it, 0 clears it.
                ivMsgCenter.setSelected(response.unread_count > 0);
            }
        });
    }

    public void updateUserCoin() {
        // Fills the coin label with the max_share_money string, formatted with
        // ConfigManager.getShareGetMaxMoney() turned into text by concatenating it with an empty
        // string.
        tvCoinCount.setText(getString(R.string.max_share_money, "" + ConfigManager.getShareGetMaxMoney()));
    }

    @OnClick({R.id.ivBack, R.id.ivMsgCenter, R.id.ivUserAvatar, R.id.llMyCoins, R.id.btnSignIn, R.id.llDailyTask, R.id.btnMyDolls, R.id.btnGameRecord, R.id.llAllDoll, R.id.llMyAchievement, R.id.llRankList, R.id.llLottery, R.id.llJifen, R.id.llInviteCode, R.id.llShare, R.id.llCDkey, R.id.cbRecordToggle, R.id.llFeedback, R.id.llAboutUs, R.id.llOnlineService, R.id.btnLogout})
    public void onViewClicked(View view) {
        // Every id handled here must also appear in the @OnClick list above, or ButterKnife never
        // routes that view's clicks to this method.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMsgCenter:
                startActivity(new Intent(this, MsgCenterActivity.class));
                break;
            case R.id.ivUserAvatar:
                photoWindow.showAtBottom();
                break;
            case R.id.llMyCoins:
                startActivity(new Intent(this, MyCoinActivity.class));
                break;
            case R.id.btnSignIn:
                new SignInWindow(this).show();
                break;
            case R.id.llDailyTask:
                new DailyTaskWindow(this).show();
                break;
            case R.id.btnMyDolls:
                startActivity(new Intent(this, MyDollsActivity.class));
                break;
            case R.id.btnGameRecord:
                startActivity(new Intent(this, GameRecordsActivity.class));
                break;
            case R.id.llAllDoll:
                startActivity(new Intent(this, DollAtlasActivity.class));
                break;
            case R.id.llMyAchievement:
                startActivity(new Intent(this, AchievementActivity.class));
                break;
            case R.id.llRankList:
                startActivity(new Intent(this, RankListActivity.class));
                break;
            case R.id.llLottery:
                startActivity(new Intent(this, OpenBoxActivity.class));
                break;
            case R.id.llJifen:
                // PointShopActivity extends WebLoadActivity, so it takes the same params_title and
                // params_url extras as the online-service case; the URL comes from
                // ConfigManager.moduleConfig.jifenUrl.
                Intent pointShopIntent = new Intent(this, PointShopActivity.class);
                pointShopIntent.putExtra("params_title", "积分商城");
                pointShopIntent.putExtra("params_url", ConfigManager.moduleConfig.jifenUrl);
                startActivity(pointShopIntent);
                break;
            case R.id.llInviteCode:
                startActivity(new Intent(this, InputInviteActivity.class));
                break;
            case R.id.llShare:
                startActivity(new Intent(this, ShareInviteActivity.class));
                break;
            case R.id.llCDkey:
                startActivity(new Intent(this, CDkeyActivity.class));
                break;
            case R.id.cbRecordToggle:
                // By the time a click on a CheckBox arrives, Android has already toggled its
                // checked state, so the stored setting, not the box, decides which way this tap
                // goes.
                boolean toggle = ConfigManager.getToggleRecord();
                if (toggle) {//关闭
                    // Turning the setting off needs no confirmation; the click has already
                    // unchecked the box.
                    ConfigManager.setToggleRecord(false);
                } else {//开启
                    // Turning it on waits for the user. The box already shows checked, so
                    // cancelling unchecks it again and only the positive button saves true.
                    // Because the dialog cannot be dismissed any other way, the box and the stored
                    // value stay in step.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("开启该功能可能会导致卡顿、耗电较多等情况，请您知悉~")
                            .setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This box has no change listener, so this setChecked only
                                    // updates the display.
                                    cbRecordToggle.setChecked(false);
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ConfigManager.setToggleRecord(true);
                                }
                            })
                            .show();
                }
                break;
            case R.id.llFeedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.llOnlineService:
                Intent webIntent = new Intent(this, WebLoadActivity.class);
                webIntent.putExtra("params_title", "在线客服");
                webIntent.putExtra("params_url", ConfigManager.moduleConfig.serviceUrl);
                startActivity(webIntent);
                break;
            case R.id.btnLogout:
                presenter.logout();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the BGM and sound boxes are registered with this listener, and each change is saved
        // straight away with the new checked state.
        if (buttonView == cbBgmToggle) {//背景音乐开关
            ConfigManager.setToggleBgm(isChecked);
        } else if (buttonView == cbSoundToggle) {//声音开关
            ConfigManager.setToggleSound(isChecked);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the photo window whatever the request code; this activity itself
        // makes no startActivityForResult call.
        photoWindow.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadSucceed(String fileUrl) {
        // The new image is shown locally first, then the URL is passed to the presenter.
        setupUserAvatar(fileUrl);
        presenter.updateUserAvatar(fileUrl);
    }
}
