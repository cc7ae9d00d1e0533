/*
 * Follows the start screen into the main screen and checks the main screen's first-run data and
 * the exit. LoadingActivity is started with preferences, session and time zone prepared
 * beforehand. The looper is then idled until it finishes and hands over to MainActivity. Several
 * asserts compare shown text with AppConstants arrays and string resources, so they follow those
 * values rather than fixed text.
 */
package com.norrorex.zsdt;

import android.view.KeyEvent;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.SessionManager;
import com.norrorex.zsdt.modules.activity.LoadingActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1, 2 and 4: the start screen, the main screen and leaving it.
 */
public class StartTest extends AppTestSupport {

    @Test
    public void loadingTakesKeysCleansOldDatabasesAndOpensMain() throws Exception {
        // With the key cleared, loading must produce a new one, and both it and the IV must be 16
        // characters long.
        SessionManager.getInstance().setSecretKey(null);
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userNameKey, "小明");
        // An empty file at this database path must be gone once loading has run.
        File old = MyApplication.getAppContext().getDatabasePath("future_4.db");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());

        final LoadingActivity loading = start(LoadingActivity.class);
        assertTrue(text(loading.getWindow().getDecorView(), R.id.textView).endsWith("好，小明"));
        assertEquals(16, SessionManager.getInstance().getSecretKey().length());
        assertEquals(16, SessionManager.getInstance().getIv().length());
        long started = System.currentTimeMillis();
        idleUntil(() -> loading.isFinishing());
        // The hand-over takes at least 1400 ms, measured from after setup.
        assertTrue(System.currentTimeMillis() - started >= 1400);
        assertFalse(old.exists());
        next(loading, MainActivity.class);
    }

    @Test
    public void greetingFollowsTheHourBandAndDefaultName() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        final List<LoadingActivity> started = new ArrayList<>();
        try {
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            String[][] bands = {{"4", "凌晨好，"}, {"5", "早上好，"}, {"13", "中午好，"}, {"14", "下午好，"},
                    {"18", "傍晚好，"}, {"19", "晚上好，"}};
            for (String[] band : bands) {
                // The offset makes local time equal the band's starting hour. For example, with
                // UTC hour 20 and band 4, -16 wraps to +8, so GMT+8 reads 04. Wrapping into
                // -11..+12 keeps the GMT id in range.
                int offset = Integer.parseInt(band[0]) - utcHour;
                offset = offset > 12 ? offset - 24 : offset < -11 ? offset + 24 : offset;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
                started.add(start(LoadingActivity.class));
                assertEquals(band[1] + "头脑达人", text(started.get(started.size() - 1).getWindow().getDecorView(), R.id.textView));
            }
        } finally {
            // Restoring the zone in finally keeps later tests on the saved default even when an
            // assert fails.
            TimeZone.setDefault(saved);
        }
        // each start hands over to the main screen before the next test
        idleUntil(() -> started.stream().allMatch(LoadingActivity::isFinishing));
    }

    @Test
    public void firstRunCreatesTheDefaultUserAndShowsIt() {
        AppConstants.day = 15;
        MainActivity main = start(MainActivity.class);
        UserInfo user = SessionManager.getInstance().getUserInfo();
        // A first run builds a level 1 user with 2 tip cards and sets the init flag. The screen
        // shows the first rank title, the first level code, the first score target with 0
        // experience, and 12/12 chances.
        assertEquals(1, user.getLevel());
        assertEquals(2, user.getTipCardNum());
        assertTrue(SpUtils.get(main, AppConstants.isUserInitKey, Boolean.class, false));
        assertEquals(AppConstants.rankTitles[0], text(main.getWindow().getDecorView(), R.id.tv_levelname));
        assertEquals(AppConstants.levelCodes[0], text(main.getWindow().getDecorView(), R.id.tv_level));
        assertEquals("0/" + AppConstants.rankScores[0], text(main.getWindow().getDecorView(), R.id.tv_experience));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_num_card_answer));
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.tv_num_card_allright));
        assertEquals("12/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        String quote = text(main.getWindow().getDecorView(), R.id.tv_main_hello);
        // The quote must be one of tv_hello_array; it is then compared with the second start's
        // quote.
        assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.tv_hello_array)).contains(quote));

        // the same quote all day, and the stored user on the next start
        SessionManager.getInstance().saveUserInfo(null);
        MainActivity again = start(MainActivity.class);
        assertEquals(quote, text(again.getWindow().getDecorView(), R.id.tv_main_hello));
        assertEquals("2", text(again.getWindow().getDecorView(), R.id.tv_num_card_answer));
    }

    @Test
    public void backTwiceWithinASecondExits() {
        MainActivity main = start(MainActivity.class);
        // The first back press only shows the exit toast. The second comes with no clock advance
        // in between, so it falls within a second and finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.dlg_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
