// Stand-in for com.bigkoo.pickerview (NumericWheelAdapter): the whole numbers from min to max, one item each.
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int value = (Integer) o;
        // Values outside min to max give -1 here, while the library returns the value minus
        // minValue without a range check.
        return value < minValue || value > maxValue ? -1 : value - minValue;
    }
}
