/*
 * Sends links and text to WeChat through one IWXAPI, held in a singleton that is created lazily.
 * shareUrlBitmap and shareTextToFriend each build a WXMediaMessage and pass it to send. send wraps
 * the message in a request whose transaction is made from the type and the current time, sets the
 * scene, and returns whether the SDK accepted it.
 */
package com.share.wxmart.wxapi;

import android.content.Context;

import com.share.wxmart.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享，scene 0 为微信会话，1 为朋友圈
 */
public class WXShareHelper {
    private static WXShareHelper instance;
    private IWXAPI mWxApi;

    private WXShareHelper(Context context) {
        mWxApi = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id), true);
    }

    public static WXShareHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to the calling
            // activity.
            instance = new WXShareHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 分享网页链接，thumb 为缩略图，可为空
     */
    public boolean shareUrlBitmap(String title, String desc, String url, byte[] thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Without a thumbnail, the message goes out with no image data.
        if (thumb != null) {
            msg.thumbData = thumb;
        }
        return send("webpage", msg, scene);
    }

    /**
     * 分享文字
     */
    public boolean shareTextToFriend(String text, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        return send("text", msg, scene);
    }

    private boolean send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat, so both 0 and unknown values share to a
        // conversation.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return mWxApi.sendReq(req);
    }
}
