// Stand-in for com.zhy.view.flowlayout (TagFlowLayout): flow layout whose children come from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = (MarginLayoutParams) generateDefaultLayoutParams();
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            addView(tag);
        }
    }
}
