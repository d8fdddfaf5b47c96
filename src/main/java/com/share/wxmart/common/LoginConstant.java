/*
 * Two string keys naming a post-login jump flag and its parameter.
 */
package com.share.wxmart.common;

public class LoginConstant {
    public static final String LOGINJUMPFLAG = "LoginJumpConstant"; //登录成功的跳转标识
    public static final String LOGINJUMPPARAM = "LoginJumpParam";
}
