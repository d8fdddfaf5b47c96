/*
 * Loads images into ImageViews through Glide with two shared option sets: one for plain images
 * with full disk caching, and one that crops avatars to circles. init must run before any load
 * call, because it fills the static context and both option sets. Before each network load,
 * getFullImgUrl turns bare picture ids into full server URLs.
 */
package com.share.wxmart.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.share.wxmart.R;
import com.share.wxmart.base.BaseApplication;

public class ImageUtils {

    public static RequestOptions normalOptions ,circleOptions;;

    /**
     * Passed to Glide.with on every load; only init sets it.
     */
    public static Context mContext;

    public static void init(Context context) {
        mContext=context;
        normalOptions = new RequestOptions()
                .placeholder(R.mipmap.pic_default_img)//占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置磁盘缓存策略，
                .error(R.mipmap.pic_default_img);

        circleOptions = new RequestOptions()
                .placeholder(R.mipmap.user_pic_img)//设置占位图
                .error(R.mipmap.user_pic_img)//设置错误图
                .transform(new GlideCircleTransform());//设置 加载成圆形图片
    }

    public static String getFullImgUrl(String url) {
        // A string is kept as a URL only when it contains "http" and a slash. Anything else,
        // including an empty string, is treated as a picture id, so "abc123" becomes the
        // configured base followed by "app/picture/pictureId?pictureId=abc123".
        if(TextUtils.isEmpty(url)||(!((url.contains("http")||url.contains("https"))&&url.contains("/")))){
            url = BaseApplication.getInstance().getHttpConfig()+"app/picture/pictureId?pictureId="+url;
        }
        return url;
    }


    /**
     * 下载图片
     *
     * @param url
     * @param imageView
     */
    public static void loadImg(String url, ImageView imageView) {
        url = getFullImgUrl(url);
        Glide.with(mContext).load(url)
                .apply(normalOptions)
                .into(imageView);

    }

    /**
     * 加载圆形圖片
     *
     * @param url
     * @param imageView
     */
    public static void loagCircleImage(String url, ImageView imageView) {
        url = getFullImgUrl(url);
        Glide.with(mContext).load(url)
                .apply(circleOptions)
                .into(imageView);
    }

    /**
     * 加載本地圖片 資源id
     *
     * @param id
     * @param imageView
     */
    public static void loadResourceImg(int id, ImageView imageView) {
        // Resource ids skip getFullImgUrl and go straight to Glide, still with the default
        // placeholder and error image.
        Glide.with(mContext).load(id)
                .apply(normalOptions)
                .into(imageView);
    }
}
