/*
 * Builds the cards that show a session's wrongly answered questions. initDatas walks the
 * wrong-answer indexes, looks up each QuestionInfo, picks the text of its right answer and a
 * picture chosen by the card's order, and numbers the cards from 1. The setters return this so
 * calls can be chained.
 */
package com.norrorex.zsdt.data.model;

import com.norrorex.zsdt.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeCardBean {
  private int position;
  private int imageId;
  private String answer;
  private String title;
  /**
   * Starts as true for every new card, until setIsCollected changes it.
   */
  private boolean isCollected = true;

  public SwipeCardBean(int position, int imageId, String answer, String title) {
    this.position = position;
    this.imageId = imageId;
    this.answer = answer;
    this.title = title;
  }

  /**
   * Maps positions 0 to 11 to collect_1 through collect_12. Any other position keeps the collect_1
   * it started with, so a 13th card (position 12) shows collect_1 again.
   */
  private static int getIdByPos(int position) {
    int imageId = R.drawable.collect_1;
    switch (position) {
      case 0:
        imageId = R.drawable.collect_1;
        break;

      case 1:
        imageId = R.drawable.collect_2;
        break;

      case 2:
        imageId = R.drawable.collect_3;
        break;

      case 3:
        imageId = R.drawable.collect_4;
        break;

      case 4:
        imageId = R.drawable.collect_5;
        break;

      case 5:
        imageId = R.drawable.collect_6;
        break;

      case 6:
        imageId = R.drawable.collect_7;
        break;

      case 7:
        imageId = R.drawable.collect_8;
        break;

      case 8:
        imageId = R.drawable.collect_9;
        break;

      case 9:
        imageId = R.drawable.collect_10;
        break;

      case 10:
        imageId = R.drawable.collect_11;
        break;

      case 11:
        imageId = R.drawable.collect_12;
        break;
    }
    return imageId;
  }

  /**
   * Both lists must be non-null, and every entry of wrongItems must be a valid index into
   * questions. For example, wrongItems [3, 7] gives two cards. The first uses questions.get(3),
   * collect_1 and position 1. The second uses questions.get(7), collect_2 and position 2. An empty
   * wrongItems gives an empty list.
   */
  public static List<SwipeCardBean> initDatas(ArrayList<QuestionInfo> questions,
      ArrayList<Integer> wrongItems) {
    List<SwipeCardBean> beanList = new ArrayList<>();

    for (int i = 0; i < wrongItems.size(); i++) {
      int imageId = getIdByPos(i);
      QuestionInfo quesInfo = questions.get(wrongItems.get(i));
      // Starts with ANSWER1 so that a RIGHT outside 2 to 4 still yields an answer.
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
      // Position is i plus 1, so cards are numbered from 1, while the image lookup above uses i
      // from 0.
      beanList.add(new SwipeCardBean(i + 1, imageId, answerStr, quesInfo.getQNAME()));
    }
    return beanList;
  }

  public boolean getIsCollected() {
    return isCollected;
  }

  public String getAnswer() {
    return answer;
  }

  public int getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public int getImageId() {
    return imageId;
  }

  public SwipeCardBean setIsCollected(boolean isCollected) {
    this.isCollected = isCollected;
    return this;
  }

  public SwipeCardBean setAnswer(String answer) {
    this.answer = answer;
    return this;
  }

  public SwipeCardBean setPosition(int position) {
    this.position = position;
    return this;
  }

  public SwipeCardBean setImageId(int imageId) {
    this.imageId = imageId;
    return this;
  }
}
