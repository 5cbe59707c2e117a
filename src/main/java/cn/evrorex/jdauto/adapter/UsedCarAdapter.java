/*
 * Fills used-car rows whose number is handed to TBaseAdapter; position is not read, so every row
 * shows the same icon and texts.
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
 * Fixed number of used-car rows. Rows carry no data of their own.
 */
public class UsedCarAdapter extends TBaseAdapter {

    public UsedCarAdapter(Activity activity, int count) {
        super(activity, count);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.buy_a_car_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same constant content is set each time, so a recycled row needs nothing cleared
        // first.
        holder.ivIcon.setImageResource(R.mipmap.ic_jd_car);
        holder.tvTitle.setText("车辆信息");
        holder.tvContent.setText("点击查看车辆详情");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
