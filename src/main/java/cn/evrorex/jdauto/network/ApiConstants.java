/*
 * Declares seven int status codes as public constants: four negative values from -1 to -4, and
 * three positive ones, 1000, 1001 and 9999.
 */
package cn.evrorex.jdauto.network;

/**
 * @describe 接口相关状态码定义
 */
public class ApiConstants {

    public static final int UNKNOWN = -1;

    public static final int PARSE_ERROR = -2;

    public static final int NETWORD_ERROR = -3;

    public static final int HTTP_ERROR = -4;

    public static final int SUCCESS = 1000;

    public static final int SUCCESS_DATA = 1001;

    public static final int SIGN_OUT = 9999;
}
