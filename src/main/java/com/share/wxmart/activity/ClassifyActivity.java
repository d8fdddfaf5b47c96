/*
 * Shows a two-column grid of search results for a keyword and lets the user search again from the
 * text box, switch sort order and page through results. Callers open it through
 * actionActivitySearch, whose extras initData reads before the first query. Each later query comes
 * from a listener that first resets or advances the shared page counter and sort code, then calls
 * searchSku, which forwards that state to the presenter. searchSkuSuccess replaces or appends
 * adapter data by page index and turns load-more on only after a full page.
 */
package com.share.wxmart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.wxmart.R;
import com.share.wxmart.adapter.CassifyAdapter;
import com.share.wxmart.bean.SearchData;
import com.share.wxmart.bean.SearchSkuBean;
import com.share.wxmart.presenter.ClassifyPresenter;
import com.share.wxmart.views.ImageItemDecoration;

public class ClassifyActivity extends BaseActivity<ClassifyPresenter> implements IClassifyView {
    /**
     * Intent extra keys written by actionActivitySearch and read back in initData, so each key
     * must stay the same on both sides.
     */
    public static final String SEARCH_LIST_KEY = "search_list_key";
    public static final String SEARCH_TYPE_KEY = "search_type_key";
    public static final String SEARCH_TITLE_KEY = "search_title_key";

