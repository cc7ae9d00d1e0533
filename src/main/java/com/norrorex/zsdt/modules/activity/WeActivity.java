/*
 * Screen that only shows the activity_we layout; the three setup hooks after getLayoutId do
 * nothing and return 0.
 */
package com.norrorex.zsdt.modules.activity;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;

public class WeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we;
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
        return 0;
    }
}
