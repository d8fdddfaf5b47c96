/*
 * Follows a keyword search from the home search box through SearchActivity to the ClassifyActivity
 * result grid, and covers the search history that SearchActivity keeps in SharedPreHandler and
 * shows as chips. Each history test drives an ActivityController and cycles pause and resume
 * before reading the chips. It compares them with getSearchMessage, which reads the stored list
 * directly. The result tests poll the grid with waitFor because pages come from the server
 * asynchronously. They tell sort orders apart by the text of the first cell.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.share.wxmart.fragment.HomeTest.count;
import static com.share.wxmart.fragment.HomeTest.drag;
import static com.share.wxmart.fragment.HomeTest.item;
import static com.share.wxmart.fragment.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search with its history (SearchActivity) and the result grid with its sort orders (ClassifyActivity). */
public class SearchTest extends AppTest {

    @Test
    public void searchShowsResultsAndKeepsTheKeyword() {
        MainActivity main = start(MainActivity.class);
        tab(main, HomeFragment.class).getView().findViewById(R.id.edit_home).performClick();
        // The search screen is built from the intent that tapping the home search box started. It
        // is kept as a controller so that it can be paused and resumed later in the test.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, nextStarted(main)).setup();
        SearchActivity search = controller.get();
        // With no stored history, the no-result view is what the screen shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_no_result).getVisibility());
        type(search, R.id.edit_search, "眼霜");
        click(search, R.id.tv_to_search);
        Intent results = nextStarted(search);
        assertEquals("眼霜", results.getStringExtra(ClassifyActivity.SEARCH_LIST_KEY));
        // The result intent carries the keyword and a type of 1. Reading the type with a default
        // of 0 makes a missing extra fail this check.
        assertEquals(1, results.getIntExtra(ClassifyActivity.SEARCH_TYPE_KEY, 0));

        ClassifyActivity classify = start(results, ClassifyActivity.class);
        RecyclerView grid = classify.findViewById(R.id.recy_classify);
        // Only one product matches this keyword, so the grid settles at exactly one cell.
        waitFor(() -> count(grid) == 1);
        assertTrue(texts(item(grid, 0)).contains("精华修护眼霜 15ml"));
        assertEquals("眼霜", ((TextView) classify.findViewById(R.id.edit_claissify)).getText().toString());

        // After the resume, the history view appears with the keyword just searched as its only
        // chip.
        controller.pause().resume();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_history).getVisibility());
        assertEquals(Arrays.asList("眼霜"), chips(search));
        ((ViewGroup) search.findViewById(R.id.fl_search_history)).getChildAt(0).performClick();
        // Tapping the chip searches its keyword again and passes it on in the same extra.
        assertEquals("眼霜", nextStarted(search).getStringExtra(ClassifyActivity.SEARCH_LIST_KEY));
    }

    @Test
    public void clearingTheHistory() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        type(search, R.id.edit_search, "耳机");
        click(search, R.id.tv_to_search);
        controller.pause().resume();
        assertEquals(Arrays.asList("耳机"), chips(search));
        click(search, R.id.ll_search_delete);
        // Clearing shows a toast and switches to the no-result view at once, without waiting for a
        // resume.
        assertEquals("已清除搜索记录", toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_no_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_history).getVisibility());
        controller.pause().resume();
        // The empty state still holds after another pause and resume.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_no_result).getVisibility());
        // a keyword that the cleared history held is stored again
        click(search, R.id.tv_to_search);
        // A limit of 20 reads the whole stored list, which now holds only the keyword searched
        // again.
        assertEquals(Arrays.asList("耳机"), SharedPreHandler.getInstance().getSearchMessage(search, 20));
        controller.pause().resume();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_history).getVisibility());
    }

    @Test
    public void historyKeepsTheTwentyNewestFirstWithoutDuplicates() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        // Twenty-one searches are one more than the history keeps, so the oldest keyword, k1, is
        // pushed out.
        for (int i = 1; i <= 21; i++) {
            type(search, R.id.edit_search, "k" + i);
            click(search, R.id.tv_to_search);
        }
        controller.pause().resume();
        assertEquals(20, chips(search).size());
        // Newest first: k21 leads and k2 comes last at index 19, which confirms that k1 was
        // dropped.
        assertEquals("k21", chips(search).get(0));
        assertEquals("k2", chips(search).get(19));
        // a keyword already in the history is not stored again and keeps its place
        type(search, R.id.edit_search, "k5");
        click(search, R.id.tv_to_search);
        controller.pause().resume();
        // After the repeated search, the chips match the stored list exactly and the count stays
        // at 20.
        assertEquals(SharedPreHandler.getInstance().getSearchMessage(search, 20), chips(search));
        assertEquals(20, chips(search).size());
        assertEquals("k21", chips(search).get(0));
        // k5 keeps its old place. Counting down from k21 at index 0, k5 sits at index 21 - 5 = 16,
        // just as before it was searched again.
        assertEquals("k5", chips(search).get(16));
    }

    @Test
    public void searchChecks() {
        SearchActivity search = start(SearchActivity.class);
        // an empty box searches the hint
        click(search, R.id.tv_to_search);
        // The search screen starts with 面膜 as its hint, so that hint is what gets searched.
        assertEquals("面膜", nextStarted(search).getStringExtra(ClassifyActivity.SEARCH_LIST_KEY));
        // an empty box without a hint asks for a keyword
        EditText box = search.findViewById(R.id.edit_search);
        box.setHint("");
        click(search, R.id.tv_to_search);
        assertEquals("请输入搜索关键词", toast());
        // the keyboard's Search ignores an empty box, and searches typed text, storing it as the button does
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        box.setText("耳机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("耳机", nextStarted(search).getStringExtra(ClassifyActivity.SEARCH_LIST_KEY));
        // The keyboard search stored 耳机 ahead of the earlier hint search 面膜, which keeps the
        // newest-first order.
        assertEquals(Arrays.asList("耳机", "面膜"), SharedPreHandler.getInstance().getSearchMessage(search, 20));
    }

    @Test
    public void resultsLoadMoreAndFollowTheSortOrders() {
        // An empty keyword extra opens the grid with nothing typed into its box.
        Intent intent = new Intent(app(), ClassifyActivity.class).putExtra(ClassifyActivity.SEARCH_LIST_KEY, "");
        ClassifyActivity classify = start(intent, ClassifyActivity.class);
        RecyclerView grid = classify.findViewById(R.id.recy_classify);
        // opened without a keyword: nothing is asked
        assertNull(latestDialog());
        assertEquals(0, count(grid));
        // Search on the empty box lists everything, newest first, 10 a page
        ((EditText) classify.findViewById(R.id.edit_claissify)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(grid) == 10);
        assertTrue(first(grid).contains("女士纯棉短袖T恤"));
        // Scrolling to the tenth cell and dragging the refresh layout up by 600 pixels loads the
        // next page. The second page brings the count to 15, and the last cell holds the fifteenth
        // product.
        grid.scrollToPosition(9);
        idle();
        drag(classify.findViewById(R.id.refreshLayout), -600);
        waitFor(() -> count(grid) == 15);
        assertTrue(texts(item(grid, 14)).contains("补水保湿面膜"));

        // Each sort reloads from the first page. The hot sort resets the grid to ten cells, led by
        // a different product.
        click(classify, R.id.tv_hot_people);
        waitFor(() -> count(grid) == 10 && first(grid).contains("纯棉四件套"));
        // The price sort changes direction on each tap, so two taps in a row give two different
        // first products.
        click(classify, R.id.line_price_sort);
        waitFor(() -> first(grid).contains("新疆灰枣"));
        click(classify, R.id.line_price_sort);
        waitFor(() -> first(grid).contains("男士休闲运动鞋"));
        // The newest sort brings back the same first product as the unsorted listing.
        click(classify, R.id.tv_must_new);
        waitFor(() -> first(grid).contains("女士纯棉短袖T恤"));
    }

    /**
     * All text of the grid's first cell, which is enough to tell the sort orders apart.
     */
    private static String first(RecyclerView grid) {
        return texts(item(grid, 0));
    }

    /**
     * Reads the history chips in layout order, which is the order the screen lists them, newest
     * first. Each child of the flow layout is read as a TextView.
     */
    private static List<String> chips(SearchActivity search) {
        ViewGroup flow = search.findViewById(R.id.fl_search_history);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            all.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return all;
    }
}
