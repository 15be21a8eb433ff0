/* Stand-in for the iflashbuy library's RegularExpression (com.iflashbuy.library.utils.assist): the input format checks the forms use. */
package com.iflashbuy.library.utils.assist;

import java.util.regex.Pattern;

public class RegularExpression {

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isTelephone(String str) {
        return matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * True when the text has NO whitespace: callers reject a password with
     * {@code !isIncludeSpace(pwd)} and the toast "输入的密码不能包含空格".
     */
    public static boolean isIncludeSpace(String str) {
        return str != null && !Pattern.compile("\\s").matcher(str).find();
    }

    /**
     * 8-20 characters of lower-case letters, upper-case letters, digits or symbols, with at least
     * three of the four kinds (the rule RegisterActivity and ResetPasswordActivity show).
     */
    public static boolean isPassword(String str) {
        if (!matches("^[\\x21-\\x7e]{8,20}$", str)) {
            return false;
        }
        int kinds = 0;
        if (Pattern.compile("[a-z]").matcher(str).find()) kinds++;
        if (Pattern.compile("[A-Z]").matcher(str).find()) kinds++;
        if (Pattern.compile("[0-9]").matcher(str).find()) kinds++;
        if (Pattern.compile("[^a-zA-Z0-9]").matcher(str).find()) kinds++;
        return kinds >= 3;
    }

    /** Resident identity card number: 18 characters (last a digit or X) or the old 15 digits. */
    public static boolean isIDCard(String str) {
        return matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$", str)
                || matches("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$", str);
    }

    /** Mainland plate: province character, letter, then 5 (or 6 for new-energy) letters/digits. */
    public static boolean isCarnumberNO(String str) {
        return matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$", str);
    }

    /** AIS MMSI: 9 digits. */
    public static boolean isMMsi(String str) {
        return matches("^\\d{9}$", str);
    }

    /** Dangerous-goods transport certificate number: 6-20 letters or digits. */
    public static boolean isDangerous(String str) {
        return matches("^[A-Za-z0-9]{6,20}$", str);
    }

    /** Container number: 4 letters then 7 digits (the toast "前4位字母与后7位数字组合柜号"). */
    public static boolean isGH(String str) {
        return matches("^[A-Za-z]{4}\\d{7}$", str);
    }

    /** Seal number: 6 to 8 digits or letters (the toast "6至8位数字或英文封条号"). */
    public static boolean isFTH(String str) {
        return matches("^[A-Za-z0-9]{6,8}$", str);
    }

    private static boolean matches(String regex, String str) {
        return str != null && Pattern.matches(regex, str);
    }
}
