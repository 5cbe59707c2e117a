package cn.evrorex.jdauto.utils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegularUtil {

    private static final String PROVINCE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]";

    // Mainland mobile number: 11 digits starting with 1
    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    // Ordinary plate: province, letter, then 5 (or 6 for new energy) letters/digits
    public static boolean isCarnumberNO(String carNumber) {
        return carNumber != null && Pattern.matches("^" + PROVINCE + "[A-Z][A-Z0-9]{5,6}$", carNumber);
    }

    // Special plate: an ordinary plate, one ending in a special-use character, or an armed-police plate
    public static boolean isCarNum(String carNumber) {
        if (carNumber == null) {
            return false;
        }
        return isCarnumberNO(carNumber)
                || Pattern.matches("^" + PROVINCE + "[A-Z][A-Z0-9]{4}[挂学警港澳领试超]$", carNumber)
                || Pattern.matches("^WJ" + PROVINCE + "?[0-9A-Z]{5}$", carNumber)
                || Pattern.matches("^使[0-9]{6}$", carNumber);
    }

    // Identity card: 15 digits, or 17 digits plus a digit or X
    public static boolean isIDCard(String idCard) {
        return idCard != null && Pattern.matches("^(\\d{15}|\\d{17}[0-9Xx])$", idCard);
    }
}
