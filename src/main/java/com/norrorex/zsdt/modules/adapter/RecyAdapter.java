/*
 * Ranking-list adapter showing one item_cards row per UCards entry, with rank text, display name,
 * avatar and a place badge. onBindViewHolder passes each row to bindItem, and setCards replaces
 * the whole list and rebinds every row. An empty name, or one equal to either of two literal
 * values, is replaced with the entry's account passed through MaskUtils.maskPhoneNumber. Positions
 * 0 to 2 show medal drawables, and later positions show their one-based number.
 */
package com.norrorex.zsdt.modules.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.comm.util.MaskUtils;
import com.norrorex.zsdt.data.model.UCards;

import java.util.List;

public class RecyAdapter extends RecyclerView.Adapter {

    private List<UCards> cards;

    private Context context;

    public RecyAdapter(List<UCards> cards,Context context) {
        this.cards = cards;
        this.context = context;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cards,parent,false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder,int position) {

        //排名
        holder.mTv.setText(String.format(context.getResources().getString(R.string.act_ranking_b_num),cards.get(position).getNum()));

        //名字处理
        String name = cards.get(position).getNickName();
        // isEmpty also returns true for null, so a missing nickname goes to the account fallback.
        if(TextUtils.isEmpty(name) || "Future".equals(name) || "L".equals(name)) {//处理没有名字的情况
            name = MaskUtils.maskPhoneNumber(cards.get(position).getAccount());//获取账号名
        }
        holder.mName.setText(name);

        //头像
        if (cards != null && !TextUtils.isEmpty(cards.get(position).getHeadUrl())) {
            // Rows without a head URL get the huba drawable explicitly, since a recycled ImageView
            // may still show an earlier avatar; a load still pending for it is cleared first.
            Glide.with(context).load(cards.get(position).getHeadUrl()).into(holder.ivHead);
        } else {
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.huba);
        }

        //图标处理
        if (position >= 3) {
            // Worked example: position 3 shows "4" in txtGrade. Both views get their visibility
            // set on each bind because a holder can be recycled between top-three and lower rows.
            holder.txtGrade.setText((position + 1) + "");
            holder.txtGrade.setVisibility(View.VISIBLE);
            holder.ivGrade.setVisibility(View.INVISIBLE);
        } else {
            holder.ivGrade.setVisibility(View.VISIBLE);
            holder.txtGrade.setVisibility(View.INVISIBLE);
            if (position == 0) {
                holder.ivGrade.setImageResource(R.drawable.ico_ranking_1);
            } else if (position == 1) {
                holder.ivGrade.setImageResource(R.drawable.ico_ranking_2);
            } else if (position == 2) {
                holder.ivGrade.setImageResource(R.drawable.ico_ranking_3);
            }
        }
    }

    /**
     * The new list is held by reference; notifyDataSetChanged rebinds every visible row, and a
     * null list shows nothing.
     */
    public void setCards(List<UCards> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_num)
        TextView mTv;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.iv_ranking_grade_num)
        TextView txtGrade;
        @BindView(R.id.iv_ranking_grade)
        ImageView ivGrade;
        @BindView(R.id.img_ranking_header)
        ImageView ivHead;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
