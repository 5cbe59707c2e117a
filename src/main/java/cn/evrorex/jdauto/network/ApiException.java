/*
 * Checked exception that wraps a cause with an int code; msg starts null.
 */
package cn.evrorex.jdauto.network;

public class ApiException extends Exception {

    public int code;
    public String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
