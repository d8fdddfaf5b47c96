/*
 * Checks the countdown views by advancing Robolectric's main looper by hand. Two detail screens
 * load end times from the test server. AlphaCountDownView, CountDownView and CountDownView2 are
 * fed directly through setData. RegistCDTimer counts down on a plain TextView. advance lets the
 * ticks due within a span run. The text helper reads hidden fields as "--", and digits and pairs
 * join the day, hour, minute and second fields into one string, so each display is checked with a
 * single comparison.
 */
package com.share.wxmart.views;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.activity.ApplyTryDetailActivity;
import com.share.wxmart.activity.LimiteActivity;
import com.share.wxmart.bean.HomeEnjoyBean;
import com.share.wxmart.bean.HomeSkillBean;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Countdown displays (J47): detail pages count down to the server's end time; the views' digit and field rules. */
public class CountDownTest extends AppTest {
    /**
     * Millisecond units, so that durations read as sums such as 3 * DAY + 10 * HOUR.
     */
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Test
    public void detailPagesCountDownToTheServersEndTime() {
        // In the catalogue trial 301 ends 48 hours from now and limited offer 201 two hours from now.
        ApplyTryDetailActivity trial = start(new Intent(app(), ApplyTryDetailActivity.class).putExtra("INTO_TYPE", 1)
                .putExtra("ENJOY_BEAN", new Gson().fromJson("{\"id\":\"301\"}", HomeEnjoyBean.class)), ApplyTryDetailActivity.class);
        waitFor(() -> text(trial.findViewById(R.id.tv_try_detail_name), 0).length() > 0);
        View trialClock = trial.findViewById(R.id.alpha_count_down_view);
        // Just under 48 hours remain, so the trial clock shows 01 day 23 h 59 min; this screen
        // hides the seconds.
        assertEquals("01 23 59 --", digits(trialClock));

        LimiteActivity limited = start(new Intent(app(), LimiteActivity.class)
                .putExtra("SKILL_BEAN", new Gson().fromJson("{\"id\":\"201\"}", HomeSkillBean.class)), LimiteActivity.class);
        waitFor(() -> text(limited.findViewById(R.id.tv_limite_name), 0).length() > 0);
        View limitedClock = limited.findViewById(R.id.count_timer_limit_top);
        String shown = digits(limitedClock);
        // The seconds depend on how long the loading took, so the regex accepts 50 to 59; the days
        // are hidden.
        assertTrue(shown, shown.matches("-- 01 59 5\\d"));

        // One simulated minute later, each clock has dropped by exactly one minute.
        advance(MINUTE);
        shown = digits(limitedClock);
        assertTrue(shown, shown.matches("-- 01 58 5\\d"));
        assertEquals("01 23 58 --", digits(trialClock));
    }

    @Test
    public void alphaViewPadsToTwoDigitsHidesSecondsOnRequestAndEndsAtZero() {
        AlphaCountDownView view = new AlphaCountDownView(app());
        // 12 d 3 h 4 min 5.5 s shows as 12 03 04 05: the half second is dropped and each field is
        // padded to two digits.
        view.setData(true, 12 * DAY + 3 * HOUR + 4 * MINUTE + 5 * SECOND + 500, SECOND);
        advance(0);
        assertEquals("12 03 04 05", digits(view));
        // Five seconds later, 0.5 s is left, which shows as 00 seconds.
        advance(5 * SECOND);
        assertEquals("12 03 04 00", digits(view));
        view.onDestroy();

        view = new AlphaCountDownView(app());
        final boolean[] finished = {false};
        view.regisDelegate(() -> finished[0] = true);
        // Passing false hides the seconds field; 9 hours shows as 00 days, 09 hours, 00 minutes.
        view.setData(false, 9 * HOUR, SECOND);
        advance(0);
        assertEquals("00 09 00 --", digits(view));
        // Reaching zero shows all zeros and calls the registered delegate.
        advance(9 * HOUR);
        assertEquals("00 00 00 --", digits(view));
        assertTrue(finished[0]);
    }

