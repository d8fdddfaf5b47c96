/*
 * Shows a limited-time sale product page: a top fragment and a bottom fragment inside a vertical
 * slide view, with a title bar, share buttons and a back-to-top button. initView creates and
 * commits both fragments. initData reads the HomeSkillBean extra and asks the presenter for the
 * SKU detail, and skuDetailSuccess stores the result and passes it to both fragments. The stored
 * SkuDetailData is shared state: both share buttons do nothing until it arrives. Switching pages
 * in the slide view toggles the title bar, the back-to-top button and the status bar styling.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.bean.HomeSkillBean;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.fragment.LimiteTopFragment;
import com.share.wxmart.fragment.WebBottomFragment;
import com.share.wxmart.presenter.LimitePresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.VerticalSlideView;
import com.share.wxmart.views.popwindow.ShareCodePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

/**
 * 限时抢购页面
 */
public class LimiteActivity extends BaseActivity<LimitePresenter> implements ILimiteView {
    /**
     * Root layout; the share popup is shown anchored to its bottom.
     */
    @BindView(R.id.rel_limit)
    RelativeLayout rel_limit;

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Hidden on the top page and shown once the bottom page is reached; its visibility also guards
     * the status bar calls in the slide listener.
     */
    @BindView(R.id.line_detail_title_top)
    LinearLayout line_detail_title_top;
    /**
     * Filler view, sized to the system status bar height when the bottom page shows.
     */
    @BindView(R.id.line_fake_status_detail)
    LinearLayout line_fake_status_detail;
    @BindView(R.id.imgv_to_top_img)
    ImageView imgv_to_top_img;//点击回到顶部

    /**
     * Reports page switches through OnShowNextPageListener and scrolls back with goTop; both drive
     * the title bar and the back-to-top button.
     */
    @BindView(R.id.slideview_product_detail)
    VerticalSlideView slideview_product_detail;

    @BindView(R.id.line_to_home)
    LinearLayout line_to_home;

    @BindView(R.id.line_to_share)
    LinearLayout line_to_share;

    @BindView(R.id.tv_limite_cut)
    TextView tv_limite_cut;

    LimiteTopFragment limiteTopFragment;
    WebBottomFragment webBottomFragment;

    /**
     * Comes from the SKILL_BEAN intent extra; null when the extra is missing, and then no detail
     * is requested.
     */
    private HomeSkillBean mSkillBean;

    /**
     * Null until skuDetailSuccess receives non-null data; the share handlers check it before
     * building a popup.
     */
    private SkuDetailData mSkuDetailData;

    @Override
    protected LimitePresenter createPresenter() {
        return new LimitePresenter();
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // Both fragments are set up in one transaction that is committed at the end. The fields
        // are assigned here because skuDetailSuccess and the go-to-top handlers call them
        // directly.
        FragmentTransaction transaction = fm.beginTransaction();
        limiteTopFragment = new LimiteTopFragment();
        transaction.add(limiteTopFragment, "top");
        transaction.replace(R.id.fview_product_top, limiteTopFragment);
        webBottomFragment = new WebBottomFragment();
        transaction.add(webBottomFragment, "bottom");
        transaction.replace(R.id.fview_product_bottom, webBottomFragment);
        transaction.commit();
        // Alpha 0 with no offset view: the status bar starts translucent for the top page, which
        // is also what onShowTopPage restores.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSkillBean = (HomeSkillBean) getIntent().getSerializableExtra("SKILL_BEAN");
        skuDetail();
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回关闭当前页面
                LimiteActivity.this.finish();
            }
        });
        line_to_home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LimiteActivity.this, MainActivity.class);

                startActivity(intent);
            }
        });

        line_to_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded are ignored. The share bean takes the SKU name
                // as both title and description, plus the link, the main image made into a full
                // URL by ImageUtils, and the purchase password.
                if (mSkuDetailData != null) {
                    ShareCodePOPWindow popWindow = new ShareCodePOPWindow(LimiteActivity.this, "");
                    WXShareBean wxShareBean = new WXShareBean(mSkuDetailData.getSkuName(), mSkuDetailData.getSkuName(), mSkuDetailData.getLink(), ImageUtils.getFullImgUrl(mSkuDetailData.getMainImg()),mSkuDetailData.getPurchasePassword());
                    popWindow.setShareData(wxShareBean);
                    popWindow.showAtLocation(rel_limit, Gravity.BOTTOM, 0, 0);
                }

            }
        });
        // Opens the same share popup with the same data as line_to_share.
        tv_limite_cut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSkuDetailData != null) {
                    ShareCodePOPWindow popWindow = new ShareCodePOPWindow(LimiteActivity.this, "");
                    WXShareBean wxShareBean = new WXShareBean(mSkuDetailData.getSkuName(), mSkuDetailData.getSkuName(), mSkuDetailData.getLink(), ImageUtils.getFullImgUrl(mSkuDetailData.getMainImg()),mSkuDetailData.getPurchasePassword());
                    popWindow.setShareData(wxShareBean);
                    popWindow.showAtLocation(rel_limit, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        //顶部点击回到顶部
        tv_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scrolls the top fragment, the bottom fragment and the slide view back; the
                // back-to-top image is hidden only in the slide view's callback.
                if (limiteTopFragment != null) {

                    limiteTopFragment.goTop();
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
        // Same reset as tapping the title.
        imgv_to_top_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limiteTopFragment != null) {
                    limiteTopFragment.goTop();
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
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowBottomPage() {
                imgv_to_top_img.setVisibility(View.VISIBLE);
                // Stays -1 when the platform dimension is not found, so the fake bar keeps its
                // layout height.
                int statusBarHeight1 = -1;
                //获取status_bar_height资源的ID

                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                if (resourceId > 0) {

                    //根据资源ID获取响应的尺寸值

                    statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);

                }
                if (statusBarHeight1 > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight1);
                    line_fake_status_detail.setLayoutParams(params);
                }
                // On KITKAT and older the fake bar is hidden, whatever height it was given.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    line_fake_status_detail.setVisibility(View.GONE);
                }
                // Acts only while the title is still hidden, so repeat callbacks do not redo the
                // status bar change.
                if (line_detail_title_top.getVisibility() == View.GONE) {
                    line_detail_title_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(LimiteActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                imgv_to_top_img.setVisibility(View.GONE);
                // Mirror of the bottom-page branch: it hides the title and restores the
                // translucent status bar only when the title is showing.
                if (line_detail_title_top.getVisibility() == View.VISIBLE) {
                    line_detail_title_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(LimiteActivity.this, 0, null);

                }
            }
        });
    }

    @Override
    public void skuDetail() {
        // Without a bean no request is made and the page stays without data; the id and the
        // constant "2" are passed to the presenter as they stand.
        if (mSkillBean != null) {

            mPresenter.skuDetail(mSkillBean.getId(), "2");
        }
    }

    @Override
    public void skuDetailSuccess(SkuDetailData data) {
        // Null data is ignored and any earlier detail is kept; otherwise the data is stored for
        // sharing and handed to both fragments.
        if (data != null) {
            mSkuDetailData = data;
            limiteTopFragment.setTopData(mSkuDetailData);
            webBottomFragment.setBottomData(mSkuDetailData);
        }

    }

    @Override
    public void skuDetailFail(String tips) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_limite;
    }


}
