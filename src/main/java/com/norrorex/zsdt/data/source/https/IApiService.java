/*
 * Retrofit interface whose calls return RxJava Observables that run only when subscribed. The five
 * POST calls send a single string as the query parameter params, with paths relative to the base
 * URL, and get back a ResponseData wrapper. The two GET calls fetch a full URL supplied by the
 * caller and parse it into WxToken or WxUserInfo.
 */
package com.norrorex.zsdt.data.source.https;

import android.support.annotation.Keep;

import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.ResponseData;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.model.WxToken;
import com.norrorex.zsdt.data.model.WxUserInfo;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 网络接口定义
 */
public interface IApiService {

    @POST("client/login")
    Observable<ResponseData<LoginUser>> login(@Query("params") String params);

    @POST("client/upgradeStore")
    Observable<ResponseData<AppUpdate>> checkUpdate(@Query("params") String params);

    @POST("client/userRankings")
    Observable<ResponseData<URanking>> getUserRankings(@Query("params") String params);

    @POST("client/saveUserFeedback")
    Observable<ResponseData<String>> saveUserFeedback(@Query("params") String params);

    @POST("client/saveUserScoreAndCardCoupons")
    Observable<ResponseData<String>> saveScoreAndCoupons(@Query("params") String params);

    @GET
    @Keep
    Observable<WxToken> getWxToken(@Url String wxTokenUrl);

    @GET
    @Keep
    Observable<WxUserInfo> getWxUserInfo(@Url String userinfoUrl);
}
