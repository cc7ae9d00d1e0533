/*
 * Home screen that shows the player's level, score progress, card counts and remaining vigor, and
 * sends each menu button to another screen. Every time it starts, it checks the phone-state
 * permission on newer target SDKs. It then loads the stored user, creating a default one on first
 * run, and fills the header views. When a record already existed and the device is online, it also
 * uploads the score. The vigor display is pushed by ChanceManager through a listener that is
 * registered in onResume and removed in onPause. Through the initListeners and loadData hooks it
 * also picks a daily greeting and asks the server whether an update exists.
 */
package com.norrorex.zsdt.modules.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.norrorex.zsdt.R;
import com.norrorex.zsdt.base.BaseActivity;
import com.norrorex.zsdt.comm.listener.OnViewClickListener;
import com.norrorex.zsdt.comm.util.ApkDownloader;
import com.norrorex.zsdt.comm.util.AppInfoUtils;
import com.norrorex.zsdt.comm.util.ChanceManager;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.NetworkUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.comm.view.dialog.DialogBuilder;
import com.norrorex.zsdt.comm.view.dialog.MessageDialog;
import com.norrorex.zsdt.comm.view.widget.CircleImageView;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.AppUpdate;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.RemoteDataSource;
import com.norrorex.zsdt.data.source.SessionManager;

import rx.Subscriber;

