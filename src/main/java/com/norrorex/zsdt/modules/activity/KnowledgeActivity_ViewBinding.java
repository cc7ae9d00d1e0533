/*
 * Binds KnowledgeActivity's annotated fields to views found in a layout and routes clicks on six
 * of them to the activity's onClick. The constructor must run against a view tree that contains
 * every listed id. unbind reverses the work: it nulls the activity's fields, detaches the six
 * listeners and drops its own references. A second unbind throws, because the first call clears
 * the target.
 */
package com.norrorex.zsdt.modules.activity;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.norrorex.zsdt.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared.
   */
  private KnowledgeActivity target;

  /**
   * Each of the six click views is kept only so unbind can detach its listener without going
   * through the activity's fields.
   */
  private View musicQuestionView;

  private View sinologyQuestionView;

  private View lifeQuestionView;

  private View lifeCollectView;

  private View musicCollectView;

  private View sinologyCollectView;

  public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time rather than at first
    // use.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ocean_tabLayout, "field 'tabLayout'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.prLayoutLife = Utils.findRequiredViewAsType(source, R.id.ocean_bottom_life, "field 'prLayoutLife'", PercentRelativeLayout.class);
    target.prLayoutMusic = Utils.findRequiredViewAsType(source, R.id.ocean_bottom_music, "field 'prLayoutMusic'", PercentRelativeLayout.class);
    target.prLayoutSinology = Utils.findRequiredViewAsType(source, R.id.ocean_bottom_sinology, "field 'prLayoutSinology'", PercentRelativeLayout.class);
    // For clickable ids the view is looked up once as a plain View and then cast for the field,
    // and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.txt_ocean_music, "field 'txt_ocean_music' and method 'onClick'");
    target.txt_ocean_music = Utils.castView(view, R.id.txt_ocean_music, "field 'txt_ocean_music'", TextView.class);
    musicQuestionView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It passes the clicked
    // view through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ocean_sinology, "field 'txt_ocean_sinology' and method 'onClick'");
    target.txt_ocean_sinology = Utils.castView(view, R.id.txt_ocean_sinology, "field 'txt_ocean_sinology'", TextView.class);
    sinologyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ocean_life, "field 'txt_ocean_life' and method 'onClick'");
    target.txt_ocean_life = Utils.castView(view, R.id.txt_ocean_life, "field 'txt_ocean_life'", TextView.class);
    lifeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ocean_life_collect, "field 'iv_ocean_life_collect' and method 'onClick'");
    target.iv_ocean_life_collect = Utils.castView(view, R.id.iv_ocean_life_collect, "field 'iv_ocean_life_collect'", ImageView.class);
    lifeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ocean_music_collect, "field 'iv_ocean_music_collect' and method 'onClick'");
    target.iv_ocean_music_collect = Utils.castView(view, R.id.iv_ocean_music_collect, "field 'iv_ocean_music_collect'", ImageView.class);
    musicCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ocean_sinology_collect, "field 'iv_ocean_sinology_collect' and method 'onClick'");
    target.iv_ocean_sinology_collect = Utils.castView(view, R.id.iv_ocean_sinology_collect, "field 'iv_ocean_sinology_collect'", ImageView.class);
    sinologyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // Fails before any field is touched when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.tabLayout = null;
    target.viewPager = null;
    target.prLayoutLife = null;
    target.prLayoutMusic = null;
    target.prLayoutSinology = null;
    target.txt_ocean_music = null;
    target.txt_ocean_sinology = null;
    target.txt_ocean_life = null;
    target.iv_ocean_life_collect = null;
    target.iv_ocean_music_collect = null;
    target.iv_ocean_sinology_collect = null;

    // Each anonymous listener holds the final target, so detaching them breaks the views' path
    // back to the activity.
    musicQuestionView.setOnClickListener(null);
    musicQuestionView = null;
    sinologyQuestionView.setOnClickListener(null);
    sinologyQuestionView = null;
    lifeQuestionView.setOnClickListener(null);
    lifeQuestionView = null;
    lifeCollectView.setOnClickListener(null);
    lifeCollectView = null;
    musicCollectView.setOnClickListener(null);
    musicCollectView = null;
    sinologyCollectView.setOnClickListener(null);
    sinologyCollectView = null;
  }
}