    @Test
    public void alphaAndDigitViewsRestartWithTheNewDuration() {
        AlphaCountDownView alpha = new AlphaCountDownView(app());
        alpha.setData(true, 3 * DAY, SECOND);
        advance(0);
        assertEquals("03 00 00 00", digits(alpha));
        // A second setData replaces the running count, so the display starts from 2 h 5 s and not
        // from the three days.
        alpha.setData(true, 2 * HOUR + 5 * SECOND, SECOND);
        advance(0);
        assertEquals("00 02 00 05", digits(alpha));

        CountDownView digit = new CountDownView(app());
        // CountDownView splits each field into tens and units TextViews, which pairs joins back
        // together.
        digit.setData(true, 12 * DAY + 3 * HOUR, SECOND);
        advance(0);
        assertEquals("12 03 00 00", pairs(digit));
        // 90 s shows as 01 min 30 s; below one day the day digits are hidden.
        digit.setData(true, 90 * SECOND, SECOND);
        advance(0);
        assertEquals("-- 00 01 30", pairs(digit));
    }

    @Test
    public void view2HidesDaysUnderOneDayOrOnRequestAndRestartsWithNewData() {
        CountDownView2 view = new CountDownView2(app());
        final boolean[] finished = {false};
        view.regisDelegate(() -> finished[0] = true);
        view.setData(true, 3 * DAY + 10 * HOUR + 30 * SECOND, SECOND);
        advance(0);
        assertEquals("03 10 00 30", digits(view));
        // With false the days are hidden, and they are not carried into the hours, so three days
        // read as 00 00 00.
        view.setData(false, 3 * DAY, SECOND);
        advance(0);
        assertEquals("-- 00 00 00", digits(view));
        // Below one day the days are hidden even when true is passed.
        view.setData(true, 5 * MINUTE, SECOND);
        advance(0);
        assertEquals("-- 00 05 00", digits(view));
        advance(5 * MINUTE);
        assertEquals("-- 00 00 00", digits(view));
        assertTrue(finished[0]);
    }

    @Test
    public void codeButtonCountsSecondsWhileDisabledThenGetsItsLabelBack() {
        TextView button = new TextView(app());
        button.setText("获取验证码");
        // 60 s in all, ticking once a second.
        RegistCDTimer timer = new RegistCDTimer(app(), button, 60 * SECOND, SECOND);
        timer.start();
        advance(0);
        // The button shows the whole seconds left and stays disabled while counting.
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        advance(59 * SECOND);
        assertEquals("1s", button.getText().toString());
        // At zero the original label and the enabled state come back.
        advance(SECOND);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        // The screens call onFinish when the user leaves or the code is used: the countdown stops there.
        timer.start();
        advance(10 * SECOND);
        assertEquals("50s", button.getText().toString());
        // Calling onFinish directly ends the count: ten more seconds leave the restored label
        // unchanged.
        timer.onFinish();
        advance(10 * SECOND);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    private static void advance(long millis) {
        // idleFor advances the main looper's clock by the span and runs each task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View parent, int id) {
        // An id of 0 means the parent itself is the TextView, as with the detail screens' name
        // labels.
        View view = id == 0 ? parent : parent.findViewById(id);
        // A field that is not VISIBLE reads as "--", so each assertion also shows which fields are
        // hidden.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "--";
    }

    /** CountDownView's tens and units digits of day, hour, minute and second, paired; "--" for hidden days. */
    private static String pairs(View clock) {
        // The days count as hidden if either digit is hidden: "--5" or "1--" both become "--".
        String day = text(clock, R.id.tv_count_down_day1) + text(clock, R.id.tv_count_down_day2);
        return (day.contains("-") ? "--" : day) + " " + text(clock, R.id.tv_count_down_hour1) + text(clock, R.id.tv_count_down_hour2)
                + " " + text(clock, R.id.tv_count_down_min1) + text(clock, R.id.tv_count_down_min2)
                + " " + text(clock, R.id.tv_count_down_miao1) + text(clock, R.id.tv_count_down_miao2);
    }

    /** Day, hour, minute and second fields as shown; "--" for a hidden field. */
    private static String digits(View clock) {
        return text(clock, R.id.tv_count_down_day) + " " + text(clock, R.id.tv_count_down_hour) + " "
                + text(clock, R.id.tv_count_down_min) + " " + text(clock, R.id.tv_count_down_miao);
    }
}
