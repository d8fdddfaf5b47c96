/*
 * Lists the user's trial applications in a paged RecyclerView, filtered by one of three
 * review-state tabs chosen by mType. Tab clicks, pull-to-refresh and load-more each set mCurrent
 * or mType and call userTry, which asks the presenter for page mCurrent of mSize items. The
 * presenter answers with userTrySuccess or userTryError. Page 1 replaces the adapter's data and
 * shows or hides the empty view, while later pages are appended. Load-more stays on only while
 * full pages arrive.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.MyTryAdapter;
import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.presenter.MyTryPresenter;
import com.share.wxmart.views.ImageItemDecoration;

import java.util.ArrayList;

public class MyTryActivity extends BaseActivity<MyTryPresenter> implements IMyTryView
{

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_check_loading)
    TextView tv_check_loading;
    @BindView(R.id.tv_check_success)
    TextView tv_check_success;
    @BindView(R.id.tv_check_fail)
    TextView tv_check_fail;
    @BindView(R.id.recy_mytry)
    RecyclerView recy_mytry;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;

    private MyTryAdapter mAdapter;
    /**
     * setCurrentTab highlights the matching tab; a value outside 0 to 2 leaves all three grey.
     */
    private int mType = 0; //0 审核中，1 通过，2 未通过
    /**
     * One-based page number. Refresh and every tab click reset it to 1 so the next response
     * replaces the list.
     */
    private int mCurrent = 1;
    /**
     * Page size sent to the presenter. userTrySuccess also takes a page this full as having more.
     */
    private int mSize = 10;

    @Override
    protected MyTryPresenter createPresenter() {
        return new MyTryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mytry;
    }

    @Override
    protected void initView() {
        setTitleName("我的试用");
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator closes at once instead of waiting for the response.
                refreshlayout.finishRefresh(true);
                mCurrent = 1;
                userTry();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more indicator likewise closes before the request is sent.
                refreshlayout.finishLoadMore(true);
                // The page advances before the request, and userTryError moves it back.
                mCurrent++;
                userTry();
            }
        });

        //decoration
        recy_mytry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_mytry.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg_vertical));
        mAdapter = new MyTryAdapter();
        recy_mytry.setAdapter(mAdapter);
        recy_mytry.setHasFixedSize(true);
        recy_mytry.setNestedScrollingEnabled(false);
        // The first tab is highlighted before the first request, which is made here, so initData
        // has nothing to load.
        setCurrentTab();
        userTry();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // The item listener is attached only if the adapter already exists; its click handler does
        // nothing.
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(new MyTryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }

        tv_check_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab starts again at page 1, so its first response replaces the other tab's
                // rows.
                mCurrent = 1;
                mType = 0;
                setCurrentTab();
                userTry();
            }
        });

        tv_check_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = 1;
                mType = 1;
                setCurrentTab();
                userTry();
            }
        });

        tv_check_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = 1;
                mType = 2;
                setCurrentTab();
                userTry();
            }
        });
    }

    /**
     * All three tabs are reset to the plain colour, and then the active one is coloured.
     */
    public void setCurrentTab() {
        tv_check_loading.setTextColor(getResources().getColor(R.color.color_343434));
        tv_check_success.setTextColor(getResources().getColor(R.color.color_343434));
        tv_check_fail.setTextColor(getResources().getColor(R.color.color_343434));

        if (mType == 0) {
            tv_check_loading.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if (mType == 1) {
            tv_check_success.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if (mType == 2) {
            tv_check_fail.setTextColor(getResources().getColor(R.color.color_f23030));
        }
    }

    @Override
    public void userTry() {
        mPresenter.userTry(mType,mCurrent,mSize);
    }

    @Override
    public void userTrySuccess(int type,ArrayList<UserTryBean> list) {
        // mCurrent is read when the response arrives, so page 1 replaces the data. A null or empty
        // list is still passed to the adapter and shows the empty view.
        if (mCurrent == 1) {
            if (list != null && list.size() > 0) {
                mAdapter.setData(type,list);
                rel_empty_view.setVisibility(View.GONE);
            } else{
                mAdapter.setData(type,list);
                rel_empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            // For later pages a null list is skipped and an empty one adds nothing.
            if(list != null){
                mAdapter.setAddData(type,list);
            }
        }

        // With mSize 10, a page of 10 items keeps load-more on, while 7 items or a null list turn
        // it off until a refresh or tab click asks again.
        if(list != null && list.size() >= mSize){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void userTryError(String message) {
        // A failed later page is asked for again by the next load-more.
        if (mCurrent > 1) {
            mCurrent--;
        }
        showWarningToast(message);
    }
}
