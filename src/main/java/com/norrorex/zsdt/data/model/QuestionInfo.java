/*
 * Holds one quiz question with its four answer texts, the number of the right answer, a difficulty
 * grade and a state string. The upper-case public field names match the QuestionInfo columns that
 * QuestionInfo_Table reads and writes. Getters and setters wrap the same public fields.
 */
package com.norrorex.zsdt.data.model;

public class QuestionInfo extends VBaseModel {

  /**
   * Primary key. The table adapter writes the auto-incremented row id back here after an insert.
   */
  public long ID;

  public String TYPE;
  public String QNAME;

  public String ANSWER1;
  public String ANSWER2;
  public String ANSWER3;
  public String ANSWER4;
  /**
   * Picks the correct answer. SwipeCardBean.initDatas reads 2, 3 and 4 as ANSWER2 to ANSWER4, and
   * any other value, including 0, as ANSWER1.
   */
  public int RIGHT;
  //接口返回困难程度
  public int GRADE;
  //用户是否收藏
  public String STATE;

  public String getANSWER1() {
    return ANSWER1;
  }

  public String getANSWER2() {
    return ANSWER2;
  }

  public String getANSWER3() {
    return ANSWER3;
  }

  public String getANSWER4() {
    return ANSWER4;
  }

  public int getGRADE() {
    return GRADE;
  }

  public long getID() {
    return ID;
  }

  public String getQNAME() {
    return QNAME;
  }

  public int getRIGHT() {
    return RIGHT;
  }

  public String getSTATE() {
    return STATE;
  }

  public String getTYPE() {
    return TYPE;
  }

  public void setANSWER1(String ANSWER1) {
    this.ANSWER1 = ANSWER1;
  }

  public void setANSWER2(String ANSWER2) {
    this.ANSWER2 = ANSWER2;
  }

  public void setANSWER3(String ANSWER3) {
    this.ANSWER3 = ANSWER3;
  }

  public void setANSWER4(String ANSWER4) {
    this.ANSWER4 = ANSWER4;
  }

  public void setGRADE(int GRADE) {
    this.GRADE = GRADE;
  }

  public void setID(long ID) {
    this.ID = ID;
  }

  public void setQNAME(String QNAME) {
    this.QNAME = QNAME;
  }

  public void setRIGHT(int RIGHT) {
    this.RIGHT = RIGHT;
  }

  public void setSTATE(String STATE) {
    this.STATE = STATE;
  }

  public void setTYPE(String TYPE) {
    this.TYPE = TYPE;
  }

  /**
   * Lists every field for logging. Null strings print as the text null inside quotes.
   */
  @Override public String toString() {
    return "QuestionInfo{"
        + "ID="
        + ID
        + ", TYPE='"
        + TYPE
        + '\''
        + ", QNAME='"
        + QNAME
        + '\''
        + ", ANSWER1='"
        + ANSWER1
        + '\''
        + ", ANSWER2='"
        + ANSWER2
        + '\''
        + ", ANSWER3='"
        + ANSWER3
        + '\''
        + ", ANSWER4='"
        + ANSWER4
        + '\''
        + ", RIGHT="
        + RIGHT
        + ", GRADE="
        + GRADE
        + ", STATE='"
        + STATE
        + '\''
        + '}';
  }
}
