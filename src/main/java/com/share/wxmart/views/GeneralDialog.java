/*
 * Builds a dialog with a title, a cancel button and an optional confirm button, and shows it as
 * soon as it is constructed. The constructor stores the three texts, inflates and fills the
 * layout, shows it, then wires the buttons to an OnGeneralDialogListener. The click handlers only
 * call the listener and never dismiss the dialog themselves, so closing it is up to the listener.
 * Because the listener is read at click time, setting it after construction still takes effect.
 */
package com.share.wxmart.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.share.wxmart.R;

/**
 * 标题+取消+确认
 */
public class GeneralDialog extends AlertDialog {

    private Context mContext;
    private OnGeneralDialogListener mListener;


    private View dialogView;
    private View mViewDivider;
    private TextView tv_general_title;
    private TextView tv_general_cancel;
    private TextView tv_general_confirm;

    private String noticeTitle;
    private String confirmTextCancel;
    private String confirmTextOk;


    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        if (tv_general_title != null) {
            tv_general_title.setText(noticeTitle);
        }
    }
    /**
     * This overload does not change the confirm button's visibility, so a button hidden at
     * construction for an empty text stays hidden even after new text is set here.
     */
    public  void setNoticeTitle(String noticeTitle, String confirmTextOk) {
        this.noticeTitle = noticeTitle;
        this.confirmTextOk = confirmTextOk;
        if (tv_general_title != null) {
            tv_general_title.setText(noticeTitle);
        }
        tv_general_confirm.setText(confirmTextOk);
    }

    public GeneralDialog(Context mContext, String noticeTitle, String confirmTextCancel, String confirmTextOk) {
        super(mContext, R.style.my_dialog);
        this.mContext = mContext;
        this.noticeTitle = noticeTitle;
        this.confirmTextCancel = confirmTextCancel;
        this.confirmTextOk = confirmTextOk;
        initUi();
        initListener();
    }


    private void initUi() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_general_dialog, null);

        tv_general_title = ((TextView) dialogView.findViewById(R.id.tv_general_title));
        tv_general_cancel = ((TextView) dialogView.findViewById(R.id.tv_general_cancel));
        tv_general_confirm = ((TextView) dialogView.findViewById(R.id.tv_general_confirm));
        mViewDivider = dialogView.findViewById(R.id.divider);

        tv_general_title.setText(noticeTitle);
        tv_general_cancel.setText(confirmTextCancel);
        tv_general_confirm.setText(confirmTextOk);

        // An empty or null confirm text hides both the confirm button and the divider, leaving
        // only the cancel button.
        if (TextUtils.isEmpty(confirmTextOk)) {
            mViewDivider.setVisibility(View.GONE);
            tv_general_confirm.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            tv_general_confirm.setVisibility(View.VISIBLE);
        }

        // Setting the content view after show() puts the inflated layout into the window the
        // dialog has just created, and setCanceledOnTouchOutside(false) keeps taps outside from
        // closing it. Any exception, including a BadTokenException from a context that cannot host
        // a window, is only printed.
        try {
            show();
            getWindow().setContentView(dialogView);
            setCanceledOnTouchOutside(false);

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // With an empty cancel text the cancel button gets no click handler, while the confirm
        // button always gets one, even when it is hidden.
        if (!TextUtils.isEmpty(confirmTextCancel)) {
            tv_general_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.cancelClickListener();
                    }
                }
            });
        }
        tv_general_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.okClickListener();
                }
            }
        });
    }


    public void setOnGeneralDialogListener(OnGeneralDialogListener listener) {
        this.mListener = listener;
    }


    public interface OnGeneralDialogListener {

        void cancelClickListener();

        void okClickListener();

    }
}
