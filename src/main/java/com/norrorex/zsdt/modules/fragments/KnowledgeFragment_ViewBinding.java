/*
 * ButterKnife binding that finds tv_knowledge in the fragment's view and assigns it to mTextView.
 * unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.norrorex.zsdt.modules.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
