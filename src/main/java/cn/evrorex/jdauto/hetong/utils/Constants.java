/*
 * Mutable static settings for reaching the box services: an HTTP base address, and the host and
 * port of a long-lived connection.
 */
package cn.evrorex.jdauto.hetong.utils;

/**
 * 和车宝设置
 */
public class Constants {
    // 和车宝服务器地址
    public static String httpHost = "http://localhost:8080/";
    // 车载盒子长连接服务
    public static String socketIP = "localhost";
    public static int port = 8283;
}
