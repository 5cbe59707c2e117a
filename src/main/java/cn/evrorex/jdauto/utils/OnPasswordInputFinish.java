package cn.evrorex.jdauto.utils;

/**
 * Called by PasswordView once all six digits are entered.
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
