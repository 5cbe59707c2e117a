package cn.evrorex.jdauto.utils;

import java.nio.charset.Charset;

/**
 * Base64 text decoding.
 */
public class Base64 {

    // Decodes Base64 into a UTF-8 string
    public static String decode(String str) {
        byte[] bytes = android.util.Base64.decode(str.trim(), android.util.Base64.DEFAULT);
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
