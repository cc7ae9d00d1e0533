/*
 * Drives the poem list and the static text screens under Robolectric and checks what each shows
 * and where its buttons lead. hasText walks a view tree depth first for a TextView whose whole
 * text matches, and shows applies it to an activity's window with a string resource. The poem test
 * registers media info for the raw track so ShadowMediaPlayer can play it, then reads the
 * activity's private player field to follow its state.
 */
package com.norrorex.zsdt;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.modules.activity.CommitActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;
import com.norrorex.zsdt.modules.activity.PoemActivity;
import com.norrorex.zsdt.modules.activity.RuleActivity;
import com.norrorex.zsdt.modules.activity.SettingActivity;
import com.norrorex.zsdt.modules.activity.WeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7, 10, 13 and 17: the poems and the static screens.
 */
public class ScreensTest extends AppTestSupport {

    private static boolean shows(Activity activity, int stringId) {
        return hasText(activity.getWindow().getDecorView(), activity.getString(stringId));
    }

    private static boolean hasText(View view, String text) {
        // Only whole-text matches count, so a string inside a longer label is not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void poemsAlternateSidesAndMusicFollowsTheSetting() throws Exception {
        // Without media info registered for this data source, ShadowMediaPlayer cannot play it. A
        // 60 000 ms duration with no preparation delay lets the player reach STARTED during setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.norrorex.zsdt/" + R.raw.shesay),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<PoemActivity> controller = Robolectric.buildActivity(PoemActivity.class).setup();
        PoemActivity poems = controller.get();
        RecyclerView list = poems.findViewById(R.id.rv_poem);
        // The six items are one header at position 0 and five poems, so poem i sits at adapter
        // position i + 1.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertTrue(hasText(list.getChildAt(0), poems.getString(R.string.act_poem_header)));
        int[] backgrounds = {R.drawable.bg_poem_1, R.drawable.bg_poem_2, R.drawable.bg_poem_3,
                R.drawable.bg_poem_4, R.drawable.bg_poem_1};
        int[] titles = {R.string.act_poem_t_1, R.string.act_poem_t_2, R.string.act_poem_t_3,
                R.string.act_poem_t_4, R.string.act_poem_t_5};
        for (int i = 0; i < 5; i++) {
            // Creating and binding each holder by hand checks every poem row, however many rows
            // the list has laid out.
            RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(i + 1));
            list.getAdapter().onBindViewHolder(holder, i + 1);
            View row = holder.itemView;
            // Even poems show the left card and odd ones the right card. The other card stays
            // INVISIBLE, so it keeps its space. The fifth poem's background wraps back to
            // bg_poem_1.
            boolean left = i % 2 == 0;
            View shown = row.findViewById(left ? R.id.poem_one : R.id.poem_two);
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(View.INVISIBLE, row.findViewById(left ? R.id.poem_two : R.id.poem_one).getVisibility());
            assertEquals(backgrounds[i], shadowOf(shown.getBackground()).getCreatedFromResId());
            assertEquals(poems.getString(titles[i]), text(row, left ? R.id.txt_title : R.id.txt_title_right));
        }
        MediaPlayer player = field(poems, "player");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        controller.pause().stop();
        // END after pause and stop means the player was released, not merely paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        SpUtils.put(MyApplication.getAppContext(), AppConstants.contrMusicKey, false);
        // With the music preference off, a new poem screen never creates a player.
        assertNull(field(start(PoemActivity.class), "player"));
    }

    @Test
    public void rulesAboutAndCommitShowTheirTextsAndClose() {
        RuleActivity rules = start(RuleActivity.class);
        assertTrue(shows(rules, R.string.act_rule_content));
        rules.findViewById(R.id.view_title_back).performClick();
        assertTrue(rules.isFinishing());

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_rulls).performClick();
        // The rules button is only checked through the intent it starts; RuleActivity is not
        // launched here.
        assertEquals(RuleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.item_support).performClick();
        // The controller returned by next is set up before reading, so the about screen's views
        // exist.
        WeActivity about = next(settings, WeActivity.class).setup().get();
        assertTrue(shows(about, R.string.act_we_content));

        CommitActivity commit = start(CommitActivity.class);
        assertTrue(shows(commit, R.string.act_commit_content));
        commit.findViewById(R.id.view_title_back).performClick();
        assertTrue(commit.isFinishing());
    }
}
