/*
 * Builds the settings screen. Rows meant for logged-in users are shown or hidden according to the
 * stored session id. Each row's click handler opens another screen, shows a toast or opens a
 * dialog. The presenter is created here, but no method in this class calls it. The login state is
 * read from SharedPreHandler, and logging out clears it there before the activity closes. Fields
 * marked with BindView are filled in by SettingActivity_ViewBinding.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.SettingPresenter;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.views.ConfigChangeDialog;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {

    //返回按钮
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    //修改登录密码
    @BindView(R.id.line_change_pwd)
    LinearLayout line_change_pwd;
    /**
     * Divider under the change-password row; it is shown and hidden together with that row and the
     * logout button.
     */
    @BindView(R.id.view_pwd_xian)
    View view_pwd_xian;
    //清除缓存
    @BindView(R.id.line_clear_cache)
    LinearLayout line_clear_cache;
    //版本号
    @BindView(R.id.line_version_code)
    LinearLayout line_version_code;
    //关于我们
    @BindView(R.id.line_about_us)
    LinearLayout line_about_us;
    //切换环境
    @BindView(R.id.line_change_config)
    LinearLayout line_change_config;
    //退出登录
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_setting;
    }

    @Override
    protected void initView() {
        setTitleName("设置");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A non-empty sessionId in shared preferences counts as logged in. TextUtils.isEmpty
        // treats both null and "" as empty, so a missing key and a blank value both count as
        // logged out.
        if(!TextUtils.isEmpty(SharedPreHandler.getInstance().getString("sessionId"))){
            tv_login_out.setVisibility(View.VISIBLE);
            line_change_pwd.setVisibility(View.VISIBLE);
            view_pwd_xian.setVisibility(View.VISIBLE);
        }else{
            tv_login_out.setVisibility(View.GONE);
            line_change_pwd.setVisibility(View.GONE);
            view_pwd_xian.setVisibility(View.GONE);
        }
        // The environment switch row is hidden in both branches, so its click listener in
        // initListener only fires if something else makes the row visible.
        line_change_config.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        //返回
        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //修改登录密码
        line_change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,ChangePwdActivity.class));
            }
        });
        //清除缓存
        line_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SettingActivity.this,"清除缓存成功",Toast.LENGTH_SHORT).show();
            }
        });
        //版本号
        line_version_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built from the app's version name, so a version name of 1.2 shows as
                // 版本号 V1.2.
                Toast.makeText(SettingActivity.this,"版本号 V"+ AppUtils.getVersionName(SettingActivity.this),Toast.LENGTH_SHORT).show();
            }
        });
        //关于我们
        line_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this,WebHelpAvtivity.class);
                // The type is put as the string "3", not an int, so it has to be read back as a
                // string extra.
                intent.putExtra("H5_WEB_TYPE","3");
                startActivity(intent);
            }
        });
        //切换环境
        line_change_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigChangeDialog configChangeDialog = new ConfigChangeDialog(SettingActivity.this);
                configChangeDialog.show();
            }
        });
        //退出登录
        tv_login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout work sits only inside doConfirm, so nothing is cleared until the user
                // confirms in the dialog.
                showGeneralDialog(
                        "确定要退出当前账号吗？",
                        "退出登录",
                        new DialogGeneralInterface() {
                            @Override
                            public void doConfirm() {
                                // The session is cleared before finish, so it is already gone by
                                // the time this screen closes.
                                SharedPreHandler.getInstance().loginOut();
                                finish();
                            }
                        });
            }
        });
    }
}
