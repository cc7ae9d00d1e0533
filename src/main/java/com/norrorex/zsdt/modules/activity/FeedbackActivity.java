/*
 * Feedback form. The title field is prefilled from the value saved in preferences, and a click on
 * commit checks the content, saves the title and submits the content through RemoteDataSource. A
 * dialog is shown for empty input, for success and for failure.
 */
package com.norrorex.zsdt.modules.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;

import rx.Subscriber;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.edt_type)
	EditText edtTitle;
	@BindView(R.id.edt_content)
	EditText edtContent;
	@BindView(R.id.btn_commit)
	Button btnCommit;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected int initViews() {
		// Empty string when nothing has been saved yet.
		String tmpType = SpUtils.get(this, AppConstants.feedbackNameKey, String.class, "");
		edtTitle.setText(tmpType);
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

	@Override
	@OnClick({ R.id.btn_commit })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_commit:
				String tmpType = edtTitle.getEditableText() == null ? "" : edtTitle.getEditableText().toString();
				String tmpContent = edtContent.getEditableText() == null ? "" : edtContent.getEditableText().toString();
				// Empty content stops here, and nothing is saved or sent.
				if (TextUtils.isEmpty(tmpContent)) {
					MessageDialog.create(FeedbackActivity.this,
							"请输入反馈内容", false).show();
				} else {
					// The title is stored for next time but is not part of the submitted text.
					// Only the content is sent, prefixed with a version string and the
					// AppConstants month and day, joined by a full-width colon.
					SpUtils.put(this, AppConstants.feedbackNameKey, tmpType);
					RemoteDataSource.getInstance().submitFeedback(this, new Subscriber<String>() {
						@Override
						public void onCompleted() {
							// The dialog is shown and the activity finishes only on completion;
							// onError leaves the form open with its text for another try.
							MessageDialog.create(FeedbackActivity.this,
									"您的反馈已提交", false).show();
							finish();
						}

						@Override
						public void onNext(String result) {

						}

						@Override
						public void onError(Throwable error) {
							LogUtils.logDebug("error=====>" + error);
							MessageDialog.create(FeedbackActivity.this,
									"反馈提交失败，请稍后再试！", false).show();
						}
					}, SessionManager.getInstance().getUserId(),
							SessionManager.getInstance().getChannel()
							, "1.2.1.0_" + AppConstants.month + "." + AppConstants.day + "：" + tmpContent);
				}
				break;
			default:
				break;
		}
	}
}
