/*
 * Key names for values kept in local preferences, plus four string codes. SharedPreHandler clears
 * the session, login and WeChat user keys on logout, and keeps the search history under the search
 * key.
 */
package com.share.wxmart.common;

/**
 * 全局使用的配置参数
 */
public class SharedConstant {

    public static final String CON_NETWORK_CITY_KEY = "app_network_city_key";    //定位城市或选择城市信息
    public static final String CON_NETWORK_IP_KEY = "app_network_ip_key";    //网络连接服务ip

    public static final String CON_USER_INFO_KEY_SESSIONID = "sessionId";       //保存用户身份信息

    public static final String CON_GET_BASE_INFO_KEY = "get_base_info_key";       //获取基础配置中信息

    public static final String CON_LOGIN_USER_INFO_KEY = "login_user_info";     //用户登录账户信息
    public static final String CON_WX_USER_INFO_KEY = "wx_user_info";     //微信登陆账户信息

    public static final String CON_CHANGE_CONFIG_KEY = "app_change_config_key";    //根据key来加载不同图片

    /**
     * The codes are the strings "1" to "4", so compare them with equals.
     */
    public static final String CON_CHANGE_CONFIG_VALUE_MXYNB = "1";
    public static final String CON_CHANGE_CONFIG_VALUE_107= "2";
    public static final String CON_CHANGE_CONFIG_VALUE_VIPHXS="3";
    public static final String CON_CHANGE_CONFIG_VALUE_VIPHXSS="4";

    /**
     * The value under this key is one comma-joined string with the newest term first, so a term
     * that contains a comma splits into two entries when read back.
     */
    public static final String CON_SEARCH_SAVE_KEY = "search_save_key";        //搜索关键词

    public static final String CON_GUIDE_IS_FIRST_OPEN_KEY = "is_first_open";    //是否首次打开


}
