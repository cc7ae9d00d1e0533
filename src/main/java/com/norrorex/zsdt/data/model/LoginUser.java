/*
 * Holds the signed-in user's profile as Gson maps it from a login response. Snake_case JSON keys
 * reach camelCase fields through @SerializedName, and the other fields use their own names as
 * keys. Unlike AnswerInfo, it is not Serializable, so passing it through Java serialization would
 * fail unless it is converted first.
 */
package com.norrorex.zsdt.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginUser {
  private String account;

  private String telephone;

  /**
   * Gson fills this only from the key "nick_name". A response that uses "nickName" leaves it null.
   */
  @SerializedName("nick_name")
  private String nickName;

  @SerializedName("create_date")
  private String createDate;

  @SerializedName("modify_date")
  private String modifyDate;

  @SerializedName("device_serial")
  private String deviceSerial;

  @SerializedName("package_name")
  private String packageName;

  /**
   * Stored as given. Nothing here checks its form or tracks when it expires.
   */
  private String token;

  /**
   * A String here, while AnswerInfo keeps its level as an int. Moving a value between the two
   * needs an explicit conversion.
   */
  private String level;

  /**
   * A long, so JSON values beyond the int range still fit. A missing key leaves it at 0.
   */
  private long score;

  private String ip;

  private String channel;

  @SerializedName("head_icon")
  private String headIcon;

  /**
   * Maps from the JSON key "stbid" unchanged.
   */
  private String stbid;

  private String province;

  private String city;

  /**
   * Kept as raw text, like createDate and modifyDate. Nothing in this class parses or checks its
   * format.
   */
  @SerializedName("login_date")
  private String loginDate;

  /**
   * All getters return the stored value directly. Any field left out of the JSON comes back as
   * null, or as 0 for score.
   */
  public String getAccount() {
    return account;
  }

  public String getChannel() {
    return channel;
  }

  public String getCity() {
    return city;
  }

  public String getCreateDate() {
    return createDate;
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public String getHeadIcon() {
    return headIcon;
  }

  public String getIp() {
    return ip;
  }

  public String getLevel() {
    return level;
  }

  public String getLoginDate() {
    return loginDate;
  }

  public String getModifyDate() {
    return modifyDate;
  }

  public String getNickName() {
    return nickName;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getProvince() {
    return province;
  }

  public long getScore() {
    return score;
  }

  public String getStbid() {
    return stbid;
  }

  public String getTelephone() {
    return telephone;
  }

  public String getToken() {
    return token;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void setHeadIcon(String headIcon) {
    this.headIcon = headIcon;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setLoginDate(String loginDate) {
    this.loginDate = loginDate;
  }

  public void setModifyDate(String modifyDate) {
    this.modifyDate = modifyDate;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setScore(long score) {
    this.score = score;
  }

  public void setStbid(String stbid) {
    this.stbid = stbid;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
