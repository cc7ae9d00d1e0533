/*
 * Runs a quiz over one category's questions, one at a time, with a 1-based position into the list.
 * On start it resumes at the question after the last one answered, which is stored in preferences
 * under knowledgeLastNumKeyPrefix plus the category. Answering marks the choice right or wrong and
 * records both the last and the highest answered position. Moving forward is refused until the
 * current position has been reached by an answer. A collect button adds or removes the current
 * position in the category's collected list through QuestionManager, and its label carries that
 * state.
 */
package com.norrorex.zsdt.modules.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gitonway.lee.niftymodaldialogeffects.lib.RippleView;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.source.QuestionManager;

import java.util.ArrayList;

public class KnowledgeQuestionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_knowledge_question_question)
    TextView tv_question;
    @BindView(R.id.tv_knowledge_question_option1)
    RippleView option1;
    @BindView(R.id.tv_knowledge_question_option2)
    RippleView option2;
    @BindView(R.id.tv_knowledge_question_option3)
    RippleView option3;
    @BindView(R.id.tv_knowledge_question_option4)
    RippleView option4;


    @BindView(R.id.tv_knowledge_question_type)
    TextView tv_type;
    @BindView(R.id.img_knowledge_pre)
    RippleView img_knowledge_pre;
    @BindView(R.id.img_knowledge_next)
    RippleView img_knowledge_next;
    @BindView(R.id.img_knowledge_collect)
    RippleView img_knowledge_collect;


    @BindView(R.id.img_knowledge_first_right)
    ImageView img_knowledge_first_right;
    @BindView(R.id.img_knowledge_second_right)
    ImageView img_knowledge_second_right;
    @BindView(R.id.img_knowledge_third_right)
    ImageView img_knowledge_third_right;
    @BindView(R.id.img_knowledge_four_right)
    ImageView img_knowledge_four_right;

    private int questionType;

    /**
     * Starts empty and is replaced in initListeners; the empty-list guards make clicks harmless
     * before that.
     */
    private ArrayList<QuestionInfo> questions = new ArrayList<QuestionInfo>();
    /**
     * 1-based; showQuestion forces it back into 1..size before it is used as position - 1.
     */
    private int position = 0;
    /**
     * Holds 1-based positions, the same values passed to add and remove, and is reloaded after
     * every successful change.
     */
    private ArrayList<Integer> collectedIds = null;


    /**
     * answer is the option number 1 to 4 and is compared directly with getRIGHT of the current
     * question.
     */
    private void onAnswerSelected(int answer) {
        if (questions == null || questions.size() == 0) {
            return;
        }
        LogUtils.logDebug(answer + " answerResult " + questions.get(position - 1).getRIGHT());
        // A correct pick only highlights that option. A wrong pick also marks the right option, so
        // both are visible.
        if (answer == questions.get(position - 1).getRIGHT()) {
            highlightCorrect(answer);
        } else {
            showRightMark(questions.get(position - 1).getRIGHT());
            highlightWrong(answer);
        }
        // The stored maximum only grows: answering question 3 when the maximum is 7 leaves 7,
        // while the last position becomes 3, so a restart resumes at 4.
        if (SpUtils.get(KnowledgeQuestionActivity.this, AppConstants.knowledgeMaxNumKeyPrefix + questionType, Integer.class, 0) < position) {
            SpUtils.put(KnowledgeQuestionActivity.this, AppConstants.knowledgeMaxNumKeyPrefix + questionType, position);
        }
        SpUtils.put(KnowledgeQuestionActivity.this, AppConstants.knowledgeLastNumKeyPrefix + questionType, position);
    }

    private void showRightMark(int right) {
        // Right-answer values outside 1 to 4 show no mark.
        switch (right) {
            case 1: {
                img_knowledge_first_right.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                img_knowledge_second_right.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                img_knowledge_third_right.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                img_knowledge_four_right.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    private void highlightCorrect(int answer) {
        switch (answer) {
            case 1: {
                option1.setBackgroundResource(R.drawable.img_fight_item_right);
            }
            break;
            case 2: {
                option2.setBackgroundResource(R.drawable.img_fight_item_right);

            }
            break;
            case 3: {
                option3.setBackgroundResource(R.drawable.img_fight_item_right);

            }
            break;
            case 4: {
                option4.setBackgroundResource(R.drawable.img_fight_item_right);

            }
            break;
        }
    }

    private void highlightWrong(int answer) {
        switch (answer) {
            case 1: {
                option1.setBackgroundResource(R.drawable.img_fight_item_wrong);
            }
            break;
            case 2: {
                option2.setBackgroundResource(R.drawable.img_fight_item_wrong);

            }
            break;
            case 3: {
                option3.setBackgroundResource(R.drawable.img_fight_item_wrong);

            }
            break;
            case 4: {
                option4.setBackgroundResource(R.drawable.img_fight_item_wrong);

            }
            break;
        }
    }


    private void showQuestion() {

        if (questions == null || questions.size() == 0) {
            return;
        }

        // Example: with 10 questions and 10 saved as last answered, position starts at 11 and is
        // reset to 1; going past the end with next wraps the same way.
        if (position > questions.size() || position < 1) {
            position = 1;
        }
        // Marks and highlights from the previous question are cleared before the new one is filled
        // in.
        resetOptions();

        tv_type.setText(String.format(getResources().getString(R.string.act_knowledge_txt_num), position, questions.size()));
        // 设置questions
        tv_question.setText(questions.get(position - 1).getQNAME());

        option1.setText(questions.get(position - 1).getANSWER1());

        option2.setText(questions.get(position - 1).getANSWER2());

        // Options 3 and 4 are hidden when their text is empty; INVISIBLE keeps their space, so
        // options 1 and 2 do not move.
        if (TextUtils.isEmpty(questions.get(position - 1).getANSWER3())) {
            option3.setVisibility(View.INVISIBLE);
        } else {
            option3.setVisibility(View.VISIBLE);
            option3.setText(questions.get(position - 1).getANSWER3());
        }
        if (TextUtils.isEmpty(questions.get(position - 1).getANSWER4())) {
            option4.setVisibility(View.INVISIBLE);
        } else {
            option4.setVisibility(View.VISIBLE);
            option4.setText(questions.get(position - 1).getANSWER4());
        }

        //收藏状态
        if (collectedIds != null && collectedIds.contains(position)) {
            // Collected ids are question positions (1-based), the same value passed to
            // addCollectedId and removeCollectedId.
            img_knowledge_collect.setText("取消收藏");
        } else {
            // onClick compares the label text exactly against these strings, so the label is the
            // only record of the collect state.
            img_knowledge_collect.setText("收藏");
        }
    }


    private void resetOptions() {
        // The marks are hidden with INVISIBLE and all four option backgrounds are restored,
        // including those of hidden options.
        if (img_knowledge_first_right.getVisibility() == View.VISIBLE) {
            img_knowledge_first_right.setVisibility(View.INVISIBLE);
        }
        if (img_knowledge_second_right.getVisibility() == View.VISIBLE) {
            img_knowledge_second_right.setVisibility(View.INVISIBLE);
        }
        if (img_knowledge_third_right.getVisibility() == View.VISIBLE) {
            img_knowledge_third_right.setVisibility(View.INVISIBLE);
        }
        if (img_knowledge_four_right.getVisibility() == View.VISIBLE) {
            img_knowledge_four_right.setVisibility(View.INVISIBLE);
        }
        option1.setBackgroundResource(R.drawable.img_fight_item_press);
        option2.setBackgroundResource(R.drawable.img_fight_item_press);
        option3.setBackgroundResource(R.drawable.img_fight_item_press);
        option4.setBackgroundResource(R.drawable.img_fight_item_press);
    }


    /**
     * 上一步
     */
    private void prevQuestion() {
        //没有上一道题,点击无效
        if (position > 1) {
            // At position 1 nothing happens and showQuestion is not called, so the current
            // question and its label stay as they are.
            position--;
            showQuestion();
        }
    }

    /**
     * 下一步
     */
    private void nextQuestion() {
        // Example: fresh start with maximum 0 at position 1 is refused; after answering, the
        // maximum is 1 and next moves to 2; at 2 unanswered, 1 < 2 refuses again. When revisiting
        // earlier questions (maximum 7, position 3) next works without answering.
        if (SpUtils.get(KnowledgeQuestionActivity.this, AppConstants.knowledgeMaxNumKeyPrefix + questionType, Integer.class, 0) < position) {

            MessageDialog.create(KnowledgeQuestionActivity.this, "请您先进行答题。", true).show();
            return;
        }
        position = position + 1;
        showQuestion();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_question;
    }

    @Override
    protected int initViews() {
        // Uses the same key as the caller and falls back to category 1.
        questionType = getIntent().getIntExtra(AppConstants.knowledgeLastNumKeyPrefix, 1);

        return 0;
    }

    @Override
    protected int initListeners() {
        questions = (ArrayList<QuestionInfo>) QuestionManager.getInstance().getGradeQuestions(questionType);
        // With nothing stored the last position is 0, so the quiz starts at question 1.
        position = SpUtils.get(KnowledgeQuestionActivity.this, AppConstants.knowledgeLastNumKeyPrefix + questionType, Integer.class, 0) + 1;
        collectedIds = QuestionManager.getInstance().getCollectedIds(questionType, this);
        // Loading and the first display happen here, so the bound views must already exist when
        // this runs.
        showQuestion();
        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_knowledge_question_option1, R.id.tv_knowledge_question_option2, R.id.tv_knowledge_question_option3, R.id.tv_knowledge_question_option4, R.id.img_knowledge_collect, R.id.img_knowledge_next, R.id.img_knowledge_pre})
    @Override
    public void onClick(View v) {
        // Option views map to answers 1 to 4 in order.
        switch (v.getId()) {
            case R.id.tv_knowledge_question_option1: {
                onAnswerSelected(1);
            }
            break;
            case R.id.tv_knowledge_question_option2: {
                onAnswerSelected(2);
            }
            break;
            case R.id.tv_knowledge_question_option3: {
                onAnswerSelected(3);
            }
            break;
            case R.id.tv_knowledge_question_option4: {
                onAnswerSelected(4);
            }
            break;
            case R.id.img_knowledge_collect: {
                // After a successful add or remove the label becomes "已收藏" or "已取消" and clicks are
                // disabled. Neither text matches either branch, so the button stays inert until
                // navigation calls showQuestion, which rewrites the label.
                if (img_knowledge_collect.getText().equals("收藏")) {
                    // A false result means the position was not added; the dialog reports that the
                    // collection is full.
                    if (QuestionManager.getInstance().addCollectedId(questionType, position, this)) {
                        collectedIds = QuestionManager.getInstance().getCollectedIds(questionType, this);
                        img_knowledge_collect.setText("已收藏");
                        img_knowledge_collect.setClickable(false);
                    } else {
                        MessageDialog.create(this, "收藏失败，已达最大值。", true).show();
                    }
                } else if (img_knowledge_collect.getText().equals("取消收藏")) {
                    if (QuestionManager.getInstance().removeCollectedId(questionType, position, this)) {
                        img_knowledge_collect.setText("已取消");
                        img_knowledge_collect.setClickable(false);
                        collectedIds = QuestionManager.getInstance().getCollectedIds(questionType, this);
                    } else {
                        MessageDialog.create(this, "取消失败。", true).show();
                    }
                }
            }
            break;
            case R.id.img_knowledge_pre: {
                prevQuestion();
                // Clicking is re-enabled even when no move happened, e.g. at position 1. The label
                // then still reads "已收藏" or "已取消", so a click matches neither branch and does
                // nothing.
                img_knowledge_collect.setClickable(true);
            }
            break;
            case R.id.img_knowledge_next: {
                nextQuestion();
                // Also re-enabled when next was refused by the answer check, with the same result
                // as for the previous button.
                img_knowledge_collect.setClickable(true);
            }
            break;
        }
    }

}
