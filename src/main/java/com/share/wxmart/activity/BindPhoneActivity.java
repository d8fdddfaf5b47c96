/*
 * Lets a user who arrives with WeChat profile data link a phone number, password, SMS code and
 * optional invitation code, and then signs them in. Text watchers copy each field into a string
 * field and recolor the get-code and bind buttons after every keystroke. The click handlers apply
 * the same length rules before calling the presenter. The presenter answers through the
 * IBindPhoneView callbacks: a successful code request starts the countdown timer created in
 * initView, and a successful bind stores the session and opens the main screen.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.BindPhonePresenter;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.views.RegistCDTimer;
import com.share.wxmart.views.popwindow.ValiDatePOPWindow;
import com.share.wxmart.wxapi.WxLoginHelper;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.scroll_bindphone)
    ScrollView scroll_bindphone;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_validate)
    EditText edit_validate;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.imgv_is_show)
    ImageView imgv_is_show;
    @BindView(R.id.edit_invate_code)
    EditText edit_invate_code;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_regist_procol)
    TextView tv_regist_procol;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    /**
     * Stays null unless the launching intent carries a WxUserInfo extra. While it is null, the
     * bind click only shows the incomplete-info message and never calls the presenter.
     */
    WxLoginHelper.WXUserInfoBean mWxUserInfoBean;

    /**
     * These start empty rather than null and are changed only by the text watchers below, so the
     * click handlers always see the latest typed text.
     */
    private String mPhone = "";
    private String mValidate = "";
    private String mPassword = "";
    private String mInvitationCode = "";

    /**
     * Created in initView and started only when the presenter reports a successful code request.
     */
    private RegistCDTimer mRegistCDTimer;

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void initView() {
        mRegistCDTimer = new RegistCDTimer(this, tv_get_validate,
                60000, 1000);
        // The underline flag is added to the paint's own flags, so anti-aliasing stays.
        tv_regist_procol.getPaint().setFlags(tv_regist_procol.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_privacy_policy.getPaint().setFlags(tv_privacy_policy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("WxUserInfo"))
            mWxUserInfoBean = (WxLoginHelper.WXUserInfoBean) getIntent().getSerializableExtra("WxUserInfo");
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        tv_get_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(BindPhoneActivity.this, "获取验证码",Toast.LENGTH_SHORT).show();
            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the phone is trimmed, so a pasted number with spaces around it still counts
                // as 11 characters. The other fields keep spaces and count them in their lengths.
                mPhone = charSequence.toString().trim();
                // A phone change recolors both buttons because both depend on the phone length.
                setValidateBackGround();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_validate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mValidate = charSequence.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imgv_is_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A masked field switches to a visible password, and any other type switches back
                // to masked.
                if (edit_pwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_open_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_close_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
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
        edit_invate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mInvitationCode = charSequence.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // setOnClickListener keeps one listener per view, so this registration replaces the toast
        // listener set above and is the one a tap runs.
        tv_get_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs exactly 11 characters after trimming; the request sends the trimmed mPhone.
                if (edit_phone == null || edit_phone.getText() == null ||
                        edit_phone.getText().toString().trim().length() != 11) {
                    return;
                }
                // The popup gates the request: getValidate runs only from its onValiDateOk
                // callback. The popup is shown centered over the scroll view.
                new ValiDatePOPWindow(BindPhoneActivity.this, new ValiDatePOPWindow.ValiDatePOPListener() {
                    @Override
                    public void onValiDateOk() {
                        getValidate();

                    }
                }).showAtLocation(scroll_bindphone, Gravity.CENTER, 0, 0);

            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding needs a phone of exactly 11 characters, a password of at least 6, a code
                // of at least 4, and WeChat data. For example, 13800000000, abc123 and 1234 with
                // the extra present pass, while code 123 shows the message. The invitation code is
                // not checked, so an empty one is sent as it is.
                if (mPhone != null && mPhone.length() == 11 &&
                        mPassword != null && mPassword.length() >= 6 &&
                        mValidate != null && mValidate.length() >= 4 &&
                        mWxUserInfoBean != null) {
                    // next
                    bindIn();
                } else {
                    // 补全信息
                    ToastUtil.showMessage(BindPhoneActivity.this, "请输入完整信息");
                }
            }
        });
        tv_regist_procol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both legal links open the same web screen and differ only in H5_WEB_TYPE: 1 here
                // and 2 for the privacy policy.
                Intent intent = new Intent(BindPhoneActivity.this, WebHelpAvtivity.class);
                intent.putExtra("H5_WEB_TYPE", "1");
                startActivity(intent);
            }
        });
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindPhoneActivity.this, WebHelpAvtivity.class);
                intent.putExtra("H5_WEB_TYPE", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置获取验证码按钮的背景
     */
    public void setValidateBackGround() {
        // Length counts the trimmed phone. A phone of 10 or 12 characters keeps the grey
        // background.
        if (mPhone != null && mPhone.length() == 11) {
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_red);
        } else {
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_grew);
        }
    }

    /**
     * 设置绑定按钮的背景颜色
     */
    public void setNextBackGround() {
        // Uses the same three length rules as the bind click but not the WeChat data check, so the
        // button can turn red while a tap still refuses to bind. With an 11-digit phone, code 1234
        // and password 12345, the button stays grey until a sixth password character is typed.
        if (mPhone != null && mPhone.length() == 11 &&
                mValidate != null && mValidate.length() >= 4 &&
                mPassword != null && mPassword.length() >= 6) {
            tv_bind.setBackgroundResource(R.drawable.shape_radius_red_20);
        } else {
            tv_bind.setBackgroundResource(R.drawable.shape_radius_grew_20);
        }
    }

    // 获取验证码
    @Override
    public void getValidate() {
        // Sends the stored trimmed phone, which the click handler required to be 11 characters
        // before showing the popup.
        mPresenter.getValidate(mPhone);
    }

    @Override
    public void getValidateSuccess(String message) {
        // A non-empty server message is shown as given; otherwise a default success text is shown.
        if (!TextUtils.isEmpty(message))
            showWarningToast(message);
        else {
            showWarningToast("验证码获取成功");
        }
        // The countdown starts only here; getValidateFail does not start it.
        mRegistCDTimer.start();
    }

    @Override
    public void getValidateFail(String message) {
        // Shows a fixed failure text whatever message holds.
        showWarningToast("验证码获取失败");
    }

    // 绑定
    @Override
    public void bindIn() {
        // The invitation code may be empty here, because nothing before this call checks it.
        mPresenter.bindIn(mPhone, mPassword, mValidate, mInvitationCode, mWxUserInfoBean);
    }

    @Override
    public void bindInSuccess(LoginData loginData) {

        Log.e("vivi","bindInSuccess: "+loginData);
        // Session data is saved only when the session id is non-empty. The whole LoginData goes in
        // as JSON under login_user_info, and the id goes in separately under sessionId.
        if (loginData != null) {
            Log.e("vivi","bindInSuccess: "+loginData.toString());
            if (!TextUtils.isEmpty(loginData.getSessionId())) {
                SharedPreHandler.getInstance().setString("login_user_info", new Gson().toJson(loginData));
                SharedPreHandler.getInstance().setString("sessionId", loginData.getSessionId());
            }
        }
        // The toast and the navigation run even when loginData is null or has no session id.
        showWarningToast("绑定成功");

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SELECT_TAB_INDEX", 3);
        startActivity(intent);
        // Finishing removes this screen, so going back from MainActivity does not return to it.
        finish();
    }

    @Override
    public void bindInFail(String message) {
        // Unlike a failed code request, a failed bind shows the presenter's message directly.
        showNomalToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bindphone;
    }
}
