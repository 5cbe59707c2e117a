// Stand-in for com.chanven.lib.cptr (OnLoadMoreListener): called when the content reaches its end.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
