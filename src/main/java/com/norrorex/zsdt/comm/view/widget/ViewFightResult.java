/*
 * Shows the end-of-round quiz result and animates it in. setResult must be called first: it stores
 * the user and answer info, adds query cards to stored preferences, and posts the first
 * score-update message. The Handler then counts the shown score up every 40 ms until it hands over
 * to the result message, which fills in the cards, level, experience bar and final score, and
 * flashes a rank banner on level-up. Continue spends one chance from ChanceManager before calling
 * back, and back opens the result dialog.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.RippleView;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.listener.OnConditionCheck;
import com.norrorex.zsdt.comm.util.ChanceManager;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.comm.view.dialog.ResultDialogFragment;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AnswerInfo;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.modules.activity.SettingActivity;

/**
 * Description:答题界面，结果
 */
public class ViewFightResult extends RelativeLayout {

    /**
     * Kept for dialogs and preferences; it must be an Activity, because showResultDialog casts it
     * to one.
     */
    private Context context;
    private TextView scoreText, levelText, timeText, experienceText;
    private RippleView continueButton, backButton;
    private TextView upgradeText, appStoreText;
    private ProgressBar progressBar;
    private ViewCardNum manfenCard, answerCard;

    private OnConditionCheck callback;
    private UserInfo userInfo;
    private AnswerInfo answerInfo;

    /**
     * Handler message codes: score count-up steps, then the full result, then hiding the upgrade
     * banner 2.5 s later.
     */
    private final int MSG_UPDATE_SCORE = 1;
    private final int MSG_SHOW_RESULT = 2;
    private final int MSG_HIDE_UPGRADE = 3;

    /**
     * 答题得分
     */
    private int score = 0;

    /**
     * 得到的查询卡数量
     */
    private int cardCount = 0;

    /**
     * 答完级别
     */
    private int level = 0;

