package com.share.wxmart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.stubhost.StubMediaProvider;
import com.share.wxmart.stubserver.StubServer;
import com.share.wxmart.wxapi.MD5;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real application under Robolectric, talking over HTTP to the backend stand-in
 * (stubs/server), which runs in this JVM on the port of the app's own setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // The host has no system media provider; the camera intent's file: Uri is scanned through this one.
        Robolectric.setupContentProvider(StubMediaProvider.class, "media");
        synchronized (AppTest.class) {
            if (server == null) {
                server = new StubServer().start(Uri.parse(app().getHttpConfig()).getPort());
                // Outside addresses that the app's code names (share thumbnails, pictures) reach the stand-in instead.
                for (String scheme : new String[]{"http", "https"}) {
                    System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                    System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
                }
            }
        }
    }

    protected static BaseApplication app() {
        return BaseApplication.getInstance();
    }

    /** A phone number no other test uses, so tests share the server without meeting. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() + (int) (System.nanoTime() % 1000) * 10000);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app(), type), type);
    }

    protected static <T extends Activity> T start(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive through it), at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a toast and answers its text (the app's toasts use custom layouts). */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // ToastUtil reuses one Toast and swaps its view, so the view holds the latest text.
        return toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The non-empty texts of a view tree, joined by "|". */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() > 0 ? "|" : "").append(text);
                }
            }
        }
        return all.toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Registers a user at the backend stand-in over HTTP and stores its session as the app's login does. */
    protected static String loggedIn() throws Exception {
        String phone = newPhone();
        post("app/sms/code", "{\"source\":\"2\",\"type\":\"4\",\"target\":\"" + phone + "\"}");
        String answer = post("app/user/register", "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone, "4")
                + "\",\"password\":\"" + MD5.getSign("123456") + "\",\"regSource\":\"2\"}");
        Gson gson = new Gson();
        LoginData data = gson.fromJson(gson.fromJson(answer, com.google.gson.JsonObject.class).get("data"), LoginData.class);
        SharedPreHandler.getInstance().setString(SharedConstant.CON_USER_INFO_KEY_SESSIONID, data.getSessionId());
        SharedPreHandler.getInstance().setString(SharedConstant.CON_LOGIN_USER_INFO_KEY, gson.toJson(data));
        return phone;
    }

    protected static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(app().getHttpConfig() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
