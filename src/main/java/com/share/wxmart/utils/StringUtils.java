/*
 * Static string helpers for emptiness, price display, float parsing and nickname checks, each
 * returning a result for null input instead of throwing.
 */
package com.share.wxmart.utils;

/**
 * 字符串处理
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 去掉价格小数部分末尾的0，例如 "12.50" 为 "12.5"，"12.00" 为 "12"；空值为 "0"
     */
    public static String parsePriceRemove(String price) {
        if (isEmpty(price)) {
            return "0";
        }
        if (price.contains(".")) {
            // Zeros are stripped only after a dot, so "100" stays as it is. E.g. "3.0" becomes
            // "3." and then "3".
            price = price.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return price;
    }

    /**
     * 转成float，空值或格式错误返回0
     */
    public static float parseStrFloat(String str) {
        try {
            // Null input raises NullPointerException inside the try, so null, "abc" and " " all
            // give 0.
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 昵称只能包含中文、英文字母和数字
     */
    public static boolean matcherNickNumber(String str) {
        // The range covers the basic CJK ideograph block plus ASCII letters and digits; because of
        // "+", an empty string fails.
        return str != null && str.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");
    }
}
