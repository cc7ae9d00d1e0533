package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Stand-in for ViewPagerIndicator's FixedIndicatorView (not served): a row of equal tabs; a tapped
 * tab selects its page, and the selected tab gets the slider and the selected text style.
 */
public class FixedIndicatorView extends LinearLayout {

    private ScrollBar scrollBar;
    private OnTransitionTextListener onTransitionListener;
    private int currentItem;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        setCurrentItem(currentItem);
    }

    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(getChildAt(i), i == item);
            }
        }
        invalidate();
    }

    /**
     * The slider is drawn at the selected tab and jumps there when the selection changes, whereas
     * the library moves it along with the page scroll.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentItem);
        if (scrollBar != null && tab != null) {
            View slideView = scrollBar.getSlideView();
            slideView.measure(MeasureSpec.makeMeasureSpec(tab.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tab.getHeight(), MeasureSpec.EXACTLY));
            slideView.layout(0, 0, tab.getWidth(), tab.getHeight());
            canvas.save();
            canvas.translate(tab.getLeft(), tab.getTop());
            slideView.draw(canvas);
            canvas.restore();
        }
    }
}
