/*
 * Funnels every call through post. post sends one generic Retrofit request and converts its raw
 * JSON data with the TypeToken that the public method supplies. api() builds the Retrofit client
 * on first use and rebuilds it whenever baseUrl has changed since the last build. Callers wrap
 * their callback in a MySubcriber and pass its req map here, and that map is changed in place
 * before sending.
 */
package com.zalvolin.cdh.dmx.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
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
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every request of the app: the caller's map is posted as a form to the path of the call's name
 * under baseUrl, with the logged-in user's id. The answer's data, read as the call's type, reaches
 * the subscriber on the main thread; a code other than 0 reaches its onError with the server's
 * message.
 */
public class ApiInterface {
    /** The server's address, set by PocketDollApp from R.string.api_base_url. */
    public static String baseUrl;
    /**
     * The address the cached api was built for; api() compares it with baseUrl to decide whether
     * to rebuild.
     */
    private static String builtFor;
    /**
     * Cached client, created lazily by api() and replaced when the address changes.
     */
    private static Api api;

    interface Api {
        @FormUrlEncoded
        @POST("{name}")
        Observable<HttpResult<JsonElement>> post(@Path("name") String name, @FieldMap Map<String, String> req);
    }

    /**
     * Each public method only pairs a path with the type its data is read as. For a list, the
     * anonymous TypeToken subclass tells Gson the element type, here BannerInfo.
     */
    public static void getBannerList(Map<String, String> req, MySubcriber s) {
        post("getBannerList", new TypeToken<List<BannerInfo>>() {}, req, s);
    }

    public static void getHomeDollGrid(Map<String, String> req, MySubcriber s) {
        post("getHomeDollGrid", new TypeToken<HomeRoomResponse>() {}, req, s);
    }

    public static void getCaughtLog(Map<String, String> req, MySubcriber s) {
        post("getCaughtLog", new TypeToken<List<GameRecordInfo>>() {}, req, s);
    }

    public static void getDollMachineGrid(Map<String, String> req, MySubcriber s) {
        post("getDollMachineGrid", new TypeToken<DollMachineResponse>() {}, req, s);
    }

    public static void checkSuggest(Map<String, String> req, MySubcriber s) {
        post("checkSuggest", new TypeToken<CheckSuggestResponse>() {}, req, s);
    }

    /**
     * Object lets Gson build plain maps, lists, strings, numbers or booleans from whatever data
     * holds.
     */
    public static void submitRoomSuggest(Map<String, String> req, MySubcriber s) {
        post("submitRoomSuggest", new TypeToken<Object>() {}, req, s);
    }

    public static void getMsgList(Map<String, String> req, MySubcriber s) {
        post("getMsgList", new TypeToken<List<MsgInfo>>() {}, req, s);
    }

    public static void getCoinLog(Map<String, String> req, MySubcriber s) {
        post("getCoinLog", new TypeToken<List<CoinLogInfo>>() {}, req, s);
    }

    public static void getBoxList(Map<String, String> req, MySubcriber s) {
        post("getBoxList", new TypeToken<BoxListResponse>() {}, req, s);
    }

    public static void getPayRank(Map<String, String> req, MySubcriber s) {
        post("getPayRank", new TypeToken<List<RankInfo>>() {}, req, s);
    }

    public static void getCatchRank(Map<String, String> req, MySubcriber s) {
        post("getCatchRank", new TypeToken<List<RankInfo>>() {}, req, s);
    }

    public static void getPointLog(Map<String, String> req, MySubcriber s) {
        post("getPointLog", new TypeToken<PointLogResponse>() {}, req, s);
    }

    public static void updateUserInfo(Map<String, String> req, MySubcriber s) {
        post("updateUserInfo", new TypeToken<Object>() {}, req, s);
    }

    public static void loginMobile(Map<String, String> req, MySubcriber s) {
        post("loginMobile", new TypeToken<LoginResponse>() {}, req, s);
    }

    public static void getUserInfo(Map<String, String> req, MySubcriber s) {
        post("getUserInfo", new TypeToken<LoginResponse>() {}, req, s);
    }

    public static void getMineConfig(Map<String, String> req, MySubcriber s) {
        post("getMineConfig", new TypeToken<ConfigResponse>() {}, req, s);
    }

    public static void getVersion(Map<String, String> req, MySubcriber s) {
        post("getVersion", new TypeToken<VersionResponse>() {}, req, s);
    }

