/*
 * Base for presenter-driven fragments. onAttach creates the subclass's presenter and attaches it
 * with this view and the activity. onCreateView inflates the layout given by getResourceId, and
 * onViewCreated binds fields with ButterKnife, then calls initView, initData and setListener in
 * that order. onDestroyView unbinds the fields, and onDestroy closes the loading dialog and
 * detaches the presenter. The dialog is created lazily, and the toast methods skip empty messages.
 */
package com.share.wxmart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.presenter.BasePresenter;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.views.LoadingDialog;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView {

    protected LayoutInflater mInflater;
    /**
     * May be null when createPresenter returns null; every use here checks for that.
     */
    protected T mPresenter;
    protected LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mInflater = LayoutInflater.from(context);
        // Created in onAttach, before any view exists, so the presenter is ready when initView and
        // initData run.
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initContextView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, because subclasses use the bound fields there.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        setListener();
    }

    private View initContextView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the container only supplies layout parameters; the fragment's
        // view is added to it by the framework.
        return inflater.inflate(getResourceId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so a fragment kept without its view holds no dead views.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showLoading ran at some point.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
            mLoadingDialog.clearAnimationCache();
            mLoadingDialog = null;
        }
        // Answers to requests still in flight then reach no view.
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
    }

    /**
     * 弹出加载提示
     *
     * @param msg 提示信息
     */
    @Override
    public void showLoading(String msg) {
        // Built on first use from the host activity and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        // A hidden fragment shows no dialog, and a dialog already on screen is not shown twice.
        if (!isHidden() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.showDialog();
        }
    }

    /**
     * 关闭加载提示
     */
    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever created.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeDialog();
        }
    }

    /**
     * 弹出错误提示
     *
     * @param msg 提示信息
     */
    @Override
    public void showConfirmToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context, so the toast does not depend on this fragment still having
        // an activity.
        ToastUtil.showConfirmToast(BaseApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * 弹出普通提示
     *
     * @param msg 提示信息
     */
    @Override
    public void showNomalToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToastMessage(BaseApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * 弹出警告提示
     *
     * @param msg 提示信息
     */
    @Override
    public void showWarningToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showConfirmToastBottom(BaseApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * 创建相应的Presenter
     *
     * @return
     */
    public abstract T createPresenter();

    /**
     * 获取当前的资源id
     *
     * @return 当前布局资源id
     */
    public abstract int getResourceId();

    /**
     * 初始化视图
     */
    public abstract void initView(View view);

    /**
     * Runs after initView and before setListener, each time the view is created.
     */
    public abstract void initData();

    /**
     * 根据子视图的业务添加相应的监听事件
     */
    public abstract void setListener();
}
