/*
 * Carries one shipping address as plain fields. Province, city and county each come as a code and
 * a name, alongside a person's name and phone, a full region name, a detail address and a product
 * id. As a Serializable, an instance can be put into an Intent or Bundle as a single object. The
 * three codes have setters only; every other field can be both set and read.
 */
package com.share.wxmart.views.selectaddress.model;

import java.io.Serializable;

public class ShopAddressBean implements Serializable {

    /**
     * Each code pairs with a name below; nothing here checks that the two match.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String userName;
    private String userPhone;
    /**
     * Stored on its own, so setting the province, city or county names does not fill it in.
     */
    private String fullCityName;
    private String detailAddress;
    private String productId;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getFullCityName() {
        return fullCityName;
    }

    public void setFullCityName(String fullCityName) {
        this.fullCityName = fullCityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
