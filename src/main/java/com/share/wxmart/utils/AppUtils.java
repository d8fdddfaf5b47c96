/*
 * Static helpers that each take the Context, View or Activity they work on and keep no state of
 * their own. Failures become fallback values instead of exceptions: 0 for a missing status bar
 * height, false for a missing package, and an empty string for an unknown version name or an
 * unreadable asset.
 */
package com.share.wxmart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 应用相关的通用方法
 */
public class AppUtils {

    /**
     * 状态栏高度(px)，取不到时返回0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means the resource
        // was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 是否安装了手机QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        try {
            // Only whether the lookup succeeds matters; the returned info is discarded, and a
            // missing package lands in the catch.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 点击位置是否在当前输入框之外（不是输入框时返回false）
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // Fills the array with the view's top-left corner in window coordinates.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The bounds test uses strict inequalities, so a touch exactly on an edge counts as
            // outside. E.g. left 100 and width 200: x 150 is inside (false), while x 100 or 300 is
            // outside (true).
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    /**
     * 版本名称
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 读取assets下的文件内容
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // readLine drops line breaks and none are added back, so a multi-line file comes back
            // as one line; JSON parses the same without them.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read error, whatever text was gathered so far is returned, possibly empty.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 设置页面背景透明度 0.0-1.0
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha applies to the whole window: 1.0 is opaque and lower values let what lies behind
        // show through. setAttributes is what makes the change take effect.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
