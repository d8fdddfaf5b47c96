/*
 * Shows a paged, pull-to-refresh list of trial items and opens a detail or report screen from it.
 * Pages are requested through the presenter with mCurrent and mSize. A pull-down resets mCurrent
 * to 1 and a pull-up increments it. tryZoneSuccess then replaces or appends the adapter rows
 * according to the page number the presenter passes back. Load-more stays enabled only while a
 * page comes back full, and tryZoneError rolls the page counter back so that a failed page is
 * requested again.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.TryZoneAdapter;
import com.share.wxmart.bean.TryZoneBean;
import com.share.wxmart.bean.TryZoneData;
import com.share.wxmart.presenter.TryZonePresenter;
import com.share.wxmart.views.ImageItemDecoration;

public class TryZoneActivity extends BaseActivity<TryZonePresenter> implements ITryZoneView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.imgv_right)
    ImageView imgv_right;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recy_try_zone)
    RecyclerView recy_try_zone;

    /**
     * Page number (1-based) sent with each request; page 1 replaces the list and higher pages
     * append to it.
     */
    private int mCurrent = 1;
    /**
     * Page size; a page that returns fewer than this many records is treated as the last one.
     */
    private int mSize = 10;

    private TryZoneAdapter mAdapter;

    @Override
    protected TryZonePresenter createPresenter() {
        return new TryZonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_try_zone;
    }

    @Override
    protected void initView() {
        setTitleName("试用专区");
        imgv_right.setVisibility(View.VISIBLE);
        imgv_right.setImageResource(R.mipmap.try_zone_right_img);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once, not when the response arrives; resetting the page
                // to 1 makes the next success replace the rows.
                refreshLayout.finishRefresh(true);
                mCurrent = 1;
                tryZone();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, e.g. from 1 to 2, so the response
                // arrives as page 2 and is appended; tryZoneError undoes the increment.
                refreshLayout.finishLoadMore(true);
                mCurrent++;
                tryZone();
            }
        });

        recy_try_zone.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg_vertical));
        recy_try_zone.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TryZoneAdapter();
        recy_try_zone.setAdapter(mAdapter);
        recy_try_zone.setHasFixedSize(true);
        recy_try_zone.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tryZone();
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
                startActivity(new Intent(TryZoneActivity.this, TryReportActivity.class));
            }
        });

        // mAdapter is created in initView, so the item listener is attached only if initView has
        // already run.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new TryZoneAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TryZoneBean item) {
                    Intent tryDetail = new Intent(TryZoneActivity.this, ApplyTryDetailActivity.class);
                    // The detail screen receives the clicked item and an INTO_TYPE of 2 under
                    // these keys.
                    tryDetail.putExtra("TRY_ZONE_BEAN", item);
                    tryDetail.putExtra("INTO_TYPE", 2);
                    startActivity(tryDetail);
                }
            });
        }
    }

    @Override
    public void tryZone() {
        mPresenter.tryZone(mCurrent, mSize);
    }

    @Override
    public void tryZoneSuccess(int currentPage, TryZoneData tryZoneData) {
        // A null result or null record list turns load-more off and leaves the rows already shown
        // unchanged.
        if (tryZoneData == null || tryZoneData.getRecords() == null) {
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // The append-or-replace choice follows the page the response reports, not the current
        // value of mCurrent.
        if (currentPage > 1) {
            mAdapter.setAddData(tryZoneData.getRecords());
        } else {
            mAdapter.setData(tryZoneData.getRecords());
        }
        // With mSize 10, a page of 10 records keeps load-more on; a page of 7 means the end was
        // reached, so load-more is turned off.
        if (tryZoneData.getRecords().size() >= mSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void tryZoneError(String msg) {
        // A failed later page is asked for again by the next load-more.
        if (mCurrent > 1) {
            // E.g. a failed load of page 3 sets mCurrent back to 2; page 1 is never lowered.
            mCurrent--;
        }
        showWarningToast(msg);
    }

}
