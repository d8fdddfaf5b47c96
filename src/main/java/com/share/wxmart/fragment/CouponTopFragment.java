/*
 * Fills the header of a coupon product detail screen from one SkuDetailData record. It shows
 * images, an activity price, a struck-through sale price, a name led by an inline channel icon, a
 * coupon amount and a time string. setTopData does all of this in one pass over views bound by
 * CouponTopFragment_ViewBinding, so it must run after binding. Image handling matches the convert
 * detail header: a carousel for several images and a single ImageView otherwise. goTop scrolls the
 * bound VerticalScrollView back to the top.
 */
package com.share.wxmart.fragment;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.share.wxmart.R;
import com.share.wxmart.adapter.StringBannerHolder;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.CouponTopPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.MyURLImageGetter;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.views.VerticalScrollView;

import java.util.ArrayList;

public class CouponTopFragment extends BaseFragment<CouponTopPresenter> implements ICouponTopView {

    @BindView(R.id.scrollview_coupon_top)
    VerticalScrollView  scrollview_coupon_top;
    @BindView(R.id.banner_coupon_top)
    ConvenientBanner    banner_coupon_top;
    @BindView(R.id.imgv_coupon_pic)
    ImageView           imgv_coupon_pic;
    @BindView(R.id.tv_price)
    TextView            tv_price;
    @BindView(R.id.tv_old_price)
    TextView            tv_old_price;
    @BindView(R.id.tv_coupon_name)
    TextView            tv_coupon_name;
    @BindView(R.id.line_get_coupon)
    LinearLayout        line_get_coupon;
    @BindView(R.id.tv_coupon_price)
    TextView            tv_coupon_price;
    @BindView(R.id.tv_coupon_date)
    TextView            tv_coupon_date;

    /**
     * Rebuilt on each setTopData call: cleared, then filled with the main image followed by the
     * comma-split extra URLs.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();

    @Override
    public int getResourceId() {
        return R.layout.layout_coupon_top;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public CouponTopPresenter createPresenter() {
        return new CouponTopPresenter();
    }

    /**
     * 设置数据
     */
    public void setTopData(SkuDetailData data) {
        // A null record leaves all views untouched.
        if (data != null) {
            mBannerList.clear();
            if (!TextUtils.isEmpty(data.getMainImg())) {
                mBannerList.add(data.getMainImg());
            }
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                // For example, main "m.jpg" plus "a.jpg,b.jpg" yields three entries, which selects
                // the carousel below.
                String[] arrayStr = data.getImageUrl().split(",");
                for (int i = 0; i < arrayStr.length; i++) {
                    mBannerList.add(arrayStr[i]);
                }
            }
            // Two or more images show the non-looping carousel with a centred indicator and hide
            // the single picture.
            if (mBannerList != null && mBannerList.size() > 1) {
                banner_coupon_top.setVisibility(View.VISIBLE);
                imgv_coupon_pic.setVisibility(View.GONE);
                banner_coupon_top.setPages(new CBViewHolderCreator<StringBannerHolder>() {
                            @Override
                            public StringBannerHolder createHolder() {
                                return new StringBannerHolder(ImageView.ScaleType.FIT_XY);
                            }
                        }, mBannerList).setPageIndicator(new int[]{R.mipmap.home_indicator_default, R.mipmap.home_indicator_select})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(false);
            } else if (mBannerList != null && mBannerList.size() == 1) {
                // A single image, whether the main one or a lone URL, is loaded into the plain
                // ImageView.
                banner_coupon_top.setVisibility(View.GONE);
                imgv_coupon_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(mBannerList.get(0), imgv_coupon_pic);
            } else {
                // Only reached when the main image and the URL string are both empty. The raw URL
                // value is handed to the loader unchanged.
                banner_coupon_top.setVisibility(View.GONE);
                imgv_coupon_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(data.getImageUrl(), imgv_coupon_pic);
            }

            // An empty activity price is shown as "¥ 0" rather than left blank.
            if (!TextUtils.isEmpty(data.getActivityPrice())) {
                tv_price.setText("¥ " + StringUtils.parsePriceRemove(data.getActivityPrice()));
            } else {
                tv_price.setText("¥ 0");
            }

            if (!TextUtils.isEmpty(data.getSalePrice())) {
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("¥ " + StringUtils.parsePriceRemove(data.getSalePrice()));
                // OR-ing in the strike-through flag keeps the paint's other flags and is harmless
                // on repeat calls.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // INVISIBLE keeps the old price's layout space so the row does not reflow.
                tv_old_price.setVisibility(View.INVISIBLE);
            }

            // The channel value becomes the src of an img tag placed before the name with a
            // trailing space. Html.fromHtml then asks the image getter for a drawable for that
            // src.
            String url = "<img src='" + data.getChannel() + "'/> ";
            String html = url + data.getSkuName();
            // The two dimension resources and the TextView are passed to MyURLImageGetter, which
            // supplies the drawable for the img tag. The final null means no custom tag handler is
            // used.
            tv_coupon_name.setText(Html.fromHtml(html, new MyURLImageGetter(getActivity(),
                    getResources().getDimensionPixelOffset(R.dimen.dp16),
                    getResources().getDimensionPixelOffset(R.dimen.dp32), tv_coupon_name), null));

            // An empty discount price falls back to "¥ 0", the same as the activity price.
            if (!TextUtils.isEmpty(data.getDiscountPrice())) {
                tv_coupon_price.setText("¥ " + StringUtils.parsePriceRemove(data.getDiscountPrice()));
            } else {
                tv_coupon_price.setText("¥ 0");
            }
            // Concatenating with an empty string turns the value into text whatever its type, so a
            // null would show as the word null.
            tv_coupon_date.setText(""+data.getTimeString());
        }
    }

    /**
     * 滑到顶部
     */
    public void goTop() {
        scrollview_coupon_top.goTop();
    }
}
