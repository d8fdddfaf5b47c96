/*
 * Exercises the coin features end to end under Robolectric against the test server: timed reading
 * rewards, the history filtered by income or spending, the exchange catalogue with its
 * affordability labels, the exchange form and its validation, and the exchange records. Tests seed
 * server state through loggedIn or through exchange, which posts straight to the server with the
 * stored session. They then check both the screens and the server's balance and ledger. The
 * private helpers find RecyclerView rows, forcing a layout when a row has not been bound yet. They
 * also capture the intent a row tap starts, so the test can launch that activity itself.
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
import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.bean.CoinConvertBean;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.share.wxmart.fragment.HomeTest.failedPageIsAskedForAgain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earning coins by reading, the coin history, the exchange catalogue, exchanging and its records. */
public class CoinsTest extends AppTest {

    @Test
    public void readingARecommendationFor20sEarnsCoins() throws Exception {
        String phone = loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.grass_rel);
        // Tapping the tab shows the recommendation list; openRow returns the detail intent without
        // starting it, so it can be launched twice below.
        Intent intent = openRow(main, R.id.recy_enjoy, 0);
        assertEquals(EnjoyDetailActivity.class.getName(), intent.getComponent().getClassName());

        // A detail left before 20 s earns nothing; only the one read to the end below adds its 2 coins.
        Robolectric.buildActivity(EnjoyDetailActivity.class, intent).setup().pause().stop().destroy();
        // A second instance from the same intent is the one kept open through the timer.
        EnjoyDetailActivity detail = start(intent, EnjoyDetailActivity.class);
        assertEquals("夏日防晒全攻略", text(detail, R.id.tv_title_name));
        WebView web = detail.findViewById(R.id.webview_bottom_detail);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(100, web.getSettings().getTextZoom());
        // handed over as text in its charset, not as URL-encoded data
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("UTF-8", page.encoding);
        assertTrue(page.data.contains("这里是夏日防晒全攻略的详细内容"));
        // Advancing the main looper 19 s and then 1 s brackets the threshold: at 19 s no loading
        // dialog has been created, and at 20 s the reward request goes out.
        shadowOf(detail.getMainLooper()).idleFor(19, TimeUnit.SECONDS);
        assertNull("nothing asked before 20 s", detail.mLoadingDialog);
        shadowOf(detail.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // 52 is the starting 50 plus the 2 coins this reward adds; waiting on the server avoids
        // racing the background request.
        waitFor(() -> server.coins(phone) == 52);
        // Waiting for the dialog to close lets the response handling finish before the ledger is
        // read.
        waitFor(() -> !detail.mLoadingDialog.isShowing());
        assertEquals(52, server.coins(phone));
        assertEquals("阅读种草文章", ledger(phone, 0).get("title").getAsString());
    }

