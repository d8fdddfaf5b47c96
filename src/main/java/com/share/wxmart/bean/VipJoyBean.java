/*
 * Read-only article record of five strings: banner image, article name and body, share text and
 * share URL. Nothing is checked here; each getter returns the raw value or null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class VipJoyBean implements Serializable {

    private String banner;
    private String articleName;
    private String articleInfo;
    private String shareContent;
    private String shareUrl;

    public String getBanner() {
        return banner;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
