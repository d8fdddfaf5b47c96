/*
 * Checks the pages that show server-provided help text or an outside URL in a WebView, the
 * settings screen, and the customer-service screen that hands chats to QQ. Help pages depend on
 * base info the main screen fetches and stores, so mainOnPersonTab waits for it before navigating.
 * WebView behaviour is checked through Robolectric's shadow, which records loaded data and URLs,
 * counts back and reload calls, and lets the test fire the WebViewClient's callbacks. The QQ test
 * changes the package manager's state step by step to reach each of the screen's three outcomes.
 */
package com.share.wxmart.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help/agreement pages (J42), external web page (J43), settings (J44), QQ customer service (J45). */
public class HelpAndSettingsTest extends AppTest {

    @Test
    public void personHelpAndServiceOpenTheirBaseInfoPages() {
        MainActivity main = mainOnPersonTab();
        // Each row pairs a person-tab entry with the title and a phrase from the help text it
        // should load.
        for (Object[] row : new Object[][]{{R.id.line_help, "帮助中心", "常见问题"}, {R.id.line_custom, "联系客服", "客服工作时间"}}) {
            click(main, (Integer) row[0]);
            WebHelpAvtivity page = start(nextStarted(main), WebHelpAvtivity.class);
            assertEquals(row[1], title(page));
            WebView view = page.findViewById(R.id.web_help_view);
            assertEquals(100, view.getSettings().getTextZoom());
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(view).getLastLoadDataWithBaseURL();
            assertEquals("UTF-8", loaded.encoding);
            // The stored text arrives wrapped in html and head elements, and a failure message
            // shows the whole page.
            assertTrue(loaded.data, loaded.data.startsWith("<html><head>") && loaded.data.contains((String) row[2]));
        }
    }

    @Test
    public void helpPageWithoutBaseInfoIsBlankAndClosesOnBackWithoutHistory() {
        // With H5_WEB_TYPE "0" no stored page is chosen, so the title stays empty and nothing is
        // loaded.
        WebHelpAvtivity page = start(new Intent(app(), WebHelpAvtivity.class).putExtra("H5_WEB_TYPE", "0"), WebHelpAvtivity.class);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_help_view));
        assertEquals("", title(page));
        assertNull(web.getLastLoadDataWithBaseURL());
        // With history, back steps the WebView back once and keeps the page; without it, back
        // finishes the activity.
        web.setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // other keys are the system's
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageLoadsItsUrlInsideWithLoadingUntilFinished() {
        String url = app().getHttpConfig() + "app/picture/pictureId?pictureId=b01";
        WebPageAvtivity page = start(new Intent(app(), WebPageAvtivity.class).putExtra("WEB_URL", url), WebPageAvtivity.class);
        WebView view = page.findViewById(R.id.web_page_view);
        ShadowWebView web = shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(latestDialog().isShowing());
        // The shadow loads nothing, so the test calls onPageFinished itself, which closes the
        // loading dialog.
        web.getWebViewClient().onPageFinished(view, url);
        assertFalse(latestDialog().isShowing());
        // A link opens in the same page; the retry button reloads it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, url + "&next"));
        assertEquals(url + "&next", web.getLastLoadedUrl());
        click(page, R.id.btn_retry);
        assertEquals(1, web.getReloadInvocations());
        // mixed content stays blocked; keys other than back are the system's
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        // Without a URL an empty page loads, and the loading dialog closes when it has finished.
        page = start(WebPageAvtivity.class);
        view = page.findViewById(R.id.web_page_view);
        assertNull(shadowOf(view).getLastLoadedUrl());
        // With no URL the shadow records an empty string passed to loadData.
        assertEquals("", shadowOf(view).getLastLoadData().data);
        assertTrue(latestDialog().isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void settingsToastsAboutUsAndAccountRowsWhenLoggedIn() throws Exception {
        MainActivity main = mainOnPersonTab();
        click(main, R.id.imgv_setting);
        SettingActivity setting = start(nextStarted(main), SettingActivity.class);
        // The config switch row is hidden before login and, as checked below, after it too.
        assertEquals(View.GONE, setting.findViewById(R.id.line_change_config).getVisibility());
        click(setting, R.id.line_clear_cache);
        assertEquals("清除缓存成功", toast());
        click(setting, R.id.line_version_code);
        assertEquals("版本号 V1.0", toast());
        click(setting, R.id.line_about_us);
        WebHelpAvtivity about = start(nextStarted(setting), WebHelpAvtivity.class);
        assertEquals("关于我们", title(about));

        // The logout and change-password rows show on a settings screen started after login.
        loggedIn();
        setting = start(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_login_out).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.line_change_pwd).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.line_change_config).getVisibility());
    }

    @Test
    public void customerServiceOpensQqChatOnlyWhenQqCanTakeIt() {
        CustomActivity custom = start(CustomActivity.class);
        click(custom, R.id.line_user_question);
        // With no QQ package installed, the screen toasts instead of starting anything.
        assertEquals("请先安装QQ客户端", toast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // An installed package is not enough: with no activity resolving the chat intent, the
        // screen reports an error and starts nothing.
        shadowOf(app().getPackageManager()).installPackage(qq);
        click(custom, R.id.line_user_question);
        assertEquals("客服QQ异常", toast());
        assertNull(shadowOf(custom).getNextStartedActivity());

        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = qq.packageName;
        handler.activityInfo.name = "ChatActivity";
        // Registering an activity for the chat URI lets the intent resolve, so the next tap starts
        // a view intent with that same URI.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(chat, handler);
        click(custom, R.id.line_business_coopera);
        Intent started = shadowOf(custom).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(chat.getData(), started.getData());
    }

    /** MainActivity, with the base info (help pages) from the server stored, showing the Person tab. */
    private static MainActivity mainOnPersonTab() {
        MainActivity main = start(MainActivity.class);
        // Waits until the base info under get_base_info_key is stored, since the help pages take
        // their text from it.
        waitFor(() -> SharedPreHandler.getInstance().getBaseInfo("get_base_info_key") != null);
        click(main, R.id.person_rel);
        return main;
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString();
    }
}
