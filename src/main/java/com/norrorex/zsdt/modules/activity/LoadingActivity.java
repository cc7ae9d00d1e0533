/*
 * Splash screen that greets the user with a phrase picked by the hour of day, followed by the
 * stored user name. It loads two values from a native helper into the session as secret key and
 * IV. Then, on an IO thread, it deletes three database files if they exist, waits 1.5 s, and opens
 * MainActivity from the main thread. The destroyed flag, set in onDestroy, stops that navigation
 * if the screen has gone in the meantime.
 */
package com.norrorex.zsdt.modules.activity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorex.zsdt.MyApplication;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.comm.util.JniUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.data.source.SessionManager;

import java.io.File;
import java.util.Calendar;

public class LoadingActivity extends BaseActivity {
    @BindView(R.id.textView)
    protected TextView tvHello;
    /**
     * Set in onDestroy, so a screen left during the wait opens nothing. Disposing the flow instead
     * would interrupt the sleep and raise an error that no one receives.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected int initViews() {
        // Also stores today's day of month and month in shared AppConstants fields; Calendar.MONTH
        // counts from 0, hence the +1, so March is stored as 3.
        Calendar calendar = Calendar.getInstance();
        AppConstants.day = calendar.get(Calendar.DATE);
        AppConstants.month = calendar.get(Calendar.MONTH) + 1;

        String prefix = "";
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Each bound is an exclusive upper hour: 4 o'clock falls in the first band, 11 in the
        // third, and 19 or later in the last.
        if (hour < 5) {
            prefix += "凌晨好，";
        } else if (hour < 11) {
            prefix += "早上好，";
        } else if (hour < 14) {
            prefix += "中午好，";
        } else if (hour < 17) {
            prefix += "下午好，";
        } else if (hour < 19) {
            prefix += "傍晚好，";
        } else {
            prefix += "晚上好，";
        }

        // A missing or empty stored name falls back to a fixed default, so the greeting always
        // ends with a name.
        String name = SpUtils.get(MyApplication.getAppContext(), AppConstants.userNameKey, String.class, "");
        if (TextUtils.isEmpty(name)) {
            name = "头脑达人";
        }
        prefix += name;
        tvHello.setText(prefix);
        return 0;
    }

    @Override
    protected int initListeners() {
        // The session key and IV are set before the background work starts, so they are already in
        // place when MainActivity opens.
        JniUtils jni = new JniUtils();
        String value = jni.getFuture(this);
        String iv = jni.getParamsFuture(this);
        SessionManager.getInstance().setSecretKey(value);
        SessionManager.getInstance().setIv(iv);
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Each of the three files is deleted only if getDatabasePath gave a path and the
                // file exists; the result of delete is ignored and the flow carries on.
                File path = getDatabasePath("future.db");
                if (null != path) {
                    if (path.exists()) {
                        path.delete();
                    }
                }
                path = getDatabasePath("future_3.db");
                if (null != path) {
                    if (path.exists()) {
                        path.delete();
                    }
                }

                path = getDatabasePath("future_4.db");
                if (null != path) {
                    if (path.exists()) {
                        path.delete();
                    }
                }
                // The sleep comes before e.onNext, so opening MainActivity through the first callback
                // is delayed by at least 1.5 s.
                Thread.sleep(1500);
                // RxJava 2 rejects a null onNext and sends a NullPointerException to onError
                // instead, so the error consumer below is the one that runs. Both consumers do the
                // same thing.
                e.onNext(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                if (!destroyed) {
                    openActivity(MainActivity.class, true);
                }
            }
        }, new Consumer<Throwable>() {
            // Any failure in the deletes or the sleep still leads to MainActivity, so an error
            // does not leave the user on this screen.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!destroyed) {
                    openActivity(MainActivity.class, true);
                }
            }
        });
        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Both callbacks read this flag only on the main thread, which is also where this runs.
        destroyed = true;
        super.onDestroy();
    }
}
