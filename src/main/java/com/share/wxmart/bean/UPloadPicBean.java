/*
 * Holds one read-only image string; toString shows it, printing null when it was never set.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class UPloadPicBean implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "UPloadPicBean{" +
                "image='" + image + '\'' +
                '}';
    }
}
