/*
 * Fills the top block of a trial product detail page. BaseFragment creates the presenter and binds
 * the views, then initView sets up a four-column grid of applicants. setTopData, called with data
 * once the view exists, rebuilds the image list, picks a pager or a single image, fills the coin,
 * price, name, limit and applicant texts, sets the countdown, and shows or hides the grid. goTop
 * scrolls the page back up, and the loading and toast callbacks are overridden to do nothing.
 */
package com.share.wxmart.fragment;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.share.wxmart.R;
import com.share.wxmart.adapter.PersonAdapter;
import com.share.wxmart.adapter.StringBannerHolder;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.ApplyTryDetailTopPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.utils.TimeUtils;
import com.share.wxmart.views.AlphaCountDownView;
import com.share.wxmart.views.ImageItemDecoration;
import com.share.wxmart.views.VerticalScrollView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 实体/图文商品详情
 */

public class ApplyTryDetailTopFragment extends BaseFragment<ApplyTryDetailTopPresenter> implements IApplyTryDetailTopView {

    @BindView(R.id.scrollview_top)
    VerticalScrollView scrollview_top;                          //滚动

    @BindView(R.id.banner_try_detail_top)
    ConvenientBanner banner_try_detail_top;                     //轮转图
    @BindView(R.id.imgv_try_detail_pic)
    ImageView imgv_try_detail_pic;                              //图片

    @BindView(R.id.tv_try_coin)
    TextView tv_try_coin;                                       //虚拟币信息
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;                                      //原价
    @BindView(R.id.alpha_count_down_view)
    AlphaCountDownView alpha_count_down_view;                  //倒计时

    @BindView(R.id.tv_try_detail_name)
    TextView tv_try_detail_name;                                //申请试用的商品名字
    @BindView(R.id.tv_limit_count)
    TextView tv_limit_count;                                    //限量试用
    @BindView(R.id.tv_apply_person)
    TextView tv_apply_person;                                   //申请人数

    @BindView(R.id.recy_web_bottom)
    RecyclerView recy_web_bottom;                               //页面底部内容
    /**
     * Created in initView; setTopData writes into it, so the view must be initialised before data
     * arrives.
     */
    private PersonAdapter mPersonAdapter;

    /**
     * Reused between calls: setTopData clears and refills it and hands this same list to the
     * banner.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();   //轮转图片列表

    @Override
    public ApplyTryDetailTopPresenter createPresenter() {
        return new ApplyTryDetailTopPresenter();
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_apply_try_detail_top;
    }

    @Override
    public void initView(View view) {
        // Fixed size and nested scrolling turned off let the grid move with the outer scroll view
        // instead of scrolling on its own.
        recy_web_bottom.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_web_bottom.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg));
        mPersonAdapter = new PersonAdapter();
        recy_web_bottom.setAdapter(mPersonAdapter);
        recy_web_bottom.setHasFixedSize(true);
        recy_web_bottom.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        alpha_count_down_view.regisDelegate(new AlphaCountDownView.CountDownViewDelegate() {
            @Override
            public void countTimerFinish() {


            }
        });

    }

    /**
     * 滚动到顶部
     */
    public void goTop() {
        scrollview_top.goTop();
    }

    /**
     * 实体/图文商品详情，顶部信息
     *
     * @param skuDetailData
     */
    public void setTopData(SkuDetailData skuDetailData) {
        // Null data leaves whatever the previous call showed.
        if (skuDetailData == null)
            return;

        // Clearing first stops a second call from appending to the old images.
        mBannerList.clear();
        if (!TextUtils.isEmpty(skuDetailData.getMainImg()))
            mBannerList.add(skuDetailData.getMainImg());
        if (!TextUtils.isEmpty(skuDetailData.getImageUrl())) {
            // Example: main image "a" and image URLs "b,c" give [a, b, c], so the banner shows
            // three pages.
            String[] homeImages = skuDetailData.getImageUrl().split(",");
            for (int i = 0; i < homeImages.length; i++) {
                mBannerList.add(homeImages[i]);
            }
        }
        // With fewer than two images the pager is hidden and one plain image view is shown
        // instead; with exactly one image, that image is loaded.
        if (mBannerList == null || mBannerList.size() <= 1) {//没有轮播图
            if (mBannerList == null || mBannerList.size() == 0) {//没有图片
                banner_try_detail_top.setVisibility(View.GONE);
                imgv_try_detail_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(skuDetailData.getImageUrl(), imgv_try_detail_pic);
            } else {
                banner_try_detail_top.setVisibility(View.GONE);
                imgv_try_detail_pic.setVisibility(View.VISIBLE);
                ImageUtils.loadImg(mBannerList.get(0), imgv_try_detail_pic);
            }
        } else {
            banner_try_detail_top.setVisibility(View.VISIBLE);
            imgv_try_detail_pic.setVisibility(View.GONE);
            // Each page holder scales its image to fill the page. Looping is off, so swiping stops
            // at the last page instead of wrapping, and the indicator switches between its default
            // and selected drawables.
            banner_try_detail_top.setPages(new CBViewHolderCreator<StringBannerHolder>() {
                @Override
                public StringBannerHolder createHolder() {
                    return new StringBannerHolder(ImageView.ScaleType.FIT_XY);
                }
            }, mBannerList)
                    .setPageIndicator(new int[]{R.mipmap.home_indicator_default, R.mipmap.home_indicator_select})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(false);
        }

        // A missing coin count shows as 0 rather than an empty label.
        if (!TextUtils.isEmpty(skuDetailData.getCoinsNum())) {//虚拟币赋值
            tv_try_coin.setText(skuDetailData.getCoinsNum() + "享币");
        } else {
            tv_try_coin.setText("0享币");
        }

        if (!TextUtils.isEmpty(skuDetailData.getSalePrice())) {//原价赋值
            tv_old_price.setVisibility(View.VISIBLE);
            tv_old_price.setText("¥" + StringUtils.parsePriceRemove(skuDetailData.getSalePrice()));
            // OR-ing keeps the paint's existing flags and adds the strikethrough.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE keeps the label's space, so the rest of the layout does not shift.
            tv_old_price.setVisibility(View.INVISIBLE);
        }

        tv_try_detail_name.setText(skuDetailData.getSkuName());
        tv_limit_count.setText(skuDetailData.getTriaNum());
        tv_apply_person.setText(skuDetailData.getApplicationsNum() + "人申请");

        Date nowTime = new Date();
        long nowLongTime = TimeUtils.dateMillis(nowTime);
        // Remaining time is the failure time minus now. For example, a failure time 90000 ms ahead
        // gives 90000 with a 1000 ms tick, or 90 ticks. A missing or non-numeric failure time
        // leaves nothing to count down.
        long failureTime = nowLongTime;
        try {
            failureTime = Long.parseLong(skuDetailData.getFailureTime());
        } catch (NumberFormatException e) {
        }
        alpha_count_down_view.setData(false, failureTime - nowLongTime, 1000L);

        // The grid appears only when there is at least one trial entry.
        if (skuDetailData.getTrialMaps() != null && skuDetailData.getTrialMaps().size() > 0) {
            recy_web_bottom.setVisibility(View.VISIBLE);
            mPersonAdapter.setData(skuDetailData.getTrialMaps());
        } else {
            recy_web_bottom.setVisibility(View.GONE);
        }

    }

    /**
     * These empty overrides replace BaseFragment's loading dialog and toasts, so presenter calls
     * through them show nothing here.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showConfirmToast(String msg) {

    }

    @Override
    public void showNomalToast(String msg) {

    }

    @Override
    public void showWarningToast(String msg) {

    }
}
