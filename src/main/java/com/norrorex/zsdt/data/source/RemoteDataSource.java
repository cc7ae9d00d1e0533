package com.norrorex.zsdt.data.source;

import com.trello.rxlifecycle.b_2;
import com.trello.rxlifecycle.a.a_2;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.NetworkUtils;
import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.model.WxToken;
import com.norrorex.zsdt.data.model.WxUserInfo;
import com.norrorex.zsdt.data.network.ApiClient;
import com.norrorex.zsdt.data.network.ResponseDataFunc;

import d.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton over ApiClient. Most calls build a string parameter map, pass it through
 * NetworkUtils.encryptParams, map the reply with ResponseDataFunc, apply the client's schedulers
 * and deliver the result to the callback.
 */
public class RemoteDataSource {
    ApiClient apiService = new ApiClient();

    private RemoteDataSource() {
    }

    public static RemoteDataSource getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RemoteDataSource instance = new RemoteDataSource();
    }

    /**
     * 意见反馈Api
     */
    public void submitFeedback(b_2<a_2> provider, j_2<String> callback, String account, String channel, String feedback_desc) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("feedback_desc", feedback_desc);
        // Every value is sent as a string, so callers convert numbers themselves.
        apiService.getApiService().submitFeedback(NetworkUtils.encryptParams(params))
                .b(new ResponseDataFunc())
                .a(apiService.applySchedulers())
                .b(callback);
    }

    /**
     * 自动更新接口Api
     */

    public void checkUpdate(b_2<a_2> provider, j_2<AppUpdate> callback, String package_name, String channel,
                            String version_code, String device_serial) {
        // A raw Map is used here, but every value put into it is a String.
        Map params = new HashMap();
        params.put("channel", channel);
        params.put("package_name", package_name);
        params.put("version_code", version_code);
        params.put("device_serial", device_serial);
        // This logs the parameters before encryption, so the log shows their plain values.
        LogUtils.logDebug(" request param:" + params.toString());
        apiService.getApiService().checkUpdate(NetworkUtils.encryptParams(params)).b(new ResponseDataFunc())
                .a(apiService.applySchedulers()).b(callback);
    }

    /**
     * 登录接口Api
     */

    public void login(b_2<a_2> provider, j_2<LoginUser> callback, String account, String channel, String device_serial,
                      String head_icon, String nick_name, String stbid, String telephone) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("device_serial", device_serial);
        params.put("head_icon", head_icon);
        params.put("nick_name", nick_name);
        params.put("stbid", stbid);
        params.put("telephone", telephone);
        apiService.getApiService().login(NetworkUtils.encryptParams(params))
                .b(new ResponseDataFunc())
                .a(apiService.applySchedulers())
                .b(callback);
    }

    /**
     * 微信登录 获取token接口
     */

    public void getWxToken2(j_2<WxToken> callback, String code) {
        // The WeChat token request passes the code directly, without parameter encryption or
        // ResponseDataFunc, so the callback receives the reply as returned.
        apiService.getApiService().getWxToken(code).a(apiService.applySchedulers())
                .b(callback);
    }

    /**
     * fetchRanking排行榜接口Api
     */
    public void fetchRanking(b_2<a_2> provider, j_2<URanking> callback, String account, String channel, String card_code, String top_number) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("card_code", card_code);
        params.put("top_number", top_number);
        apiService.getApiService().fetchRanking(NetworkUtils.encryptParams(params))
                .b(new ResponseDataFunc())
                .a(apiService.applySchedulers())
                .b(callback);
    }

    /**
     * uploadScore上传积分
     */
    public void uploadScore(b_2<a_2> provider, j_2<String> callback, String account, String channel,
                            String score, String tipCardNum, String fullCardNum, String nickName, String headUrl) {
        // Score and card counts are sent as strings, so callers must convert them before calling.
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("channel", channel);
        params.put("score", score);
        params.put("tipCardNum", tipCardNum);
        params.put("fullCardNum", fullCardNum);
        params.put("nickName", nickName);
        params.put("headUrl", headUrl);
        apiService.getApiService().uploadScore(NetworkUtils.encryptParams(params))
                .b(new ResponseDataFunc())
                .a(apiService.applySchedulers())
                .b(callback);
    }

    /**
     * 微信登录 获取用户信息接口
     */

    public void getWxUserInfo2(j_2<WxUserInfo> callback, String access_token) {
        // Like getWxToken2, this skips encryption and ResponseDataFunc, and the access token is
        // passed through unchanged.
        apiService.getApiService().getWxUserInfo(access_token).a(apiService.applySchedulers())
                .b(callback);
    }

}
