// Stand-in for com.flyco.dialog (OnBtnClickL): callback for one button of a MaterialDialog.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
