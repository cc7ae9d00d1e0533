/*
 * Settings screen whose rows toggle background music, open the feedback and support screens, log
 * in to WeChat through WxUtil, and share the app to WeChat friends or timeline. initViews reads
 * the stored music and login flags from SpUtils, shows them on their rows, then attaches every
 * row's click handler through setupItemListeners. Login and share results arrive as integer codes
 * where 0 means success, and some successes grant rewards tracked in SpUtils: answer cards for the
 * first login and for a day's first timeline share, and extra chances through ChanceManager for a
 * day's first friend share. musicEnabled and wxLoggedIn mirror their stored values while the
 * screen is open.
 */
package com.norrorex.zsdt.modules.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.comm.listener.OnResultListener;
import com.norrorex.zsdt.comm.listener.OnViewClickListener;
import com.norrorex.zsdt.comm.util.ChanceManager;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.DialogBuilder;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.comm.view.widget.SettingItem;
import com.norrorex.zsdt.wx.WxUtil;
import com.norrorex.zsdt.data.model.ShareWebpageContent;

public class SettingActivity extends BaseActivity{

    @BindView(R.id.item_music)
    SettingItem btnMusic;
    @BindView(R.id.item_feedback)
    SettingItem btnFeedback;
    @BindView(R.id.item_wx_login)
    SettingItem btnWXLogin;
    @BindView(R.id.item_comment)
    SettingItem btnComment;
    @BindView(R.id.item_ver)
    SettingItem btnVersion;
    @BindView(R.id.item_wx_share)
    SettingItem btnWXShare;
    @BindView(R.id.item_support)
    SettingItem btnSupport;
    @BindView(R.id.item_wx_share_timeline)
    SettingItem btnWXShareTimeline;
    //微信登录回调
    private OnResultListener loginCallback;
    //音乐开关
    boolean musicEnabled;
    //判断是否微信登录过
    boolean wxLoggedIn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int initViews() {
        // When nothing is stored, music counts as on and the user as not yet logged in.
        musicEnabled = SpUtils.get(this, AppConstants.contrMusicKey, Boolean.class, true);
        wxLoggedIn = SpUtils.get(this, AppConstants.loginKey, Boolean.class, false);
        String loginStr;
        if (wxLoggedIn) {
            loginStr = getString(R.string.act_setting_wx_login_desc2);
        } else {
            loginStr = getString(R.string.act_setting_wx_login_desc);
        }
        btnWXLogin.setRightText(loginStr);
        btnMusic.setChecked(musicEnabled);
        btnVersion.setRightText("v" + "1.2.1.0");
        // The same label logic runs when the music row is clicked, so the text always matches the
        // flag.
        updateMusicLabel(musicEnabled);
        //设置listener
        setupItemListeners();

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

    /***
     * 设置消息,主要是监听微信登录回调
     */
    private void setupItemListeners() {
        // Built once and shared by both login paths below; code 0 counts as success, code 1 and
        // any other code each pick their own message, and a dialog appears for every result.
        loginCallback = new OnResultListener() {
            @Override
            public void onResult(int code) {
                int msgId;
                boolean success = false;
                LogUtils.logWithTag("SettingActivity", "login back code is : " + code);
                switch (code) {
                    case 0:
                        msgId = R.string.wx_text_2;
                        success = true;
                        break;
                    case 1:
                        msgId = R.string.wx_text_3;
                        break;
                    default:
                        msgId = R.string.wx_text_1;
                }

                String msgStr = SettingActivity.this.getString(msgId);
                MessageDialog.create(SettingActivity.this, msgStr, true)
                             .show();

                // The reward is granted once only: wxLoggedIn is stored as true here, so every
                // later success skips this block, even after the screen is reopened.
                if (success && !wxLoggedIn) {
                    //当成功时将卡券+30  只可获得一次
                    wxLoggedIn = true;
                    btnWXLogin.setRightText(SettingActivity.this.getString(R.string.act_setting_wx_login_desc2));
                    SpUtils.put(SettingActivity.this, AppConstants.loginKey, wxLoggedIn);
                    // With no stored count the default 10 is used, so a first reward leaves 10 +
                    // 30 = 40 answer cards.
                    int num = SpUtils.get(SettingActivity.this, AppConstants.answerCardKey, Integer.class, 10);
                    SpUtils.put(SettingActivity.this, AppConstants.answerCardKey, num + 30);

                    //在加上弹出个对话框
                    MessageDialog.create(SettingActivity.this,getResources().getString(R.string.tv_fight_answer_car2),true).show();
                }
            }
        };
        btnMusic.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                musicEnabled = checked;
                SpUtils.put(SettingActivity.this, AppConstants.contrMusicKey, musicEnabled);
                // The label follows the value read back from storage rather than the click
                // argument, though both are the same just after the put.
                boolean enabled = SpUtils.get(SettingActivity.this, AppConstants.contrMusicKey, Boolean.class, true);
                updateMusicLabel(enabled);
            }
        });
        btnFeedback.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                openActivity(FeedbackActivity.class);
            }
        });
        // A user who has logged in before must confirm a dialog before logging in again;
        // cancelling only logs, while a first login starts at once.
        btnWXLogin.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                //判断是否已经登录过
                if (wxLoggedIn) {
                    //如果成功登陆则提示确定登录需要注意点
                    DialogBuilder.create(SettingActivity.this).setTitle(R.string.dlg_title_login).setMessage(R.string.dlg_title_login_content).setPositiveButton(R.string.dlg_login_enter, new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            WxUtil.INSTANCE.login(loginCallback);
                        }
                    }).setNegativeButton(R.string.dlg_login_cancel, new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            LogUtils.logDebug("----->Enter Cancel");
                        }
                    }).setCancelable(true).show();
                } else //直接登录
                    WxUtil.INSTANCE.login(loginCallback);

            }
        });
        btnWXShare.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                //实例化分享数据
                ShareWebpageContent content = new ShareWebpageContent();
                content.setContent("一款智力app，为大家提供趣味答题效果和知识的积累，同时定期推出优美的人生哲理诗句，让志同道合的人聚在一起畅游APP。");
                // Share type 0 is used by the friend-share row and type 1 by the timeline row; the
                // rest of the content is identical.
                content.setShareType(0);
                content.setThumbPath("");
                content.setTitle("趣味答题,快来炫耀你的IQ吧~");
                content.setUrl("http://appstore.huawei.com/app/C100209677");
                //开始分享
                WxUtil.INSTANCE.share(content, new OnResultListener() {
                    @Override
                    public void onResult(int code) {
                        LogUtils.logDebug("微信朋友分享结果-------》code=" + code);
                        //当日首次分享则机会+8
                        //判断是否需要增加
                        if(code == 0 && !DateUtils.isSameDay(SpUtils.get(SettingActivity.this, AppConstants.shareTimeSessionKey, Long.class, 0L))){
                            // Eight chances are added only when the share succeeded and the stored
                            // friend-share time is not on the same day according to
                            // DateUtils.isSameDay; storing the current time next blocks further
                            // rewards that day. The else branch also runs for a successful share
                            // already rewarded today, which is only logged.
                            ChanceManager.getInstance().addCount(8);
                            SpUtils.put(SettingActivity.this, AppConstants.shareTimeSessionKey, System.currentTimeMillis());

                            //另外增加再加上弹出框
                            MessageDialog.create(SettingActivity.this,getResources().getString(R.string.tv_fight_answer_car),true).show();
                        }else {
                            LogUtils.logDebug("分享失败");
                        }
                    }
                });
            }
        });

        btnWXShareTimeline.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                //实例化分享数据
                ShareWebpageContent content = new ShareWebpageContent();
                content.setContent("一款智力app，为大家提供趣味答题效果和知识的积累，同时定期推出优美的人生哲理诗句，让志同道合的人聚在一起畅游APP。");
                content.setShareType(1);
                content.setThumbPath("");
                content.setTitle("趣味答题,快来炫耀你的IQ吧~");
                content.setUrl("http://appstore.huawei.com/app/C100209677");
                //开始分享
                WxUtil.INSTANCE.share(content, new OnResultListener() {
                    @Override
                    public void onResult(int code) {
                        LogUtils.logDebug("微信朋友圈分享结果-------》code=" + code);
                        // Three outcomes: success with no reward yet today, success already
                        // rewarded today, and failure, each with its own dialog.
                        if (code == 0){
                            //分享成功且当日未奖励则答题卡+10
                            if(!DateUtils.isSameDay(SpUtils.get(SettingActivity.this, AppConstants.shareTimeTimelineKey, Long.class, 0L))) {
                                // With no stored count the default 10 is used, so this reward
                                // leaves 10 + 10 = 20 answer cards.
                                int num = SpUtils.get(SettingActivity.this, AppConstants.answerCardKey, Integer.class, 10);
                                SpUtils.put(SettingActivity.this, AppConstants.answerCardKey, num + 10);
                                // Uses a separate time key from the friend share, so each kind of
                                // share earns its own daily reward.
                                SpUtils.put(SettingActivity.this,AppConstants.shareTimeTimelineKey,System.currentTimeMillis());
                                //另外增加再加上弹出框
                                MessageDialog.create(SettingActivity.this,getResources().getString(R.string.tv_fight_answer_car_timeline),true).show();
                            }else {
                                MessageDialog.create(SettingActivity.this,"感谢您的分享，当日只能获取一次奖励",true).show();
                            }
                        }else {
                            MessageDialog.create(SettingActivity.this,getResources().getString(R.string.tv_fight_share_fail),true).show();
                            LogUtils.logDebug("微信朋友圈分享失败！");
                        }
                    }
                });
            }
        });

        btnComment.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
            }
        });
        // Opens WeActivity; the comment row above has an empty handler, so clicking it does
        // nothing.
        btnSupport.setOnSettingItemClick(new SettingItem.OnItemClickListener() {
            @Override
            public void onItemClick(boolean checked) {
                openActivity(WeActivity.class);
            }
        });
    }

    /***
     * 更新音乐状态
     *
     * @param enabled
     */
    private void updateMusicLabel(boolean enabled) {
        // Text only: the enabled flag is not stored here, the caller does that.
        if (enabled) {
            btnMusic.setRightText(getResources().getString(R.string.act_setting_open_music));
        } else {
            btnMusic.setRightText(getResources().getString(R.string.act_setting_close_music_1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
