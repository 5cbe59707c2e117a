// Stand-in for com.chanven.lib.cptr (PtrClassicFrameLayout): pull-to-refresh frame with a text and spinner header.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private ProgressBar progress;
    private TextView text;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The library's classic header shows an arrow and a last-update time. This one has only a 24dp
     * spinner, shown while refreshing, and fixed pull or release text.
     */
    @Override
    protected View createHeader() {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        progress = new ProgressBar(getContext());
        header.addView(progress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        text = new TextView(getContext());
        text.setTextColor(0xFF666666);
        text.setPadding(dp(10), 0, 0, 0);
        header.addView(text);
        return header;
    }

    @Override
    protected void onHeaderState(int state, boolean overThreshold) {
        if (text == null) {
            return;
        }
        if (state == STATE_REFRESHING) {
            progress.setVisibility(VISIBLE);
            text.setText("正在刷新...");
        } else {
            progress.setVisibility(GONE);
            text.setText(overThreshold ? "松开刷新" : "下拉刷新");
        }
    }
}
