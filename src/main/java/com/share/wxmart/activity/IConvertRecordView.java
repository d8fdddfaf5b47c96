/*
 * View contract for loading a convert record list, delivered as an ArrayList of ConvertRecordBean
 * or an error message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.ConvertRecordBean;

import java.util.ArrayList;

public interface IConvertRecordView extends IBaseView
{
    void convertRecord();
    void convertRecordSuccess(ArrayList<ConvertRecordBean> convertRecordBeans);
    void convertRecordError(String msg);
}
