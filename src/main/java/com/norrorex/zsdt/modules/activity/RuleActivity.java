/*
 * Shows the static rules screen from activity_rule; each setup hook does nothing and returns 0.
 */
package com.norrorex.zsdt.modules.activity;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;

public class RuleActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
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
