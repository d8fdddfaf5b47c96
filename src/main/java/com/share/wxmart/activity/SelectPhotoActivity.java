/*
 * Lets the user take a photo or pick one image from the gallery and returns the resulting file
 * path to the caller in the "data" extra with RESULT_OK. Taking a photo goes through storage and
 * camera permission requests, then the system camera writes to a file under external storage;
 * onActivityResult straightens it by its EXIF orientation, compresses it to a separate "C.jpg"
 * file and deletes the shot. A gallery pick is compressed the same way without the EXIF step. When
 * isCrop is set, either image first goes to PictureCropActivity and the cropped path is returned
 * instead. localPicPath carries the current image path between these steps and survives recreation
 * through the saved state.
 */
package com.share.wxmart.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.share.wxmart.R;
import com.share.wxmart.utils.BitmapImageUtil;
import com.share.wxmart.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.functions.Action1;

/**
 * A plain Activity, so view binding is done in onCreate with ButterKnife.bind.
 */
public class SelectPhotoActivity extends Activity {

    /**
     * Intent extra key for isCrop; the crop scale type uses the literal key "CropScaleType"
     * instead.
     */
    private static final String IS_CROP = "IS_CROP";

    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * When true, the image goes to PictureCropActivity before a result is returned.
     */
    private boolean isCrop;
    /**
     * Path of the current image: first the camera target or picked file, then the compressed copy,
     * then the cropped file.
     */
    private String localPicPath;
    /**
     * Forwarded to PictureCropActivity unchanged; stays 0 when the launching intent has no such
     * extra.
     */
    private int cropScaleType = 0;

    /**
     * Request codes told apart in onActivityResult; results under any other code are ignored
     * there.
     */
    private static final int PIC_CROP_REQUEST = 200;
    private static final int CAMERA_REQUEST_CODE = 201;
    /**
     * Static, so it keeps its value across instances for the life of the process. The camera tap
     * reads it in the storage answer; openSystemImageCamera, reached only after that answer
     * granted storage, reads it right after starting a request, which then answers at once.
     */
    private static boolean READ_WRITE_STORAGE_FLAG = false;


