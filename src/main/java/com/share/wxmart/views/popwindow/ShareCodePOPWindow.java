/*
 * Shows a bottom popup with a share code that the user can copy to the clipboard or send through
 * WeChat or QQ. The constructor's code is wrapped in a WXShareBean; setShareData can replace that
 * bean with one carrying an image URL, which also starts an asynchronous image download. The
 * downloaded bitmap is shrunk by JPEG re-encoding and power-of-two subsampling until its decoded
 * pixel data fits in 65536 bytes, then stored as PNG bytes in mImageBytes. Each action dismisses
 * the popup after acting; showing passes 0.5 to AppUtils.setBackgroundAlpha and dismissing resets
 * the window alpha to 1.
 */
package com.share.wxmart.views.popwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.share.wxmart.R;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.wxapi.QQShareHelper;
import com.share.wxmart.wxapi.WXShareBean;
import com.share.wxmart.wxapi.WXShareHelper;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ShareCodePOPWindow extends PopupWindow implements View.OnClickListener {
    private AppCompatActivity mContext;
    private View popView;

    private ImageView imgv_share_delect;
    private TextView tv_code_msg;
    private TextView tv_copy_code;
    private LinearLayout line_share_wx_code, line_share_qq_code;

    /**
     * Read only for the first display in the constructor; later reads of the code go through
     * mWxShareBean.
     */
    String mCode = "";
    private WXShareBean mWxShareBean = null;
    /**
     * Written only by the download: PNG bytes of the shrunk image on success, null before any
     * download or after an error.
     */
    private byte[] mImageBytes = null;

    public ShareCodePOPWindow(AppCompatActivity context, String code) {
        super(context);
        mContext = context;
        mCode = code;
        // Until setShareData accepts a bean, the code given here is what is shown, copied and shared.
        mWxShareBean = new WXShareBean("", "", "", "", code);

        initView();
        initPop();
        tv_code_msg.setText(mCode);
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_code_view, null);
        imgv_share_delect = (ImageView) popView.findViewById(R.id.imgv_share_delect);

        tv_code_msg = (TextView) popView.findViewById(R.id.tv_code_msg);
        tv_copy_code = (TextView) popView.findViewById(R.id.tv_copy_code);

        line_share_wx_code = (LinearLayout) popView.findViewById(R.id.line_share_wx_code);
        line_share_qq_code = (LinearLayout) popView.findViewById(R.id.line_share_qq_code);

        imgv_share_delect.setOnClickListener(this);
        tv_copy_code.setOnClickListener(this);
        line_share_wx_code.setOnClickListener(this);
        line_share_qq_code.setOnClickListener(this);
    }

    /**
     * A null bean or one without an image URL is ignored, so the displayed code and the current
     * bean stay as they were.
     */
    public void setShareData(WXShareBean wxShareBean) {
        if (wxShareBean != null && !TextUtils.isEmpty(wxShareBean.getImgeUrl())) {
            mWxShareBean = wxShareBean;
            tv_code_msg.setText(mWxShareBean.getCode());

            // The download finishes later; mImageBytes stays null until then.
            downLoadImageUrl(mWxShareBean.getImgeUrl());
        }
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
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_share_delect: {
                dismiss();
                break;
            }

            case R.id.tv_copy_code: {//复制 口令
                // The accepted bean's code, or the constructor's code before any bean.
                String shareSCode = mWxShareBean.getCode();
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces any current primary clip with the code as plain text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", shareSCode));

                ToastUtil.showToastMessage(mContext, "口令复制成功，快去粘贴吧~");
                dismiss();
                break;
            }

            case R.id.line_share_wx_code: {//微信分享
                // 0 为微信会话场景
                WXShareHelper.getInstance(mContext).shareTextToFriend(mWxShareBean.getCode()
                        , 0);
                dismiss();
                break;
            }

            case R.id.line_share_qq_code: {//QQ分享
                // The whole current bean is passed, whether or not it carries an image URL.
                QQShareHelper qqShare = new QQShareHelper();
                qqShare.shareToQQ(mContext,mWxShareBean);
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

    /**
     * Results arrive through the observer: onNext stores the shrunk bytes, onError clears them,
     * and onCompleted does nothing. Calling again starts another download, whose result overwrites
     * the field.
     */
    public void downLoadImageUrl(String imgUrl) {
        OKHttpHandler.getInstance().downLoadImageBitmap(imgUrl)
                .subscribe(new OKHttpObserver<Bitmap>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mImageBytes = null;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Bitmap mImageBitmap) {
                        mImageBytes = getBitmapBytes(mImageBitmap);
                    }
                });
    }

    /**
     * Recurses on the smaller bitmap until its in-memory size (width × height × bytes per pixel,
     * not its encoded size) is at most 65536. At 4 bytes per pixel that is 16384 pixels, for
     * example 128×128. Returns null only when compressBitmap does, and the accepted bitmap is
     * recycled after PNG encoding.
     */
    public byte[] getBitmapBytes(Bitmap bitmap) {
        Bitmap thumb2 = compressBitmap(bitmap);
        if (thumb2 != null) {
            if (thumb2.getByteCount() <= 65536) {
                return bmpToByteArray(thumb2, true);
            } else {
                return getBitmapBytes(thumb2);
            }
        } else {
            return null;
        }
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        // Decoding consumes a stream, so each of the up to three decodes below gets a fresh
        // stream, and the bitmap is re-encoded each time.
        ByteArrayInputStream isBm = getInputStream(bitmap);
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只读取图片尺寸，不加载像素
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        // Bounds come from the re-encoded JPEG, which keeps the bitmap's width and height.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //宽高缩放的下限
        float hh = 70f;
        float ww = 70f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int scale = 1;//be=1表示不缩放
        // Halves both sides while both halves stay at least 70. For example, 1000×800 goes to
        // 500×400, 250×200 and 125×100, giving scale 8; the next halving would give 62, below 70.
        while (w / 2 >= ww && h / 2 >= hh) {
            w = w / 2;
            h = h / 2;
            scale = scale * 2;
        }
        Log.e("getInputStream", "scale:" + scale);
        isBm = getInputStream(bitmap);
        newOpts = new BitmapFactory.Options();
        // The scale is always a power of two; 1000×800 sampled by 8 decodes to about 125×100,
        // which is 50000 bytes at 4 bytes per pixel and needs no second pass.
        newOpts.inSampleSize = scale;
        Bitmap thumb = BitmapFactory.decodeStream(isBm, null, newOpts);
        // There is one fallback step: if the result is still over 65536 bytes, decode once more at
        // twice the sample size. Anything still too large is left to getBitmapBytes to recurse on.
        if (thumb.getByteCount() > 65536) {
            isBm = getInputStream(bitmap);
            newOpts = new BitmapFactory.Options();
            newOpts.inSampleSize = (scale * 2);
            thumb = BitmapFactory.decodeStream(isBm, null, newOpts);
        }
        return thumb;
    }

    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. Recycling comes after encoding,
        // once the pixels have been written out.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream does not affect
        // its data.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private ByteArrayInputStream getInputStream(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // If this first encoding at quality 100 already fits in 65536 bytes, the loop is skipped
        // and it is kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
        // Quality runs 100, 100, 90, 80 and so on down to 0, because the decrement comes after each
        // encode. The stream ends up holding the first encoding no larger than 64 KiB, or the one at 0.
        while (baos.toByteArray().length > 65536 && options >= 0) { //循环判断如果压缩后图片是否大于64kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); //这里压缩options%，把压缩后的数据存放到baos中
            Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
            options -= 10;
        }
        Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
        // Each call returns a new stream at position 0 over its own copy of the bytes.
        return new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
    }

}
