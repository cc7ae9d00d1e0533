/*
 * Daily lucky-draw screen. Each button tap spends one of three draws per day, picks a card
 * position by fixed odds, and adds that position's tip-card reward to the session user, capped at
 * 9; the draw count and time are persisted. The visuals run through one main-thread Handler: a
 * ValueAnimator sweeps the highlight around eight cards for 6 s, and a finish message at 7 s stops
 * the particles and starts blinking. A reset 3 s later reloads the user and recomputes the button
 * from the stored count. Once a draw has happened, onStop uploads the user's score and card
 * counts.
 */
package com.norrorex.zsdt.modules.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.plattysoft.leonids.ParticleSystem;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class LotteryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handler message codes; each one triggers one step of the draw sequence in handleMessage.
     */
    private static final int msgFinished = 0;
    private static final int msgHighlight = 1;
    private static final int msgBlinking = 2;
    private static final int msgCancelBlink = 3;

    @BindView(R.id.lottery_re_1)
    protected RelativeLayout re1;

    @BindView(R.id.lottery_re_2)
    protected RelativeLayout re2;

    @BindView(R.id.lottery_re_3)
    protected RelativeLayout re3;

    @BindView(R.id.lottery_re_4)
    protected RelativeLayout re4;

    @BindView(R.id.lottery_re_5)
    protected RelativeLayout re5;

    @BindView(R.id.lottery_re_6)
    protected RelativeLayout re6;

    @BindView(R.id.lottery_re_7)
    protected RelativeLayout re7;

    @BindView(R.id.lottery_re_8)
    protected RelativeLayout re8;

    @BindView(R.id.lottery_btn)
    protected Button btn;

    @BindView(R.id.lottery_img)
    protected ImageView img;

    @BindView(R.id.lottery_count)
    protected TextView tv_count;

    private Context context;

    /**
     * The card painted as highlighted most recently; highlightCurrentCard restores its background
     * before moving on, and blinkCard toggles it.
     */
    private RelativeLayout currentLayout;

    private ValueAnimator animator;

    /**
     * 集卡列表中当前高亮卡片索引
     */
    private int highlightIndex = 0;

    /**
     * 闪烁次数
     */
    private int blinkCount = 0;

    /**
     * 旋转结束时，卡片索引
     */
    private int targetIndex;

    /**
     * Filled in initViews in the order the highlight visits the cards (re1, re2, re3, re5, re8,
     * re7, re6, re4), not in id order. Position i in this list is what drawn indices and
     * tipCardRewards refer to.
     */
    private List<RelativeLayout> cardLayouts = new ArrayList<>();

    private ParticleSystem particleSystem;

    /**
     * Created in onCreate without a Looper argument, so it handles messages on the main thread,
     * where every view change of the draw happens.
     */
    private Handler handler;

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    private UserInfo userInfo;

    /**
     * 抽卡次数标识
     */
    private int lotteryCount;

    private boolean isSaturday = false;

    /**
     * 标识，onStop 时上传分数
     */
    private boolean hasDrawn = false;

    /**
     * With afterClick true, the button is locked during a draw. With false, clickability and text
     * are worked out again from lotteryCount and the weekday, so lotteryCount must already be
     * current.
     */
    private void updateButtonState(boolean afterClick) {
        if (afterClick) {
            btn.setClickable(false);
            btn.setText(R.string.act_lottery_8);
        } else {
            checkSaturday();
            // Three draws per day: counts 0, 1 and 2 leave the button usable, and 3 locks it.
            boolean isCanClick = lotteryCount < 3;
            btn.setClickable(isCanClick);
            if (isCanClick) {
                btn.setText(isSaturday ? R.string.act_lottery_clickme : R.string.act_lottery_2);
            } else {
                btn.setText(isSaturday ? R.string.act_lottery_otherday : R.string.act_lottery_3);
            }
        }

    }

    /**
     * Tip cards granted per card position, indexed by targetIndex - 24; it is filled in
     * initListeners.
     */
    private List<Integer> tipCardRewards;

    private void initDrawListeners() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case msgFinished:
                        onLotteryFinished();
                        break;
                    case msgHighlight:
                        highlightCurrentCard();
                        break;
                    case msgBlinking:
                        blinkCard();
                        break;
                    case msgCancelBlink:
                        resetLottery();
                        break;
                }
            }
        };
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                // Values run from 0 to targetIndex. Each update stores the value and posts a
                // highlight message, so painting happens in handleMessage. Several updates can
                // carry the same index, which just repaints one card.
                int progress = (int) value.getAnimatedValue();
                highlightIndex = progress;
                handler.sendEmptyMessage(msgHighlight);
            }
        };
        // Loads today's count and paints the button and counter once at creation.
        refreshLotteryState();
    }

    /**
     * Runs 3 s after the finish step. The setClickable(true) below is immediately followed by
     * updateButtonState(false), which locks the button again if three draws are used. userInfo is
     * reloaded from the session.
     */
    private void resetLottery() {
        highlightIndex = 0;
        blinkCount = 0;
        targetIndex = 0;
        btn.setClickable(true);
        updateButtonState(false);
        for (RelativeLayout layout : cardLayouts) {
            layout.clearAnimation();
            layout.setOnClickListener(null);
        }
        userInfo = SessionManager.getInstance().getUserInfo();
        refreshLotteryState();
    }

    private void performLottery() {
        // Counted before drawing and saved at the end together with the current time, so
        // refreshLotteryState treats it as today's count.
        lotteryCount++;
        // Must be set before startRotation, which animates up to it, and before the reward lookup
        // below.
        targetIndex = drawTargetIndex();
        showParticles();
        startRotation();
        // Finish fires 1 s after the 6 s rotation ends, so the drawn card is already the
        // highlighted one when blinking starts.
        handler.sendEmptyMessageDelayed(msgFinished, 7000L);

        int originTipCardCount = userInfo.getTipCardNum();

        // Example: targetIndex 27 gives list index 3 and a reward of 2; a user holding 8 cards
        // would reach 10, which is clamped to 9 below.
        int addCount = tipCardRewards.get(targetIndex - 24);
        int originPlusAddCard = originTipCardCount + addCount;

        if (originPlusAddCard > 9) {
            originPlusAddCard = 9;
        }

        userInfo.setTipCardNum(originPlusAddCard);

        // Written back to the session because resetLottery reloads userInfo from there.
        SessionManager.getInstance().setUserInfo(userInfo);

        SpUtils.put(this, "lotteryCount", lotteryCount);
        SpUtils.put(this, "lastLotteryTime", System.currentTimeMillis());
    }

    private void showParticles() {
        if (null != particleSystem) {
            particleSystem.cancel();
        }
        // The previous emitter, if any, is cancelled first. The new one allows up to 3300
        // particles, each living 5 s, and emit starts 25 per second from img until stopEmitting is
        // called in onLotteryFinished.
        particleSystem = new ParticleSystem(this, 3300,
                R.drawable.ico_card_answer, 5000L);
        particleSystem.setFadeOut(3000L, new AccelerateInterpolator());
        particleSystem.setAccelerationModuleAndAndAngleRange(0.00001f, 0.00003f, 180, 360);
        particleSystem.setSpeedModuleAndAngleRange(0.3f, 0.5f, 220, 330);
        particleSystem.setScaleRange(1f, 0.8f);
        particleSystem.emit(img, 25);
    }

    /**
     * 转圈动画
     */
    private void startRotation() {
        // Counts from 0 to targetIndex (24 to 31): three full laps of eight cards, then 0 to 7
        // more steps. With the % 8 in highlightCurrentCard, the sweep ends on position targetIndex
        // - 24; for example, 29 ends on position 5.
        animator = ValueAnimator.ofInt(0, targetIndex);
        animator.setDuration(6000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animatorUpdateListener);
        animator.start();
    }

    /**
     * 开始闪烁
     */
    private void startBlinking() {
        // Blinking starts now, and the reset is queued 3 s later, after the eight blink steps
        // (counts 0 to 7, 300 ms apart, about 2.1 s) are done.
        handler.sendEmptyMessage(msgBlinking);
        handler.sendEmptyMessageDelayed(msgCancelBlink, 3000L);
    }

    /**
     * 为单个卡片设置选中颜色
     */
    private void highlightCurrentCard() {
        if (null != currentLayout) {
            currentLayout.setBackgroundResource(R.color.colorPrimary);
        }
        // Modulo 8 maps the animator's running index onto the eight cards, so index 13 lights
        // position 5.
        RelativeLayout layout = cardLayouts.get(highlightIndex % 8);
        layout.setBackgroundResource(R.color.c_00e57b);
        currentLayout = layout;
    }

    /**
     * 闪烁
     */
    private void blinkCard() {
        // Relies on currentLayout having been set by the rotation. Even counts paint the normal
        // colour and odd ones the highlight, so the last step, count 7, leaves the card
        // highlighted.
        if (blinkCount % 2 == 0) {
            currentLayout.setBackgroundResource(R.color.colorPrimary);
        } else {
            currentLayout.setBackgroundResource(R.color.c_00e57b);
        }
        if (blinkCount < 7) {
            blinkCount++;
            handler.sendEmptyMessageDelayed(msgBlinking, 300);
        }
    }

    private void onLotteryFinished() {
        if (null != particleSystem) {
            particleSystem.stopEmitting();
        }

        startBlinking();

        // The reward has already been applied in performLottery, so a draw that reaches the cap of
        // 9 also shows this notice.
        if (userInfo.getTipCardNum() >= 9) {
            MessageDialog.create(this, getResources().getString(R.string.act_lottery_max), true).show();
        }
    }

    /**
     * 读取当日已抽次数，刷新按钮与剩余次数
     */
    private void refreshLotteryState() {
        // The saved count is reused only if the last draw falls on the same day per
        // DateUtils.isSameDay. Otherwise it restarts at 0 and is saved, so the limit renews each
        // day. With no saved time, 0L is checked.
        long lastTime = SpUtils.get(LotteryActivity.this, "lastLotteryTime", Long.class, 0L);
        if (DateUtils.isSameDay(lastTime)) {
            lotteryCount = SpUtils.get(this, "lotteryCount", Integer.class, 0);
        } else {
            lotteryCount = 0;
            SpUtils.put(this, "lotteryCount", lotteryCount);
        }
        updateButtonState(false);
        // Shows remaining draws as 3 minus the count, kept at 0 or more by the min; a count of 1
        // shows 2.
        tv_count.setText(String.format(getString(R.string.act_lottery_9), 3 - Math.min(lotteryCount, 3)));
    }

    /**
     * 根据概率计算集卡索引
     */
    private int drawTargetIndex() {
        int target = 0;
        // nextInt(100) gives 0 to 99, so each band is a percentage. Positions 0, 2 and 4 get 6%
        // each, 6 gets 7%, 5 gets 20%, 7 gets 25% and 3 gets 30%, 100% in total. Adding 24 adds
        // three laps to the rotation.
        int random = new Random().nextInt(100);

        if (random < 6) {
            target = 0;
        } else if (random < 12) {
            target = 2;
        } else if (random < 18) {
            target = 4;
        } else if (random < 25) {
            target = 6;
        } else if (random < 45) {
            target = 5;
        } else if (random < 70) {
            target = 7;
        } else {
            target = 3;
        }
        target += 8 * 3;
        return target;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected int initViews() {
        // This order fixes which layout each position means; changing it moves rewards and odds to
        // different cards on screen.
        cardLayouts.add(re1);
        cardLayouts.add(re2);
        cardLayouts.add(re3);
        cardLayouts.add(re5);
        cardLayouts.add(re8);
        cardLayouts.add(re7);
        cardLayouts.add(re6);
        cardLayouts.add(re4);
        return 0;
    }

    @Override
    protected int initListeners() {
        // First load of userInfo, which performLottery and onStop dereference; resetLottery
        // replaces it from the session.
        userInfo = SessionManager.getInstance().getUserInfo();
        tipCardRewards = new ArrayList<>();
        tipCardRewards.add(0);
        tipCardRewards.add(3);
        tipCardRewards.add(0);
        tipCardRewards.add(2);
        tipCardRewards.add(0);
        tipCardRewards.add(1);
        tipCardRewards.add(0);
        tipCardRewards.add(1);
        return 0;
    }


    @Override
    protected int loadData() {
        return 0;
    }

    /**
     * 判断是否是周六
     */
    public void checkSaturday() {
        Date date = new Date(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        isSaturday = week == Calendar.SATURDAY;
    }

    /**
     * Reached through the binding's debouncing listener. The draw runs first, then hasDrawn is set
     * and the button is locked until the reset.
     */
    @OnClick(R.id.lottery_btn)
    @Override
    public void onClick(View view) {
        performLottery();
        hasDrawn = true;
        updateButtonState(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; refreshLotteryState inside initDrawListeners uses btn and
        // tv_count, so those views must already be bound by then.
        context = this;
        initDrawListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the rotation's update callbacks.
        if (null != animator) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onStop() {

        // Uploads only after at least one draw while this activity exists. The flag is not
        // cleared, so every later onStop uploads again. The subscriber only logs errors.
        if (hasDrawn) {
            RemoteDataSource.getInstance().uploadScore(this,
                    new Subscriber<String>() {
                        @Override
                        public void onNext(String data) {

                        }

                        @Override
                        public void onError(Throwable error) {
                            LogUtils.logDebug("error=====>" + error);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, SessionManager.getInstance().getUserId(),
                    SessionManager.getInstance().getChannel(), userInfo.getScore() + "",
                    userInfo.getTipCardNum() + "", userInfo.getMaxCardNum() + "",
                    SessionManager.getInstance().getUserName(), userInfo.getUsrImg());
        }

        super.onStop();
    }
}
