// Stand-in for com.lcodecore.tkrefreshlayout (RefreshListenerAdapter): listener for pull-down refresh and pull-up load-more; override what is needed.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
