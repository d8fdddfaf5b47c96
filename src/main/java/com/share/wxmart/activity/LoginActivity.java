/*
 * Lets a user sign in with an 11-character phone and a password, or through WeChat, and routes the
 * result. Phone login goes from the submit button to loginIn with type 1. WeChat login starts with
 * wxLoginHelper.getCODE; when initView finds a code extra in the intent, it passes the code to
 * getTOKEN, whose authOk callback calls wxloginIn with type 3. loginInSuccess stores the session
 * and opens the main screen, or sends a user without a session id to phone binding with the saved
 * WeChat info.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.LoginPresenter;
import com.share.wxmart.wxapi.WxLoginHelper;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @BindView(R.id.edit_pwd)
    EditText edit_pwd;

    @BindView(R.id.tv_login_submit)
    TextView tv_login_submit;

    @BindView(R.id.tv_to_registe)
    TextView tv_to_registe;

    @BindView(R.id.tv_to_validate)
    TextView tv_to_validate;
    @BindView(R.id.imgv_wecha_login)
    ImageView imgv_wecha_login;

    /**
     * Mirrored from the edit texts by the watchers, the phone trimmed. They start empty so
     * setNextBackGround can run before any typing.
     */
    private String mPhone = "";

    private String mPassword = "";

    /**
     * Created in initView with the callback that turns a successful WeChat authorisation into a
     * type-3 login.
     */
    private WxLoginHelper wxLoginHelper;

    /**
     * Kept from the latest WeChat login so loginInSuccess can pass it to BindPhoneActivity; null
     * if no WeChat login has run.
     */
    private WxLoginHelper.WXUserInfoBean mWxUserInfoBean;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        wxLoginHelper = new WxLoginHelper(this, new WxLoginHelper.WxAuthOkListener() {
            @Override
            public void authOk(WxLoginHelper.WXUserInfoBean wxUserInfo) {
                if (wxUserInfo!=null){
                    wxloginIn(wxUserInfo);
                }
            }
        });
        // A non-empty code extra is taken as the result of a WeChat authorisation and is exchanged
        // through getTOKEN; the state extra is only logged.
        if(getIntent()!=null&&!android.text.TextUtils.isEmpty(getIntent().getStringExtra("code"))){
            String code = getIntent().getStringExtra("code");
            Log.e("vivi","--code received-state--"+getIntent().getStringExtra("state"));
            wxLoginHelper.getTOKEN(code);
        }else{
            Log.e("vivi","---5555555---");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest intent rather
        // than the one that started the activity.
        setIntent(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回关闭当前页面
                LoginActivity.this.finish();
            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed here, so spaces around the phone do not count toward the 11 characters.
                mPhone = s.toString().trim();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPassword = s.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_login_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses trimmed lengths, while setNextBackGround checks the raw password.
                // A password of spaces alone can turn the button red and still be refused here.
                if (edit_phone != null && edit_phone.getText() != null && edit_phone.getText().toString().trim().length() == 11 && edit_pwd != null && edit_pwd.getText() != null && edit_pwd.getText().toString().trim().length() > 0) {
                    loginIn();
                } else {
                    showNomalToast("请输入账户密码");
                }
            }
        });
        tv_to_registe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(LoginActivity.this,RegisteActivity.class);

                startActivity(intent);
            }
        });
        tv_to_validate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, ValiLoginActivity.class);
                startActivity(intent);
            }
        });
        imgv_wecha_login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WeChat authorisation, passing the literal "state" as its state value.
                wxLoginHelper.getCODE("state");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_login;
    }

    public void setNextBackGround() {
        // Only colours the button. Example: a phone of 11 characters with password "a" gives red;
        // 10 characters, or an empty password, gives grey.
        if (mPhone != null && mPhone.length() == 11 && mPassword != null && mPassword.length() > 0) {
            tv_login_submit.setBackgroundResource(R.drawable.shape_radius_red_20);

        } else {
            tv_login_submit.setBackgroundResource(R.drawable.shape_radius_grew_20);

        }
    }

    @Override
    public void loginIn() {
        //手机密码登录
        mPresenter.loginIn(1, mPhone, mPassword, "", null);
    }

    public void wxloginIn(WxLoginHelper.WXUserInfoBean wxUserInfo) {
        // Stored before the request so that a success without a session id can forward it to phone
        // binding.
        mWxUserInfoBean = wxUserInfo;
        //微信登录
        mPresenter.loginIn(3, "", "", "", wxUserInfo);
    }

    @Override
    public void loginInSuccess(LoginData loginData) {
        if (loginData != null) {
            // A non-empty session id means the account is ready. The whole LoginData is saved as
            // JSON under login_user_info and the id under sessionId, then MainActivity opens on
            // tab index 3 and this screen finishes.
            if (!TextUtils.isEmpty(loginData.getSessionId())){
                Log.e("vivi",loginData.toString());

                SharedPreHandler.getInstance().setString("login_user_info", new Gson().toJson(loginData));
                SharedPreHandler.getInstance().setString("sessionId", loginData.getSessionId());

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("SELECT_TAB_INDEX", 3);
                startActivity(intent);
                finish();
            }else {
                //未绑定微信手机号
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // An empty session id opens BindPhoneActivity with mWxUserInfoBean, and this
                // screen stays open underneath.
                intent.putExtra("WxUserInfo",mWxUserInfoBean);
                startActivity(intent);
            }

        } else {
            // Null data counts as a failure and only shows a warning toast.
            showWarningToast("登陆失败");
        }
    }

    @Override
    public void loginInFail(String tips) {
        // Shows the presenter's message; the form keeps its input so the user can retry.
        showNomalToast(tips);
    }
}
