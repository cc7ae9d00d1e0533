/*
 * Shows the collected questions of one category as a stack of swipeable cards. The category number
 * arrives in the intent, and the category's questions and stored collected positions come from
 * QuestionManager. The positions are then shifted to 0-based, and SwipeCardBean.initDatas turns
 * both into the card list. A RecyclerView with an overlay card layout manager shows that list, and
 * an ItemTouchHelper driven by CardSwipeCallback handles swipes over the same list reference.
 */
package com.norrorex.zsdt.modules.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.ViewGroup;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.listener.CardSwipeCallback;
import com.norrorex.zsdt.comm.util.OverLayCardLayoutManager;
import com.norrorex.zsdt.comm.view.CommonViewHolder;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.config.LayoutConfig;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.model.SwipeCardBean;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.modules.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeCollectActivity extends BaseActivity {
    /**
     * questions and collectedIds stay null until initListeners fills them. onCreate reads both
     * after super.onCreate, so they must be set by the time it returns.
     */
    private ArrayList<QuestionInfo> questions = null;
    private ArrayList<Integer> collectedIds = null;

    private int questionType;
    RecyclerView recyclerView;
    BaseListAdapter<SwipeCardBean> adapter;
    List<SwipeCardBean> cards;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgecollect;
    }

    @Override
    protected int initViews() {
        // Falls back to category 1 when the intent carries no number.
        questionType = getIntent().getIntExtra(AppConstants.knowledgeLastNumKeyPrefix, 1);
        return 0;
    }

    @Override
    protected int initListeners() {
        questions = (ArrayList<QuestionInfo>) QuestionManager.getInstance().getGradeQuestions(questionType);
        collectedIds = QuestionManager.getInstance().getCollectedIds(questionType, this);
        // The questions screen stores 1-based positions; the cards take 0-based indices.
        for (int i = 0; i < collectedIds.size(); i++) {
            // Example: stored positions [1, 4] become indices [0, 3] before the cards are built.
            collectedIds.set(i, collectedIds.get(i) - 1);
        }

        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new OverLayCardLayoutManager());
        // The card list is assigned to cards inline, so the callback built below gets the same
        // list reference that was handed to the adapter.
        adapter = new BaseListAdapter<SwipeCardBean>(this
                , cards = SwipeCardBean.initDatas(questions, collectedIds)
                , R.layout.item_swipe_card) {

            @Override
            public CommonViewHolder createItemHolder(ViewGroup parent, int viewType) {
                // This override and bindItem below only log and delegate to the base adapter.
                Log.d("zxt/Adapter", "onCreateViewHolder() called with: parent = [" + parent + "], viewType = [" + viewType + "]");
                return super.createItemHolder(parent, viewType);
            }

            @Override
            public void bindItem(CommonViewHolder holder, int position) {
                Log.d("zxt/Adapter", "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
                super.bindItem(holder, position);
            }

            @Override
            public void fillItem(CommonViewHolder viewHolder, SwipeCardBean swipeCardBean) {
                Log.d("zxt/Adapter", "convert() called with: viewHolder = [" + viewHolder + "], swipeCardBean = [" + swipeCardBean + "]");
                viewHolder.setText(R.id.tvTitle, swipeCardBean.getTitle());
                viewHolder.setText(R.id.tvName, swipeCardBean.getAnswer());
                // The counter shows the card's position against the adapter's item count, e.g.
                // position 2 with 5 items reads "2 /5".
                viewHolder.setText(R.id.tvPrecent, swipeCardBean.getPosition() + " /" + super.items.size());
                viewHolder.setImageResource(R.id.iv, swipeCardBean.getImageId());
            }
        };
        recyclerView.setAdapter(adapter);
        LayoutConfig.init(this);
        // The swipe callback receives the view, the adapter and the card list, so swipes can act
        // on the data the adapter shows.
        CardSwipeCallback swipeCardCallback = new CardSwipeCallback(recyclerView, adapter, cards);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(swipeCardCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

}
