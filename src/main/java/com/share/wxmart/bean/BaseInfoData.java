/*
 * Wraps a BaseInfoBean list in a serializable holder; the list reads null until set.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseInfoData implements Serializable {

    private ArrayList<BaseInfoBean> helps;

    public ArrayList<BaseInfoBean> getHelps() {
        return helps;
    }

    public void setHelps(ArrayList<BaseInfoBean> helps) {
        this.helps = helps;
    }
}
