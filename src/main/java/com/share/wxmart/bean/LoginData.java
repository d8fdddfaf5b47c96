/*
 * Holds a user's session id and profile strings. sessionId, mobile, userType and invitationCode
 * can only be read, while nickname, image and qrcodeUrl can be changed after loading. qrcodeUrl
 * has a setter but no getter, so inside this class it is only visible through toString.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class LoginData implements Serializable {

    private String sessionId;
    private String nickname;
    private String image;
    private String qrcodeUrl;
    private String mobile;
    private String userType;
    private String invitationCode;

    public String getSessionId() {
        return sessionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    @Override
    public String toString() {
        // Prints every field, the session id included, as key='value' pairs on one line; a null
        // field prints as null.
        return "LoginData{" +
                "sessionId='" + sessionId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image='" + image + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userType='" + userType + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                '}';
    }
}
