/*
 * Collects the password and optional invitation code for the second step of sign-up, and takes the
 * phone and verification code from the intent that launched it. Text watchers copy the password
 * and invitation fields into fields on every edit, and the password watcher also recolours the
 * submit button. A tap on submit with a password of six or more characters sends all four values
 * to the presenter. On registerSuccess, data with a non-empty session id is saved to shared
 * preferences, then MainActivity opens on tab index 3 and this screen closes.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.RegistePresenter;
import com.share.wxmart.utils.ToastUtil;

public class Registe2Activity extends BaseActivity<RegistePresenter> implements IRegisteView {

    @BindView(R.id.scroll_registe_2)
    ScrollView scroll_registe_2;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.imgv_is_show)
    ImageView imgv_is_show;
    @BindView(R.id.edit_invate_code)
    EditText edit_invate_code;
    @BindView(R.id.tv_register_in)
    TextView tv_register_in;
    @BindView(R.id.tv_regist_procol)
    TextView tv_regist_procol;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    /**
     * initData overwrites phone and code with intent extras. Those are null when the caller
     * omitted them, which is why setNextBackGround checks both for null.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPassword = "";
    private String mInvitationCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_register2;
    }

    @Override
    protected RegistePresenter createPresenter() {
        return new RegistePresenter();
    }

    @Override
    protected void initView() {
        // The underline flag is added to the paint's own flags, so anti-aliasing stays.
        tv_regist_procol.getPaint().setFlags(tv_regist_procol.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_privacy_policy.getPaint().setFlags(tv_privacy_policy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The keys "phone" and "code" match the extras that RegisteActivity.register puts.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initListener() {
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // onTextChanged runs after each edit, so mPassword holds the whole current text,
        // untrimmed.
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

        edit_invate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The invitation code is never checked, so an empty string goes to the presenter
                // as it is.
                mInvitationCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgv_is_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value text class plus password variation counts as hidden. Any
                // other input type falls to the else branch and is set to hidden.
                if (edit_pwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_open_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    imgv_is_show.setImageResource(R.mipmap.pwd_eye_close_png);
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        tv_register_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, e.g. "abc12" (5) shows the toast and stops, while
                // "abc123" (6) goes on to register(). Phone and code are not checked here.
                if (mPassword == null || mPassword.length() < 6){
                    ToastUtil.showMessage(Registe2Activity.this,"请输入完整密码");
                    return;
                }

                register();
            }
        });

        tv_regist_procol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two links differ only in the H5_WEB_TYPE string passed to WebHelpAvtivity:
                // "1" here and "2" below.
                Intent intent = new Intent(Registe2Activity.this, WebHelpAvtivity.class);
                intent.putExtra("H5_WEB_TYPE", "1");
                startActivity(intent);
            }
        });

        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Registe2Activity.this, WebHelpAvtivity.class);
                intent.putExtra("H5_WEB_TYPE", "2");
                startActivity(intent);
            }
        });

    }

    public void setNextBackGround(){
        // Grey while phone or code is null or the password is under six characters, red otherwise.
        // It is called only from the password watcher, so the starting colour comes from the
        // layout.
        if (mPhone == null || mCode == null || mPassword == null || mPassword.length() < 6){
            tv_register_in.setBackgroundResource(R.drawable.shape_radius_grew_20);
        }else {
            tv_register_in.setBackgroundResource(R.drawable.shape_radius_red_20);
        }
    }

    @Override
    public void getValidate() {

    }

    @Override
    public void getValidateSuccess(String msg) {

    }

    @Override
    public void getValidateFail(String msgCode, String msg) {

    }

    @Override
    public void register() {
        // The result comes back through registerSuccess or registerFail.
        mPresenter.register(mPhone,mCode,mPassword,mInvitationCode);
    }

    @Override
    public void registerSuccess(LoginData data) {
        Log.e("vivi", "registerSuccess: "+data );
        if(data != null){
            Log.e("vivi", "registerSuccess: "+data.toString() );
            // Preferences are written only when a non-empty session id is present. With null data
            // or an empty id nothing is stored, but the toast and navigation below still run.
            if(!TextUtils.isEmpty(data.getSessionId())){
                // The whole LoginData is stored as JSON under "login_user_info", and the id is
                // also stored alone under "sessionId".
                SharedPreHandler.getInstance().setString("login_user_info",new Gson().toJson(data));
                SharedPreHandler.getInstance().setString("sessionId",data.getSessionId());
            }
        }
        showNomalToast("注册成功");
        Intent intent = new Intent(this, MainActivity.class);
        // The tab index goes as an int extra with the value 3.
        intent.putExtra("SELECT_TAB_INDEX",3);
        startActivity(intent);
        // finish() runs after MainActivity starts, so Back does not return to this form.
        finish();
    }

    @Override
    public void registerFail(String msg) {
        showWarningToast("注册失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