    @Test
    public void readingABrandArticleFor20sEarnsCoins() throws Exception {
        String phone = loggedIn();
        VipJoyActivity list = start(VipJoyActivity.class);
        Intent intent = openRow(list, R.id.recy_vip_joy, 0);
        assertEquals(VipJoyDetailActivity.class.getName(), intent.getComponent().getClassName());

        VipJoyDetailActivity detail = start(intent, VipJoyDetailActivity.class);
        // Compares with the list row's own name instead of a fixed string, so the check holds
        // whichever article is first.
        assertEquals(text(list.findViewById(R.id.recy_vip_joy), R.id.tv_vipjoy_name), text(detail, R.id.tv_title_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webview_bottom_detail).getVisibility());
        shadowOf(detail.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // 50 plus 3 for a brand article, against 2 for a recommendation above.
        waitFor(() -> server.coins(phone) == 53);
        assertEquals("阅读品牌专享文章", ledger(phone, 0).get("title").getAsString());
    }

    @Test
    public void myCoinsHistoryByType() throws Exception {
        loggedIn();
        // Exchanging product 401 at the server leaves 20 coins (50 minus its 30) and gives the
        // history one spending row beside the sign-up reward.
        exchange("401");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
        waitFor(() -> text(main, R.id.tv_coin_total).equals("享币：20"));
        click(main, R.id.line_my_coin);
        // The person tab passes the balance it shows to the history screen as the coins_total
        // string extra.
        Intent intent = nextStarted(main);
        assertEquals("20", intent.getStringExtra("coins_total"));

        MyCoinActivity coins = start(intent, MyCoinActivity.class);
        assertEquals("20", text(coins, R.id.tv_mycoin_total));
        // Row 0 is the newer spending of 30, row 1 the sign-up reward of 50.
        waitFor(() -> count(coins, R.id.recy_mycoin) == 2);
        assertEquals("-30", text(row(coins, R.id.recy_mycoin, 0), R.id.tv_coin));
        assertEquals("+50", text(row(coins, R.id.recy_mycoin, 1), R.id.tv_coin));
        click(coins, R.id.tv_coin_into);
        // Count and text are awaited together: the list drops from two rows to one under either
        // filter, and only the text tells which filter answered.
        waitFor(() -> count(coins, R.id.recy_mycoin) == 1 && text(row(coins, R.id.recy_mycoin, 0), R.id.tv_coin).equals("+50"));
        assertEquals("新用户注册奖励", text(row(coins, R.id.recy_mycoin, 0), R.id.tv_name));
        click(coins, R.id.tv_coin_outo);
        // Same reasoning for the spending filter: the text, not the count, shows the list was
        // replaced.
        waitFor(() -> text(row(coins, R.id.recy_mycoin, 0), R.id.tv_coin).equals("-30"));
        assertEquals(1, count(coins, R.id.recy_mycoin));
    }

    @Test
    public void coinExchangeCatalogue() throws Exception {
        loggedIn();
        CoinConvertActivity catalogue = start(CoinConvertActivity.class);
        // Ten rows make up the catalogue's first load.
        waitFor(() -> count(catalogue, R.id.recy_coin_convert) == 10);
        failedPageIsAskedForAgain(catalogue.findViewById(R.id.refreshLayout), catalogue.findViewById(R.id.recy_coin_convert),
                "app/coins/products", 12);
        // The balance of 50 decides the labels below: row 0 costs 30 and is affordable, row 2
        // costs 60 and is 10 short, with its button hidden.
        assertEquals("50", text(catalogue, R.id.tv_total_coin));
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.line_my_records).getVisibility());
        View cheap = row(catalogue, R.id.recy_coin_convert, 0);   // 30 coins
        assertEquals("定制帆布袋", text(cheap, R.id.tv_coin_convert_name));
        assertEquals("可兑换", text(cheap, R.id.tv_coin_convert_tips));
        assertEquals("兑换", text(cheap, R.id.tv_coin_convert_btn));
        View dear = row(catalogue, R.id.recy_coin_convert, 2);    // 60 coins
        assertEquals("差10", text(dear, R.id.tv_coin_convert_tips));
        assertEquals(View.GONE, dear.findViewById(R.id.tv_coin_convert_btn).getVisibility());

        click(catalogue, R.id.tv_coin_convert_record);
        assertEquals(ConvertRecordActivity.class.getName(), nextStarted(catalogue).getComponent().getClassName());
        Intent detail = openRow(catalogue, R.id.recy_coin_convert, 2);
        assertEquals(ConvertDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 2 carries product 403, the one exchangeWithoutEnoughCoins reaches through detail(2).
        assertEquals("403", ((CoinConvertBean) detail.getSerializableExtra("COIN_CONVERT_BEAN")).getId());
    }

    @Test
    public void exchangeCoinsForAnItem() throws Exception {
        String phone = loggedIn();
        ConvertDetailActivity detail = detail(0);
        assertEquals("定制帆布袋", text(detail, R.id.tv_convert_detail_name));
        assertEquals("50", text(detail, R.id.tv_total_coin));

        click(detail, R.id.tv_to_convert);
        // The exchange form is a PopupWindow, so it is reached through the application shadow's
        // latest popup, not the activity's views.
        View form = popup().getContentView();
        fillAddress(form);
        form.findViewById(R.id.tv_adddress_submit).performClick();
        // After submitting, the latest-popup lookup returns the success popup that follows the
        // form; the wait ends once its message view exists.
        waitFor(() -> popup().getContentView().findViewById(R.id.tv_applyok_msg) != null);
        assertEquals("已兑换成功", text(popup().getContentView(), R.id.tv_title));
        // 50 minus the 30 that product 401 costs.
        assertEquals(20, server.coins(phone));
        JsonObject record = server.user(phone).getAsJsonArray("exchanges").get(0).getAsJsonObject();
        assertEquals("401", record.get("id").getAsString());
        assertEquals("张三", record.get("receiveName").getAsString());
        assertEquals("13800000000", record.get("mobile").getAsString());
        assertTrue(record.get("receiveAddress").getAsString().endsWith("人民路1号"));
        // Leaving the success popup finishes the detail screen.
        popup().getContentView().findViewById(R.id.tv_applyok_jump).performClick();
        assertTrue(detail.isFinishing());

        // A fresh detail screen reads the new balance and the product's exchanged state from the
        // server.
        ConvertDetailActivity again = detail(0);
        assertEquals("20", text(again, R.id.tv_total_coin));
        assertEquals("已兑换", text(again, R.id.tv_to_convert));
    }

