/*
 * Plays quiz rounds on AnswerActivity under the paused main looper. seconds() moves the clock, so
 * the per-question countdown, the wait between pages and the result animations run only when the
 * test asks. Private round state such as currentQuestion, questions, nextIndex and wrongItems is
 * read by reflection. Vigor lives in the "sp" and "lt" preferences and is spent on each start.
 * Other tests call the score formula, the level thresholds, the question loader and the card
 * rewards directly.
 */
package com.norrorex.zsdt;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.norrorex.zsdt.comm.util.CryptoUtils;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.widget.ViewFightResult;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AnswerInfo;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.data.source.SessionManager;
import com.norrorex.zsdt.modules.activity.AnswerActivity;
import com.norrorex.zsdt.modules.activity.LoadingActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;
import com.norrorex.zsdt.modules.activity.SettingActivity;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: a quiz round from the main screen to the result page, and the rules it rests on.
 */
public class RoundTest extends AppTestSupport {

    /**
     * Option ids in display order, so index RIGHT - 1 is the correct one.
     */
    private static final int[] OPTIONS = {R.id.tv_fight_second_option1, R.id.tv_fight_second_option2,
            R.id.tv_fight_second_option3, R.id.tv_fight_second_option4};

    private final Context context = MyApplication.getAppContext();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Advances the paused looper's clock, running every message due within that time.
     */
    private void seconds(int seconds) {
        looper.idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Answers the shown question right after one second, then waits for the next answer page.
     */
    private QuestionInfo answerRight(AnswerActivity round) throws Exception {
        QuestionInfo question = field(round, "currentQuestion");
        View page = round.findViewById(R.id.view_fight_first_answer);
        assertEquals(question.QNAME, text(page, R.id.tv_fight_second_question));
        // The third and fourth options are hidden when their answer text is empty, so two-answer
        // questions show only two choices.
        for (int i = 2; i < 4; i++) {
            String answer = i == 2 ? question.ANSWER3 : question.ANSWER4;
            assertEquals(answer.isEmpty() ? View.INVISIBLE : View.VISIBLE, page.findViewById(OPTIONS[i]).getVisibility());
        }
        View option = round.findViewById(OPTIONS[question.RIGHT - 1]);
        option.performClick();
        assertEquals(R.drawable.img_fight_item_right, shadowOf(option.getBackground()).getCreatedFromResId());
        seconds(3);
        return question;
    }

    private AnswerActivity startRound(MainActivity main) {
        // Starting a round spends one vigor; from 12 this shows 11/12 on the main screen.
        main.findViewById(R.id.btn_game).performClick();
        AnswerActivity round = next(main, AnswerActivity.class).setup().get();
        // Two seconds let the round's opening steps run before the first answer.
        seconds(2);
        return round;
    }

    @Test
    public void aWholeRoundIsScoredSavedAndReviewed() throws Exception {
        SessionManager.getInstance().setSecretKey(null);
        final LoadingActivity loading = start(LoadingActivity.class);
        idleUntil(() -> loading.isFinishing());
        MainActivity main = next(loading, MainActivity.class).setup().get();
        // The round reads the in-memory user, so a score of 50 and 8 tip cards here are its
        // starting values.
        UserInfo user = SessionManager.getInstance().getUserInfo();
        user.setScore(50);
        user.setTipCardNum(8);

        AnswerActivity round = startRound(main);
        assertEquals("11/12", text(main.getWindow().getDecorView(), R.id.tv_vigor));
        View introduce = round.findViewById(R.id.view_fight_first_introduce);
        assertEquals("0", text(introduce, R.id.tv_fight_first_score));
        List<QuestionInfo> played = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            played.add(answerRight(round));
            // After the first answer the intro shows the second-question label with no double
            // icon. After the eleventh it shows the last-question label with the double icon.
            if (i == 0 || i == 10) {
                assertEquals(i == 0 ? "第二题" : "最后一题", text(introduce, R.id.tv_fight_first_pos));
                assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, introduce.findViewById(R.id.img_fight_first_double).getVisibility());
                assertEquals(AppTestSupport.<QuestionInfo>field(round, "currentQuestion").TYPE, text(introduce, R.id.tv_fight_first_type));
            }
        }
        // music is on by default, so every round plays its sounds
        assertTrue(shadowOf(AppTestSupport.<SoundPool>field(round, "soundPool")).wasResourcePlayed(R.raw.answer_right));
        // the score counts up, then the level-up banner shows for 2.5 s
        View result = round.findViewById(R.id.view_fight_first_result);
        View banner = result.findViewById(R.id.tv_fight_upgrade);
        // Polls for up to 5 s in 100 ms steps while the score counts up, until the banner appears.
        for (int i = 0; i < 50 && banner.getVisibility() != View.VISIBLE; i++) {
            looper.idleFor(Duration.ofMillis(100));
        }
        assertEquals(AppConstants.rankTitles[1], text(result, R.id.tv_fight_upgrade));
        seconds(3);
        assertEquals(View.GONE, banner.getVisibility());

