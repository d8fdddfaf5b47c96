/*
 * Shows the logged-in user's avatar and nickname, read from the stored login record, and lets the
 * user change both. Tapping the picture row or the name row starts a child activity for a result,
 * and onActivityResult sends the returned "data" extra to uploadPic or updateName, which pass it
 * to the presenter. The presenter answers through the success and error callbacks. On success, the
 * changed mLoginData is written back as JSON under the same "login_user_info" key it was read
 * from, so later reads see the new values.
 */
package com.share.wxmart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.bean.UPloadPicBean;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.MyInfoPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.TempUtils;

public class MyInfoActivity  extends BaseActivity<MyInfoPresenter> implements IMyInfoView{

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.line_user_pic)
    LinearLayout line_user_pic;
    @BindView(R.id.line_user_name)
    LinearLayout line_user_name;
    @BindView(R.id.imgv_user_pic)
    ImageView imgv_user_pic;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Login record loaded in initData. It is null when nothing is stored, and then the views keep
     * their layout defaults and the success callbacks save nothing.
     */
    private LoginData mLoginData;
    /**
     * Request codes tell the two child activities apart in onActivityResult, so the two values
     * must differ.
     */
    private final int EDIT_NAME_CODE = 1;
    private final int SELECT_PHOTO_CODE = 3;

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_info;
    }

    @Override
    protected void initView() {
        setTitleName("个人信息");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLoginData = SharedPreHandler.getInstance().getLoginInfo("login_user_info");
        if (mLoginData != null) {
            // An empty image URL falls back to the bundled default picture.
            if(!TextUtils.isEmpty(mLoginData.getImage())){
                ImageUtils.loagCircleImage(mLoginData.getImage(),imgv_user_pic);
            }else {
                ImageUtils.loadResourceImg(R.mipmap.user_pic_img, imgv_user_pic);
            }

            if(!TextUtils.isEmpty(mLoginData.getNickname())){
                tv_user_name.setText(mLoginData.getNickname());
            }else{
                // With no nickname, the label shows a string derived from the mobile number by
                // TempUtils.parseModelString with the given pattern.
                String nickname_str = TempUtils.parseModelString(mLoginData.getMobile(),"xxx****xxxx");
                tv_user_name.setText(nickname_str);
            }
        }
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The chosen picture's path comes back under SELECT_PHOTO_CODE in the "data" extra, which
        // onActivityResult uploads.
        line_user_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置头像
                SelectPhotoActivity.launchForResult(MyInfoActivity.this, SELECT_PHOTO_CODE,true,1);
            }
        });

        // The current label text is passed so the editor can start from it; the new name comes
        // back under EDIT_NAME_CODE.
        line_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改昵称
                EditNickNameActivity.launchForResult(MyInfoActivity.this, tv_user_name.getText().toString(),
                        EDIT_NAME_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, leaves the views and the stored
        // record unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    String path = data.getStringExtra("data");
                    uploadPic(path);

                    break;
                case EDIT_NAME_CODE:
                    // The label changes before the server answers; updateNameErroor only shows a
                    // message and does not restore the earlier text.
                    tv_user_name.setText(data.getStringExtra("data"));
                    updateName(data.getStringExtra("data"));
                    break;
            }

        }
    }

    @Override
    public void uploadPic(String path) {
        mPresenter.uploadPic(path);
    }

    @Override
    public void uploadPicSuccess(UPloadPicBean uPloadPicBean) {
        Log.d("vivi", "uploadPicSuccess: "+uPloadPicBean);
        // With a null bean, the avatar and stored record stay as they were, but the toast below
        // still shows.
        if(uPloadPicBean != null){
            ImageUtils.loadImg(uPloadPicBean.getImage(),imgv_user_pic);
            if (mLoginData != null) {
                // Both the image and the QR-code URL take the uploaded image URL, and the whole
                // record is serialised again, replacing the stored one.
                mLoginData.setImage(uPloadPicBean.getImage());
                mLoginData.setQrcodeUrl(uPloadPicBean.getImage());
                SharedPreHandler.getInstance().setString("login_user_info",
                        new Gson().toJson(mLoginData));
            }
        }
        showWarningToast("图像修改成功");
    }

    @Override
    public void uploadPicError(String code, String message) {
        // An empty message shows nothing, and the error code is not used.
        if(!TextUtils.isEmpty(message)){
            showWarningToast(message);
        }
    }

    @Override
    public void updateName(String nickname) {
        mPresenter.updateName(nickname);
    }

    @Override
    public void updateNameSuccess(String nickname, String message) {
        Log.e("vivi",""+message);
        // An empty nickname from the presenter leaves the stored record as it was.
        if(!TextUtils.isEmpty(nickname)){
            if (mLoginData != null) {
                mLoginData.setNickname(nickname);
                SharedPreHandler.getInstance().setString("login_user_info",
                        new Gson().toJson(mLoginData));
            }
        }
        showWarningToast("昵称修改成功");
    }

    @Override
    public void updateNameErroor(String code, String message) {
        if(!TextUtils.isEmpty(message)){
            showWarningToast(message);
        }
    }
}
