/*
 * Before each test the server is reset, static singletons are cleared by reflection, and the
 * session is reattached and emptied. Subclasses drive screens with start, next, tap and idleUntil,
 * read views with text and private fields with field, and get a question's correct option from
 * rightAnswer.
 */
package com.norrorex.zsdt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norrorex.zsdt.comm.util.ChanceManager;
import com.norrorex.zsdt.comm.util.JniUtils;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.data.source.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import butterknife.internal.DebouncingOnClickListener;
import standin.QuizServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one Robolectric configuration, the stand-in quiz server, a fresh start
 * of the app's process-wide singletons before each test (they outlive a test's application), the
 * native key and IV in the session as LoadingActivity leaves them, and the phone-state permission a
 * user grants.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * The stand-in quiz server, one for all tests: the app's remote calls, WeChat's OAuth calls
     * included, go to it.
     */
    protected static final QuizServer server;

    static {
        // A static initializer cannot throw a checked exception, so a failure to start the server
        // is rethrown unchecked and fails class loading.
        try {
            server = new QuizServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Both base URLs are set once, when the class loads, before any test builds a screen.
        System.setProperty("quiz.api.url", server.getUrl());
        System.setProperty("wx.api.url", server.getUrl());
    }

    @Before
    public void resetApp() throws Exception {
        server.reset();
        // ButterKnife's click debounce is process-wide; a test may end before it is lifted
        setField(DebouncingOnClickListener.class, null, "enabled", true);
        // Nulling these static instance fields drops the objects an earlier test left behind.
        setField(ChanceManager.class, null, "instance", null);
        setField(QuestionManager.class, null, "instance", null);
        SessionManager session = SessionManager.getInstance();
        // The session object itself is kept, so it is pointed at this test's application context
        // before it is cleared.
        setField(SessionManager.class, session, "context", MyApplication.getAppContext());
        setField(SessionManager.class, session, "userId", null);
        session.saveUserInfo(null);
        JniUtils jni = new JniUtils();
        session.setSecretKey(jni.getFuture(null));
        session.setIv(jni.getParamsFuture(null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A null target sets a static field; the field must be declared on the given type itself, not
     * inherited.
     */
    protected static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        // Looks only at fields declared by the target's own runtime class, so an inherited field
        // throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A finger's tap: down and up through the view, then the next task, the click that the view
     * posts. Tasks already due run first, so that the click is the next one.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        long time = SystemClock.uptimeMillis();
        // Both events use 10, 10 in the view's own coordinates, and the up event comes 50 ms after
        // the down.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    protected static String rightAnswer(QuestionInfo question) {
        String[] answers = {question.ANSWER1, question.ANSWER2, question.ANSWER3, question.ANSWER4};
        // RIGHT is 1-based: 3 picks ANSWER3, and a value outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return answers[question.RIGHT - 1];
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup takes the screen through create, start and resume to visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each pass, so one that already holds returns at once;
        // fail throws, which ends the loop.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            // The sleep lets work on other threads, such as calls to the server, move on between
            // passes.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes the intent off the shadow's queue, so each started screen is returned only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Returns the controller unbuilt so that the caller picks the lifecycle steps.
        return Robolectric.buildActivity(type, intent);
    }
}