    @Test
    public void exchangeFormNeedsEveryField() throws Exception {
        String phone = loggedIn();
        ConvertDetailActivity detail = detail(0);
        click(detail, R.id.tv_to_convert);
        PopupWindow window = popup();
        View form = window.getContentView();
        // Each pass fills the whole form and then blanks one field, so each rejection is caused by
        // that field alone.
        int[] fields = {R.id.edit_adddress_name, R.id.edit_adddress_phone, R.id.edit_adddress_detail};
        for (int field : fields) {
            fillAddress(form);
            ((TextView) form.findViewById(field)).setText("");
            ShadowToast.reset();
            form.findViewById(R.id.tv_adddress_submit).performClick();
            assertEquals("请输入完整的收获信息", toast());
            // The form stays open on a rejection so it can be corrected.
            assertTrue(window.isShowing());
        }
        // The region can only be picked, never typed: without a pick the form is not complete either.
        form.findViewById(R.id.imgv_adddress_delect).performClick();
        assertFalse(window.isShowing());
        click(detail, R.id.tv_to_convert);
        View empty = popup().getContentView();
        ((TextView) empty.findViewById(R.id.edit_adddress_name)).setText("张三");
        ((TextView) empty.findViewById(R.id.edit_adddress_phone)).setText("13800000000");
        ((TextView) empty.findViewById(R.id.edit_adddress_detail)).setText("人民路1号");
        ShadowToast.reset();
        empty.findViewById(R.id.tv_adddress_submit).performClick();
        assertEquals("请输入完整的收获信息", toast());
        // The balance is still 50, so no exchange reached the server.
        assertEquals(50, server.coins(phone));
    }

    @Test
    public void exchangeWithoutEnoughCoins() throws Exception {
        String phone = loggedIn();
        ConvertDetailActivity detail = detail(2);   // 60 coins, the user has 50
        assertEquals("享币不足", text(detail, R.id.tv_to_convert));
        // Keeps the latest popup from before the tap; the same reference afterwards shows the tap
        // opened no form.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        click(detail, R.id.tv_to_convert);
        assertEquals(before, shadowOf(app()).getLatestPopupWindow());
        assertEquals(50, server.coins(phone));
    }

