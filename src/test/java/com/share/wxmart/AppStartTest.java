/*
 * Robolectric test that walks through the app's start-up. Robolectric only records the activities
 * an activity starts, so the test takes each Intent the app starts next and launches it itself. It
 * goes from the welcome screen through every guide page and a tap past the guide. It then waits
 * for the home, try and grass tabs to fill with data from the stub server before switching to the
 * person tab. Each step ends in screenshot, which waits for running Glide loads, draws the window
 * into a bitmap and writes a numbered PNG.
 */
package com.share.wxmart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.Request;
import com.share.wxmart.activity.GuidePageActivity;
import com.share.wxmart.activity.MainActivity;
import com.share.wxmart.activity.WelcomeActivity;
import com.share.wxmart.common.SharedPreHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command: launches WelcomeActivity as the launcher would, follows the screens the app itself starts
 * (welcome, first-run guide, main) and the four tabs with their data from the backend stand-in, and writes a
 * screenshot of each screen to screens/ in the build folder (target/screens by default).
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {
    /**
     * A running count of screenshots, used as the file name prefix so the files sort in the order
     * they were taken.
     */
    private int shots;

    @Test
    public void startsThroughWelcomeAndGuideToTheFourTabs() throws Exception {
        // The Intent names only the class, as a launcher's would.
        Activity welcome = launch(new Intent(app(), WelcomeActivity.class));
        screenshot(welcome, "welcome");

        // nextStarted polls the looper until the welcome screen has started something, then
        // consumes that Intent, so the check below sees only later starts.
        Intent next = nextStarted(welcome);
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        // Timer ticks that queued up while the welcome screen was drawn must not start the guide a second time.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The welcome screen must finish itself, or Back would return to it.
        assertTrue(welcome.isFinishing());
        Activity guide = launch(next);
        screenshot(guide, "guide");
        // Page 0 is already showing, so the loop starts at 1. It moves to each page without
        // animation and lets the looper settle, ending on the last page.
        ViewPager pages = pager(guide, R.id.banner_guide);
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i, false);
            idle();
        }
        screenshot(guide, "guide-last");
        tap(pages);

        // Leaving the guide must start MainActivity, finish the guide and store is_first_open as
        // false in SharedPreHandler.
        next = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(SharedPreHandler.getInstance().getBoolean("is_first_open", true));
        Activity main = launch(next);

        // Home counts as ready when the coupon list has items, the label row has exactly five
        // entries and the banner has an adapter.
        waitFor(() -> count(main, R.id.recy_coupon) > 0 && count(main, R.id.recy_home_label) == 5
                && pager(main, R.id.banner_home).getAdapter() != null);
        screenshot(main, "home");

        // isShown checks that the list is actually on screen, not just filled with data.
        click(main, R.id.try_rel);
        // The test expects exactly six trial items from the stub server.
        waitFor(() -> count(main, R.id.recy_try) == 6);
        assertTrue(main.findViewById(R.id.recy_try).isShown());
        screenshot(main, "try");

        click(main, R.id.grass_rel);
        waitFor(() -> count(main, R.id.recy_enjoy) > 0);
        assertTrue(main.findViewById(R.id.recy_enjoy).isShown());
        screenshot(main, "grass");

        click(main, R.id.person_rel);
        // This test never logs in, so the person tab must show its login entry.
        assertTrue(main.findViewById(R.id.line_to_login).isShown());
        screenshot(main, "person");
    }

    /**
     * The activity class is looked up from the Intent's component name, so any Intent the app
     * builds can be launched. setup drives the activity through create, start, resume and visible,
     * and idle then lets posted work run.
     */
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The pages of a ConvenientBanner. */
    private static ViewPager pager(Activity activity, int bannerId) {
        // This relies on the banner's first child being its ViewPager; the cast fails if it is
        // not.
        return (ViewPager) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0);
    }

    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A list whose adapter is not set yet counts as empty, so waitFor can poll before data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger's tap in the middle of the view. */
    private static void tap(View view) {
        // Both events share the same down time. The up event comes 50 ms later, which is well
        // within a tap.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** True while an image shown in the tree is still on its way (Glide keeps the view's request in its tag). */
    private static boolean loading(View view) {
        // The search is depth first, and one running request in any shown view makes the whole
        // tree count as loading.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        // Hidden views are ignored, so a pending image on a tab that is not shown does not hold up
        // the screenshot.
        return view.isShown() && view.getTag() instanceof Request && ((Request) view.getTag()).isRunning();
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Waiting first means the PNG shows the loaded images rather than placeholders.
        waitFor(() -> !loading(root));
        // If the window has not been laid out yet, it is measured and laid out at 1080 by 1920
        // pixels so that the bitmap has a non-zero size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This class sits in <build folder>/test-classes/com/share/wxmart.
        File dir = new File(new File(AppStartTest.class.getResource("AppStartTest.class").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
        // mkdirs does nothing if screens already exists, and a rerun overwrites files that have
        // the same name.
        dir.mkdirs();
        // The counter is incremented before use, so the first file is 1-welcome.png. The quality
        // value 100 is ignored for lossless PNG, and try-with-resources closes the stream even if
        // compress fails.
        try (OutputStream out = new FileOutputStream(new File(dir, ++shots + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
