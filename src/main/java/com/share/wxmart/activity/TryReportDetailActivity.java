/*
 * Shows one trial report received from the list screen. Its title goes into the title bar, and its
 * specsValues HTML is rendered in a WebView, wrapped in a fixed style page when needed. A share
 * button opens a share popup filled from the same report. The bean read in initData is kept in
 * mTryReportBean, which the share click handler reads later; without it the click does nothing.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.bean.TryReportBean;
import com.share.wxmart.presenter.TryReportDetailPresenter;
import com.share.wxmart.views.VerticalWebView;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

/**
 * 详情
 */

public class TryReportDetailActivity extends BaseActivity<TryReportDetailPresenter> implements ITryReportDetailView {


    //返回
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.imgv_right)
    ImageView imgv_right;
    @BindView(R.id.line_try_report)
    LinearLayout line_try_report;
    //底部详情
    @BindView(R.id.webview_bottom_detail)
    VerticalWebView webview_bottom_detail;
    /**
     * Null until initData reads the intent extra; it stays null when the extra is absent.
     */
    private TryReportBean mTryReportBean;

    /**
     * Page prefix that gives a full-width body with no margins, turns on word wrapping and
     * stretches images to the content width. END closes the tags that HEAD opens.
     */
    private String HEAD="<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}</style></head><body><fontsize>";
    private String END="</fontsize></body></html>";

    @Override
    protected TryReportDetailPresenter createPresenter() {
        return new TryReportDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_try_report_detail;
    }

    @Override
    protected void initView() {
        setTitleName("试用报告");

        imgv_right.setVisibility(View.VISIBLE);
        imgv_right.setImageResource(R.mipmap.detail_share_img);

        WebSettings webSettings = webview_bottom_detail.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN moves the content into one column as wide as the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        // setTextSize also sets the text zoom, so it keeps the NORMAL level, which is that 100.
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra the WebView is hidden and the default title stays.
        if(getIntent().hasExtra("TRY_REPORT_BEAN")){
            webview_bottom_detail.setVisibility(View.VISIBLE);
            mTryReportBean = (TryReportBean) getIntent().getSerializableExtra("TRY_REPORT_BEAN");
            if (mTryReportBean != null && !TextUtils.isEmpty(mTryReportBean.getTitle())) {
                setTitleName("" + mTryReportBean.getTitle());
            }
            // Empty or missing content hides the WebView instead of showing a blank page.
            if(mTryReportBean!=null&&!TextUtils.isEmpty(mTryReportBean.getSpecsValues())){
                //文本未带H5样式时加上
                if(!mTryReportBean.getSpecsValues().contains(HEAD)){
                    // Only the exact HEAD string counts as present, so content with any other
                    // style header gets wrapped again. A null base URL gives the page about:blank
                    // as its origin, so relative links and image paths in the content do not
                    // resolve.
                    String htmlbox=HEAD+mTryReportBean.getSpecsValues()+END;
                    webview_bottom_detail.loadDataWithBaseURL(null, htmlbox, "text/html", "UTF-8", null);
                }else{
                    webview_bottom_detail.loadDataWithBaseURL(null, mTryReportBean.getSpecsValues(), "text/html", "UTF-8", null);
                }
            }else{
                webview_bottom_detail.setVisibility(View.GONE);
            }
        }else{
            webview_bottom_detail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        //返回
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享
        imgv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the report; when no extra was passed, the button does nothing.
                if(mTryReportBean!=null){
                    SharePOPWindow sharePOPWindow = new SharePOPWindow(TryReportDetailActivity.this, true);
                    sharePOPWindow.setShareData(new WXShareBean(
                            mTryReportBean.getTitle(),
                            mTryReportBean.getShareContent(),
                            mTryReportBean.getShareUrl(),
                            mTryReportBean.getImageMainurl()
                    ));
                    // The popup is anchored to the root layout and shown at the bottom with no
                    // offset.
                    sharePOPWindow.showAtLocation(line_try_report, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }
}
