/*
 * Holds the same account, count, row number and coupon name as UCards, without the nickname or
 * head URL. num and rowno default to 0 when not set.
 */
package com.norrorex.zsdt.data.model;

public class UCardsCoupons extends VBaseModel {

  public String account;

  public int num;

  public int rowno;

  public String carCouponsName;

  public String getAccount() {
    return account;
  }

  public String getCarCouponsName() {
    return carCouponsName;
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

  public void setNum(int num) {
    this.num = num;
  }

  public void setRowno(int rowno) {
    this.rowno = rowno;
  }

}
