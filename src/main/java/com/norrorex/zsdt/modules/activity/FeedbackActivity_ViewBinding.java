/*
 * ButterKnife binding for FeedbackActivity. It finds the commit button and the two text fields by
 * id and routes commit clicks to the activity's onClick through a debouncing listener. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
	private FeedbackActivity target;

	private View btnCommitView;

	public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
		target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
		btnCommitView = view;
		// The debouncing listener ignores a click that follows too quickly on an earlier one, so a
		// fast double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'edtTitle'", EditText.class);
		target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
	}

	@Override
	public void unbind() {
		FeedbackActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnCommit = null;
		target.edtTitle = null;
		target.edtContent = null;

		// The button view is kept only so that its listener can be removed here.
		btnCommitView.setOnClickListener(null);
		btnCommitView = null;
	}
}
