/*
 * Shows one timed quiz question with up to four options, a tip card and a countdown ring, and
 * reports the outcome through OnAnswerListener. A caller passes the question to showQuestion,
 * which resets the view, and then calls startTimer. A Handler then ticks once a second, advancing
 * the ring until an option is tapped or eleven ticks have passed. A tap or the timeout disables
 * the buttons and calls onAnswered with the question number, the seconds, the remaining tips and
 * whether the answer was right. The answered flag links the click path to the timer: once a tap
 * sets it, later ticks neither advance nor report.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.RippleView;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.listener.OnAnswerListener;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.data.model.QuestionInfo;

/**
 * 我的-战斗-答题second
 *
 */
public class ViewFightAnswer extends RelativeLayout implements View.OnClickListener {
    RoundProgress timeProgress; // 总时间

    protected TextView typeText; // 题目类别
    protected TextView scoreText; // 分数
    protected TextView questionText; // 提问
    protected RippleView option1View; // 选项1 2 3 4
    protected RippleView option2View;
    protected RippleView option3View;
    protected RippleView option4View;
    protected RippleView tipCardView; // 提示卡'_'
    protected ImageView resultImage; // 对错结果显示

    /**
     * Counts the ticks handled for the current question; it sets the ring position (times ten) and
     * is the seconds value passed to onAnswered.
     */
    private int secondsElapsed = 0; // 时间
    private int questionNo = 0; // 题号
    /**
     * Number of the correct option, 1 to 4; 0 makes every option count as right.
     */
    private int rightAnswer = 0;
    private int tipCount = 0; // 提示卡数量'_'
    /**
     * Set only by showResult; the timer checks it on every tick, so a tap ends the countdown.
     */
    private boolean answered = false; // 是否回答
    private OnAnswerListener answerCallback; // 回调函数
    private Context context;

