/*
 * Runs MainActivity's tabs and the brand-article screen against the test server. It checks that
 * lists fill, that upward drags load more, that downward drags refresh, and that taps start the
 * expected activities with the expected extras. server.failOnce and server.answerOnce change a
 * single response, so error toasts, retries and missing sections can be checked. Most checks first
 * wait for an adapter's item count, because the loads answer later than the clicks and drags that
 * start them. The public static helpers at the end find a tab fragment, count and lay out rows,
 * read text, fake a vertical drag and tap a banner page; each test combines them.
 */
package com.share.wxmart.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.activity.CheckInAcrivity;
import com.share.wxmart.activity.ClassifyActivity;
import com.share.wxmart.activity.CoinConvertActivity;
import com.share.wxmart.activity.EnjoyDetailActivity;
import com.share.wxmart.activity.LoginActivity;
import com.share.wxmart.activity.MainActivity;
import com.share.wxmart.activity.TryZoneActivity;
import com.share.wxmart.activity.VipJoyActivity;
import com.share.wxmart.activity.VipJoyDetailActivity;
import com.share.wxmart.activity.WebPageAvtivity;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.bean.VipJoyBean;
import com.share.wxmart.presenter.HomePresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of MainActivity (home, trial, 种草) and the 品牌专享 list, against the backend stand-in. */
public class HomeTest extends AppTest {

    @Test
    public void homeFeedFillsThenLoadsMoreAndRefreshes() {
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView coupons = home.findViewById(R.id.recy_coupon);
        waitFor(() -> count(coupons) == 10);
        assertEquals(5, count(home.findViewById(R.id.recy_home_label)));
        assertEquals(6 + 1, count(home.findViewById(R.id.recy_one_flood))); // open trials and "more"
        assertEquals(6, count(home.findViewById(R.id.recy_limit)));
        assertEquals("试用专区", text(home, R.id.tv_one_flood_name));
        assertEquals("限时抢", text(home, R.id.tv_limit_flood_name));
        assertTrue(texts(item(coupons, 0)).contains("补水保湿面膜 20片装"));
        // The end-of-feed marker stays hidden while more pages can follow.
        assertEquals(View.GONE, home.findViewById(R.id.tv_already_lower).getVisibility());

        View refresh = home.findViewById(R.id.home_refreshLayout);
        // Scrolls to the bottom first, so the upward drag counts as a load more from the feed's
        // end.
        home.findViewById(R.id.scrollview_home).scrollTo(0, 100000);
        // a failed page is asked for again by the next pull
        server.failOnce("app/home");
        // -600 is an upward drag (see drag), that is a load more; the failed answer shows the
        // busy-server toast and adds nothing.
        drag(refresh, -600);
        assertEquals("服务器繁忙，请稍后再试", toast());
        drag(refresh, -600);
        // Page 2 adds five coupons, so 10 + 5 = 15, and the end marker then shows.
        waitFor(() -> count(coupons) == 15);
        assertTrue(texts(item(coupons, 10)).contains("快充充电宝"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_already_lower).getVisibility());

        home.findViewById(R.id.scrollview_home).scrollTo(0, 0);
        // A downward drag from the top refreshes: the list drops back to page 1's 10 coupons and
        // the marker hides again.
        drag(refresh, 600);
        waitFor(() -> count(coupons) == 10);
        assertEquals(View.GONE, home.findViewById(R.id.tv_already_lower).getVisibility());
    }

