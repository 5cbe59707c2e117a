/*
 * Keeps at most one progress dialog open across the app through a static field. showDialog always
 * closes any earlier dialog before building a new one, and closeDialog dismisses it and forgets
 * it, so repeated shows never stack windows.
 */
package cn.evrorex.jdauto.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框: one shared dialog, opened by showDialog and closed by closeDialog.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void showDialog(Context context) {
        // Closing first means a request started while another is loading replaces the earlier
        // dialog instead of leaving it on screen.
        closeDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Back presses cannot hide it, so only closeDialog removes it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // the window may already be gone with its activity
            }
            // Cleared even when dismiss threw, so the next show starts from a fresh dialog.
            dialog = null;
        }
    }
}
