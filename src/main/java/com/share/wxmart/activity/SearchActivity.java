/*
 * Shows the saved search history as tappable labels and starts a search from typed text, the
 * field's hint, a history label or the keyboard search key. Each time the screen comes to the
 * front, upData rereads the history from SharedPreHandler and either rebuilds the labels in
 * fl_search_history or shows the no-result panel. Every search path sets searchKeyword and calls
 * searchResultList, which stores the keyword through addSearchKeyWord and then passes it to
 * ClassifyActivity.actionActivitySearch. searchBeans holds the loaded history and searchKeyList a
 * copy of it used for duplicate checks.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.SearchPresenter;
import com.share.wxmart.views.LGFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {


    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_to_search)
    TextView tv_to_search;
    @BindView(R.id.imgv_search_delete)
    ImageView imgv_search_delete;
    @BindView(R.id.tv_search_history_empty)
    TextView tv_search_history_empty;
    @BindView(R.id.fl_search_history)
    LGFlowLayout fl_search_history;
    @BindView(R.id.rv_search_history)
    RelativeLayout rv_search_history;
    @BindView(R.id.rv_search_no_result)
    RelativeLayout rv_search_no_result;
    @BindView(R.id.ll_search_delete)
    LinearLayout ll_search_delete;


    /**
     * History as last loaded by upData, plus any keyword addSearchKeyWord appended since; it
     * starts as an empty list rather than null.
     */
    private List<String> searchBeans = new ArrayList<>();
    /**
     * Copy of searchBeans made when labels are built; null until the first non-empty load and not
     * touched by addSearchKeyWord, so duplicates are checked against the history as last shown.
     */
    private List<String> searchKeyList;
    /**
     * Keyword of the current search; searchResultList does nothing while it is empty.
     */
    private String searchKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads and redraws the history on every return to this screen, not only on first start.
        upData();
    }

    public void upData() {
        // Passes 20, the same count initHistoryData caps the labels at and addSearchKeyWord treats
        // as full.
        searchBeans = SharedPreHandler.getInstance().getSearchMessage(this, 20);

        if (searchBeans == null || searchBeans.size() == 0) {
            // The copy that hasKeyWord() reads empties with the history.
            searchKeyList = null;
            rv_search_history.setVisibility(View.GONE);
            rv_search_no_result.setVisibility(View.VISIBLE);
        } else {
            rv_search_history.setVisibility(View.VISIBLE);
            rv_search_no_result.setVisibility(View.GONE);
            initHistoryData();
        }
    }

    @Override
    protected void initListener() {

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action with non-empty text is handled. Returning true
                // consumes it. Like the button, it adds the keyword to history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(edit_search.getText())) {
                    searchKeyword = edit_search.getText().toString();
                    searchResultList();
                    return true;
                }
                return false;
            }

        });

        tv_to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = edit_search.getText().toString();
                String hint = edit_search.getHint().toString();
                // Typed text wins over the hint: with text "tea" and hint "milk" the search is for
                // "tea", with no text it is for "milk", and with neither only a toast shows.
                if (TextUtils.isEmpty(search) && TextUtils.isEmpty(hint)) {
                    Toast.makeText(SearchActivity.this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(search)) {
                        searchKeyword = search;
                    } else if (TextUtils.isEmpty(search) && !TextUtils.isEmpty(hint)) {
                        searchKeyword = hint;
                    }
                    searchResultList();
                }
            }
        });

        ll_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty label is shown first; upData then rereads the history and decides
                // which panel is visible.
                tv_search_history_empty.setVisibility(View.VISIBLE);
                SharedPreHandler.getInstance().delectSearchMessage(SearchActivity.this);
                Toast.makeText(SearchActivity.this, "已清除搜索记录", Toast.LENGTH_SHORT).show();
                upData();
            }
        });
    }

    private void initHistoryData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView text;
        convertList();
        // Old labels are removed first; without this every onResume would append another full set.
        fl_search_history.removeAllViews();
        if (searchBeans != null && searchBeans.size() > 0) {
            for (int i = 0; i < searchBeans.size(); i++) {
                // At most 20 labels are added; with 25 loaded entries only indices 0 to 19 are
                // shown.
                if (i >= 20) {
                    break;
                }
                // Inflated with attachToRoot false so the label gets the flow layout's layout
                // params but is attached only by addView below.
                text = (TextView) inflater.inflate(R.layout.item_search_label_tv, fl_search_history, false);
                text.setText(searchBeans.get(i).toString());
                // Each label keeps its own keyword in a final local, so a tap searches for that
                // label's text.
                final String keyword = text.getText().toString();
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchKeyword = keyword;
                        edit_search.setText(searchKeyword);
                        searchResultList();
                    }
                });
                fl_search_history.addView(text);
            }
            rv_search_history.setVisibility(View.VISIBLE);
            tv_search_history_empty.setVisibility(View.GONE);
            fl_search_history.setVisibility(View.VISIBLE);
            ll_search_delete.setVisibility(View.VISIBLE);
        } else {
            rv_search_history.setVisibility(View.GONE);
            tv_search_history_empty.setVisibility(View.VISIBLE);
            fl_search_history.setVisibility(View.GONE);
            ll_search_delete.setVisibility(View.GONE);
        }
    }

    private void convertList() {
        if (searchBeans != null && searchBeans.size() > 0) {
            // An empty searchBeans leaves searchKeyList untouched here; an existing list is
            // cleared and refilled rather than replaced.
            if (searchKeyList == null) {
                searchKeyList = new ArrayList<String>();
            } else {
                searchKeyList.clear();
            }
            for (String keyword : searchBeans) {
                searchKeyList.add(keyword);
            }
        }
    }


    public void searchResultList() {
        // Empty keywords neither reach the history nor start a search; the keyword is stored
        // before ClassifyActivity.actionActivitySearch is called.
        if (!TextUtils.isEmpty(searchKeyword)) {
            addSearchKeyWord(searchKeyword);
            ClassifyActivity.actionActivitySearch(SearchActivity.this, searchKeyword, 1, "");
        }
    }

    /**
     * 查询搜索记录中是否含有此word
     *
     * @param word 拟查询的词条
     * @return 是否含有词条
     */
    private boolean hasKeyWord(String word) {
        // False for a null or empty copy, so every word counts as new before the first non-empty
        // load.
        return searchKeyList != null && searchKeyList.size() > 0 && searchKeyList.contains(word);
    }

    /**
     * 添加搜索记录
     */
    private void addSearchKeyWord(String word) {
        // A word already shown in the history is not stored again.
        if (hasKeyWord(word)) return;
        if (searchBeans == null) {
            searchBeans = new ArrayList<>();
            searchBeans.add(word);
        } else {
            //超过最大限制
            if (searchBeans.size() == 20) {
                searchBeans.remove(searchBeans.size() - 1);
                searchBeans.add(word);
            } else {
                searchBeans.add(word);
            }
        }
        //存储
        SharedPreHandler.getInstance().setSearchMessage(this, word, 20);
    }
}
