/*
 * Login and share share one listener field, so a newer call replaces the listener of an older
 * caller whose reply has not yet arrived. Each action checks that WeChat is installed and then
 * sends a request; WeChat replies through WXEntryActivity to onResp. A successful login then makes
 * two chained calls through RemoteDataSource, exchanging the code for a token and then the token
 * for user info. Only the second call's success reports ERR_OK, and a failure at either step
 * reports ERR_COMM.
 */
package com.norrorex.zsdt.wx;

import com.norrorex.zsdt.MyApplication;
import com.norrorex.zsdt.comm.listener.OnResultListener;
import com.norrorex.zsdt.data.model.ShareWebpageContent;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.model.WxToken;
import com.norrorex.zsdt.data.model.WxUserInfo;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscriber;

/**
 * 微信登录与分享。结果码交给调用者的监听：0 成功，1 未安装微信，其余为微信的错误码。
 * 登录成功后用授权码换取 token 与用户资料，昵称和头像存入用户信息。
 */
public enum WxUtil {
    /**
     * The single enum constant gives one instance per process.
     */
    INSTANCE;

    // 微信开放平台的应用 id 与密钥，发布前替换为正式值
    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_SECRET = "00000000000000000000000000000000";

    private OnResultListener listener;

    /**
     * Builds a new API object on each call and registers it with the app id; WXEntryActivity uses
     * one to decode WeChat's reply.
     */
    public IWXAPI createApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public void login(OnResultListener listener) {
        this.listener = listener;
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            listener.onResult(1);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // This scope lets the code that comes back be exchanged for access to sns/userinfo.
        req.scope = "snsapi_userinfo";
        req.state = "zsdt_login";
        api.sendReq(req);
    }

    public void share(ShareWebpageContent content, OnResultListener listener) {
        this.listener = listener;
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            listener.onResult(1);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(content.getUrl()));
        message.title = content.getTitle();
        message.description = content.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time so that replies can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only shareType 1 goes to the timeline.
        req.scene = content.getShareType() == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * WeChat's reply to a login or a share, handed on by WXEntryActivity.
     */
    public void onResp(BaseResp resp) {
        // Only a successful login goes on to the server calls; a cancelled or failed login, and
        // every share reply, fall through to the else branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 微信接口地址，可由系统属性 wx.api.url 指定
            final String apiUrl = System.getProperty("wx.api.url", "https://api.weixin.qq.com/");
            // Paths are appended directly to the base, so the base must end with a slash.
            RemoteDataSource.getInstance().getWxToken(new Subscriber<WxToken>() {
                @Override
                public void onNext(WxToken token) {
                    RemoteDataSource.getInstance().getWxUserInfo(new Subscriber<WxUserInfo>() {
                        @Override
                        public void onNext(WxUserInfo info) {
                            // Only the name and image are changed on the user read from the
                            // session before it is set back.
                            UserInfo user = SessionManager.getInstance().getUserInfo();
                            user.setUsrName(info.getNickname());
                            user.setUsrImg(info.getHeadimgurl());
                            SessionManager.getInstance().setUserInfo(user);
                            report(BaseResp.ErrCode.ERR_OK);
                        }

                        @Override
                        public void onError(Throwable e) {
                            report(BaseResp.ErrCode.ERR_COMM);
                        }

                        // Empty because the result has already been reported from onNext or
                        // onError.
                        @Override
                        public void onCompleted() {
                        }
                    }, apiUrl + "sns/userinfo?access_token=" + token.getAccess_token() + "&openid=" + token.getOpenid());
                }

                @Override
                public void onError(Throwable e) {
                    report(BaseResp.ErrCode.ERR_COMM);
                }

                @Override
                public void onCompleted() {
                }
            }, apiUrl + "sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                    + "&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code");
        } else {
            // WeChat's own code is passed on unchanged, for example its cancel code when the user
            // backs out.
            report(resp.errCode);
        }
    }

    private void report(int code) {
        // Null only if no login or share has run in this process.
        if (listener != null) {
            listener.onResult(code);
        }
    }
}
