/*
 * Shares plain text to QQ through the system send intent, after checking that the app is
 * installed; if it isn't, a toast is shown instead.
 */
package com.share.wxmart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.utils.ToastUtil;

/**
 * QQ分享：把文字（口令，或标题和链接）通过系统分享发给手机QQ
 */
public class QQShareHelper {

    public void shareToQQ(Activity activity, WXShareBean shareBean) {
        if (!AppUtils.isQQClientAvailable(activity)) {
            ToastUtil.showToastMessage(activity, "请先安装QQ客户端");
            return;
        }
        String text;
        // A non-empty code is sent on its own. Otherwise the title and url are sent, with desc
        // between them only when it differs from the title; title "A" with desc "A" gives "A\n"
        // plus the url.
        if (!TextUtils.isEmpty(shareBean.getCode())) {
            text = shareBean.getCode();
        } else if (TextUtils.equals(shareBean.getTitle(), shareBean.getDesc())) {
            text = shareBean.getTitle() + "\n" + shareBean.getUrl();
        } else {
            text = shareBean.getTitle() + "\n" + shareBean.getDesc() + "\n" + shareBean.getUrl();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage("com.tencent.mobileqq");
        activity.startActivity(intent);
    }
}
