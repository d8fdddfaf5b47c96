/*
 * Covers the login routes: password login, SMS-code login behind a swipe captcha, and WeChat login
 * followed by binding a phone. Tests create accounts through registered, which logs a user in and
 * then out so only the server record remains. SMS codes are read from the test server, and the
 * captcha is driven by setting its seek bar's progress. Success is checked through the tab index
 * handed to MainActivity and a non-empty session id in the shared preferences. assertToast,
 * assertMain and slide are package-visible, so other tests in the package can call them.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.views.validate.SwipeCaptchaView;
import com.share.wxmart.wxapi.MD5;
import com.share.wxmart.wxapi.WXEntryActivity;
import com.share.wxmart.wxapi.WxLoginHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void passwordLoginOpensProfileTab() throws Exception {
        String phone = registered();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login_submit);
        // Password login opens the main screen on tab index 3.
        assertMain(nextStarted(login), 3);
        assertTrue(login.isFinishing());
        assertFalse(SharedPreHandler.getInstance().getString("sessionId").isEmpty());
    }

    @Test
    public void passwordLoginChecksAndWrongPassword() throws Exception {
        String phone = registered();
        LoginActivity login = start(LoginActivity.class);
        // Dropping the first digit makes the number too short, which gets the incomplete-input
        // toast.
        type(login, R.id.edit_phone, phone.substring(1));
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login_submit);
        assertToast("请输入账户密码");
        ShadowToast.reset();
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, "");
        click(login, R.id.tv_login_submit);
        assertToast("请输入账户密码");
        ShadowToast.reset();
        // A well-formed but wrong password is refused with the wrong-credentials toast, and
        // nothing is started.
        type(login, R.id.edit_pwd, "1234567");
        click(login, R.id.tv_login_submit);
        assertToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginOpensGrassTab() throws Exception {
        String phone = registered();
        ValiLoginActivity vali = start(ValiLoginActivity.class);
        type(vali, R.id.edit_phone, phone);
        click(vali, R.id.tv_get_validate);
        slide(true);
        // Login codes are looked up under type "2"; the binding test below reads codes under "1".
        waitFor(() -> server.lastCode(phone, "2") != null);
        type(vali, R.id.edit_validate, server.lastCode(phone, "2"));
        ShadowToast.reset();
        click(vali, R.id.tv_login);
        // SMS login opens tab index 2, not 3 as password login does.
        assertMain(nextStarted(vali), 2);
        assertToast("登陆成功");
        assertFalse(SharedPreHandler.getInstance().getString("sessionId").isEmpty());
    }

    @Test
    public void smsLoginChecksAndWrongCode() throws Exception {
        String phone = registered();
        ValiLoginActivity vali = start(ValiLoginActivity.class);
        type(vali, R.id.edit_phone, phone.substring(1));
        click(vali, R.id.tv_get_validate);
        assertToast("请输入完整的手机号");
        // The short number is rejected before the captcha popup opens, so no popup exists.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        ShadowToast.reset();
        type(vali, R.id.edit_phone, phone);
        // A three-digit code gets the incomplete-input toast; the seven-digit one below reaches
        // the server's refusal.
        type(vali, R.id.edit_validate, "123");
        click(vali, R.id.tv_login);
        assertToast("请输入完整的信息");
        ShadowToast.reset();
        type(vali, R.id.edit_validate, "0000000");
        click(vali, R.id.tv_login);
        assertToast("验证码错误或已失效");
        assertNull(shadowOf(vali).getNextStartedActivity());
    }

    @Test
    public void swipeCaptchaMustMatchBeforeCodeIsSent() throws Exception {
        String phone = registered();
        ValiLoginActivity vali = start(ValiLoginActivity.class);
        type(vali, R.id.edit_phone, phone);
        click(vali, R.id.tv_get_validate);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        // Leaving the slider at 0 misses the gap, so the popup stays and no code is sent.
        slide(false);
        assertToast("你有80%的可能是机器人，现在走还来得及");
        assertTrue(pop.isShowing());
        assertNull(server.lastCode(phone, "2"));

        ShadowToast.reset();
        slide(true);
        assertFalse(pop.isShowing());
        assertToast("验证码已发送，请注意查收");
        assertTrue(server.lastCode(phone, "2") != null);
        TextView button = vali.findViewById(R.id.tv_get_validate);
        // After sending, the button counts down from 60 and stays disabled.
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void wechatLoginBindsPhoneThenGoesStraightToMain() throws Exception {
        String phone = newPhone(), unionid = "u" + phone;
        // The server issues a code tied to this unionid, nickname and avatar; with no account
        // linked yet, login forwards to the bind screen with the profile.
        LoginActivity login = start(wechatAnswer(server.issueWechatCode(unionid, "小微", "avatar")), LoginActivity.class);
        Intent bindIntent = nextStarted(login);
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        WxLoginHelper.WXUserInfoBean info = (WxLoginHelper.WXUserInfoBean) bindIntent.getSerializableExtra("WxUserInfo");
        assertEquals("小微", info.nickname);

        BindPhoneActivity bind = start(bindIntent, BindPhoneActivity.class);
        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.tv_get_validate);
        slide(true);
        waitFor(() -> server.lastCode(phone, "1") != null);
        type(bind, R.id.edit_validate, server.lastCode(phone, "1"));
        type(bind, R.id.edit_pwd, "abcdef");
        click(bind, R.id.tv_bind);
        assertMain(nextStarted(bind), 3);
        // The server keeps the unionid in the openid field and the password as MD5.getSign of the
        // typed text.
        assertEquals(unionid, server.user(phone).get("openid").getAsString());
        assertEquals(MD5.getSign("abcdef"), server.user(phone).get("password").getAsString());

        // After logout, a second answer with the same unionid finds the linked account and goes
        // straight to main.
        SharedPreHandler.getInstance().loginOut();
        LoginActivity again = start(wechatAnswer(server.issueWechatCode(unionid, "小微", "avatar")), LoginActivity.class);
        assertMain(nextStarted(again), 3);
        assertFalse(SharedPreHandler.getInstance().getString("sessionId").isEmpty());
    }

    @Test
    public void bindPhoneChecksAndWrongCode() throws Exception {
        String phone = newPhone();
        BindPhoneActivity withoutWechat = start(BindPhoneActivity.class);
        type(withoutWechat, R.id.edit_phone, phone);
        type(withoutWechat, R.id.edit_validate, "123456");
        type(withoutWechat, R.id.edit_pwd, "abcdef");
        // Without a WeChat profile in the intent, the bind screen rejects the form even with every
        // field typed.
        click(withoutWechat, R.id.tv_bind);
        assertToast("请输入完整信息");

        WxLoginHelper.WXUserInfoBean info = new WxLoginHelper.WXUserInfoBean();
        info.unionid = "u" + phone;
        info.nickname = "小微";
        BindPhoneActivity bind = start(new Intent(app(), BindPhoneActivity.class).putExtra("WxUserInfo", info), BindPhoneActivity.class);
        type(bind, R.id.edit_phone, phone);
        type(bind, R.id.edit_validate, "123456");
        // Five password characters get the incomplete-input toast; six pass on to the code check.
        type(bind, R.id.edit_pwd, "abcde");
        ShadowToast.reset();
        click(bind, R.id.tv_bind);
        assertToast("请输入完整信息");
        type(bind, R.id.edit_pwd, "abcdef");
        ShadowToast.reset();
        click(bind, R.id.tv_bind);
        assertToast("验证码错误或已失效");
        // No user exists for the phone, so the refused code created no account.
        assertNull(server.user(phone));
    }

    /** A user registered at the server with password "123456", not logged in on this device. */
    static String registered() throws Exception {
        String phone = loggedIn();
        SharedPreHandler.getInstance().loginOut();
        return phone;
    }

    /** Waits until the latest toast reads the expected text. */
    static void assertToast(String expected) {
        try {
            // Polls until the toast matches; on timeout the AssertionError is replaced by
            // assertEquals, whose message shows the toast actually shown.
            waitFor(() -> ShadowToast.getLatestToast() != null && expected.equals(toast()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, toast());
        }
    }

    static void assertMain(Intent intent, int tab) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tab, intent.getIntExtra("SELECT_TAB_INDEX", -1));
    }

    /**
     * Drags the open swipe captcha's slider onto the gap (or leaves it at the start) and lets go, as a finger
     * on the seek bar does.
     */
    static void slide(boolean toGap) throws Exception {
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        SwipeCaptchaView captcha = pop.getContentView().findViewById(R.id.swipe_captcha_view);
        SeekBar bar = pop.getContentView().findViewById(R.id.seek_bar_validate);
        // Reads the private mCaptchaX by reflection, since the gap position is held only inside
        // the view; progress set to it lines the slider up with the gap.
        Field gap = SwipeCaptchaView.class.getDeclaredField("mCaptchaX");
        gap.setAccessible(true);
        SeekBar.OnSeekBarChangeListener finger = shadowOf(bar).getOnSeekBarChangeListener();
        // The start and stop callbacks bracket setProgress the way a drag would.
        finger.onStartTrackingTouch(bar);
        bar.setProgress(toGap ? (Integer) gap.get(captcha) : 0);
        finger.onStopTrackingTouch(bar);
        // Idling lets whatever the release triggers, such as the toast, popup dismissal and code
        // request, run before the caller checks.
        idle();
    }

    /**
     * WeChat's answer to the app's auth request, delivered to WXEntryActivity as the WeChat app sends it;
     * answers the intent WXEntryActivity then starts.
     */
    private static Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "state";
        Bundle extras = new Bundle();
        // The response writes its fields into the bundle, which becomes the intent's extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + app().getString(R.string.wx_app_id);
        // The _mmessage extras make up the message WeChat would send alongside the response
        // bundle, built here by hand.
        Intent intent = new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        WXEntryActivity entry = start(intent, WXEntryActivity.class);
        Intent next = nextStarted(entry);
        assertEquals(code, next.getStringExtra("code"));
        // WXEntryActivity passes the code on to the activity it starts and finishes itself.
        assertTrue(entry.isFinishing());
        return next;
    }
}
