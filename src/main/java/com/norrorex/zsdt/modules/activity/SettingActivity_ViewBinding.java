/*
 * Binds SettingActivity's eight SettingItem rows to views found by ID inside source and clears
 * them on unbind. findRequiredViewAsType throws, naming the field, when an ID is missing or its
 * view is not a SettingItem, so the layout must contain all eight IDs. Click handlers attached in
 * initViews use these fields, so the rows have to be bound before it runs.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.view.widget.SettingItem;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.btnMusic = Utils.findRequiredViewAsType(source, R.id.item_music, "field 'btnMusic'", SettingItem.class);
    target.btnFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'btnFeedback'", SettingItem.class);
    target.btnWXLogin = Utils.findRequiredViewAsType(source, R.id.item_wx_login, "field 'btnWXLogin'", SettingItem.class);
    target.btnWXShare = Utils.findRequiredViewAsType(source, R.id.item_wx_share, "field 'btnWXShare'", SettingItem.class);
    target.btnVersion = Utils.findRequiredViewAsType(source, R.id.item_ver, "field 'btnVersion'", SettingItem.class);
    target.btnWXShareTimeline = Utils.findRequiredViewAsType(source, R.id.item_wx_share_timeline, "field 'btnWXShareTimeline'", SettingItem.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'btnComment'", SettingItem.class);
    target.btnSupport = Utils.findRequiredViewAsType(source, R.id.item_support, "field 'btnSupport'", SettingItem.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, since target was set to null by the first call, which also left
    // every row field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMusic = null;
    target.btnFeedback = null;
    target.btnWXLogin = null;
    target.btnWXShare = null;
    target.btnVersion = null;
    target.btnWXShareTimeline = null;
    target.btnComment = null;
    target.btnSupport = null;
  }
}
