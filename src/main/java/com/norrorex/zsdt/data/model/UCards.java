/*
 * Holds one row of a per-account list: the account, a count, a row number, a coupon name, and the
 * nickname and head image URL to show. Fields are public and also wrapped by getters and setters,
 * and toString prints them all for logging.
 */
package com.norrorex.zsdt.data.model;

public class UCards extends VBaseModel {

  public String account;

  /**
   * Starts at 0, so a row built without a count reads as none.
   */
  public int num = 0;

  /**
   * Holds whatever row number the data supplies. Nothing here checks its range or order.
   */
  public int rowno;

  public String carCouponsName;

  public String nickName;

  public String headUrl;

  public String getAccount() {
    return account;
  }

  public String getCarCouponsName() {
    return carCouponsName;
  }

  public String getHeadUrl() {
    return headUrl;
  }

  public String getNickName() {
    return nickName;
  }

  public int getNum() {
    return num;
  }

  public int getRowno() {
    return rowno;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public void setCarCouponsName(String carCouponsName) {
    this.carCouponsName = carCouponsName;
  }

  public void setHeadUrl(String headUrl) {
    this.headUrl = headUrl;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public void setRowno(int rowno) {
    this.rowno = rowno;
  }

  @Override
  public String toString() {
    // Null strings print as null inside quotes.
    return "UCards{" +
        "account='" + account + '\'' +
        ", num=" + num +
        ", rowno=" + rowno +
        ", carCouponsName='" + carCouponsName + '\'' +
        ", nickName='" + nickName + '\'' +
        ", headUrl='" + headUrl + '\'' +
        '}';
  }
}
