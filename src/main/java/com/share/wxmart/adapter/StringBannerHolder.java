/*
 * Supplies the page view for a ConvenientBanner of image URLs: createView builds one ImageView
 * with the chosen scale type, and UpdateUI loads each page's URL string into it. The imageView
 * field links the two calls, so createView must run before UpdateUI. Each holder serves the last
 * view it built.
 */
package com.share.wxmart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.share.wxmart.utils.ImageUtils;

public class StringBannerHolder implements Holder<String> {
    private ImageView imageView;
    private ImageView.ScaleType scaleType;

    public StringBannerHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        ImageUtils.loadImg(data, imageView);
    }
}
