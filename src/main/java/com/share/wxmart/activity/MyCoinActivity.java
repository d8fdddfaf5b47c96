/*
 * Shows a coin total handed in through the coins_total extra, and a list of coin records that
 * three tabs filter by type. Each load asks the presenter for the current type, page and page
 * size. The presenter answers through userCoinsSuccess, which hands non-null results and their
 * type to MyCoinAdapter, or through userCoinsError. Tab clicks and pull-to-refresh restart at page
 * 1 before loading.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.MyCoinAdapter;
import com.share.wxmart.bean.UserCoinBean;
import com.share.wxmart.presenter.MyCoinPresenter;
import com.share.wxmart.views.ImageItemDecoration;

import java.util.ArrayList;

public class MyCoinActivity extends BaseActivity<MyCoinPresenter> implements IMyCoinView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.tv_mycoin_total)
    TextView tv_mycoin_total;

    @BindView(R.id.tv_coin_all)
    TextView tv_coin_all;

    @BindView(R.id.tv_coin_into)
    TextView tv_coin_into;

    @BindView(R.id.tv_coin_outo)
    TextView tv_coin_outo;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recy_mycoin)
    RecyclerView recy_mycoin;

    /**
     * Total as passed in; set once in initData.
     */
    private String mCoinTotal = "";
    /**
     * Filter sent with each request: 0 for tv_coin_all, 1 for tv_coin_into, 2 for tv_coin_outo;
     * setCurrentTab colors the tabs by the same values.
     */
    private int mType = 0;
    /**
     * Page number starting at 1; reset to 1 on refresh and tab change, raised by one on load-more.
     */
    private int mCurrent = 1;
    /**
     * Number of records asked for per page.
     */
    private int mSize = 10;
    private MyCoinAdapter mAdapter;

    @Override
    protected MyCoinPresenter createPresenter() {
        return new MyCoinPresenter();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setEnableRefresh(true);
        // Load-more starts switched off, so the load-more listener below does not fire while it
        // stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends at once, before the request is made, so it does not
                // wait for the result.
                refreshLayout.finishRefresh(true);
                mCurrent = 1;
                userCoins();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                // Asks for the next page with the same type; for example, page 1 of size 10
                // becomes page 2.
                mCurrent++;
                userCoins();
            }
        });

        recy_mycoin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_mycoin.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_gray_vertical));
        mAdapter = new MyCoinAdapter(this);
        recy_mycoin.setAdapter(mAdapter);
        // setHasFixedSize tells the list that adapter changes do not alter its own size; with
        // nested scrolling off, it does not take part in nested scrolling with its parent.
        recy_mycoin.setHasFixedSize(true);
        recy_mycoin.setNestedScrollingEnabled(false);

        // Colors the tab for the starting type 0.
        setCurrentTab();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The total is only displayed here, never recomputed from the records.
        mCoinTotal = getIntent().getStringExtra("coins_total");
        tv_mycoin_total.setText("" + mCoinTotal);
        // First load: type 0, page 1, size 10.
        userCoins();
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_coin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click starts again at page 1 with its own type, recolors the tabs, then
                // loads.
                mCurrent = 1;
                mType = 0;
                setCurrentTab();
                userCoins();
            }
        });

        tv_coin_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = 1;
                mType = 1;
                setCurrentTab();
                userCoins();
            }
        });


        tv_coin_outo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = 1;
                mType = 2;
                setCurrentTab();
                userCoins();
            }
        });
    }

    /**
     * Resets all three tabs to color 343434, then colors the one matching mType with f23030. Any
     * other mType value leaves all three plain.
     */
    public void setCurrentTab() {
        tv_coin_all.setTextColor(getResources().getColor(R.color.color_343434));
        tv_coin_into.setTextColor(getResources().getColor(R.color.color_343434));
        tv_coin_outo.setTextColor(getResources().getColor(R.color.color_343434));
        if (mType == 0) {
            tv_coin_all.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if (mType == 1) {
            tv_coin_into.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if (mType == 2) {
            tv_coin_outo.setTextColor(getResources().getColor(R.color.color_f23030));
        }
    }

    @Override
    public void userCoins() {
        // Reads the fields at call time, so callers set mType and mCurrent before calling.
        mPresenter.userCoins(mType, mCurrent, mSize);
    }

    @Override
    public void userCoinsSuccess(int type, ArrayList<UserCoinBean> userCoinBeans) {
        // A null list leaves the adapter with its current rows. The type is passed along with
        // each page.
        if (userCoinBeans != null) {
            mAdapter.setData(type, userCoinBeans);
        }
    }

    @Override
    public void userCoinsError(String error) {
        // The error text is shown as it is in a warning toast; the adapter is not touched, so the
        // list keeps its rows.
        showWarningToast(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mycoin;
    }
}
