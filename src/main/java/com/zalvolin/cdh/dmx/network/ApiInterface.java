package com.zalvolin.cdh.dmx.network;

import com.zalvolin.cdh.dmx.manager.UserInfoManager;
import com.zalvolin.cdh.dmx.network.bean.*;
import com.zalvolin.cdh.dmx.network.response.*;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every request of the app: the caller's map is posted as a form to the path of the call's name
 * under baseUrl, with the logged-in user's id. The answer's data reaches the subscriber on the
 * main thread; a code other than 0 reaches its onError with the server's message.
 */
public class ApiInterface {
    /** The server's address, set by PocketDollApp from R.string.api_base_url. */
    public static String baseUrl;
    private static String builtFor;
    private static Api api;

    interface Api {
        @FormUrlEncoded
        @POST("getBannerList")
        Observable<HttpResult<List<BannerInfo>>> getBannerList(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getHomeDollGrid")
        Observable<HttpResult<HomeRoomResponse>> getHomeDollGrid(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getCaughtLog")
        Observable<HttpResult<List<GameRecordInfo>>> getCaughtLog(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getDollMachineGrid")
        Observable<HttpResult<DollMachineResponse>> getDollMachineGrid(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("checkSuggest")
        Observable<HttpResult<CheckSuggestResponse>> checkSuggest(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("submitRoomSuggest")
        Observable<HttpResult<Object>> submitRoomSuggest(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getMsgList")
        Observable<HttpResult<List<MsgInfo>>> getMsgList(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getCoinLog")
        Observable<HttpResult<List<CoinLogInfo>>> getCoinLog(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getBoxList")
        Observable<HttpResult<BoxListResponse>> getBoxList(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getPayRank")
        Observable<HttpResult<List<RankInfo>>> getPayRank(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getCatchRank")
        Observable<HttpResult<List<RankInfo>>> getCatchRank(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getPointLog")
        Observable<HttpResult<PointLogResponse>> getPointLog(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("updateUserInfo")
        Observable<HttpResult<Object>> updateUserInfo(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("loginMobile")
        Observable<HttpResult<LoginResponse>> loginMobile(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getUserInfo")
        Observable<HttpResult<LoginResponse>> getUserInfo(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getMineConfig")
        Observable<HttpResult<ConfigResponse>> getMineConfig(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getVersion")
        Observable<HttpResult<VersionResponse>> getVersion(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getVCode")
        Observable<HttpResult<String>> getVCode(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getRechargeList")
        Observable<HttpResult<List<RechargeInfo>>> getRechargeList(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("createOrder")
        Observable<HttpResult<String>> createOrder(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("confirmOrder")
        Observable<HttpResult<Object>> confirmOrder(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getSignIn")
        Observable<HttpResult<SignInResponse>> getSignIn(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("signIn")
        Observable<HttpResult<SignInResponse>> signIn(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getDailyTask")
        Observable<HttpResult<List<TaskInfo>>> getDailyTask(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("uploadPhoto")
        Observable<HttpResult<String>> uploadPhoto(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getMyDolls")
        Observable<HttpResult<List<DollInfo>>> getMyDolls(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("submitOrder")
        Observable<HttpResult<Object>> submitOrder(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getGameRecords")
        Observable<HttpResult<List<GameRecordInfo>>> getGameRecords(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getDollAtlas")
        Observable<HttpResult<List<DollInfo>>> getDollAtlas(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("getAchievement")
        Observable<HttpResult<List<DollInfo>>> getAchievement(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("inputInviteCode")
        Observable<HttpResult<String>> inputInviteCode(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("exchangeCDkey")
        Observable<HttpResult<String>> exchangeCDkey(@FieldMap Map<String, String> req);

        @FormUrlEncoded
        @POST("submitFeedback")
        Observable<HttpResult<Object>> submitFeedback(@FieldMap Map<String, String> req);
    }

    public static void getBannerList(Map<String, String> req, MySubcriber s) {
        post(api().getBannerList(sign(req)), s);
    }

    public static void getHomeDollGrid(Map<String, String> req, MySubcriber s) {
        post(api().getHomeDollGrid(sign(req)), s);
    }

    public static void getCaughtLog(Map<String, String> req, MySubcriber s) {
        post(api().getCaughtLog(sign(req)), s);
    }

    public static void getDollMachineGrid(Map<String, String> req, MySubcriber s) {
        post(api().getDollMachineGrid(sign(req)), s);
    }

    public static void checkSuggest(Map<String, String> req, MySubcriber s) {
        post(api().checkSuggest(sign(req)), s);
    }

    public static void submitRoomSuggest(Map<String, String> req, MySubcriber s) {
        post(api().submitRoomSuggest(sign(req)), s);
    }

    public static void getMsgList(Map<String, String> req, MySubcriber s) {
        post(api().getMsgList(sign(req)), s);
    }

    public static void getCoinLog(Map<String, String> req, MySubcriber s) {
        post(api().getCoinLog(sign(req)), s);
    }

    public static void getBoxList(Map<String, String> req, MySubcriber s) {
        post(api().getBoxList(sign(req)), s);
    }

    public static void getPayRank(Map<String, String> req, MySubcriber s) {
        post(api().getPayRank(sign(req)), s);
    }

    public static void getCatchRank(Map<String, String> req, MySubcriber s) {
        post(api().getCatchRank(sign(req)), s);
    }

    public static void getPointLog(Map<String, String> req, MySubcriber s) {
        post(api().getPointLog(sign(req)), s);
    }

    public static void updateUserInfo(Map<String, String> req, MySubcriber s) {
        post(api().updateUserInfo(sign(req)), s);
    }

    public static void loginMobile(Map<String, String> req, MySubcriber s) {
        post(api().loginMobile(sign(req)), s);
    }

    public static void getUserInfo(Map<String, String> req, MySubcriber s) {
        post(api().getUserInfo(sign(req)), s);
    }

    public static void getMineConfig(Map<String, String> req, MySubcriber s) {
        post(api().getMineConfig(sign(req)), s);
    }

    public static void getVersion(Map<String, String> req, MySubcriber s) {
        post(api().getVersion(sign(req)), s);
    }

    public static void getVCode(Map<String, String> req, MySubcriber s) {
        post(api().getVCode(sign(req)), s);
    }

    public static void getRechargeList(Map<String, String> req, MySubcriber s) {
        post(api().getRechargeList(sign(req)), s);
    }

    public static void createOrder(Map<String, String> req, MySubcriber s) {
        post(api().createOrder(sign(req)), s);
    }

    public static void confirmOrder(Map<String, String> req, MySubcriber s) {
        post(api().confirmOrder(sign(req)), s);
    }

    public static void getSignIn(Map<String, String> req, MySubcriber s) {
        post(api().getSignIn(sign(req)), s);
    }

    public static void signIn(Map<String, String> req, MySubcriber s) {
        post(api().signIn(sign(req)), s);
    }

    public static void getDailyTask(Map<String, String> req, MySubcriber s) {
        post(api().getDailyTask(sign(req)), s);
    }

    public static void uploadPhoto(Map<String, String> req, MySubcriber s) {
        post(api().uploadPhoto(sign(req)), s);
    }

    public static void getMyDolls(Map<String, String> req, MySubcriber s) {
        post(api().getMyDolls(sign(req)), s);
    }

    public static void submitOrder(Map<String, String> req, MySubcriber s) {
        post(api().submitOrder(sign(req)), s);
    }

    public static void getGameRecords(Map<String, String> req, MySubcriber s) {
        post(api().getGameRecords(sign(req)), s);
    }

    public static void getDollAtlas(Map<String, String> req, MySubcriber s) {
        post(api().getDollAtlas(sign(req)), s);
    }

    public static void getAchievement(Map<String, String> req, MySubcriber s) {
        post(api().getAchievement(sign(req)), s);
    }

    public static void inputInviteCode(Map<String, String> req, MySubcriber s) {
        post(api().inputInviteCode(sign(req)), s);
    }

    public static void exchangeCDkey(Map<String, String> req, MySubcriber s) {
        post(api().exchangeCDkey(sign(req)), s);
    }

    public static void submitFeedback(Map<String, String> req, MySubcriber s) {
        post(api().submitFeedback(sign(req)), s);
    }

    private static synchronized Api api() {
        if (api == null || !baseUrl.equals(builtFor)) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            builtFor = baseUrl;
        }
        return api;
    }

    private static Map<String, String> sign(Map<String, String> req) {
        if (UserInfoManager.isLogin()) {
            req.put("user_id", "" + UserInfoManager.getUserInfo().id);
        }
        return req;
    }

    @SuppressWarnings("unchecked")
    private static <T> void post(Observable<HttpResult<T>> o, MySubcriber s) {
        o.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> result) {
                if (result.code != 0) {
                    throw new RuntimeException(result.msg);
                }
                return result.data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
