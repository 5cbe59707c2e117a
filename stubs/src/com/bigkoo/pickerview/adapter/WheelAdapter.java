// Stand-in for com.bigkoo.pickerview (WheelAdapter): the items a WheelView shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
