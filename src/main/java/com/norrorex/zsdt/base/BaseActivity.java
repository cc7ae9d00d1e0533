/*
 * Base for the app's screens, tied to RxLifecycle through RxFragmentActivity; subclasses supply a
 * layout id and three setup steps, and get helpers that open other screens.
 */
package com.norrorex.zsdt.base;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, then runs initViews, initListeners and loadData in that order.
 */
public abstract class BaseActivity extends RxFragmentActivity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract int initViews();

    protected abstract int initListeners();

    protected abstract int loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding happens before initViews, so all three setup steps already see the
        // ButterKnife-bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        initListeners();
        loadData();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, false);
    }

    /**
     * With finishThis true, this screen closes after the next one starts, so Back does not return
     * to it.
     */
    protected void openActivity(Class<?> cls, boolean finishThis) {
        startActivity(new Intent(this, cls));
        if (finishThis) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