import java.util.Random;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Current user, set only by loadUserState, either from SessionManager or from
     * createDefaultUser; the header views and syncUserInfo read it afterwards.
     */
    protected UserInfo userInfo;
    @BindView(R.id.btn_game)
    protected TextView btnGame;
    @BindView(R.id.btn_rank)
    protected TextView btnRank;
    @BindView(R.id.btn_rulls)
    protected TextView btnRules;
    @BindView(R.id.btn_factory)
    protected TextView btnFactory;
    @BindView(R.id.btn_faraway)
    protected TextView btnFaraway;
    @BindView(R.id.btn_setting)
    protected TextView btnSetting;
    @BindView(R.id.btn_coderword)
    protected TextView btnCoderWord;
    @BindView(R.id.iv_head)
    protected CircleImageView ivHead;
    @BindView(R.id.tv_levelname)
    protected TextView tvLevelName;
    @BindView(R.id.tv_level)
    protected TextView tvLevel;
    @BindView(R.id.progress_level)
    public ProgressBar progressLevel;
    @BindView(R.id.tv_num_card_answer)
    protected TextView tvAnswerCard;
    @BindView(R.id.tv_num_card_allright)
    protected TextView tvAllRightCard;
    @BindView(R.id.tv_time)
    protected TextView tvTime;
    @BindView(R.id.tv_vigor)
    protected TextView tvVigor;
    @BindView(R.id.tv_experience)
    protected TextView txtProgressLabel;
    @BindView(R.id.tv_main_hello)
    protected TextView tv_main_hello;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; -1 means none yet, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime = -1;
    /**
     * Whether the init flag was already stored in preferences when loadUserState last ran. It is
     * read before createDefaultUser sets that flag, so it stays false on the very first launch and
     * syncUserInfo then skips the upload.
     */
    private boolean hasUserRecord;

    /**
     * Mirrors ChanceManager's vigor count as count/12 together with its countdown text, and clears
     * the timer once the count reaches 12. For example, 12 shows "12/12" with an empty timer,
     * while 7 shows "7/12" and the time string.
     */
    private ChanceManager.ChanceListener vigorListener = new ChanceManager.ChanceListener() {
        @Override
        public void onCountChanged(int cnt) {
            tvVigor.setText(cnt + "/12");
            if (cnt == 12) {
                tvTime.setText(null);
            }
        }

        @Override
        public void onCountChangedWithTime(int cnt, String time) {
            tvVigor.setText(cnt + "/12");
            if (cnt == 12) {
                tvTime.setText(null);
            } else {
                tvTime.setText(time);
            }
        }

        // Only refreshes the countdown; the count label keeps its last value.
        @Override
        public void onTimeTick(String time) {
            tvTime.setText(time);
        }
    };

    /**
     * Builds a first-run user at level 1 with zero score, two tip cards and no max cards, stores
     * it in SessionManager and sets the init flag so the next loadUserState reads the stored user
     * instead. Level 1 matters because loadUserState indexes the rank tables with level-1, giving
     * index 0.
     */
    private void createDefaultUser(){
        userInfo = new UserInfo();
        userInfo.setScore(0);
        userInfo.setTipCardNum(2);
        userInfo.setMaxCardNum(0);
        userInfo.setLevel(1);
        userInfo.setUsrId(SessionManager.getInstance().getUserId());
        userInfo.setDeviceSerial(SessionManager.getInstance().getDeviceModel());
        userInfo.setCreateTime(System.currentTimeMillis() + "");
        userInfo.setUsrName("");
        userInfo.setUsrImg("");
        SessionManager.getInstance().setUserInfo(userInfo);
        SpUtils.put(this, AppConstants.isUserInitKey, true);
    }

    /**
     * Uploads the score and the tip and max card counts with the session's id, channel and name.
     * This happens only when a network type other than 0 is reported and the user already had a
     * record. Success is ignored and errors are only logged.
     */
    private void syncUserInfo(){
        if(NetworkUtils.getNetworkType(this) != 0){
            if(hasUserRecord) {
                RemoteDataSource.getInstance().uploadScore(this, new Subscriber<String>() {
                    @Override
                    public void onNext(String data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logDebug("error=====>" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, SessionManager.getInstance().getUserId(), SessionManager.getInstance().getChannel(), "" + userInfo.getScore(), "" + userInfo.getTipCardNum(), "" + userInfo.getMaxCardNum(), SessionManager.getInstance().getUserName(), userInfo.getUsrImg());

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int initViews() {
        return 0;
    }

    @Override
    protected int initListeners() {
        // The greeting is set only while the music setting (default true) is on; otherwise the
        // label keeps its layout text.
        boolean songPlay = SpUtils.get(this, AppConstants.contrMusicKey, Boolean.class, true);
        if(songPlay) {
            int day = SpUtils.get(this, AppConstants.mainRhesisDayKey, Integer.class, 0);
            String content = SpUtils.get(this, AppConstants.mainRhesisContentKey, String.class, "");
            // Reuses the cached greeting when it is non-empty and was saved for the same
            // AppConstants.day; a stored day of 0 means nothing has been cached yet.
            if (!TextUtils.isEmpty(content) && day > 0 && (AppConstants.day == day)) {
                tv_main_hello.setText(content);
            } else {
                try {
                    Random random = new Random();
                    // Picks an index from 0 to 31, so the string array needs at least 32 entries.
                    // A shorter array throws, and the catch leaves the label unchanged and caches
                    // nothing.
                    int no = random.nextInt(32);
                    String contentNext = getResources().getStringArray(R.array.tv_hello_array)[no];
                    tv_main_hello.setText(contentNext);

                    // Caching the day and the text makes every later start on the same day show
                    // this same line.
                    SpUtils.put(this, AppConstants.mainRhesisDayKey, AppConstants.day);
                    SpUtils.put(this, AppConstants.mainRhesisContentKey, contentNext);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Asks the server for an update using the package name, channel, version code and device
     * model. Each AppUpdate delivered to onNext opens a cancelable dialog whose confirm button
     * starts a download from its HTTP URL and shows a downloading message; cancel only logs.
     */
    @Override
    protected int loadData() {
        // 读取网络配置检查更新
        RemoteDataSource.getInstance().checkUpdate(this, new Subscriber<AppUpdate>() {
            @Override
            public void onNext(final AppUpdate data) {
                DialogBuilder.create(MainActivity.this)
                        .setTitle(R.string.dlg_title_update)
                        .setMessage(R.string.dlg_title_update_content)
                        .setPositiveButton(R.string.dlg_enter, new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                ApkDownloader.downloadApk(MainActivity.this, data.getHttpDownUrl());
                                LogUtils.logDebug("to download=====>" + data.getHttpDownUrl());
                                MessageDialog.create(MainActivity.this, MainActivity.this.getResources().getString(R.string.dlg_downloading), true).show();
                            }
                        })
                        .setNegativeButton(R.string.dlg_cancel, new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                LogUtils.logDebug("----->Enter Cancel");
                            }
                        })
                        .setCancelable(true)
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logDebug("error=====>" + e);
            }

            @Override
            public void onCompleted() {

            }
        }, AppInfoUtils.getPackageName(this),
            SessionManager.getInstance().getChannel(),
            SessionManager.getInstance().getVersionCode(),
            SessionManager.getInstance().getDeviceModel()
        );
        return 0;
    }

    /**
     * On target SDKs above 22, READ_PHONE_STATE is a runtime permission. When it is granted, the
     * user state loads at once; otherwise a request with code 897 is made and
     * onRequestPermissionsResult loads the state later. If the system reports that a rationale
     * should be shown, no request is made and nothing loads in this pass. Older targets load
     * directly.
     */
    protected void checkPermissionAndLoad() {
        if(this.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            897);
                }
            } else {
                loadUserState();
            }
        } else {
            loadUserState();
        }
    }

    /**
     * Reads the init flag, falls back to a default user when the flag is missing or SessionManager
     * returns no user, then fills the header. All rank tables are indexed by level-1, so level
     * must be at least 1 and within the tables' length. For example, level 2 with score 40 shows
     * rankTitles[1] and levelCodes[1], the label "40/" plus rankScores[1], and a progress bar with
     * that maximum filled to 40.
     */
    protected void loadUserState(){
        hasUserRecord = SpUtils.get(this, AppConstants.isUserInitKey, Boolean.class, false);
        if(!hasUserRecord){
            createDefaultUser();
        }
        else {
            userInfo = SessionManager.getInstance().getUserInfo();
            if(userInfo == null){
                createDefaultUser();
            }
        }
        tvLevelName.setText(AppConstants.rankTitles[userInfo.getLevel()-1]);
        tvLevel.setText(AppConstants.levelCodes[userInfo.getLevel() - 1]);

        txtProgressLabel.setText(userInfo.getScore() + "/" + AppConstants.rankScores[userInfo.getLevel()-1]);

        tvAnswerCard.setText("" + userInfo.getTipCardNum());
        tvAllRightCard.setText("" + userInfo.getMaxCardNum());

        progressLevel.setMax(AppConstants.rankScores[userInfo.getLevel()-1]);
        progressLevel.setProgress(userInfo.getScore());

        // The avatar loads through Glide only when an image path is set; a default user has an
        // empty one.
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUsrImg())) {
            Glide.with(this).load(userInfo.getUsrImg()).into(ivHead);
        }
        // Runs last, so the upload sends the same user that was just displayed.
        syncUserInfo();
    }

    /**
     * Created lazily by showFightDialog and reused on later calls.
     */
    private NiftyDialogBuilder dialog;

    /**
     * Shown when no vigor chance is left. Its only button dismisses the dialog and opens
     * SettingActivity, and touching outside does not close it.
     */
    public void showFightDialog() {
        if(dialog == null){
            dialog = NiftyDialogBuilder.getInstance(this);
        }
        dialog.withTitle(getResources().getString(R.string.tv_fight_sp_title))
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage(getResources().getString(R.string.tv_fight_sp_content))
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FF393F4E")
                .withIcon(getResources().getDrawable(R.drawable.dialog_icon))
                .isCancelableOnTouchOutside(false)
                .withDuration(800)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(getResources().getString(R.string.tv_fight_sp_go))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openActivity(SettingActivity.class);
                    }
                })
                .show();
    }

    /**
     * Single handler for the seven menu buttons, dispatched by view id. The game button first
     * spends a chance through ChanceManager.consume and opens AnswerActivity only when that
     * succeeds; the other buttons open their screen directly.
     */
    @OnClick({R.id.btn_game, R.id.btn_rank, R.id.btn_rulls, R.id.btn_factory, R.id.btn_faraway, R.id.btn_setting, R.id.btn_coderword})
    @Override
    public void onClick(View v) {
        String usrId = SessionManager.getInstance().getUserId();
        switch (v.getId()) {
            case R.id.btn_game:
                if(ChanceManager.getInstance().consume()){
                    openActivity(AnswerActivity.class);
                } else {
                    showFightDialog();
                }
                break;
            case R.id.btn_rank:
                openActivity(RankingActivity.class);
                break;
            case R.id.btn_rulls:
                openActivity(RuleActivity.class);
                break;
            case R.id.btn_factory:
                openActivity(LotteryActivity.class);
                break;
            case R.id.btn_faraway:
                openActivity(PoemActivity.class);
                break;
            case R.id.btn_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.btn_coderword:
                openActivity(KnowledgeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The first back press, or one more than 1000 ms after the previous hint, shows the exit
     * message and consumes the event. A second press within that window finishes the activity and
     * still passes the event to the superclass. For example, presses at 0 ms and 600 ms exit,
     * while presses at 0 ms and 1500 ms show the hint twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (lastBackPressTime == -1
                    || System.currentTimeMillis() - lastBackPressTime > 1000) {
                MessageDialog.create(this, getResources().getString(R.string.dlg_exit), true).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * User state reloads on every start, so values changed on other screens appear when returning
     * here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkPermissionAndLoad();
    }

    /**
     * Pairs with the add in onResume, so ChanceManager holds this listener only between resume and
     * pause and it is registered once per resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ChanceManager.getInstance().removeListener(vigorListener);
    }

    /**
     * Handles only request code 897 from checkPermissionAndLoad. User state loads only when the
     * first result is granted; a denial or an empty result leaves the header unfilled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 897: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadUserState();
                }
                break;
            }
        }
    }

    // 活动创建or重返前台时，增加vigor监听
    @Override
    protected void onResume()
    {
        super.onResume();
        ChanceManager.getInstance().addListener(vigorListener);
    }
}
