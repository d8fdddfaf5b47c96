/*
 * Collects a phone number and verification code as the first step of sign-up. Watchers keep the
 * trimmed phone and the raw code in fields and recolour both buttons. With an 11-character phone,
 * the code button opens ValiDatePOPWindow, and only its confirm callback asks the presenter for a
 * code. On success a toast shows and the countdown starts. The next button hands phone and code to
 * Registe2Activity instead of registering here.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.presenter.RegistePresenter;
import com.share.wxmart.views.RegistCDTimer;
import com.share.wxmart.views.popwindow.ValiDatePOPWindow;

public class RegisteActivity extends BaseActivity<RegistePresenter> implements IRegisteView {

    @BindView(R.id.scroll_registe)
    ScrollView scroll_registe;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_validate)
    EditText edit_validate;
    @BindView(R.id.tv_get_validate)
    TextView tv_get_validate;
    @BindView(R.id.tv_register_next)
    TextView tv_register_next;
    @BindView(R.id.line_to_login)
    LinearLayout line_to_login;

    private String mPhone = "";
    private String mValidate = "";

    /**
     * Created in initView and bound to tv_get_validate. The null checks below cover calls made
     * before that.
     */
    private RegistCDTimer mRegistCDTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_register;
    }

    @Override
    protected RegistePresenter createPresenter() {
        return new RegistePresenter();
    }

    @Override
    protected void initView() {
        // The countdown runs 60000 ms in steps of 1000 ms, which is sixty ticks one second apart.
        mRegistCDTimer = new RegistCDTimer(this,tv_get_validate,60000,1000);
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
                // Trimming keeps surrounding spaces out of the 11-character count, e.g. "
                // 12345678901" stores eleven characters.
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
                // The code is stored untrimmed, unlike the phone.
                mValidate = s.toString();
                setNextBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_get_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is checked again and trimmed here, so a tap with a phone of any
                // other length does nothing.
                if(edit_phone == null || edit_phone.getText() == null || edit_phone.getText().toString().trim().length() != 11)
                    return;

                ValiDatePOPWindow popWindow = new ValiDatePOPWindow(RegisteActivity.this, new ValiDatePOPWindow.ValiDatePOPListener() {
                    @Override
                    public void onValiDateOk() {
                        // The code request is sent only after the popup reports confirmation, not
                        // on the tap itself.
                        getValidate();
                    }
                });
                popWindow.showAtLocation(scroll_registe, Gravity.CENTER,0,0);
            }
        });

        tv_register_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving on needs an 11-character phone and a code of at least 4 characters, both
                // measured after trimming. mPhone holds the trimmed phone that gets passed on;
                // mValidate holds the untrimmed code.
                if(edit_phone == null
                        || edit_phone.getText() == null
                        || edit_phone.getText().toString().trim().length() != 11
                        || edit_validate == null
                        || edit_validate.getText() == null
                        || edit_validate.getText().toString().trim().length() < 4){
                    return;
                }
                // Passing the check only opens the next screen. Nothing is sent to the presenter
                // from here.
                register();
            }
        });

        line_to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void setValidateBackGround(){
        // This sets only the colour, from the trimmed phone the click handler checks too.
        if(mPhone != null && mPhone.length() == 11){
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_red);
        }else {
            tv_get_validate.setBackgroundResource(R.drawable.shape_radius_grew);
        }
    }

    public void setNextBackGround(){
        // The length test uses the untrimmed mValidate, e.g. " 12 " (4 characters) turns the
        // button red, while the click check trims it to 2 characters and stops.
        if (mPhone == null || mPhone.length() != 11 || mValidate == null || mValidate.length() < 4){
            tv_register_next.setBackgroundResource(R.drawable.shape_radius_grew_20);
        }else {
            tv_register_next.setBackgroundResource(R.drawable.shape_radius_red_20);
        }
    }

    @Override
    public void getValidate() {
        // Sends the trimmed phone kept by the watcher, not the field text read at this moment.
        mPresenter.getValidate(mPhone);
    }

    @Override
    public void getValidateSuccess(String msg) {
        // Shows the message from the presenter when one is given, otherwise a fixed success text.
        if(!TextUtils.isEmpty(msg)){
            showWarningToast(msg);
        }else {
            showWarningToast("验证码获取成功");
        }
        // The countdown starts only here, on success, and not when the request is sent or fails.
        mRegistCDTimer.start();
    }

    @Override
    public void getValidateFail(String msgCode, String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null.
        showWarningToast(msg+"");
    }

    @Override
    public void register() {
        Intent intent = new Intent(this,Registe2Activity.class);
        intent.putExtra("phone",mPhone);
        intent.putExtra("code",mValidate);
        startActivity(intent);

        // Calls the timer's onFinish after the next screen starts. The null check covers a call
        // before initView.
        if(mRegistCDTimer != null){
            mRegistCDTimer.onFinish();
        }
    }

    @Override
    public void registerSuccess(LoginData data) {
        if(mRegistCDTimer != null){
            mRegistCDTimer.onFinish();
        }
        showNomalToast("注册成功");
    }

    @Override
    public void registerFail(String msg) {
        showWarningToast("注册失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same onFinish call runs as the activity is destroyed.
        if(mRegistCDTimer != null){
            mRegistCDTimer.onFinish();
        }
    }
}
