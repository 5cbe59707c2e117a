// Stand-in for com.bigkoo.convenientbanner (OnItemClickListener): reports a tap on the page at the given data position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
