/*
 * Tests the coupon and limited-offer detail screens. Beans are fetched from `server` through
 * ProductTestBase.data, the same way the list screens get them, and passed as intent extras. The
 * tests check the shown prices and dates, the detail HTML loaded into the WebView, and the
 * purchase-code popup with its copy and close buttons. Other tests cover the countdown timer
 * driven by the main looper's clock, what happens when the product id or end time is unknown, and
 * the two-page slide view with its back-to-top button. popup() is the latest popup window, so
 * comparing it before and after shows whether a screen opened one.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.wxmart.R;
import com.share.wxmart.bean.HomeCouponBean;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.bean.HomeSkillBean;
import com.share.wxmart.bean.SearchData;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 coupon detail and its purchase code, J13 limited-time detail with countdown, J16 the two pages. */
public class ProductDetailTest extends ProductTestBase {

    private static HomeData home() throws Exception {
        // First page of ten from the home endpoint. It holds both the coupon and the seconds-kill
        // products.
        return data("app/home?current=1&size=10", HomeData.class);
    }

    private static CouponActivity coupon(Intent intent) {
        CouponActivity activity = start(intent, CouponActivity.class);
        // The detail loads asynchronously. A non-empty name shows the server answer is on screen.
        waitFor(() -> text(activity, R.id.tv_coupon_name).length() > 0);
        return activity;
    }

    @Test
    public void couponDetailShowsTheProductAndCopiesItsPurchaseCode() throws Exception {
        CouponActivity activity = coupon(new Intent(app(), CouponActivity.class)
                .putExtra("COUPON_BEAN", home().getCouponProducts().get(0)).putExtra("INTO_TYPE", 0));
        assertTrue(text(activity, R.id.tv_coupon_name).endsWith("补水保湿面膜 20片装"));
        assertEquals("¥ 59", text(activity, R.id.tv_price));
        assertEquals("¥ 89", text(activity, R.id.tv_old_price));
        assertEquals("¥ 20", text(activity, R.id.tv_coupon_price));
        // Both dates in the range use the four-digit year, dot, two-digit month, dot, two-digit
        // day pattern.
        assertTrue(text(activity, R.id.tv_coupon_date).matches("\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview_bottom_detail))
                .getLastLoadDataWithBaseURL().data.contains("领券立减20元"));

        click(activity, R.id.tv_coupon_pay);
        assertEquals("￥WX0101mart￥", text(popup().getContentView(), R.id.tv_code_msg));
        tap(R.id.tv_copy_code);
        assertEquals("口令复制成功，快去粘贴吧~", toast());
        assertEquals("￥WX0101mart￥", clip());
        // Copying closes the popup after putting the code on the clipboard.
        assertFalse(popup().isShowing());
    }

    @Test
    public void couponFromSearchLoadsThatProductAndAnUnknownOneLeavesTheButtonsInert() throws Exception {
        // INTO_TYPE 1 makes the screen read SEARCH_BEAN, taken from the first search hit.
        CouponActivity activity = coupon(new Intent(app(), CouponActivity.class).putExtra("INTO_TYPE", 1).putExtra("SEARCH_BEAN",
                data("app/sku/search?condition=洁面乳&type=1&sortType=0&current=1&size=10", SearchData.class).getRecords().get(0)));
        assertTrue(text(activity, R.id.tv_coupon_name).endsWith("氨基酸洁面乳 120g"));

        // The popup from the first screen is kept. If the unknown product opens none, popup()
        // still returns this same window.
        PopupWindow shown = popup();
        CouponActivity unknown = start(new Intent(app(), CouponActivity.class)
                .putExtra("COUPON_BEAN", new Gson().fromJson("{\"id\":\"999\"}", HomeCouponBean.class)), CouponActivity.class);
        // The unknown id gets no detail. Once the loading dialog closes, the name stays empty and
        // both buttons do nothing.
        waitFor(() -> !latestDialog().isShowing());
        click(unknown, R.id.tv_coupon_pay);
        click(unknown, R.id.line_to_share);
        assertEquals(shown, popup());
        assertEquals("", text(unknown, R.id.tv_coupon_name));
    }

    @Test
    public void limitedOfferCountsDownAndSharesItsCode() throws Exception {
        LimiteActivity activity = start(new Intent(app(), LimiteActivity.class)
                .putExtra("SKILL_BEAN", home().getSecondsKillProducts().get(0)), LimiteActivity.class);
        waitFor(() -> text(activity, R.id.tv_limite_name).endsWith("电动牙刷 声波款"));
        assertEquals("¥99", text(activity, R.id.tv_price));
        assertEquals("¥299", text(activity, R.id.tv_old_price));
        // Runs the posted first tick, so the countdown fields hold their first values.
        idle();
        assertEquals("01", text(activity, R.id.tv_count_down_hour));
        assertEquals("59", text(activity, R.id.tv_count_down_min));
        // With hours at 01, the day field stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_count_down_day).getVisibility());
        // One minute of looper time moves the minutes from 59 to 58.
        shadowOf(getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("58", text(activity, R.id.tv_count_down_min));

        click(activity, R.id.tv_limite_cut);
        assertEquals("￥WX0201mart￥", text(popup().getContentView(), R.id.tv_code_msg));
        tap(R.id.imgv_share_delect);
        assertFalse(popup().isShowing());
    }

    @Test
    public void limitedOfferWithoutAnEndTimeShowsNoCountdown() throws Exception {
        HomeSkillBean offer = home().getSecondsKillProducts().get(0);
        JsonObject answer = data("app/sku/detail?id=" + offer.getId() + "&type=2", JsonObject.class);
        // The detail answer without failureTime is queued for the next detail request only.
        answer.remove("failureTime");
        server.answerOnce("app/sku/detail", answer);
        LimiteActivity activity = start(new Intent(app(), LimiteActivity.class).putExtra("SKILL_BEAN", offer), LimiteActivity.class);
        waitFor(() -> text(activity, R.id.tv_limite_name).endsWith("电动牙刷 声波款"));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview_bottom_detail))
                .getLastLoadDataWithBaseURL().data.contains("限时抢购价99.00元"));
        shadowOf(getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        // With no end time, the countdown stays at zero even after a minute.
        assertEquals("00", text(activity, R.id.tv_count_down_hour));
        assertEquals("00", text(activity, R.id.tv_count_down_min));
    }

    @Test
    public void draggingUpShowsTheDetailPageAndBackToTopReturns() throws Exception {
        CouponActivity activity = coupon(new Intent(app(), CouponActivity.class)
                .putExtra("COUPON_BEAN", home().getCouponProducts().get(1)));
        View slide = activity.findViewById(R.id.slideview_product_detail);
        View title = activity.findViewById(R.id.line_detail_title_top);
        View toTop = activity.findViewById(R.id.imgv_to_top_img);
        View top = activity.findViewById(R.id.scrollview_coupon_top);
        assertEquals(View.GONE, title.getVisibility());

        // The upper scroll view is moved to its end first (the large value is clamped), so the
        // drag is taken by the slide view.
        top.scrollTo(0, 100000);
        drag(slide, -slide.getHeight() / 2f);
        // Dragging up half the height is enough: the slide view settles a full height down, on the
        // detail page, and the title bar and back-to-top button appear.
        assertEquals(slide.getHeight(), slide.getScrollY());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, toTop.getVisibility());

        toTop.performClick();
        // One second lets the return animation finish. After it, both the slide view and the upper
        // scroll view are back at zero.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, slide.getScrollY());
        assertEquals(0, top.getScrollY());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, toTop.getVisibility());
    }
}
