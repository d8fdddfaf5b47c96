/*
 * Builds a browsing page with an image banner, a search entry and a three-column grid of
 * categories, all filled from one presenter request. banner() runs from initData and on each
 * pull-to-refresh; bannerSuccess then replaces the banner list and the category list and
 * reconfigures the banner. Banner taps are dispatched by target type to a screen or to a delegate
 * the host registers, and grid taps open a category search.
 */
package com.share.wxmart.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.activity.CheckInAcrivity;
import com.share.wxmart.activity.ClassifyActivity;
import com.share.wxmart.activity.CoinConvertActivity;
import com.share.wxmart.activity.InvateFriendActivity;
import com.share.wxmart.activity.SearchActivity;
import com.share.wxmart.activity.TryZoneActivity;
import com.share.wxmart.activity.VipJoyActivity;
import com.share.wxmart.activity.WebPageAvtivity;
import com.share.wxmart.adapter.HomeBannerHolder;
import com.share.wxmart.adapter.TryAdapter;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.CategoryItemBean;
import com.share.wxmart.bean.HomeBannerBean;
import com.share.wxmart.bean.TryData;
import com.share.wxmart.presenter.TryPresenter;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.views.ImageItemDecoration;

import java.util.ArrayList;

public class TryFragment extends BaseFragment<TryPresenter> implements ITryView {


    @BindView(R.id.banner_try)
    ConvenientBanner banner_try;
    @BindView(R.id.edit_try)
    EditText edit_try;
    @BindView(R.id.imgv_invitate)
    ImageView imgv_invitate;
    @BindView(R.id.recy_try)
    RecyclerView recy_try;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Replaced wholesale by bannerSuccess; the banner click handler indexes it by page position,
     * so it must be the same list handed to setPages.
     */
    private ArrayList<HomeBannerBean> mBannerList = new ArrayList<>();
    /**
     * Also replaced by bannerSuccess; the grid click handler uses its size only as a bounds check
     * on the clicked index.
     */
    private ArrayList<CategoryItemBean> mList = new ArrayList<>();
    private TryAdapter mAdapter;

    /**
     * Optional host callback for banner target type "2"; while none is registered, that banner
     * does nothing.
     */
    private TryFragmentDelegate mDelegate;

    public void registTryFragmentDelegate(TryFragmentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_try;
    }

