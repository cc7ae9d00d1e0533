/*
 * Sends the app's server requests. Each method puts its arguments into a string map and encrypts
 * it with NetworkUtils.encryptParams. The reply is unwrapped with ResponseDataFunc and run through
 * ApiClient's schedulers before it reaches the caller's Subscriber. Calls that take a
 * LifecycleProvider have their subscription cut when that screen is destroyed; uploadScore and the
 * two WeChat calls are not tied to any lifecycle. The WeChat token and user-info calls send their
 * single argument without encryption and skip ResponseDataFunc.
 */
package com.norrorex.zsdt.data.source;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.NetworkUtils;
import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.model.WxToken;
import com.norrorex.zsdt.data.model.WxUserInfo;
import com.norrorex.zsdt.data.network.ApiClient;
import com.norrorex.zsdt.data.network.ResponseDataFunc;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.HashMap;
import java.util.Map;

public class RemoteDataSource {
    /**
     * One ApiClient is shared by every request made through this singleton.
     */
    ApiClient apiService = new ApiClient();

    private RemoteDataSource() {
    }

    public static RemoteDataSource getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes the holder class on first access, so the instance is created lazily and
     * only once without locking.
     */
    private static class SingletonHolder {
        private static final RemoteDataSource instance = new RemoteDataSource();
    }

    /**
     * Unsubscribes a request when the screen that made it is destroyed, so its reply never reaches
     * the dead screen. Unlike bindUntilEvent, the callback is not completed either.
     */
    private void unsubscribeOnDestroy(LifecycleProvider<ActivityEvent> provider, final Subscription subscription) {
        // The subscription to the lifecycle is not kept. If the request has already finished by
        // DESTROY, unsubscribing it then does nothing more.
        provider.lifecycle().filter(new Func1<ActivityEvent, Boolean>() {
            @Override
            public Boolean call(ActivityEvent event) {
                return event == ActivityEvent.DESTROY;
            }
        }).subscribe(new Action1<ActivityEvent>() {
            @Override
            public void call(ActivityEvent event) {
                subscription.unsubscribe();
            }
        });
    }

    /**
     * 意见反馈Api
     */
    public void submitFeedback(LifecycleProvider<ActivityEvent> provider, Subscriber<String> callback, String account, String channel, String feedback_desc) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("feedback_desc", feedback_desc);
        // The request starts at subscribe. The Subscription it returns is what
        // unsubscribeOnDestroy cancels, so binding can only happen after this.
        Subscription subscription = apiService.getApiService().saveUserFeedback(NetworkUtils.encryptParams(params))
                .map(new ResponseDataFunc())
                .compose(apiService.applySchedulers())
                .subscribe(callback);
        unsubscribeOnDestroy(provider, subscription);
    }

    /**
     * 自动更新接口Api
     */

    public void checkUpdate(LifecycleProvider<ActivityEvent> provider, Subscriber<AppUpdate> callback, String package_name, String channel,
                            String version_code, String device_serial) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("package_name", package_name);
        params.put("version_code", version_code);
        params.put("device_serial", device_serial);
        // The map is logged before encryption, so the device serial appears in plain text in debug
        // logs.
        LogUtils.logDebug(" request param:" + params.toString());
        Subscription subscription = apiService.getApiService().checkUpdate(NetworkUtils.encryptParams(params)).map(new ResponseDataFunc())
                .compose(apiService.applySchedulers()).subscribe(callback);
        unsubscribeOnDestroy(provider, subscription);
    }

    /**
     * 登录接口Api
     */

    public void login(LifecycleProvider<ActivityEvent> provider, Subscriber<LoginUser> callback, String account, String channel, String device_serial,
                      String head_icon, String nick_name, String stbid, String telephone) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("device_serial", device_serial);
        params.put("head_icon", head_icon);
        params.put("nick_name", nick_name);
        params.put("stbid", stbid);
        params.put("telephone", telephone);
        Subscription subscription = apiService.getApiService().login(NetworkUtils.encryptParams(params))
                .map(new ResponseDataFunc())
                .compose(apiService.applySchedulers())
                .subscribe(callback);
        unsubscribeOnDestroy(provider, subscription);
    }

    /**
     * 微信登录 获取token接口
     */

    public void getWxToken(Subscriber<WxToken> callback, String code) {
        // No lifecycle binding, so callback may still be called after the screen that started the
        // request is gone.
        apiService.getApiService().getWxToken(code).compose(apiService.applySchedulers())
                .subscribe(callback);
    }

    /**
     * fetchRanking排行榜接口Api
     */
    public void fetchRanking(LifecycleProvider<ActivityEvent> provider, Subscriber<URanking> callback, String account, String channel, String card_code, String top_number) {
        // top_number is sent as a string; the caller sets how many ranking entries to ask for.
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("card_code", card_code);
        params.put("top_number", top_number);
        Subscription subscription = apiService.getApiService().getUserRankings(NetworkUtils.encryptParams(params))
                .map(new ResponseDataFunc())
                .compose(apiService.applySchedulers())
                .subscribe(callback);
        unsubscribeOnDestroy(provider, subscription);
    }

    /**
     * uploadScore上传积分
     */
    public void uploadScore(LifecycleProvider<ActivityEvent> provider, Subscriber<String> callback, String account, String channel,
                            String score, String tipCardNum, String fullCardNum, String nickName, String headUrl) {
        // Score and card counts are sent as strings, so callers must convert them before calling.
        // The upload outlives the screen: LotteryActivity starts it in onStop, just before it goes.
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("score", score);
        params.put("tipCardNum", tipCardNum);
        params.put("fullCardNum", fullCardNum);
        params.put("nickName", nickName);
        params.put("headUrl", headUrl);
        // The Subscription is discarded, so nothing in this class can cancel the upload once it
        // starts.
        apiService.getApiService().saveScoreAndCoupons(NetworkUtils.encryptParams(params))
                .map(new ResponseDataFunc())
                .compose(apiService.applySchedulers())
                .subscribe(callback);
    }

    /**
     * 微信登录 获取用户信息接口
     */

    public void getWxUserInfo(Subscriber<WxUserInfo> callback, String access_token) {
        // Like getWxToken, this skips encryption and ResponseDataFunc, and the access token is
        // passed through unchanged.
        apiService.getApiService().getWxUserInfo(access_token).compose(apiService.applySchedulers())
                .subscribe(callback);
    }

}
