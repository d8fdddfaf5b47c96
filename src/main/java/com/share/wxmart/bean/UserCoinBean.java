/*
 * One coin record of title, receive time and amount, all strings; nothing is parsed, so num stays
 * text.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class UserCoinBean implements Serializable {

    private String title;
    private String receiversTime;
    private String num;

    public String getTitle() {
        return title;
    }

    public String getReceiversTime() {
        return receiversTime;
    }

    public String getNum() {
        return num;
    }
}