    // 设置计时器
    private Handler timerHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (secondsElapsed < 11 && !answered) {
                        timeProgress.setProgress(secondsElapsed*10);
                        secondsElapsed++;
                        timerHandler.sendEmptyMessageDelayed(1, 1000);
                    } else if (secondsElapsed == 11 && !answered && answerCallback != null) {
                        // No option takes a tap after the timeout, so the question is reported once.
                        setButtonEnable(false);
                        // The timeout reports 11 seconds and neither sets answered nor shows the
                        // result image.
                        answerCallback.onAnswered(questionNo, secondsElapsed, tipCount, false);
                    }
                    break;
            }
        };
    };

    public ViewFightAnswer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_fight_answer, this);
        initViews();
    }

    // 选项对错结果显示
    private void showResult(boolean isRight) {
        // Setting answered first makes the timer's next pending tick do nothing.
        answered = true;
        if (isRight) {
            resultImage.setBackgroundResource(R.drawable.img_fight_right);
        } else {
            resultImage.setBackgroundResource(R.drawable.img_fight_wrong);
        }
        resultImage.setVisibility(VISIBLE);
        if (answerCallback != null) {
            // secondsElapsed is 11 only in the second between the last tick and the timeout tick;
            // a tap in that window is reported as 10, so only the timeout reports 11.
            if (secondsElapsed == 11) {
                secondsElapsed = 10;
            }
            // A tap 3.5 s after startTimer follows ticks at 0, 1, 2 and 3 s, so 4 seconds are
            // reported.
            answerCallback.onAnswered(questionNo, secondsElapsed, tipCount, isRight);
        }
    }

    private void initViews() {
        timeProgress = (RoundProgress) findViewById(R.id.progress_fight_second_time);

        typeText = (TextView) findViewById(R.id.tv_fight_second_type);

        scoreText = (TextView) findViewById(R.id.tv_fight_second_score);

        questionText = (TextView) findViewById(R.id.tv_fight_second_question);

        option1View = (RippleView) findViewById(R.id.tv_fight_second_option1);
        option2View = (RippleView) findViewById(R.id.tv_fight_second_option2);
        option3View = (RippleView) findViewById(R.id.tv_fight_second_option3);
        option4View = (RippleView) findViewById(R.id.tv_fight_second_option4);

        tipCardView = (RippleView) findViewById(R.id.tv_fight_second_tipcard);

        resultImage = (ImageView) findViewById(R.id.img_fight_second_result);

        // Only the four options use this view's onClick; the tip card gets its own listener in
        // showQuestion.
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
    }

    // 使用提示卡，数量减一并刷新显示
    private void useTip() {
        // The only caller checks tipCount > 0 first, so the count does not drop below zero here.
        tipCount--;
        tipCardView.setText(getResources().getString(R.string.tv_fight_tipcard) + "x" + tipCount);
    }

    /**
     * Prepares for a new question: hides the result mark, restores the option backgrounds that
     * onClick replaced, and makes all five buttons clickable again, including a tip card disabled
     * after use.
     */
    private void resetState() {
        answered = false;
        resultImage.setVisibility(INVISIBLE);
        option1View.setBackgroundResource(R.drawable.selector_fight_optionbg);
        option2View.setBackgroundResource(R.drawable.selector_fight_optionbg);
        option3View.setBackgroundResource(R.drawable.selector_fight_optionbg);
        option4View.setBackgroundResource(R.drawable.selector_fight_optionbg);
        setButtonEnable(true);
    }

    private void setButtonEnable(boolean isEnable) {
        tipCardView.setClickable(isEnable);

        option1View.setClickable(isEnable);
        option2View.setClickable(isEnable);
        option3View.setClickable(isEnable);
        option4View.setClickable(isEnable);
    }

    // 显示题目内容
    private void setQuestionShow(QuestionInfo info) {
        typeText.setText(info.TYPE);
        questionText.setText(info.QNAME);

        option1View.setText(info.ANSWER1);
        option2View.setText(info.ANSWER2);
        // 题干对应的选项不存在则隐藏
        if (TextUtils.isEmpty(info.ANSWER3)) {
            option3View.setVisibility(INVISIBLE);
        } else {
            option3View.setVisibility(VISIBLE);
            option3View.setText(info.ANSWER3);
        }
        if (TextUtils.isEmpty(info.ANSWER4)) {
            option4View.setVisibility(INVISIBLE);
        } else {
            option4View.setVisibility(VISIBLE);
            option4View.setText(info.ANSWER4);
        }
        // 对应答案
        rightAnswer = info.RIGHT;
    }

    // 开始计时
    public void startTimer() {
        // startTimer does not reset secondsElapsed; showQuestion does, so it must be called first.
        if (null != timerHandler) {
            timerHandler.sendEmptyMessage(1);
        }
    }

    // 显示问题
    public void showQuestion(int number, int score, int tipCount, QuestionInfo info,
                             final OnAnswerListener callback) {
        secondsElapsed = 0;
        questionNo = number;
        scoreText.setText(score + "");

        this.tipCount = tipCount;
        answerCallback = callback;
        // 设置提示卡
        tipCardView.setText(getResources().getString(R.string.tv_fight_tipcard) + "x" + tipCount);

        // A tip hides either options 1 and 3 or options 2 and 4, so one hidden member shows which
        // pair was hidden. Both are shown again here before setQuestionShow hides any empty option
        // 3 or 4.
        if (option1View.getVisibility() == INVISIBLE) {
            option1View.setVisibility(VISIBLE);
            option3View.setVisibility(VISIBLE);
        }

        if (option4View.getVisibility() == INVISIBLE) {
            option2View.setVisibility(VISIBLE);
            option4View.setVisibility(VISIBLE);
        }

        setQuestionShow(info);
        // reset
        resetState();
        setClickable(true);

        // 使用提示卡'_'
        tipCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewFightAnswer.this.tipCount > 0) {
                    // 使用提示卡后隐藏两个错误选项
                    useTip();
                    // One tip a question: the card takes no further tap until the next question.
                    tipCardView.setClickable(false);
                    // Hides the pair without the right answer: with right answer 2, options 1 and
                    // 3 go and options 2 and 4 stay. When rightAnswer is 0, the else branch hides
                    // 1 and 3.
                    if (rightAnswer == 1 || rightAnswer == 3) {
                        option2View.setVisibility(INVISIBLE);
                        option4View.setVisibility(INVISIBLE);
                    } else {
                        option1View.setVisibility(INVISIBLE);
                        option3View.setVisibility(INVISIBLE);
                    }
                } else {
                    //No tips
                    String no_tips = getResources().getString(R.string.tv_fight_no_tips);
                    // With no tips left, a dialog says so and the card stays clickable.
                    MessageDialog.create(context, no_tips, true).show();
                }
            }
        });
    }

    // Returns whether a tick was pending, that is whether the timer was counting.
    public boolean cancelTimer() {
        LogUtils.logDebug("cancelTime ");
        boolean counting = false;
        if (null != timerHandler) {
            // hasMessages is read before removeMessages, since afterwards it would be false.
            counting = timerHandler.hasMessages(1);
            timerHandler.removeMessages(1);
        }
        return counting;
    }

    // 四个选项的点击事件
    @Override
    public void onClick(View v) {
        // Maps the tapped option's id to its number, 1 to 4, and compares it with rightAnswer.
        boolean isRight = false;
        switch (v.getId()) {
            case R.id.tv_fight_second_option1:
                if (rightAnswer == 1) isRight = true;
                break;
            case R.id.tv_fight_second_option2:
                if (rightAnswer == 2) isRight = true;
                break;
            case R.id.tv_fight_second_option3:
                if (rightAnswer == 3) isRight = true;
                break;
            case R.id.tv_fight_second_option4:
                if (rightAnswer == 4) isRight = true;
                break;
        }
        // 没有指定正确答案时，任意选项都算正确
        if (rightAnswer == 0) isRight = true;

        if (isRight) {
            // Only the tapped option is marked; when the choice is wrong, the right option is not
            // shown.
            v.setBackgroundResource(R.drawable.img_fight_item_right);
        } else {
            v.setBackgroundResource(R.drawable.img_fight_item_wrong);
        }
        // 回答完成不可以点击选项
        setButtonEnable(false);
        // 显示选择的对错
        showResult(isRight);
    }
}
