/*
 * Exercises the share popups opened from the trial, limited-sale, invite and person screens. It
 * covers sending a link or a purchase code to QQ through an ACTION_SEND intent, copying a link or
 * code to the clipboard, and shrinking a picture into a thumbnail. QQ counts as installed only
 * after installQQ registers its package with Robolectric's package manager, so the tests that
 * expect a QQ intent call it first. The product beans passed as extras come from the server's
 * answer to the HOME request.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.share.wxmart.R;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.views.popwindow.ShareCodePOPWindow;
import com.share.wxmart.views.popwindow.SharePOPWindow;

import org.junit.Test;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 sharing a product, article or the app as a link or a purchase code, J20 inviting friends. */
public class ShareTest extends ProductTestBase {

    /**
     * Request for the first home page of ten items. Its answer holds the trial and seconds-kill
     * product lists used below.
     */
    private static final String HOME = "app/home?current=1&size=10";

    /**
     * Registers a package under QQ's name with the shadow package manager. From then on the share
     * popups send to QQ instead of asking for the client.
     */
    private static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app().getPackageManager()).installPackage(qq);
    }

    @Test
    public void trialIsSharedAsALinkToQQOnlyWithTheQQApp() throws Exception {
        ApplyTryDetailActivity activity = start(new Intent(app(), ApplyTryDetailActivity.class)
                .putExtra("ENJOY_BEAN", data(HOME, HomeData.class).getTriaProducts().get(0)).putExtra("INTO_TYPE", 1), ApplyTryDetailActivity.class);
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_apply_btn)).length() > 0);
        click(activity, R.id.line_to_share);
        // The trial popup shows the WeChat moments entry, unlike the invite popup tested below.
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.line_share_wxfriend).getVisibility());
        tap(R.id.line_share_qq);
        // Without QQ, the tap shows a toast and closes the popup instead of sending anything.
        assertEquals("请先安装QQ客户端", toast());
        assertFalse(popup().isShowing());

        installQQ();
        click(activity, R.id.line_to_share);
        tap(R.id.line_share_qq);
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // The shared text is the product name, a newline, then a link ending in the trial's id,
        // 301.
        assertEquals("玻尿酸原液 30ml\nhttps://wxmart.example.com/trial/301", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.line_to_share);
        tap(R.id.line_share_wx);
        // The WeChat entry closes the popup but starts no activity.
        assertFalse(popup().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void purchaseCodeGoesToQQAsText() throws Exception {
        installQQ();
        LimiteActivity activity = start(new Intent(app(), LimiteActivity.class)
                .putExtra("SKILL_BEAN", data(HOME, HomeData.class).getSecondsKillProducts().get(1)), LimiteActivity.class);
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_limite_name)).length() > 0);
        click(activity, R.id.line_to_share);
        // The code of the second seconds-kill product goes to QQ as plain text.
        tap(R.id.line_share_qq_code);
        assertEquals("￥WX0202mart￥", nextStarted(activity).getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.line_to_share);
        tap(R.id.line_share_wx_code);
        assertFalse(popup().isShowing());
    }

    @Test
    public void codeWindowBuiltWithJustACodeShowsCopiesAndSharesIt() {
        installQQ();
        InvateFriendActivity activity = start(InvateFriendActivity.class);
        View parent = activity.getWindow().getDecorView();
        new ShareCodePOPWindow(activity, "￥WX0303mart￥").showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        assertEquals("￥WX0303mart￥", text(popup().getContentView(), R.id.tv_code_msg));
        tap(R.id.tv_copy_code);
        assertEquals("口令复制成功，快去粘贴吧~", toast());
        assertEquals("￥WX0303mart￥", clip());
        // A second window with the same code is shown, to test sharing to QQ.
        new ShareCodePOPWindow(activity, "￥WX0303mart￥").showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        tap(R.id.line_share_qq_code);
        assertEquals("￥WX0303mart￥", nextStarted(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thumbnailOfALargeDetailedPictureFitsIn64KiB() {
        // Noise stands for a detailed photo: even its JPEG at quality 0 is over 64 KiB.
        int[] pixels = new int[2200 * 2200];
        // A fixed seed keeps the noise, and so the size of the compressed picture, the same on
        // every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 2200, 2200, Bitmap.Config.ARGB_8888);
        InvateFriendActivity activity = start(InvateFriendActivity.class);
        for (byte[] thumb : new byte[][]{new SharePOPWindow(activity, true).getBitmapBytes(picture),
                new ShareCodePOPWindow(activity, "").getBitmapBytes(picture)}) {
            Bitmap decoded = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
            // Both popup types must shrink the picture so that the decoded bitmap is at most 65536
            // bytes. At 4 bytes per ARGB_8888 pixel, that allows at most 16384 pixels, for example
            // 128 x 128, down from 2200 x 2200.
            assertTrue(decoded.getByteCount() <= 65536);
        }
    }

    @Test
    public void inviteFriendsSharesTheAppLinkWithoutMoments() {
        InvateFriendActivity activity = start(InvateFriendActivity.class);
        click(activity, R.id.tv_invate_btn);
        // The invite popup hides the moments entry.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.line_share_wxfriend).getVisibility());
        tap(R.id.line_share_copy);
        assertEquals("链接成功，快去粘贴吧~", toast());
        // Copying from the invite popup puts the app link on the clipboard and confirms with a
        // toast.
        assertEquals("https://www.baidu.com", clip());
    }

    @Test
    public void sharingTheAppFromPersonIsInertForItHasNoImage() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
        click(main, R.id.line_share_app);
        tap(R.id.line_share_copy);
        tap(R.id.imgv_share_delect);
        // Neither the copy entry nor the close button acts here. The popup stays open and the
        // clipboard stays empty.
        assertTrue(popup().isShowing());
        assertNull(clip());
    }
}