    /** A page without a coupon list hides the coupon section and ends the feed. */
    @Test
    public void homeWithoutCouponsHidesTheirSection() throws Exception {
        // Fetches page 1 straight from the server, removes couponProducts and queues the edited
        // data as the next app/home answer.
        JsonObject page = new Gson().fromJson(post("app/home", "{\"current\":\"1\",\"size\":\"10\"}"), JsonObject.class)
                .getAsJsonObject("data");
        page.remove("couponProducts");
        server.answerOnce("app/home", page);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class).getView();
        waitFor(() -> count(home.findViewById(R.id.recy_limit)) == 6);
        // With no coupons, the coupon block hides, the limited-time block stays, and the feed
        // counts as ended at once.
        assertEquals(View.GONE, home.findViewById(R.id.rel_all_coupon_flood).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_all_limit_flood).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_already_lower).getVisibility());
    }

    /** A request sent before the tabs' screen closed reaches none of its views when it answers. */
    @Test
    public void answerAfterTheScreenClosedReachesNoView() throws Exception {
        // Built through a controller rather than start, so the test itself can drive pause, stop
        // and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = tab(controller.get(), HomeFragment.class);
        RecyclerView coupons = home.getView().findViewById(R.id.recy_coupon);
        waitFor(() -> count(coupons) == 10);
        Gson gson = new Gson();
        // Reads page 2 from the server and converts its data member to HomeData, the type that
        // getHomeSuccess takes.
        HomeData page2 = gson.fromJson(gson.fromJson(post("app/home", "{\"current\":\"2\",\"size\":\"10\"}"), JsonObject.class)
                .get("data"), HomeData.class);
        // The presenter is kept before destroy so that the late callback can be invoked on it
        // afterwards.
        HomePresenter presenter = home.mPresenter;
        controller.pause().stop().destroy();
        // what the model hands on when a load more sent before the screen closed answers
        presenter.getHomeSuccess(2, page2);
        home.hideLoading();
        idle();
        // The page-2 rows must not reach the adapter, which keeps the first page's 10.
        assertEquals(10, count(coupons));
    }

    @Test
    public void recreatedMainHoldsOneCopyOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity from saved state; if the tabs were added again on top of
        // the restored fragments, the count below would exceed 4.
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        int inContainer = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            inContainer += f.getId() == R.id.frame_container ? 1 : 0;
        }
        assertEquals(4, inContainer);
        click(main, R.id.person_rel);
        // After the rebuild, tab clicks still switch visibility between the restored fragments.
        assertTrue(tab(main, PersonFragment.class).isVisible());
        assertFalse(tab(main, HomeFragment.class).isVisible());
    }

    @Test
    public void targetsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        HomeFragment homeFragment = tab(main, HomeFragment.class);
        View home = homeFragment.getView();
        RecyclerView labels = home.findViewById(R.id.recy_home_label);
        waitFor(() -> count(labels) == 5);
        // icons: 品牌专享 type 3, 享币兑换 type 4, 免费试用 type 5
        item(labels, 2).performClick();
        assertEquals(VipJoyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        item(labels, 3).performClick();
        assertEquals(CoinConvertActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        item(labels, 4).performClick();
        assertEquals(TryZoneActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // banner page 2: type 6 searches its target
        tapBanner(home.findViewById(R.id.banner_home), 1);
        Intent search = nextStarted(main);
        assertEquals(ClassifyActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the keyword and search type 1.
        assertEquals("面膜", search.getStringExtra(ClassifyActivity.SEARCH_LIST_KEY));
        assertEquals(1, search.getIntExtra(ClassifyActivity.SEARCH_TYPE_KEY, 0));
        // VIP image right-bottom: type 4
        home.findViewById(R.id.round_imgv_right_bottom).performClick();
        assertEquals(CoinConvertActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // icon 好享种草 type 2: switches to the 种草 tab, no activity
        item(labels, 1).performClick();
        idle();
        // Type 2 hides the home fragment and shows the 种草 tab inside the same activity.
        assertTrue(homeFragment.isHidden());
        assertFalse(tab(main, EnjoyFragment.class).isHidden());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Type 1 (check-in) on a home icon or the trial banner asks a logged-out user to log in first. */
    @Test
    public void checkInTargetsNeedLoginExceptTheVipImage() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView labels = home.findViewById(R.id.recy_home_label);
        waitFor(() -> count(labels) == 5);
        // Icon 0 is a check-in target; a logged-out user is sent to LoginActivity instead.
        item(labels, 0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Only the login screen was started; no check-in screen is queued behind it.
        assertNull(shadowOf(main).getNextStartedActivity());
        // the VIP image of type 1 has no gate
        home.findViewById(R.id.round_imgv_left).performClick();
        assertEquals(CheckInAcrivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(main, R.id.try_rel);
        View trial = tab(main, TryFragment.class).getView();
        waitFor(() -> count(trial.findViewById(R.id.recy_try)) == 6);
        // One swipe forward reaches banner page 2, also a check-in target, which is gated in the
        // same way.
        tapBanner(trial.findViewById(R.id.banner_try), 1);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        loggedIn();
        // Once logged in, the first banner page opens the check-in screen directly.
        tapBanner(trial.findViewById(R.id.banner_try), 0);
        assertEquals(CheckInAcrivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** The trial banner of type 7 opens its target, a page that the backend serves, inside the app. */
    @Test
    public void webTargetOpensTheBackendsPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.try_rel);
        View trial = tab(main, TryFragment.class).getView();
        waitFor(() -> count(trial.findViewById(R.id.recy_try)) == 6);
        // Two swipes forward reach the type-7 web banner.
        tapBanner(trial.findViewById(R.id.banner_try), 2);
        Intent intent = nextStarted(main);
        // The target travels in the WEB_URL extra and points at page/try.html under the configured
        // base.
        String url = intent.getStringExtra("WEB_URL");
        assertEquals(app().getHttpConfig() + "page/try.html", url);
        // A separate OkHttp client fetches the URL to confirm that it serves HTML containing the
        // expected heading.
        Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertTrue(served.header("Content-Type").startsWith("text/html"));
        assertTrue(served.body().string().contains("好物免费试"));

        WebPageAvtivity page = start(intent, WebPageAvtivity.class);
        WebView view = page.findViewById(R.id.web_page_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The loading dialog stays up until the registered WebViewClient's onPageFinished runs, so
        // the test calls it itself.
        assertTrue(latestDialog().isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void trialTabShowsCategoriesAndRefreshes() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.try_rel);
        View trial = tab(main, TryFragment.class).getView();
        RecyclerView grid = trial.findViewById(R.id.recy_try);
        waitFor(() -> count(grid) == 6);
        assertTrue(texts(item(grid, 0)).contains("美妆护肤"));

        // Counts whole-list onChanged notifications; the refresh should reload the grid once
        // rather than insert rows.
        AtomicInteger reloads = new AtomicInteger();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });
        drag(trial.findViewById(R.id.refreshLayout), 600);
        waitFor(() -> reloads.get() == 1);
        // The refresh replaces rather than appends, so there are still six categories.
        assertEquals(6, count(grid));

        item(grid, 0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ClassifyActivity.class.getName(), intent.getComponent().getClassName());
        ClassifyActivity classify = start(intent, ClassifyActivity.class);
        RecyclerView results = classify.findViewById(R.id.recy_classify);
        // The classify screen lists three results and puts the category name into its search box.
        waitFor(() -> count(results) == 3);
        assertEquals("美妆护肤", text(classify.getWindow().getDecorView(), R.id.edit_claissify));
    }

    @Test
    public void grassTabListsArticlesPageByPage() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.grass_rel);
        View grass = tab(main, EnjoyFragment.class).getView();
        assertEquals("好享种草", text(grass, R.id.tv_title_name));
        RecyclerView list = grass.findViewById(R.id.recy_enjoy);
        waitFor(() -> count(list) == 10);
        assertTrue(texts(item(list, 0)).contains("夏日防晒全攻略"));
        View refresh = grass.findViewById(R.id.refreshLayout);
        // One failed and one successful load more take the article list to 11.
        failedPageIsAskedForAgain(refresh, list, "app/article/list", 11);

        item(list, 10).performClick();
        Intent detail = nextStarted(main);
        assertEquals(EnjoyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole article bean as a Serializable under VIP_JOY_BEAN.
        assertEquals("一周早餐不重样", ((VipJoyBean) detail.getSerializableExtra("VIP_JOY_BEAN")).getArticleName());

        // Back at the top, a downward drag refreshes and returns to the first page's 10.
        list.scrollToPosition(0);
        idle();
        drag(refresh, 600);
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void brandArticlesListPageByPage() {
        VipJoyActivity vip = start(VipJoyActivity.class);
        View root = vip.getWindow().getDecorView();
        assertEquals("品牌专享", text(root, R.id.tv_title_name));
        RecyclerView list = vip.findViewById(R.id.recy_vip_joy);
        waitFor(() -> count(list) == 10);
        // The list must sit at its last row for the upward drag to load more.
        list.scrollToPosition(9);
        idle();
        drag(vip.findViewById(R.id.refreshLayout), -600);
        waitFor(() -> count(list) == 11);
        item(list, 10).performClick();
        Intent detail = nextStarted(vip);
        assertEquals(VipJoyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("厨具品牌专享价", ((VipJoyBean) detail.getSerializableExtra("VIP_JOY_BEAN")).getArticleName());
    }

    /**
     * Returns the first fragment of the given class held by the activity's fragment manager; if
     * none is there, it fails the test with an AssertionError naming the class.
     */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /**
     * Takes a View so that findViewById results pass without a cast; a non-RecyclerView throws
     * ClassCastException.
     */
    public static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The laid-out row of the list at this position (scrolled into view first). */
    public static View item(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and this line would then throw a NullPointerException.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts 5 px inside the edge the finger moves away from: the top for a pull down, the
        // bottom for a pull up.
        float x = view.getWidth() / 2f, y = dy > 0 ? 5 : view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each a tenth further along. For dy -600 on a 1000 px view, y
        // runs from 995 to 935, 875 and on down to 395.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The up event comes at the full offset, 110 ms after the down and 10 ms after the last
        // move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** At the list's end a load-more fails at the backend and shows why; the next load-more brings that page. */
    public static void failedPageIsAskedForAgain(View refresh, RecyclerView list, String path, int total) {
        // Puts the list at its last row and lets 100 ms of main-looper time pass, so the drag
        // starts from the end.
        list.scrollToPosition(count(list) - 1);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        server.failOnce(path);
        // Clears earlier toasts, so that the assertion reads the one shown for the failed load.
        ShadowToast.reset();
        drag(refresh, -600);
        assertEquals("服务器繁忙，请稍后再试", toast());
        drag(refresh, -600);
        waitFor(() -> count(list) == total);
    }

    /** Swipes the banner forward by `pages` and taps the page then shown. */
    private static void tapBanner(View banner, int pages) {
        // The banner's first child is taken to be its ViewPager; this depends on the banner's
        // layout.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Jumps without animation, so after idle the pager rests on the new page.
        pager.setCurrentItem(pager.getCurrentItem() + pages, false);
        idle();
        // The page in view is the child whose left edge equals the pager's scroll offset; only
        // that child is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }
}
