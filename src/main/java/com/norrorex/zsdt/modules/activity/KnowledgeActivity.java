/*
 * Hosts a tab strip bound to a view pager of knowledge pages, with a bottom bar for each page that
 * offers a question button and a collection icon. When a page becomes current, and again on every
 * resume, only that page's bottom bar is shown. Its collection icon and label are shown only when
 * the stored preference for that category is non-empty. Clicks on the bottom bar start the
 * question screen or the collection screen and pass the category number 1, 2 or 3 under one shared
 * intent key.
 */
package com.norrorex.zsdt.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.modules.adapter.KnowledgePagerAdapter;

/**
 * onClick is reached through the click bindings for six ids; it is not registered anywhere else in
 * this class.
 */
public class KnowledgeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ocean_tabLayout)
    FixedIndicatorView tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ocean_bottom_life)
    PercentRelativeLayout prLayoutLife;
    @BindView(R.id.ocean_bottom_music)
    PercentRelativeLayout prLayoutMusic;
    @BindView(R.id.ocean_bottom_sinology)
    PercentRelativeLayout prLayoutSinology;

    @BindView(R.id.txt_ocean_music)
    TextView txt_ocean_music;
    @BindView(R.id.txt_ocean_sinology)
    TextView txt_ocean_sinology;
    @BindView(R.id.txt_ocean_life)
    TextView txt_ocean_life;

    @BindView(R.id.iv_ocean_life_collect)
    ImageView iv_ocean_life_collect;
    @BindView(R.id.iv_ocean_music_collect)
    ImageView iv_ocean_music_collect;
    @BindView(R.id.iv_ocean_sinology_collect)
    ImageView iv_ocean_sinology_collect;

    private IndicatorViewPager indicatorViewPager;
    private KnowledgePagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge;
    }

    @Override
    protected int initViews() {
        return 0;
    }

    @Override
    protected int initListeners() {
        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every bound view below is used right after this call, so the views must be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);

        // The indicator under the current tab is drawn from the menu_tab_indicator layout rather
        // than a plain colour bar.
        tabLayout.setScrollBar(new LayoutBar(this, R.layout.menu_tab_indicator, ScrollBar.Gravity.CENTENT));

        int selectColor = getResources().getColor(R.color.white);
        int normalColor = getResources().getColor(R.color.c_B8BBC5);
        // The selected tab's text is white at size 20 and the other tabs use c_B8BBC5 at size 18;
        // the listener moves between the two while a swipe is in progress.
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normalColor).setSize(
                20, 18));

        // The adapter goes on the IndicatorViewPager, not the bare ViewPager, so the tabs and the
        // pages both come from it and stay in step.
        indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);
        adapter = new KnowledgePagerAdapter(getSupportFragmentManager(), this);
        indicatorViewPager.setAdapter(adapter);
        // Both limits are 3, so up to three pages on each side of the current one stay alive and
        // are not rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(3);
        indicatorViewPager.setPageOffscreenLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection matters here; scroll progress and state changes are ignored,
                // so the bottom bar changes only when the pager reports a new current page.
                updateTabBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.txt_ocean_music, R.id.txt_ocean_sinology, R.id.txt_ocean_life,
            R.id.iv_ocean_life_collect, R.id.iv_ocean_music_collect, R.id.iv_ocean_sinology_collect})
    @Override
    public void onClick(View v) {
        // Text views open the question screen and icons open the collection screen; for each
        // category the number equals its page position plus one (life page 0 → 1, sinology page 1
        // → 2, music page 2 → 3).
        switch (v.getId()) {
            case R.id.txt_ocean_music: {
                openQuestion(3);
            }
            // 音乐
            break;
            case R.id.txt_ocean_sinology: {
                openQuestion(2);
            }
            // 国学
            break;
            case R.id.txt_ocean_life: {
                openQuestion(1);
            }
            // 生活
            break;
            case R.id.iv_ocean_life_collect: {
                openCollect(1);
            }
            // 生活
            break;
            case R.id.iv_ocean_music_collect: {
                openCollect(3);
            }
            // 音乐
            break;
            case R.id.iv_ocean_sinology_collect: {
                openCollect(2);
            }
            // 国学
            break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume so the current page's icon reflects the preference as it is now,
        // not as it was when the page was selected; positions above 2 update nothing.
        if (0 == viewPager.getCurrentItem()) {
            updateCollectIcon(AppConstants.collectLifeKey, iv_ocean_life_collect);
        } else if (1 == viewPager.getCurrentItem()) {
            updateCollectIcon(AppConstants.collectSinologyKey, iv_ocean_sinology_collect);
        } else if (2 == viewPager.getCurrentItem()) {
            updateCollectIcon(AppConstants.collectMusicKey, iv_ocean_music_collect);
        }
        super.onResume();
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectIcon(String collectType, ImageView imageView) {
        //无收藏
        if (TextUtils.isEmpty(readPref(collectType))) {
            // GONE takes the icon out of the layout, so neighbouring views close the gap, unlike
            // INVISIBLE.
            imageView.setVisibility(View.GONE);
        } else {
            //有收藏
            imageView.setVisibility(View.VISIBLE);
        }
        // The icon's label, the next view in its layout, shows with it.
        ViewGroup bottom = (ViewGroup) imageView.getParent();
        // The layout must place the label as the very next child of the icon's parent, or the
        // wrong view is shown or hidden.
        bottom.getChildAt(bottom.indexOfChild(imageView) + 1).setVisibility(imageView.getVisibility());
    }

    /**
     * 切换页面 更换底部按钮样式
     */
    private void updateTabBottom(int position) {
        // Position 0 and any unexpected position fall to default, which shows the life bar. Each
        // case hides the other two bars with INVISIBLE, so the bar area keeps its size.
        switch (position) {
            default: {
                prLayoutMusic.setVisibility(View.INVISIBLE);
                prLayoutSinology.setVisibility(View.INVISIBLE);
                prLayoutLife.setVisibility(View.VISIBLE);
                updateCollectIcon(AppConstants.collectLifeKey, iv_ocean_life_collect);
            }
            break;
            case 1: {
                prLayoutMusic.setVisibility(View.INVISIBLE);
                prLayoutSinology.setVisibility(View.VISIBLE);
                prLayoutLife.setVisibility(View.INVISIBLE);
                updateCollectIcon(AppConstants.collectSinologyKey, iv_ocean_sinology_collect);
            }
            break;
            case 2: {
                prLayoutMusic.setVisibility(View.VISIBLE);
                prLayoutSinology.setVisibility(View.INVISIBLE);
                prLayoutLife.setVisibility(View.INVISIBLE);
                updateCollectIcon(AppConstants.collectMusicKey, iv_ocean_music_collect);
            }
            break;
        }
    }

    /**
     * 读取对应 数据
     */
    private String readPref(String key) {
        // A missing key yields "", so callers need only TextUtils.isEmpty to tell "no collection"
        // apart.
        return SpUtils.get(KnowledgeActivity.this, key, String.class, "");
    }

    /**
     * 跳入收藏
     */
    private void openCollect(int type) {
        // Any failure while starting the screen is printed and swallowed, so the tap then does
        // nothing visible.
        try {
            Intent intent = new Intent(KnowledgeActivity.this, KnowledgeCollectActivity.class);
            // The category travels under knowledgeLastNumKeyPrefix; KnowledgeCollectActivity reads
            // the same key and falls back to 1.
            intent.putExtra(AppConstants.knowledgeLastNumKeyPrefix, type);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳入答题
     */
    private void openQuestion(int type) {
        try {
            Intent intent = new Intent(KnowledgeActivity.this, KnowledgeQuestionActivity.class);
            // KnowledgeQuestionActivity reads the category from this same key and also falls back
            // to 1 when it is absent.
            intent.putExtra(AppConstants.knowledgeLastNumKeyPrefix, type);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
