/*
 * Shows a paged vertical list of VipJoyBean items with pull-to-refresh and load-more. Opening an
 * item starts EnjoyDetailActivity with the bean as an extra. The page index mCurrent is shared
 * between the refresh and load-more listeners, the presenter request, and the success and error
 * callbacks. enJoySuccess uses the page number the presenter hands back to decide whether to
 * replace or append, and whether to keep load-more on. initView must build mAdapter before
 * setListener can attach the item click handler.
 */
package com.share.wxmart.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.activity.EnjoyDetailActivity;
import com.share.wxmart.adapter.EnjoyAdapter;
import com.share.wxmart.bean.VipJoyBean;
import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.presenter.EnjoyPrestener;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.views.ImageItemDecoration;

/**
* Description: 好享种草的fragment
*/
public class EnjoyFragment extends BaseFragment<EnjoyPrestener> implements IEnjoyView {

    @BindView(R.id.rel_view_title)
    RelativeLayout rel_view_title;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recy_enjoy)
    RecyclerView recy_enjoy;

    EnjoyAdapter mAdapter;

    /**
     * One-based page index. It is reset to 1 on pull-to-refresh, incremented on load-more and
     * stepped back when that page fails.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with every request. It is also the threshold in enJoySuccess: a page with at
     * least this many records keeps load-more enabled.
     */
    private int mSize = 10;

    @Override
    public int getResourceId() {
        return R.layout.layout_enjoy;
    }

    @Override
    public EnjoyPrestener createPresenter() {
        return new EnjoyPrestener();
    }

    /**
     * Each time the fragment is shown again after being hidden, it resets the status bar to the
     * color resource with alpha 0, since another screen may have changed it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(),
                    getActivity().getResources().getColor(R.color.color_00000000), 0);
        }
    }

    @Override
    public void initView(View view) {
        imgv_back.setVisibility(View.GONE);
        tv_title_name.setText("好享种草");
        // Sizes the placeholder view to the system status bar height so the title sits below it.
        // If the reported height is 0 or less, the layout's own size is kept.
        int height = AppUtils.getStatusBarHeight(getActivity());
        if (height > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            view.findViewById(R.id.fake_status_bar_shopcart).setLayoutParams(layoutParams);
        }
        // On API 19 (KitKat) and below the placeholder is hidden entirely, whatever height was set
        // above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.fake_status_bar_shopcart).setVisibility(View.GONE);
        }

        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the request returns, so it never waits on
                // the network result.
                refreshlayout.finishRefresh(true);
                // Resetting to page 1 makes enJoySuccess replace the list instead of appending to
                // it.
                mCurrent = 1;
                enJoy();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(true);
                // The page is advanced before the request. enJoyError steps it back if the request
                // fails.
                mCurrent++;
                enJoy();
            }
        });

        recy_enjoy.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg_vertical));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_enjoy.setLayoutManager(linearLayoutManager);

        mAdapter = new EnjoyAdapter();
        recy_enjoy.setAdapter(mAdapter);
        // Fixed size and disabled nested scrolling are set after the adapter is attached. They
        // affect only how the RecyclerView lays out and scrolls inside its parent.
        recy_enjoy.setHasFixedSize(true);
        recy_enjoy.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // The first load uses the initial page 1 and the page size of 10.
        enJoy();
    }

    @Override
    public void setListener() {
        // Relies on initView having already created mAdapter. If it is still null, no click
        // handler is attached.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new EnjoyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, VipJoyBean bean) {
                    Intent intent = new Intent(getActivity(), EnjoyDetailActivity.class);
                    // The detail screen must read the bean under this exact key.
                    intent.putExtra("VIP_JOY_BEAN", bean);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void enJoy() {
        // The first argument is always "0". Page and size come from the shared fields, so callers
        // change mCurrent before calling.
        mPresenter.enJoy("0", mCurrent, mSize);
    }

    @Override
    public void enJoySuccess(int current, VipJoyData data) {
        // A missing body or record list turns load-more off and leaves the current list as it is.
        if (data == null || data.getRecords() == null) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            // The page number echoed back by the presenter decides the mode. Page 1, for example
            // after a refresh, replaces the list, and any later page is appended.
            if (current > 1) {
                mAdapter.setAddData(data.getRecords());
            } else {
                mAdapter.setData(data.getRecords());
            }
            // A full page may mean more data, so load-more stays on. For example, 10 records keep
            // it on and 7 turn it off. A later empty page appends nothing and also turns it off.
            if (data.getRecords() != null && data.getRecords().size() >= mSize) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void enJoyError(String message) {
        // Shows a toast. A failed later page is stepped back, so the next load-more asks for it
        // again; the list and load-more state are left as they were.
        if (mCurrent > 1) {
            mCurrent--;
        }
        showWarningToast(message);
    }
}
