/*
 * Exercises the knowledge screens through Robolectric: the hub's pager and tabs, the question
 * screen that resumes from a stored position and collects questions, and the stack of collected
 * cards. Each test first seeds state through SpUtils or QuestionManager and then builds the
 * activity. It then advances the main looper so that posted work runs before the assertions. View
 * text, reflection and activity start-up go through the helpers inherited from AppTestSupport.
 */
package com.norrorex.zsdt;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.modules.activity.KnowledgeActivity;
import com.norrorex.zsdt.modules.activity.KnowledgeCollectActivity;
import com.norrorex.zsdt.modules.activity.KnowledgeQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 14, 15 and 16: the knowledge hub, its topic questions and the collection.
 */
public class KnowledgeTest extends AppTestSupport {

    /**
     * The application context shares its preferences with the activities, so values written here
     * are the ones the screens read.
     */
    private final Context context = MyApplication.getAppContext();
    /**
     * The paused main looper only runs queued messages when idle or idleFor is called, which lets
     * the tests step through delayed UI work.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void hubShowsEachArticleAndFollowsTheTab() {
        ActivityController<KnowledgeActivity> controller = Robolectric.buildActivity(KnowledgeActivity.class).setup();
        KnowledgeActivity hub = controller.get();
        // Half a second of looper time lets the pager attach its fragments, so each page's view
        // exists before it is read below.
        looper.idleFor(Duration.ofMillis(500));
        ViewPager pager = hub.findViewById(R.id.viewPager);
        String[] titles = {"生活小常识", "国学常识", "音乐漫谈"};
        for (int page = 0; page < 3; page++) {
            // Each page's fragment view is expected to open its text with the topic title, in the
            // same order as the tabs.
            View view = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            assertTrue(text(view, R.id.tv_knowledge).startsWith(titles[page]));
        }

        ViewGroup tabs = hub.findViewById(R.id.ocean_tabLayout);
        // A tab click has to move the pager. Only the selected tab turns white, the others stay
        // c_B8BBC5, and only the matching bottom indicator is visible.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(hub.getResources().getColor(R.color.white), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(hub.getResources().getColor(R.color.c_B8BBC5), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ocean_bottom_music).getVisibility());
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.ocean_bottom_life).getVisibility());

        // This checks the reverse direction: moving the pager must select the tab and show its
        // indicator.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ocean_bottom_sinology).getVisibility());
        // The collect icon is hidden while topic 2 has no collected question.
        assertEquals(View.GONE, hub.findViewById(R.id.iv_ocean_sinology_collect).getVisibility());

        hub.findViewById(R.id.txt_ocean_sinology).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(KnowledgeQuestionActivity.class.getName(), opened.getComponent().getClassName());
        // The key that prefixes the per-topic position preference also carries the topic number as
        // the intent extra, here 2 for this entry.
        assertEquals(2, opened.getIntExtra(AppConstants.knowledgeLastNumKeyPrefix, 0));
        // After a question is collected in topic 2, a pause and resume must be enough for the hub
        // to show the collect icon again.
        QuestionManager.getInstance().addCollectedId(2, 4, context);
        controller.pause().resume();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_ocean_sinology_collect).getVisibility());
    }

    @Test
    public void questionsResumeMarkAnswersAndCollect() {
        // Storing position 2 for topic 1 makes the screen open on the third question, shown as
        // 3/15 (zero-based index 2 plus one).
        SpUtils.put(context, AppConstants.knowledgeLastNumKeyPrefix + 1, 2);
        Intent intent = new Intent(context, KnowledgeQuestionActivity.class)
                .putExtra(AppConstants.knowledgeLastNumKeyPrefix, 1);
        KnowledgeQuestionActivity screen = Robolectric.buildActivity(KnowledgeQuestionActivity.class, intent).setup().get();
        List<QuestionInfo> questions = QuestionManager.getInstance().getGradeQuestions(1);
        assertEquals(15, questions.size());
        assertEquals(22, questions.get(0).GRADE);
        View root = screen.getWindow().getDecorView();
        assertEquals("3/15", text(root, R.id.tv_knowledge_question_type));
        QuestionInfo third = questions.get(2);
        assertEquals(third.QNAME, text(root, R.id.tv_knowledge_question_question));

        // Pressing next before answering gives a toast and leaves the counter at 3/15.
        screen.findViewById(R.id.img_knowledge_next).performClick();
        assertEquals("请您先进行答题。", ShadowToast.getTextOfLatestToast());
        assertEquals("3/15", text(root, R.id.tv_knowledge_question_type));

        int[] options = {R.id.tv_knowledge_question_option1, R.id.tv_knowledge_question_option2,
                R.id.tv_knowledge_question_option3, R.id.tv_knowledge_question_option4};
        int[] marks = {R.id.img_knowledge_first_right, R.id.img_knowledge_second_right,
                R.id.img_knowledge_third_right, R.id.img_knowledge_four_right};
        // Chooses a wrong option: the second option when the first is right, otherwise the first.
        // For example, RIGHT 3 gives wrong = 0.
        int wrong = third.RIGHT == 1 ? 1 : 0;
        // Pending messages are drained before each tap, so work posted by earlier steps has run
        // before the click.
        looper.idle();
        screen.findViewById(options[wrong]).performClick();
        // The chosen wrong option gets the wrong background, and the mark beside the right option
        // (index RIGHT - 1) appears.
        assertEquals(R.drawable.img_fight_item_wrong,
                shadowOf(screen.findViewById(options[wrong]).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, screen.findViewById(marks[third.RIGHT - 1]).getVisibility());
        // Answering the third question stores 3 as both the last and the highest position for
        // topic 1, one past index 2.
        assertEquals(3, (int) SpUtils.get(context, AppConstants.knowledgeLastNumKeyPrefix + 1, Integer.class, 0));
        assertEquals(3, (int) SpUtils.get(context, AppConstants.knowledgeMaxNumKeyPrefix + 1, Integer.class, 0));

        // collect, move away and back, cancel
        looper.idle();
        screen.findViewById(R.id.img_knowledge_collect).performClick();
        // Collected ids are one-based positions, so the third question is stored as 3 and the
        // button label changes.
        assertEquals("已收藏", text(root, R.id.img_knowledge_collect));
        assertEquals(Arrays.asList(3), QuestionManager.getInstance().getCollectedIds(1, context));
        looper.idle();
        screen.findViewById(R.id.img_knowledge_next).performClick();
        // Moving on shows 4/15 and hides the answer mark left from the third question.
        assertEquals("4/15", text(root, R.id.tv_knowledge_question_type));
        assertEquals(View.INVISIBLE, screen.findViewById(marks[third.RIGHT - 1]).getVisibility());
        looper.idle();
        screen.findViewById(R.id.img_knowledge_pre).performClick();
        // Coming back to a collected question offers the cancel label instead of the collect
        // label.
        assertEquals("取消收藏", text(root, R.id.img_knowledge_collect));
        looper.idle();
        screen.findViewById(R.id.img_knowledge_collect).performClick();
        assertEquals("已取消", text(root, R.id.img_knowledge_collect));
        // Cancelling the only collected question leaves topic 1's stored value empty.
        assertEquals("", QuestionManager.getInstance().getStoredValue(1, context));

        // the thirteenth is refused
        SpUtils.put(context, AppConstants.collectLifeKey, "4;5;6;7;8;9;10;11;12;13;14;15");
        looper.idle();
        screen.findViewById(R.id.img_knowledge_pre).performClick();
        looper.idle();
        screen.findViewById(R.id.img_knowledge_collect).performClick();
        assertEquals("收藏失败，已达最大值。", ShadowToast.getTextOfLatestToast());
        assertEquals(12, QuestionManager.getInstance().getCollectedIds(1, context).size());
    }

    @Test
    public void collectionShowsExactlyTheCollectedQuestionsAndSwipesToTheBack() {
        // Ids 1 and 15 in topic 3's key stand for the first and the last of its 15 questions.
        SpUtils.put(context, AppConstants.collectMusicKey, "1;15");
        Intent intent = new Intent(context, KnowledgeCollectActivity.class)
                .putExtra(AppConstants.knowledgeLastNumKeyPrefix, 3);
        KnowledgeCollectActivity collection = Robolectric.buildActivity(KnowledgeCollectActivity.class, intent).setup().get();
        looper.idle();
        List<QuestionInfo> questions = QuestionManager.getInstance().getGradeQuestions(3);
        RecyclerView cards = collection.findViewById(R.id.rv);
        // Only the two collected questions are laid out as cards, in stored order.
        assertEquals(2, cards.getChildCount());
        QuestionInfo[] collected = {questions.get(0), questions.get(14)};
        for (int i = 0; i < 2; i++) {
            View card = cards.getChildAt(i);
            assertEquals(collected[i].QNAME, text(card, R.id.tvTitle));
            assertEquals(rightAnswer(collected[i]), text(card, R.id.tvName));
            // Each card shows its one-based position over the total, with a space before the
            // slash.
            assertEquals((i + 1) + " /2", text(card, R.id.tvPrecent));
        }

        // a finger swiping the front card puts it at the back
        View front = cards.getChildAt(1);
        // The gesture starts at the centre of the top card.
        float x = front.getLeft() + front.getWidth() / 2f, y = front.getTop() + front.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // One DOWN event, ten MOVE events 60 px and 10 ms apart, then UP at +600 px make a fast
        // horizontal fling to the right.
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + step * 60, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + 600, y, 0));
        // A second of looper time lets the swipe animation end and the list reorder.
        looper.idleFor(Duration.ofSeconds(1));
        // After the swipe the two cards have swapped places.
        assertEquals(collected[1].QNAME, text(cards.getChildAt(0), R.id.tvTitle));
        assertEquals(collected[0].QNAME, text(cards.getChildAt(1), R.id.tvTitle));
    }
}
