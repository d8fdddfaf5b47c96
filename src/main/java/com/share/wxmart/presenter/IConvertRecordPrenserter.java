/*
 * Exchange-history contract: one request without paging, answered by a list or an error message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.ConvertRecordBean;

import java.util.ArrayList;

/**
 * 金币兑换记录 presenter
 *
 * 
 */

public interface IConvertRecordPrenserter {
    void convertRecord();

    void convertRecordSuccess(ArrayList<ConvertRecordBean> data);

    void convertRecordError(String message);
}
