/*
 * Runs the shop's home screen. It sets up four lists and a banner, then fills them from one paged
 * request made through HomePresenter. createPresenter, getResourceId, initView, initData and
 * setListener override the base fragment's hooks. initData and each pull-down refresh reset the
 * page to 1 and call getHome, and the presenter answers through getHomeSuccess or getHomeFail.
 * Page 1 replaces mHomeData and rebuilds the banner, label row, VIP, trial, flash-sale and coupon
 * sections with their titles, while later pages only append coupons. Scrolling fades the top bar
 * from translucent to red, and isShowStatusBar records which status bar colour to restore when the
 * fragment is shown again.
 */
package com.share.wxmart.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.activity.ApplyTryDetailActivity;
import com.share.wxmart.activity.CheckInAcrivity;
import com.share.wxmart.activity.ClassifyActivity;
import com.share.wxmart.activity.CoinConvertActivity;
import com.share.wxmart.activity.CouponActivity;
import com.share.wxmart.activity.InvateFriendActivity;
import com.share.wxmart.activity.LimiteActivity;
import com.share.wxmart.activity.SearchActivity;
import com.share.wxmart.activity.TryZoneActivity;
import com.share.wxmart.activity.VipJoyActivity;
import com.share.wxmart.activity.WebPageAvtivity;
import com.share.wxmart.adapter.HomeBannerHolder;
import com.share.wxmart.adapter.HomeCouponAdapter;
import com.share.wxmart.adapter.HomeJoyAdapter;
import com.share.wxmart.adapter.HomeLabelAdapter;
import com.share.wxmart.adapter.HomeLimiteAdapter;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.HomeBannerBean;
import com.share.wxmart.bean.HomeCouponBean;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.bean.HomeEnjoyBean;
import com.share.wxmart.bean.HomeFloodTitleBean;
import com.share.wxmart.bean.HomeLabelBean;
import com.share.wxmart.bean.HomeSkillBean;
import com.share.wxmart.bean.HomeVipBean;
import com.share.wxmart.presenter.HomePresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.HomeScrollView;
import com.share.wxmart.views.ImageItemDecoration;
import com.share.wxmart.views.RoundImageView;

