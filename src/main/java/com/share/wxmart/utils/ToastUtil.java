/*
 * Shows short on-screen messages as Android toasts, either with the platform's default look or
 * with custom layouts that carry an icon or a positioned text. Every show method first drops an
 * empty message. It then starts a worker thread that only posts a runnable to a handler bound to
 * the main looper, so the toast is built and shown on the main thread. The posted code locks a
 * shared monitor and writes the single static toast field. showMessage creates a fresh toast on
 * each call; the layout-based methods reuse the toast already held and replace its view.
 */
package com.share.wxmart.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.share.wxmart.R;

public class ToastUtil {
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread, whichever thread
     * called the show method.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the toast most recently created or reused by any show method, and cancelCurrentToast
     * cancels whatever is here. A toast created by one method keeps its gravity when another
     * method reuses it.
     */
    private static Toast toast = null;
    /**
     * Monitor taken inside each posted runnable around every write to toast and every call on it.
     */
    private static Object synObj = new Object();

    //show text message
    public static void showMessage(final Context act, String msg) {
        // A null context or an empty message returns here before any thread is started.
        if (act == null) return;
        if (TextUtils.isEmpty(msg)) return;
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    //show number as text message
    public static void showMessage(final Context act, int msg) {
        // String.valueOf never yields an empty string, so every int is shown: 0 appears as "0" and
        // -5 as "-5".
        if (act == null) return;
        showMessage(act, String.valueOf(msg), Toast.LENGTH_SHORT);
    }

    /**
     * Show message in thread
     *
     * @param act Context
     * @param msg Message string
     * @param len Showtime
     */
    public static void showMessage(final Context act, final String msg, final int len) {
        // The empty check runs on the caller's thread. The null-context check runs later in the
        // worker thread, so a null act still starts a thread but shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        // The worker thread does no toast work itself; it only hands the runnable to the
        // main-looper handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (act == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (synObj) {
                            // Each call builds a new Toast from the application context, centres
                            // it and stores it in the field. A later cancelCurrentToast therefore
                            // cancels this one.
                            toast = Toast.makeText(act.getApplicationContext(), msg, len);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the message in the centred custom text layout. The fallback toast from makeText is
     * only a carrier, because its view is swapped for the inflated one before show.
     */
    public static void showToastMessage(final Context act, final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs on the main thread, after the thread was started and
                        // the runnable posted.
                        if (act == null) return;
                        synchronized (synObj) {
                            // A reused toast has only its duration reset, so it keeps the gravity
                            // of the method that created it. For example, if showToastCoinTop
                            // created it with TOP and an offset of 200, this message also appears
                            // at the top, 200 down.
                            if (toast != null) {
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else if (act != null) {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            if (act != null) {
                                // A new view is inflated on every call and installed with setView,
                                // so the text shown is always this call's msg, not whatever text
                                // the reused toast carried.
                                LayoutInflater inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View inflateView = inflate.inflate(R.layout.layout_toast_center, null);
                                TextView tv_toast_custom_msg = (TextView) inflateView.findViewById(R.id.tv_toast_custom_msg);
                                tv_toast_custom_msg.setText(msg);
                                toast.setView(inflateView);
                                toast.show();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    // Confirm msg toast
    public static void showConfirmToast(final Context act, final String msg) {
        // Shows the confirm layout with the success icon. Unlike the other layout methods, this
        // one re-centres a reused toast as well as a new one.
        if (TextUtils.isEmpty(msg)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (act == null) return;
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            LayoutInflater inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View inflateView = inflate.inflate(R.layout.layout_toast_confirm, null);

                            ImageView imgv_toast_yes = (ImageView) inflateView.findViewById(R.id.imgv_toast_yes);
                            TextView tv_toast_msg = (TextView) inflateView.findViewById(R.id.tv_toast_msg);

                            // The icon is set in code, and the same confirm layout gets the
                            // warning icon in showAlertToast.
                            imgv_toast_yes.setImageResource(R.mipmap.toast_success_img);
                            tv_toast_msg.setText(msg);
                            toast.setView(inflateView);
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    // Confirm msg toast
    public static void showConfirmToastBottom(final Context act, final String msg) {
        // Uses the same layout and success icon as showConfirmToast. A new toast is centred, but a
        // reused one keeps its earlier gravity, so placement depends on which method created the
        // toast.
        if (TextUtils.isEmpty(msg)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (act == null) return;
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            LayoutInflater inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View inflateView = inflate.inflate(R.layout.layout_toast_confirm, null);

                            ImageView imgv_toast_yes = (ImageView) inflateView.findViewById(R.id.imgv_toast_yes);
                            TextView tv_toast_msg = (TextView) inflateView.findViewById(R.id.tv_toast_msg);

                            imgv_toast_yes.setImageResource(R.mipmap.toast_success_img);
                            tv_toast_msg.setText(msg);
                            toast.setView(inflateView);
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    // Coin Toast top
    public static void showToastCoinTop(final Context act, final String msg, final int topHeight) {
        // topHeight is applied only when no toast exists yet. With an existing toast the value is
        // ignored and the earlier position stays. For example, a call with 300 after
        // showAlertToast still shows centred with an offset of 100.
        if (TextUtils.isEmpty(msg)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (act == null) return;
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                                // The Y offset counts down from the top edge because the gravity
                                // is TOP.
                                toast.setGravity(Gravity.TOP, 0, topHeight);
                            }
                            LayoutInflater inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View inflateView = inflate.inflate(R.layout.layout_toast_top, null);
                            TextView tv_toast_msg = (TextView) inflateView.findViewById(R.id.tv_toast_top_msg);
                            tv_toast_msg.setText(msg);
                            toast.setView(inflateView);
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showAlertToast(final Context act, final String msg) {
        // Shows the confirm layout with the warning icon. A newly created toast is centred and
        // shifted 100 pixels down along Y.
        if (TextUtils.isEmpty(msg)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (act == null) return;
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setDuration(Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 100);
                            }
                            LayoutInflater inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View inflateView = inflate.inflate(R.layout.layout_toast_confirm, null);

                            ImageView imgv_toast_yes = (ImageView) inflateView.findViewById(R.id.imgv_toast_yes);
                            TextView tv_toast_msg = (TextView) inflateView.findViewById(R.id.tv_toast_msg);

                            imgv_toast_yes.setImageResource(R.mipmap.toast_warning_img);
                            tv_toast_msg.setText(msg);
                            toast.setView(inflateView);
                            toast.show();
                        }
                    }
                });
            }
        }).start();

    }

    //cancel current toast
    public static void cancelCurrentToast() {
        // Acts on the calling thread and reads the field without taking synObj. It cancels only
        // the last toast created or reused, and nothing happens if no show method has run yet.
        if (toast != null) toast.cancel();
    }

}
