/*
 * Tests the trial screens against the server. It covers the zone list and its paging, the detail
 * screen's apply button in each status, the winner's address form with its region picker, and the
 * report list and report detail. detail() opens a detail screen the way the zone list does, using
 * the bean from the server's zone answer. The per-user trial status on the server, read with
 * trialStatus and set with setTrialStatus, decides the apply button's text. So the tests set the
 * status before opening a detail and read it back after each action.
 */
package com.share.wxmart.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.wxmart.R;
import com.share.wxmart.bean.TryReportBean;
import com.share.wxmart.bean.TryZoneBean;
import com.share.wxmart.bean.TryZoneData;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static com.share.wxmart.fragment.HomeTest.failedPageIsAskedForAgain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 trial zone, J15 applying for a trial, J17 the winner's shipping address, J18 trial reports. */
public class TrialTest extends ProductTestBase {

    /**
     * Waits until the adapter holds the expected number of items, then lets a frame run. This
     * makes sure view holders exist for findViewHolderForAdapterPosition.
     */
    private static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        frame();
        return list;
    }

    /** Lets the next frame draw (layout runs on it). */
    private static void frame() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due in that time.
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** The trial detail as the zone list opens it, with the bean from the server's zone answer. */
    private static ApplyTryDetailActivity detail(String id) throws Exception {
        // Looks the bean up among the first 20 zone items. An id not among them fails with the id
        // as the message.
        for (TryZoneBean bean : data("app/trial/products?current=1&size=20", TryZoneData.class).getRecords()) {
            if (bean.getId().equals(id)) {
                ApplyTryDetailActivity activity = start(new Intent(app(), ApplyTryDetailActivity.class)
                        .putExtra("TRY_ZONE_BEAN", bean).putExtra("INTO_TYPE", 2), ApplyTryDetailActivity.class);
                // Waits for both the button text and the dismissal of the latest dialog, so that
                // callers read a settled screen.
                waitFor(() -> text(activity, R.id.tv_apply_btn).length() > 0 && !latestDialog().isShowing());
                return activity;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void trialZoneListsTrialsPagesOnAndOpensOne() {
        TryZoneActivity zone = start(TryZoneActivity.class);
        RecyclerView list = list(zone, R.id.recy_try_zone, 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("玻尿酸原液 30ml", text(first, R.id.tv_tryzone_name));
        assertEquals("限量5份", text(first, R.id.tv_tryzone_limit));
        assertEquals("¥168", text(first, R.id.tv_tryzone_price));
        // Only the suffix is checked, which leaves the formatted time itself open.
        assertTrue(text(first, R.id.tv_tryzone_time).endsWith(" 截止"));

        first.performClick();
        Intent next = nextStarted(zone);
        assertEquals(ApplyTryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", ((TryZoneBean) next.getSerializableExtra("TRY_ZONE_BEAN")).getId());
        // The zone opens details with an INTO_TYPE of 2, while ShareTest opens the same screen
        // from the home data with 1.
        assertEquals(2, next.getIntExtra("INTO_TYPE", 0));

        failedPageIsAskedForAgain(zone.findViewById(R.id.refreshLayout), list, "app/trial/products", 12);

        click(zone, R.id.imgv_right);
        assertEquals(TryReportActivity.class.getName(), nextStarted(zone).getComponent().getClassName());
    }

    @Test
    public void applyingForATrialMarksItAppliedAtTheServer() throws Exception {
        String phone = loggedIn();
        ApplyTryDetailActivity activity = detail("303");
        assertEquals("立即申请", text(activity, R.id.tv_apply_btn));
        assertEquals("智能体脂秤", text(activity, R.id.tv_try_detail_name));
        assertEquals("30享币", text(activity, R.id.tv_try_coin));
        // The applicant count is parsed from text such as 12人申请, so that the later check can
        // expect exactly one more.
        int applicants = Integer.parseInt(text(activity, R.id.tv_apply_person).replace("人申请", ""));

        click(activity, R.id.tv_apply_btn);
        // Applying is asynchronous, and the popup that follows marks when it has finished.
        waitFor(() -> popup() != null && popup().isShowing());
        // The server records status 3 for this user and trial after the application.
        assertEquals("3", server.trialStatus(phone, "303"));
        click(activity, R.id.tv_apply_btn);
        // A second tap only shows a toast saying the trial was already applied for.
        assertEquals("您已申请过该试用", toast());

        tap(R.id.tv_applyok_jump);
        assertEquals(TryZoneActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The jump button in the popup opens the zone and finishes the detail screen.
        assertTrue(activity.isFinishing());

        ApplyTryDetailActivity again = detail("303");
        assertEquals("已申请", text(again, R.id.tv_apply_btn));
        // A freshly opened detail shows the server's new state: the button says applied and the
        // count is one higher, for example 12 becoming 13.
        assertEquals((applicants + 1) + "人申请", text(again, R.id.tv_apply_person));
    }

    @Test
    public void applyNeedsLoginAndAnEndedTrialTakesNoTap() throws Exception {
        ApplyTryDetailActivity loggedOut = detail("304");
        click(loggedOut, R.id.tv_apply_btn);
        // Logged out, the apply button sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut).getComponent().getClassName());

        String phone = loggedIn();
        ApplyTryDetailActivity ended = detail("312");
        assertEquals("已结束", text(ended, R.id.tv_apply_btn));
        click(ended, R.id.tv_apply_btn);
        // An ended trial's button does nothing: no dialog shows, no popup opens, the status stays
        // 2 and the user's trials object stays empty.
        assertFalse(latestDialog().isShowing());
        assertNull(popup());
        assertEquals("2", server.trialStatus(phone, "312"));
        assertEquals(0, server.user(phone).getAsJsonObject("trials").size());
    }

    /** A detail answer without an end time, whose detail is a whole page (WebBottomFragment's head) with 中文, # and %. */
    @Test
    public void trialDetailWithoutAnEndTimeAndWithAWholePage() throws Exception {
        JsonObject answer = data("app/sku/detail?id=303&type=3", JsonObject.class);
        // Without failureTime, the screen still loads and shows 00 in the hour field.
        answer.remove("failureTime");
        String page = "<html><head><style>html{width:100%;height:100%;margin:0;padding:0;}body{width:100%;height:100%;margin:0;"
                + "padding:0;word-wrap:break-word;}p{margin:0;padding:0;}img{width:100%;display:block;}fontsize{font-size:20px;}"
                + "</style></head><body><fontsize><p>#1 好评率 100%</p></fontsize></body></html>";
        answer.addProperty("specsValues", page);
        // The next app/sku/detail request gets this edited object as its answer.
        server.answerOnce("app/sku/detail", answer);
        ApplyTryDetailActivity activity = detail("303");
        assertEquals("智能体脂秤", text(activity, R.id.tv_try_detail_name));
        assertEquals("00", text(activity, R.id.tv_count_down_hour));
        WebView web = activity.findViewById(R.id.webview_bottom_detail);
        assertEquals(100, web.getSettings().getTextZoom());
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(web).getLastLoadDataWithBaseURL();
        assertNotNull(shown);
        // The page is passed through unchanged, Chinese text, # and % included, with UTF-8 as its
        // encoding.
        assertEquals(page, shown.data);
        assertEquals("UTF-8", shown.encoding);
    }

    @Test
    public void winnerGivesAShippingAddressPickedFromTheRegionList() throws Exception {
        String phone = loggedIn();
        // Status 5 for this user and trial makes the button read 恭喜获得试用, and tapping it opens the
        // address form.
        server.setTrialStatus(phone, "302", "5");
        ApplyTryDetailActivity activity = detail("302");
        assertEquals("恭喜获得试用", text(activity, R.id.tv_apply_btn));
        click(activity, R.id.tv_apply_btn);
        PopupWindow address = popup();
        View pop = address.getContentView();
        ((TextView) pop.findViewById(R.id.edit_adddress_name)).setText("张三");
        ((TextView) pop.findViewById(R.id.edit_adddress_phone)).setText("13800000000");
        ((TextView) pop.findViewById(R.id.edit_adddress_detail)).setText("科技园路1号");
        pop.findViewById(R.id.tv_adddress_submit).performClick();
        // With name, phone and detail filled but no region chosen, submitting shows a toast and
        // the form stays open.
        assertEquals("请输入完整的收获信息", toast());
        assertTrue(address.isShowing());

        pop.findViewById(R.id.edit_adddress_city).performClick();
        // The region picker is a dialog, and its ListView is found by searching the dialog's view
        // tree.
        ListView regions = find((ViewGroup) latestDialog().getWindow().getDecorView(), ListView.class);
        // Province, city and district are picked in turn from the same ListView, whose items
        // change after each pick.
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        // The three names are joined without separators into the city field, and the picker dialog
        // closes.
        assertEquals("广东省深圳市南山区", text(pop, R.id.edit_adddress_city));
        assertFalse(latestDialog().isShowing());

        pop.findViewById(R.id.tv_adddress_submit).performClick();
        // Submitting moves the server status from 5 to 6 and stores the four form fields under the
        // user's trials entry for 302.
        waitFor(() -> "6".equals(server.trialStatus(phone, "302")));
        JsonObject given = server.user(phone).getAsJsonObject("trials").getAsJsonObject("302");
        assertEquals("张三", given.get("receiveName").getAsString());
        assertEquals("13800000000", given.get("receiveMoblie").getAsString());
        assertEquals("广东省深圳市南山区", given.get("applicationsCity").getAsString());
        assertEquals("科技园路1号", given.get("receiveAddress").getAsString());
        // A different popup then shows in place of the address form.
        waitFor(() -> popup() != address && popup().isShowing());

        // With status 6, a freshly opened detail reads 等待发货.
        assertEquals("等待发货", text(detail("302"), R.id.tv_apply_btn));
    }

    /**
     * Depth-first search that returns the first view of the given type, or null. A subtree that
     * holds a match is searched twice, once to test it and once to return the match.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    /**
     * Clicks the first item equal to name, passing its index as both position and id with a null
     * view. Fails with the name if no item matches.
     */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void trialReportsListAndShowOneReportToShare() {
        TryReportActivity reports = start(TryReportActivity.class);
        RecyclerView list = list(reports, R.id.recy_try_report, 10);
        // The second report in the list has id 502.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(reports);
        assertEquals("502", ((TryReportBean) next.getSerializableExtra("TRY_REPORT_BEAN")).getId());

        TryReportDetailActivity detail = start(next, TryReportDetailActivity.class);
        assertEquals("日式陶瓷餐具 8件套 试用报告", text(detail, R.id.tv_title_name));
        WebView web = detail.findViewById(R.id.webview_bottom_detail);
        assertEquals(100, web.getSettings().getTextZoom());
        // handed over as text in its charset, not as URL-encoded data
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("UTF-8", page.encoding);
        assertTrue(page.data.contains("做工和效果都不错"));
        // The right title button opens the share popup. Copying puts a link ending in the report's
        // id, 502, on the clipboard.
        click(detail, R.id.imgv_right);
        tap(R.id.line_share_copy);
        assertEquals("链接成功，快去粘贴吧~", toast());
        assertEquals("https://wxmart.example.com/report/502", clip());

        failedPageIsAskedForAgain(reports.findViewById(R.id.refreshLayout), list, "app/trial/reports", 11);
    }
}
