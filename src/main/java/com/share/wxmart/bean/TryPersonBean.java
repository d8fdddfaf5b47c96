/*
 * Holds a person's head image URL and nickname as read-only strings; toString prints both,
 * printing null for any field never filled.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class TryPersonBean implements Serializable {

    private String headImage;
    private String nickName;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String toString() {
        return "TryPersonBean{" +
                "headImage='" + headImage + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
