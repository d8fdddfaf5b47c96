/*
 * Checks the person tab of MainActivity for a logged-in and a logged-out user. For a logged-in
 * user, it compares the shown blocks, masked mobile number, member label, invitation code, coins
 * and growth value with the server's records for that phone. It also checks that tapping the
 * invitation-code row copies the code to the clipboard. For a logged-out user, it checks that the
 * gated entries start LoginActivity, and that a session id without the stored account still reads
 * as logged out.
 */
package com.share.wxmart.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.activity.LoginActivity;
import com.share.wxmart.activity.MainActivity;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PersonTest extends AppTest {

    /** The latest toast's message (toast() joins the texts of the app's toast layouts with "|"). */

    private static MainActivity personTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsMaskedMobileInvitationCodeAndCoins() throws Exception {
        String phone = loggedIn();
        MainActivity main = personTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_login_msg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_to_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_my_info).getVisibility());
        // no nickname yet: the mobile number, masked
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(main, R.id.tv_user_name));
        assertEquals("普通会员", text(main, R.id.tv_user_type_label));
        assertEquals(server.user(phone).get("invitationCode").getAsString(), text(main, R.id.tv_invate_code));
        // The coin label may be set after the tab first shows, so the test waits until it matches
        // the server's balance.
        waitFor(() -> text(main, R.id.tv_coin_total).equals("享币：" + server.coins(phone)));
        assertEquals("成长值：" + server.user(phone).get("growthValue").getAsInt(), text(main, R.id.tv_growing_total));
    }

    @Test
    public void copiesInvitationCodeToClipboard() throws Exception {
        String phone = loggedIn();
        MainActivity main = personTab();
        // Clears earlier toasts, so the assertion sees only the copy confirmation.
        ShadowToast.reset();
        click(main, R.id.line_invate_code);
        assertEquals("邀请码复制成功，快去粘贴吧~", toast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the server's invitation code.
        assertEquals(server.user(phone).get("invitationCode").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedOutShowsLoginPromptAndGatedEntriesOpenLogin() {
        MainActivity main = personTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_to_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_login_msg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_my_info).getVisibility());
        // Each of these four entries opens LoginActivity while the user is logged out.
        for (int id : new int[]{R.id.tv_to_login, R.id.line_my_try, R.id.line_my_coin, R.id.line_share_app}) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        // a session without the stored account still counts as logged out
        SharedPreHandler.getInstance().setString(SharedConstant.CON_USER_INFO_KEY_SESSIONID, "abc");
        // Switching away and back makes the tab show its login state again; the lone session id
        // still leaves the login prompt visible.
        click(main, R.id.home_rel);
        click(main, R.id.person_rel);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_to_login).getVisibility());
    }
}
