/*
 * ButterKnife binding for AnswerActivity. The constructor finds the four views by id in the source
 * view, casts them and stores them in the activity's fields, and throws if one is missing or has
 * another type. unbind clears those fields once.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.view.widget.ViewFightAnswer;
import com.norrorex.zsdt.comm.view.widget.ViewFightIntroduce;
import com.norrorex.zsdt.comm.view.widget.ViewFightResult;

public class AnswerActivity_ViewBinding implements Unbinder {
	private AnswerActivity target;

	public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
		this.target = target;

		target.flipper = Utils.findRequiredViewAsType(source, R.id.fight_flipper, "field 'flipper'", ViewFlipper.class);
		target.fightAnswer = Utils.findRequiredViewAsType(source, R.id.view_fight_first_answer, "field 'fightAnswer'", ViewFightAnswer.class);
		target.fightIntroduce = Utils.findRequiredViewAsType(source, R.id.view_fight_first_introduce, "field 'fightIntroduce'", ViewFightIntroduce.class);
		target.fightResult = Utils.findRequiredViewAsType(source, R.id.view_fight_first_result, "field 'fightResult'", ViewFightResult.class);
	}

	@Override
	public void unbind() {
		AnswerActivity target = this.target;
		// target doubles as the bound flag: it is null after the first unbind, so a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flipper = null;
		target.fightAnswer = null;
		target.fightIntroduce = null;
		target.fightResult = null;
	}
}
