/*
 * Feeds an IndicatorViewPager three tabs, each a KnowledgeFragment that shows a different raw text
 * resource. Tab position i pairs titles[i] with getFragmentForPage(i): 0 is life, 1 sinology, 2
 * music. All three fragments are created and given their resource IDs in the constructor, and the
 * same instances are returned on every request.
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
import com.norrorex.zsdt.modules.fragments.KnowledgeFragment;

public class KnowledgePagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Placeholders filled in the constructor; the array length sets the tab count.
     */
    private String[] titles = {"", "", ""};
    private KnowledgeFragment lifeFragment;
    private KnowledgeFragment musicFragment;
    private KnowledgeFragment sinologyFragment;
    private Context context;

    public KnowledgePagerAdapter(final FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        titles[0] = context.getString(R.string.act_knowledge_title_life);
        titles[1] = context.getString(R.string.act_knowledge_title_sinology);
        titles[2] = context.getString(R.string.act_knowledge_title_music);

        lifeFragment = (KnowledgeFragment) Fragment.instantiate(context, KnowledgeFragment.class.getName(), null);
        sinologyFragment = (KnowledgeFragment) Fragment.instantiate(context, KnowledgeFragment.class.getName(), null);
        // All three are created without arguments; their content comes only from setRawData below.
        musicFragment = (KnowledgeFragment) Fragment.instantiate(context, KnowledgeFragment.class.getName(), null);

        // setRawData only schedules the load, so each fragment reads its resource later, after its
        // view is expected to be bound.
        lifeFragment.setRawData(R.raw.iii);
        musicFragment.setRawData(R.raw.ooo);
        sinologyFragment.setRawData(R.raw.ppp);

    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused; menu_tab's root must be a TextView because of the cast
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(titles[position]);
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        KnowledgeFragment fragment;
        switch (position) {
            case 0:
                fragment = lifeFragment;
                break;
            case 1:
                fragment = sinologyFragment;
                break;

            case 2:
                fragment = musicFragment;
                break;
            // Any position other than 0 to 2 falls back to the life fragment.
            default:
                fragment = lifeFragment;
                break;
        }
        return fragment;
    }
}
