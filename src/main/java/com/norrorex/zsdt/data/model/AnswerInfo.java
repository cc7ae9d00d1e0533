/*
 * Holds the outcome of one answering session: the total time, the score, the level, the list of
 * questions asked and which of them were answered wrongly. It implements Serializable, so the
 * whole result can be passed or stored as one object.
 */
package com.norrorex.zsdt.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerInfo implements Serializable {
  private int totalTime = 0;
  //积分数量
  private int nowScore = 0;
  //等级，称号
  private int nowLevel = 0;
  /**
   * Stays null until setQuestions is called. The getter hands back this same list object, so
   * changes made through it show up here.
   */
  private ArrayList<QuestionInfo> questions = null;
  /**
   * Holds positions into questions, not question IDs. SwipeCardBean.initDatas looks each one up
   * with questions.get, so every entry must be below questions.size().
   */
  private ArrayList<Integer> wrongItems = null;

  public int getNowLevel() {
    return nowLevel;
  }

  public int getNowScore() {
    return nowScore;
  }

  public ArrayList<QuestionInfo> getQuestions() {
    return questions;
  }

  public int getTotalTime() {
    return totalTime;
  }

  public ArrayList<Integer> getWrongItems() {
    return wrongItems;
  }

  public void setNowLevel(int nowLevel) {
    this.nowLevel = nowLevel;
  }

  public void setNowScore(int nowScore) {
    this.nowScore = nowScore;
  }

  public void setQuestions(ArrayList<QuestionInfo> questions) {
    this.questions = questions;
  }

  public void setTotalTime(int totalTime) {
    this.totalTime = totalTime;
  }

  public void setWrongItems(ArrayList<Integer> wrongItems) {
    this.wrongItems = wrongItems;
  }
}
