/*
 * Shows a product's trial detail page and lets the user share it, apply for the trial or submit a
 * delivery address. initData reads one bean from the intent and asks the presenter for the SKU
 * detail. The presenter answers through skuDetailSuccess or skuDetailFail. The stored
 * mSkuDetailData then drives the two fragments, the apply button's text and colour, sharing and
 * the apply click. Apply requests and address submissions go back through the presenter, whose
 * success callbacks open a confirmation popup. A vertical slide view switches between a top and a
 * bottom page, and its callbacks toggle the title bar, the status bar placeholder and the
 * back-to-top button.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.HomeEnjoyBean;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.bean.TryZoneBean;
import com.share.wxmart.fragment.ApplyTryDetailTopFragment;
import com.share.wxmart.fragment.WebBottomFragment;
import com.share.wxmart.presenter.ApplyTryDetailPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.VerticalSlideView;
import com.share.wxmart.views.popwindow.AddressPOPWindow;
import com.share.wxmart.views.popwindow.ApplyOKPOPWindow;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;
import com.share.wxmart.wxapi.WXShareBean;

public class ApplyTryDetailActivity extends BaseActivity<ApplyTryDetailPresenter> implements IApplyTryDetailView {
    @BindView(R.id.rel_apply_try_detail)
    RelativeLayout rel_apply_try_detail;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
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
    @BindView(R.id.tv_apply_btn)
    TextView tv_apply_btn;

    private HomeEnjoyBean mHomeEnjoyBean;               //传过来的惠享的数据
    private TryZoneBean mTryZoneBean;                     //传过来的试用区的数据
    private int mIntoType = 1;                             //进入类型：1 惠享，其他为试用区
    /**
     * Stays null until skuDetailSuccess receives a non-null result; while it is null, the share,
     * apply and address actions do nothing.
     */
    private SkuDetailData mSkuDetailData;                 //商品详情数据

    /**
     * Created in initView and kept so that skuDetailSuccess and the go-top handlers can reach the
     * fragments later.
     */
    private ApplyTryDetailTopFragment applyTryDetailTopFragment;
    private WebBottomFragment webBottomFragment;

    @Override
    protected ApplyTryDetailPresenter createPresenter() {
        return new ApplyTryDetailPresenter();
    }

    @Override
    protected void initView() {
        // Both fragments are placed in one transaction and committed together: the top one goes
        // into fview_product_top and the bottom one into fview_product_bottom.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        applyTryDetailTopFragment = new ApplyTryDetailTopFragment();
        ft.add(applyTryDetailTopFragment, "top");
        ft.replace(R.id.fview_product_top, applyTryDetailTopFragment);

        webBottomFragment = new WebBottomFragment();
        ft.add(webBottomFragment, "bottom");
        ft.replace(R.id.fview_product_bottom, webBottomFragment);
        ft.commit();
        // The page starts with a translucent status bar over the top page; onShowTopPage makes
        // this same call again when the user slides back up.
        StatusBarUtil.setTranslucentForImageView(ApplyTryDetailActivity.this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default of 1 means a missing INTO_TYPE is treated as the enjoy case, so only
        // ENJOY_BEAN is read; any other value reads TRY_ZONE_BEAN instead. Exactly one of the two
        // bean fields is assigned here, and it is null if its extra is absent.
        mIntoType = getIntent().getIntExtra("INTO_TYPE", 1);
        if (mIntoType == 1) {
            mHomeEnjoyBean = (HomeEnjoyBean) getIntent().getSerializableExtra("ENJOY_BEAN");
        } else {
            mTryZoneBean = (TryZoneBean) getIntent().getSerializableExtra("TRY_ZONE_BEAN");
        }
        //商品详情
        skuDetail();
    }

    @Override
    protected void initListener() {
        //关闭页面
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //去首页
        line_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApplyTryDetailActivity.this, MainActivity.class));
            }
        });

        //分享商品
        line_to_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded. The SKU name is used as both the share
                // title and the description, together with the product link and the full
                // main-image URL.
                if (mSkuDetailData != null) {
                    SharePOPWindow sharePOPWindow = new SharePOPWindow(ApplyTryDetailActivity.this, true);
                    //以链接形式分享
                    WXShareBean wxShareBean = new WXShareBean(mSkuDetailData.getSkuName(), mSkuDetailData.getSkuName(), mSkuDetailData.getLink(), ImageUtils.getFullImgUrl(mSkuDetailData.getMainImg()));
                    sharePOPWindow.setShareData(wxShareBean);
                    sharePOPWindow.showAtLocation(rel_apply_try_detail, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        //点击申请试用
        tv_apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the login check passes and the detail is loaded. Status
                // "1" sends the apply request and status "5" opens the address form. Every other
                // status makes the click do nothing, including "3", which still shows the f23030
                // colour.
                if (BaseApplication.getInstance().isUserLoginNoGoLogin(ApplyTryDetailActivity.this)) {
                    if (mSkuDetailData != null) {
                        if (TextUtils.equals("1", mSkuDetailData.getUserStatus())) {
                            //去申请
                            getTriaPorduct();
                        } else if (TextUtils.equals("5", mSkuDetailData.getUserStatus())) {
                            //添加地址
                            final AddressPOPWindow addressPOPWindow = new AddressPOPWindow(ApplyTryDetailActivity.this);
                            addressPOPWindow.setAddressPOPListener(new AddressPOPWindow.AddressPOPListener() {
                                @Override
                                public void onSubmitAddress(ShopAddressBean shopAddressBean) {
                                    hideInputBroad();
                                    addressPOPWindow.dismiss();
                                    if (mSkuDetailData != null) {
                                        // The product id is copied from the loaded detail into the
                                        // address before it goes to the presenter; the result
                                        // comes back through applyAddrSuccess or applyAddrFail.
                                        shopAddressBean.setProductId(mSkuDetailData.getId());
                                        mPresenter.applyAddr(shopAddressBean);
                                    }
                                }
                            });
                            addressPOPWindow.showAtLocation(rel_apply_try_detail, Gravity.BOTTOM, 0, 0);
                        }

                    }
                }
            }
        });

        //标题点击回顶部
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fragments are created together in initView, so the null check on the top
                // one also covers the bottom one. The to-top image is hidden only once the slide
                // view reports through its listener that it has reached the top.
                if (applyTryDetailTopFragment != null) {
                    applyTryDetailTopFragment.goTop();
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

        //到顶部图片
        imgv_to_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same scroll-to-top sequence as the title click.
                if (applyTryDetailTopFragment != null) {
                    applyTryDetailTopFragment.goTop();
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

        //滑动
        slideview_product_detail.setOnShowNextPageListener(new VerticalSlideView.OnShowNextPageListener() {
            @Override
            public void onShowBottomPage() {
                // Runs when the slide view reports the bottom page. The placeholder is sized from
                // the platform's status_bar_height dimen; if that resource is not found,
                // statusBarHeight stays -1 and the placeholder keeps its layout height.
                imgv_to_top_img.setVisibility(View.VISIBLE);
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = -1;
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                if (statusBarHeight > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    line_fake_status_detail.setLayoutParams(layoutParams);
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {   //19以及下面的版本要删掉占位View，会多出来
                    line_fake_status_detail.setVisibility(View.GONE);
                }

                // The visibility check turns a repeated bottom-page callback into a no-op for the
                // title bar, so hideFakeStatusBarView is not called again.
                if (line_detail_title_top.getVisibility() == View.GONE) {
                    line_detail_title_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(ApplyTryDetailActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                // Undoes onShowBottomPage: the title bar is hidden and the translucent status bar
                // from initView is restored, again only if the title bar was visible.
                imgv_to_top_img.setVisibility(View.GONE);
                if (line_detail_title_top.getVisibility() == View.VISIBLE) {
                    line_detail_title_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(ApplyTryDetailActivity.this, 0, null);
                }
            }
        });
    }

    //详情
    @Override
    public void skuDetail() {
        // initData assigns only one bean, so this sends one request from there, or none when that
        // bean is null. The same second argument "3" is passed for both sources.
        if (mHomeEnjoyBean != null) {
            mPresenter.skuDetail(mHomeEnjoyBean.getId(), "3");
        }
        if (mTryZoneBean != null) {
            mPresenter.skuDetail(mTryZoneBean.getId(), "3");
        }
    }

    @Override
    public void skuDetailSuccess(SkuDetailData skuDetailData) {
        // A null result is ignored, so any earlier data and button state stay in place.
        if (skuDetailData != null) {
            mSkuDetailData = skuDetailData;
            // Both fragments receive the same detail object. The button is then labelled by
            // userStatus: "1" Apply now, "2" Ended, "3" Applied, "4" Not selected, "5" Trial won,
            // "6" Awaiting shipment, "7" Prize shipped, and anything else, null included,
            // Unavailable. Statuses 1, 3 and 5 use colour f23030; all others use cccccc.
            applyTryDetailTopFragment.setTopData(skuDetailData);
            webBottomFragment.setBottomData(skuDetailData);
            //根据申请状态设置按钮文字和颜色
            if (TextUtils.equals("1", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("立即申请");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_f23030));
            } else if (TextUtils.equals("2", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("已结束");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else if (TextUtils.equals("3", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("已申请");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_f23030));
            } else if (TextUtils.equals("4", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("未选中");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else if (TextUtils.equals("5", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("恭喜获得试用");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_f23030));
            } else if (TextUtils.equals("6", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("等待发货");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else if (TextUtils.equals("7", skuDetailData.getUserStatus())) {
                tv_apply_btn.setText("奖品已寄出");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else {
                tv_apply_btn.setText("暂不可用");
                tv_apply_btn.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            }
        }
    }

    @Override
    public void skuDetailFail(String msg) {
        // An empty message produces no toast, because showWarningToast returns early for it.
        showWarningToast(msg);
    }

    //申领试用
    @Override
    public void getTriaPorduct() {
        // Only the loaded detail's id is sent; the presenter reports back through
        // getTriaPorductSuccess or getTriaPorductFail.
        if (mSkuDetailData != null) {
            mPresenter.getTriaPorduct(mSkuDetailData.getId());
        }
    }

    @Override
    public void getTriaPorductSuccess(Object entity) {
        // The returned entity is not read. The popup's try-more action opens the trial zone
        // activity and closes this page.
        hideInputBroad();
        ApplyOKPOPWindow applyOKPOPWindow = new ApplyOKPOPWindow(ApplyTryDetailActivity.this, new ApplyOKPOPWindow.ApplyOKPOPListener() {
            @Override
            public void onTryMore() {
                startActivity(new Intent(ApplyTryDetailActivity.this, TryZoneActivity.class));
                finish();
            }
        });
        applyOKPOPWindow.showAtLocation(rel_apply_try_detail, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getTriaPorductFail(String code, String msg) {
        // Logs both the message and the code under the tag vivi, but the toast shows only the
        // message.
        Log.e("vivi", "getTriaPorductFail: " + msg + "---" + code);
        showWarningToast(msg);
    }

    //添加地址
    @Override
    public void applyAddrSuccess(Object entity) {
        // Same confirmation flow as getTriaPorductSuccess, used after the address has been
        // submitted.
        hideInputBroad();
        ApplyOKPOPWindow applyOKPOPWindow = new ApplyOKPOPWindow(ApplyTryDetailActivity.this, new ApplyOKPOPWindow.ApplyOKPOPListener() {
            @Override
            public void onTryMore() {
                startActivity(new Intent(ApplyTryDetailActivity.this, TryZoneActivity.class));
                finish();
            }
        });
        applyOKPOPWindow.showAtLocation(rel_apply_try_detail, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void applyAddrFail(String msg) {
        showWarningToast(msg);
    }

    @Override
    protected int getLayoutId() {
        // BaseActivity.onCreate inflates this layout before binding, so it must contain every view
        // id bound in this class.
        return R.layout.layout_apply_try_detail;
    }
}
