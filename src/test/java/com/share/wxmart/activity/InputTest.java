/*
 * Checks two input behaviours on the registration, phone-binding, password-change and nickname
 * screens: the eye icon toggling password masking, and a tap outside an input closing the soft
 * keyboard. Masking is read from each field's transformation method, and keyboard visibility from
 * Robolectric's InputMethodManager shadow. Touches are sent to the activity as a down and up pair
 * at window coordinates, followed by an idle so posted work runs.
 */
package com.share.wxmart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password eye and keyboard dismissal (J48). */
public class InputTest extends AppTest {

    @Test
    public void eyeShowsThenMasksThePasswordAgain() {
        Intent step2 = new Intent().putExtra("phone", newPhone()).putExtra("code", "123456");
        // The two second-step screens get the same phone and code extras; BindPhoneActivity starts
        // without extras.
        Activity[] screens = {start(new Intent(step2).setClass(app(), Registe2Activity.class), Registe2Activity.class),
                start(BindPhoneActivity.class), start(new Intent(step2).setClass(app(), ChangePwd2Activity.class), ChangePwd2Activity.class)};
        for (Activity screen : screens) {
            EditText pwd = screen.findViewById(R.id.edit_pwd);
            EditText pwd2 = screen.findViewById(R.id.edit_pwd_2);
            pwd.setText("secret1");
            // Screens without a confirmation field have no edit_pwd_2, so a null second field
            // counts as masked.
            assertTrue(masked(pwd) && (pwd2 == null || masked(pwd2)));
            click(screen, R.id.imgv_is_show);
            assertFalse(screen.getClass().getSimpleName(), masked(pwd) || (pwd2 != null && masked(pwd2)));
            // Toggling changes only how the text is shown; the typed text stays.
            assertEquals("secret1", pwd.getText().toString());
            click(screen, R.id.imgv_is_show);
            assertTrue(masked(pwd) && (pwd2 == null || masked(pwd2)));
        }
    }

    @Test
    public void tapOutsideTheInputHidesTheKeyboard() {
        ChangePwd2Activity form = start(new Intent(app(), ChangePwd2Activity.class).putExtra("phone", newPhone()).putExtra("code", "1234"), ChangePwd2Activity.class);
        View formRoot = form.getWindow().getDecorView();
        showKeyboard(form, form.findViewById(R.id.edit_pwd));
        // A touch near the window's bottom edge, away from the focused field, closes the keyboard.
        touch(form, formRoot.getWidth() / 2, formRoot.getHeight() - 10);
        assertFalse(keyboardShown(form));

        EditNickNameActivity nick = start(new Intent(app(), EditNickNameActivity.class).putExtra("data", "小明"), EditNickNameActivity.class);
        EditText name = nick.findViewById(R.id.edit_name);
        showKeyboard(nick, name);
        int[] at = new int[2];
        // getLocationInWindow gives the field's top-left corner in window coordinates; adding half
        // its size aims at its centre, and a touch inside the field keeps the keyboard open.
        name.getLocationInWindow(at);
        touch(nick, at[0] + name.getWidth() / 2, at[1] + name.getHeight() / 2);
        assertTrue(keyboardShown(nick));
        View nickRoot = nick.getWindow().getDecorView();
        touch(nick, nickRoot.getWidth() / 2, nickRoot.getHeight() - 10);
        assertFalse(keyboardShown(nick));
    }

    private static boolean masked(EditText field) {
        return field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The field takes the window's focus (Robolectric's activity keeps its own record of it) and the keyboard opens. */
    private static void showKeyboard(Activity activity, EditText field) {
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        ((InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
        // The keyboard must show before each touch, or the later assertFalse would prove nothing.
        assertTrue(keyboardShown(field.getContext()));
    }

    private static boolean keyboardShown(Context context) {
        return shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private static void touch(Activity activity, float x, float y) {
        // Both events share down time t, with the up 50 ms later; the idle afterwards runs
        // whatever the touch posted to the main looper.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
