/*
 * Screen that WeChat opens with its reply: onCreate hands the intent to the SDK, which calls
 * onResp, and then finishes at once, so the screen is never shown.
 */
package com.norrorex.zsdt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norrorex.zsdt.wx.WxUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this screen with the reply to a login or a share; the reply goes on to WxUtil.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxUtil.INSTANCE.createApi().handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests that WeChat starts in this app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxUtil.INSTANCE.onResp(resp);
    }
}
