/*
 * Drives the swipe captcha through touches on its seek bar and checks what each outcome does to
 * the screen and to the stored session id. The pass/fail test reads the gap position from the
 * captcha view by reflection. It then slides once far from the gap and once onto it. The logout
 * test leaves the screen by the back image and by a key press, and checks that the session id is
 * cleared both times. A @Before hook makes Glide fetch the captcha picture from the app's
 * configured HTTP base, so the view gets a drawable to cut the gap from.
 */
package com.share.wxmart.activity;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.views.validate.SwipeCaptchaView;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The image swipe-captcha screen (J46). */
public class ValidImgTest extends AppTest {

    @Test
    public void pieceSlidOntoTheGapPassesElsewhereItStartsOver() throws Exception {
        loggedIn();
        ValidImgActivity screen = start(ValidImgActivity.class);
        SwipeCaptchaView captcha = screen.findViewById(R.id.swipe_captcha_view);
        // The gap means nothing until the picture has loaded and the view holds a drawable.
        waitFor(() -> captcha.getDrawable() != null);
        SeekBar seek = screen.findViewById(R.id.seek_bar_validate);
        // mCaptchaX is private, so reflection is the only way to aim at the gap; renaming that
        // field breaks this test.
        Field gapField = SwipeCaptchaView.class.getDeclaredField("mCaptchaX");
        gapField.setAccessible(true);
        int gap = gapField.getInt(captcha), max = captcha.getMaxSwipeValue();

        // Slides to the end farther from the gap. With max 100, a gap of 30 slides to 100 and a
        // gap of 70 slides to 0, so this slide lands at least half the range away.
        slide(seek, gap < max / 2 ? max : 0, max);
        assertEquals("你有80%的可能是机器人，现在走还来得及", toast());
        // A miss puts the slider back to 0 and leaves the screen open for another try.
        assertEquals(0, seek.getProgress());
        assertFalse(screen.isFinishing());

        slide(seek, gap, max);
        assertEquals("登录验证成功", toast());
        assertTrue(screen.isFinishing());
        // A passed captcha leaves a non-empty session id in shared preferences.
        assertFalse(TextUtils.isEmpty(SharedPreHandler.getInstance().getString("sessionId")));
    }

    @Test
    public void leavingTheCaptchaLogsOut() throws Exception {
        loggedIn();
        ValidImgActivity screen = start(ValidImgActivity.class);
        click(screen, R.id.imgv_back);
        assertTrue(screen.isFinishing());
        assertTrue(TextUtils.isEmpty(SharedPreHandler.getInstance().getString("sessionId")));

        // The first half cleared the session, so the user logs in again before the second exit
        // path.
        loggedIn();
        screen = start(ValidImgActivity.class);
        // onKeyDown is called directly with a volume key, not the back key, and the session is
        // still cleared.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(TextUtils.isEmpty(SharedPreHandler.getInstance().getString("sessionId")));
    }

    /** A finger's tap on the slider where it reaches this swipe value (the range is set when the touch starts). */
    private static void slide(SeekBar seek, int value, int max) {
        // Maps the swipe value linearly onto the track between the paddings. With 20 px padding on
        // each side, a width of 440 and max 200, value 50 gives 20 + 50 * 400 / 200 = 120. The
        // float divisor keeps the fraction.
        float x = seek.getPaddingLeft() + value * (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) / (float) max;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, 50 ms apart, with no move events between them, at the
        // bar's vertical middle.
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, seek.getHeight() / 2f, 0));
        idle();
    }

    /** The screen's picture comes from an outside site; here the backend stand-in's picture answers instead. */
    @Before
    public void servePuzzlePictureFromTheBackend() {
        // The replacement URL is built once, from the configured HTTP base, and names picture b02.
        final GlideUrl picture = new GlideUrl(app().getHttpConfig() + "app/picture/pictureId?pictureId=b02");
        // prepend places this factory ahead of Glide's registered String loaders, so it is asked
        // first for each String model.
        Glide.get(app()).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                // Hands the load to Glide's own GlideUrl-to-InputStream loader, so the fetch takes
                // the normal HTTP path.
                final ModelLoader<GlideUrl, InputStream> http = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                        // The model's own URL is ignored: every handled load fetches the same
                        // picture at the requested size.
                        return http.buildLoadData(picture, width, height, options);
                    }

                    @Override
                    public boolean handles(String model) {
                        // Only strings with this host prefix are taken; any other string falls
                        // through to the loaders after this one.
                        return model.startsWith("https://images.unsplash.com/");
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
