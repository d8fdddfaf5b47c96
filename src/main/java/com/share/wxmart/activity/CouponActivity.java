/*
 * Shows the detail page for one product, reached from either a coupon list or a search result,
 * with a top fragment and a bottom web fragment inside a vertically sliding view. initData reads
 * the entry type and the matching bean from the intent, then skuDetail asks the presenter for the
 * details. skuDetailSuccess stores the result in mSkuDetailData and passes it to both fragments.
 * The share and pay buttons act only after that data has arrived. Sliding between the two pages
 * switches the title bar, the back-to-top button and the status bar look, and the title or
 * back-to-top taps return everything to the top.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.bean.HomeCouponBean;
import com.share.wxmart.bean.SearchSkuBean;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.fragment.CouponTopFragment;
import com.share.wxmart.fragment.WebBottomFragment;
import com.share.wxmart.presenter.CouponPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.VerticalSlideView;
import com.share.wxmart.views.popwindow.ShareCodePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

public class CouponActivity extends BaseActivity<CouponPresenter> implements ICouponView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.rel_coupon_pop)
    RelativeLayout rel_coupon_pop;

    /**
     * Created in initView rather than bound from the layout; skuDetailSuccess and the go-to-top
     * taps call into both.
     */
    CouponTopFragment couponFragment;
    WebBottomFragment webBottomFragment;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.line_detail_title_top)
    LinearLayout line_detail_title_top;

    @BindView(R.id.line_fake_status_detail)
    LinearLayout line_fake_status_detail;

    @BindView(R.id.imgv_to_top_img)
    ImageView imgv_to_top_img;

    @BindView(R.id.slideview_product_detail)
    VerticalSlideView slideview_product_detail;

    @BindView(R.id.line_to_home)
    LinearLayout line_to_home;

    @BindView(R.id.line_to_share)
    LinearLayout line_to_share;

    @BindView(R.id.tv_coupon_pay)
    TextView tv_coupon_pay;

    /**
     * Null until skuDetailSuccess receives non-null data; the share and pay taps check it and do
     * nothing while it is null.
     */
    private SkuDetailData mSkuDetailData;

    private HomeCouponBean mCouponBean;
    private int mIntoType = 0;//0为优惠券入口,1为搜索入口
    private SearchSkuBean mSecrchBean;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_coupon_detail;
    }

    @Override
    protected void initView() {

        // Both fragments go into one transaction, each added under a tag and placed into its
        // container, and nothing shows until the single commit runs.
        FragmentTransaction mTransition = getSupportFragmentManager().beginTransaction();
        couponFragment = new CouponTopFragment();
        mTransition.add(couponFragment, "top");
        mTransition.replace(R.id.fview_product_top, couponFragment);

        webBottomFragment = new WebBottomFragment();
        mTransition.add(webBottomFragment, "bottom");
        mTransition.replace(R.id.fview_product_bottom, webBottomFragment);
        mTransition.commit();

        // Alpha 0 with no view to offset makes the status bar fully transparent over the top page;
        // onShowTopPage makes this same call again when the user slides back.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A missing extra defaults to 0, the coupon entry; any other value reads the search bean
        // instead.
        mIntoType = getIntent().getIntExtra("INTO_TYPE", 0);
        if (mIntoType == 0) {
            mCouponBean = (HomeCouponBean) getIntent().getSerializableExtra("COUPON_BEAN");
        } else {
            mSecrchBean = (SearchSkuBean) getIntent().getSerializableExtra("SEARCH_BEAN");
        }
        skuDetail();
    }

    @Override
    protected void initListener() {

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponActivity.this.finish();
            }
        });

        line_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponActivity.this, MainActivity.class));
            }
        });

        line_to_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and the pay button build the same share popup: the SKU name as both
                // title and text, the link, the main image expanded to a full URL by ImageUtils,
                // and the purchase password, shown at the bottom of rel_coupon_pop.
                if (mSkuDetailData != null) {
                    ShareCodePOPWindow mShareCodePOPWindow = new ShareCodePOPWindow(CouponActivity.this, "");
                    WXShareBean mShareData = new WXShareBean(mSkuDetailData.getSkuName(),
                            mSkuDetailData.getSkuName(),
                            mSkuDetailData.getLink(),
                            ImageUtils.getFullImgUrl(mSkuDetailData.getMainImg()),
                            mSkuDetailData.getPurchasePassword());
                    mShareCodePOPWindow.setShareData(mShareData);
                    mShareCodePOPWindow.showAtLocation(rel_coupon_pop, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        tv_coupon_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same share popup as line_to_share, not anything specific to payment.
                if (mSkuDetailData != null) {
                    ShareCodePOPWindow mShareCodePOPWindow = new ShareCodePOPWindow(CouponActivity.this, "");
                    WXShareBean mShareData = new WXShareBean(mSkuDetailData.getSkuName(),
                            mSkuDetailData.getSkuName(),
                            mSkuDetailData.getLink(),
                            ImageUtils.getFullImgUrl(mSkuDetailData.getMainImg()),
                            mSkuDetailData.getPurchasePassword());
                    mShareCodePOPWindow.setShareData(mShareData);
                    mShareCodePOPWindow.showAtLocation(rel_coupon_pop, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls each fragment back to its start, then slides the view to the top page;
                // when the slide finishes, the callback hides the back-to-top button. The image
                // tap below does the same.
                if (couponFragment != null) {
                    couponFragment.goTop();
                    webBottomFragment.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        imgv_to_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponFragment != null) {
                    couponFragment.goTop();
                    webBottomFragment.goTop();
                    slideview_product_detail.goTop(new VerticalSlideView.OnGoTopListener() {
                        @Override
                        public void goTop() {
                            imgv_to_top_img.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        // Called when the slide view changes page; the visibility checks make repeated calls
        // harmless, since StatusBarUtil is touched only when the title bar actually changes state.
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowBottomPage() {
                imgv_to_top_img.setVisibility(View.VISIBLE);

                //通过系统资源可以获得状态栏高度(px)
                int resourceId = CouponActivity.this.getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                // Stays -1 when the system resource is missing (getIdentifier returns 0), and then
                // the fake status view keeps its layout height.
                int statusBarHeight = -1;
                if (resourceId > 0) {
                    statusBarHeight = CouponActivity.this.getResources().getDimensionPixelSize(resourceId);
                }
                //view实际高度
                if (statusBarHeight > 0) {
                    // Sizes the strip above the title bar to the real status bar height, so a 72
                    // px status bar gives a full-width strip 72 px tall and the title sits below
                    // the system icons.
                    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                    line_fake_status_detail.setLayoutParams(lps);
                }

                // On API 19 and lower the strip is hidden altogether, whatever height was set
                // above.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    line_fake_status_detail.setVisibility(View.GONE);
                }

                // Showing the title bar and hiding StatusBarUtil's fake status bar view undo the
                // transparent look set for the top page.
                if (line_detail_title_top.getVisibility() == View.GONE) {
                    line_detail_title_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(CouponActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                imgv_to_top_img.setVisibility(View.GONE);
                // The reverse of onShowBottomPage: it hides the title bar and makes the status bar
                // transparent again over the top page.
                if (line_detail_title_top.getVisibility() == View.VISIBLE) {
                    line_detail_title_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(CouponActivity.this, 0, null);
                }
            }
        });
    }

    @Override
    public void skuDetail() {
        // Only entry types 0 and 1 send a request, and only when the matching bean came with the
        // intent; otherwise the page stays empty. The second argument is always "1".
        if (mIntoType == 0) {
            if (mCouponBean != null) {
                mPresenter.skuDetail(mCouponBean.getId(), "1");
            }
        } else if (mIntoType == 1) {
            if (mSecrchBean != null) {
                mPresenter.skuDetail(mSecrchBean.getId(), "1");
            }
        }
    }

    @Override
    public void skuDetailFail(String msg) {
        // Shows the presenter's message; mSkuDetailData keeps any earlier value, so share and pay
        // still use data loaded before.
        showWarningToast(msg);
    }

    @Override
    public void skuDetailSuccess(SkuDetailData data) {
        Log.d("vivi", "skuDetailSuccess: " + data);
        // A null result is ignored, leaving the earlier data and fragments as they were.
        if (data != null) {
            mSkuDetailData = data;
            couponFragment.setTopData(data);
            webBottomFragment.setBottomData(data);
        }
    }
}
