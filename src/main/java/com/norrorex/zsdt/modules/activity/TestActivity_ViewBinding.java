/*
 * Connects TestActivity's three buttons to its onClick and later disconnects them. The constructor
 * finds each required view in the source tree and keeps a reference to it. It then installs a
 * DebouncingOnClickListener that passes the clicked view to target.onClick. unbind undoes all of
 * this and can succeed only once.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View viewBtn;

  private View viewBtn2;

  private View viewBtn3;

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so one tap starts at
    // most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the buttons stop holding
    // callbacks into the activity.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
  }
}
