/*
 * Implemented by LimiteTopFragment; declares nothing beyond what IBaseView already does.
 */
package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;

public interface ILimiteTopView extends IBaseView{

}
