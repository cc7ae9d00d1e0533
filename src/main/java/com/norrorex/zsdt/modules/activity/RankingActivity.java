/*
 * Shows two ranking pages, one of scores and one of cards, in a ViewPager under a tab indicator,
 * with a bottom panel giving the current user's own place on whichever page is showing. onCreate
 * wires the tabs, the adapter and the page listener, initListeners caches the session's UserInfo,
 * and loadData fetches the rankings remotely. A successful fetch stores the URanking in ranking,
 * hands each list to its page's fragment through bindRanking, then fills the score panel through
 * switchBottomPanel(0). Page changes call switchBottomPanel again, which reads the stored ranking
 * and userInfo, so before a fetch succeeds only panel visibility changes.
 */
package com.norrorex.zsdt.modules.activity;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.data.model.UCardsCoupons;
import com.norrorex.zsdt.data.model.URanking;
import com.norrorex.zsdt.data.model.UScoreCoupons;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;
import com.norrorex.zsdt.modules.adapter.RankingPagerAdapter;
import com.norrorex.zsdt.modules.fragments.MaxFragment;
import com.norrorex.zsdt.modules.fragments.ScoreFragment;

import callback.DataCallback;

/**
 * 排行榜界面
 */
public class RankingActivity extends BaseActivity{

    @BindView(R.id.tabLayout)
    FixedIndicatorView tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Both bottom panels sit in the same place; switchBottomPanel makes one VISIBLE and the other
     * INVISIBLE, so only the panel for the selected page shows.
     */
    @BindView(R.id.ranking_bottom_max)
    PercentRelativeLayout prLayoutMax;
    @BindView(R.id.ranking_bottom_score)
    PercentRelativeLayout prLayoutScore;
    @BindView(R.id.txt_num_max)
    TextView txtNumMax;
    @BindView(R.id.txt_num_score)
    TextView txtNumScore;
    /**
     * Shows the user's row number in the score ranking; txtRankingCard below shows the row number
     * in the card ranking.
     */
    @BindView(R.id.txt_ranking_num_score)
    TextView txtUserRanking;
    @BindView(R.id.txt_score_label)
    TextView txtLevel;
    @BindView(R.id.txt_ranking_num_max)
    TextView txtRankingCard;


    @BindView(R.id.img_ranking_header_score)
    CircleImageView scoreHeader;
    @BindView(R.id.img_ranking_header_max)
    CircleImageView maxHeader;


    /**
     * Couples tabLayout with viewPager so that both take their pages from pagerAdapter.
     */
    private IndicatorViewPager indicatorPager;
    private RankingPagerAdapter pagerAdapter;
    //用户信息
    private UserInfo userInfo;
    //排行榜榜单
    private URanking ranking;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected int initViews() {
        return 0;
    }

    @Override
    protected int initListeners() {
        // Read here and used by onCreate and switchBottomPanel; switchBottomPanel checks it for
        // null, but the score text set in onCreate reads it directly, so it must be set by the
        // time that line runs.
        userInfo = SessionManager.getInstance().getUserInfo();
        return 0;
    }

