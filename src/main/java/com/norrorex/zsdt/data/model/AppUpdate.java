/*
 * Carries the update record returned for an app package, as Gson maps it from JSON. Each
 * @SerializedName ties a snake_case JSON key to a camelCase field. Fields without the annotation,
 * channel and version, are matched by their own names. Every value, including numeric-looking
 * ones, arrives as a String.
 */
package com.norrorex.zsdt.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gains whatever VBaseModel declares. The getters and setters below only read and write single
 * fields, with no checks or conversion.
 */
public class AppUpdate extends VBaseModel {
  private String channel;

  @SerializedName("down_url")
  private String downUrl;

  /**
   * The key mixes cases as "httpDown_url". It must match the JSON exactly, or Gson leaves this
   * field null.
   */
  @SerializedName("httpDown_url")
  private String httpDownUrl;

  @SerializedName("package_name")
  private String packageName;

  private String version;

  /**
   * Kept as a String. Any numeric comparison against the installed version needs the caller to
   * parse it first, and parsing fails on a non-numeric or empty value.
   */
  @SerializedName("version_code")
  private String versionCode;

  /**
   * Also a String, not a boolean. Callers must compare it against the exact text the server sends.
   */
  @SerializedName("forced_updates")
  private String forcedUpdates;

  @SerializedName("apk_file_name")
  private String apkFileName;

  /**
   * Missing keys leave a field null rather than empty. Readers of this and the other optional
   * fields should allow for that.
   */
  @SerializedName("device_serial")
  private String deviceSerial;

  @SerializedName("update_desc")
  private String updateDesc;

  @SerializedName("create_date")
  private String createDate;

  @SerializedName("modify_date")
  private String modifyDate;

  public String getApkFileName() {
    return apkFileName;
  }

  public String getChannel() {
    return channel;
  }

  public String getCreateDate() {
    return createDate;
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public String getDownUrl() {
    return downUrl;
  }

  public String getForcedUpdates() {
    return forcedUpdates;
  }

  public String getHttpDownUrl() {
    return httpDownUrl;
  }

  public String getModifyDate() {
    return modifyDate;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getUpdateDesc() {
    return updateDesc;
  }

  public String getVersion() {
    return version;
  }

  public String getVersionCode() {
    return versionCode;
  }

  public void setApkFileName(String apkFileName) {
    this.apkFileName = apkFileName;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void setDownUrl(String downUrl) {
    this.downUrl = downUrl;
  }

  public void setForcedUpdates(String forcedUpdates) {
    this.forcedUpdates = forcedUpdates;
  }

  public void setHttpDownUrl(String httpDownUrl) {
    this.httpDownUrl = httpDownUrl;
  }

  public void setModifyDate(String modifyDate) {
    this.modifyDate = modifyDate;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setUpdateDesc(String updateDesc) {
    this.updateDesc = updateDesc;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setVersionCode(String versionCode) {
    this.versionCode = versionCode;
  }
}
