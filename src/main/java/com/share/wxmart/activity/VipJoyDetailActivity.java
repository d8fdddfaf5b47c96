/*
 * Shows one VipJoyBean passed in by intent: its name as the title, its article HTML in a web view,
 * and a share button that opens a share popup for it. The article body is wrapped in the HEAD/END
 * template unless it already holds that exact header. initData also starts a 20-second
 * CountDownTimer whose finish calls signIn, which asks the presenter to sign in with type 5.
 * onDestroy cancels the timer. A sign-in result is logged on success and ignored on failure.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.bean.VipJoyBean;
import com.share.wxmart.presenter.VipJoyDetailPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.VerticalWebView;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

public class VipJoyDetailActivity extends BaseActivity<VipJoyDetailPresenter> implements IVipJoyDetailView {
    @BindView(R.id.line_vipjoy_detail)
    LinearLayout line_vipjoy_detail;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.imgv_right)
    ImageView imgv_right;
    @BindView(R.id.webview_bottom_detail)
    VerticalWebView webview_bottom_detail;

    private VipJoyBean mVipJoyBean;
    private CountDownTimer timer;
    /**
     * Page template: stretches html and body to full width, removes paragraph margins, makes each
     * image a full-width block and sets 20px text inside a fontsize element; END closes the same
     * tags.
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}</style></head><body><fontsize>";
    private String END = "</fontsize></body></html>";

    @Override
    protected VipJoyDetailPresenter createPresenter() {
        return new VipJoyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vipjoy_detail;
    }

    @Override
    protected void initView() {
        setTitleName("品牌专享");
        // Turns the right title-bar icon into the share button handled in initListener.
        imgv_right.setVisibility(View.VISIBLE);
        imgv_right.setImageResource(R.mipmap.detail_share_img);

        WebSettings webSettings = webview_bottom_detail.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN with a wide viewport and overview mode fits the article to the screen
        // width, and a text zoom of 100 keeps the template's 20px size unscaled.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置字体大小
        webSettings.setTextZoom(100);
        // 字体
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("VIP_JOY_BEAN")) {
            webview_bottom_detail.setVisibility(View.VISIBLE);
            mVipJoyBean = (VipJoyBean) getIntent().getSerializableExtra("VIP_JOY_BEAN");
            if (mVipJoyBean != null && !TextUtils.isEmpty(mVipJoyBean.getArticleName())) {
                setTitleName(mVipJoyBean.getArticleName() + "");
            }
            if (mVipJoyBean != null && !TextUtils.isEmpty(mVipJoyBean.getArticleInfo())) {
                // 文章详情
                if (!mVipJoyBean.getArticleInfo().contains(HEAD)) {
                    webview_bottom_detail.loadDataWithBaseURL(null, HEAD + mVipJoyBean.getArticleInfo() + END, "text/html", "UTF-8", null);
                } else {
                    webview_bottom_detail.loadDataWithBaseURL(null, mVipJoyBean.getArticleInfo(), "text/html", "UTF-8", null);
                }
            } else {
                // Missing or empty article text hides the web view instead of leaving a blank
                // area.
                webview_bottom_detail.setVisibility(View.GONE);
            }
        } else {
            webview_bottom_detail.setVisibility(View.GONE);
        }
        // 签到
        timer = new CountDownTimer(20*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                signIn();
            }
        };
        timer.start();
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the bean, so without the intent extra the button does nothing; the
                // banner is passed through ImageUtils.getFullImgUrl before it goes into the share
                // data.
                if (mVipJoyBean != null) {
                    SharePOPWindow window = new SharePOPWindow(
                            VipJoyDetailActivity.this, true);
                    window.setShareData(new WXShareBean(mVipJoyBean.getArticleName(), mVipJoyBean.getShareContent(),
                            mVipJoyBean.getShareUrl(), ImageUtils.getFullImgUrl(mVipJoyBean.getBanner())));
                    // The popup is anchored to the root layout and shown at the bottom of the
                    // screen.
                    window.showAtLocation(line_vipjoy_detail, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before 20 s earns nothing: the timer ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void signIn() {
        // Type 5 is passed to the presenter as it is, and the presenter reports back through
        // signInSuccess or signInError.
        mPresenter.signIn(5);
    }

    @Override
    public void signInSuccess(int type, SignInData data) {
        Log.e("vivi","signInSuccess: "+data.toString());
    }

    @Override
    public void signInError(String errorCode, String message) {
    }
}
