/*
 * Debug screen that logs stored data and sends sample remote requests. On load it reads every
 * QuestionInfo row with a DBFlow SQLite select and writes each QNAME to the debug log. Three
 * buttons, routed through the @OnClick binding, each start one RemoteDataSource request (login,
 * update check, ranking fetch) with fixed literal arguments. Each request's callback only logs the
 * result or the error through LogUtils. The view and listener hooks do nothing and return 0.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;

import butterknife.OnClick;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.source.RemoteDataSource;

import callback.DataCallback;

import java.util.List;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected int initViews() {
        return 0;
    }

    @Override
    protected int initListeners() {
        return 0;
    }

    @Override
    protected int loadData() {
        // The select has no filter or ordering and runs synchronously on the calling thread, so it
        // returns every stored row.
        List<QuestionInfo> questionInfos = SQLite.select()
                .from(QuestionInfo.class)
                .queryList();

        // With an empty list this check does not return, and the loop below simply runs zero
        // times.
        if (questionInfos == null||questionInfos.size() < 0) {
            return 0;
        }

        for (int i = 0; i < questionInfos.size(); i++) {
            LogUtils.logDebug("_______>"+questionInfos.get(i).QNAME);
        }

        return 0;
    }

    /**
     * One method serves all three button ids; the binding class forwards every click here, and the
     * switch picks the request by the clicked view's id.
     */
    @OnClick({R.id.btn, R.id.btn2, R.id.btn3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Each request passes this activity and an anonymous DataCallback. onNext and
                // onError only log, and onComplete is empty, so nothing on screen changes after a
                // response.
                RemoteDataSource.getInstance().login(TestActivity.this, new DataCallback<LoginUser>() {
                    @Override
                    public void onNext(LoginUser data) {
                        LogUtils.logDebug("onNext=====>" + data.toString());
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.logDebug("error=====>" + error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, "demo_user", "baidu", "device", "icon", "name", "stbid_jflaks", "13111111111");
                break;
            case R.id.btn2:
                RemoteDataSource.getInstance().checkUpdate(TestActivity.this, new DataCallback<AppUpdate>() {
                    @Override
                    public void onNext(AppUpdate data) {
                        LogUtils.logDebug("onNext=====>" + data.toString());
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.logDebug("error=====>" + error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, "com.norrorex.zsdt", "baidu", "1", "xiaomi");
                break;
            case R.id.btn3:
                // The card code and the top count come from AppConstants; concatenating with ""
                // turns the count into the String argument the call takes.
                RemoteDataSource.getInstance().fetchRanking(TestActivity.this, new DataCallback<URanking>() {
                    @Override
                    public void onNext(URanking data) {
                        LogUtils.logDebug("onNext=====>" + data.toString());
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.logDebug("error=====>" + error);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, "demo_user", "baidu", AppConstants.rankingCardCode, "" + AppConstants.rankingTopNumber);
                break;
        }
    }
}
