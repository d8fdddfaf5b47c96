/*
 * Final step of a password reset: it takes the phone and code passed in by the launching screen,
 * asks for the new password twice, and sends it through the presenter. Watchers on both fields
 * keep mPassword and mPassword_2 current and recolor the submit button. The submit click checks
 * length and match before calling updataPwd. On success the login stored in SharedPreHandler is
 * cleared and MainActivity opens; the code-request callbacks do nothing here.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.ChangePwdPresenter;
import com.share.wxmart.utils.ToastUtil;

public class ChangePwd2Activity extends BaseActivity<ChangePwdPresenter> implements IChangePwdView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.imgv_is_show)
    ImageView imgv_is_show;
    @BindView(R.id.edit_pwd_2)
    EditText edit_pwd_2;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Replaced in initData by the intent extras. getStringExtra returns null when an extra is
     * absent, which keeps the submit button grey.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPassword = "";
    private String mPassword_2 = "";

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    @Override
    protected void initView() {
        setTitleName("设置新密码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPassword = charSequence.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_pwd_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPassword_2 = charSequence.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imgv_is_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides from edit_pwd alone and sets both fields to the same type, so the pair
                // stays masked or visible together.
                if (edit_pwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_open_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edit_pwd_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_close_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edit_pwd_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both entries must match exactly and be at least 6 characters long. For example,
                // abc123 twice submits, while abc123 with abc124, or 12345 twice, shows the
                // message.
                if (mPassword != null &&
                        mPassword_2 != null &&
                        mPassword.length() >= 6 &&
                        TextUtils.equals(mPassword, mPassword_2)) {
                    updataPwd();
                } else {
                    ToastUtil.showMessage(ChangePwd2Activity.this, "请输入完整密码");
                }
            }
        });
    }

    /**
     * 设置修改按钮的背景颜色
     */
    public void setNextBackGround() {
        // Recolors from the first password alone: with phone and code present, it turns red at 6
        // characters even if the second entry differs. The click still checks that the two entries
        // match.
        if (mPhone != null &&
                mCode != null &&
                mPassword != null &&
                mPassword.length() >= 6) {
            tv_submit.setBackgroundResource(R.drawable.shape_radius_red);
        } else {
            tv_submit.setBackgroundResource(R.drawable.shape_radius_grew);
        }
    }

    @Override
    public void getValidate() {

    }

    @Override
    public void getValidateSuccess(String message) {

    }

    @Override
    public void getValidateFail(String message) {

    }

    // 修改密码
    @Override
    public void updataPwd() {
        // Sends only the new password, with the phone and code from the intent; mPassword_2 is
        // used only for the match check.
        mPresenter.updataPwd(mPhone, mCode, mPassword);
    }

    @Override
    public void updataPwdSuccess(String message) {
        showWarningToast("修改密码成功");
        //清除本地信息
        SharedPreHandler.getInstance().loginOut();

        // The stored login has just been cleared, and MainActivity is opened before this screen
        // finishes.
        startActivity(new Intent(ChangePwd2Activity.this, MainActivity.class));

        finish();
    }

    @Override
    public void updataPwdError(String message) {
        // Shows the presenter's error message as given.
        showWarningToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_changepwd2;
    }
}
