/*
 * RecyclerView adapter that shows one header row followed by one row per UPoem. Position 0 always
 * gets the header type; every later position maps to poem index position - 1. Each content row
 * holds a left and a right poem panel. bindPoem fills one panel by the parity of the poem index,
 * hides the other, and picks one of four backgrounds from that index.
 */
package com.norrorex.zsdt.modules.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.data.model.UPoem;

import java.util.List;

public class PoemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UPoem> poems;
    private Context context;
    private final int headerType = 0;
    private final int contentType = 1;
    private final int footerType = 2;

    public PoemAdapter(List<UPoem> poems, Context context) {
        this.context = context;
        this.poems = poems;
    }

    @Override
    public int getItemCount() {
        // One extra row is the header; for example, 5 poems give 6 rows, and a null list shows
        // only the header.
        return poems == null ? 1 : poems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        }
        return contentType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 根据不同类型进行Binding UI
        if (position > 0) {//header position为0
            // The cast holds because getItemViewType gives the content type for every position
            // above 0.
            ViewHolderContent viewHolderContent = (ViewHolderContent) holder;
            viewHolderContent.bindPoem(poems.get(position - 1), position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // 构造ViewHolder
        if (viewType == headerType) {
            View header = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_poem_header, parent, false);
            viewHolder = new HeaderViewHolder(header);
        } else {
            View content = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_poem, parent, false);
            viewHolder = new ViewHolderContent(content);
        }
        return viewHolder;
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView mTitle;
        @BindView(R.id.txt_content)
        TextView mContent;
        @BindView(R.id.txt_title_right)
        TextView mTitleRight;
        @BindView(R.id.txt_content_right)
        TextView mContentRight;
        @BindView(R.id.poem_one)
        View rootLeft;
        @BindView(R.id.poem_two)
        View rootRight;

        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //position 必须从0 开始编号
        public void bindPoem(UPoem poem, int position) {
            // Worked example: index 0 goes left on bg_poem_1, 1 right on bg_poem_2, 2 left on
            // bg_poem_3, 3 right on bg_poem_4, and index 4 starts the cycle again on bg_poem_1.
            if (position % 2 == 0) {
                mTitle.setText(poem.getTitle());
                mContent.setText(poem.getContent());
                rootLeft.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden panel's space in the layout; both
                // visibilities are set on every bind because a recycled holder may have shown the
                // other side.
                rootRight.setVisibility(View.INVISIBLE);
                if (position / 2 % 2 == 0) {
                    rootLeft.setBackgroundResource(R.drawable.bg_poem_1);
                } else {
                    rootLeft.setBackgroundResource(R.drawable.bg_poem_3);
                }
            } else {
                mTitleRight.setText(poem.getTitle());
                mContentRight.setText(poem.getContent());
                rootRight.setVisibility(View.VISIBLE);
                rootLeft.setVisibility(View.INVISIBLE);
                if (position / 2 % 2 == 0) {
                    rootRight.setBackgroundResource(R.drawable.bg_poem_2);
                } else {
                    rootRight.setBackgroundResource(R.drawable.bg_poem_4);
                }
            }
        }
    }

    /**
     * This holder binds no fields; the header is shown exactly as inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
