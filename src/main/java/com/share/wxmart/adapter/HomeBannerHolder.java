/*
 * Supplies each ConvenientBanner page view. createView makes one ImageView with the scale type
 * given at construction, and UpdateUI loads the banner's main URL into that same view. For this
 * reason, UpdateUI depends on createView having already run on this instance.
 */
package com.share.wxmart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.share.wxmart.bean.HomeBannerBean;
import com.share.wxmart.utils.ImageUtils;

public class HomeBannerHolder implements Holder<HomeBannerBean> {
    private ImageView imageView;
    private ImageView.ScaleType scaleType;

    public HomeBannerHolder(ImageView.ScaleType type) {
        scaleType = type;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerBean data) {
        ImageUtils.loadImg(data.getMainUrl(), imageView);
    }
}
