/*
 * Feeds an IndicatorViewPager two ranking tabs: position 0 is a ScoreFragment and position 1 a
 * MaxFragment, titled from string resources. Both fragments are created once in the constructor
 * and returned again on every request.
 */
package com.norrorex.zsdt.modules.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseFragment;
import com.norrorex.zsdt.modules.fragments.MaxFragment;
import com.norrorex.zsdt.modules.fragments.ScoreFragment;

public class RankingPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Placeholders filled in the constructor; the length of two sets the tab count.
     */
    private String[] titles = {"", ""};
    private ScoreFragment scoreFragment;
    private MaxFragment maxFragment;
    private Context context;

    public RankingPagerAdapter(final FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        titles[0] = context.getString(R.string.act_ranking_b_f);
        titles[1] = context.getString(R.string.act_ranking_b_m);
        // Both fragments are created without arguments.
        maxFragment = (MaxFragment) Fragment.instantiate(context, MaxFragment.class.getName(), null);
        scoreFragment = (ScoreFragment) Fragment.instantiate(context, ScoreFragment.class.getName(), null);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_tab, container, false);
        }
        // menu_tab's root must be a TextView for this cast to succeed.
        TextView textView = (TextView) convertView;
        textView.setText(titles[position]);
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Typed as BaseFragment so either fragment type can be assigned.
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = scoreFragment;
                break;
            case 1:
                fragment = maxFragment;
                break;
            // Any position other than 0 or 1 falls back to the score tab.
            default:
                fragment = scoreFragment;
                break;
        }
        return fragment;
    }
}
