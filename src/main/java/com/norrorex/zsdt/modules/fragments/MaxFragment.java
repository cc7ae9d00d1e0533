/*
 * Shows UCards entries in a vertical RecyclerView through RecyAdapter. Cards may arrive before or
 * after the view is ready: setCards keeps them and forwards them to the adapter if one exists,
 * while onViewReady builds the adapter from whatever list is stored at that moment.
 */
package com.norrorex.zsdt.modules.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseFragment;
import com.norrorex.zsdt.data.model.UCards;
import com.norrorex.zsdt.modules.adapter.RecyAdapter;

import java.util.List;

public class MaxFragment extends BaseFragment {
    private List<UCards> cards;

    @BindView(R.id.rv_max)
    public RecyclerView mRecyclerView;
    private RecyAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_max;
    }

    /**
     * Null or empty lists are ignored and the previous cards stay. Before onViewReady
     * makes the adapter, they are kept for it.
     */
    public void setCards(List<UCards> cards) {
        if (cards!=null&&cards.size()>0) {
            this.cards = cards;
            if (adapter != null) {
                adapter.setCards(cards);
            }
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Vertical and not reversed, so the first card is at the top.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // cards is still null here if no non-empty list was set before the view became ready.
        adapter = new RecyAdapter(cards, getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

}
