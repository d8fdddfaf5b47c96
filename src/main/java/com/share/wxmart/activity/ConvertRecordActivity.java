/*
 * Lists the user's coin-exchange records with pull-to-refresh. initView configures the refresh
 * layout and the RecyclerView with its adapter, initData triggers the first load, and each refresh
 * asks the presenter for the whole list again. The presenter answers through convertRecordSuccess,
 * which hands the list to the adapter and toggles the empty view, or through convertRecordError.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.ConvertRecordAdapter;
import com.share.wxmart.bean.ConvertRecordBean;
import com.share.wxmart.presenter.ConvertRecordPrenserter;
import com.share.wxmart.views.ImageItemDecoration;

import java.util.ArrayList;

public class ConvertRecordActivity extends BaseActivity<ConvertRecordPrenserter> implements IConvertRecordView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recy_convert_recode)
    RecyclerView recy_convert_recode;

    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;

    /**
     * Created once in initView; each successful load replaces its data rather than appending.
     */
    private ConvertRecordAdapter mAdapter;

    @Override
    protected ConvertRecordPrenserter createPresenter() {
        return new ConvertRecordPrenserter();
    }

    @Override
    protected void initView() {
        setTitleName("兑换记录");
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so reloads come only from pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed as successful right away, before the request is
                // sent, so it neither waits for nor reflects the result.
                refreshLayout.finishRefresh(true);
                convertRecord();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                convertRecord();
            }
        });
        recy_convert_recode.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg_vertical));
        recy_convert_recode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ConvertRecordAdapter(this);
        recy_convert_recode.setAdapter(mAdapter);
        // Fixed size lets RecyclerView skip relayout of itself when items change; nested scrolling
        // is off so the list does not hand its scroll to a parent.
        recy_convert_recode.setHasFixedSize(true);
        recy_convert_recode.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        convertRecord();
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
    public void convertRecord() {
        // No page or offset is passed, so each call fetches the full record list in one response.
        mPresenter.convertRecord();
    }

    @Override
    public void convertRecordSuccess(ArrayList<ConvertRecordBean> recordBeans) {
        // Both branches pass the list on, so an empty or null result also replaces the old rows;
        // only the empty view's visibility differs.
        if (recordBeans != null && recordBeans.size() > 0) {
            mAdapter.setData(recordBeans);
            rel_empty_view.setVisibility(View.GONE);
        } else {
            mAdapter.setData(recordBeans);
            rel_empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convertRecordError(String errorMsg) {
        // The adapter is not cleared here, so earlier rows stay in it while the empty view is
        // shown.
        showWarningToast(errorMsg);
        rel_empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_convert_recode;
    }
}
