/*
 * Butter Knife binding for PoemActivity that finds the required RecyclerView for the rv field and
 * clears it once on unbind, throwing if unbind is called again.
 */
package com.norrorex.zsdt.modules.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class PoemActivity_ViewBinding implements Unbinder {
  private PoemActivity target;

  public PoemActivity_ViewBinding(PoemActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_poem, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
