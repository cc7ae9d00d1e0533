/*
 * Tests the two daily draw screens that grant tip cards. Each draw reads the chosen index from a
 * private field and checks that the stored tip cards grew by that slot's reward, capped at 9. It
 * then steps the looper through the animation to check the highlight and the remaining-draws
 * counter. Both screens share the "lotteryCount" and "lastLotteryTime" preferences, which allow
 * three draws a day.
 */
package com.norrorex.zsdt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.data.source.SessionManager;
import com.norrorex.zsdt.modules.activity.Lottery2Activity;
import com.norrorex.zsdt.modules.activity.LotteryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 and 9: the daily card draws.
 */
public class LotteryTest extends AppTestSupport {

    /**
     * Rewards for LotteryActivity's eight cards, indexed by targetIndex minus 24, so targetIndex
     * is expected to lie between 24 and 31.
     */
    private static final int[] LOTTERY_REWARDS = {0, 3, 0, 2, 0, 1, 0, 1};
    /**
     * Rewards for Lottery2Activity's seven circles, indexed directly by prizeIndex.
     */
    private static final int[] LOTTERY2_REWARDS = {1, 0, 2, 3, 1, 0, 2};

    private final Context context = MyApplication.getAppContext();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Reads the stored user info, so the assertions check the persisted count and not just the
     * in-memory one.
     */
    private static int tipCards() {
        return QuestionManager.getInstance().getStoredUserInfo().getTipCardNum();
    }

    /**
     * Writes through SessionManager so that the activity started afterwards reads this count.
     */
    private static void setTipCards(int count) {
        UserInfo user = SessionManager.getInstance().getUserInfo();
        user.setTipCardNum(count);
        SessionManager.getInstance().setUserInfo(user);
    }

    @Test
    public void threeDrawsADayAddTheCardsTipCards() throws Exception {
        setTipCards(0);
        LotteryActivity lottery = start(LotteryActivity.class);
        Button button = lottery.findViewById(R.id.lottery_btn);
        // The button's first label depends on whether the test runs on a Saturday, and so does its
        // label once the draws are used up.
        boolean saturday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
        assertEquals(lottery.getString(saturday ? R.string.act_lottery_clickme : R.string.act_lottery_2), text(button, R.id.lottery_btn));
        List<RelativeLayout> cards = field(lottery, "cardLayouts");
        for (int draw = 1; draw <= 3; draw++) {
            int before = tipCards();
            button.performClick();
            int target = field(lottery, "targetIndex");
            // The reward is applied as soon as the button is clicked, before the animation. For
            // example, 8 cards plus a reward of 3 are stored as 9.
            assertEquals(Math.min(9, before + LOTTERY_REWARDS[target - 24]), tipCards());
            // While the draw runs, the button is disabled and shows act_lottery_8.
            assertFalse(button.isClickable());
            assertEquals(lottery.getString(R.string.act_lottery_8), text(button, R.id.lottery_btn));
            // After 7.5 s the spin has stopped and the card at targetIndex % 8 is green. For
            // example, target 27 lights card 3.
            looper.idleFor(Duration.ofMillis(7500));
            assertEquals(lottery.getResources().getColor(R.color.c_00e57b),
                    ((ColorDrawable) cards.get(target % 8).getBackground()).getColor());
            // Three more seconds let the counter show the draws left, 3 minus the number made.
            looper.idleFor(Duration.ofSeconds(3));
            assertEquals(String.format(lottery.getString(R.string.act_lottery_9), 3 - draw),
                    text(lottery.getWindow().getDecorView(), R.id.lottery_count));
        }
        assertFalse(button.isClickable());
        assertEquals(lottery.getString(saturday ? R.string.act_lottery_otherday : R.string.act_lottery_3), text(button, R.id.lottery_btn));
        assertEquals(3, (int) SpUtils.get(context, "lotteryCount", Integer.class, 0));
    }

    @Test
    public void anotherDaysCountIsResetAndTipCardsStopAtNine() {
        // A count of 3 recorded two days ago belongs to another day, so the screen must offer
        // three fresh draws.
        SpUtils.put(context, "lotteryCount", 3);
        SpUtils.put(context, "lastLotteryTime", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        setTipCards(9);
        LotteryActivity lottery = start(LotteryActivity.class);
        assertEquals(String.format(lottery.getString(R.string.act_lottery_9), 3), text(lottery.getWindow().getDecorView(), R.id.lottery_count));
        assertTrue(lottery.findViewById(R.id.lottery_btn).isClickable());
        lottery.findViewById(R.id.lottery_btn).performClick();
        // At 9 cards a draw adds nothing, whatever the prize.
        assertEquals(9, tipCards());

        // The second screen reads the same count, so the one draw made above leaves 2.
        Lottery2Activity circles = start(Lottery2Activity.class);
        assertEquals(String.format(lottery.getString(R.string.act_lottery_9), 2), text(circles.getWindow().getDecorView(), R.id.lottery_count));
        circles.findViewById(R.id.lottery2_root).performClick();
        assertEquals(9, tipCards());
    }

    @Test
    public void sevenCirclesSpinFlashThePrizeAndAddItsTipCards() throws Exception {
        setTipCards(0);
        Lottery2Activity lottery = start(Lottery2Activity.class);
        View button = lottery.findViewById(R.id.lottery2_root);
        List<CircleImageView> circles = field(lottery, "circleViews");
        for (int draw = 1; draw <= 3; draw++) {
            int before = tipCards();
            tap(button);
            int prize = field(lottery, "prizeIndex");
            assertEquals(Math.min(9, before + LOTTERY2_REWARDS[prize]), tipCards());
            // Robolectric runs the spin's animator at once; its highlight steps run as messages
            boolean spinLit = false, tappedAgain = false;
            // stepCount stays 0 while the circles spin. Running one message at a time lets the
            // test see a lit circle and tap during the spin before the prize phase begins.
            while (AppTestSupport.<Integer>field(lottery, "stepCount") == 0) {
                for (CircleImageView circle : circles) {
                    spinLit |= circle.isActivated();
                }
                if (spinLit && !tappedAgain) {
                    // a second tap while the circles spin draws nothing
                    tap(button);
                    tappedAgain = true;
                }
                looper.runOneTask();
            }
            assertTrue(tappedAgain);
            // The count rises once per draw, so the tap during the spin did not draw again.
            assertEquals(draw, (int) SpUtils.get(context, "lotteryCount", Integer.class, 0));
            assertEquals(Math.min(9, before + LOTTERY2_REWARDS[prize]), tipCards());
            // then the prize flashes every 300 ms and ends lit
            int flashes = 0;
            boolean last = circles.get(prize).isActivated();
            // The prize circle is sampled every 100 ms for 3 s. A 300 ms flash period gives about
            // ten changes, and at least six are required.
            for (int i = 0; i < 30; i++) {
                looper.idleFor(Duration.ofMillis(100));
                flashes += circles.get(prize).isActivated() != last ? 1 : 0;
                last = circles.get(prize).isActivated();
            }
            assertTrue(flashes >= 6);
            assertTrue(last);
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals(String.format(lottery.getString(R.string.act_lottery_9), 3 - draw),
                    text(lottery.getWindow().getDecorView(), R.id.lottery_count));
        }
        // After the third draw the button no longer accepts clicks.
        assertFalse(button.isClickable());
    }
}
