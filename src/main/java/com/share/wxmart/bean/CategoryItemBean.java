/*
 * Read-only category entry of id, name and image string; any field absent from the source returns
 * null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class CategoryItemBean implements Serializable {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