    @BindView(R.id.edit_claissify)
    EditText edit_claissify;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.recy_classify)
    RecyclerView recy_classify;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_must_new)
    TextView tv_must_new;
    @BindView(R.id.tv_hot_people)
    TextView tv_hot_people;
    @BindView(R.id.line_price_sort)
    LinearLayout line_price_sort;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.imgv_price)
    ImageView imgv_price;


    private CassifyAdapter mCassifyAdapter;

    private String mSearchKey = "";
    /**
     * Query mode sent to the presenter; 1 makes the box show the keyword itself, any other value
     * shows mTitle instead, and a typed search always sets it back to 1.
     */
    private int mType = 1;
    private String mTitle = "";
    /**
     * Sort code sent with each query and used by setCurrentTab to pick the highlight; code 2 shows
     * the up arrow and code 3 the down arrow.
     */
    private int mSortType = 0;  // 0最新 1热卖 2、3价格排序（点击切换）

    /**
     * Page to request next, starting at 1; refresh, a typed search and every sort change set it
     * back to 1, and load-more adds one before querying.
     */
    private int currentPage = 1;
    /**
     * Sent to the presenter as the page size and also used as the threshold in searchSkuSuccess: a
     * reply with fewer than 10 records offers no further page.
     */
    private int pageSize = 10;

    /**
     * Starts this screen with a keyword, query type and title as extras; in initData the type
     * decides whether the box shows the keyword or the title.
     */
    public static void actionActivitySearch(Context context, String searchKey, int type ,String title){
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra(SEARCH_LIST_KEY, searchKey);
        intent.putExtra(SEARCH_TYPE_KEY, type);
        intent.putExtra(SEARCH_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once, before the reply arrives, so it does not reflect
                // whether the reload worked.
                refreshLayout.finishRefresh(true);
                currentPage = 1;
                searchSku();
            }
        });

        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
                // Advancing before the call means the reply for page 2 onward carries a pageIndex
                // above 1 and is appended rather than replacing the list.
                currentPage++;
                searchSku();
            }
        });

        recy_classify.setLayoutManager(new GridLayoutManager(this, 2));
        recy_classify.addItemDecoration(new ImageItemDecoration(this, R.drawable.image_divider_bg));
        mCassifyAdapter = new CassifyAdapter();
        recy_classify.setAdapter(mCassifyAdapter);
        recy_classify.setHasFixedSize(true);
        recy_classify.setNestedScrollingEnabled(false);

        mCassifyAdapter.setOnItemClickListener(new CassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SearchSkuBean item) {
                // Opens CouponActivity with the tapped item and an entry type of 1, under plain
                // string keys rather than the constants above.
                Intent intent = new Intent(ClassifyActivity.this, CouponActivity.class);
                intent.putExtra("SEARCH_BEAN", item);
                intent.putExtra("INTO_TYPE", 1);
                startActivity(intent);
            }
        });

        // Highlights the default newest tab before any data is requested.
        setCurrentTab();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSearchKey = getIntent().getStringExtra(SEARCH_LIST_KEY);
        mType = getIntent().getIntExtra(SEARCH_TYPE_KEY, 1);
        mTitle = getIntent().getStringExtra(SEARCH_TITLE_KEY);
        // A missing or empty keyword (getStringExtra gives null when the extra is absent) leaves
        // the box blank and skips the first query, so the list stays empty until the user
        // searches.
        if(TextUtils.isEmpty(mSearchKey)) return;
        // Only the text shown depends on the type; the query itself still sends mSearchKey
        // together with mType.
        if(mType == 1){
            edit_claissify.setText(mSearchKey);
        } else {
            edit_claissify.setText(mTitle);
        }
        searchSku();
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_claissify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard search action starts a query, and returning false for other
                // actions leaves them to the editor. The typed text is trimmed and sent as a
                // keyword search (type 1) from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchKey = v.getText().toString().trim();
                    mType = 1;
                    currentPage = 1;
                    searchSku();
                    return true;
                }
                return false;
            }
        });

        tv_must_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                mSortType = 0;
                setCurrentTab();
                searchSku();
            }
        });

        tv_hot_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                mSortType = 1;
                setCurrentTab();
                searchSku();
            }
        });

        line_price_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                // The price tab toggles: from newest or hot it starts at 2, then alternates on
                // each tap; for example code 1, then a tap gives 2, and another tap gives 3.
                if(mSortType == 2){
                    mSortType = 3;
                } else {
                    mSortType = 2;
                }
                setCurrentTab();
                searchSku();
            }
        });
    }

    public void setCurrentTab(){
        // All three tabs go back to the plain colour and the default price icon first, so the red
        // highlight only comes from the branch for the current code.
        tv_must_new.setTextColor(getResources().getColor(R.color.color_343434));
        tv_hot_people.setTextColor(getResources().getColor(R.color.color_343434));
        tv_price.setTextColor(getResources().getColor(R.color.color_343434));
        imgv_price.setImageResource(R.mipmap.classify_price_img);
        if(mSortType == 0){
            tv_must_new.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if(mSortType == 1){
            tv_hot_people.setTextColor(getResources().getColor(R.color.color_f23030));
        } else if(mSortType == 2){
            tv_price.setTextColor(getResources().getColor(R.color.color_f23030));
            imgv_price.setImageResource(R.mipmap.classify_price_up);
        } else if(mSortType == 3){
            tv_price.setTextColor(getResources().getColor(R.color.color_f23030));
            imgv_price.setImageResource(R.mipmap.classify_price_down);
        }
    }

    @Override
    public void searchSku() {
        // Sends the current keyword, page, size, type and sort; searchSkuSuccess and
        // searchSkuError are the view callbacks for its result.
        mPresenter.searchSku(mSearchKey, currentPage, pageSize, mType, mSortType);
    }

    @Override
    public void searchSkuSuccess(int pageIndex, SearchData searchData) {
        if(searchData != null){
            // The page index carried by the reply, not currentPage, decides between appending and
            // replacing; page 1 replaces.
            if(pageIndex > 1){
                mCassifyAdapter.setAddData(searchData.getRecords());
            } else {
                mCassifyAdapter.setData(searchData.getRecords());
            }

            // For example a reply of 10 records keeps load-more on, while 7 records or a null list
            // turns it off; a null searchData changes neither the list nor the footer.
            if(searchData.getRecords() != null && searchData.getRecords().size() >= pageSize){
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void searchSkuError(String msg) {
        // Only a toast is shown; the list and currentPage are left as they were.
        showWarningToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_classify;
    }

}
