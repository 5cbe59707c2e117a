package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.module.home.activity.TimingChoiceStoreActvity;

import java.util.List;

/**
 * Rows of stores with bookable time slots: the rows of DetecctionStoreAdapter, with the time
 * choice shown by the hosting TimingChoiceStoreActvity.
 */
public class TimingChoiceStoreAdapter extends DetecctionStoreAdapter {

    public TimingChoiceStoreAdapter(List<StoreBean> list, Activity context) {
        super(list, context);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        View row = super.getXView(position, convertView, parent);
        ((ViewHolder) row.getTag()).tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TimingChoiceStoreActvity) mActivity).showTimeDialog(position);
            }
        });
        return row;
    }
}
