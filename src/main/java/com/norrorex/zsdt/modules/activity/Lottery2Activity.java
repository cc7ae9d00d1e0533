/*
 * Runs a daily lottery over seven card views, with at most three draws per day. A tap raises the
 * count, picks a weighted winning index, starts a six-second 0..100 animator and at once saves the
 * tip-card award and the draw time. Each change in the animator value posts message 0, which
 * lights a random set of cards. The end of the animation posts message 1, which clears the cards
 * and starts message 2, which flashes the winning card. Three seconds later, message 3 reloads the
 * count and refreshes the label and button. All view work goes through the handler created in
 * initComponents.
 */
package com.norrorex.zsdt.modules.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Lottery2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lottery2_root)
    protected ImageView btn;
    @BindView(R.id.lottery_count)
    protected TextView tv_count;
    private boolean clicked = false;
    /**
     * progress holds the last integer animator value, so message 0 is sent only when that value
     * changes, at most about 101 times per spin. prizeIndex indexes both circleViews and
     * tipIncrements, and lotteryCount is today's number of draws.
     */
    private int progress, prizeIndex, lotteryCount;
    /**
     * Filled by initViews in iv1..iv7 order; a card's position here is the index used by
     * pickPrizeIndex and tipIncrements.
     */
    private List<CircleImageView> circleViews = new ArrayList<>();
    @BindView(R.id.lottery2_iv1)
    protected CircleImageView iv1;
    @BindView(R.id.lottery2_iv2)
    protected CircleImageView iv2;
    @BindView(R.id.lottery2_iv3)
    protected CircleImageView iv3;
    @BindView(R.id.lottery2_iv4)
    protected CircleImageView iv4;
    @BindView(R.id.lottery2_iv5)
    protected CircleImageView iv5;
    @BindView(R.id.lottery2_iv6)
    protected CircleImageView iv6;
    @BindView(R.id.lottery2_iv7)
    protected CircleImageView iv7;
    private Activity activity;
    /**
     * Counts flash steps for the winning card: even steps light it and odd steps dim it.
     */
    private int stepCount = 0;
    private UserInfo userInfo;
    // Tip cards awarded for each card position
    private List<Integer> tipIncrements;
    private Handler handler;
    private List<CircleImageView> selectedViews;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private Animator.AnimatorListener animatorListener;


    /**
     * Must run before any draw, because startDraw and both listeners use the animator, handler and
     * tipIncrements built here.
     */
    private void initComponents() {
        userInfo = SessionManager.getInstance().getUserInfo();
        tipIncrements = new ArrayList<>();
        selectedViews = new ArrayList<>();
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int nextProgress = (int) animation.getAnimatedValue();
                if (nextProgress != progress) {
                    progress = nextProgress;
                    handler.sendEmptyMessage(0);
                }
            }
        };
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(6000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        // The no-argument Handler binds to the looper of the thread running onCreate, so these
        // cases run on the UI thread and may touch views.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                LogUtils.logWithTag("Test", "what is :" + msg.what);
                switch (msg.what) {
                    case 0:
                        highlightRandomCards();
                        break;

                    case 1:
                        clearHighlights();
                        scheduleResult();
                        break;

                    case 2:
                        flashCard();
                        break;

                    case 3:
                        resetState();
                        break;
                }
            }
        };

        // Entry i belongs to the card at position i in circleViews (iv1..iv7). The order must
        // match initViews and pickPrizeIndex.
        tipIncrements.add(1);
        tipIncrements.add(0);
        tipIncrements.add(2);
        tipIncrements.add(3);
        tipIncrements.add(1);
        tipIncrements.add(0);
        tipIncrements.add(2);
    }

    private void loadLotteryCount() {
         // A missing stored time reads as 0L. When isSameDay is false for the stored last-draw
         // time, the count is reset to zero and written back, so the three-draw limit starts over
         // each day.
         boolean today = DateUtils.isSameDay(SpUtils.get(this, "lastLotteryTime", Long.class, 0L));
        if (!today) {
            lotteryCount = 0;
            SpUtils.put(this, "lotteryCount", lotteryCount);
        } else {
            lotteryCount = SpUtils.get(this, "lotteryCount", Integer.class, 0);
        }
    }

    /**
     * For example, lotteryCount 1 shows 2, and any count of 3 or more shows 0.
     */
    private void updateCountText() {
        // Shows remaining draws, clamped at zero.
        tv_count.setText(String.format(getString(R.string.act_lottery_9), 3 - Math.min(lotteryCount, 3)));
    }

    private void updateButtonState() {

        // After the third draw of the day, resetState leaves the button unclickable.
        btn.setClickable(lotteryCount < 3);
    }

    private void startDraw()
    {
        LogUtils.logWithTag("Test", "start");
        // The count is raised before saveDrawResult, so the stored value already includes this
        // draw.
        ++lotteryCount;
        prizeIndex = pickPrizeIndex();
        progress = 0;
        stepCount = 0;
        animator.start();
        // The award is stored as soon as the spin starts, before the animation reveals the winning
        // card.
        saveDrawResult();
    }

    private void scheduleResult() {
        handler.sendEmptyMessage(2);
        // Flashes run at 0, 300, ... 2400 ms (nine steps), so the reset at 3000 ms comes after the
        // last one.
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    private void highlightRandomCards() {
        selectedViews.clear();
        Random random = new Random();
        Random random1 = new Random();
        // count is 1..6. Cards are drawn with replacement, so fewer distinct cards than count may
        // light up.
        int count = random.nextInt(6);
        count += 1;
        int viewCount = circleViews.size();
        for (int i = 0; i < count; ++i) {
            selectedViews.add(circleViews.get(random1.nextInt(viewCount)));
        }
        for (CircleImageView view : circleViews) {
            view.setHighlighted(selectedViews.contains(view));
        }
    }

    private void clearHighlights() {
        for (CircleImageView view : circleViews) {
            view.setHighlighted(false);
        }
    }

    private void flashCard() {
        // The last step, 8, is even, so the winning card stays lit until resetState.
        circleViews.get(prizeIndex).setHighlighted(stepCount % 2 == 0);
        if (stepCount < 8) {
            ++stepCount;
            handler.sendEmptyMessageDelayed(2, 300);
        }
    }

    private void resetState() {
        // Rereads the session user and the stored count, then refreshes the label and button. This
        // enables the button again while fewer than three draws have been made today.
        userInfo = SessionManager.getInstance().getUserInfo();
        stepCount = 0;
        progress = 0;
        loadLotteryCount();
        updateCountText();
        updateButtonState();
    }

    // Weighted choice of the winning card index
    private int pickPrizeIndex() {
        // Bands over 0..99: 0-11 gives index 1 (12%), 12-24 gives 5 (13%), 25-44 gives 0 (20%),
        // 45-69 gives 4 (25%), 70-82 gives 2 (13%) and 83-99 gives 6 (17%). Through tipIncrements,
        // that means 25% of draws give no tips, 45% give one and 30% give two.
        int randInt = new Random().nextInt(100);
        int ret = 0;
        if (randInt < 12) {
            ret = 1;
        } else if (randInt < 25) {
            ret = 5;
        } else if (randInt < 45) {
            ret = 0;
        } else if (randInt < 70) {
            ret = 4;
        } else if (randInt < 83) {
            ret = 2;
        } else {
            ret = 6;
        }
        return ret;
    }

    private void saveDrawResult() {
        int tipCount = userInfo.getTipCardNum();
        int increment = tipIncrements.get(prizeIndex);
        tipCount += increment;
        // Tip cards are capped at 9; for example, 8 plus 2 stores 9.
        tipCount = tipCount > 9 ? 9 : tipCount;
        userInfo.setTipCardNum(tipCount);
        SessionManager.getInstance().setUserInfo(userInfo);
        SpUtils.put(this, "lotteryCount", lotteryCount);
        SpUtils.put(this, "lastLotteryTime", System.currentTimeMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery2;
    }

    @Override
    protected int initViews() {
        // This order defines the card indices that tipIncrements and pickPrizeIndex depend on.
        circleViews.add(iv1);
        circleViews.add(iv2);
        circleViews.add(iv3);
        circleViews.add(iv4);
        circleViews.add(iv5);
        circleViews.add(iv6);
        circleViews.add(iv7);
        return 0;
    }

    @Override
    protected int initListeners() {
        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }

    @Override
    @OnClick({R.id.lottery2_root})
    public void onClick(View v) {
        clicked = true;
        // startDraw does not check lotteryCount itself; the daily limit is kept by the button's
        // clickability.
        startDraw();
        // No further tap starts a draw until resetState runs after the spin.
        btn.setClickable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        initComponents();
        loadLotteryCount();
        updateCountText();
        updateButtonState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // animator is nulled after cancelling, so a later pass skips the cancel.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
