/*
 * Robolectric tests of the personal-info screen: changing the avatar from the album or the camera
 * through SelectPhotoActivity and PictureCropActivity, what happens when a picture path is empty
 * or missing, the toasts for refused permissions, and editing the nickname under its rules. Each
 * step starts the intent the previous screen launched (nextStarted) and hands results back with
 * receiveResult, as the system would deliver them. The checks look at three places: the toast, the
 * user record on `server`, and the login data the app keeps in SharedPreHandler. Both avatar tests
 * end in cropAndUpload, which saves the crop, carries the path back through SelectPhotoActivity,
 * and compares the uploaded bytes with the file.
 */
package com.share.wxmart.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.share.wxmart.AppTest;
import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extends AppTest, which supplies app(), start, click, nextStarted, idle, loggedIn, toast and
 * `server`, used by every test here.
 */
public class MyInfoTest extends AppTest {

    /** The latest toast's message (toast() joins the texts of the app's toast layouts with "|"). */

    /** Person tab → 个人信息, as the user gets there. */
    private static MyInfoActivity myInfo() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.person_rel);
        click(main, R.id.line_my_info);
        // Starts the intent that the click on the info line launched, so the tab-to-screen
        // navigation is tested as well.
        return start(nextStarted(main), MyInfoActivity.class);
    }

    /**
     * Reads the nickname line. With no nickname set, it shows the masked phone number (see
     * editedNicknameIsSavedOnTheServer).
     */
    private static String name(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString();
    }

    private static LoginData stored() {
        // The login data the app saved locally. Tests compare it with the server record to check
        // that the app refreshes its own copy after a change.
        return SharedPreHandler.getInstance().getLoginInfo(SharedConstant.CON_LOGIN_USER_INFO_KEY);
    }

    /** Refuses the permission requests the RxPermissions stand-in has pending in this activity. */
    private static void deny(Activity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof RxPermissions.PermissionFragment) {
                // Gives each permission fragment request code 1 and one PERMISSION_DENIED result.
                // idle() then runs what the refusal triggers, so a caller can assert the toast
                // straight away.
                f.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
            }
        }
        idle();
    }

    /** Grants, as the user does in the system's dialog, the permission request pending in this activity. */
    private static void grant(Activity activity, String... permissions) {
        // The shadow must hold the grant before the callback arrives, so that the app's later
        // permission checks agree with the granted result.
        shadowOf(app()).grantPermissions(permissions);
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof RxPermissions.PermissionFragment) {
                f.onRequestPermissionsResult(1, permissions, new int[permissions.length]); // all PERMISSION_GRANTED
            }
        }
        idle();
    }

    @Test
    public void albumPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        String phone = loggedIn();
        MyInfoActivity info = myInfo();
        click(info, R.id.line_user_pic);
        Intent toSelect = nextStarted(info);
        SelectPhotoActivity select = start(toSelect, SelectPhotoActivity.class);
        click(select, R.id.tv_select);
        Intent chooser = nextStarted(select);
        // The select button opens a chooser with ACTION_GET_CONTENT; its result brings back a
        // content URI.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());

        File jpeg = new File(app().getCacheDir(), "album.jpg");
        // A new TYPE_INT_RGB image is all zero pixels, so this is an all-black 8x6 JPEG. That dark
        // area is what the loop below finds in the crop.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The album answer is a file URI. The crop intent then carries the plain file path, with
        // no copy or rotation.
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        Intent toCrop = nextStarted(select);
        assertEquals(jpeg.getPath(), toCrop.getStringExtra("localPicPath"));

        // A landscape picture without an EXIF angle is not turned: the dark picture in the saved crop is wider than high.
        Bitmap saved = BitmapFactory.decodeFile(cropAndUpload(phone, info, toSelect, select, toCrop));
        // The bounds start inverted (left at width, right at 0), so the first pixel with red below
        // 128 sets all four. The box is that of the dark picture inside the saved crop.
        int left = saved.getWidth(), right = 0, top = saved.getHeight(), bottom = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                if (Color.red(saved.getPixel(x, y)) < 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // The 8x6 picture keeps its landscape shape, 8 wide to 6 high, so its width span exceeds
        // its height span.
        assertTrue(right - left > bottom - top);
    }

    @Test
    public void cameraPhotoIsTurnedUprightCompressedCroppedAndUploaded() throws Exception {
        String phone = loggedIn();
        MyInfoActivity info = myInfo();
        click(info, R.id.line_user_pic);
        Intent toSelect = nextStarted(info);
        SelectPhotoActivity select = start(toSelect, SelectPhotoActivity.class);
        // the first tap asks for storage, then for the camera, and opens it once both are granted
        click(select, R.id.tv_take_photo);
        grant(select, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        grant(select, Manifest.permission.CAMERA);
        // The camera intent carries the EXTRA_OUTPUT URI the app wants the photo written to. The
        // test reads it below.
        Intent camera = nextStarted(select);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera: an 8x6 photo, taken turned by 90 degrees, written where the intent asks.
        File shot = new File(app().getCacheDir(), "shot.jpg");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        ExifInterface exif = new ExifInterface(shot.getPath());
        // ORIENTATION_ROTATE_90 is written into the file before its bytes are copied, so the app
        // has to rotate the picture when it reads it back.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        try (OutputStream out = app().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(shot.toPath()));
        }
        File dir = new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_local_storage_cache_path));
        // Before the result arrives, the app's cache folder already holds exactly one WxMart_
        // file: the target it made for the camera.
        assertEquals(1, dir.list((d, name) -> name.startsWith("WxMart_")).length);
        // The result intent is empty because the photo is already at EXTRA_OUTPUT, not in the
        // result.
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent toCrop = nextStarted(select);
        String copy = toCrop.getStringExtra("localPicPath");
        Bitmap upright = BitmapFactory.decodeFile(copy);
        // Worked numbers: 8x6 turned by 90 degrees is 6x8, and sampling down by 2 gives 3x4.
        assertEquals(3, upright.getWidth()); // turned upright and sampled down by 2
        assertEquals(4, upright.getHeight());
        // The folder holds only the copy sent to the crop screen, so the camera file it came from
        // was removed.
        assertArrayEquals(new String[]{new File(copy).getName()}, dir.list()); // the original is deleted
        cropAndUpload(phone, info, toSelect, select, toCrop);
    }

    @Test
    public void cameraFileThatIsNoPictureReachesTheCropScreenAsALoadError() throws Exception {
        // All three permissions are granted up front, so one tap opens the camera without any
        // request fragments.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MyInfoActivity info = myInfo();
        click(info, R.id.line_user_pic);
        SelectPhotoActivity select = start(nextStarted(info), SelectPhotoActivity.class);
        click(select, R.id.tv_take_photo);
        Intent camera = nextStarted(select);
        try (OutputStream out = app().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Plain text written where the camera should have put a JPEG. The app still hands the
            // path on, and the failure shows only when the crop screen decodes it.
            out.write("no picture".getBytes());
        }
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent toCrop = nextStarted(select);
        // Cleared just before the crop screen starts, so the latest toast must come from that
        // screen's load.
        ShadowToast.reset();
        start(toCrop, PictureCropActivity.class);
        assertEquals("加载图片异常，请检查", ShadowToast.getTextOfLatestToast());
    }

    /** The crop screen saves the picture, which goes back through SelectPhotoActivity and is uploaded as the avatar; answers the saved crop. */
    private static String cropAndUpload(String phone, MyInfoActivity info, Intent toSelect, SelectPhotoActivity select, Intent toCrop)
            throws Exception {
        PictureCropActivity crop = start(toCrop, PictureCropActivity.class);
        View cropView = crop.findViewById(R.id.pic_crop_view);
        // The screen draws the crop frame before the user can save it.
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        click(crop, R.id.crop_pic_save);
        // Saving finishes the activity asynchronously. The result intent is read only after
        // isFinishing turns true.
        waitFor(crop::isFinishing);
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("cropImagePath");
        // Handing the crop result to SelectPhotoActivity makes it set its own result, whose "data"
        // extra must be the same cropped path.
        shadowOf(select).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(cropped, shadowOf(select).getResultIntent().getStringExtra("data"));

        ShadowToast.reset();
        // Handing that result to MyInfoActivity starts the upload. The success toast, the server's
        // new image id and the stored copy all follow from it.
        shadowOf(info).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("图像修改成功", toast());
        String id = server.user(phone).get("image").getAsString();
        assertEquals(id, stored().getImage());
        // Fetches the picture back by its id from the server's picture endpoint.
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(app().getHttpConfig() + "app/picture/pictureId?pictureId=" + id).build()).execute().body().bytes();
        // The served bytes equal the cropped file byte for byte, so the upload sends the file
        // unchanged.
        assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), served);
        return cropped;
    }

    @Test
    public void uploadNeedsAnExistingLocalPicture() throws Exception {
        String phone = loggedIn();
        // Started directly. Navigation is not under test, only how the result is handled.
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.line_user_pic);
        Intent toSelect = nextStarted(info);
        ShadowToast.reset();
        // An empty path and a path to a missing file get different toasts; neither leads to an
        // upload.
        shadowOf(info).receiveResult(toSelect, Activity.RESULT_OK, new Intent().putExtra("data", ""));
        assertEquals("获取头像本地图片错误", toast());
        ShadowToast.reset();
        shadowOf(info).receiveResult(toSelect, Activity.RESULT_OK, new Intent().putExtra("data", "/nowhere/a.jpg"));
        assertEquals("获取头像本地图片失败", toast());
        // The server image keeps its value from before the test, so neither bad path reached the
        // server.
        assertEquals("avatar", server.user(phone).get("image").getAsString());
    }

    @Test
    public void refusedPermissionsGiveTheirToasts() throws Exception {
        SelectPhotoActivity select = start(SelectPhotoActivity.class);
        ShadowToast.reset();
        click(select, R.id.tv_take_photo);
        // The first tap asks for storage, and refusing it gives the storage toast.
        deny(select);
        assertEquals("您拒绝了存储读写权限，图片缓存功能无法使用", toast());
        deny(select); // storage is asked for once more after a refusal

        // With storage now granted through the shadow, the next tap skips that request and asks
        // only for the camera.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowToast.reset();
        click(select, R.id.tv_take_photo);
        deny(select);
        assertEquals("您拒绝了相机权限，拍照功能无法使用", toast());
        // Refusing the camera shows its toast but leaves the select screen open.
        assertFalse(select.isFinishing());
    }

    @Test
    public void editedNicknameIsSavedOnTheServer() throws Exception {
        String phone = loggedIn();
        MyInfoActivity info = start(MyInfoActivity.class);
        // Worked example of the mask: the phone 12345678901 shows as 123****8901, i.e. digits 0–2,
        // four stars, then digits from index 7 on.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), name(info));
        click(info, R.id.line_user_name);
        Intent toEdit = nextStarted(info);
        EditNickNameActivity edit = start(toEdit, EditNickNameActivity.class);
        type(edit, R.id.edit_name, "小明Tom2024");
        click(edit, R.id.btn_save);
        ShadowToast.reset();
        // The edit screen's result goes back to MyInfoActivity, which updates the label, the
        // server and the stored login data.
        shadowOf(info).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("小明Tom2024", name(info));
        assertEquals("昵称修改成功", toast());
        assertEquals("小明Tom2024", server.user(phone).get("nickname").getAsString());
        assertEquals("小明Tom2024", stored().getNickname());
    }

    @Test
    public void nicknameRules() throws Exception {
        String phone = loggedIn();
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.line_user_name);
        Intent toEdit = nextStarted(info);
        EditNickNameActivity edit = start(toEdit, EditNickNameActivity.class);
        ShadowToast.reset();
        // Fifteen characters, one more than the allowed 14, fails the length rule.
        type(edit, R.id.edit_name, "abcdefghij12345");
        click(edit, R.id.btn_save);
        assertEquals("昵称长度不能小于1个字符或者大于14个字符", toast());
        ShadowToast.reset();
        // The underscore breaks the rule of letters, digits and Chinese only. The screen stays
        // open so the user can correct it.
        type(edit, R.id.edit_name, "tom_2024");
        click(edit, R.id.btn_save);
        assertEquals("昵称不能包括中文,英文,数字以外的特殊字符", toast());
        assertFalse(edit.isFinishing());
        // an empty name is refused by the length check too
        ShadowToast.reset();
        type(edit, R.id.edit_name, "");
        click(edit, R.id.btn_save);
        assertEquals("昵称长度不能小于1个字符或者大于14个字符", toast());
        assertFalse(edit.isFinishing());
        // After three refused saves, the server nickname is still the empty value it started with.
        assertEquals("", server.user(phone).get("nickname").getAsString());
    }
}
