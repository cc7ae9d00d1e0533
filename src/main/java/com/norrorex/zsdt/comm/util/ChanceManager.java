/*
 * Keeps a persisted count of chances: consume spends one, and one comes back every
 * RECOVER_INTERVAL_MS (300,000 ms, i.e. 5 minutes) up to MAX_COUNT (12). The count and the start
 * of the current recovery period are stored through SpUtils under keys "sp" and "lt". While no
 * timer is running, refresh rebuilds the count from elapsed wall-clock time, so time passed idle
 * is credited later. A Handler-based CountDownTimer runs only below the cap and while listeners
 * exist. It reports mm:ss each second and adds one chance when it runs out.
 */
package com.norrorex.zsdt.comm.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.norrorex.zsdt.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class ChanceManager {
    private static ChanceManager instance;
    static long RECOVER_INTERVAL_MS = 300_000;  // ms
    static int MAX_COUNT = 12;

    List<ChanceListener> listeners = new ArrayList<>();
    /**
     * Chances held in memory; saveCount writes them back under "sp" after each change.
     */
    int count;
    private long lastTime;
    /**
     * Milliseconds the next countdown starts from, set by refresh, by consume when it opens a
     * period, or to a full interval by onFinish.
     */
    long remainingMs;
    /**
     * Decides whether addListener and consume reload from storage, and whether consume opens a new
     * period.
     */
    boolean timerRunning;

    private CountDownTimer timer;

    private ChanceManager() {
    }

    public static ChanceManager getInstance() {
        if (instance == null) {
            synchronized (ChanceManager.class) {
                if (instance == null) {
                    instance = new ChanceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whole seconds become "0" + minutes + ":" + two-digit seconds: 299,999 ms → 299 s → "04:59",
     * and 300,000 ms → "05:00".
     */
    private String formatTime(long mill) {
        int seconds = (int)(mill / 1000);
        int minute = seconds / 60;
        int second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        sb.append("0").append(minute).append(":");
        if (second > 9) {
            sb.append(second);
        } else {
            sb.append("0").append(second);
        }

        return sb.toString();
    }

    /**
     * onCountChanged follows refresh and consume. onCountChangedWithTime follows a recovery, with
     * time null once full. onTimeTick fires on each countdown tick.
     */
    public interface ChanceListener {
        void onCountChanged(int count);

        void onCountChangedWithTime(int count, String time);

        void onTimeTick(String time);
    }

    private void saveCount(int value) {
        SpUtils.put(MyApplication.getAppContext(), "sp", value);
    }

    private void refresh() {
        // With nothing stored, the count defaults to full and lt to 0, so the elapsed time spans
        // the whole epoch and the cap below pulls the count back to MAX_COUNT.
        count = SpUtils.get(MyApplication.getAppContext(), "sp", Integer.class, MAX_COUNT);
        lastTime = SpUtils.get(MyApplication.getAppContext(), "lt", Long.class, 0L);
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        // If lt was 720,000 ms ago, c = 2, so two chances are added and lt moves 600,000 ms
        // forward, leaving 120,000 ms into the current period.
        int c = (int)(duration / RECOVER_INTERVAL_MS);
        if (c > 0) {
            count += c;
            // The period start moves on by those whole intervals, so they are counted once.
            SpUtils.put(MyApplication.getAppContext(), "lt", lastTime + c * RECOVER_INTERVAL_MS);
        }

        if (count > MAX_COUNT) {
            count = MAX_COUNT;
        }
        saveCount(count);

        for (ChanceListener l : listeners) {
            l.onCountChanged(count);
        }

        // With duration 720,000, 720,000 % 300,000 = 120,000, so 180,000 ms remain in this period.
        remainingMs = RECOVER_INTERVAL_MS - duration % RECOVER_INTERVAL_MS;
    }

    void updateTimer() {
        // A full count needs no countdown. Without listeners no ticks are shown, so the timer
        // stops and refresh credits the elapsed time later from lt.
        if (count == MAX_COUNT) {
            stopTimer();
        } else {
            if (listeners == null || listeners.size() == 0) {
                stopTimer();
                return;
            }

            // startTimer overwrites the timer field without cancelling the old one, so this guard
            // keeps two timers from running at once.
            if (!timerRunning) {
                startTimer();
            }
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timerRunning = false;
            timer.cancel();
        }
    }

    private void startTimer() {
        // Ticks every 1000 ms, starting from remainingMs: the time left that refresh computed, or a
        // whole interval when consume starts a new period.
        timer = new CountDownTimer(remainingMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (ChanceListener l : listeners) {
                    l.onTimeTick(formatTime(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so that updateTimer below is allowed to start the next countdown.
                timerRunning = false;
                count += 1;
                remainingMs = RECOVER_INTERVAL_MS;
                for (ChanceListener l : listeners) {
                    l.onCountChangedWithTime(count, count == MAX_COUNT ? null : formatTime(remainingMs));
                }

                // The next period starts now, matching the full remainingMs set above.
                saveLastTime();

                saveCount(count);
                updateTimer();
            }
        };

        timerRunning = true;
        timer.start();
    }

    void saveLastTime() {
        SpUtils.put(MyApplication.getAppContext(), "lt", System.currentTimeMillis());
    }

    public void addCount(int num) {
        // Adds to the stored count rather than the in-memory one; refresh then caps it at
        // MAX_COUNT, and updateTimer stops a running countdown once the count is full.
        int i = SpUtils.get(MyApplication.getAppContext(), "sp", Integer.class, MAX_COUNT);
        saveCount(i + num);
        refresh();
        updateTimer();
    }

    public void addListener(ChanceListener chanceListener) {
        // Duplicates are ignored, so each listener receives each callback once.
        if (!listeners.contains(chanceListener)) {
            listeners.add(chanceListener);
        }

        // A running timer already carries up-to-date state, so only an idle manager reloads the
        // count and may start ticking here.
        if (!timerRunning) {
            refresh();
            updateTimer();
        }
    }

    public void removeListener(ChanceListener chanceListener) {
        if (listeners.contains(chanceListener)) {
            listeners.remove(chanceListener);
        }

        // Removing the last listener stops ticking; timerRunning becomes false, so the next
        // addListener refreshes from storage.
        if (listeners.size() == 0) {
            stopTimer();
        }
    }

    /**
     * Returns false and changes nothing at zero. When idle, spending a chance starts a new period
     * now with a full interval: 12 becomes 11 and a 5:00 countdown begins if listeners exist. A
     * running timer's period continues unchanged.
     */
    public boolean consume() {
        if (!timerRunning) {
            refresh();
        }

        if (count > 0) {
            count--;
            saveCount(count);

            if (!timerRunning) {
                saveLastTime();
                remainingMs = RECOVER_INTERVAL_MS;
            }

            updateTimer();


            for (ChanceListener l : listeners) {
                l.onCountChanged(count);
            }

            return true;
        }

        return false;
    }


    /**
     * start records finishTime on the elapsedRealtime clock and posts message 1. Each message then
     * either calls onFinish or calls onTick and posts itself again; cancel sets a flag so a
     * message already queued does nothing.
     */
    abstract class CountDownTimer {
        private final long millisInFuture;
        private final long interval;
        private boolean cancelled = false;
        private long finishTime;

        public CountDownTimer(long millisInFuture, long interval) {
            this.millisInFuture = millisInFuture;
            this.interval = interval;
        }

        public abstract void onFinish();

        public abstract void onTick(long millisUntilFinished);

        // handles counting down
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                synchronized (CountDownTimer.this) {
                    if (cancelled) {
                        return;
                    }
                    //finishTime值为 millisInFuture+开始计时的时间
                    final long remainTime = finishTime - SystemClock.elapsedRealtime();
                    if (remainTime <= 0) {
                        //表示计时器结束，则调用结束方法
                        onFinish();
                    } else {
                        final long useTimeStart = SystemClock.elapsedRealtime();
                        //调用计时监听方法
                        onTick(remainTime);
                        // 若剩余的计时大小小于间隔单位，则延时使用时间的偏差
                        if (remainTime < interval) {
                            // With under one interval left, the next message lands on finishTime,
                            // so onFinish is not up to a second late.
                            sendMessageDelayed(obtainMessage(1), remainTime);
                        } else {
                            //若计时间隔单位为interval毫秒，
                            //onTick方法耗时useTime毫秒，
                            //那么真正生效的就应该是 interval - useTime。
                            long useTime = SystemClock.elapsedRealtime() - useTimeStart;
                            long delayTime = interval - useTime;
                            while (delayTime < 0) delayTime += interval;
                            sendMessageDelayed(obtainMessage(1), delayTime);
                        }
                    }
                }
            }
        };

        public final synchronized void cancel() {
            cancelled = true;
            handler.removeMessages(1);
        }

        public final synchronized CountDownTimer start() {
            cancelled = false;
            // A zero or negative length calls onFinish at once, inside start.
            if (millisInFuture <= 0) {
                onFinish();
            } else {
                // 计算未来时间时开始计时的时间，让时间走的更精准一些
                finishTime = SystemClock.elapsedRealtime() + millisInFuture;
                // The first message goes out immediately, so onTick fires at once with nearly the
                // full time.
                handler.sendMessage(handler.obtainMessage(1));
            }
            return this;
        }
    }
}
