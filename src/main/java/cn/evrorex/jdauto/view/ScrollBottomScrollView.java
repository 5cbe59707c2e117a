/*
 * Extends ScrollView so that each scroll change is checked against the height of the first child,
 * and a registered listener is called whenever the visible bottom edge reaches or passes the end
 * of that child.
 */
package cn.evrorex.jdauto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it has been scrolled to the bottom.
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface ScrollBottomListener {
        void scrollBottom();
    }

    private ScrollBottomListener scrollBottomListener;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollBottomListener(ScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollBottomListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // t is the top edge's scroll offset, so t plus the view height is the bottom edge; with
        // height 800 and child 2000 this fires from t = 1200 on, and again on every later change
        // there.
        if (t + getHeight() >= child.getMeasuredHeight()) {
            scrollBottomListener.scrollBottom();
        }
    }
}
