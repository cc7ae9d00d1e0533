/*
 * Drives the startup path end to end: it waits for the launcher screen to finish, then builds the
 * main screen from the intent the launcher started and prints each labelled field.
 */
package com.norrorex.zsdt;

import android.app.Activity;
import android.widget.TextView;

import com.norrorex.zsdt.modules.activity.LoadingActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command: runs the app from its launcher screen in Robolectric, with the
 * phone-state permission granted as a user would, and prints what the main screen shows.
 */
public class AppMain extends AppTestSupport {

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static void show(Activity activity, String label, int id) {
        System.out.println(label + ": " + ((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void run() throws Exception {
        final LoadingActivity loading = start(LoadingActivity.class);
        show(loading, "启动页", R.id.textView);
        // LoadingActivity finishes itself once its startup work is done, which ends the wait.
        idleUntil(() -> loading.isFinishing());
        // next fails the test unless MainActivity was the screen started; setup then runs it
        // through to resumed.
        MainActivity main = next(loading, MainActivity.class).setup().get();
        show(main, "称号", R.id.tv_levelname);
        show(main, "等级", R.id.tv_level);
        show(main, "经验", R.id.tv_experience);
        show(main, "提示卡", R.id.tv_num_card_answer);
        show(main, "满分卡", R.id.tv_num_card_allright);
        show(main, "精力", R.id.tv_vigor);
        show(main, "每日一句", R.id.tv_main_hello);
    }
}
