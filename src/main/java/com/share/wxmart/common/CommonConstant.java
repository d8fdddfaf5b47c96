/*
 * Constant values shared across the app: a network mode flag, a search history limit, string codes
 * for detail and registration types, integer codes for crop ratios and sign-in tasks, and a
 * progress animation duration.
 */
package com.share.wxmart.common;

public class CommonConstant {
    public static final int HTTP_ONLINE_MODE = 1;//产品环境

    /**
     * Passing this as maxHistory to SharedPreHandler's search history methods keeps at most 20
     * terms.
     */
    public static final int CON_MAX_HISTORY = 20;               //最大保存搜索记录

    /**
     * These codes are strings, "1" to "4", so compare them with equals rather than ==.
     */
    public static final String SKU_DETAIL_TYPE_1 = "1";                  //实体卡还是虚拟卡
    public static final String SKU_DETAIL_TYPE_2 = "2";
    public static final String SKU_DETAIL_TYPE_3 = "3";
    public static final String SKU_DETAIL_TYPE_4 = "4";

    public static final int CROP_SCALETYPE_IDCARD_TYPE = 0;     //身份证正反面比例
    public static final int CROP_SCALETYPE_SQAURE_TYPE =  1;    //正方形头像
    public static final int CROP_SCALETYPE_BUSINESS_CARD_TYPE =  2;    //名片比例

    /**
     * The key is paired with the string value on the next line, which is "2", not an int.
     */
    public static final String  CON_REG_SOURCE_KEY="regSource";    //线上还是线下的标识
    public static final String CON_REG_SOURCE_TYPE="2";           //线上

    public static final int SIGN_IN_TOTAL_TIME = 20000;         //部分进度条动画时间

    public static final int SIGN_IN_SIGN_TYPE = 1;              //马上签到
    public static final int SIGN_IN_INVITE_TYPE = 2;            //邀请好友
    public static final int SIGN_IN_DOWNLOAD_TYPE = 3;          //下载应用
    public static final int SIGN_IN_ENJOY_TYPE = 4;             //用户体验
    public static final int SIGN_IN_VIP_TYPE = 5;             //VIP

}
