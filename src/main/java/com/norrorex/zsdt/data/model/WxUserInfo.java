/*
 * WxUtil copies the nickname and head image URL into the session's user after a login.
 */
package com.norrorex.zsdt.data.model;

/**
 * WeChat's user info reply (sns/userinfo).
 */
public class WxUserInfo {
  public String openid;

  public String nickname;

  public String headimgurl;

  public String getHeadimgurl() {
    return headimgurl;
  }

  public String getNickname() {
    return nickname;
  }

  public String getOpenid() {
    return openid;
  }
}
