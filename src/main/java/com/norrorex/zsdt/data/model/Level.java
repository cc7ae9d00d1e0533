/*
 * Describes a user's level progress: total points, current level, the points needed to level up
 * and the progress toward the next level.
 */
package com.norrorex.zsdt.data.model;

import java.io.Serializable;

public class Level implements Serializable {
  //积分数量
  private long allEx;
  //估计需要答题数
  private String desi;
  //等级
  private int lv;
  //升级需要积分
  private String lvEx;
  //当前等级如需提升所需积分
  private String nowLvEx;
  //距离下一级进度
  private int pross;

  public long getAllEx() {
    return allEx;
  }

  public String getDesi() {
    return desi;
  }

  public int getLv() {
    return lv;
  }

  public String getLvEx() {
    return lvEx;
  }

  public String getNowLvEx() {
    return nowLvEx;
  }

  public int getPross() {
    return pross;
  }

  public void setAllEx(long allEx) {
    this.allEx = allEx;
  }

  public void setDesi(String desi) {
    this.desi = desi;
  }

  public void setLv(int lv) {
    this.lv = lv;
  }

  public void setLvEx(String lvEx) {
    this.lvEx = lvEx;
  }

  public void setNowLvEx(String nowLvEx) {
    this.nowLvEx = nowLvEx;
  }

  public void setPross(int pross) {
    this.pross = pross;
  }
}
