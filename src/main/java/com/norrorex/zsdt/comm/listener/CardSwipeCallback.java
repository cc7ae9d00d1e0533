/*
 * Handles swipes on a stacked card list in a RecyclerView: dragging is off, and a swiped top
 * card's item moves to the front of the data list before the adapter redraws everything. While a
 * card is being dragged, onChildDraw scales and lifts the cards beneath it toward the next level's
 * resting size. This uses the LayoutConfig ratio, marginPx and spanCount that
 * OverLayCardLayoutManager uses for the resting stack, so at the swipe limit each card reaches the
 * pose of the level above.
 */
package com.norrorex.zsdt.comm.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.norrorex.zsdt.config.LayoutConfig;

import java.util.List;

public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    protected RecyclerView.Adapter adapter;
    /**
     * A raw List changed by layout position, so its order must match the adapter's positions.
     */
    protected List dataList;
    protected RecyclerView recyclerView;

    public CardSwipeCallback(int dragDirs, int swipeDirs, RecyclerView recyclerView, RecyclerView.Adapter adapter, List dataList) {
        super(dragDirs, swipeDirs);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.dataList = dataList;
    }

    /**
     * No drag directions, and swipes are allowed in all four directions.
     */
    public CardSwipeCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List dataList) {
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, recyclerView, adapter, dataList);
    }

    //swipe distance at which the cards behind reach their full scale
    public float getSwipeLimit(RecyclerView.ViewHolder viewHolder) {
        // At 1080 px wide the limit is 540 px, so a 270 px drag gives modeDelta 0.5.
        return recyclerView.getWidth() * 0.5f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every reorder; with dragDirs 0 a drag never starts anyway.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The top card is the last item, which the layout manager adds last. Putting it at index 0
        // sends it to the back, so the next item becomes the top card.
        final Object remove = dataList.remove(viewHolder.getLayoutPosition());
        dataList.add(0, remove);
        // A full refresh makes onLayoutChildren set every card's scale again for the new order.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // This is drag distance over the limit, capped at 1. For example, dX 300 and dY 400 give
        // 500 / 540 ≈ 0.93.
        double modeDelta = Math.sqrt(dX * dX + dY * dY) / this.getSwipeLimit(viewHolder);
        if (modeDelta > 1) {
            modeDelta = 1;
        }
        int i = 0;
        int childCount = recyclerView.getChildCount();
        for (; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            // Level 0 is the last child, the card being dragged, and it is left to super; higher
            // levels lie further back.
            final int level = childCount - i - 1;
            if (level > 0) {
                // Width grows by ratio·modeDelta: level 2 goes from 1 − 2·ratio toward 1 − ratio.
                child.setScaleX((float) (1 - LayoutConfig.ratio * level + LayoutConfig.ratio * modeDelta));
                // The deepest level keeps its resting height and offset, which already equal the
                // level above's, so only its width changes.
                if (level < LayoutConfig.spanCount - 1) {
                    child.setScaleY((float) (1 - LayoutConfig.ratio * level + LayoutConfig.ratio * modeDelta));
                    child.setTranslationY((float) (LayoutConfig.marginPx * level - LayoutConfig.marginPx * modeDelta));
                }
            }
        }
    }
}
