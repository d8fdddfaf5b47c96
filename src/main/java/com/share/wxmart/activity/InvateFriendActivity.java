/*
 * Screen with a back button and an invite button that opens a share pop-up filled with fixed share
 * data. The title comes from the app_name string resource, while the text, link and image URL are
 * constants written into the listener. Nothing is loaded: initData is empty and the presenter is
 * only created.
 */
package com.share.wxmart.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.presenter.InvateFriendPresenter;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

//好友邀请
public class InvateFriendActivity extends BaseActivity<InvateFriendPresenter> implements IInvateFriendView
{
    @BindView(R.id.line_invate_friend)
    LinearLayout line_invate_friend;
    @BindView(R.id.imgv_back)
    ImageView imgv_back;
    @BindView(R.id.tv_invate_btn)
    TextView tv_invate_btn;

    @Override
    protected InvateFriendPresenter createPresenter()
    {
        return new InvateFriendPresenter();
    }

    @Override
    protected void initView()
    {
        setTitleName("邀请好友");
    }

    @Override
    protected void initData(Bundle saveInstanceState)
    {

    }

    @Override
    protected void initListener()
    {
        imgv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });

        tv_invate_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // A new pop-up is built on each tap, with false as its second argument, so
                // repeated taps create separate pop-ups.
                SharePOPWindow popWindow = new SharePOPWindow(InvateFriendActivity.this,false);
                popWindow.setShareData(new WXShareBean(InvateFriendActivity.this.getResources().getString(R.string.app_name), "大大泡泡糖，真是大！！！", "https://www.baidu.com",
                        "http://y.gtimg.cn/music/photo_new/T002R300x300M000003KIU6V02sS7C.jpg?max_age=2592000"));
                // Anchored at the bottom of the screen's root layout, which is why that layout is
                // bound as a field.
                popWindow.showAtLocation(line_invate_friend, Gravity.BOTTOM, 0, 0);
            }
        });
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_invate_friend;
    }
}
