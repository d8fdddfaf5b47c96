/*
 * Shows one coin-exchange product and lets a logged-in user redeem it by submitting a delivery
 * address. initView stacks two fragments inside a VerticalSlideView: a product summary on top and
 * web detail below. initData reads the CoinConvertBean extra and asks the presenter for SKU
 * details, and the detail callback fills both fragments, the coin total and the redeem button.
 * Tapping an enabled button opens an address popup whose submission goes to the presenter, and the
 * success callback shows a confirmation popup. Slide-view page changes toggle a title bar, a
 * back-to-top button and the status-bar styling, and the title or that button scrolls everything
 * back up.
 */
package com.share.wxmart.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.CoinConvertBean;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.fragment.ConvertDetailTopFragment;
import com.share.wxmart.fragment.WebBottomFragment;
import com.share.wxmart.presenter.ConvertDetailPresenter;
import com.share.wxmart.views.VerticalSlideView;
import com.share.wxmart.views.popwindow.AddressPOPWindow;
import com.share.wxmart.views.popwindow.ApplyOKPOPWindow;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;

public class ConvertDetailActivity extends BaseActivity<ConvertDetailPresenter> implements IConvertDetailView {

    @BindView(R.id.rel_convert_detail)
    RelativeLayout rel_convert_detail;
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

    @BindView(R.id.line_convert_detail_bottom)
    LinearLayout line_convert_detail_bottom;

    @BindView(R.id.tv_total_coin)
    TextView tv_total_coin;

    @BindView(R.id.tv_to_convert)
    TextView tv_to_convert;

    /**
     * Both fragments are created in initView; skuDetailSuccess and the scroll-to-top handlers
     * dereference them, so they must be set before any detail response or tap arrives.
     */
    ConvertDetailTopFragment convertTopFragment;
    WebBottomFragment webBottomFragment;

    /**
     * Read from the intent in initData; when the extra is missing this stays null and skuDetail
     * sends no request, so the page never fills.
     */
    private CoinConvertBean mConvertBean;
    /**
     * Last non-null detail response; its id becomes the product id of a submitted address.
     */
    private SkuDetailData mSkuDetailData;
    private boolean canConvert = false;

    @Override
    protected ConvertDetailPresenter createPresenter() {
        return new ConvertDetailPresenter();
    }

