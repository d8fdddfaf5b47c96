/*
 * Shows a paged list of trial reports with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped report. Refresh and load-more set the page counter and call tryReport, which
 * asks the presenter for that page. The presenter answers through tryReportSuccess or
 * tryReportError. On success the adapter data is replaced or extended, and the method decides
 * whether load-more stays on. On error the page counter is rolled back. The tapped bean is passed
 * to TryReportDetailActivity as a serializable extra.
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.TryReportAdapter;
import com.share.wxmart.bean.TryReportBean;
import com.share.wxmart.bean.TryReportData;
import com.share.wxmart.presenter.TryReportPresenter;
import com.share.wxmart.views.ImageItemDecoration;

/**
 * 试用报告
 */

public class TryReportActivity extends BaseActivity<TryReportPresenter> implements ITryReportView {

    //返回
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.imgv_right)
    ImageView imgv_right;
    @BindView(R.id.line_try_report)
    LinearLayout line_try_report;
    //列表
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recy_try_report)
    RecyclerView recy_try_report;
    //适配器
    private TryReportAdapter mAdapter;

    //分页器默认是1
    private int mCurrent=1;
    //默认每页条数
    private int mSize=10;

    @Override
    protected TryReportPresenter createPresenter() {
        return new TryReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_try_report;
    }

    @Override
    protected void initView() {
        setTitleName("试用报告");

        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed as successful at once, not when the response arrives.
                refreshLayout.finishRefresh(true);
                // Resetting to page 1 makes tryReportSuccess replace the list instead of appending
                // to it.
                mCurrent=1;
                tryReport();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                // The counter is advanced before the request; if the request fails, tryReportError
                // moves it back.
                mCurrent++;
                tryReport();
            }
        });

        recy_try_report.addItemDecoration(new ImageItemDecoration(this,R.drawable.image_divider_bg_vertical));
        recy_try_report.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mAdapter = new TryReportAdapter();
        recy_try_report.setAdapter(mAdapter);
        recy_try_report.setHasFixedSize(true);
        recy_try_report.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load asks for the initial page 1 with 10 records.
        tryReport();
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

        // The adapter is created in initView; the click listener is attached only if the adapter
        // already exists.
        if(mAdapter!=null){
            mAdapter.setOnItemClickListener(new TryReportAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TryReportBean tryReportBean) {
                    Intent intent = new Intent(TryReportActivity.this,TryReportDetailActivity.class);
                    // TryReportDetailActivity reads this key back with getSerializableExtra.
                    intent.putExtra("TRY_REPORT_BEAN",tryReportBean);
                    startActivity(intent);
                }
            });
        }
    }

    //试用报告
    @Override
    public void tryReport() {
        // mCurrent is the 1-based page number and mSize the page size of 10. Both are read at call
        // time, so the listeners update mCurrent before calling this.
        mPresenter.tryReport(mCurrent,mSize);
    }

    @Override
    public void tryReportSuccess(int currentPage, TryReportData result) {
        // A null result or a null record list leaves the shown data unchanged and turns load-more
        // off.
        if(result!=null&&result.getRecords()!=null){
            // Page 1 replaces the adapter data and later pages append to it.
            if(currentPage>1){
                mAdapter.setAddData(result.getRecords());
            }else{
                mAdapter.setData(result.getRecords());
            }
            // A full page means more records may remain. With mSize 10, a page of 10 records keeps
            // load-more on and a page of 7 switches it off. When the total is an exact multiple of
            // 10, one more request is made, which comes back empty and turns load-more off.
            if(result.getRecords()!=null&&result.getRecords().size()>=mSize){
                refreshLayout.setEnableLoadMore(true);
            }else{
                refreshLayout.setEnableLoadMore(false);
            }
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void tryReportError(String message) {
        // A failed later page is asked for again by the next load-more.
        if (mCurrent > 1) {
            // Page 1 is never decremented, so the counter never drops below 1.
            mCurrent--;
        }
        showWarningToast(message);
    }
}
