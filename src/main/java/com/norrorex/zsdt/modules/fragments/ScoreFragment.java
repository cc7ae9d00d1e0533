/*
 * Shows UScore entries in a vertical RecyclerView through ScoreAdapter. Scores may arrive before
 * or after the view is ready: setScores keeps them and forwards them to the adapter if one exists,
 * while onViewReady builds the adapter from whatever list is stored at that moment.
 */
package com.norrorex.zsdt.modules.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseFragment;
import com.norrorex.zsdt.data.model.UScore;
import com.norrorex.zsdt.modules.adapter.ScoreAdapter;

import java.util.List;

public class ScoreFragment extends BaseFragment {
    private List<UScore> scores;

    @BindView(R.id.rv_score)
    public RecyclerView mRecyclerView;
    private ScoreAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    /**
     * Null or empty lists are ignored and the previous scores stay. Before onViewReady
     * makes the adapter, they are kept for it.
     */
    public void setScores(List<UScore> scores) {
        if (scores != null && scores.size() > 0) {
            this.scores = scores;
            if (adapter != null) {
                adapter.setScores(scores);
            }
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Vertical and not reversed, so the first score is at the top.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // scores is still null here if no non-empty list was set before the view became ready.
        adapter = new ScoreAdapter(scores, getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

}
