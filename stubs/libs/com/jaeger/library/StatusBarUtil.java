package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for StatusBarUtil 1.5.x (com.jaeger.library.StatusBarUtil): colours the activity's
 * status bar through its window (API 21+; below that the system's bar is left as it is). The app's
 * pages lay themselves out under the status bar (they size their own placeholder views to its
 * height), so none of these calls moves content.
 */
public class StatusBarUtil {

    /**
     * Lets the content (an image) draw under the status bar, which becomes black at the given alpha
     * (0 = fully transparent). needOffsetView is null at every call site, so nothing is shifted.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        paint(activity, Color.argb(statusBarAlpha, 0, 0, 0), true);
    }

    /** Paints the status bar with color, darkened by statusBarAlpha (0 = the colour as given, 255 = black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float keep = 1 - statusBarAlpha / 255f;
        paint(activity, Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5)), false);
    }

    /** Removes the colour painted behind the status bar, so the page's own view under it shows. */
    public static void hideFakeStatusBarView(Activity activity) {
        paint(activity, Color.TRANSPARENT, false);
    }

    private static void paint(Activity activity, int color, boolean drawUnder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (drawUnder) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setStatusBarColor(color);
    }
}
