package com.norrorex.zsdt.wx;

import com.norrorex.zsdt.MyApplication;
import com.norrorex.zsdt.comm.listener.OnCountChangedListener;
import com.norrorex.zsdt.data.model.ShareWebpageContent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与分享。结果码交给调用者的监听：0 成功，1 未安装微信，其余为微信的错误码。
 */
public enum WxUtil {
    INSTANCE;

    // 微信开放平台的应用 id 与密钥，发布前替换为正式值
    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_SECRET = "00000000000000000000000000000000";

    private OnCountChangedListener listener;

    public IWXAPI createApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public void login(OnCountChangedListener listener) {
        this.listener = listener;
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            listener.onCountChanged(1);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zsdt_login";
        api.sendReq(req);
    }

    public void share(ShareWebpageContent content, OnCountChangedListener listener) {
        this.listener = listener;
        IWXAPI api = createApi();
        if (!api.isWXAppInstalled()) {
            listener.onCountChanged(1);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(content.getUrl()));
        message.title = content.getTitle();
        message.description = content.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = content.getShareType() == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
