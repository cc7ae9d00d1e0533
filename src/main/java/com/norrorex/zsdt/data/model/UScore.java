/*
 * Holds one row of a score ranking: the account, display name, score, position, level name and
 * avatar address. Every field is public and also has a plain getter and setter. Because it extends
 * VBaseModel, it is Serializable and inherits DBFlow's BaseModel.
 */
package com.norrorex.zsdt.data.model;

public class UScore extends VBaseModel {

    public String account;
    public String nickName;
    /**
     * Starts at 0, so a row that is never given a score reads as 0. An int cannot hold null.
     */
    public int score = 0;
    /**
     * The position is kept as text, so comparing two positions as strings puts "10" before "9".
     * Parse it first if you need a numeric order.
     */
    public String rowno;
    public String levelName;
    public String headUrl;

    public String getAccount() {
        return account;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRowno() {
        return rowno;
    }

    public int getScore() {
        return score;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "UScore{" +
                "account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", score=" + score +
                ", rowno='" + rowno + '\'' +
                ", levelName='" + levelName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                '}';
    }
}
