/*
 * Exposes a name and its value; implementers choose how both are stored.
 */
package cn.evrorex.jdauto.bean;

public interface NameValuePair {
    String getName();
    String getValue();
}
