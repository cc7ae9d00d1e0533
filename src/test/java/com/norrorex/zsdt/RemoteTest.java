/*
 * Exercises the screens that talk to the quiz server held in the inherited server field: the
 * update check, the rankings, the feedback form and the score uploads. Replies arrive off the main
 * thread. The tests therefore either poll with idleUntil, or sleep briefly and then idle the main
 * looper so that the delivered callbacks run. Scores are seeded through the same RemoteDataSource
 * call the app uses, and the rows the server records are then read back.
 */
package com.norrorex.zsdt;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.UScore;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;
import com.norrorex.zsdt.modules.activity.FeedbackActivity;
import com.norrorex.zsdt.modules.activity.LotteryActivity;
import com.norrorex.zsdt.modules.activity.MainActivity;
import com.norrorex.zsdt.modules.activity.RankingActivity;
import com.norrorex.zsdt.modules.activity.TestActivity;
import com.norrorex.zsdt.modules.adapter.ScoreAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3, 6, 12 and 18 and the score uploads, against the stand-in quiz server.
 */
public class RemoteTest extends AppTestSupport {

    /**
     * Uploads one score record and blocks until the subscriber completes; any error fails the test
     * through an AssertionError. The positional arguments are account, "official", score, "2",
     * full cards, nickname and "".
     */
    private static void upload(String account, int score, int fullCards, String nickName) throws Exception {
        // A one-element array lets the anonymous subscriber set a flag that the lambda in
        // idleUntil can read.
        final boolean[] done = new boolean[1];
        RemoteDataSource.getInstance().uploadScore(null, new Subscriber<String>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(String result) {
            }
        }, account, "official", "" + score, "2", "" + fullCards, nickName, "");
        idleUntil(() -> done[0]);
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() throws Exception {
        // A newest version of 12 must bring no dialog and 13 must, so the update boundary lies
        // between them. The sleep gives the background check time to answer before the looper is
        // idled.
        server.setNewestVersion(12, "http://127.0.0.1/zsdt-12.apk");
        start(MainActivity.class);
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.setNewestVersion(13, "http://127.0.0.1/zsdt-13.apk");
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the dialog must queue exactly one DownloadManager request for the offered URL
        // and show the downloading toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) main.getSystemService(MainActivity.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("http://127.0.0.1/zsdt-13.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertEquals(main.getString(R.string.dlg_downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingShowsTheStoredScoresAndTheUsersRows() throws Exception {
        MainActivity main = start(MainActivity.class);
        String me = SessionManager.getInstance().getUserId();
        // Five scores give the order 900, 500, 400, 300, 100, so the user's 400 ranks third and
        // account 03 ranks fourth.
        upload("13800000001", 500, 1, "");
        upload("13800000002", 900, 0, "小红");
        upload("13800000003", 300, 3, "L");
        upload("13800000004", 100, 2, "小刚");
        upload(me, 400, 0, "我");

        main.findViewById(R.id.btn_rank).performClick();
        RankingActivity ranking = next(main, RankingActivity.class).setup().get();
        final RecyclerView scores = (RecyclerView) ranking.findViewById(R.id.rv_score);
        idleUntil(() -> scores.getChildCount() >= 4);
        View first = scores.getChildAt(0);
        // The top row shows its nickname, its score followed by 分, a title from rankTitles and the
        // first-place medal.
        assertEquals("小红", text(first, R.id.txt_name));
        assertEquals("900分", text(first, R.id.txt_num));
        assertEquals(AppConstants.rankTitles[3], text(first, R.id.txt_level));
        ImageView medal = (ImageView) first.findViewById(R.id.iv_ranking_grade);
        assertEquals(View.VISIBLE, medal.getVisibility());
        assertEquals(R.drawable.ico_ranking_1, shadowOf(medal.getDrawable()).getCreatedFromResId());
        // A row without a nickname shows the account with its middle digits masked: the first six
        // digits, three asterisks, then the last two.
        assertEquals("138000***01", text(scores.getChildAt(1), R.id.txt_name));
        View fourth = scores.getChildAt(3);
        // Account 03 is expected to show its masked account even though it uploaded the nickname
        // L.
        assertEquals("138000***03", text(fourth, R.id.txt_name));
        assertEquals("4", text(fourth, R.id.iv_ranking_grade_num));
        // The fourth row shows its rank as a number, and the medal image is hidden.
        assertEquals(View.INVISIBLE, fourth.findViewById(R.id.iv_ranking_grade).getVisibility());
        assertEquals("3", text(ranking.getWindow().getDecorView(), R.id.txt_ranking_num_score));
        assertEquals("400分", text(ranking.getWindow().getDecorView(), R.id.txt_num_score));
        assertEquals(AppConstants.rankTitles[2], text(ranking.getWindow().getDecorView(), R.id.txt_score_label));

        // The second list orders by full cards, so account 03 with 3 cards leads.
        RecyclerView cards = (RecyclerView) ranking.findViewById(R.id.rv_max);
        assertEquals("138000***03", text(cards.getChildAt(0), R.id.txt_name));
        assertEquals("3张", text(cards.getChildAt(0), R.id.txt_num));

        android.view.ViewGroup tabs = (android.view.ViewGroup) ranking.findViewById(R.id.tabLayout);
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ranking_bottom_max).getVisibility());
        assertEquals(View.INVISIBLE, ranking.findViewById(R.id.ranking_bottom_score).getVisibility());
        // The user's own line for cards shows rank 5 with 0 cards; account 02 also has 0.
        assertEquals("5", text(ranking.getWindow().getDecorView(), R.id.txt_ranking_num_max));
        assertEquals("0张", text(ranking.getWindow().getDecorView(), R.id.txt_num_max));

        ((android.support.v4.view.ViewPager) ranking.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ranking_bottom_score).getVisibility());
    }

    @Test
    public void rankingShowsNoOtherUsersHeadAndNothingAfterItsScreen() throws Exception {
        RankingActivity ranking = start(RankingActivity.class);

        // a row recycled for one without a head keeps the placeholder
        UScore withHead = new UScore();
        // The first bind starts loading a head image from the server. Rebinding the same holder to
        // a UScore without a head must keep the huba placeholder even after that load finishes,
        // which the hundred 10 ms sleeps allow time for.
        withHead.setHeadUrl(server.getUrl() + "wx/other.png");
        ScoreAdapter adapter = new ScoreAdapter(Arrays.asList(withHead, new UScore()), ranking);
        ScoreAdapter.ViewHolder row = adapter.createItemHolder(new FrameLayout(ranking), 0);
        adapter.bindItem(row, 0);
        adapter.bindItem(row, 1);
        ImageView head = (ImageView) row.itemView.findViewById(R.id.img_ranking_header);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(R.drawable.huba, shadowOf(head.getDrawable()).getCreatedFromResId());

        // a reply that comes after its screen is gone reaches nothing
        ActivityController<RankingActivity> closed;
        // The test relies on holding the server's monitor to keep the ranking reply back until the
        // screen has been destroyed.
        synchronized (server) {
            closed = Robolectric.buildActivity(RankingActivity.class).setup();
            closed.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The "ranking" field stays null, so the late reply was not applied to the destroyed
        // screen.
        assertNull(field(closed.get(), "ranking"));
    }

    @Test
    public void feedbackIsSentOnlyWithContent() throws Exception {
        // Fixing month and day makes the prefix of the feedback text predictable.
        AppConstants.month = 12;
        AppConstants.day = 15;
        final FeedbackActivity feedback = start(FeedbackActivity.class);
        // Sending with no content is refused with a toast.
        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((EditText) feedback.findViewById(R.id.edt_type)).setText("建议");
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("题目再多一些");
        feedback.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> feedback.isFinishing());
        assertEquals("您的反馈已提交", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = server.getFeedbacks().get(0);
        // The stored text is the version, an underscore, month.day, a full-width colon, then the
        // content.
        assertEquals("1.2.1.0_12.15：题目再多一些", stored.get("feedback_desc"));
        assertEquals(SessionManager.getInstance().getUserId(), stored.get("account"));
        // The type is remembered in preferences, and the next form starts filled with it.
        assertEquals("建议", SpUtils.get(feedback, AppConstants.feedbackNameKey, String.class, ""));

        // With the server unavailable, sending shows the failure toast, keeps the screen open and
        // stores no second feedback.
        server.setAvailable(false);
        final FeedbackActivity failing = start(FeedbackActivity.class);
        assertEquals("建议", text(failing.getWindow().getDecorView(), R.id.edt_type));
        ((EditText) failing.findViewById(R.id.edt_content)).setText("再试一次");
        failing.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> "反馈提交失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failing.isFinishing());
        assertEquals(1, server.getFeedbacks().size());
    }

    @Test
    public void mainAndLotteryUploadTheUsersScore() throws Exception {
        final String me = SessionManager.getInstance().getUserId();
        // The user's id, score, full cards and name are set, and the initialised flag is stored,
        // so that starting the main screen uploads this record.
        UserInfo user = SessionManager.getInstance().getUserInfo();
        user.setUsrId(me);
        user.setScore(250);
        user.setMaxCardNum(1);
        user.setUsrName("小明");
        SessionManager.getInstance().setUserInfo(user);
        SpUtils.put(MyApplication.getAppContext(), AppConstants.isUserInitKey, true);

        start(MainActivity.class);
        idleUntil(() -> server.getAccount(me) != null);
        assertEquals("250", server.getAccount(me).get("score"));
        assertEquals("1", server.getAccount(me).get("fullCardNum"));
        assertEquals("小明", server.getAccount(me).get("nickName"));

        // Clearing the recorded accounts makes the next record seen come from the lottery screen.
        server.reset();
        ActivityController<LotteryActivity> lottery = Robolectric.buildActivity(LotteryActivity.class).setup();
        lottery.get().findViewById(R.id.lottery_btn).performClick();
        int tipCards = SessionManager.getInstance().getUserInfo().getTipCardNum();
        // Pausing and stopping the lottery screen is expected to upload the tip card count it just
        // changed.
        lottery.pause().stop();
        idleUntil(() -> server.getAccount(me) != null);
        assertEquals("" + tipCards, server.getAccount(me).get("tipCardNum"));
    }

    @Test
    public void testScreenReachesLoginUpdateAndRanking() throws Exception {
        server.setNewestVersion(2, "http://127.0.0.1/zsdt-2.apk");
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, new Intent()).setup().get();
        // Each of the three buttons sends one request. The test waits for three "onNext=====>" log
        // lines and then checks the nick_name stored for demo_user.
        for (int id : new int[]{R.id.btn, R.id.btn2, R.id.btn3}) {
            screen.findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        idleUntil(() -> ShadowLog.getLogs().stream().filter(log -> log.msg.contains("onNext=====>")).count() == 3);
        assertEquals("name", server.getAccount("demo_user").get("nick_name"));
    }
}
