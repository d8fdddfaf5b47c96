package com.share.wxmart.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.wxmart.AppTest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the product, trial and share tests (no tests here). */
abstract class ProductTestBase extends AppTest {

    /** The data of the server's answer to a GET, as the app's bean (the way the list screens get their beans). */
    static <T> T data(String path, Class<T> type) throws Exception {
        Request request = new Request.Builder().url(app().getHttpConfig() + path).build();
        Gson gson = new Gson();
        return gson.fromJson(gson.fromJson(new OkHttpClient().newCall(request).execute().body().string(),
                JsonObject.class).get("data"), type);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Taps a view of the latest popup. */
    static void tap(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The latest toast's text (toast() joins the texts of a custom toast's views with "|"). */

    /** A finger drag over the view by dy pixels; then the animations run out. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
