/*
 * Shows a help or info page whose title and HTML come from locally stored base info, not from the
 * network. The intent extra "H5_WEB_TYPE" picks a type, with "0" as the default. initData takes
 * the first stored BaseInfoBean of that type and loads its body into the web view, wrapped in the
 * HEAD/END template unless the template is already there. Back walks the web view's history before
 * it closes the screen, and onDestroy tears the web view down.
 */
package com.share.wxmart.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.bean.BaseInfoBean;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.BasePresenter;

import java.util.ArrayList;

@SuppressLint("JavascriptInterface")
public class WebHelpAvtivity extends BaseActivity {
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.web_help_view)
    WebView web_help_view;

    /**
     * Type matched against BaseInfoBean.getType(); it stays "0" when the intent has no
     * "H5_WEB_TYPE".
     */
    private String mType = "0";
    private String mWebBody = "";
    private String mWebTitle = "";

    /**
     * Same wrapping template as in the article detail screen.
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}</style></head><body><fontsize>";
    private String END = "</fontsize></body></html>";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web_help;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = web_help_view.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置字体大小
        webSettings.setTextZoom(100);
        // 字体
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getIntent().hasExtra("H5_WEB_TYPE")) {
            mType = getIntent().getStringExtra("H5_WEB_TYPE");
        }
        // Read from SharedPreHandler under "get_base_info_key". A null list, a null entry or no
        // match leaves title and body empty, so the title is not changed and nothing is loaded.
        ArrayList<BaseInfoBean> baseInfos = SharedPreHandler.getInstance().getBaseInfo("get_base_info_key");
        if (baseInfos != null) {
            for (BaseInfoBean baseInfoBean : baseInfos) {
                if (baseInfoBean != null && TextUtils.equals(baseInfoBean.getType(), mType)) {
                    mWebBody = baseInfoBean.getSpecsValues();
                    mWebTitle = baseInfoBean.getTitle();
                    // The first match wins, and later beans of the same type are ignored.
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(mWebTitle)) {
            setTitleName(mWebTitle);
        }
        if (!TextUtils.isEmpty(mWebBody)) {
            // 文章详情
            if (!mWebBody.contains(HEAD)) {
                web_help_view.loadDataWithBaseURL(null, HEAD + mWebBody + END, "text/html", "UTF-8", null);
            } else {
                web_help_view.loadDataWithBaseURL(null, mWebBody, "text/html", "UTF-8", null);
            }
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages opened inside the web view, and closes the screen only when no
        // history is left; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (web_help_view.canGoBack())) {
            web_help_view.goBack();//返回上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed, and the field is nulled so its resources
        // go with the screen.
        if (web_help_view != null) {
            web_help_view.stopLoading();
            web_help_view.setVisibility(View.GONE);
            web_help_view.removeAllViews();
            web_help_view.destroy();
            web_help_view = null;
        }
    }
}
