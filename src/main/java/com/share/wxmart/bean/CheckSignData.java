/*
 * Wraps one boolean flag in a serializable holder; until set it reads false, the primitive
 * default.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class CheckSignData implements Serializable {

    private boolean checkSign;

    public boolean isCheckSign() {
        return checkSign;
    }

    public void setCheckSign(boolean checkSign) {
        this.checkSign = checkSign;
    }

    @Override
    public String toString() {
        // Yields text such as CheckSignData{checkSign=true}.
        return "CheckSignData{" +
                "checkSign=" + checkSign +
                '}';
    }
}
