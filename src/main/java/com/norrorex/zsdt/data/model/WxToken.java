/*
 * WxUtil reads the access token and openid to build the user info request.
 */
package com.norrorex.zsdt.data.model;

/**
 * WeChat's reply to the OAuth code exchange (sns/oauth2/access_token).
 */
public class WxToken {
  public String access_token;

  public String openid;

  public String getAccess_token() {
    return access_token;
  }

  public String getOpenid() {
    return openid;
  }
}
