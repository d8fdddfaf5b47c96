/*
 * Loads a local image named by the "localPicPath" extra and turns it upright using its EXIF
 * orientation. The image is shown in a CropImageView whose frame is as wide as the screen, with a
 * height set by the "CropScaleType" extra. On save, the cropped region is written as a JPEG under
 * external storage, and its path is returned in "cropImagePath" with RESULT_OK. initData sets the
 * frame size before calling initCropImage, which reads that size. The screen uses no presenter.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.share.wxmart.R;
import com.share.wxmart.presenter.BasePresenter;
import com.share.wxmart.utils.BitmapImageUtil;
import com.share.wxmart.utils.TempUtils;
import com.share.wxmart.views.imagecrop.CropImageView;

import java.io.File;
import java.io.IOException;

/**
 *  本地图片编辑，裁切
 */
public class PictureCropActivity extends BaseActivity
{
    /**
     * Starting frame size. initData replaces it with the screen width and a height derived from
     * the crop type.
     */
    private int default_width = 600;
    private int default_height = 400;
    private String localPicPath;

    /**
     * The ratios are width over height, and initData divides the width by them to get the height.
     */
    private static final float CROP_SCALETYPE_IDCARD = 1.58f;            //身份证显示比例
    private static final float CROP_SCALETYPE_BUSINESS_CARD = 0.75f;     //名片显示比例
    private int cropScaleType = 0;      //1：正方图，2：名片，0（或其它）：身份证比例

    private CropImageView mCropImage;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_crop;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without this extra the type stays 0, which means the ID-card ratio.
        if (getIntent().hasExtra("CropScaleType")) {
            cropScaleType = getIntent().getIntExtra("CropScaleType", 0);

        }
        WindowManager wm = this.getWindowManager();
        outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Only the width of the display metrics is used; for example, a width of 1080 gives a
        // height of 1080 for type 1, 1440 for type 2 (1080 / 0.75), and 683 otherwise (1080 / 1.58
        // = 683.5, cut to an int).
        default_width = outMetrics.widthPixels;
        if (cropScaleType == 1) {
            default_height = default_width;

        } else if (cropScaleType == 2) {
            default_height = (int) (default_width / CROP_SCALETYPE_BUSINESS_CARD);

        } else {
            default_height = (int) (default_width / CROP_SCALETYPE_IDCARD);
        }

        //本地内容路径
        if (getIntent().hasExtra("localPicPath")) {
            // If the extra is absent, localPicPath stays null, and initCropImage shows the
            // load-error toast instead of an image.
            localPicPath = getIntent().getStringExtra("localPicPath");
        }

        initCropImage();
    }

    @Override
    protected void initListener() {

        ((TextView) findViewById(R.id.crop_pic_save)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // With no crop view, tapping save does nothing.
                if (mCropImage == null) {

                } else {
                    // Cropping and writing the file run on a new thread, and setResult and finish
                    // are called from that thread after the write.
                    new Thread(new Runnable() {
                        public void run() {
                            //本地存储路径
                            String crop_pic_path = Environment.getExternalStorageDirectory() + File.separator +
                                    getResources().getString(com.share.wxmart.R.string.app_local_storage_path) + File.separator +
                                    getResources().getString(com.share.wxmart.R.string.app_local_storage_croppic_path);
                            //裁切后的文件名
                            String file_name = System.currentTimeMillis() + "_" + TempUtils.generateRandomStr(8) + ".jpg";
                            BitmapImageUtil.writeImage(mCropImage.getCropImage(), file_name, crop_pic_path, 80);
                            Intent intent = new Intent();
                            intent.putExtra("cropImagePath", crop_pic_path + File.separator + file_name);
                            // The caller reads the saved file path from "cropImagePath".
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).start();
                }
            }
        });

        //返回
        ((RelativeLayout) findViewById(R.id.app_public_back)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initCropImage() {
        setContentView(com.share.wxmart.R.layout.activity_picture_crop);
        mCropImage = (CropImageView) findViewById(com.share.wxmart.R.id.pic_crop_view);
        // An empty or null path skips decoding and only shows the error toast.
        if (!TextUtils.isEmpty(localPicPath)) {
            try {
                // Any exception while decoding, reading EXIF or rotating is caught below; the
                // toast shows and the screen stays open with no image.
                BitmapDrawable originImage = BitmapImageUtil.getImageDrawable(localPicPath);

                // 根据exifinterface来旋转图片
                int rotateDegree = readPictureDegree(localPicPath);
                Log.d("vivi", "----onActivityResult: rotateDegree----" + rotateDegree);
                // Landscape and portrait images alike are turned by their EXIF angle, e.g. 4000x3000
                // untagged stays as it is, 3000x4000 tagged ROTATE_180 is turned 180.
                Bitmap bitmap = rotateBitmap(originImage.getBitmap(), rotateDegree);
                BitmapDrawable originImage_new = new BitmapDrawable(bitmap);
                // The frame size computed in initData is handed to the crop view with the upright
                // image.
                mCropImage.setDrawable(originImage_new, default_width, default_height);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "加载图片异常，请检查", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(PictureCropActivity.this, "加载图片异常，请检查", Toast.LENGTH_SHORT).show();
        }
    }
    private void setPictureDegreeZero(String path){
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 修正图片的旋转角度，设置其不旋转
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "no");

            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled in initData with the default display's metrics.
     */
    DisplayMetrics outMetrics;

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        // The result stays 0 when the file has no orientation tag or its EXIF cannot be read.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; mirrored orientations and
            // ORIENTATION_NORMAL give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     *
     * @param bitmap 原图
     * @param degrees 旋转角度
     * @return 旋转后的图片，原图为null时返回null
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // A null source gives a null result, which would then reach the BitmapDrawable in
        // initCropImage.
        if (bitmap == null)
            return null;

        Matrix m = new Matrix();
        // The matrix rotates clockwise about the origin, and createBitmap sizes the new bitmap to
        // the rotated bounds. So 90 or 270 swaps the sides, for example 4000x3000 becomes
        // 3000x4000, and the final true turns on filtering while resampling.
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m, true);

    }

}
