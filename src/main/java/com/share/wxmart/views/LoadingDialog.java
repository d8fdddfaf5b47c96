/*
 * Builds its whole view in the constructor, so a dialog is ready to show as soon as it exists;
 * sizes are dp values scaled by display density. showDialog and closeDialog wrap show and dismiss,
 * and closeDialog does nothing when the dialog is not showing. Touching outside does not close it,
 * while the back key keeps Dialog's default behaviour.
 */
package com.share.wxmart.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.share.wxmart.R;

/**
 * 加载框: a spinning ProgressBar above a short text on a dark rounded panel, built in code.
 */
public class LoadingDialog extends Dialog {

    private ProgressBar mProgressBar;

    public LoadingDialog(Context context) {
        super(context, R.style.my_dialog);
        // 16dp in pixels. E.g. at density 3 it is 48, giving 96px side padding, 48px top and
        // bottom, and a 24px corner radius.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Translucent black in ARGB form.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2);
        content.setBackground(background);

        mProgressBar = new ProgressBar(context);
        content.addView(mProgressBar);

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        content.addView(text);

        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show();
    }

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Stops the spinner's animation before the dialog is dropped.
     */
    public void clearAnimationCache() {
        // Clears only a view animation set on the bar; the dialog itself stays as it is.
        mProgressBar.clearAnimation();
    }
}
