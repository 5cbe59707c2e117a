// Stand-in for com.chanven.lib.cptr (PtrDefaultHandler): refresh handler that allows a pull while the content is at its top.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler {
    public abstract void onRefreshBegin(PtrFrameLayout frame);

    /** A pull may start only when the content cannot scroll further up. */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
