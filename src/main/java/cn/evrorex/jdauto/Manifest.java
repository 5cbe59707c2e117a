/*
 * Holds the app's custom push-message permission name as a constant.
 */
package cn.evrorex.jdauto;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.evrorex.jdauto.permission.JPUSH_MESSAGE";
  }
}
