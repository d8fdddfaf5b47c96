/*
 * Drives the daily check-in screen under Robolectric against the test server. A logged-in tap
 * earns coins once a day, and later taps or a reopened screen answer "already checked in" without
 * asking again. A guest is told to log in. The button's state is read from the drawable resource
 * it was created from, and coin balances and ledger entries are confirmed on the server rather
 * than on the screen.
 */
package com.share.wxmart.activity;

import android.widget.ImageView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTest extends AppTest {

    @Test
    public void checkInEarnsCoins() throws Exception {
        String phone = loggedIn();
        CheckInAcrivity checkIn = start(CheckInAcrivity.class);
        // Waits for the status reply: the default image means no check-in today yet, so the tap
        // below is the first.
        waitFor(() -> image(checkIn) == R.mipmap.check_in_default_img);

        click(checkIn, R.id.imgv_check_btn);
        assertEquals("+5", toast());
        assertEquals(R.mipmap.check_in_ok_img, image(checkIn));
        // 55 is the 50 coins a fresh account holds plus the 5 the toast shows.
        assertEquals(55, server.coins(phone));
        // Ledger index 0 is the newest entry, here the check-in.
        assertEquals("每日签到", server.user(phone).getAsJsonArray("ledger").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void checkInTwiceInOneDay() throws Exception {
        String phone = loggedIn();
        CheckInAcrivity first = start(CheckInAcrivity.class);
        waitFor(() -> image(first) == R.mipmap.check_in_default_img);
        click(first, R.id.imgv_check_btn);
        assertEquals("+5", toast());

        // The screen remembers the success: a second tap does not ask again.
        ShadowToast.reset();
        click(first, R.id.imgv_check_btn);
        assertEquals("已签过", toast());
        assertEquals(55, server.coins(phone));

        // Opened again the same day, the screen knows it from the server and does not ask.
        CheckInAcrivity again = start(CheckInAcrivity.class);
        waitFor(() -> image(again) == R.mipmap.check_in_ok_img);
        click(again, R.id.imgv_check_btn);
        assertEquals("已签过", toast());
        assertEquals(55, server.coins(phone));
    }

    @Test
    public void checkInWithoutLogin() {
        CheckInAcrivity checkIn = start(CheckInAcrivity.class);
        // The login prompt is checked with contains, so any other words in that toast do not
        // affect the test.
        assertTrue(toast().contains("请先登录"));

        ShadowToast.reset();
        click(checkIn, R.id.imgv_check_btn);
        // Once the loading dialog the tap opened has closed, the tap has been handled, so a null
        // toast means nothing was reported.
        waitFor(() -> !latestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    private static int image(CheckInAcrivity checkIn) {
        ImageView button = checkIn.findViewById(R.id.imgv_check_btn);
        // Answers 0 while the button has no drawable, so the waitFor polls keep running instead of
        // failing on a null; otherwise the shadow gives the resource id the drawable was created
        // from.
        return button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** The latest toast's text without the separators AppTest puts between the texts of a custom view. */
}