    /**
     * The caller later reads the path from the "data" extra in its own onActivityResult under
     * requestCode. Passing 0 to overridePendingTransition turns off the open animation, matching
     * finish().
     */
    public static void launchForResult(Activity activity, int requestCode, boolean isCrop, int cropScaleType) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra(IS_CROP, isCrop);
        intent.putExtra("CropScaleType", cropScaleType);
        activity.startActivityForResult(intent, requestCode);
        //透明动画
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        isCrop = getIntent().getBooleanExtra(IS_CROP, false);
        if (getIntent().hasExtra("CropScaleType")) {
            cropScaleType = getIntent().getIntExtra("CropScaleType", 0);
        }
        // The camera may have outlived the last instance's process; the path it writes to is kept.
        if (savedInstanceState != null) {
            localPicPath = savedInstanceState.getString("localPicPath");
        }
        // Full screen width, but the window is only as tall as the option views.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Attaches SelectPhotoActivity_ViewBinding, which routes the three option views to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_select, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                setRequestCameraPerm();
                break;
            case R.id.tv_select:
                openSystemImageManager();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    //请求文件存储读写权限
    private void setSDCardStoragePerm() {
        // RxPermissions emits true only when both storage permissions are granted; the flag
        // records that answer for the camera path.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            READ_WRITE_STORAGE_FLAG = true;
                            getReadWritePemissions();
                        } else {
                            READ_WRITE_STORAGE_FLAG = false;
                        }
                    }
                });
    }

    /**
     * Checks without prompting. Below Android 6.0 runtime permissions do not apply, so it returns
     * true; from 6.0 on it is true only when both are granted, so read granted and write denied
     * gives false.
     */
    public boolean getReadWritePemissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean isReadExtarlSD = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean isWritedExtarlSD = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!isWritedExtarlSD || !isReadExtarlSD) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void setRequestCameraPerm() {

        // Storage is requested before the camera. The camera permission is requested once the
        // storage answer has come and set the flag.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // On denial the toast is followed by a second storage request through
                        // setSDCardStoragePerm, and the camera is not reached from this tap.
                        READ_WRITE_STORAGE_FLAG = granted;
                        if (!READ_WRITE_STORAGE_FLAG) {
                            ToastUtil.showMessage(SelectPhotoActivity.this, "您拒绝了存储读写权限，图片缓存功能无法使用");
                            setSDCardStoragePerm();
                        } else {
                            //请求相机权限
                            RxPermissions.getInstance(SelectPhotoActivity.this)
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                openSystemImageCamera();
                                            } else {
                                                // A camera denial only shows a toast; the screen
                                                // stays open for another choice.
                                                ToastUtil.showMessage(SelectPhotoActivity.this, "您拒绝了相机权限，拍照功能无法使用");
                                            }
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * 调用系统相机
     */
    private void openSystemImageCamera() {
        setSDCardStoragePerm();
        if (!READ_WRITE_STORAGE_FLAG) {
            ToastUtil.showMessage(this, "您拒绝了存储读写权限，图片缓存功能无法使用");
            setSDCardStoragePerm();
        } else {
            // The shot is named after the current time in milliseconds, as WxMart_<millis>.jpg, so
            // successive shots get distinct files.
            String fileName = "WxMart_" + System.currentTimeMillis();
            // Directory under the external storage root named by the app_local_storage_cache_path
            // string resource; it is created if missing.
            String privimgpath = new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()).append(File.separator)
                    .append(getResources().getString(R.string.app_local_storage_cache_path)).toString();
            try {
                File d = new File(privimgpath);
                if (!d.exists()) d.mkdirs();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            localPicPath = privimgpath;
            File file = new File(localPicPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            localPicPath = localPicPath + File.separator + fileName + ".jpg";
            // With EXTRA_OUTPUT the camera writes the full image to this file and the result
            // intent need not carry it, so onActivityResult works from localPicPath.
            Uri imageUri = Uri.fromFile(new File(localPicPath));
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 打开系统相册
     */
    private void openSystemImageManager() {
        // The picker is limited to one image, and only the first item of the callback list is
        // used.
        AndroidImagePicker.getInstance().setSelectLimit(1);
        AndroidImagePicker.getInstance().pickMulti(this, false, new AndroidImagePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(List<ImageItem> items) {
                // A null or empty pick leaves the screen open with nothing returned.
                if (items != null && items.size() >= 1) {
                    ImageItem imgItem = items.get(0);
                    localPicPath = imgItem.path;
                    if (isCrop) {
                        Intent intent = new Intent(SelectPhotoActivity.this, PictureCropActivity.class);
                        intent.putExtra("localPicPath", localPicPath);
                        intent.putExtra("CropScaleType", cropScaleType);
                        startActivityForResult(intent, PIC_CROP_REQUEST);
                    } else {
                        String privimgpath = new StringBuilder()
                                .append(Environment.getExternalStorageDirectory()).append(File.separator)
                                .append(getResources().getString(R.string.app_local_storage_cache_path)).toString();
                        try {
                            File d = new File(privimgpath);
                            if (!d.exists()) d.mkdirs();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                        //加C表示压缩后的图片
                        String comimagepath = privimgpath + File.separator + System.currentTimeMillis() + "C.jpg";
                        //压缩图片
                        BitmapImageUtil.compressImage(2, localPicPath, comimagepath);
                        // The picked original is left in place; the returned path is the
                        // compressed copy.
                        localPicPath = comimagepath;
                        Intent intent = new Intent();
                        intent.putExtra("data", localPicPath);
                        setResult(Activity.RESULT_OK, intent);
                        SelectPhotoActivity.this.finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the camera target path if this activity is recreated while
        // the camera is open.
        outState.putString("localPicPath", localPicPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or crop, change nothing and
        // leave this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Returns without a result if the path was lost or the camera wrote no file.
                if (TextUtils.isEmpty(localPicPath))
                    return;
                File file = new File(localPicPath);
                if (!file.exists())
                    return;
                //获取相片拍摄角度
                int degree = getBitmapDegree(localPicPath);
                Log.d("SelectPhotoActivity", "----onActivityResult: degree----" + degree);
                //旋转相片
                if (degree == 90 || degree == 180 || degree == 270) {
                    Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    saveBitmapFile(bitmap, localPicPath);
                } else if (degree == 2) {
                    Bitmap bitmap = BitmapFactory.decodeFile(localPicPath);
                    Matrix matrix = new Matrix();
                    // Scaling x by -1 mirrors the image left to right, undoing a FLIP_HORIZONTAL
                    // tag.
                    matrix.postScale(-1, 1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    saveBitmapFile(bitmap, localPicPath);
                }
                String privimgpath = new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()).append(File.separator)
                        .append(getResources().getString(R.string.app_local_storage_cache_path)).toString();
                try {
                    File d = new File(privimgpath);
                    if (!d.exists()) d.mkdirs();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                // 加C表示压缩后的图片
                String comimagepath = privimgpath + File.separator + System.currentTimeMillis() + "C.jpg";
                //压缩图片
                BitmapImageUtil.compressImage(2, localPicPath, comimagepath);
                //删除原图
                file.delete();
                // From here localPicPath is the compressed copy, so the crop screen and the caller
                // only see that file.
                localPicPath = comimagepath;
                //跳转裁剪页面
                if (isCrop) {
                    Intent intent = new Intent(SelectPhotoActivity.this, PictureCropActivity.class);
                    intent.putExtra("localPicPath", localPicPath);
                    intent.putExtra("CropScaleType", cropScaleType);
                    startActivityForResult(intent, PIC_CROP_REQUEST);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", localPicPath);
                    setResult(Activity.RESULT_OK, intent);
                    SelectPhotoActivity.this.finish();
                }
            } else if (requestCode == PIC_CROP_REQUEST) {
                // Only a result carrying cropImagePath ends this screen; a crop result without it
                // leaves the screen open with no result set.
                if (data.hasExtra("cropImagePath")) {
                    localPicPath = data.getStringExtra("cropImagePath");
                    Intent intent = new Intent();
                    intent.putExtra("data", localPicPath);
                    setResult(Activity.RESULT_OK, intent);
                    SelectPhotoActivity.this.finish();
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 over temppath. Exceptions are only printed, and the
     * caller goes on to compress the file regardless.
     */
    public void saveBitmapFile(Bitmap bitmap, String temppath) {
        try {
            FileOutputStream out = new FileOutputStream(temppath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * 获取相片拍摄角度，水平翻转时返回2
     */
    private int getBitmapDegree(String photo) {
        // Stays 0 when the tag is normal, absent, of another kind such as a vertical flip, or the
        // file cannot be read; onActivityResult then applies no transform.
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(photo);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    degree = 2;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach here only when no view consumed them, such as taps on empty parts of the
        // window, and each one closes the screen.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Every close, including the ones right after setResult, skips the exit animation.
        super.finish();
        //透明动画
        overridePendingTransition(0, 0);
    }

}