    @Override
    public TryPresenter createPresenter() {
        return new TryPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible only retints the status bar here; unlike PersonFragment, no data is
        // reloaded.
        if (!hidden) {
            //显示时所作操作
            StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_00000000), 0);
        }
    }

    @Override
    public void initView(View view) {
        // AppUtils supplies the height; a non-positive value leaves the placeholder at the height
        // declared in its layout.
        int statusBarHeight = AppUtils.getStatusBarHeight(getActivity());
        //设置FakeStatusBar的高度
        if (statusBarHeight > 0) {
            view.findViewById(R.id.fake_status_bar_classify).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.fake_status_bar_classify).setVisibility(View.GONE);
        }
        // Making the field non-focusable keeps the keyboard from opening, so a tap reaches the
        // click listener that opens SearchActivity.
        edit_try.setFocusable(false);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        refreshLayout.setEnableRefresh(true);
        // Load-more is disabled; the whole page arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header is closed at once, before the request is even issued, so it
                // does not wait for bannerSuccess or bannerError.
                refreshLayout.finishRefresh(true);
                banner();
            }
        });

        recy_try.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg));
        // Three items per row; nested scrolling is switched off for the list below.
        recy_try.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new TryAdapter();
        recy_try.setAdapter(mAdapter);
        recy_try.setHasFixedSize(true);
        recy_try.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // This is the first load; after it, data is only requested again on pull-to-refresh.
        banner();
    }

    @Override
    public void setListener() {
        edit_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        imgv_invitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), InvateFriendActivity.class));
            }
        });

        //设置Item的监听
        banner_try.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mBannerList != null) {
                    HomeBannerBean mHomeBannerBean = mBannerList.get(position);
                    if (mHomeBannerBean != null) {
                        // Target types "1" to "7" each map to one destination; any other type,
                        // including null, is ignored. Type "1" opens check-in only when
                        // isUserLoginNoGoLogin returns true.
                        if (TextUtils.equals("1", mHomeBannerBean.getTargetType())) {
                            //签到路由
                            if(BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                                startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                            }
                        } else if (TextUtils.equals("2", mHomeBannerBean.getTargetType())) {
                            if (mDelegate != null) {
                                mDelegate.onGrassLabelClick();
                            }
                        } else if (TextUtils.equals("3", mHomeBannerBean.getTargetType())) {
                            startActivity(new Intent(getActivity(), VipJoyActivity.class));
                        } else if (TextUtils.equals("4", mHomeBannerBean.getTargetType())) {
                            startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                        } else if (TextUtils.equals("5", mHomeBannerBean.getTargetType())) {
                            startActivity(new Intent(getActivity(), TryZoneActivity.class));
                        } else if (TextUtils.equals("6", mHomeBannerBean.getTargetType())) {
                            // Type "6" starts a category search with the banner's target, 1 and an
                            // empty name, while grid taps pass the category id, 2 and its name.
                            ClassifyActivity.actionActivitySearch(getActivity(), mHomeBannerBean.getTarget(), 1, "");
                        } else if (TextUtils.equals("7", mHomeBannerBean.getTargetType())) {
                            Intent mIntent = new Intent(getActivity(), WebPageAvtivity.class);
                            // Type "7" hands the banner's target string to the web page activity
                            // under the "WEB_URL" extra.
                            mIntent.putExtra("WEB_URL", mHomeBannerBean.getTarget());
                            startActivity(mIntent);
                        }
                    }
                }
            }
        });

        // The grid listener is attached only if mAdapter already exists; initView is where it is
        // created.
        if (null != mAdapter) {
            mAdapter.setOnItemClickListener(new TryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index, CategoryItemBean data) {
                    // Clicks whose index falls outside the current mList are dropped; otherwise
                    // the item supplied by the adapter gives the id and name for the search.
                    if (index >= 0 && index < mList.size()) {
                        ClassifyActivity.actionActivitySearch(getActivity(), data.getId(), 2, data.getName());
                    }
                }
            });
        }
    }

    @Override
    public void banner() {
        mPresenter.banner();
    }

    @Override
    public void bannerSuccess(TryData mTryData) {
        if (mTryData != null) {
            // A null banner list keeps the previous banners; the category list is checked on its
            // own, so either part can update without the other.
            if (mTryData.getBannerList() != null) {
                mBannerList = mTryData.getBannerList();
                //设置banner集合
                if (mTryData.getBannerList().size() == 1) {
                    // One banner is shown without looping, auto-turn or indicator; any other
                    // count, an empty list included, takes the second branch, which turns every
                    // 3000 ms, shows the two-image indicator centred and loops.
                    banner_try.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                        @Override
                        public HomeBannerHolder createHolder() {
                            return new HomeBannerHolder(ImageView.ScaleType.FIT_XY);
                        }
                    }, mBannerList).setCanLoop(false);
                } else {
                    banner_try.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                        @Override
                        public HomeBannerHolder createHolder() {
                            return new HomeBannerHolder(ImageView.ScaleType.FIT_XY);
                        }
                    }, mBannerList).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_indicator_default, R.mipmap.home_indicator_select}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);
                }
            }

            if (mTryData.getCategoryList() != null) {
                mList = mTryData.getCategoryList();
                // The adapter receives the same list instance now held in mList.
                mAdapter.setData(mList);
            }
        }
    }

    @Override
    public void bannerError(String error) {
        // An error only shows a warning toast; the current banners and grid stay as they are.
        showWarningToast(error);
    }

    /**
     * Implemented by the host to handle banner target type "2" and registered through
     * registTryFragmentDelegate.
     */
    public interface TryFragmentDelegate {
        public void onGrassLabelClick();
    }
}
