/*
 * Displays a web page given by URL, with JavaScript and DOM storage on, and a retry button that
 * reloads it. initData shows a loading indicator, reads "WEB_URL" and "WEB_TITLE" from the intent,
 * sets the title when one is given and loads the URL. The WebViewClient hides the indicator in
 * onPageFinished. Followed links open inside this same web view, so back walks its history before
 * it closes the screen. onDestroy destroys the view.
 */
package com.share.wxmart.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.presenter.BasePresenter;

@SuppressLint("JavascriptInterface")
public class WebPageAvtivity extends BaseActivity {
    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.web_page_view)
    WebView web_page_view;

    private String mWebUrl = "";
    private String mWebTitle = "";
    private boolean isError = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web_page;
    }

    @Override
    protected void initView() {
        // The title starts blank and is replaced in initData only when WEB_TITLE is non-empty.
        setTitleName("");

        WebSettings webSettings = web_page_view.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);//指定WebView是否支持缩放
        webSettings.setDisplayZoomControls(false);//指定WebView是否显示控制变焦
        webSettings.setBuiltInZoomControls(false);// 设置WebView使用内置缩放机制
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setJavaScriptEnabled(true); // 启用JS
        webSettings.setBlockNetworkImage(false); // 解决图片不显示
        // setMixedContentMode exists only from Lollipop on; with NEVER_ALLOW, an HTTPS page does
        // not load HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web_page_view.setWebChromeClient(new MyWebChrom());
        web_page_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Records a failed resource load in isError.
                isError = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the indicator shown in initData; it runs again after each later navigation
                // or reload.
                hideLoading();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading("");
        if (getIntent().hasExtra("WEB_URL")) {
            mWebUrl = getIntent().getStringExtra("WEB_URL");
        }
        if (getIntent().hasExtra("WEB_TITLE")) {
            mWebTitle = getIntent().getStringExtra("WEB_TITLE");
        }
        if (!TextUtils.isEmpty(mWebTitle)) {
            setTitleName(mWebTitle);
        }
        if (!TextUtils.isEmpty(mWebUrl)) {
            web_page_view.loadUrl(mWebUrl);
            web_page_view.requestFocus();
        } else {
            // With no URL, the value goes to loadData as HTML content instead of being fetched.
            web_page_view.loadData(mWebUrl, "text/html", "UTF-8");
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
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the current page in place without showing the loading indicator
                // again.
                reloadWebView();
            }
        });
    }

    private void reloadWebView() {
        if (web_page_view != null) {
            web_page_view.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (web_page_view.canGoBack())) {
            web_page_view.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands each received title to the default handling only, so the screen title is not taken
     * from the page.
     */
    private class MyWebChrom extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as the help screen: stop, empty and destroy the WebView, then null the
        // field.
        if (web_page_view != null) {
            web_page_view.stopLoading();
            web_page_view.setVisibility(View.GONE);
            web_page_view.removeAllViews();
            web_page_view.destroy();
            web_page_view = null;
        }
    }
}
