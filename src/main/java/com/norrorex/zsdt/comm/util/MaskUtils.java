/*
 * Masks a number string for display by replacing middle word characters with "*". Anything over 20
 * characters is first cut to 20, and the length then sets how many leading and trailing characters
 * stay visible.
 */
package com.norrorex.zsdt.comm.util;

public class MaskUtils {

    /**
     * 用户Id掩码
     */
    public static String maskPhoneNumber(String number) {
        String beMaskStr = number != null ? number : "";
        String resultStr = "";
        int length = number != null ? number.length() : 0;

        // 号码过长时，仅截取前20位
        if (length > 20) {
            resultStr = beMaskStr.substring(0, 20);
            length = resultStr.length();
        } else {
            resultStr = beMaskStr;
        }

        // 掩码方案按长度分类
        if (length == 7) {
            // A \w is masked when four word characters precede it and one follows: "1234567" →
            // "1234**7".
            resultStr = replaceByRegex(resultStr, "(?<=\\w{4})\\w(?=\\w{1})");
        } else if (length == 8) {
            resultStr = replaceByRegex(resultStr, "(?<=\\w{4})\\w(?=\\w{1})");
        } else if (length == 9) {
            resultStr = replaceByRegex(resultStr, "(?<=\\w{6})\\w(?=\\w{1})");
        } else if (length == 10) {
            resultStr = replaceByRegex(resultStr, "(?<=\\w{6})\\w(?=\\w{1})");
        } else if ((length >= 11) && (length < 13)) {// 常用场景 手机号
            // Six characters stay in front and two at the end: "12345678901" → "123456***01".
            resultStr = replaceByRegex(resultStr, "(?<=\\w{6})\\w(?=\\w{2})");
        } else if ((length >= 13) && (length < 15)) {
            resultStr = replaceByRegex(resultStr, "(?<=\\w{6})\\w(?=\\w{2})");
        } else if (length >= 15) {
            resultStr = replaceByRegex(resultStr, "(?<=\\w{8})\\w(?=\\w{3})");
        }

        // Lengths below 7, including the "" that null becomes, come back unmasked.
        return resultStr;
    }

    /**
     * 正则替换
     */
    private static String replaceByRegex(String resultStr, String regex) {
        // replaceAll treats the second argument as a regular expression, not literal text.
        return resultStr.replaceAll(regex, "*");
    }
}
