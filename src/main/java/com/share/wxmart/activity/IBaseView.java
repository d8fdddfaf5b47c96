package com.share.wxmart.activity;

/**
 * Feedback methods shared by every view interface: a loading dialog and three toast styles.
 */
public interface IBaseView
{
    /**
     * show loading dialog
     */
    public abstract void showLoading(String msg);

    /**
     * hide loading dialog
     */
    public abstract void hideLoading();

    /**
     * show normal toast
     * @param msg
     */
    public abstract void showNomalToast(String msg);

    public abstract void showWarningToast(String msg);

    public abstract void showConfirmToast(String msg);
}
