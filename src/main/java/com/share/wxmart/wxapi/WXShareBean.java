/*
 * Holds what to share: title, description, link and image address, plus an optional code, all set
 * only by the constructors. The four-argument constructor leaves code null. QQShareHelper treats a
 * null code as no code and sends the title and link instead.
 */
package com.share.wxmart.wxapi;

/**
 * 分享内容：标题、描述、链接、图片地址，以及可选的口令
 */
public class WXShareBean {
    private String title;
    private String desc;
    private String url;
    private String imgeUrl;
    private String code;

    public WXShareBean(String title, String desc, String url, String imgeUrl) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgeUrl = imgeUrl;
    }

    public WXShareBean(String title, String desc, String url, String imgeUrl, String code) {
        this(title, desc, url, imgeUrl);
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public String getCode() {
        return code;
    }
}
