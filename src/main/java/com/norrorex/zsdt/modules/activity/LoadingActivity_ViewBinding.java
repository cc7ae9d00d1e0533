/*
 * Binds LoadingActivity's tvHello to the view with id textView on construction, throwing if that
 * view is missing or is not a TextView; unbind clears it and throws if it is called again.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class LoadingActivity_ViewBinding implements Unbinder
{
  private LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target, View source)
  {
    this.target = target;
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvHello'", TextView.class);
  }

  @Override
  public void unbind()
  {
    LoadingActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvHello = null;
  }
}
