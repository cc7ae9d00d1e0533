/*
 * Connects Lottery2Activity's view fields to views in the inflated layout and sends taps on the
 * lottery2_root image to its onClick; unbind undoes both. Each lookup is required, so a missing id
 * or a view of the wrong type fails during construction instead of leaving a null field.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;

public class Lottery2Activity_ViewBinding implements Unbinder {
  private Lottery2Activity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View btnView;

  public Lottery2Activity_ViewBinding(final Lottery2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lottery2_root, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.lottery2_root, "field 'btn'", ImageView.class);
    btnView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.lottery_count, "field 'tv_count'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv1, "field 'iv1'", CircleImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv2, "field 'iv2'", CircleImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv3, "field 'iv3'", CircleImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv4, "field 'iv4'", CircleImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv5, "field 'iv5'", CircleImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv6, "field 'iv6'", CircleImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.lottery2_iv7, "field 'iv7'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    Lottery2Activity target = this.target;
    // target is cleared first, so unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.tv_count = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