    /**
     * Layout-inflation constructor; the view only shows anything useful once setResult has been
     * called.
     */
    public ViewFightResult(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_fight_result, this);
        initViews();
    }

    private void initViews() {

        scoreText = (TextView) findViewById(R.id.tv_fight_third_score);
        levelText = (TextView) findViewById(R.id.tv_fight_third_level);
        experienceText = (TextView) findViewById(R.id.tv_fight_third_experience);
        appStoreText = (TextView)findViewById(R.id.tv_fight_appstore);
        upgradeText = (TextView) findViewById(R.id.tv_fight_upgrade);
        timeText = (TextView) findViewById(R.id.tv_fight_third_time);
        progressBar = (ProgressBar) findViewById(R.id.tv_fight_third_progress);
        manfenCard = (ViewCardNum) findViewById(R.id.tv_fight_card_manfen);
        answerCard = (ViewCardNum) findViewById(R.id.tv_fight_card_answer);
        continueButton = (RippleView) findViewById(R.id.tv_fight_continue);
        backButton = (RippleView) findViewById(R.id.tv_fight_back);

        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // A chance is spent before the callback runs; with none left, a message dialog
                    // is shown and SettingActivity is opened. With no callback set, a tap does
                    // nothing and spends no chance.
                    if (ChanceManager.getInstance().consume()) {
                        callback.check();
                    } else {
                        MessageDialog.create(context, "精力不足,前往获取精力", true).show();
                        Intent intent = new Intent(getContext(), SettingActivity.class);
                        try {
                            // Any failure to start the activity is printed and ignored, so the tap
                            // does not crash the view.
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showResultDialog();
            }
        });
    }

    /**
     * The fragment is shown under the tag "dialogTag2" on the host Activity's fragment manager,
     * unless one is already there.
     */
    private void showResultDialog() {
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        if (((Activity) context).getFragmentManager().findFragmentByTag("dialogTag2") == null) {
            ResultDialogFragment.newInstance(answerInfo).show(((Activity) context).getFragmentManager(), "dialogTag2");
        }
    }

    /**
     * 根据得分计算所得查询卡
     * 0 ~ 3张查询卡，70分及以上不奖励也不写入
     */
    private void rewardCards() {

        // Lower scores earn more cards: 45 falls in the second branch and gives 2, while 70 or
        // more sets 0 and returns before storage is touched.
        if (score < 30) {
            cardCount = 3;
        } else if (score < 50) {
            cardCount = 2;
        } else if (score < 70) {
            cardCount = 1;
        } else {
            cardCount = 0;
            return;
        }

        // A key that was never written reads as 10, so a first reward of 3 cards stores 13.
        int before = SpUtils.get(context, AppConstants.answerCardKey, Integer.class, 10);
        int now = before + cardCount;
        SpUtils.put(context, AppConstants.answerCardKey, now);
    }


    /**
     * Created without a Looper, so it posts to the thread that builds the view, normally the main
     * thread, which the view updates need.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_UPGRADE:
                    try {
                        upgradeText.setVisibility(GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SHOW_RESULT:
                    // True when the user's level is one above the level recorded for the round,
                    // meaning the round caused a level-up; the banner shows the new rank title and
                    // is hidden 2500 ms later.
                    if (level + 1 == userInfo.getLevel()) {
                        upgradeText.setText(AppConstants.rankTitles[userInfo.getLevel() - 1]);
                        upgradeText.setVisibility(VISIBLE);
                        handler.sendEmptyMessageDelayed(MSG_HIDE_UPGRADE, 2500);
                        if (level == 2 || level == 3) {
                            appStoreText.setVisibility(VISIBLE);
                        }
                    }
                    // A score above 99 earns one full-score card; this count is only displayed
                    // here, not stored.
                    if (score > 99) {
                        manfenCard.setTitleText("获得满分卡：1张");
                    } else {
                        manfenCard.setTitleText("获得满分卡：0张");
                    }
                    answerCard.setTitleText("获得查询卡：" + cardCount + "张");
                    // The user level is used 1-based against zero-based lookup arrays, so it must
                    // be at least 1 and no larger than the arrays' length.
                    levelText.setText(AppConstants.levelCodes[userInfo.getLevel() - 1]);
                    experienceText.setText(userInfo.getScore() + "/" + AppConstants.rankScores[userInfo.getLevel() - 1]);
                    progressBar.setMax(AppConstants.rankScores[userInfo.getLevel() - 1]);
                    progressBar.setProgress(userInfo.getScore());
                    scoreText.setText("+" + score + "分");
                    break;
                case MSG_UPDATE_SCORE:
                    // arg1 carries the last value shown; the first message from setResult has arg1
                    // 0.
                    int i = msg.arg1;
                    try {
                        // Counting stops within 3 of the score and leaves MSG_SHOW_RESULT to write
                        // the exact value. Steps alternate +2 and +1: for score 10 the shown
                        // values are 2, 3, 5, 6, 8, then 8 > 7 ends it and the result shows +10. A
                        // score of 2 or less goes straight to the result.
                        if (i > score - 3) {
                            handler.sendEmptyMessage(MSG_SHOW_RESULT);
                        } else {
                            if (i % 3 == 0) {
                                i += 2;
                            } else {
                                i++;
                            }
                            scoreText.setText("+" + i + "分");
                            Message m = new Message();
                            m.arg1 = i;
                            m.what = MSG_UPDATE_SCORE;
                            handler.sendMessageDelayed(m, 40);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Must run before either button is used, since both click handlers read the fields set here.
     * Score and level are set before rewardCards reads the score and before the count-up starts.
     */
    public void setResult(UserInfo userInfo, AnswerInfo answerInfo, OnConditionCheck callback) {
        this.callback = callback;
        this.userInfo = userInfo;
        score = answerInfo.getNowScore();
        level = answerInfo.getNowLevel();
        this.answerInfo = answerInfo;
        rewardCards();
        handler.sendEmptyMessage(MSG_UPDATE_SCORE);
        // Hidden for every new result; only a level-up while at level 2 or 3 reveals it in
        // MSG_SHOW_RESULT.
        appStoreText.setVisibility(GONE);
        if (answerInfo != null) {
            int questions = 0;
            int wrong = 0;
            if (answerInfo.getQuestions() != null)
                questions = answerInfo.getQuestions().size();
            if (answerInfo.getWrongItems() != null)
                wrong = answerInfo.getWrongItems().size();
            // Correct answers are the questions minus the wrong items; a null list counts as zero.
            timeText.setText("用时：" + answerInfo.getTotalTime() + "s  | 答对：" + (questions - wrong) + "题");
        }
    }
}
