package com.norrorex.zsdt.data.model;

import com.norrorex.zsdt.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeCardBean {
  private int postition;
  private int url;
  private String answer;
  private String title;
  /**
   * New cards start as collected.
   */
  private boolean isCollected = true;

  public SwipeCardBean(int postition, int url, String answer, String title) {
    this.postition = postition;
    this.url = url;
    this.answer = answer;
    this.title = title;
  }

  /**
   * Positions 0 to 11 map to collect_1 to collect_12. Any other position, including 12 and above,
   * falls back to collect_1, so the thirteenth card shows the first image again.
   */
  private static int getIdByPos(int position) {
    int url = R.drawable.collect_1;
    switch (position) {
      case 0:
        url = R.drawable.collect_1;
        break;

      case 1:
        url = R.drawable.collect_2;
        break;

      case 2:
        url = R.drawable.collect_3;
        break;

      case 3:
        url = R.drawable.collect_4;
        break;

      case 4:
        url = R.drawable.collect_5;
        break;

      case 5:
        url = R.drawable.collect_6;
        break;

      case 6:
        url = R.drawable.collect_7;
        break;

      case 7:
        url = R.drawable.collect_8;
        break;

      case 8:
        url = R.drawable.collect_9;
        break;

      case 9:
        url = R.drawable.collect_10;
        break;

      case 10:
        url = R.drawable.collect_11;
        break;

      case 11:
        url = R.drawable.collect_12;
        break;
    }
    return url;
  }

  /**
   * One card is built per wrongItems entry, in that order, and an empty list gives no cards. Each
   * entry must be a valid index into questions, or get throws IndexOutOfBoundsException.
   */
  public static List<SwipeCardBean> initDatas(ArrayList<QuestionInfo> questions,
      ArrayList<Integer> wrongItems) {
    List<SwipeCardBean> beanList = new ArrayList<>();

    for (int i = 0; i < wrongItems.size(); i++) {
      int url = getIdByPos(i);
      QuestionInfo quesInfo = questions.get(wrongItems.get(i));
      String answerStr = quesInfo.getANSWER1();
      switch (quesInfo.getRIGHT()) {
        case 2:
          answerStr = quesInfo.getANSWER2();
          break;
        case 3:
          answerStr = quesInfo.getANSWER3();
          break;
        case 4:
          answerStr = quesInfo.getANSWER4();
          break;
        default:
          break;
      }
      // The stored position is 1-based while the image is chosen by the 0-based i. For example, i
      // 0 gives position 1 and collect_1.
      beanList.add(new SwipeCardBean(i + 1, url, answerStr, quesInfo.getQNAME()));
    }
    return beanList;
  }

  public boolean getIsCollected() {
    return isCollected;
  }

  public String getName() {
    return answer;
  }

  public int getPostition() {
    return postition;
  }

  public String getTitle() {
    return title;
  }

  public int getUrl() {
    return url;
  }

  public SwipeCardBean setIsCollected(boolean isCollected) {
    this.isCollected = isCollected;
    return this;
  }

  public SwipeCardBean setName(String name) {
    this.answer = name;
    return this;
  }

  public SwipeCardBean setPostition(int postition) {
    this.postition = postition;
    return this;
  }

  public SwipeCardBean setUrl(int url) {
    this.url = url;
    return this;
  }
}
