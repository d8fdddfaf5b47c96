/*
 * Shows a product's specs content in a WebView placed below a spacer view that stands in for the
 * status bar. initView sizes that spacer to the system status bar height and configures the
 * WebView's settings and client. setBottomData takes a SkuDetailData and loads its specs value
 * into that WebView, either as given or wrapped in a minimal HTML page first. goTop forwards to
 * VerticalWebView, and createPresenter supplies the WebBottomPresenter.
 */
package com.share.wxmart.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.WebBottomPresenter;
import com.share.wxmart.views.VerticalWebView;

public class WebBottomFragment extends BaseFragment<WebBottomPresenter> implements IWebBottomView{
    @BindView(R.id.webview_bottom_detail)
    VerticalWebView webview_bottom_detail;
    @BindView(R.id.line_fake_status_detail)
    LinearLayout line_fake_status_detail;
    /**
     * Within this class HEAD is never prepended to any content; it serves only as the exact
     * substring setBottomData searches for.
     */
    private String HEAD = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}</style>" + "</head><body><fontsize>";
    private String END = "</fontsize></body></html>";
    @Override
    public WebBottomPresenter createPresenter() {
        return new WebBottomPresenter();
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        //控制状态栏
        int barHeight = -1;
        // Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when
        // the dimen is not found, which leaves barHeight at -1 and the spacer's layout untouched.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0){
            barHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (barHeight > 0){
            // The spacer gets full width and exactly the status bar height, e.g. 72 px on a device
            // that reports 72, so the page content starts below the bar.
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    barHeight);
            line_fake_status_detail.setLayoutParams(params);
        }

        //webView相关设置
        WebSettings webSettings = webview_bottom_detail.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // then scales it to fit the screen.
        webSettings.setUseWideViewPort(true);//适配
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); //设置允许访问文件数据
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true); //开启domStorage存储
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Text zoom is fixed at 100 percent, so the page text does not follow any other zoom
        // level.
        webSettings.setTextZoom(100); //设置文本大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL); //设置文本大小
        webSettings.setJavaScriptEnabled(true); //允许使用JS代码
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // The mixed content mode exists only from Lollipop (API 21), hence the version check;
            // earlier versions skip this call.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview_bottom_detail.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                //证书错误时不继续加载
                handler.cancel();
            }

           @Override
           public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
               super.onReceivedError(view, request, error);
               Log.e("vivi", "onReceivedError: "+error );
            }
       });

    }

    /*加载数据显示*/
    public void setBottomData(SkuDetailData skuDetailData){
        // A null bean or an empty specs value returns early and leaves whatever page the WebView
        // already shows.
        if (skuDetailData != null){
            if (TextUtils.isEmpty(skuDetailData.getSpecsValues())){
                return;
            }
            String details = skuDetailData.getSpecsValues();
            // HEAD is matched as one exact substring, so any HTML without that precise head counts
            // as body text and is wrapped. For example "<p>Size: L</p>" becomes the head from
            // getHtmlData + "<p>Size: L</p>" + "</body></html>".
            if (!details.contains(HEAD)){  //不含有
                //网页详情内容为文本格式的内容
                String bodyContent = getHtmlData(details);
                // A null base URL gives relative links and image paths in the content no host to
                // resolve against; absolute URLs still load.
                webview_bottom_detail.loadDataWithBaseURL(null, bodyContent, "text/html", "UTF-8", null);
            }else{ //含有html标签
                webview_bottom_detail.loadDataWithBaseURL(null, skuDetailData.getSpecsValues(), "text/html", "UTF-8", null);
            }
        }
    }


    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and turns off user scaling. The img
        // rule caps images at the container width and keeps their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head+bodyHTML+end;
    }

    @Override
    public void setListener() {
        //滚动监听
        webview_bottom_detail.setOnCustomScroolChangeListener(new VerticalWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                webview_bottom_detail.getContentHeight();//获取WebView的内容高度
                webview_bottom_detail.getScale();//获取WebView的缩放率
                webview_bottom_detail.getHeight();//获取WebView控件的高度
                webview_bottom_detail.getScrollY();
            }
        });

    }
    public void goTop(){ //返回顶部
        webview_bottom_detail.goTop();
    }

    @Override
    public int getResourceId() {
        // The layout inflated for this fragment must contain both ids that
        // WebBottomFragment_ViewBinding looks up, or binding throws.
        return R.layout.layout_web_bottom;
    }
}
