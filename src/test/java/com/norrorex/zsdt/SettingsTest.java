/*
 * Exercises the settings screen's WeChat login, sharing rewards and music switch. After
 * WeChatApp.install, a click on an item sends a request. WeChatApp.reply then feeds back a
 * response built by login or shared, the way the WeChat SDK would answer. The test then waits, or
 * reads the preferences and the latest toast. Rewards are counted by queryCards, which reads the
 * answer-card preference, and by the "sp" chance count.
 */
package com.norrorex.zsdt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.UserInfo;
import com.norrorex.zsdt.data.source.QuestionManager;
import com.norrorex.zsdt.modules.activity.AnswerActivity;
import com.norrorex.zsdt.modules.activity.FeedbackActivity;
import com.norrorex.zsdt.modules.activity.PoemActivity;
import com.norrorex.zsdt.modules.activity.SettingActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the settings, with WeChat login and sharing.
 */
public class SettingsTest extends AppTestSupport {

    private final Context context = MyApplication.getAppContext();

    /**
     * Reads the right-hand label inside one settings item row.
     */
    private static String rightText(SettingActivity settings, int item) {
        return text(settings.findViewById(item), R.id.view_setting_right);
    }

    private int queryCards() {
        // 10 is taken as the card count when nothing has been stored, and the tests use it as the
        // starting balance.
        return SpUtils.get(context, AppConstants.answerCardKey, Integer.class, 10);
    }

    /**
     * Only errCode and code are set; a null code goes with a refused login.
     */
    private static SendAuth.Resp login(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    private static SendMessageToWX.Resp shared(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void aWeChatLoginSavesTheProfileAndRewardsOnce() throws Exception {
        WeChatApp.install();
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(settings.getString(R.string.act_setting_wx_login_desc), rightText(settings, R.id.item_wx_login));
        settings.findViewById(R.id.item_wx_login).performClick();
        // The profile arrives asynchronously, so the test idles until the cards reach 40, which is
        // the starting 10 plus a login reward of 30.
        WeChatApp.reply(login(BaseResp.ErrCode.ERR_OK, "code1234"));
        idleUntil(() -> queryCards() == 40);
        UserInfo user = QuestionManager.getInstance().getStoredUserInfo();
        // Name and avatar both carry the code's digits, which shows the stored profile is the one
        // fetched for this login. The avatar URL starts with the test server's address.
        assertEquals("微信用户1234", user.getUsrName());
        assertEquals(server.getUrl() + "wx/openid_code1234.png", user.getUsrImg());
        assertTrue(SpUtils.get(context, AppConstants.loginKey, Boolean.class, false));
        assertEquals(settings.getString(R.string.act_setting_wx_login_desc2), rightText(settings, R.id.item_wx_login));
        assertEquals(settings.getString(R.string.tv_fight_answer_car2), ShadowToast.getTextOfLatestToast());

        // logged in before: the login asks first, and a new login adds nothing
        settings.findViewById(R.id.item_wx_login).performClick();
        // Clicking login while already logged in opens a confirm dialog first; only its positive
        // button sends the new request.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeChatApp.reply(login(BaseResp.ErrCode.ERR_OK, "code5678"));
        // Waiting on the new name proves the second login completed. The cards still read 40, and
        // the toast is wx_text_2 instead of the reward message.
        idleUntil(() -> "微信用户5678".equals(QuestionManager.getInstance().getStoredUserInfo().getUsrName()));
        assertEquals(settings.getString(R.string.wx_text_2), ShadowToast.getTextOfLatestToast());
        assertEquals(40, queryCards());
    }

    @Test
    public void aRefusedOrImpossibleLoginGivesNoReward() {
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.item_wx_login).performClick();
        // Before install, a click shows wx_text_3 and no reply is sent.
        assertEquals(settings.getString(R.string.wx_text_3), ShadowToast.getTextOfLatestToast());

        WeChatApp.install();
        settings.findViewById(R.id.item_wx_login).performClick();
        // A cancelled login leaves the login flag false and the cards at their starting 10.
        WeChatApp.reply(login(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals(settings.getString(R.string.wx_text_1), ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.get(context, AppConstants.loginKey, Boolean.class, false));
        assertEquals(10, queryCards());
    }

    @Test
    public void sharesAreRewardedOnceADay() {
        WeChatApp.install();
        SpUtils.put(context, "sp", 2);
        // A fresh "lt" keeps time recovery out of the count, so any change to "sp" comes from the
        // share alone. The first friend share lifts it from 2 to 10.
        SpUtils.put(context, "lt", System.currentTimeMillis());
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.item_wx_share).performClick();
        WeChatApp.reply(shared(BaseResp.ErrCode.ERR_OK));
        assertEquals(10, (int) SpUtils.get(context, "sp", Integer.class, 0));
        assertEquals(settings.getString(R.string.tv_fight_answer_car), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.item_wx_share).performClick();
        WeChatApp.reply(shared(BaseResp.ErrCode.ERR_OK));
        // A second friend share on the same day leaves the count at 10.
        assertEquals(10, (int) SpUtils.get(context, "sp", Integer.class, 0));

        settings.findViewById(R.id.item_wx_share_timeline).performClick();
        // A cancelled timeline share shows the failure toast and gives no card. It also does not
        // use up the day's reward: the next successful share still adds 10 cards.
        WeChatApp.reply(shared(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(settings.getString(R.string.tv_fight_share_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(10, queryCards());
        settings.findViewById(R.id.item_wx_share_timeline).performClick();
        WeChatApp.reply(shared(BaseResp.ErrCode.ERR_OK));
        assertEquals(20, queryCards());
        settings.findViewById(R.id.item_wx_share_timeline).performClick();
        WeChatApp.reply(shared(BaseResp.ErrCode.ERR_OK));
        assertEquals(20, queryCards());
        // A third timeline share on the same day adds nothing and shows the once-a-day thank-you
        // text.
        assertEquals("感谢您的分享，当日只能获取一次奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicIsToggledForTheRoundAndThePoems() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("v1.2.1.0", rightText(settings, R.id.item_ver));
        assertEquals(settings.getString(R.string.act_setting_open_music), rightText(settings, R.id.item_music));
        // Turning music off changes the label and stores false under contrMusicKey. Later screens
        // read that value: AnswerActivity's soundEnabled is false and PoemActivity creates no
        // player.
        settings.findViewById(R.id.item_music).performClick();
        assertEquals(settings.getString(R.string.act_setting_close_music_1), rightText(settings, R.id.item_music));
        assertFalse(SpUtils.get(context, AppConstants.contrMusicKey, Boolean.class, true));
        assertFalse(AppTestSupport.<Boolean>field(start(AnswerActivity.class), "soundEnabled"));
        assertNull(field(start(PoemActivity.class), "player"));

        // A fresh settings screen reads the stored switch, so its label starts in the closed
        // state; one click turns music back on.
        SettingActivity again = start(SettingActivity.class);
        assertEquals(again.getString(R.string.act_setting_close_music_1), rightText(again, R.id.item_music));
        again.findViewById(R.id.item_music).performClick();
        assertTrue(SpUtils.get(context, AppConstants.contrMusicKey, Boolean.class, false));

        again.findViewById(R.id.item_feedback).performClick();
        // The feedback item is only checked through the intent it starts.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
