/*
 * Fills the six view fields of PoemAdapter.ViewHolderContent from an item view and clears them
 * again. Every lookup is required, so an item layout missing any of these ids fails when the
 * holder is created. unbind sets the fields to null and throws if called a second time.
 */
package com.norrorex.zsdt.modules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class PoemAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private PoemAdapter.ViewHolderContent target;

  public PoemAdapter$ViewHolderContent_ViewBinding(PoemAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mContent'", TextView.class);
    // rootLeft and rootRight are kept as plain Views without a cast, because bindPoem only changes
    // their visibility and background.
    target.rootLeft = Utils.findRequiredView(source, R.id.poem_one, "field 'rootLeft'");
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.txt_title_right, "field 'mTitleRight'", TextView.class);
    target.mContentRight = Utils.findRequiredViewAsType(source, R.id.txt_content_right, "field 'mContentRight'", TextView.class);
    target.rootRight = Utils.findRequiredView(source, R.id.poem_two, "field 'rootRight'");
  }

  @Override
  public void unbind() {
    PoemAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing again.
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.rootLeft = null;
    target.mTitleRight = null;
    target.mContentRight = null;
    target.rootRight = null;
  }
}
