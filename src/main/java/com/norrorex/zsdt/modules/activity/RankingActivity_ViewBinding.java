/*
 * Binds RankingActivity's annotated view fields to views found by ID inside source and clears them
 * again on unbind. The constructor looks up each ID with findRequiredViewAsType, which throws an
 * exception naming the field when the view is absent or not of the requested type, so the layout
 * must contain every ID listed. The activity can use its view fields only between construction and
 * unbind.
 */
package com.norrorex.zsdt.modules.activity;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RankingActivity target;

  /**
   * Each field is assigned in turn, so a missing view stops binding at that field and leaves the
   * later fields unset.
   */
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.prLayoutMax = Utils.findRequiredViewAsType(source, R.id.ranking_bottom_max, "field 'prLayoutMax'", PercentRelativeLayout.class);
    target.prLayoutScore = Utils.findRequiredViewAsType(source, R.id.ranking_bottom_score, "field 'prLayoutScore'", PercentRelativeLayout.class);
    target.txtNumMax = Utils.findRequiredViewAsType(source, R.id.txt_num_max, "field 'txtNumMax'", TextView.class);
    target.txtNumScore = Utils.findRequiredViewAsType(source, R.id.txt_num_score, "field 'txtNumScore'", TextView.class);
    target.txtUserRanking = Utils.findRequiredViewAsType(source, R.id.txt_ranking_num_score, "field 'txtUserRanking'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_score_label, "field 'txtLevel'", TextView.class);
    target.txtRankingCard = Utils.findRequiredViewAsType(source, R.id.txt_ranking_num_max, "field 'txtRankingCard'", TextView.class);
    target.scoreHeader = Utils.findRequiredViewAsType(source, R.id.img_ranking_header_score, "field 'scoreHeader'", CircleImageView.class);
    target.maxHeader = Utils.findRequiredViewAsType(source, R.id.img_ranking_header_max, "field 'maxHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // unbind may run only once: target is cleared before the fields, and a second call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.prLayoutMax = null;
    target.prLayoutScore = null;
    target.txtNumMax = null;
    target.txtNumScore = null;
    target.txtUserRanking = null;
    target.txtLevel = null;
    target.txtRankingCard = null;
    target.scoreHeader = null;
    target.maxHeader = null;
  }
}
