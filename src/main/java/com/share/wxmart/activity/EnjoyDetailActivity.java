/*
 * Shows an article handed over in the launch intent as HTML in a web view, offers it through a
 * share pop-up, and asks the presenter for a sign-in once a 20-second countdown ends. initData
 * reads the VipJoyBean extra, sets the title from it and loads its body, wrapping the body in the
 * HEAD/END template unless it already contains HEAD. The same bean is read later by the share
 * button's listener, so the share button does nothing when no bean arrived. The countdown started
 * in initData calls signIn, which the presenter answers through signInSuccess or signInError;
 * onDestroy cancels the countdown.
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
import com.share.wxmart.presenter.EnjoyDetailPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.VerticalWebView;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

public class EnjoyDetailActivity extends BaseActivity<EnjoyDetailPresenter> implements IEnjoyDetailView
{
    @BindView(R.id.line_enjoy_detail)
    LinearLayout line_enjoy_detail;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.imgv_right)
    ImageView imgv_right;
    @BindView(R.id.webview_bottom_detail)
    VerticalWebView webview_bottom_detail;

    /**
     * Template prefix for bare article bodies: zero margins on html, body and p, long words
     * broken, every image stretched to full width, and text inside the custom fontsize element set
     * to 20px; END closes fontsize, body and html in that order.
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}</style></head><body><fontsize>";
    private String END = "</fontsize></body></html>";
    @Override protected EnjoyDetailPresenter createPresenter()
    {
        return new EnjoyDetailPresenter();
    }

    @Override protected void initView()
    {
        setTitleName("种草详情");
        imgv_right.setVisibility(View.VISIBLE);
        imgv_right.setImageResource(R.mipmap.detail_share_img);
        // Wide viewport plus overview mode fit the page to the screen width, SINGLE_COLUMN lays
        // the content out in one column, and a text zoom of 100 keeps page text at 100 percent.
        WebSettings webSettings = webview_bottom_detail.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    private VipJoyBean mVipJoyBean;
    private CountDownTimer mSignInTimer;
    @Override protected void initData(Bundle saveInstanceState)
    {
        // Without the extra the web view is hidden and mVipJoyBean stays null, which also turns
        // the share button into a no-op.
        if(getIntent().hasExtra("VIP_JOY_BEAN")) {
            webview_bottom_detail.setVisibility(View.VISIBLE);
            mVipJoyBean = (VipJoyBean)getIntent().getSerializableExtra("VIP_JOY_BEAN");
            if(mVipJoyBean != null && !TextUtils.isEmpty(mVipJoyBean.getArticleName())) {
                setTitleName(mVipJoyBean.getArticleName()+"");
            }
            // A null bean or an empty body hides the web view, even though it was made visible
            // just above.
            if(mVipJoyBean == null || TextUtils.isEmpty(mVipJoyBean.getArticleInfo())){
                webview_bottom_detail.setVisibility(View.GONE);
            } else{
                // The check matches only the exact HEAD string, so a body already wrapped is not
                // wrapped twice; for example the body "<p>hi</p>" is loaded as HEAD + "<p>hi</p>"
                // + END.
                if (!mVipJoyBean.getArticleInfo().contains(HEAD)) {
                    // A null base URL leaves relative links and images without a base to resolve
                    // against.
                    webview_bottom_detail.loadDataWithBaseURL(null, HEAD+mVipJoyBean.getArticleInfo()+END, "text/html", "UTF-8", null);
                } else {
                    webview_bottom_detail.loadDataWithBaseURL(null, mVipJoyBean.getArticleInfo(), "text/html", "UTF-8", null);
                }
            }
        }else{
            webview_bottom_detail.setVisibility(View.GONE);
        }

        //执行计时器，20s读取后签到
        mSignInTimer = new CountDownTimer(20 * 1000,1000){
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            // Fires once, 20 000 ms after start, with ticks every 1000 ms ignored; it starts
            // whether or not an article was loaded, and it never fires if onDestroy has cancelled
            // it.
            @Override
            public void onFinish()
            {
                signIn();
            }
        }.start();
    }

    @Override protected void initListener()
    {
        imgv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });

        imgv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Builds the share data from the article name, share text, share link and the
                // banner path expanded to a full URL by ImageUtils.getFullImgUrl, then shows the
                // pop-up at the bottom of the root layout.
                if(mVipJoyBean != null) {
                    SharePOPWindow popWindow = new SharePOPWindow(EnjoyDetailActivity.this, true);
                    popWindow.setShareData(new WXShareBean(mVipJoyBean.getArticleName(),
                                    mVipJoyBean.getShareContent(), mVipJoyBean.getShareUrl(), ImageUtils.getFullImgUrl(mVipJoyBean.getBanner())));
                    popWindow.showAtLocation(line_enjoy_detail, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }
    @Override protected int getLayoutId()
    {
        return R.layout.layout_enjoy_detail;
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Leaving before 20 s earns nothing: the timer ends with the screen.
        if(mSignInTimer != null) {
            mSignInTimer.cancel();
        }
    }

    @Override public void signIn()
    {
        // Passes the constant 4 to the presenter; the reply comes back through signInSuccess or
        // signInError.
        mPresenter.signIn(4);
    }

    @Override public void signInSuccess(int type, SignInData signInData)
    {
        // Success is only written to the log at error level; a null signInData makes toString
        // throw a NullPointerException.
        Log.e("EnjoyDetailActivity","signInSuccess: "+signInData.toString());
    }

    /**
     * Errors are ignored, so a failed sign-in leaves no trace on screen.
     */
    @Override public void signInError(String code, String msg){}
}
