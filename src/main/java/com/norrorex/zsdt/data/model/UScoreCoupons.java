/*
 * Holds the current user's full record next to their score ranking. That covers identity, contact,
 * device, location and login time, plus score, level, position and level name. Gson's
 * SerializedName maps six fields from snake_case keys. Every other field is read only from a key
 * that exactly matches its Java name. Getters and setters mirror the public fields, and toString
 * lists every field in declaration order.
 */
package com.norrorex.zsdt.data.model;

import com.google.gson.annotations.SerializedName;

public class UScoreCoupons extends VBaseModel {
    /**
     * The id is a String here, while UserInfo keys its rows with an int id. Moving a value between
     * the two needs an explicit conversion.
     */
    public String id;
    /**
     * Each SerializedName string is the snake_case form of the annotated field's name, for example
     * "create_date" for createDate. Renaming one without the other breaks that correspondence.
     */
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("modify_date")
    public String modifyDate;
    public String account;
    @SerializedName("nick_name")
    public String nickName;
    public String telephone;
    @SerializedName("head_icon")
    public String headIcon;
    public String token;
    @SerializedName("package_name")
    public String packageName;

    /**
     * This field has no annotation, so it is filled only from a key spelled exactly "channel".
     */
    public String channel;
    @SerializedName("device_serial")
    public String deviceSerial;
    /**
     * This field has no annotation and is all lowercase, so its key must be exactly "stbid".
     * Compare deviceSerial, which is read from "device_serial".
     */
    public String stbid;
    public String ip;
    public String province;
    public String city;
    /**
     * The dates are kept as raw strings and are never parsed here. Callers that compare or format
     * them must handle the format themselves.
     */
    @SerializedName("login_date")
    public String loginDate;
    /**
     * Starts at 0 until a value is assigned.
     */
    public int score = 0;
    /**
     * The level is a String here, while UserInfo.level is an int that starts at 1. Copying one
     * into the other needs a parse, and the parse fails on non-numeric text.
     */
    public String level;
    /**
     * The position is text, the same as UScore.rowno, so a numeric order needs a parse first.
     */
    public String rowno;
    public String levelName;

    /**
     * The accessors below only read and write the matching public field. They do no checking or
     * conversion.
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

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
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

    public String getRowno() {
        return rowno;
    }

    public int getScore() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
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

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public void setScore(int score) {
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

    @Override
    public String toString() {
        // The quoted fields print null without quotes when unset, for example "telephone='null'".
        // The int score is printed without quotes.
        return "UScoreCoupons{" +
                "id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", token='" + token + '\'' +
                ", packageName='" + packageName + '\'' +
                ", channel='" + channel + '\'' +
                ", deviceSerial='" + deviceSerial + '\'' +
                ", stbid='" + stbid + '\'' +
                ", ip='" + ip + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", loginDate='" + loginDate + '\'' +
                ", score=" + score +
                ", level='" + level + '\'' +
                ", rowno='" + rowno + '\'' +
                ", levelName='" + levelName + '\'' +
                '}';
    }
}
