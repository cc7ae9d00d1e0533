/*
 * Butter Knife binding for MainActivity. The constructor looks up each view in the source layout
 * and assigns it to the activity's field. For the seven menu buttons it also keeps the view and
 * attaches a debouncing listener that forwards clicks to MainActivity.onClick. unbind reverses
 * this exactly once, clearing the activity's fields and detaching the listeners, and the target
 * field records whether the binding is still live.
 */
package com.norrorex.zsdt.modules.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it, and a second call throws
   * IllegalStateException.
   */
  private MainActivity target;

  /**
   * The button views are kept only so that unbind can remove their click listeners after the
   * activity fields have been cleared.
   */
  private View gameView;
  private View rankView;
  private View rullView;
  private View factoryView;
  private View farawayView;
  private View settingView;
  private View coderWordView;

  /**
   * Every lookup is required: Butter Knife throws when an id is missing or the view has the wrong
   * type, and the quoted description goes into that message. The listeners call target.onClick,
   * which reads SessionManager and the bound fields only after binding has finished.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both the btnGame field and the onClick method, so it is found once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onClick'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", TextView.class);
    gameView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onClick'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", TextView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rulls, "field 'btnRules' and method 'onClick'");
    target.btnRules = Utils.castView(view, R.id.btn_rulls, "field 'btnRules'", TextView.class);
    rullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_factory, "field 'btnFactory' and method 'onClick'");
    target.btnFactory = Utils.castView(view, R.id.btn_factory, "field 'btnFactory'", TextView.class);
    factoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faraway, "field 'btnFaraway' and method 'onClick'");
    target.btnFaraway = Utils.castView(view, R.id.btn_faraway, "field 'btnFaraway'", TextView.class);
    farawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coderword, "field 'btnCoderWord' and method 'onClick'");
    target.btnCoderWord = Utils.castView(view, R.id.btn_coderword, "field 'btnCoderWord'", TextView.class);
    coderWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Display-only views need no listener, so they are bound by type without keeping extra
    // references.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_levelname, "field 'tvLevelName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'progressLevel'", ProgressBar.class);
    target.tvAnswerCard = Utils.findRequiredViewAsType(source, R.id.tv_num_card_answer, "field 'tvAnswerCard'", TextView.class);
    target.tvAllRightCard = Utils.findRequiredViewAsType(source, R.id.tv_num_card_allright, "field 'tvAllRightCard'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVigor = Utils.findRequiredViewAsType(source, R.id.tv_vigor, "field 'tvVigor'", TextView.class);
    target.txtProgressLabel = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'txtProgressLabel'", TextView.class);
    target.tv_main_hello = Utils.findRequiredViewAsType(source, R.id.tv_main_hello, "field 'tv_main_hello'", TextView.class);
  }

  /**
   * The local copy of target is needed because the field is nulled first, marking the binding as
   * cleared, before the activity's views are released.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGame = null;
    target.btnRank = null;
    target.btnRules = null;
    target.btnFactory = null;
    target.btnFaraway = null;
    target.btnSetting = null;
    target.btnCoderWord = null;
    target.ivHead = null;
    target.tvLevelName = null;
    target.tvLevel = null;
    target.progressLevel = null;
    target.tvAnswerCard = null;
    target.tvAllRightCard = null;
    target.tvTime = null;
    target.tvVigor = null;
    target.txtProgressLabel = null;
    target.tv_main_hello = null;

    // Detaching the listeners drops the references that the anonymous listeners hold from each
    // view back to the activity.
    gameView.setOnClickListener(null);
    gameView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    rullView.setOnClickListener(null);
    rullView = null;
    factoryView.setOnClickListener(null);
    factoryView = null;
    farawayView.setOnClickListener(null);
    farawayView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    coderWordView.setOnClickListener(null);
    coderWordView = null;
  }
}
