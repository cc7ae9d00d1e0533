/*
 * Fills the six view fields of ScoreAdapter.ViewHolder by id, including the level text, casting
 * each to TextView or ImageView. unbind sets them to null. A missing id or a mismatched view type
 * fails when the holder is created, and a second unbind throws IllegalStateException.
 */
package com.norrorex.zsdt.modules.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class ScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ViewHolder target;

  public ScoreAdapter$ViewHolder_ViewBinding(ScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.iv_ranking_grade_num, "field 'txtGrade'", TextView.class);
    // txt_level must exist as a TextView in item_score, since this lookup is required and its type
    // is checked.
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mLevel'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_ranking_grade, "field 'ivGrade'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.img_ranking_header, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.mTv = null;
    target.mName = null;
    target.txtGrade = null;
    target.mLevel = null;
    target.ivGrade = null;
    target.ivHead = null;
  }
}
