/*
 * Tests the settings screen for a logged-in user. It covers the two-step password change, its
 * local and server-side refusals, and logout behind a confirmation dialog. loggedIn supplies a
 * registered phone with a session and a stored password whose sign matches "123456". The tests
 * compare the server's stored password sign and the session id saved in SharedPreHandler with what
 * each flow should leave.
 */
package com.share.wxmart.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.wxapi.MD5;

import org.junit.Test;

import static com.share.wxmart.activity.LoginTest.assertToast;
import static com.share.wxmart.activity.LoginTest.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTest {

    @Test
    public void changePasswordInTwoSteps() throws Exception {
        String phone = loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.line_change_pwd);
        ChangePwdActivity step1 = start(nextStarted(setting), ChangePwdActivity.class);
        type(step1, R.id.edit_phone, phone);
        click(step1, R.id.tv_get_validate);
        slide(true);
        // The code is sent asynchronously after the slide check, so this polls until the server
        // holds one for the phone.
        waitFor(() -> server.lastCode(phone, "5") != null);
        type(step1, R.id.edit_validate, server.lastCode(phone, "5"));
        click(step1, R.id.tv_change_next);
        Intent next = nextStarted(step1);
        assertEquals(ChangePwd2Activity.class.getName(), next.getComponent().getClassName());

        ChangePwd2Activity step2 = start(next, ChangePwd2Activity.class);
        type(step2, R.id.edit_pwd, "654321");
        type(step2, R.id.edit_pwd_2, "654321");
        click(step2, R.id.tv_submit);
        Intent main = nextStarted(step2);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertToast("修改密码成功");
        // A successful change clears the saved session id to the empty string.
        assertEquals("", SharedPreHandler.getInstance().getString("sessionId"));
        assertEquals(MD5.getSign("654321"), server.user(phone).get("password").getAsString());
    }

    @Test
    public void changePasswordChecksAndWrongCode() throws Exception {
        String phone = loggedIn();
        Intent intent = new Intent(app(), ChangePwd2Activity.class).putExtra("phone", phone).putExtra("code", "000000");
        ChangePwd2Activity step2 = start(intent, ChangePwd2Activity.class);
        type(step2, R.id.edit_pwd, "654321");
        // The second entry differs from the first only in its last digit. This mismatch gets the
        // same toast as a password that is too short.
        type(step2, R.id.edit_pwd_2, "654320");
        click(step2, R.id.tv_submit);
        assertToast("请输入完整密码");
        type(step2, R.id.edit_pwd_2, "654321");
        click(step2, R.id.tv_submit);
        // Matching passwords with a code that no request produced reach the server, which refuses
        // them. The stored sign stays the one for "123456".
        assertToast("验证码错误或已失效");
        assertEquals(MD5.getSign("123456"), server.user(phone).get("password").getAsString());
    }

    @Test
    public void logoutAsksFirst() throws Exception {
        loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_login_out);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves both the screen and the session as they were.
        dialog.findViewById(R.id.tv_general_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(setting.isFinishing());
        assertFalse(SharedPreHandler.getInstance().getString("sessionId").isEmpty());

        click(setting, R.id.tv_login_out);
        // Confirm finishes the settings screen and clears the session id.
        latestDialog().findViewById(R.id.tv_general_confirm).performClick();
        idle();
        assertTrue(setting.isFinishing());
        assertEquals("", SharedPreHandler.getInstance().getString("sessionId"));
        // A settings screen opened without a session hides both the logout entry and the
        // password-change entry.
        SettingActivity loggedOut = start(SettingActivity.class);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_login_out).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.line_change_pwd).getVisibility());
    }
}