    @Override
    protected int loadData() {

        // The arguments after the callback are the session user id, the channel, the card code and
        // the top count, the count turned into a String by concatenation.
        RemoteDataSource.getInstance().fetchRanking(this, new DataCallback<URanking>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged, so the pages and panels keep whatever they showed
                // before.
                LogUtils.logDebug("error=====>" + e);
            }

            @Override
            public void onSuccess(URanking uRanking) {
                bindRanking(uRanking);
                // Every successful fetch fills the score panel, page 0, after both fragment lists
                // are set.
                switchBottomPanel(0);
            }
        }, SessionManager.getInstance().getUserId(), SessionManager.getInstance().getChannel(), AppConstants.rankingCardCode, ""+ AppConstants.rankingTopNumber);
        return 0;
    }

    /***
     * 初始化一些数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the bound view fields such as tabLayout are used on the next
        // lines.
        super.onCreate(savedInstanceState);
        //顶上的tab设置
        tabLayout.setScrollBar(new
                LayoutBar(this, R.layout.menu_tab_indicator, ScrollBar.Gravity.CENTENT));
        int selectColor = getResources().getColor(R.color.white);
        int unSelectColor = getResources().getColor(R.color.c_B8BBC5);
        // The selected tab's text uses the white color at size 20 and the others the grey color at
        // size 18.
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize
                (20, 18));
        //adapter
        indicatorPager = new IndicatorViewPager(tabLayout, viewPager);
        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), this);
        indicatorPager.setAdapter(pagerAdapter);

        // Pages within two of the current one are kept alive, so fragments already created are not
        // destroyed by swiping.
        viewPager.setOffscreenPageLimit(2);
        indicatorPager.setPageOffscreenLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom panel in step with the page, whether the change came from a
                // swipe or a tab.
                switchBottomPanel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the user's stored score until a successful fetch rewrites this text through
        // switchBottomPanel(0).
        txtNumScore.setText(String.format(getResources().getString(R.string.act_ranking_b_num_score),userInfo.getScore()));
    }

    /**
     * Stores the result for switchBottomPanel and passes the card list to page 1 and the score
     * list to page 0; a page whose fragment is not yet created or is of another type is skipped,
     * so it never receives its list from this call.
     */
    private void bindRanking(URanking ranking) {
        this.ranking = ranking;
        if (pagerAdapter != null) {
            Fragment maxFragment = pagerAdapter.getFragmentForPage(1);
            if (maxFragment != null) {
                if (maxFragment instanceof MaxFragment) {
                    ((MaxFragment) maxFragment).setCards(ranking.getCardRankings());
                }
            }
            Fragment scoreFragment = pagerAdapter.getFragmentForPage(0);
            if (scoreFragment != null) {
                if (scoreFragment instanceof ScoreFragment) {
                    ((ScoreFragment) scoreFragment).setScores(ranking.getScoreRankings());
                }
            }

        }

    }

    /***
     * 切换tab
     *
     * @param position
     */
    private void switchBottomPanel(int position) {
        // Positions other than 0 and 1 change nothing; for 0 and 1 the texts are updated only when
        // ranking and the user's own entry are both present.
        switch (position) {
            case 0:
                prLayoutScore.setVisibility(View.VISIBLE);
                prLayoutMax.setVisibility(View.INVISIBLE);
                if (ranking != null) {
                    UScoreCoupons uScoreCoupons = ranking.getUserScoreRanking();
                    if (uScoreCoupons != null) {
                        txtNumScore.setText(String.format(getResources().getString(R.string.act_ranking_b_num_score), uScoreCoupons.getScore()));
                        // The avatar loads only when the URL is non-empty; otherwise the image
                        // view keeps what it showed before.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsrImg())) {
                            Glide.with(this).load(userInfo.getUsrImg()).into(scoreHeader);
                        }
                        // Concatenating with an empty string turns the row number into text before
                        // it reaches setText.
                        txtUserRanking.setText(uScoreCoupons.getRowno() + "");
                        if (TextUtils.isEmpty(uScoreCoupons.getLevelName())) {
                            // Writing the default back into the model means later switches to this
                            // page find a name already set.
                            uScoreCoupons.setLevelName(getResources().getString(R.string.act_ranking_b_level_default));
                        }
                        txtLevel.setText(uScoreCoupons.getLevelName());
                    }
                }
                break;
            case 1:
                prLayoutMax.setVisibility(View.VISIBLE);
                prLayoutScore.setVisibility(View.INVISIBLE);
                if (ranking != null) {
                    UCardsCoupons uCardsCoupons = ranking.getUserCardRanking();
                    if (uCardsCoupons != null) {
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsrImg())) {
                            Glide.with(this).load(userInfo.getUsrImg()).into(maxHeader);
                        }
                        // The user's card count is formatted through the act_ranking_b_num string.
                        txtNumMax.setText(String.format(getResources().getString(R.string.act_ranking_b_num), uCardsCoupons.getNum()));
                        txtRankingCard.setText(uCardsCoupons.getRowno() + "");
                    }
                }
                break;
        }
    }
}