    @Override
    protected void initView() {
        //1.创建fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments go into one transaction, and commit only schedules it, so they are
        // attached later on the main thread rather than when initView returns.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        convertTopFragment = new ConvertDetailTopFragment();
        // Each fragment is registered under a tag and then placed into its container view.
        beginTransaction.add(convertTopFragment,"top");
        beginTransaction.replace(R.id.fview_product_top, convertTopFragment);

        webBottomFragment = new WebBottomFragment();
        beginTransaction.add(webBottomFragment,"bottom");
        beginTransaction.replace(R.id.fview_product_bottom, webBottomFragment);
        beginTransaction.commit();
        // Alpha 0 with no offset view makes the status bar fully transparent so the top page draws
        // under it; onShowTopPage reapplies the same call.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mConvertBean = (CoinConvertBean) getIntent().getSerializableExtra("COIN_CONVERT_BEAN");
        skuDetail();
        // The bar holding the coin total and redeem button is shown only to logged-in users;
        // others can view the product but have no way to redeem it.
        if (BaseApplication.getInstance().isUserLogin()) {
            line_convert_detail_bottom.setVisibility(View.VISIBLE);
        } else {
            line_convert_detail_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_to_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canConvert is true only after skuDetailSuccess sees userStatus "1". Before details
                // load, or for any other status, tapping the button does nothing.
                if (canConvert) {
                    AddressPOPWindow addressPOPWindow = new AddressPOPWindow(ConvertDetailActivity.this);
                    addressPOPWindow.setAddressPOPListener(new AddressPOPWindow.AddressPOPListener() {
                        @Override
                        public void onSubmitAddress(ShopAddressBean shopAddressBean) {
                            // The keyboard is hidden and the popup closed before sending, so both
                            // are gone even when no request goes out.
                            hideInputBroad();
                            addressPOPWindow.dismiss();
                            // canConvert only becomes true in the same branch that stores
                            // mSkuDetailData, so this check passes whenever the button was
                            // enabled; the address then carries the product id into convertAddr.
                            if (mSkuDetailData!=null) {
                                shopAddressBean.setProductId(mSkuDetailData.getId());
                                mPresenter.convertAddr(shopAddressBean);
                            }
                        }
                    });
                    addressPOPWindow.showAtLocation(rel_convert_detail, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each fragment scrolls to its own top, then the slide view returns to the first
                // page and, once there, hides the back-to-top button.
                if(convertTopFragment!=null){
                    convertTopFragment.goTop();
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
                // Same sequence as tapping the title, so either control resets the whole page.
                if(convertTopFragment!=null){
                    convertTopFragment.goTop();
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
                // -1 means unknown. If the platform dimen is missing (resourceId 0) it stays -1
                // and the placeholder keeps its layout height; a 72 px status bar gives the
                // placeholder a full-width height of 72 px.
                int status_bar_height = -1;
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    status_bar_height = getResources().getDimensionPixelSize(resourceId);
                }
                if (status_bar_height > 0) {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, status_bar_height);
                    line_fake_status_detail.setLayoutParams(linearParams);
                }
                // On API 19 and below the placeholder is hidden regardless of the height just set.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    line_fake_status_detail.setVisibility(View.GONE);
                }
                // Guarded by the current visibility so repeated bottom-page callbacks do not redo
                // the title and status-bar switch.
                if (line_detail_title_top.getVisibility() == View.GONE) {
                    line_detail_title_top.setVisibility(View.VISIBLE);
                    StatusBarUtil.hideFakeStatusBarView(ConvertDetailActivity.this);
                }
            }

            @Override
            public void onShowTopPage() {
                imgv_to_top_img.setVisibility(View.GONE);
                // Mirror of the bottom-page case: only on the visible-to-gone change does the
                // title bar hide and the transparent status bar from initView get reapplied.
                if (line_detail_title_top.getVisibility() == View.VISIBLE) {
                    line_detail_title_top.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentForImageView(ConvertDetailActivity.this, 0, null);
                }
            }
        });
    }

    @Override
    public void skuDetail() {
        if (mConvertBean != null) {
            // Sends the product id with the fixed argument "4"; the result comes back through
            // skuDetailSuccess or skuDetailFail.
            mPresenter.skuDetail(mConvertBean.getId(), "4");
        }
    }

    @Override
    public void skuDetailSuccess(SkuDetailData skuDetailData) {
        // A null response leaves the screen, mSkuDetailData and canConvert as they were.
        if (skuDetailData != null) {
            mSkuDetailData = skuDetailData;
            convertTopFragment.setTopData(skuDetailData);
            webBottomFragment.setBottomData(skuDetailData);
            // TextUtils.isEmpty covers both null and "", so a missing coin value shows 0.
            if (!TextUtils.isEmpty(skuDetailData.getCoins())) {
                tv_total_coin.setText(skuDetailData.getCoins());
            } else {
                tv_total_coin.setText("0");
            }
            // Reset first so that a later response whose status is no longer "1" disables the
            // button. Status "1" gives a red "redeem now" button; "2" (already redeemed), "3" (not
            // enough coins) and any other value, null included, give a grey label and leave the
            // button inert.
            canConvert = false;
            if (TextUtils.equals("1", skuDetailData.getUserStatus())) {
                canConvert = true;
                tv_to_convert.setText("立即兑换");
                tv_to_convert.setBackgroundColor(getResources().getColor(R.color.color_f23030));
            } else if (TextUtils.equals("2", skuDetailData.getUserStatus())) {
                tv_to_convert.setText("已兑换");
                tv_to_convert.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else if (TextUtils.equals("3", skuDetailData.getUserStatus())) {
                tv_to_convert.setText("享币不足");
                tv_to_convert.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            } else {
                tv_to_convert.setText("暂不可用");
                tv_to_convert.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            }
        }
    }

    @Override
    public void skuDetailFail(String errorMsg) {
        // Only a toast; the fragments and button keep their previous state, so after a first
        // failure the button stays disabled.
        showWarningToast(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_convert_detail;
    }

    @Override
    public void convertAddrSuccess(final String msg) {
        hideInputBroad();
        // The confirmation popup's only callback closes this screen, returning to whatever
        // launched it.
        ApplyOKPOPWindow applyOKPOPWindow = new ApplyOKPOPWindow(this, new ApplyOKPOPWindow.ApplyOKPOPListener() {
            @Override
            public void onTryMore() {
                finish();
            }
        });
        applyOKPOPWindow.setMessage("已兑换成功", "查看兑换记录，打开享币兑换频道页>底部【兑换记录】", "去兑换更多商品");
        applyOKPOPWindow.showAtLocation(rel_convert_detail, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void convertAddrFail(String errorMsg) {
        // The address popup was already dismissed on submit, so a retry needs another tap on the
        // button.
        showWarningToast(errorMsg);
    }
}