    @Test
    public void exchangeRecords() throws Exception {
        loggedIn();
        ConvertRecordActivity none = start(ConvertRecordActivity.class);
        // The empty view appears once the records request comes back with no records.
        waitFor(() -> none.findViewById(R.id.rel_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, count(none, R.id.recy_convert_recode));

        // Product 402 costs 40, which the row's coin column shows.
        exchange("402");
        ConvertRecordActivity records = start(ConvertRecordActivity.class);
        waitFor(() -> count(records, R.id.recy_convert_recode) == 1);
        assertEquals(View.GONE, records.findViewById(R.id.rel_empty_view).getVisibility());
        View row = row(records, R.id.recy_convert_recode, 0);
        assertEquals("品牌钥匙扣", text(row, R.id.tv_convert_recode_name));
        assertEquals("40", text(row, R.id.tv_convert_recode_coin));
        // The date depends on when the exchange happened, so only the label and its leading digits
        // are compared.
        assertTrue(text(row, R.id.tv_convert_recode_date).startsWith("兑换时间20"));
    }

    @Test
    public void coinScreensWithoutLogin() {
        CoinConvertActivity catalogue = start(CoinConvertActivity.class);
        waitFor(() -> count(catalogue, R.id.recy_coin_convert) == 10);
        // Without a session the balance counts as 0, so even the 30-coin first row is 30 short and
        // offers no button.
        assertEquals("0", text(catalogue, R.id.tv_total_coin));
        assertEquals(View.GONE, catalogue.findViewById(R.id.line_my_records).getVisibility());
        View first = row(catalogue, R.id.recy_coin_convert, 0);
        assertEquals("差30", text(first, R.id.tv_coin_convert_tips));
        assertEquals(View.GONE, first.findViewById(R.id.tv_coin_convert_btn).getVisibility());

        ConvertDetailActivity detail = detail(0);
        // Guests see the detail without its bottom bar, so there is no exchange button to tap.
        assertEquals(View.GONE, detail.findViewById(R.id.line_convert_detail_bottom).getVisibility());

        // Reading still runs the 20-s reward, which the server refuses without a session; nothing is shown.
        VipJoyActivity list = start(VipJoyActivity.class);
        VipJoyDetailActivity article = start(openRow(list, R.id.recy_vip_joy, 0), VipJoyDetailActivity.class);
        ShadowToast.reset();
        shadowOf(article.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // The dialog stays null until the timer fires at 20 s, so the wait checks that it exists
        // before asking whether it closed.
        waitFor(() -> article.mLoadingDialog != null && !article.mLoadingDialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Opens the catalogue, taps its row and opens the detail screen it starts, loaded. */
    private static ConvertDetailActivity detail(int position) {
        CoinConvertActivity catalogue = start(CoinConvertActivity.class);
        ConvertDetailActivity detail = start(openRow(catalogue, R.id.recy_coin_convert, position), ConvertDetailActivity.class);
        // An empty name means the detail request has not answered yet.
        waitFor(() -> !text(detail, R.id.tv_convert_detail_name).isEmpty());
        return detail;
    }

    /** Types the name, phone and street, and picks the first province, city and county in the region picker. */
    private static void fillAddress(View form) {
        ((TextView) form.findViewById(R.id.edit_adddress_name)).setText("张三");
        ((TextView) form.findViewById(R.id.edit_adddress_phone)).setText("13800000000");
        ((TextView) form.findViewById(R.id.edit_adddress_detail)).setText("人民路1号");
        // The city field opens a picker dialog; the loop picks the first entry at each of up to
        // three levels and stops early once the dialog closes.
        form.findViewById(R.id.edit_adddress_city).performClick();
        for (int level = 0; level < 3 && latestDialog().isShowing(); level++) {
            // The list is found by type, searching the dialog's view tree.
            ListView regions = findList(latestDialog().getWindow().getDecorView());
            regions.performItemClick(null, 0, 0);
        }
        // A filled city field shows the picks reached the form.
        assertFalse(text(form, R.id.edit_adddress_city).isEmpty());
    }

    /**
     * Depth-first search that returns the first ListView it meets, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // Idling the main looper first lets a popup shown by a posted task or a response exist
        // before it is looked up.
        idle();
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Waits for the list to fill, taps its row and answers the activity it starts. */
    private static Intent openRow(Activity activity, int list, int position) {
        // The wait makes sure the adapter holds at least position + 1 items before the row is
        // looked up.
        waitFor(() -> count(activity, list) > position);
        row(activity, list, position).performClick();
        return nextStarted(activity);
    }

    private static int count(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // Counts the adapter's items rather than laid-out rows, so rows off screen count too.
        return adapter.getItemCount();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        idle();
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
        // A holder is missing when the list was never laid out; measuring and laying it out at
        // 1080 by 10000 pixels binds enough rows for the positions these tests use.
        if (holder == null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 10000);
            holder = view.findViewHolderForAdapterPosition(position);
        }
        // A holder still null here means the position is past the adapter's end, and the call
        // fails.
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JsonObject ledger(String phone, int index) {
        return server.user(phone).getAsJsonArray("ledger").get(index).getAsJsonObject();
    }

    /** Exchanges an item at the server with the stored session, as another device of the user would. */
    private static void exchange(String productId) throws Exception {
        // Builds the POST with OkHttp, using the app's base URL and the session id stored at
        // login, so the exchange happens without any screen.
        Request request = new Request.Builder().url(app().getHttpConfig() + "app/coins/exchange")
                .header("sessionId", SharedPreHandler.getInstance().getString(SharedConstant.CON_USER_INFO_KEY_SESSIONID))
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                        "{\"coinsProductId\":\"" + productId + "\",\"receiveName\":\"张三\",\"receiveAddress\":\"上海\",\"mobile\":\"13800000000\"}"))
                .build();
        // Success is read as "200" appearing quoted in the response body; any other answer fails
        // the test.
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"200\""));
    }

    /** The latest toast's text without the separators AppTest puts between the texts of a custom view. */
}
