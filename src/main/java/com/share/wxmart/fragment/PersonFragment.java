/*
 * Shows either the signed-in user's profile header or a login prompt, and sends taps on its rows
 * to other screens. Each time the fragment resumes or becomes visible, loadData reads the session
 * id and stored login info, picks which header section to show and, when signed in, asks the
 * presenter for coin and growth totals. userCoinsSuccess fills the two total labels and keeps the
 * data for the coin row's click handler. Most rows that lead to account screens first pass the
 * application's login check, while settings, login, customer service and help open directly.
 */
package com.share.wxmart.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.activity.LoginActivity;
import com.share.wxmart.activity.MyCoinActivity;
import com.share.wxmart.activity.MyInfoActivity;
import com.share.wxmart.activity.MyTryActivity;
import com.share.wxmart.activity.SettingActivity;
import com.share.wxmart.activity.WebHelpAvtivity;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.bean.UserCoinsData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.PersonPresenter;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.TempUtils;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.views.RoundImageView;
import com.share.wxmart.views.popwindow.SharePOPWindow;
import com.share.wxmart.wxapi.WXShareBean;

public class PersonFragment extends BaseFragment<PersonPresenter> implements IPersonView {

    /**
     * The bound view fields are not private because PersonFragment_ViewBinding assigns them
     * directly from the inflated layout and sets them back to null in unbind.
     */
    @BindView(R.id.line_person)
    LinearLayout line_person;
    @BindView(R.id.imgv_setting)
    ImageView imgv_setting;
    //登陆提示
    @BindView(R.id.line_to_login)
    LinearLayout line_to_login;
    @BindView(R.id.tv_to_login)
    TextView tv_to_login;
    //登陆
    @BindView(R.id.line_login_msg)
    LinearLayout line_login_msg;
    @BindView(R.id.rimgv_user_pic)
    RoundImageView rimgv_user_pic;
    @BindView(R.id.tv_user_type_label)
    TextView tv_user_type_label;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.line_invate_code)
    LinearLayout line_invate_code;
    @BindView(R.id.tv_invate_code)
    TextView tv_invate_code;
    @BindView(R.id.tv_growing_total)
    TextView tv_growing_total;
    @BindView(R.id.tv_coin_total)
    TextView tv_coin_total;
    //我的信息
    @BindView(R.id.line_my_info)
    LinearLayout line_my_info;
    @BindView(R.id.view_my_info)
    View view_my_info;
    @BindView(R.id.line_my_try)
    LinearLayout line_my_try;
    @BindView(R.id.line_my_coin)
    LinearLayout line_my_coin;
    @BindView(R.id.line_custom)
    LinearLayout line_custom;
    @BindView(R.id.line_share_app)
    LinearLayout line_share_app;
    @BindView(R.id.line_help)
    LinearLayout line_help;

    /**
     * Login snapshot reloaded from shared preferences on each loadData; click handlers read it at
     * tap time, so they see whatever the last loadData stored.
     */
    private LoginData mLoginData;
    /**
     * Last non-null coins response; it stays null until userCoinsSuccess receives data, and until
     * then the coin row ignores taps.
     */
    private UserCoinsData mUserCoinsData;


    @Override
    public int getResourceId() {
        return R.layout.layout_person;
    }

    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void initView(View view) {
        // Starts at -1 so that, when the platform dimension is not found (identifier 0), the
        // placeholder keeps the height declared in its layout.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        //设置FakeStatusBar的高度
        if (statusBarHeight > 0) {
            // The height is the system status bar height in pixels.
            view.findViewById(R.id.fake_status_bar_mine).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
        // On API 19 and below the placeholder is removed entirely, so the height set above has no
        // visible effect there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.fake_status_bar_mine).setVisibility(View.GONE);
        }
        // Tints the status bar with the color_20000000 resource when the view is built;
        // onHiddenChanged applies the color_00000000 resource when the page is shown again.
        StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_20000000), 0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the header reflect any login or logout done in an
        // activity started from this page.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; becoming hidden does nothing, so a hidden page
        // keeps its last data until it is shown again.
        if (!hidden) {
            //显示时所作操作
            StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_00000000), 0);
            loadData();
        }
    }

    public void loadData() {
        String sessionId = SharedPreHandler.getInstance().getString("sessionId");
        mLoginData = SharedPreHandler.getInstance().getLoginInfo("login_user_info");
        // Both values must be present to count as signed in: an empty session id with stored login
        // info, or a session id with none, still shows the login prompt, the bundled avatar and
        // hides the my-info row.
        if (TextUtils.isEmpty(sessionId) || mLoginData == null) {
            line_login_msg.setVisibility(View.GONE);
            line_to_login.setVisibility(View.VISIBLE);
            ImageUtils.loadResourceImg(R.mipmap.user_pic_img, rimgv_user_pic);
            line_my_info.setVisibility(View.GONE);
            view_my_info.setVisibility(View.GONE);
        } else {
            // The coins request goes out before the views are filled; the growth and coin labels
            // change only when userCoinsSuccess runs.
            Log.e("vivi", "--" + mLoginData.toString());
            userCoins();
            //已经登录 隐藏登陆提示
            line_login_msg.setVisibility(View.VISIBLE);
            line_to_login.setVisibility(View.GONE);
            line_my_info.setVisibility(View.VISIBLE);
            view_my_info.setVisibility(View.VISIBLE);

            if (mLoginData != null) {
                // User type "2" gets the super-member label; "1", any other value and null all get
                // the ordinary-member label, since TextUtils.equals compares null without
                // throwing.
                if (TextUtils.equals(mLoginData.getUserType(), "1")) {
                    tv_user_type_label.setText("普通会员");
                } else if (TextUtils.equals(mLoginData.getUserType(), "2")) {
                    tv_user_type_label.setText("超级会员");
                } else {
                    tv_user_type_label.setText("普通会员");
                }
                // A null or empty image URL falls back to the bundled default avatar instead of a
                // network load.
                if (!TextUtils.isEmpty(mLoginData.getImage())) {
                    ImageUtils.loagCircleImage(mLoginData.getImage(), rimgv_user_pic);
                } else {
                    ImageUtils.loadResourceImg(R.mipmap.user_pic_img, rimgv_user_pic);
                }

                if (!TextUtils.isEmpty(mLoginData.getNickname())) {
                    tv_user_name.setText(mLoginData.getNickname());
                } else {
                    // Without a nickname, the mobile number is passed through TempUtils with the
                    // pattern "xxx****xxxx" and that result is shown instead.
                    String parseName = TempUtils.parseModelString(mLoginData.getMobile(), "xxx****xxxx");
                    tv_user_name.setText(parseName);
                }

                tv_invate_code.setText(mLoginData.getInvitationCode());
            }
        }
    }

    /**
     * Each listener reads mLoginData or mUserCoinsData when tapped rather than when attached, so
     * it uses whatever loadData or userCoinsSuccess stored last.
     */
    @Override
    public void setListener() {
        imgv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        tv_to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        // Copies the invitation code held in mLoginData at tap time to the system clipboard as
        // plain text and confirms with a toast.
        line_invate_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeStr = mLoginData.getInvitationCode();
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", codeStr);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToastMessage(getActivity(), "邀请码复制成功，快去粘贴吧~");
            }
        });

        line_my_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account screens open only when isUserLoginNoGoLogin returns true; otherwise
                // this handler starts nothing.
                if(BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyInfoActivity.class));
                }
            }
        });

        line_my_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MyTryActivity.class));
                }
            }
        });

        line_my_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())){
                    // Even when signed in, the tap does nothing until a coins response has been
                    // stored; the coin count from that response is passed as the "coins_total"
                    // extra.
                    if (mUserCoinsData != null) {
                        Intent mIntent = new Intent(getActivity(), MyCoinActivity.class);
                        mIntent.putExtra("coins_total", mUserCoinsData.getCoins());
                        startActivity(mIntent);
                    }
                }
            }
        });

        line_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mHelpIntent = new Intent(getActivity(), WebHelpAvtivity.class);
                // Customer service and help open the same web activity, told apart only by the
                // "H5_WEB_TYPE" extra: "4" here and "0" for help.
                mHelpIntent.putExtra("H5_WEB_TYPE", "4");
                startActivity(mHelpIntent);
            }
        });

        line_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseApplication.getInstance().isUserLoginNoGoLogin(getActivity())) {
                    // The popup takes an AppCompatActivity, so the host is cast and any other host
                    // type would throw ClassCastException; it is shown at the bottom of the root
                    // layout line_person.
                    SharePOPWindow mSharePOPWindow = new SharePOPWindow((AppCompatActivity) getActivity(), false);
                    mSharePOPWindow.setShareData(new WXShareBean("乐享试", "一个让你受用终生的东西", "https://www.baidu.com", ""));
                    mSharePOPWindow.showAtLocation(line_person, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        line_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mHelpIntent = new Intent(getActivity(), WebHelpAvtivity.class);
                mHelpIntent.putExtra("H5_WEB_TYPE", "0");
                startActivity(mHelpIntent);
            }
        });
    }

    @Override
    public void userCoins() {
        // Passes type -1 to the presenter; userCoinsSuccess receives a type argument but does not
        // read it.
        mPresenter.userCoins(-1);
    }

    @Override
    public void userCoinsSuccess(int type, UserCoinsData mUserCoinsData) {
        // A null payload is ignored, so both labels and the stored coins data keep their previous
        // values.
        if (mUserCoinsData != null) {
            this.mUserCoinsData = mUserCoinsData;
            tv_growing_total.setText("成长值：" + mUserCoinsData.getGrowthValue());
            tv_coin_total.setText("享币：" + mUserCoinsData.getCoins());
        }
    }

    @Override
    public void userCoinsError(String error) {
        // A failure only shows a warning toast; mUserCoinsData and the total labels are left as
        // they were.
        showWarningToast(error);
    }
}
