/*
 * Presenter bound to ITryReportDetailView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ITryReportDetailView;

public class TryReportDetailPresenter extends BasePresenter<ITryReportDetailView> {

}
