/*
 * Score-list adapter showing one item_score row per UScore entry: score text, display name, level,
 * avatar and a place badge. onBindViewHolder passes each row to bindItem, and setScores replaces
 * the list and rebinds every row. Empty or placeholder nicknames fall back to the entry's account
 * passed through MaskUtils.maskPhoneNumber. An empty level name shows a default string resource.
 * The first three positions show medal drawables, and the rest show their one-based number.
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
import com.norrorex.zsdt.data.model.UScore;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter {

    private List<UScore> scores;

    private Context context;

    public ScoreAdapter(List<UScore> scores,Context context) {
        this.scores = scores;
        this.context = context;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score,parent,false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder,int position) {

        //分数
        holder.mTv.setText(String.format(context.getResources().getString(R.string.act_ranking_b_num_score),scores.get(position).getScore()));

        //名字处理
        String name = scores.get(position).getNickName();
        // isEmpty runs first and is true for null, so name.equals is only reached with a non-null
        // name.
        if(TextUtils.isEmpty(name) || name.equals("Future") || name.equals("L")) {//处理没有名字的情况
            name = MaskUtils.maskPhoneNumber(scores.get(position).getAccount());//获取账号名
        }
        holder.mName.setText(name);
        //等级
        if (TextUtils.isEmpty(scores.get(position).getLevelName())) {
            // An empty or null level name shows the act_ranking_b_level_default string instead of
            // leaving the recycled row's earlier text.
            holder.mLevel.setText(context.getResources().getString(R.string.act_ranking_b_level_default));
        } else {
            holder.mLevel.setText(scores.get(position).getLevelName());
        }

        //头像
        if (scores != null && !TextUtils.isEmpty(scores.get(position).getHeadUrl())) {
            // Rows without a head URL reset to the huba drawable so a recycled row drops its
            // earlier avatar; a load still pending for it is cleared first.
            Glide.with(context).load(scores.get(position).getHeadUrl()).into(holder.ivHead);
        } else {
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.huba);
        }

        //图标处理
        if (position >= 3) {
            // Worked example: position 4 shows "5". The text badge and the icon badge swap
            // visibility on every bind, so a recycled holder never shows both.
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
     * The list is held by reference; notifyDataSetChanged rebinds all visible rows, and null makes
     * getItemCount return 0.
     */
    public void setScores(List<UScore> scores) {
        this.scores = scores;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * Holds the six views bound by ScoreAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_num)
        TextView mTv;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.iv_ranking_grade_num)
        TextView txtGrade;
        @BindView(R.id.txt_level)
        TextView mLevel;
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
