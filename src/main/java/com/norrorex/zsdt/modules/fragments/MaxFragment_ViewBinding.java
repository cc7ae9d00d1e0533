/*
 * ButterKnife binding that finds rv_max in the fragment's view and assigns it to mRecyclerView.
 * unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.norrorex.zsdt.modules.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class MaxFragment_ViewBinding implements Unbinder {
  private MaxFragment target;

  public MaxFragment_ViewBinding(MaxFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_max, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
