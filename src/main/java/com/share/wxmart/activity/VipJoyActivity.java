/*
 * Shows a paged, vertically scrolling list of VipJoy entries and opens the detail screen for a
 * tapped entry. Pull-to-refresh sets mCurrent back to 1 and load-more raises it by one; both then
 * call vipJoy, which asks the presenter for that page. The presenter answers through vipJoySuccess
 * or vipJoyError. Page 1 replaces the adapter data and later pages are appended. Load-more stays
 * enabled only while a full page comes back.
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
import com.share.wxmart.adapter.VipJoyAdapter;
import com.share.wxmart.bean.VipJoyBean;
import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.presenter.VipJoyPresenter;
import com.share.wxmart.views.ImageItemDecoration;

public class VipJoyActivity extends BaseActivity<VipJoyPresenter> implements IVipJoyView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    // 刷新布局
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recy_vip_joy)
    RecyclerView recy_vip_joy;

    /**
     * Created in initView; initListener attaches the item click listener only when this is already
     * set, so it needs initView to have run first.
     */
    private VipJoyAdapter mAdapter;
    //请求数据
    private int mCurrent = 1;
    /**
     * Page size, and also the load-more threshold: a page with fewer than 10 records is taken as
     * the last one.
     */
    private int mSize = 10;

    @Override
    protected VipJoyPresenter createPresenter() {
        return new VipJoyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vip_joy;
    }

    @Override
    protected void initView() {
        setTitleName("品牌专享");

        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once, before the request is sent, so it never waits for
                // the response.
                refreshLayout.finishRefresh(true);
                mCurrent = 1;
                vipJoy();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                // Moves the cursor to the next page, e.g. 1 to 2, before vipJoy reads it.
                mCurrent++;
                vipJoy();
            }
        });

        recy_vip_joy.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg_vertical));
        recy_vip_joy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new VipJoyAdapter();
        recy_vip_joy.setAdapter(mAdapter);
        recy_vip_joy.setHasFixedSize(true);
        recy_vip_joy.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        vipJoy();
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new VipJoyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, VipJoyBean bean) {

                    Intent intent = new Intent(VipJoyActivity.this, VipJoyDetailActivity.class);
                    // The bean travels as a Serializable extra under "VIP_JOY_BEAN", the key that
                    // VipJoyDetailActivity reads back.
                    intent.putExtra("VIP_JOY_BEAN", bean);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void vipJoy() {

        mPresenter.vipJoy("1", mCurrent, mSize);
    }

    @Override
    public void vipJoySuccess(int page, VipJoyData data) {
        if (data != null && data.getRecords() != null) {
            // page is the page number reported back: 1 replaces the list, and 2 adds records 11 to
            // 20 under the first ten.
            if (page > 1) {
                mAdapter.setAddData(data.getRecords());
            } else {
                mAdapter.setData(data.getRecords());
            }
            // 10 of 10 records keeps load-more on, while 7 records marks the end; null data or
            // null records also turn it off and leave the list as it was.
            if (data.getRecords() != null && data.getRecords().size() >= mSize) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void vipJoyError(String message) {
        // A failed later page is asked for again by the next load-more.
        if (mCurrent > 1) {
            mCurrent--;
        }
        showWarningToast(message);
    }

}
