/*
 * Converts sizes given in pixels of a 750-wide design into pixels of the current screen, then
 * applies them to a view's layout params or text size. The constructor reads the screen width once
 * from the activity's default display. Every setter goes through the same proportional scale, so
 * all later calls use the width captured at construction, even after a rotation.
 */
package cn.evrorex.jdauto.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales sizes from a 750 px wide design to the real screen width.
 */
public class SizeUtils {

    private static final float DESIGN_WIDTH = 750f;

    private int screenWidth;

    public SizeUtils(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    // Screen width in pixels
    public int screenWidth() {
        return screenWidth;
    }

    private int scale(int designPx) {
        // The int product comes first and is then divided as a float before rounding: on a 1080 px
        // screen, 100 design px gives 100 * 1080 / 750 = 144.
        return Math.round(designPx * screenWidth / DESIGN_WIDTH);
    }

    private ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet given params gets a fresh wrap_content pair, so the setters never work on
        // null.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return lp;
    }

    public void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = params(view);
        lp.width = scale(width);
        lp.height = scale(height);
        view.setLayoutParams(lp);
    }

    public void setLayoutSizeHeight(View view, int height) {
        ViewGroup.LayoutParams lp = params(view);
        lp.height = scale(height);
        view.setLayoutParams(lp);
    }

    public void setLayoutSizeWidht(View view, int width) {
        ViewGroup.LayoutParams lp = params(view);
        lp.width = scale(width);
        view.setLayoutParams(lp);
    }

    public void setTextSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(size));
    }
}
