/*
 * ButterKnife binding that finds rv_score in the fragment's view and assigns it to mRecyclerView.
 * unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.norrorex.zsdt.modules.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  public ScoreFragment_ViewBinding(ScoreFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
