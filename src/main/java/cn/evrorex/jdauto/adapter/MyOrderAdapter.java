/*
 * Shows a fixed set of order shortcuts as my_order_item cells. Each cell pairs the icon and the
 * title at the same index of two parallel arrays. The cell count comes from the constructor.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.TBaseAdapter;

/**
 * Order shortcuts on the "my" page. Cell i opens order page i + 1.
 */
public class MyOrderAdapter extends TBaseAdapter {
    /**
     * title and icon must stay the same length and in the same order; position 0 pairs "待完成" with
     * ic_juan.
     */
    private String[] title = {"待完成", "已完成", "车险订单"};
    private int[] icon = {R.mipmap.ic_juan, R.mipmap.ic_yishiyong, R.mipmap.huataisan};

    public MyOrderAdapter(Activity activity, int count) {
        super(activity, count);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.my_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each array holds only three entries, so with a count above 3, position 3 throws
        // ArrayIndexOutOfBoundsException.
        holder.ivIcon.setImageResource(icon[position]);
        holder.tvTitle.setText(title[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