    /**
     * The data is read as a single string.
     */
    public static void getVCode(Map<String, String> req, MySubcriber s) {
        post("getVCode", new TypeToken<String>() {}, req, s);
    }

    public static void getRechargeList(Map<String, String> req, MySubcriber s) {
        post("getRechargeList", new TypeToken<List<RechargeInfo>>() {}, req, s);
    }

    public static void createOrder(Map<String, String> req, MySubcriber s) {
        post("createOrder", new TypeToken<String>() {}, req, s);
    }

    public static void confirmOrder(Map<String, String> req, MySubcriber s) {
        post("confirmOrder", new TypeToken<Object>() {}, req, s);
    }

    public static void getSignIn(Map<String, String> req, MySubcriber s) {
        post("getSignIn", new TypeToken<SignInResponse>() {}, req, s);
    }

    public static void signIn(Map<String, String> req, MySubcriber s) {
        post("signIn", new TypeToken<SignInResponse>() {}, req, s);
    }

    public static void getDailyTask(Map<String, String> req, MySubcriber s) {
        post("getDailyTask", new TypeToken<List<TaskInfo>>() {}, req, s);
    }

    public static void uploadPhoto(Map<String, String> req, MySubcriber s) {
        post("uploadPhoto", new TypeToken<String>() {}, req, s);
    }

    public static void getMyDolls(Map<String, String> req, MySubcriber s) {
        post("getMyDolls", new TypeToken<List<DollInfo>>() {}, req, s);
    }

    public static void submitOrder(Map<String, String> req, MySubcriber s) {
        post("submitOrder", new TypeToken<Object>() {}, req, s);
    }

    public static void getGameRecords(Map<String, String> req, MySubcriber s) {
        post("getGameRecords", new TypeToken<List<GameRecordInfo>>() {}, req, s);
    }

    public static void getDollAtlas(Map<String, String> req, MySubcriber s) {
        post("getDollAtlas", new TypeToken<List<DollInfo>>() {}, req, s);
    }

    public static void getAchievement(Map<String, String> req, MySubcriber s) {
        post("getAchievement", new TypeToken<List<DollInfo>>() {}, req, s);
    }

    public static void inputInviteCode(Map<String, String> req, MySubcriber s) {
        post("inputInviteCode", new TypeToken<String>() {}, req, s);
    }

    public static void exchangeCDkey(Map<String, String> req, MySubcriber s) {
        post("exchangeCDkey", new TypeToken<String>() {}, req, s);
    }

    public static void submitFeedback(Map<String, String> req, MySubcriber s) {
        post("submitFeedback", new TypeToken<Object>() {}, req, s);
    }

    /**
     * Synchronized so two threads cannot build clients at once or leave api and builtFor naming
     * different addresses. baseUrl must be set before the first call, and Retrofit requires it to
     * end with a slash.
     */
    private static synchronized Api api() {
        String url = baseUrl; // read once, so the client and builtFor name the same address
        // Example: after baseUrl changes to another address, the next call finds a mismatch with
        // builtFor and builds a new client, which later calls reuse.
        if (api == null || !url.equals(builtFor)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            builtFor = url;
        }
        return api;
    }

    /**
     * A raw MySubcriber is subscribed to an Observable of T, hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private static <T> void post(String name, final TypeToken<T> type, Map<String, String> req, MySubcriber s) {
        // Adds user_id from the stored UserInfo to the caller's map, so that map must be mutable.
        // Requests made while logged out go without it.
        if (UserInfoManager.isLogin()) {
            req.put("user_id", "" + UserInfoManager.getUserInfo().id);
        }
        // map turns each HttpResult into T. An exception thrown inside it ends the stream through
        // the subscriber's onError instead of onNext.
        api().post(name, req).map(new Func1<HttpResult<JsonElement>, T>() {
            @Override
            public T call(HttpResult<JsonElement> result) {
                // Example: code 1 with msg "busy" reaches onError as a RuntimeException whose
                // message is "busy". Only code 0 goes on to parsing.
                if (result.code != 0) {
                    throw new RuntimeException(result.msg);
                }
                // subscribeOn runs the request and this parsing on an io thread, and observeOn
                // delivers the callbacks on the main thread, so callbacks may touch views.
                return new Gson().fromJson(result.data, type.getType());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
