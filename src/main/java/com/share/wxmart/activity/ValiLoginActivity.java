/*
 * Logs a user in with a phone number and a verification code. The text watchers keep mPhone
 * (trimmed) and mCode in step with the two inputs and recolour the two buttons. Requesting a code
 * first shows a ValiDatePOPWindow, and only its OK callback calls the presenter; a successful
 * request starts the resend countdown. A successful login stores the user as JSON together with
 * its session id, then opens MainActivity with tab index 2 and closes this screen.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.share.wxmart.presenter.ValiLoginPresenter;
import com.share.wxmart.views.RegistCDTimer;
import com.share.wxmart.views.popwindow.ValiDatePOPWindow;

public class ValiLoginActivity extends BaseActivity<ValiLoginPresenter> implements IValiLoginView {

    @BindView(R.id.scroll_valilogin)
    ScrollView scroll_valilogin;

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @BindView(R.id.edit_validate)
    EditText edit_validate;

    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;

    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Countdown tied to the get-code button; it starts after a code request succeeds and its
     * onFinish is invoked on login and on destroy.
     */
    private RegistCDTimer mRegistCDTimer;

    /**
     * Copies of the inputs; they start empty, so the style checks treat the form as incomplete
     * before any typing.
     */
    private String mPhone = "";
    private String mCode = "";

    @Override
    protected ValiLoginPresenter createPresenter() {
        return new ValiLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_valilogin;
    }

    @Override
    protected void initView() {
        mRegistCDTimer = new RegistCDTimer(this, tv_get_validate, 60000L, 1000L);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Button styles use the trimmed phone, as the click handlers below check it.
                mPhone = s.toString().trim();
                setValidateBackGround();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_validate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code is stored untrimmed, so spaces count toward the 4-character minimum in
                // setNextBackGround, while the login click trims before checking.
                mCode = s.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_get_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 11 characters after trimming count as a full phone number, and the
                // popup must be confirmed before any code is requested.
                if (edit_phone != null && edit_phone.getText() != null && edit_phone.getText().toString().trim().length() == 11) {
                    ValiDatePOPWindow valiDatePOPWindow =
                            new ValiDatePOPWindow(ValiLoginActivity.this, new ValiDatePOPWindow.ValiDatePOPListener() {
                                @Override
                                public void onValiDateOk() {
                                    getValidate();
                                }
                            });
                    valiDatePOPWindow.showAtLocation(scroll_valilogin, Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(ValiLoginActivity.this, "请输入完整的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks read the input fields directly and trim them instead of using
                // mPhone and mCode: 11 phone characters and at least 4 code characters are
                // required.
                if (edit_phone != null && edit_phone.getText() != null && edit_phone.getText().toString().trim().length() == 11
                        && edit_validate != null && edit_validate.getText() != null && edit_validate.getText().toString().trim().length() >= 4) {
                    loginIn();
                } else {
                    Toast.makeText(ValiLoginActivity.this, "请输入完整的信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Red when the phone has exactly 11 characters and grey otherwise; e.g. 10 or 12 digits stay
     * grey.
     */
    public void setValidateBackGround() {
        if (mPhone != null && mPhone.length() == 11) {
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_red);
        } else {
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_grew);
        }
    }

    /**
     * The login button turns red only when the phone length is exactly 11 and the code length is
     * at least 4, which mirrors the login click check apart from trimming.
     */
    public void setNextBackGround() {
        if (mPhone != null && mPhone.length() == 11 && mCode != null && mCode.length() >= 4) {
            tv_login.setBackgroundResource(R.drawable.shape_radius_red_20);
        } else {
            tv_login.setBackgroundResource(R.drawable.shape_radius_grew_20);
        }
    }

    @Override
    public void getValidate() {
        // Sends the trimmed mPhone.
        mPresenter.getValidate(mPhone);
    }

    @Override
    public void getValidateSuccess(String data) {
        // A non-empty server message is shown as it is; otherwise a fixed success text is shown.
        // In either case the countdown starts.
        if (!TextUtils.isEmpty(data)) {
            showWarningToast(data);
        } else {
            showWarningToast("验证码获取成功");
        }
        mRegistCDTimer.start();
    }

    @Override
    public void getValidateFail(String msg) {
        showNomalToast("验证码获取失败");
    }

    @Override
    public void loginIn() {
        // mPhone is the trimmed value kept by the watcher; mCode is the raw text.
        mPresenter.loginIn(2, mPhone, mCode);
    }

    @Override
    public void loginInSuccess(LoginData loginData) {
        // A null body counts as a failure even though the request itself succeeded.
        if (loginData != null) {
            showNomalToast("登陆成功");
            if (mRegistCDTimer != null) {
                mRegistCDTimer.onFinish();
            }
            Log.e("vivi", loginData.toString());
            // The whole LoginData is saved as JSON under login_user_info, and its session id
            // separately under sessionId, before MainActivity is started.
            SharedPreHandler.getInstance().setString("login_user_info", new Gson().toJson(loginData));
            SharedPreHandler.getInstance().setString("sessionId", loginData.getSessionId());
            Intent intent = new Intent(this, MainActivity.class);
            // SELECT_TAB_INDEX 2 is the tab MainActivity is asked to show.
            intent.putExtra("SELECT_TAB_INDEX", 2);
            startActivity(intent);
            finish();
        } else {
            showNomalToast("登陆失败");
        }
    }

    @Override
    public void loginInFail(String msg) {
        showNomalToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRegistCDTimer != null) {
            mRegistCDTimer.onFinish();
        }
    }

}
