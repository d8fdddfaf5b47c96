/*
 * Base for presenter-driven activities. onCreate inflates the layout, binds views, then creates
 * and attaches the presenter before calling the subclass hooks initView, initData and initListener
 * in that order. The class also supplies the shared view callbacks for loading and toast messages,
 * a reusable confirm dialog and keyboard hiding. In onDestroy it releases both dialogs and
 * detaches the presenter.
 */
package com.share.wxmart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.presenter.BasePresenter;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.views.GeneralDialog;
import com.share.wxmart.views.LoadingDialog;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected T mPresenter;                //presenter的基类
    protected LoadingDialog mLoadingDialog;    //加载框
    private GeneralDialog mGeneralDialog;      //通用确认框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Checked after setContentView but before binding, so an activity brought to the front
        // finishes without binding views, creating a presenter or running any init hook.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {   //被带到前台时直接关闭页面
            finish();
            return;
        }
        ButterKnife.bind(this);
        // The presenter is attached before the init hooks because subclasses may send requests
        // from initData, as ApplyTryDetailActivity does through mPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initView();
        initData(savedInstanceState);
        initListener();
    }

    /**
     * 提供子类获取layout的布局信息
     */
    protected abstract int getLayoutId();

    protected abstract T createPresenter();      //提供子类获取presenter

    protected abstract void initView();          //提供子类初始化view的方法

    protected abstract void initData(Bundle savedInstanceState);       //提供子类初始化数据

    protected abstract void initListener();    //提供子类初始化监听

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed if open and then set to null, so a later showLoading or
        // showGeneralDialog call would build a new one.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.clearAnimationCache();
            mLoadingDialog = null;
        }
        if (mGeneralDialog != null) {
            if (mGeneralDialog.isShowing()) {
                mGeneralDialog.dismiss();
            }
            mGeneralDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
    }

    /*设置头部标题*/
    public void setTitleName(String title) {
        TextView tv = findViewById(R.id.tv_title_name);
        // Does nothing for layouts without tv_title_name.
        if (tv != null) {
            tv.setText(title);
        }
    }

    //显示loading加载框
    @Override
    public void showLoading(String content) {
        // The loading dialog is created on first use and then reused. It is not shown while the
        // activity is finishing or while it is already visible. The content argument is not used.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(BaseActivity.this);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // If no dialog exists yet, one is created just so closeDialog can be called on it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(BaseActivity.this);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.closeDialog();
        }
    }

    //居中显示toast
    @Override
    public void showConfirmToast(String notice) {
        // Null or empty notices are dropped. The three toast methods differ only in which
        // ToastUtil style they call, and all pass the application context.
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        ToastUtil.showConfirmToast(getApplicationContext(), notice);
    }

    //中间显示toast
    @Override
    public void showNomalToast(String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        ToastUtil.showToastMessage(getApplicationContext(), notice);
    }

    @Override
    public void showWarningToast(String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        ToastUtil.showConfirmToastBottom(getApplicationContext(), notice);
    }

    //显示通用Dialog
    public void showGeneralDialog(final String title, final String confirm, final DialogGeneralInterface
            confirmInterface) {
        // On the first call the dialog is built with the title, a fixed cancel label and the
        // confirm label. On later calls the existing dialog gets the new title and confirm label,
        // is dismissed if open, and is shown again unless the activity is finishing.
        if (mGeneralDialog == null) {
            mGeneralDialog = new GeneralDialog(BaseActivity.this, title, "取消", confirm);
        } else {
            mGeneralDialog.setNoticeTitle(title, confirm);
            if (mGeneralDialog.isShowing()) {
                mGeneralDialog.dismiss();
            }

            if (!isFinishing()) {
                mGeneralDialog.show();
            }
        }

        // The listener is replaced on every call, so the confirm button runs the most recently
        // passed interface. Both buttons dismiss the dialog; confirm does so after running
        // doConfirm.
        mGeneralDialog.setOnGeneralDialogListener(new GeneralDialog.OnGeneralDialogListener() {
            @Override
            public void cancelClickListener() {
                mGeneralDialog.dismiss();
            }

            @Override
            public void okClickListener() {
                if (confirmInterface != null) {
                    confirmInterface.doConfirm();
                }
                mGeneralDialog.dismiss();
            }
        });

    }

    public interface DialogGeneralInterface {
        void doConfirm();
    }

    /**
     * 空白处点击隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that reaches the activity hides the keyboard and returns
        // that call's result instead of passing the event to super.
        if (getCurrentFocus() != null)
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    //隐藏键盘
    public void hideInputBroad() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
