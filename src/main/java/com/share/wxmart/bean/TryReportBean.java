/*
 * Holds one record as twelve string fields with plain accessors in a serializable holder. Setters
 * store their argument unchanged and getters return it. Values such as deleted, status, sucessTime
 * and failureTime are therefore raw text that this class neither parses nor checks, and each reads
 * null until set.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class TryReportBean implements Serializable {

    /**
     * deleted is a string rather than a boolean, so any text, including null, can be stored;
     * interpreting it is left to whoever reads it.
     */
    private String deleted;
    private String failureTime;
    private String id;
    private String imageMainurl;
    private String shareContent;
    private String shareUrl;
    /**
     * sort is also text, so ordering records by it with String comparison puts "10" before "9";
     * numeric order needs parsing first.
     */
    private String sort;
    private String specsValues;
    private String status;
    private String sucessTime;
    private String title;
    /**
     * triaProductId is held as a separate string from id; no link between the two is checked here.
     */
    private String triaProductId;

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageMainurl() {
        return imageMainurl;
    }

    public void setImageMainurl(String imageMainurl) {
        this.imageMainurl = imageMainurl;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSucessTime() {
        return sucessTime;
    }

    public void setSucessTime(String sucessTime) {
        this.sucessTime = sucessTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTriaProductId() {
        return triaProductId;
    }

    public void setTriaProductId(String triaProductId) {
        this.triaProductId = triaProductId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
