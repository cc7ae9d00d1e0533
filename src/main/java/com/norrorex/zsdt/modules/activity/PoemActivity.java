/*
 * Screen that lists five poems in a vertical RecyclerView through PoemAdapter, each poem built
 * from a pair of title and content string resources. It also plays a background song when the
 * music setting is on. The player is created in initViews and stopped and released in onStop.
 */
package com.norrorex.zsdt.modules.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.UPoem;
import com.norrorex.zsdt.modules.adapter.PoemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoemActivity extends BaseActivity {

    @BindView(R.id.rv_poem)
    RecyclerView rv;

    private List<UPoem> poems;
    private PoemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Null unless music is on and playback was started; onStop releases it and sets it back to
     * null.
     */
    private MediaPlayer player;

    /**
     * 播放背景音乐
     */
    private void playBackgroundMusic(){
        boolean songPlay = SpUtils.get(this, AppConstants.contrMusicKey, Boolean.class, true);
        if(songPlay) {
            player = MediaPlayer.create(this, R.raw.shesay);
            player.start();
        }
    }

    /**
     * The resource pairs act_poem_t_N and act_poem_c_N, for N from 1 to 5, become the list in the
     * order shown.
     */
    private void loadPoems(){
        poems = new ArrayList<>();
        poems.add(new UPoem(getResources().getString(R.string.act_poem_t_1), getResources().getString(R.string.act_poem_c_1)));
        poems.add(new UPoem(getResources().getString(R.string.act_poem_t_2), getResources().getString(R.string.act_poem_c_2)));
        poems.add(new UPoem(getResources().getString(R.string.act_poem_t_3), getResources().getString(R.string.act_poem_c_3)));
        poems.add(new UPoem(getResources().getString(R.string.act_poem_t_4), getResources().getString(R.string.act_poem_c_4)));
        poems.add(new UPoem(getResources().getString(R.string.act_poem_t_5), getResources().getString(R.string.act_poem_c_5)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poem_new;
    }

    @Override
    protected int initViews() {
        // Poems must be loaded before the adapter is built, since the adapter receives this list.
        loadPoems();
        adapter = new PoemAdapter(poems, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        playBackgroundMusic();
        return 0;
    }

    @Override
    protected int initListeners() {
        return 0;
    }

    @Override
    protected int loadData() {
        return 0;
    }

    /**
     * Stopping before release and nulling afterwards keeps a later onStop from touching a released
     * player.
     */
    @Override
    protected void onStop() {
        if(player != null){
            player.stop();
            player.release();
            player = null;
        }
        super.onStop();
    }
}
