/*
 * Popup panel that shares a WXShareBean to WeChat chat, WeChat friend circle or QQ, or copies its
 * URL to the clipboard. setShareData stores the bean and starts an asynchronous image download;
 * the bitmap is shrunk through compressBitmap and getInputStream, then PNG-encoded into
 * mImageBytes for the WeChat thumbnail. The click handler reads that shared state, so buttons do
 * nothing until a bean is set, and a share tapped before the download finishes sends a null
 * thumbnail. Showing the popup dims the host window and any dismissal restores it.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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

/**
 * 分享面板
 */
public class SharePOPWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Set only by setShareData, and only for a bean with a non-empty image URL; while it stays
     * null, onClick ignores every button, close included.
     */
    private WXShareBean mWxShareBean = null;
    /**
     * Filled asynchronously by downLoadImageUrl and set back to null on download error, so it may
     * still be null when a share button is tapped.
     */
    private byte[] mImageBytes = null;
    private AppCompatActivity mContext;
    private View popView;
    // 关闭
    private ImageView imgv_share_delect;
    // 分享微信
    private LinearLayout line_share_wx;
    // 分享微信朋友圈
    private LinearLayout line_share_wxfriend;
    // qq
    private LinearLayout line_share_qq;
    // 复制
    private LinearLayout line_share_copy;

    // 标记是否需要分享朋友
    private boolean mIsFriend = false;

    /**
     * isFriend is stored before initView because initView reads it to show or hide the
     * friend-circle entry; initView must run before initPop, which installs the popView that
     * initView inflates.
     */
    public SharePOPWindow(AppCompatActivity context, boolean isFriend) {
        super(context);
        this.mContext = context;
        mIsFriend = isFriend;
        initView();
        initPop();
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_view, null);
        imgv_share_delect = (ImageView) popView.findViewById(R.id.imgv_share_delect);
        line_share_wx = (LinearLayout) popView.findViewById(R.id.line_share_wx);
        line_share_wxfriend = (LinearLayout) popView.findViewById(R.id.line_share_wxfriend);
        line_share_qq = (LinearLayout) popView.findViewById(R.id.line_share_qq);
        line_share_copy = (LinearLayout) popView.findViewById(R.id.line_share_copy);
        imgv_share_delect.setOnClickListener(this);
        line_share_wx.setOnClickListener(this);
        line_share_wxfriend.setOnClickListener(this);
        line_share_qq.setOnClickListener(this);
        line_share_copy.setOnClickListener(this);
        if (mIsFriend) {
            line_share_wxfriend.setVisibility(View.VISIBLE);
        } else {
            line_share_wxfriend.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean or an empty image URL is ignored and any earlier bean is kept; otherwise the
     * buttons become active at once, before the thumbnail arrives.
     */
    public void setShareData(WXShareBean wxShareBean) {
        if (wxShareBean != null && !TextUtils.isEmpty(wxShareBean.getImgeUrl())) {
            mWxShareBean = wxShareBean;
            downLoadImageUrl(mWxShareBean.getImgeUrl());
        }
    }

    private void initPop() {
        setContentView(popView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        BitmapDrawable bmp = new BitmapDrawable();
        setBackgroundDrawable(bmp);
        setAnimationStyle(R.style.pop_anim_bottom_style); //动画
        // Any route to dismissal, whether a button, a back press or an outside touch, restores
        // full opacity, undoing the 0.5 dim applied in showAtLocation.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, not a separate overlay; 1.0 is
        // fully opaque.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // This guard runs before the switch, so until setShareData has accepted a bean even the
        // close icon does nothing.
        if (mWxShareBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgv_share_delect:
                dismiss();
                break;
            case R.id.line_share_wx:
                // Both WeChat entries send the title, description, URL and current mImageBytes;
                // they differ only in the last argument, 0 here and 1 for the friend-circle entry.
                WXShareHelper.getInstance(mContext).shareUrlBitmap(mWxShareBean.getTitle(), mWxShareBean.getDesc(), mWxShareBean.getUrl(), mImageBytes, 0);
                dismiss();
                break;
            case R.id.line_share_wxfriend:
                WXShareHelper.getInstance(mContext).shareUrlBitmap(mWxShareBean.getTitle(), mWxShareBean.getDesc(), mWxShareBean.getUrl(), mImageBytes, 1);
                dismiss();
                break;
            case R.id.line_share_qq:
                new QQShareHelper().shareToQQ(mContext, mWxShareBean);
                dismiss();
                break;
            case R.id.line_share_copy: {

                // Only the share URL is copied, as plain text; the title and image are not.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mWxShareBean.getUrl());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToastMessage(mContext, "链接成功，快去粘贴吧~");
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host window is dimmed after the popup is shown; the dismiss listener set in initPop
        // brings it back to 1.
        super.showAtLocation(parent, gravity, x, y);
        AppUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    public void downLoadImageUrl(String imgUrl) {
        // Nothing waits on this subscription: the callbacks write mImageBytes whenever they run,
        // and a later emission would overwrite an earlier one.
        OKHttpHandler.getInstance().downLoadImageBitmap(imgUrl).
                subscribe(new OKHttpObserver<Bitmap>() {

                    @Override
                    protected void onError(HttpRequestException mExceptionInfo) {
                        mImageBytes = null;
                    }

                    @Override
                    public void onNext(Bitmap t) {
                        mImageBytes = getBitmapBytes(t);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * The in-memory pixel size (getByteCount), not the encoded size, is checked against 64 KiB. If
     * it is still larger, the method recurses on the shrunk bitmap; otherwise it PNG-encodes that
     * bitmap and recycles it. A null from compressBitmap gives null.
     */
    public byte[] getBitmapBytes(Bitmap bitmap) {
        Bitmap bmp = compressBitmap(bitmap);
        if (bmp != null) {
            if (bmp.getByteCount() <= 1024 * 64) {
                return bmpToByteArray(bmp, true);
            } else {
                return getBitmapBytes(bmp);
            }
        }
        return null;
    }

    //压缩图片
    private Bitmap compressBitmap(Bitmap bmp) {
        // The first decode reads only the bounds of the JPEG-encoded copy, to learn its size
        // without allocating pixels.
        ByteArrayInputStream inputStream = getInputStream(bmp);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        int ow = options.outWidth;
        int oh = options.outHeight;
        int scale = 1;
        // scale doubles for each halving that keeps both sides at least 70 px. For example,
        // 1000x800 goes to 500x400 (scale 2), then 250x200 (4), then 125x100 (8); 62x50 stops the
        // loop, so scale is 8.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            ow = ow / 2;
            oh = oh / 2;
            if (ow >= 70 && oh >= 70) {
                scale = scale * 2;
            } else {
                break;
            }
        }
        Log.e("getInputStream", "scale:" + scale);
        // A new stream is needed because the bounds pass consumed the first one.
        ByteArrayInputStream inputStream2 = getInputStream(bmp);
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = scale;
        // With scale 8, the 1000x800 example decodes to about 125x100, which is 125*100*4 = 50000
        // bytes at the default ARGB_8888, under the 64 KiB limit.
        Bitmap thumb = BitmapFactory.decodeStream(inputStream2, null, options2);
        // If the pixels still exceed 64 KiB, the image is decoded once more at double the sample
        // size; getBitmapBytes repeats the whole step if even that is too large.
        if (thumb.getByteCount() > 1024 * 64) {
            inputStream2 = getInputStream(bmp);
            options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale * 2;
            thumb = BitmapFactory.decodeStream(inputStream2, null, options2);
        }
        return thumb;
    }

    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling frees the pixels, so the caller must not touch bmp afterwards; getBitmapBytes
        // passes true because the bitmap is its own freshly decoded copy.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Re-encodes as JPEG, dropping any alpha, lowering quality by 10 per pass until the bytes fit
     * in 64 KiB or quality 0 has been used.
     */
    private ByteArrayInputStream getInputStream(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
        // Quality steps down 100, 90 … 0; after the pass at 0, quality becomes -10 and the loop
        // ends even if the bytes still exceed 64 KiB.
        while (baos.toByteArray().length > 1024 * 64 && quality >= 0) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
        }
        Log.e("getInputStream", "baos 的大小：" + baos.toByteArray().length);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * 检测剪切板是否有内容
     */
    private void checkHasCopyShareData() {
        // Each guard returns early when the service, the clip, its first item or that item's text
        // is missing.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }
        ClipData primaryClip = cmb.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() == 0) {
            return;
        }
        ClipData.Item item = primaryClip.getItemAt(0);
        if (item == null || item.getText() == null) {
            return;
        }
        item.getText().toString();
    }

}
