/*
 * Generic RecyclerView adapter base that inflates one layout for every row into a CommonViewHolder
 * and leaves filling the row to a subclass's fillItem. onCreateViewHolder goes through
 * createItemHolder, which also records the first parent ViewGroup it sees. onBindViewHolder goes
 * through bindItem, which installs click listeners and then fills the row. Click callbacks find
 * the item by the holder's current adapter position and pass it, with the stored parent, to the
 * OnItemClickListener.
 */
package com.norrorex.zsdt.modules.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrorex.zsdt.comm.view.CommonViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    /**
     * The list is held by reference; getItemCount treats null as zero rows.
     */
    protected List<T> items;
    protected int layoutId;
    protected Context context;
    protected LayoutInflater inflater;
    protected ViewGroup parent;
    /**
     * While this is null, both click callbacks report nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener<T> {
        void onItemClick(ViewGroup parent, View view, T t, int position);
        boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
    }

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    protected int getItemPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = CommonViewHolder.create(context, parent, layoutId);
        // Only the first parent is stored, and that ViewGroup is the one passed to every later
        // click callback.
        if (this.parent == null) {
            this.parent = parent;
        }
        return holder;
    }

    protected void bindClickListeners(final int position, final CommonViewHolder holder) {
        // Subclasses can switch clicks off for a view type by overriding isItemClickable; by
        // default every row gets both listeners.
        if(isItemClickable(getItemViewType(position))) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The short click reports the holder's current position, as the long press
                    // does, and is dropped while that position is not settled.
                    int adapterPosition = getItemPosition(holder);
                    if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClick(parent, v, items.get(adapterPosition), adapterPosition);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false when no listener is set or the position is not settled, so the
                    // long press is not consumed.
                    boolean handled = false;
                    int adapterPosition = getItemPosition(holder);
                    if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        handled = listener.onItemLongClick(parent, v, items.get(adapterPosition), adapterPosition);
                    }
                    return handled;
                }
            });
        }
    }

    protected boolean isItemClickable(int viewType) {
        return true;
    }

    public abstract void fillItem(CommonViewHolder holder, T t);

    /**
     * Listeners are set again on each bind, replacing the ones a recycled holder kept from its
     * previous row.
     */
    public void bindItem(CommonViewHolder holder,int position) {
        bindClickListeners(position, holder);

        // Binding happens only for positions below getItemCount, so items is non-null here.
        fillItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns the CommonViewHolder built by
        // createItemHolder.
        bindItem((CommonViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }
}
