/*
 * Checks the chance counter and preference rules through real screens under Robolectric. The "sp"
 * and "lt" preferences are seeded directly, MainActivity or ChanceManager then reads them, and the
 * main looper's clock is advanced to drive recovery. The shown count, the stored count and the
 * timer ticks are compared with a five-minute interval. Two smaller tests pin down SpUtils type
 * rules and MaskUtils lengths.
 */
package com.norrorex.zsdt;

import android.content.Context;
import android.os.Looper;

import com.norrorex.zsdt.comm.util.ChanceManager;
import com.norrorex.zsdt.comm.util.MaskUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.modules.activity.AnswerActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the start and main screen rest on.
 */
public class RulesTest extends AppTestSupport {

    private final Context context = MyApplication.getAppContext();

    @Test
    public void aRecoveredChanceCountsOnceAfterARoundIsStartedFromTheMainScreen() {
        // With "lt" 310 seconds back, one 300-second interval has passed and 10 seconds of the
        // next have run, so the screen should show 8 + 1 and a timer near 04:50.
        SpUtils.put(context, "sp", 8);
        SpUtils.put(context, "lt", System.currentTimeMillis() - 310_000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("9/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        // 04:50 less the seconds the screen took to start
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_time).startsWith("04:"));
        main.findViewById(R.id.btn_game).performClick();
        next(main, AnswerActivity.class);
        // Pausing and resuming makes the screen read the counter again. The round took one chance
        // from the recovered 9, so 8 shows and is stored; the recovered chance was counted once,
        // not lost or added twice.
        controller.pause().stop().start().resume();
        assertEquals("8/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        assertEquals(8, (int) SpUtils.get(context, "sp", Integer.class, 0));
        // 291 seconds cover the roughly 290 left of the running interval, so exactly one more
        // chance comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(291));
        assertEquals("9/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        assertEquals(9, (int) SpUtils.get(context, "sp", Integer.class, 0));
        // recovery, and addCount, stop at the maximum
        ChanceManager.getInstance().addCount(20);
        assertEquals("12/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertEquals("12/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        assertEquals(12, (int) SpUtils.get(context, "sp", Integer.class, 0));
    }

    @Test
    public void aChanceSpentFromFullRecoversAfterAWholeInterval() {
        // The timestamp lies far in the past, so only the consume call can set when the next
        // interval starts.
        SpUtils.put(context, "lt", System.currentTimeMillis() - 1_000_000);
        final String[] tick = new String[1];
        ChanceManager chances = ChanceManager.getInstance();
        chances.addListener(new ChanceManager.ChanceListener() {
            @Override
            public void onCountChanged(int count) {
            }

            @Override
            public void onCountChangedWithTime(int count, String time) {
            }

            @Override
            public void onTimeTick(String time) {
                tick[0] = time;
            }
        });
        assertTrue(chances.consume());
        // Idling runs the posted tick, and a whole interval still to go reads 05:00.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05:00", tick[0]);
    }

    @Test
    public void preferencesKeepTheirTypes() {
        SpUtils.put(context, "n", 3);
        assertEquals(3, (int) SpUtils.get(context, "n", Integer.class, 0));
        // The same key asked for with a Long default comes back null rather than the default.
        assertNull(SpUtils.get(context, "n", Integer.class, 0L));
        Set<String> names = new HashSet<>(Arrays.asList("a", "b"));
        SpUtils.put(context, "set", names);
        assertEquals(names, SpUtils.get(context, "set", HashSet.class, new HashSet<String>()));
        SpUtils.put(context, "list", new ArrayList<>(names));
        // A list put under "list" reads back as the given default when asked for as a String.
        assertEquals("none", SpUtils.get(context, "list", String.class, "none"));
    }

    @Test
    public void accountsAreMaskedByLength() {
        // lengths that the ranking's eleven-digit accounts don't reach
        assertEquals("abcd**g", MaskUtils.maskPhoneNumber("abcdefg"));
        // Seven characters keep four at the front and one at the end with two stars between;
        // fifteen keep eight and three with four stars.
        assertEquals("abcdefgh****mno", MaskUtils.maskPhoneNumber("abcdefghijklmno"));
        // Twenty-six characters come back cut to twenty.
        assertEquals(20, MaskUtils.maskPhoneNumber("abcdefghijklmnopqrstuvwxyz").length());
        assertEquals("", MaskUtils.maskPhoneNumber(null));
    }
}
