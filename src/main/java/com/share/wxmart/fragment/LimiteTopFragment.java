/*
 * Fills a top section from one SkuDetailData with its images, its activity and sale prices, a name
 * prefixed by an inline channel image, and a countdown to its failure time. The views are
 * @BindView fields, so setTopData and goTop work only after the layout from getResourceId is
 * inflated and bound. setTopData rebuilds mBannerList and uses its size to choose between the
 * banner and the single ImageView, then sets the prices, the name and the timer.
 */
package com.share.wxmart.fragment;

import android.graphics.Paint;
import android.text.Html;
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
import com.share.wxmart.presenter.LimiteTopPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.MyURLImageGetter;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.utils.TimeUtils;
import com.share.wxmart.views.CountDownView2;
import com.share.wxmart.views.VerticalScrollView;

import java.util.ArrayList;
import java.util.Date;

public class LimiteTopFragment extends BaseFragment<LimiteTopPresenter> implements ILimiteTopView {

    @BindView(R.id.scrollview_coupon_top)
    VerticalScrollView scrollview_coupon_top;

    @BindView(R.id.banner_limite_top)
    ConvenientBanner banner_limite_top;

    //动态显示一个
    @BindView(R.id.imgv_limite_pic)
    ImageView imgv_limite_pic;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_old_price)
    TextView tv_old_price;

    @BindView(R.id.count_timer_limit_top)
    CountDownView2 count_timer_limit_top;

    @BindView(R.id.tv_limite_name)
    TextView tv_limite_name;

    /**
     * Rebuilt on each setTopData call, so a second call does not append to the first one's images.
     * It holds the main image first, then the comma-separated image URLs in order, and the banner
     * is given this same list object.
     */
    private ArrayList<String> mBannerList = new ArrayList<>();

    @Override
    public LimiteTopPresenter createPresenter() {
        return new LimiteTopPresenter();
    }

    /**
     * Null data leaves every view as it was.
     */
    public void setTopData(SkuDetailData data) {
        if(data != null){

            mBannerList.clear();
            if(!TextUtils.isEmpty(data.getMainImg())){
                mBannerList.add(data.getMainImg());
            }
            if(!TextUtils.isEmpty(data.getImageUrl())){
                // For example, main image m.jpg with image URLs "a.jpg,b.jpg" yields [m.jpg,
                // a.jpg, b.jpg], three banner pages.
                String[] urls = data.getImageUrl().split(",");
                for(String s:urls){
                    mBannerList.add(s);
                }
            }

            // With two or more entries the banner shows them with a centred two-state indicator
            // and does not wrap from the last page back to the first.
            if(mBannerList != null && mBannerList.size() > 1){
                banner_limite_top.setVisibility(View.VISIBLE);
                imgv_limite_pic.setVisibility(View.GONE);

                // 设置轮播图数据
                banner_limite_top.setPages(new CBViewHolderCreator<StringBannerHolder>() {
                    @Override
                    public StringBannerHolder createHolder() {
                        return new StringBannerHolder(ImageView.ScaleType.FIT_XY);
                    }
                }, mBannerList)
                        //设置指示器
                        .setPageIndicator(new int[]{R.mipmap.home_indicator_default,R.mipmap.home_indicator_select})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setCanLoop(false);
            }else if(mBannerList != null && mBannerList.size() == 1){
                banner_limite_top.setVisibility(View.GONE);
                imgv_limite_pic.setVisibility(View.VISIBLE);

                ImageUtils.loadImg(mBannerList.get(0),imgv_limite_pic);
            }else {
                banner_limite_top.setVisibility(View.GONE);
                imgv_limite_pic.setVisibility(View.VISIBLE);

                ImageUtils.loadImg(data.getImageUrl(),imgv_limite_pic);
            }

            // A missing activity price still shows a price, ¥0, while a missing sale price hides
            // the old price below.
            if(!TextUtils.isEmpty(data.getActivityPrice())){
                tv_price.setText("¥"+ StringUtils.parsePriceRemove(data.getActivityPrice()));
            }else {
                tv_price.setText("¥0");
            }

            if(!TextUtils.isEmpty(data.getSalePrice())){
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("¥"+ StringUtils.parsePriceRemove(data.getSalePrice()));
                // OR-ing the flag keeps the paint's other flags and adds a strike-through to the
                // old price.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                // INVISIBLE, unlike GONE, keeps the old price's space, so the layout does not
                // shift.
                tv_old_price.setVisibility(View.INVISIBLE);
            }

            // The name is built as HTML: an img tag whose src is the channel value, then a space
            // and the SKU name.
            String name =  "<img src='"+data.getChannel()+"'/> ";
            name += data.getSkuName();
            // Html.fromHtml passes the img src to MyURLImageGetter, which is built with the dp16
            // and dp32 pixel sizes and this TextView. getResources requires the fragment to be
            // attached to its activity.
            tv_limite_name.setText(Html.fromHtml(name, new MyURLImageGetter(getActivity(), getResources().getDimensionPixelOffset(R.dimen.dp16), getResources().getDimensionPixelOffset(R.dimen.dp32),tv_limite_name), null));

            long currentTime = TimeUtils.dateMillis(new Date());
            // A failure time that does not parse as a long leaves nothing to count down. The
            // countdown runs from failure time minus now, in steps of 1000. For example,
            // 1,700,000,060,000 − 1,700,000,000,000 = 60,000.
            long failureTime = currentTime;
            try {
                failureTime = Long.parseLong(data.getFailureTime());
            } catch (NumberFormatException e) {
            }
            count_timer_limit_top.setData(false, failureTime - currentTime, 1000);

        }
    }

    /**
     * Delegates to the scroll view, so the whole top section returns to its start.
     */
    public void goTop() {
        scrollview_coupon_top.goTop();
    }

    @Override
    public void setListener() {
        count_timer_limit_top.regisDelegate(new CountDownView2.CountDownViewDelegate() {
            @Override
            public void countTimerFinish() {

            }
        });
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_limite_top;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

}
