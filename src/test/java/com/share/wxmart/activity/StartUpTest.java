/*
 * Tests the start-up screens apart from the first-run route. It covers skipping the welcome
 * screen, the timer that drives that screen, the guide pager and its first-run flag, and the
 * double Back press that leaves the main screen. The timer tests run on real time with
 * Thread.sleep and drain the main looper with idle(), since the timer's ticks reach the code
 * through that looper.
 */
package com.share.wxmart.activity;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.utils.HMCustomTimer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start-up branches besides the first-run route that AppStartTest takes (J01-J03). */
public class StartUpTest extends AppTest {

    @Test
    public void skipOpensMainOnceEvenOnFirstRun() throws Exception {
        // Built only as far as onCreate, so the skip button is tapped before the screen ever
        // resumes.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        click(welcome, R.id.imgv_jump);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The welcome timer's third tick is due 600 ms after start; it must not open another screen.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        // The skip's start was already read above, so any start found now could only come from the
        // timer.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void welcomeTimerStartedAgainStillStops() throws Exception {
        HMCustomTimer timer = new HMCustomTimer();
        final int[] ticks = {0};
        timer.regisDelegate(() -> ticks[0]++);
        timer.startTimerTask(0, 10);
        // Starting the timer a second time must not leave an earlier task running that
        // stopTimerTask cannot reach.
        timer.startTimerTask(0, 10);
        waitFor(() -> ticks[0] > 0);
        timer.stopTimerTask();
        Thread.sleep(50);
        idle(); // ticks posted before the stop
        ticks[0] = 0;
        // 200 ms spans twenty 10 ms periods, so if either task were still running its ticks would
        // reach the looper.
        Thread.sleep(200);
        idle();
        assertEquals(0, ticks[0]);
        assertFalse(timer.isTimerRunning());
    }

    @Test
    public void guideLeavesOnlyFromItsLastPage() {
        GuidePageActivity guide = start(GuidePageActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide)).getChildAt(0);
        // The guide has four pages, so index 3 is the last. Taps on index 0 and on index 2 must
        // not leave the guide.
        assertEquals(4, pages.getAdapter().getCount());
        tap(pages);
        pages.setCurrentItem(2, false);
        idle();
        tap(pages);
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        // Leaving with Back keeps the first-run flag, so the next launch shows the guide again.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        // With the flag still set, the welcome screen routes to the guide again.
        assertEquals(GuidePageActivity.class.getName(), nextStarted(start(WelcomeActivity.class)).getComponent().getClassName());

        // Clearing the flag by hand makes the welcome screen route to the main screen.
        SharedPreHandler.getInstance().setBoolean("is_first_open", false);
        assertEquals(MainActivity.class.getName(), nextStarted(start(WelcomeActivity.class)).getComponent().getClassName());
    }

    @Test
    public void backOnceToastsSecondBackLeaves() {
        MainActivity main = start(MainActivity.class);
        back(main);
        // The first Back press only shows the toast and keeps the main screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Sends a complete Back press, down then up, through dispatchKeyEvent so that the activity's
     * own key handling sees it, then runs the posted work.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** A finger's tap in the middle of the view. */
    private static void tap(View view) {
        // Down and up share the down time t. Up comes 50 ms later, well under the long-press
        // timeout, so the view counts it as a tap at its centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
