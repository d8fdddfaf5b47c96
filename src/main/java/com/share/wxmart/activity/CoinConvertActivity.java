/*
 * Lists coin-exchange products page by page next to the user's coin total, and opens a detail
 * screen for a tapped product. initData asks the presenter for page 1. Refresh and load-more reset
 * or advance mCurrent before calling coinConvert again. coinConvertSuccess uses the returned page
 * index to replace or append the adapter data, toggle the empty view and set load-more.
 * coinConvertError steps mCurrent back so the counter keeps matching the pages actually loaded.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.CoinConvertAdapter;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.CoinConvertBean;
import com.share.wxmart.bean.CoinConvertData;
import com.share.wxmart.presenter.CoinConvertPresenter;
import com.share.wxmart.views.ImageItemDecoration;

public class CoinConvertActivity extends BaseActivity<CoinConvertPresenter> implements ICoinConvertView{

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.recy_coin_convert)
    RecyclerView recy_coin_convert;
    @BindView(R.id.line_my_records)
    LinearLayout line_my_records;
    @BindView(R.id.tv_total_coin)
    TextView tv_total_coin;
    @BindView(R.id.tv_coin_convert_record)
    TextView tv_coin_convert_record;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1; refresh sets it back to 1, load-more raises it and a
     * failed later page lowers it again.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with each request and also the full-page threshold for turning load-more on.
     */
    private int mSize = 10;

    private CoinConvertAdapter mAdapter;

    @Override
    protected CoinConvertPresenter createPresenter() {
        return new CoinConvertPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("享币兑换");

        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed before the reload, and mCurrent must return to 1 so the
                // reply replaces the list.
                refreshLayout.finishRefresh(true);
                mCurrent = 1;
                coinConvert();
            }
        });

        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                // Raised before the request; if that page fails coinConvertError lowers it again,
                // so 3 goes back to 2.
                mCurrent++;
                coinConvert();
            }
        });

        recy_coin_convert.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg_vertical));
        recy_coin_convert.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoinConvertAdapter();
        recy_coin_convert.setAdapter(mAdapter);
        recy_coin_convert.setHasFixedSize(true);
        recy_coin_convert.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first page is requested whether or not the user is logged in; only the row that
        // links to the user's records is hidden for guests.
        coinConvert();
        if(BaseApplication.getInstance().isUserLogin()){
            line_my_records.setVisibility(View.VISIBLE);
        } else {
            line_my_records.setVisibility(View.GONE);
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

        tv_coin_convert_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CoinConvertActivity.this, ConvertRecordActivity.class));
            }
        });

        // The adapter exists only once initView has run; if it is still null here no item listener
        // is attached and taps do nothing.
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(new CoinConvertAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, CoinConvertBean bean) {
                    // The tapped product is passed on under a plain string key.
                    Intent intent = new Intent(CoinConvertActivity.this, ConvertDetailActivity.class);
                    intent.putExtra("COIN_CONVERT_BEAN", bean);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void coinConvert() {
        mPresenter.coinConvert(mCurrent, mSize);
    }

    @Override
    public void coinConvertSuccess(int pageIndex, CoinConvertData coinConvertData) {
        if(coinConvertData != null){
            // The coin total is updated from every non-null reply, later pages included.
            tv_total_coin.setText(""+coinConvertData.getCoins());
        }
        // Page 1 replaces the list: a reply with no products clears the adapter and shows the
        // empty view, while a reply with 4 products replaces the list and hides it.
        if(pageIndex == 1){
            if(coinConvertData == null || coinConvertData.getCoinsProductList() == null || coinConvertData.getCoinsProductList().size() <= 0){
                mAdapter.setData(null);
                rel_empty_view.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setData(coinConvertData.getCoinsProductList());
                rel_empty_view.setVisibility(View.GONE);
            }
        } else {
            // Later pages always hide the empty view, even when they bring nothing; a null reply
            // leaves the list as it is.
            rel_empty_view.setVisibility(View.GONE);
            if(coinConvertData != null){
                mAdapter.setAddData(coinConvertData.getCoinsProductList());
            }
        }

        // A full page enables load more; a shorter or missing list disables it.
        if(coinConvertData != null && coinConvertData.getCoinsProductList() != null && coinConvertData.getCoinsProductList().size() >= mSize){
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void coinConvertError(String msg) {
        // A failed later page is asked for again by the next load-more.
        if (mCurrent > 1) {
            mCurrent--;
        }
        // A failed first page leaves mCurrent at 1 and keeps the previous list on screen.
        showWarningToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_coin_convert;
    }
}