/**
 * Implements IHomeView so the presenter can hand results back. Every view field is a ButterKnife
 * binding against R.layout.layout_home, so the fields are null until binding has run, and every
 * method that touches them needs that to have happened.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    @BindView(R.id.rel_home_top)
    RelativeLayout rel_home_top;
    @BindView(R.id.edit_home)
    EditText edit_home;
    @BindView(R.id.imgv_invitate)
    ImageView imgv_invitate;
    @BindView(R.id.scrollview_home)
    HomeScrollView scrollview_home;
    @BindView(R.id.banner_home)
    ConvenientBanner banner_home;
    @BindView(R.id.line_all_home_label)
    LinearLayout line_all_home_label;
    @BindView(R.id.rel_all_vip_flood)
    RelativeLayout rel_all_vip_flood;
    @BindView(R.id.recy_home_label)
    RecyclerView recy_home_label;

    @BindView(R.id.rel_all_one_flood)
    RelativeLayout rel_all_one_flood;
    @BindView(R.id.imgv_one_flood_bg)
    ImageView imgv_one_flood_bg;
    @BindView(R.id.tv_one_flood_name)
    TextView tv_one_flood_name;
    @BindView(R.id.tv_one_flood_tips)
    TextView tv_one_flood_tips;

    @BindView(R.id.recy_one_flood)
    RecyclerView recy_one_flood;
    @BindView(R.id.rel_all_limit_flood)
    RelativeLayout rel_all_limit_flood;
    @BindView(R.id.imgv_limit_flood_bg)
    ImageView imgv_limit_flood_bg;
    @BindView(R.id.tv_limit_flood_name)
    TextView tv_limit_flood_name;
    @BindView(R.id.tv_limit_flood_tips)
    TextView tv_limit_flood_tips;
    @BindView(R.id.recy_limit)
    RecyclerView recy_limit;
    @BindView(R.id.rel_all_coupon_flood)
    RelativeLayout rel_all_coupon_flood;
    @BindView(R.id.imgv_coupon_flood_bg)
    ImageView imgv_coupon_flood_bg;
    @BindView(R.id.tv_coupon_flood_name)
    TextView tv_coupon_flood_name;
    @BindView(R.id.tv_coupon_flood_tips)
    TextView tv_coupon_flood_tips;

    @BindView(R.id.recy_coupon)
    RecyclerView recy_coupon;
    @BindView(R.id.tv_already_lower)
    TextView tv_already_lower;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout home_refreshLayout;


    @BindView(R.id.round_imgv_left)
    RoundImageView round_imgv_left;
    @BindView(R.id.round_imgv_right_top)
    RoundImageView round_imgv_right_top;
    @BindView(R.id.round_imgv_right_bottom)
    RoundImageView round_imgv_right_bottom;
    @BindView(R.id.imgv_vip_flood_bg)
    ImageView imgv_vip_flood_bg;
    @BindView(R.id.imgv_vip_flood_pic)
    ImageView imgv_vip_flood_pic;
    @BindView(R.id.tv_vip_flood_name)
    TextView tv_vip_flood_name;
    @BindView(R.id.tv_vip_flood_tips)
    TextView tv_vip_flood_tips;
    @BindView(R.id.imgv_one_flood_pic)
    ImageView imgv_one_flood_pic;
    @BindView(R.id.imgv_limit_flood_pic)
    ImageView imgv_limit_flood_pic;
    @BindView(R.id.imgv_coupon_flood_pic)
    ImageView imgv_coupon_flood_pic;

    /**
     * All four adapters are created in initView. setListener attaches their click listeners only
     * if they already exist, and getHomeSuccess feeds them data without a null check, so initView
     * must run before both.
     */
    HomeLabelAdapter mLabelAdapter;
    HomeJoyAdapter mJoyAdapter;
    HomeLimiteAdapter mLimiteAdapter;
    HomeCouponAdapter mCouponAdapter;


    /**
     * Banner height in pixels, read from R.dimen.home_banner_height on the first scroll event and
     * cached here; 0 means it has not been read yet.
     */
    private int mBannerHeight = 0;

    /**
     * Host callback for type-2 targets from banner, label and VIP clicks. It may stay null, and
     * then those clicks do nothing.
     */
    private HomeFragmentDelegate mDelegate;

    /**
     * Replaces any earlier delegate; passing null turns type-2 clicks off.
     */
    public void registHomeFragmentDelegate(HomeFragmentDelegate delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    //显示状态栏和title
    private boolean isShowStatusBar = true;

    /**
     * When the fragment is shown again, the status bar colour is reapplied from isShowStatusBar,
     * which the scroll listener keeps in step with the top bar, so the colour matches the current
     * scroll position. Hiding the fragment changes nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown case acts; the translucent colour is used while the page sits above half
        // the banner height, and red is used otherwise.
        if (!hidden) {
            if (isShowStatusBar) {
                StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_20000000), 0);
            } else {
                StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_fff23030), 0);
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_home;
    }

    @Override
    public void initView(View view) {
        // -1 marks that the platform's status_bar_height dimension was not found. The margin step
        // below is then skipped, and the top bar keeps its layout margins.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = (int) getResources().getDimension(resourceId);
        }
        if (statusBarHeight > 0) {
            // Pushes the top bar down by the status bar height so it starts just under the status
            // bar. The cast requires the bar's parent to be a RelativeLayout; another parent type
            // would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel_home_top.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            rel_home_top.setLayoutParams(layoutParams);
        }
        // Starts with the translucent colour, matching the initial value true of isShowStatusBar.
        StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_20000000), 0);
        // Not focusable, so a tap reaches the click listener that opens SearchActivity instead of
        // raising the keyboard in place.
        edit_home.setFocusable(false);

        // Pull-down header and pull-up footer. Load more is switched on here, but getHomeSuccess
        // turns it off as soon as a page comes back with fewer coupons than mSize.
        home_refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));
        home_refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        home_refreshLayout.setEnableRefresh(true);

        home_refreshLayout.setEnableLoadMore(true);

        // Span 1 in HORIZONTAL orientation lays the labels out as a single scrolling row. Nested
        // scrolling is off on each list so vertical drags go to the outer HomeScrollView and reach
        // its scroll listener.
        recy_home_label.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg_horizontal));
        recy_home_label.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        mLabelAdapter = new HomeLabelAdapter(getActivity());
        recy_home_label.setAdapter(mLabelAdapter);
        recy_home_label.setHasFixedSize(true);
        recy_home_label.setNestedScrollingEnabled(false);

        // Trial products scroll in one horizontal row with the same divider drawable as the
        // labels.
        recy_one_flood.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg_horizontal));
        recy_one_flood.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mJoyAdapter = new HomeJoyAdapter();
        recy_one_flood.setAdapter(mJoyAdapter);
        recy_one_flood.setHasFixedSize(true);
        recy_one_flood.setNestedScrollingEnabled(false);

        // Flash-sale products use the same horizontal row layout as the trial products.
        recy_limit.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg_horizontal));
        recy_limit.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLimiteAdapter = new HomeLimiteAdapter();
        recy_limit.setAdapter(mLimiteAdapter);
        recy_limit.setHasFixedSize(true);
        recy_limit.setNestedScrollingEnabled(false);

        // Two-column vertical grid. It is the only list that grows across pages, through
        // setAddData in getHomeSuccess.
        recy_coupon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recy_coupon.addItemDecoration(new ImageItemDecoration(getActivity(), R.drawable.image_divider_bg));
        mCouponAdapter = new HomeCouponAdapter();
        recy_coupon.setAdapter(mCouponAdapter);
        recy_coupon.setHasFixedSize(true);
        recy_coupon.setNestedScrollingEnabled(false);
    }

    /**
     * Page number, starting at 1. It is reset to 1 on first load and on pull-to-refresh, and
     * stepped back when a later page fails.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with every request. It is also the threshold getHomeSuccess uses to decide
     * whether more coupon pages exist.
     */
    private int mSize = 10;

    @Override
    public void initData() {
        // The first load always asks for page 1, which getHomeSuccess treats as a full rebuild of
        // every section.
        mCurrent = 1;
        getHome();
    }

    @Override
    public void setListener() {
        edit_home.setOnClickListener(new View.OnClickListener() {//点击进入搜索页面

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        imgv_invitate.setOnClickListener(new View.OnClickListener() {//点击进入邀请好友的页面

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), InvateFriendActivity.class));
            }
        });

        // Worked example with a 400px banner. At scrollY 100, scrollRatio is 0.25, so the bar stays
        // translucent and the background alpha is 63. At scrollY 300, scrollRatio is 0.75, so the bar turns
        // red, the status bar gets (int)(255 - 191.25) = 63 and the background alpha is 191. Past
        // 400 the bar is fully solid.
        scrollview_home.setOnScrollListener(new HomeScrollView.OnScrollListener() {//页面滑动距离，改变状态栏和顶部背景色

            @Override
            public void onScroll(int scrollY) {
                // Cached after the first scroll, so later events skip the resource lookup.
                if (mBannerHeight == 0) {
                    mBannerHeight = (int) getResources().getDimension(R.dimen.home_banner_height);
                }
                // Past the banner the bar is solid red and the view alpha is forced to 1. Setting
                // isShowStatusBar to false makes onHiddenChanged restore red later.
                if (scrollY > mBannerHeight) {
                    isShowStatusBar = false;
                    StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_fff23030), 0);
                    rel_home_top.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff23030));
                    rel_home_top.setAlpha(1f);
                } else {
                    // Inside this branch scrollY is at most mBannerHeight, so the ratio runs from
                    // 0 at the top to 1 at the banner edge.
                    float scrollRatio = scrollY * 1.0f / (mBannerHeight * 1.0f);
                    if (scrollRatio > 1.0) {
                        scrollRatio = 1.0f;
                    }
                    // Below half the banner height the bar keeps the translucent colour. From
                    // exactly half upward it switches to red, and the value passed to setColor
                    // falls from 127 at half to 0 at full height. Either way the background alpha
                    // follows the ratio, so red first appears at alpha 127.
                    if (scrollRatio < 0.5) {
                        isShowStatusBar = true;
                        StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_20000000), 0);
                        rel_home_top.setBackgroundColor(getContext().getResources().getColor(R.color.color_20000000));
                    } else {
                        isShowStatusBar = false;
                        StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_fff23030), (int) (255 - scrollRatio * 255));
                        rel_home_top.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff23030));
                    }

                    // setBackgroundColor just above gives the view a colour drawable, so
                    // getBackground is non-null here. Its alpha, from 0 at the top to 255 at the
                    // banner edge, sets how much of the colour shows.
                    rel_home_top.getBackground().setAlpha((int) (scrollRatio * 255));
                }
            }
        });

        //banner点击事件
        banner_home.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the banner list of mHomeData, which only page 1 sets, so clicks
                // before the first successful load do nothing.
                if (mHomeData != null && mHomeData.getBannerList() != null) {
                    HomeBannerBean bean = mHomeData.getBannerList().get(position);
                    if (bean != null) {
                        // Type 1 starts check-in only when isUserLoginNoGoLogin returns true, and
                        // the other types open their screens at once. A type outside 1 to 7, or a
                        // null type, matches no branch, because TextUtils.equals is false for
                        // null, and the click is ignored.
                        if (TextUtils.equals("1", bean.getTargetType())) {//1签到 2种草 3VIP权益中心 4领券 5免费试用
                            if (BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                                startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                            }
                        } else if (TextUtils.equals("2", bean.getTargetType())) {
                            //种草专区
                            if (mDelegate != null) {
                                mDelegate.onGrassLabelClick();
                            }
                        } else if (TextUtils.equals("3", bean.getTargetType())) {
                            //VIP专区
                            startActivity(new Intent(getActivity(), VipJoyActivity.class));
                        } else if (TextUtils.equals("4", bean.getTargetType())) {
                            //领券
                            startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                        } else if (TextUtils.equals("5", bean.getTargetType())) {
                            //免费专区
                            startActivity(new Intent(getActivity(), TryZoneActivity.class));
                        } else if (TextUtils.equals("6", bean.getTargetType())) {
                            //商品分类类
                            ClassifyActivity.actionActivitySearch(getActivity(), bean.getTarget(), 1, "");
                        } else if (TextUtils.equals("7", bean.getTargetType())) {
                            //外链跳转 打开外链
                            Intent intent = new Intent(getActivity(), WebPageAvtivity.class);
                            // Type 7 treats target as a web address and hands it to
                            // WebPageAvtivity under WEB_URL. Type 6 passes target to
                            // ClassifyActivity with the fixed arguments 1 and an empty string.
                            intent.putExtra("WEB_URL", bean.getTarget());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        //标签点击事件
        if (mLabelAdapter != null) {
            // Labels use the same seven-way dispatch as the banner, including the login check for
            // type 1. The bean comes from the adapter rather than from mHomeData, so it matches
            // whatever list setData last gave the adapter.
            mLabelAdapter.setOnItemClickListener(new HomeLabelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeLabelBean bean) {
                    if (TextUtils.equals("1", bean.getTargetType())) {//1签到 2种草 3VIP权益中心 4领券 5免费试用
                        if (BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                            startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                        }
                    } else if (TextUtils.equals("2", bean.getTargetType())) {
                        //种草专区
                        if (mDelegate != null) {
                            mDelegate.onGrassLabelClick();
                        }
                    } else if (TextUtils.equals("3", bean.getTargetType())) {
                        //VIP专区
                        startActivity(new Intent(getActivity(), VipJoyActivity.class));
                    } else if (TextUtils.equals("4", bean.getTargetType())) {
                        //领券
                        startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                    } else if (TextUtils.equals("5", bean.getTargetType())) {
                        //免费专区
                        startActivity(new Intent(getActivity(), TryZoneActivity.class));
                    } else if (TextUtils.equals("6", bean.getTargetType())) {
                        //商品分类类
                        ClassifyActivity.actionActivitySearch(getActivity(), bean.getTarget(), 1, "");
                    } else if (TextUtils.equals("7", bean.getTargetType())) {
                        //外链跳转 打开外链
                        Intent intent = new Intent(getActivity(), WebPageAvtivity.class);
                        intent.putExtra("WEB_URL", bean.getTarget());
                        startActivity(intent);
                    }
                }
            });
        }

        //VIP专区第一张图点击事件
        round_imgv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each VIP image maps to a fixed article index, 0, 1 and 2, guarded by the list
                // size, so with two articles a tap on the bottom-right image does nothing. In this
                // block and the next two, type 1 opens check-in directly, with no
                // isUserLoginNoGoLogin call.
                if (mHomeData != null && mHomeData.getArticles() != null && mHomeData.getArticles().size() > 0) {
                    HomeVipBean bean = mHomeData.getArticles().get(0);
                    if (bean != null) {
                        if (TextUtils.equals("1", bean.getTargetType())) {//1签到 2种草 3VIP权益中心 4领券 5免费试用
                            startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                        } else if (TextUtils.equals("2", bean.getTargetType())) {
                            //种草专区
                            if (mDelegate != null) {
                                mDelegate.onGrassLabelClick();
                            }
                        } else if (TextUtils.equals("3", bean.getTargetType())) {
                            //VIP专区
                            startActivity(new Intent(getActivity(), VipJoyActivity.class));
                        } else if (TextUtils.equals("4", bean.getTargetType())) {
                            //领券
                            startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                        } else if (TextUtils.equals("5", bean.getTargetType())) {
                            //免费专区
                            startActivity(new Intent(getActivity(), TryZoneActivity.class));
                        } else if (TextUtils.equals("6", bean.getTargetType())) {
                            //商品分类类
                            ClassifyActivity.actionActivitySearch(getActivity(), bean.getTarget(), 1, "");
                        } else if (TextUtils.equals("7", bean.getTargetType())) {
                            //外链跳转 打开外链
                            Intent intent = new Intent(getActivity(), WebPageAvtivity.class);
                            intent.putExtra("WEB_URL", bean.getTarget());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        //VIP专区第二张图点击事件
        round_imgv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1, so at least two articles are needed; otherwise the tap is ignored.
                if (mHomeData != null && mHomeData.getArticles() != null && mHomeData.getArticles().size() > 1) {
                    HomeVipBean bean = mHomeData.getArticles().get(1);
                    if (bean != null) {
                        if (TextUtils.equals("1", bean.getTargetType())) {//1签到 2种草 3VIP权益中心 4领券 5免费试用
                            startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                        } else if (TextUtils.equals("2", bean.getTargetType())) {
                            //种草专区
                            if (mDelegate != null) {
                                mDelegate.onGrassLabelClick();
                            }
                        } else if (TextUtils.equals("3", bean.getTargetType())) {
                            //VIP专区
                            startActivity(new Intent(getActivity(), VipJoyActivity.class));
                        } else if (TextUtils.equals("4", bean.getTargetType())) {
                            //领券
                            startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                        } else if (TextUtils.equals("5", bean.getTargetType())) {
                            //免费专区
                            startActivity(new Intent(getActivity(), TryZoneActivity.class));
                        } else if (TextUtils.equals("6", bean.getTargetType())) {
                            //商品分类类
                            ClassifyActivity.actionActivitySearch(getActivity(), bean.getTarget(), 1, "");
                        } else if (TextUtils.equals("7", bean.getTargetType())) {
                            //外链跳转 打开外链
                            Intent intent = new Intent(getActivity(), WebPageAvtivity.class);
                            intent.putExtra("WEB_URL", bean.getTarget());
                            startActivity(intent);
                        }
                    }

                }
            }
        });

        //VIP专区第三张图点击事件
        round_imgv_right_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2, so at least three articles are needed; otherwise the tap is ignored.
                if (mHomeData != null && mHomeData.getArticles() != null && mHomeData.getArticles().size() > 2) {
                    HomeVipBean bean = mHomeData.getArticles().get(2);
                    if (bean != null) {
                        if (TextUtils.equals("1", bean.getTargetType())) {//1签到 2种草 3VIP权益中心 4领券 5免费试用
                            startActivity(new Intent(getActivity(), CheckInAcrivity.class));
                        } else if (TextUtils.equals("2", bean.getTargetType())) {
                            //种草专区
                            if (mDelegate != null) {
                                mDelegate.onGrassLabelClick();
                            }
                        } else if (TextUtils.equals("3", bean.getTargetType())) {
                            //VIP专区
                            startActivity(new Intent(getActivity(), VipJoyActivity.class));
                        } else if (TextUtils.equals("4", bean.getTargetType())) {
                            //领券
                            startActivity(new Intent(getActivity(), CoinConvertActivity.class));
                        } else if (TextUtils.equals("5", bean.getTargetType())) {
                            //免费专区
                            startActivity(new Intent(getActivity(), TryZoneActivity.class));
                        } else if (TextUtils.equals("6", bean.getTargetType())) {
                            //商品分类类
                            ClassifyActivity.actionActivitySearch(getActivity(), bean.getTarget(), 1, "");
                        } else if (TextUtils.equals("7", bean.getTargetType())) {
                            //外链跳转 打开外链
                            Intent intent = new Intent(getActivity(), WebPageAvtivity.class);
                            intent.putExtra("WEB_URL", bean.getTarget());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        //试用专区点击事件
        if (mJoyAdapter != null) {
            mJoyAdapter.setOnItemClickListener(new HomeJoyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeEnjoyBean bean) {
                    // Trial items open the detail screen with their bean and INTO_TYPE 1. The bean
                    // must be Parcelable or Serializable for putExtra to accept it.
                    Intent intent = new Intent(getActivity(), ApplyTryDetailActivity.class);
                    intent.putExtra("ENJOY_BEAN", bean);
                    intent.putExtra("INTO_TYPE", 1);
                    startActivity(intent);
                }

                // The adapter's more button opens the full trial zone instead of a single item.
                @Override
                public void onMoreClick() {
                    //试用页面
                    startActivity(new Intent(getActivity(), TryZoneActivity.class));
                }
            });
        }

        //限时抢点击事件
        if (mLimiteAdapter != null) {
            mLimiteAdapter.setOnItemClickListener(new HomeLimiteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeSkillBean bean) {
                    // Flash-sale items pass their bean to LimiteActivity under SKILL_BEAN.
                    Intent intent = new Intent(getActivity(), LimiteActivity.class);
                    intent.putExtra("SKILL_BEAN", bean);
                    startActivity(intent);
                }
            });
        }

        //优惠券专区点击事件
        if (mCouponAdapter != null) {
            mCouponAdapter.setOnItemClickListener(new HomeCouponAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, HomeCouponBean bean) {
                    // Coupon items pass their bean with INTO_TYPE 0, while trial items pass 1.
                    Intent intent = new Intent(getActivity(), CouponActivity.class);
                    intent.putExtra("COUPON_BEAN", bean);
                    intent.putExtra("INTO_TYPE", 0);
                    startActivity(intent);
                }
            });
        }

        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. finishRefresh runs right after getHome returns,
                // without waiting for getHomeSuccess or getHomeFail.
                mCurrent = 1;
                getHome();
                refreshLayout.finishRefresh(true);
            }
        });
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves before the request. getHomeFail moves it back, so after
                // page 3 fails the next pull asks for page 3 again.
                mCurrent++;
                getHome();
                // As with refresh, the footer is closed as soon as the request is issued, whatever
                // its outcome.
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void getHome() {
        // Requests page mCurrent with mSize items. The presenter answers with getHomeSuccess,
        // passing the page number it was asked for, or with getHomeFail.
        mPresenter.getHome(mCurrent, mSize);
    }

    /**
     * Holds the page-1 response for the click handlers and the title loop. Later pages never
     * replace it, so banner and VIP clicks always read page-1 lists.
     */
    private HomeData mHomeData;

    @Override
    public void getHomeSuccess(int current, HomeData data) {
        Log.d("vivi", "--" + data);
        if (data != null) {
            // Page 1 rebuilds every section and later pages only append coupons. A current value
            // below 1 updates nothing except the load-more state further down.
            if (current == 1) {
                mHomeData = data;
                //banner
                if (data.getBannerList() != null && data.getBannerList().size() > 0) {
                    // A single page is shown without looping or an indicator. Two or more pages
                    // loop, auto-turn every 3000 ms and show centred indicators.
                    if (data.getBannerList().size() == 1) {
                        banner_home.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                                    @Override
                                    public HomeBannerHolder createHolder() {
                                        return new HomeBannerHolder(ImageView.ScaleType.FIT_XY);
                                    }
                                },
                                data.getBannerList()).setCanLoop(false);
                    } else {
                        banner_home.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                                    @Override
                                    public HomeBannerHolder createHolder() {
                                        return new HomeBannerHolder(ImageView.ScaleType.FIT_XY);
                                    }
                                },
                                data.getBannerList()).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_indicator_default, R.mipmap.home_indicator_select})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setCanLoop(true);
                    }
                }

                //vip专区
                if (data.getArticles() != null && (data.getArticles() == null || data.getArticles().size() != 0)) {
                    // The section is shown only when the list is non-null and non-empty: a null or
                    // empty list hides it, and one article shows it. The same test guards the
                    // label, trial, flash-sale and coupon sections below.
                    rel_all_vip_flood.setVisibility(View.VISIBLE);
                    if (data.getArticles() != null && data.getArticles().size() > 0) {
                        // Up to three article images load in order. An image with no matching
                        // article keeps whatever it showed before.
                        HomeVipBean bean = data.getArticles().get(0);
                        ImageUtils.loadImg(bean.getMainUrl(), round_imgv_left);
                    }
                    if (data.getArticles() != null && data.getArticles().size() > 1) {
                        HomeVipBean bean = data.getArticles().get(1);
                        ImageUtils.loadImg(bean.getMainUrl(), round_imgv_right_top);
                    }
                    if (data.getArticles() != null && data.getArticles().size() > 2) {
                        HomeVipBean bean = data.getArticles().get(2);
                        ImageUtils.loadImg(bean.getMainUrl(), round_imgv_right_bottom);
                    }
                } else {
                    rel_all_vip_flood.setVisibility(View.GONE);
                }

                //标签
                if (data.getIconList() != null && (data.getIconList() == null || data.getIconList().size() != 0)) {
                    line_all_home_label.setVisibility(View.VISIBLE);
                    mLabelAdapter.setData(data.getIconList());
                } else {
                    line_all_home_label.setVisibility(View.GONE);
                }

                //试用专区
                if (data.getTriaProducts() != null && (data.getTriaProducts() == null || data.getTriaProducts().size() != 0)) {
                    rel_all_one_flood.setVisibility(View.VISIBLE);
                    mJoyAdapter.setData(data.getTriaProducts());
                } else {
                    rel_all_one_flood.setVisibility(View.GONE);
                }

                //限时抢专区
                if (data.getSecondsKillProducts() != null && (data.getSecondsKillProducts() == null || data.getSecondsKillProducts().size() != 0)) {
                    rel_all_limit_flood.setVisibility(View.VISIBLE);
                    mLimiteAdapter.setData(data.getSecondsKillProducts());
                } else {
                    rel_all_limit_flood.setVisibility(View.GONE);
                }

                //优惠券专区
                if (data.getCouponProducts() != null && (data.getCouponProducts() == null || data.getCouponProducts().size() != 0)) {
                    rel_all_coupon_flood.setVisibility(View.VISIBLE);
                    // Page 1 resets the coupon grid with setData, and later pages add to it
                    // through setAddData.
                    mCouponAdapter.setData(data.getCouponProducts());
                } else {
                    rel_all_coupon_flood.setVisibility(View.GONE);
                }

                //遍历title数据
                if (mHomeData != null && mHomeData.getTitleList() != null) {
                    // Each non-null title entry fills one section header, chosen by targetNum from
                    // 3 to 6, and other numbers are skipped. A later entry with the same targetNum
                    // overwrites an earlier one. The tips line shows getTarget rather than a
                    // separate text field.
                    for (int i = 0; i < mHomeData.getTitleList().size(); i++) {
                        if (mHomeData.getTitleList() != null && mHomeData.getTitleList().get(i) != null) {
                            HomeFloodTitleBean titleBean = mHomeData.getTitleList().get(i);
                            //targetNum  3: 试用专区  4: VIP专区  5: 限时抢  6: 优惠券专区
                            switch (titleBean.getTargetNum()) {
                                case "3":
                                    //试用专区
                                    ImageUtils.loadImg(titleBean.getBackgroundUrl(), imgv_one_flood_bg);
                                    ImageUtils.loadImg(titleBean.getMainUrl(), imgv_one_flood_pic);
                                    tv_one_flood_name.setText(titleBean.getSectionName());
                                    tv_one_flood_tips.setText(titleBean.getTarget());
                                    break;
                                case "4":
                                    //VIP专区
                                    ImageUtils.loadImg(titleBean.getBackgroundUrl(), imgv_vip_flood_bg);
                                    ImageUtils.loadImg(titleBean.getMainUrl(), imgv_vip_flood_pic);
                                    tv_vip_flood_name.setText(titleBean.getSectionName());
                                    tv_vip_flood_tips.setText(titleBean.getTarget());
                                    break;
                                case "5":
                                    //限时抢
                                    ImageUtils.loadImg(titleBean.getBackgroundUrl(), imgv_limit_flood_bg);
                                    ImageUtils.loadImg(titleBean.getMainUrl(), imgv_limit_flood_pic);
                                    tv_limit_flood_name.setText(titleBean.getSectionName());
                                    tv_limit_flood_tips.setText(titleBean.getTarget());
                                    break;
                                case "6":
                                    //优惠券专区
                                    ImageUtils.loadImg(titleBean.getBackgroundUrl(), imgv_coupon_flood_bg);
                                    ImageUtils.loadImg(titleBean.getMainUrl(), imgv_coupon_flood_pic);
                                    tv_coupon_flood_name.setText(titleBean.getSectionName());
                                    tv_coupon_flood_tips.setText(titleBean.getTarget());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } else if (current > 1) {
                // Pages after the first only extend the coupon grid. mHomeData and the other
                // sections keep their page-1 content.
                mCouponAdapter.setAddData(data.getCouponProducts());
            }
            // Whether more pages exist is judged only by this page's coupon count, on page 1 as
            // well. A full page (10 of 10) keeps load more on. A short page (7 of 10) or one with
            // no coupon list shows the end marker and turns load more off.
            if (data.getCouponProducts() != null && data.getCouponProducts().size() >= mSize) {
                tv_already_lower.setVisibility(View.GONE);
                home_refreshLayout.setEnableLoadMore(true);
            } else {
                tv_already_lower.setVisibility(View.VISIBLE);
                home_refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A null response is treated as the end: the end marker shows, load more turns off,
            // and every section stays as it was.
            tv_already_lower.setVisibility(View.VISIBLE);
            home_refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getHomeFail(String msg) {
        // A failure shows the message, and a failed later page is stepped back so the next load
        // more asks for it again. The sections and mHomeData stay as they are.
        if (mCurrent > 1) {
            mCurrent--;
        }
        showWarningToast(msg);
    }


    /**
     * Callback a host registers through registHomeFragmentDelegate to handle type-2 targets, which
     * this fragment does not open itself.
     */
    public interface HomeFragmentDelegate {
        void onGrassLabelClick();
    }
}
