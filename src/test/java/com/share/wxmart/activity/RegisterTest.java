/*
 * Drives the two registration screens end to end. The first screen takes a phone number and an SMS
 * code, which is requested after the slide check. It passes both to the second screen as the
 * intent extras "phone" and "code", and the second screen takes the password and completes
 * registration. The tests check the user record the server stores and the session id saved in
 * SharedPreHandler, not only what the screens show. They also cover the local input checks and the
 * refusals that come back from the server.
 */
package com.share.wxmart.activity;

import android.content.Intent;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.wxapi.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.share.wxmart.activity.LoginTest.assertMain;
import static com.share.wxmart.activity.LoginTest.assertToast;
import static com.share.wxmart.activity.LoginTest.registered;
import static com.share.wxmart.activity.LoginTest.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    @Test
    public void registerInTwoStepsStoresPasswordHash() throws Exception {
        String phone = newPhone();
        RegisteActivity step1 = start(RegisteActivity.class);
        type(step1, R.id.edit_phone, phone);
        click(step1, R.id.tv_get_validate);
        slide(true);
        // The code is sent asynchronously after the slide check passes, so this polls the server
        // until it has recorded a code for this phone, then reads the same code back.
        waitFor(() -> server.lastCode(phone, "4") != null);
        String code = server.lastCode(phone, "4");
        type(step1, R.id.edit_validate, code);
        click(step1, R.id.tv_register_next);
        Intent next = nextStarted(step1);
        assertEquals(Registe2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("code"));

        Registe2Activity step2 = start(next, Registe2Activity.class);
        type(step2, R.id.edit_pwd, "abc123");
        click(step2, R.id.tv_register_in);
        assertMain(nextStarted(step2), 3);
        assertToast("注册成功");
        // The server must hold the MD5 sign of the password rather than the typed text, so the
        // stored value is compared with the sign computed here from "abc123".
        assertEquals(MD5.getSign("abc123"), server.user(phone).get("password").getAsString());
        assertFalse(SharedPreHandler.getInstance().getString("sessionId").isEmpty());
    }

    @Test
    public void registerChecksAndServerRefusals() throws Exception {
        RegisteActivity step1 = start(RegisteActivity.class);
        type(step1, R.id.edit_phone, "1380000000");
        click(step1, R.id.tv_get_validate);
        // A ten-digit number is refused locally, so no slide popup window opens and no code is
        // asked for.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        String taken = registered();
        type(step1, R.id.edit_phone, taken);
        type(step1, R.id.edit_validate, "123");
        click(step1, R.id.tv_register_next);
        // With a taken number and a three-digit code, nothing starts from the first step. The
        // server's refusal of the taken number appears only once a code is requested and the slide
        // check passes.
        assertNull(shadowOf(step1).getNextStartedActivity());
        click(step1, R.id.tv_get_validate);
        slide(true);
        assertToast("该手机号已注册，请直接登录");

        String phone = newPhone();
        // Step two is opened directly with a code that no request produced, so the password is
        // valid locally but the server must refuse the registration.
        Intent intent = new Intent(app(), Registe2Activity.class).putExtra("phone", phone).putExtra("code", "000000");
        Registe2Activity step2 = start(intent, Registe2Activity.class);
        type(step2, R.id.edit_pwd, "abc12");
        // Drops earlier toasts so that the next assertion sees only the toast raised by the short
        // password.
        ShadowToast.reset();
        click(step2, R.id.tv_register_in);
        // Five characters count as an incomplete password, while six are accepted locally and sent
        // on.
        assertToast("请输入完整密码");
        type(step2, R.id.edit_pwd, "abc123");
        click(step2, R.id.tv_register_in);
        assertToast("注册失败");
        // A refused registration leaves no user record behind for the phone.
        assertNull(server.user(phone));
    }
}
