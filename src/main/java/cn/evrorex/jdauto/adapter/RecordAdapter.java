/*
 * Builds the rows of a list of maintenance records, one RecordBean per position, reusing recycled
 * rows through the holder kept in the view's tag.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.RecordBean;

import java.util.List;

/**
 * Maintenance records: plate, status, store, time and order price.
 */
public class RecordAdapter extends MBaseAdapter<RecordBean> {

    public RecordAdapter(List<RecordBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so views are looked up only when a row is
        // first inflated; every field is then rewritten below because a reused row still shows the
        // previous record.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordBean bean = list.get(position);
        // Plain concatenation: a null field shows as the text "null", e.g. "车牌:null".
        holder.tvNo.setText("车牌:" + bean.getCar_num());
        holder.tvStatus.setText(bean.getStatus_name());
        holder.tvTitle.setText("保养门店:" + bean.getShop_name());
        holder.tvTime.setText("保养时间:" + bean.getDate_time());
        holder.tvMoney.setText("￥" + bean.getOrder_price());
        return convertView;
    }

    /**
     * Its fields are filled by RecordAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
