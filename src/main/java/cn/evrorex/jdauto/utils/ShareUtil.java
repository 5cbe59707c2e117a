package cn.evrorex.jdauto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares a titled link. The umeng share SDK is not bundled, so the system share sheet is used.
 */
public class ShareUtil {

    private Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    // Restores a share interrupted by process death; the system share sheet keeps no state
    public void SharCallback(Activity activity, Bundle savedInstanceState) {
    }

    public void publishShare(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        Intent chooser = Intent.createChooser(intent, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
