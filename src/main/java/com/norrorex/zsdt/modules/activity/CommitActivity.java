/*
 * Screen that supplies only the activity_commit layout; its view, listener and data hooks do
 * nothing and return 0.
 */
package com.norrorex.zsdt.modules.activity;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;

public class CommitActivity extends BaseActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.activity_commit;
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
