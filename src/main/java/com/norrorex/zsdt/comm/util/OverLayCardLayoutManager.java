/*
 * Lays out the last spanCount adapter items as a stack of cards centered in the RecyclerView. The
 * last item is added last, so it draws on top at full size. Each card further back is narrowed by
 * ratio per level and moved down by marginPx. The deepest card copies the height and offset of the
 * level above, so it lies within that card's outline. Every layout pass rebuilds the stack, and
 * CardSwipeCallback animates away from these resting values.
 */
package com.norrorex.zsdt.comm.util;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.norrorex.zsdt.config.LayoutConfig;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.e("swipecard", "onLayoutChildren() called with: recycler = [" + recycler + "], state = [" + state + "]");
        //1.先把所有的view从RecycleView中detach掉，然后标记为"Scrap"状态，表示这些View处于被回收状态
        //但是还没有被销毁
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();

        // With no items the scrapped views are left detached and nothing is drawn.
        if (itemCount < 1) return;

        // With 10 items and spanCount 4, items 6–9 are laid out; with fewer items than spanCount,
        // all of them are.
        int startIndex = itemCount < LayoutConfig.spanCount ? 0 : itemCount - LayoutConfig.spanCount;

        //2，按照一定的排列方式将View添加到RecycleView中
        for (int i = startIndex; i < itemCount; i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            //3，测量item view
            measureChildWithMargins(item, 0, 0);

            //4，计算item view的各种位置属性
            int widthSpare = getWidth() - getDecoratedMeasuredWidth(item);
            int heightSpare = getHeight() - getDecoratedMeasuredHeight(item);

            // The spare space is split evenly: width 1080 and item 900 give spare 180, left 90,
            // right 990.
            int left = widthSpare / 2;
            int top = heightSpare / 2;
            int right = widthSpare / 2 + getDecoratedMeasuredWidth(item);
            int bottom = heightSpare / 2 + getDecoratedMeasuredHeight(item);

            //5，将item view布局到RecycleView相应的位置上
            layoutDecorated(item, left, top, right, bottom);

            //6,设置item的缩放和偏移情况，让item view显示出叠加效果
            int order = itemCount - i - 1;
            if (order > 0) {
                item.setScaleX(1 - LayoutConfig.ratio * order);
                if (order < LayoutConfig.spanCount - 1) {
                    item.setTranslationY(LayoutConfig.marginPx * order);
                    item.setScaleY(1 - LayoutConfig.ratio * order);
                } else {
                    // The deepest card reuses order − 1's offset and height, differing only in
                    // width.
                    item.setTranslationY(LayoutConfig.marginPx * (order - 1));
                    item.setScaleY(1 - LayoutConfig.ratio * (order - 1));
                }
            }
        }
    }
}
