/*
 * Contact-support screen whose two rows open a QQ chat with a given number. toQQ checks that a QQ
 * client is installed and builds a chat URI. It launches the URI only when isValidIntent finds an
 * activity that can handle it, and shows a toast for each of the two failures.
 */
package com.share.wxmart.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.presenter.CustomPresenter;
import com.share.wxmart.utils.AppUtils;

public class CustomActivity extends BaseActivity<CustomPresenter> implements ICustomView {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.line_user_question)
    LinearLayout line_user_question;

    @BindView(R.id.line_business_coopera)
    LinearLayout line_business_coopera;

    @Override
    protected CustomPresenter createPresenter() {
        return new CustomPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_custom;
    }

    @Override
    protected void initView() {
        // setTitleName comes from BaseActivity; this screen reads nothing from its intent.
        setTitleName("联系客服");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.this.finish();
            }
        });

        line_user_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows open a chat with the same number.
                toQQ("100000001");
            }
        });

        line_business_coopera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toQQ("100000001");
            }
        });
    }


    /**
     * 打开QQ聊天窗口
     *
     * @param qqNum
     */
    public void toQQ(String qqNum) {
        if (AppUtils.isQQClientAvailable(this)) {
            //uin 手机QQ号码
            //chat_type 聊天类型 个人发wpa 和群consult
            final String type = "wpa";
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + qqNum;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Checks first that something can resolve the URI, because startActivity with no
            // matching handler throws ActivityNotFoundException.
            if (isValidIntent(CustomActivity.this, intent)) {
                startActivity(intent);
            } else {
                Toast.makeText(CustomActivity.this, "客服QQ异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(CustomActivity.this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断Intent 是否有效，也就是检测手机 有没有安装QQ
     *
     * @param context Context
     * @param intent  Intent
     * @return true 表示 有效
     */
    public boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 applies no extra match filter; an empty list means no installed app handles the
        // intent, which toQQ reports with a toast.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        return !resolveInfo.isEmpty();
    }
}
