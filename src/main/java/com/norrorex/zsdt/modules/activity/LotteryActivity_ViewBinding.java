/*
 * Binds LotteryActivity's button, count text, image and eight card layouts from the inflated view
 * on construction, throwing if any id is missing or has the wrong type. Only the button gets a
 * listener, a debouncing one that forwards to the activity's onClick, which starts a draw. unbind
 * clears the activity's fields and the button's listener once, and throws if it is called again.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;

public class LotteryActivity_ViewBinding implements Unbinder
{
  private LotteryActivity target;
  /**
   * Held separately so the listener can still be detached after target.btn has been nulled.
   */
  private View viewLotteryBtn;

  public LotteryActivity_ViewBinding(final LotteryActivity target, View source)
  {
    this.target = target;
    // Lookup and cast are split so the raw view can be stored for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.lottery_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.lottery_btn, "field 'btn'", Button.class);
    this.viewLotteryBtn = view;
    // Debouncing lets a rapid double tap reach onClick only once, so one tap starts one draw.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.lottery_count, "field 'tv_count'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.lottery_img, "field 'img'", ImageView.class);
    // The eight layouts are bound in id order; the activity puts them into its own visiting order
    // in initViews.
    target.re1 = Utils.findRequiredViewAsType(source, R.id.lottery_re_1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.lottery_re_2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.lottery_re_3, "field 're3'", RelativeLayout.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.lottery_re_4, "field 're4'", RelativeLayout.class);
    target.re5 = Utils.findRequiredViewAsType(source, R.id.lottery_re_5, "field 're5'", RelativeLayout.class);
    target.re6 = Utils.findRequiredViewAsType(source, R.id.lottery_re_6, "field 're6'", RelativeLayout.class);
    target.re7 = Utils.findRequiredViewAsType(source, R.id.lottery_re_7, "field 're7'", RelativeLayout.class);
    target.re8 = Utils.findRequiredViewAsType(source, R.id.lottery_re_8, "field 're8'", RelativeLayout.class);
  }

  @Override
  public void unbind()
  {
    LotteryActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btn = null;
    target.tv_count = null;
    target.img = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
    target.re5 = null;
    target.re6 = null;
    target.re7 = null;
    target.re8 = null;
    // Detaching drops the listener's reference to the activity; it goes through the saved view
    // because target.btn was already nulled above.
    this.viewLotteryBtn.setOnClickListener(null);
    this.viewLotteryBtn = null;
  }
}
