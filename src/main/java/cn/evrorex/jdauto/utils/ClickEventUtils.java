package cn.evrorex.jdauto.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch helpers.
 */
public class ClickEventUtils {

    // True when v is an EditText and the event lies inside its bounds on screen.
    public static boolean isClickEditText(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + v.getWidth()
                && y >= location[1] && y <= location[1] + v.getHeight();
    }
}
