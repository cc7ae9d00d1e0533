/*
 * Holds the local profile of the user, which UserInfo_Table stores in the UserInfo SQLite table
 * column for column. The id is the auto-incremented key. It stays 0 on a new object until an
 * insert writes the generated row id back, and UserInfo_Table's exists treats only an id above 0
 * as possibly stored. A fresh object starts with score and both card counts at 0 and level at 1.
 */
package com.norrorex.zsdt.data.model;

public class UserInfo extends VBaseModel {

    // 主键ID
    public int id;
    // 用户ID
    public String usrId;
    // 用户名
    public String usrName;
    // 用户头像
    public String usrImg;

    // 积分
    public int score = 0;
    /**
     * Stored in the INTEGER column maxCardNum. Starts at 0.
     */
    public int maxCardNum = 0;
    /**
     * Stored in the INTEGER column tipCardNum. Starts at 0.
     */
    public int tipCardNum = 0;
    // 等级
    public int level = 1;
    // 唯一机器标记码
    public String deviceSerial;
    // 创建时间
    public String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxCardNum() {
        return maxCardNum;
    }

    public int getScore() {
        return score;
    }

    public int getTipCardNum() {
        return tipCardNum;
    }

    public String getUsrId() {
        return usrId;
    }

    public String getUsrImg() {
        return usrImg;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxCardNum(int maxCardNum) {
        this.maxCardNum = maxCardNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTipCardNum(int tipCardNum) {
        this.tipCardNum = tipCardNum;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setUsrImg(String usrImg) {
        this.usrImg = usrImg;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }
}
