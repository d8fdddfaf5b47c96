/*
 * Fills the header of a product detail screen from one SkuDetailData record: an image carousel or
 * a single picture, a coin amount, a struck-through sale price and the product name. All the work
 * happens in setTopData. It writes straight into the view fields that
 * ConvertDetailTopFragment_ViewBinding fills, so it must only be called after the views are bound.
 * The lifecycle hooks are empty, and goTop passes a scroll-to-top request on to the bound
 * VerticalScrollView.
 */
package com.share.wxmart.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.share.wxmart.R;
import com.share.wxmart.adapter.StringBannerHolder;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.ConvertDetailTopPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.views.VerticalScrollView;

import java.util.ArrayList;

public class ConvertDetailTopFragment extends BaseFragment<ConvertDetailTopPresenter> implements IConvertDetailTopView{
    @BindView(R.id.scrollview_coupon_top)
    VerticalScrollView              scrollview_coupon_top;
    @BindView(R.id.banner_convert_detail_top)
    ConvenientBanner   banner_convert_detail_top;
    @BindView(R.id.imgv_convert_detail_pic)
    ImageView          imgv_convert_detail_pic;
    @BindView(R.id.tv_coin_price)
    TextView           tv_coin_price;
    @BindView(R.id.tv_old_price)
    TextView           tv_old_price;
    @BindView(R.id.tv_convert_detail_name)
    TextView           tv_convert_detail_name;

    /**
     * Reused on every setTopData call and cleared at its start. It holds the main image first,
     * then each comma-separated extra image URL in order.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();

    @Override
    public int getResourceId() {
        return R.layout.layout_convert_detail_top;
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
    public ConvertDetailTopPresenter createPresenter() {
        return new ConvertDetailTopPresenter();
    }

    /**
     * 设置数据
     */
    public void setTopData(SkuDetailData data) {
        // A null record leaves every view exactly as it was.
        if (data != null) {
            mBannerList.clear();
            if (!TextUtils.isEmpty(data.getMainImg())){
                mBannerList.add(data.getMainImg());
            }
            if (!TextUtils.isEmpty(data.getImageUrl())){
                // String.split keeps inner empty pieces and drops trailing ones. For example, main
                // "m.jpg" with "a.jpg,b.jpg" gives three entries, and "a,,b" adds an empty middle
                // entry.
                String[] arrayStr = data.getImageUrl().split(",");
                for (int i = 0; i < arrayStr.length; i++) {
                    mBannerList.add(arrayStr[i]);
                }
            }
            // With two or more images the carousel is shown and the single ImageView is hidden.
            // Looping is off and the page indicator is centred, so paging stops at the first and
            // last image.
            if (mBannerList != null && mBannerList.size() > 1) {
                banner_convert_detail_top.setVisibility(View.VISIBLE);
                imgv_convert_detail_pic.setVisibility(View.GONE);
                banner_convert_detail_top.setPages(new CBViewHolderCreator<StringBannerHolder>() {
                            @Override
                            public StringBannerHolder createHolder() {
                                return new StringBannerHolder(ImageView.ScaleType.FIT_XY);
                            }
                        }, mBannerList).setPageIndicator(new int[]{R.mipmap.home_indicator_default, R.mipmap.home_indicator_select})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(false);
            } else if (mBannerList != null && mBannerList.size() == 1) {
                // Exactly one image means either only the main image or only a one-item URL list.
                // It goes into the plain ImageView instead of a one-page carousel.
                banner_convert_detail_top.setVisibility(View.GONE);
                imgv_convert_detail_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(mBannerList.get(0), imgv_convert_detail_pic);
            } else {
                // This branch is reached only when both the main image and the image URL string
                // are empty. The raw image URL value is passed to the loader as it is.
                banner_convert_detail_top.setVisibility(View.GONE);
                imgv_convert_detail_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(data.getImageUrl(), imgv_convert_detail_pic);
            }

            tv_coin_price.setText(" " + data.getCoinsNum());

            if (!TextUtils.isEmpty(data.getSalePrice())){
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("¥ "+ StringUtils.parsePriceRemove(data.getSalePrice()));
                // The strike-through flag is OR'd into the existing paint flags, so other flags
                // are kept and repeated calls change nothing more.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                // INVISIBLE rather than GONE keeps the old-price space in the layout, so
                // neighbouring views do not shift when there is no sale price.
                tv_old_price.setVisibility(View.INVISIBLE);
            }
            tv_convert_detail_name.setText(data.getSkuName());
        }
    }

    /**
     * 滑到顶部
     */
    public void goTop() {
        scrollview_coupon_top.goTop();
    }
}
