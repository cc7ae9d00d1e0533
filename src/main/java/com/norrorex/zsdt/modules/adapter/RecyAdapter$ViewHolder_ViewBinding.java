/*
 * Fills the five view fields of RecyAdapter.ViewHolder by id, casting each view to TextView or
 * ImageView, and sets them to null on unbind. A missing id or a view of the wrong type fails when
 * the holder is created, and a second unbind throws IllegalStateException.
 */
package com.norrorex.zsdt.modules.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class RecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyAdapter.ViewHolder target;

  public RecyAdapter$ViewHolder_ViewBinding(RecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    // The cast is checked, so the view with id iv_ranking_grade_num must be a TextView in
    // item_cards.
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.iv_ranking_grade_num, "field 'txtGrade'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_ranking_grade, "field 'ivGrade'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.img_ranking_header, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes any later unbind fail at the check above.
    this.target = null;

    target.mTv = null;
    target.mName = null;
    target.txtGrade = null;
    target.ivGrade = null;
    target.ivHead = null;
  }
}