        // seven for the first, eight with the streak, the last doubled
        int score = 7 + 10 * 8 + 16;
        ViewFlipper flipper = round.findViewById(R.id.fight_flipper);
        assertEquals(2, flipper.getDisplayedChild());
        assertEquals("+" + score + "分", text(result, R.id.tv_fight_third_score));
        UserInfo saved = QuestionManager.getInstance().getStoredUserInfo();
        assertEquals(50 + score, saved.getScore());
        assertEquals(2, saved.getLevel());
        assertEquals(1, saved.getMaxCardNum());
        assertEquals(8, saved.getTipCardNum());
        assertEquals("获得满分卡：1张", text(result.findViewById(R.id.tv_fight_card_manfen), R.id.view_card_text));
        assertEquals(AppConstants.levelCodes[1], text(result, R.id.tv_fight_third_level));
        assertEquals((50 + score) + "/" + AppConstants.rankScores[1], text(result, R.id.tv_fight_third_experience));
        idleUntil(() -> server.getAccount(SessionManager.getInstance().getUserId()) != null);
        assertEquals("" + (50 + score), server.getAccount(SessionManager.getInstance().getUserId()).get("score"));

        // the review: each answer for one query card
        SpUtils.put(context, AppConstants.answerCardKey, 1);
        result.findViewById(R.id.tv_fight_back).performClick();
        looper.idle();
        Dialog review = ShadowDialog.getLatestDialog();
        ListView list = findList(review.getWindow().getDecorView());
        assertEquals(12, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        first.findViewById(R.id.btn_see).performClick();
        assertEquals(rightAnswer(played.get(0)), text(first, R.id.tv_answer_result_right));
        assertEquals(0, (int) SpUtils.get(context, AppConstants.answerCardKey, Integer.class, 10));
        View second = list.getAdapter().getView(1, null, list);
        second.findViewById(R.id.btn_see).performClick();
        assertEquals("", text(second, R.id.tv_answer_result_right));
        assertEquals(round.getString(R.string.tv_fight_look_card_null), ShadowToast.getTextOfLatestToast());
        review.dismiss();

        // continue: a fresh round for one vigor, or Settings when none is left
        // a start within 600 ms (wall clock) of the last one is dropped
        Thread.sleep(600);
        // Continuing spends a vigor (11 to 10 in "sp"), returns to the first page and loads twelve
        // questions that share no id with the round just played.
        result.findViewById(R.id.tv_fight_continue).performClick();
        looper.idle();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(10, (int) SpUtils.get(context, "sp", Integer.class, 0));
        List<QuestionInfo> next = field(round, "questions");
        for (QuestionInfo question : next) {
            for (QuestionInfo old : played) {
                assertNotEquals(old.ID, question.ID);
            }
        }
        // With no vigor, clearing the ChanceManager singleton makes it read the preferences again.
        // Continuing then gives the toast and opens Settings.
        SpUtils.put(context, "sp", 0);
        SpUtils.put(context, "lt", System.currentTimeMillis());
        setField(com.norrorex.zsdt.comm.util.ChanceManager.class, null, "instance", null);
        result.findViewById(R.id.tv_fight_continue).performClick();
        assertEquals("精力不足,前往获取精力", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(), shadowOf(round).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutVigorTheFightDialogLeadsToSettings() {
        // With no vigor before the main screen starts, the game button shows a dialog whose first
        // button closes it and opens Settings.
        SpUtils.put(context, "sp", 0);
        SpUtils.put(context, "lt", System.currentTimeMillis());
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_game).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimeoutPausesTheRoundUntilContinueOrBack() throws Exception {
        AnswerActivity round = startRound(start(MainActivity.class));
        QuestionInfo first = field(round, "currentQuestion");
        // After 5 s the ring reads 50, and six more seconds time the question out. The pause
        // dialog shows and the current question has already moved on.
        seconds(5);
        assertEquals(50, (int) AppTestSupport.<Integer>field(round.findViewById(R.id.progress_fight_second_time), "progress"));
        seconds(6);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertNotEquals(first, field(round, "currentQuestion"));
        // the question that timed out takes no answer
        String score = text(round.findViewById(R.id.view_fight_first_introduce), R.id.tv_fight_first_score);
        // Tapping the right option of the timed-out question leaves the score as it was.
        tap(round.findViewById(OPTIONS[first.RIGHT - 1]));
        assertEquals(score, text(round.findViewById(R.id.view_fight_first_introduce), R.id.tv_fight_first_score));
        // The dialog's first button resumes, and after 3 s the answer page is shown with nextIndex
        // at 2.
        pause.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        seconds(3);
        ViewFlipper flipper = round.findViewById(R.id.fight_flipper);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(2, (int) AppTestSupport.<Integer>field(round, "nextIndex"));

        // A second timeout shows the dialog again; its second button ends the round.
        seconds(11);
        ShadowDialog.getLatestDialog().findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        assertTrue(round.isFinishing());
    }

    @Test
    public void aRoundLeftMidQuestionGoesOnWhenTheScreenReturns() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_game).performClick();
        ActivityController<AnswerActivity> controller = next(main, AnswerActivity.class).setup();
        seconds(5);
        View ring = controller.get().findViewById(R.id.progress_fight_second_time);
        int progress = field(ring, "progress");
        // While stopped, the ring does not move through 20 s. After restart it advances again and
        // in time shows the timeout dialog.
        controller.pause().stop();
        seconds(20);
        assertEquals(progress, (int) AppTestSupport.<Integer>field(ring, "progress"));
        controller.restart().resume();
        seconds(2);
        assertTrue(AppTestSupport.<Integer>field(ring, "progress") > progress);
        seconds(10);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tipCardsHideTwoWrongOptionsWhileTheyLast() throws Exception {
        MainActivity main = start(MainActivity.class);
        SessionManager.getInstance().getUserInfo().setTipCardNum(2);
        AnswerActivity round = startRound(main);
        View page = round.findViewById(R.id.view_fight_first_answer);
        View tip = page.findViewById(R.id.tv_fight_second_tipcard);
        assertEquals(round.getString(R.string.tv_fight_tipcard) + "x2", text(page, R.id.tv_fight_second_tipcard));
        QuestionInfo question = field(round, "currentQuestion");
        // One card hides exactly two options and never the right one.
        tap(tip);
        assertEquals(round.getString(R.string.tv_fight_tipcard) + "x1", text(page, R.id.tv_fight_second_tipcard));
        int hidden = 0;
        for (int i = 0; i < 4; i++) {
            if (page.findViewById(OPTIONS[i]).getVisibility() == View.INVISIBLE) {
                hidden++;
                assertNotEquals(question.RIGHT, i + 1);
            }
        }
        assertEquals(2, hidden);
        // one card a question
        tap(tip);
        assertEquals(round.getString(R.string.tv_fight_tipcard) + "x1", text(page, R.id.tv_fight_second_tipcard));

        // a wrong answer is marked red and counted
        View wrong = page.findViewById(OPTIONS[question.RIGHT == 1 ? 2 : 0]);
        wrong.setVisibility(View.VISIBLE);
        wrong.performClick();
        assertEquals(R.drawable.img_fight_item_wrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
        ArrayList<Integer> wrongItems = field(round, "wrongItems");
        // Wrong answers are recorded by question position, so the first question is recorded as 0.
        assertEquals(0, (int) wrongItems.get(0));

        // the next question takes the last card, the one after finds none
        for (int i = 0; i < 2; i++) {
            seconds(3);
            tap(tip);
            round.findViewById(OPTIONS[AppTestSupport.<QuestionInfo>field(round, "currentQuestion").RIGHT - 1]).performClick();
        }
        assertEquals(round.getString(R.string.tv_fight_tipcard) + "x0", text(page, R.id.tv_fight_second_tipcard));
        assertEquals(round.getString(R.string.tv_fight_no_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slowerAndWrongAnswersScoreLess() throws Exception {
        AnswerActivity round = start(AnswerActivity.class);
        // The private scorer is called by reflection with an int, two booleans and an int.
        // Whenever the first boolean is false the result is 0.
        Method score = AnswerActivity.class.getDeclaredMethod("calculateScore", int.class, boolean.class, boolean.class, int.class);
        score.setAccessible(true);
        // the tiers a round answered within a second doesn't reach
        assertEquals(6, score.invoke(round, 7, true, false, 1));
        assertEquals(7, score.invoke(round, 8, true, true, 5));
        assertEquals(5, score.invoke(round, 10, true, false, 5));
        assertEquals(4, score.invoke(round, 11, true, false, 5));
        assertEquals(0, score.invoke(round, 2, false, true, 5));
    }

    @Test
    public void levelQuestionsAreDecryptedResumedAndNotRepeated() throws Exception {
        QuestionManager questions = QuestionManager.getInstance();
        // Each call returns 12 questions from level 2 and moves nowLevelPosKey on by 12. The rows
        // read back from DBFlow are still encrypted, and the returned ones are decrypted with
        // SessionManager's key and iv.
        questions.loadLevelData(2);
        ArrayList<QuestionInfo> first = questions.getLevelQuestions(2, context);
        assertEquals("2_12", SpUtils.get(context, AppConstants.nowLevelPosKey, String.class, ""));
        List<QuestionInfo> stored = SQLite.select().from(QuestionInfo.class).queryList();
        QuestionInfo raw = null;
        for (QuestionInfo row : stored) {
            if (row.ID == first.get(0).ID) {
                raw = row;
            }
        }
        assertNotEquals(raw.QNAME, first.get(0).QNAME);
        assertEquals(CryptoUtils.decrypt(raw.QNAME, SessionManager.getInstance().getSecretKey(),
                SessionManager.getInstance().getIv()), first.get(0).QNAME);
        assertEquals(2, first.get(0).GRADE);

        ArrayList<QuestionInfo> second = questions.getLevelQuestions(2, context);
        assertEquals("2_24", SpUtils.get(context, AppConstants.nowLevelPosKey, String.class, ""));
        // Ids are consecutive, so the second batch starts at the id right after the first batch's
        // last.
        assertEquals(first.get(11).ID + 1, second.get(0).ID);
        ArrayList<QuestionInfo> third = questions.getLevelQuestions(2, context);
        HashSet<Long> ids = new HashSet<>();
        for (QuestionInfo question : third) {
            ids.add(question.ID);
            for (QuestionInfo old : second) {
                assertNotEquals(old.ID, question.ID);
            }
        }
        assertEquals(12, ids.size());
    }

    @Test
    public void queryCardsAreRewardedByScore() throws Exception {
        AnswerActivity round = start(AnswerActivity.class);
        // Pairs of score and query cards earned (20 gives 3, 40 gives 2, 60 gives 1, 80 gives
        // none), each counted from a stored 10.
        int[][] rewards = {{20, 3}, {40, 2}, {60, 1}, {80, 0}};
        for (int[] reward : rewards) {
            SpUtils.put(context, AppConstants.answerCardKey, 10);
            ViewFightResult result = new ViewFightResult(round, null);
            AnswerInfo answerInfo = new AnswerInfo();
            answerInfo.setNowScore(reward[0]);
            answerInfo.setNowLevel(1);
            result.setResult(SessionManager.getInstance().getUserInfo(), answerInfo, null);
            seconds(5);
            assertEquals(10 + reward[1], (int) SpUtils.get(context, AppConstants.answerCardKey, Integer.class, 0));
            assertEquals("获得查询卡：" + reward[1] + "张", text(result.findViewById(R.id.tv_fight_card_answer), R.id.view_card_text));
        }
    }

    @Test
    public void levelsFollowTheScoreThresholds() {
        // Level 2 starts at 100 and level 12 at 6600, and higher scores stay at 12.
        assertEquals(1, DateUtils.getLevel(0));
        assertEquals(1, DateUtils.getLevel(99));
        assertEquals(2, DateUtils.getLevel(100));
        assertEquals(11, DateUtils.getLevel(6599));
        assertEquals(12, DateUtils.getLevel(6600));
        assertEquals(12, DateUtils.getLevel(100000));
    }

    @Test
    public void aLevelPastTheDataStillPlays() throws Exception {
        // A level beyond the loaded data shows a toast but still gives a full round of 12.
        SessionManager.getInstance().getUserInfo().setLevel(11);
        AnswerActivity round = start(AnswerActivity.class);
        assertEquals(round.getString(R.string.tv_fight_over_level), ShadowToast.getTextOfLatestToast());
        List<QuestionInfo> questions = field(round, "questions");
        assertEquals(12, questions.size());
    }

    @Test
    public void aLevelWithoutQuestionsStartsNoRound() throws Exception {
        MainActivity main = start(MainActivity.class);
        String file = FlowManager.getModelAdapter(QuestionInfo.class).getDatabaseDefinition().getDatabaseFileName();
        // The select makes DBFlow open its database before the grade 1 rows are deleted straight
        // through SQLiteDatabase.
        SQLite.select().from(QuestionInfo.class).queryList();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(file).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("QuestionInfo", "GRADE = ?", new String[]{"1"});
        db.close();
        AnswerActivity round = startRound(main);
        // With no questions for the level, the round shows the no-data toast and stays on the
        // first page.
        assertEquals(round.getString(R.string.tv_fight_data_null), ShadowToast.getTextOfLatestToast());
        seconds(5);
        assertEquals(0, ((ViewFlipper) round.findViewById(R.id.fight_flipper)).getDisplayedChild());
    }

    /**
     * Depth-first search for the first ListView under a view. Returns null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
