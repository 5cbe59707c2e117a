/*
 * Declares a second broadcast receiver; its onReceive body is empty, so intents are ignored.
 */
package cn.evrorex.jdauto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
