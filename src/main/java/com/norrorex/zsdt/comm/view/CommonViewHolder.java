/*
 * Generic RecyclerView holder: create inflates a row layout, and each setter returns the holder so
 * calls can be chained.
 */
package com.norrorex.zsdt.comm.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder that finds its child views by id.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // The parent supplies the layout parameters, but attaching the row is left to the
        // RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * The view is looked up on every call, with no caching; an id that names a view that is not a
     * TextView throws ClassCastException.
     */
    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    /**
     * Sets a drawable on an ImageView.
     */
    public CommonViewHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(drawableId);
        return this;
    }
}
