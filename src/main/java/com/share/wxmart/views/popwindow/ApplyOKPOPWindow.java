/*
 * Shows a bottom popup that confirms an application, with a title, a message and an action button
 * whose texts callers may replace. The listener given to the constructor is called when the action
 * button is tapped, and the popup then closes; the close icon only dismisses. Showing passes 0.5
 * to AppUtils.setBackgroundAlpha, and dismissing resets the activity window alpha to 1.
 */
package com.share.wxmart.views.popwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.share.wxmart.R;
import com.share.wxmart.utils.AppUtils;

public class ApplyOKPOPWindow extends PopupWindow implements View.OnClickListener {
    private AppCompatActivity mContext;
    private View popView;
    private ImageView imgv_applyok_delect;
    private TextView tv_title;
    private TextView tv_applyok_msg;
    private TextView tv_applyok_jump;

    private ApplyOKPOPListener mListener;

    /**
     * The listener may be null; the action button then only dismisses.
     */
    public ApplyOKPOPWindow(AppCompatActivity context, ApplyOKPOPListener listener) {
        super(context);
        mContext = context;
        mListener = listener;

        initView();
        initPop();
    }

    /**
     * A null or empty argument leaves that view's current text (the layout default or an earlier
     * value) as it is, so callers can change just one of the three. Call this after construction,
     * since the views come from initView.
     */
    public void setMessage(String title, String msg, String tryStr) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);

        if (!TextUtils.isEmpty(msg))
            tv_applyok_msg.setText(msg);

        if (!TextUtils.isEmpty(tryStr))
            tv_applyok_jump.setText(tryStr);
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_apply_ok_view, null);
        imgv_applyok_delect = (ImageView) popView.findViewById(R.id.imgv_applyok_delect);
        tv_title = (TextView) popView.findViewById(R.id.tv_title);

        tv_applyok_msg = (TextView) popView.findViewById(R.id.tv_applyok_msg);
        tv_applyok_jump = (TextView) popView.findViewById(R.id.tv_applyok_jump);

        imgv_applyok_delect.setOnClickListener(this);
        tv_applyok_jump.setOnClickListener(this);
    }

    private void initPop() {
        setContentView(popView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);

        // 设置允许在外点击消失
        setBackgroundDrawable(new BitmapDrawable());

        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_anim_bottom_style);

        setOnDismissListener(new OnDismissListener() {// 监听关闭事件

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the host activity's window attributes, not the popup's; the dismiss
        // listener passes 1 to restore full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_applyok_delect: {
                dismiss();
                break;
            }

            case R.id.tv_applyok_jump: {
                // The callback runs before dismiss, while the popup is still showing.
                if (null != mListener)
                    mListener.onTryMore();

                dismiss();
                break;
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        AppUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    public interface ApplyOKPOPListener {
        void onTryMore();
    }
}
