// Stand-in for com.chanven.lib.cptr (PtrLocalDisplay): dp to pixel conversion on the device's display.
package com.chanven.lib.cptr.utils;

import android.content.res.Resources;

public class PtrLocalDisplay {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
