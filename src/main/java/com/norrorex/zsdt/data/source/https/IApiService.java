package com.norrorex.zsdt.data.source.https;

import android.support.annotation.Keep;

import c.b.f;
import c.b.o;
import c.b.t;
import c.b.x;

import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.ResponseData;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.model.WxToken;
import com.norrorex.zsdt.data.model.WxUserInfo;

import d.d_2;

/**
 * 网络接口定义
 */
public interface IApiService {

    /**
     * Each client endpoint takes all of its arguments as one string under the query name "params".
     */
    @o(a = "client/login")
    d_2<ResponseData<LoginUser>> login(@t(a = "params") String params);

    @o(a = "client/upgradeStore")
    d_2<ResponseData<AppUpdate>> checkUpdate(@t(a = "params") String params);

    @o(a = "client/userRankings")
    d_2<ResponseData<URanking>> getUserRankings(@t(a = "params") String params);

    @o(a = "client/saveUserFeedback")
    d_2<ResponseData<String>> saveUserFeedback(@t(a = "params") String params);

    @o(a = "client/saveUserScoreAndCardCoupons")
    d_2<ResponseData<String>> saveScoreAndCoupons(@t(a = "params") String params);

    @f
    @Keep
    d_2<WxToken> getWxToken(@x String wxTokenUrl);

    @f
    @Keep
    d_2<WxUserInfo> getWxUserInfo(@x String userinfoUrl);
}
