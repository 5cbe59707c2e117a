/*
 * Lists each ProvinceListBean of the inherited list as an area_list_item row showing its province
 * name. A row is inflated only when none is recycled; otherwise the ViewHolder from its tag is
 * reused.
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
import cn.evrorex.jdauto.bean.ProvinceListBean;

import java.util.List;

/**
 * Province rows, by name.
 */
public class ProvinceListAdapter extends MBaseAdapter<ProvinceListBean> {

    public ProvinceListAdapter(List<ProvinceListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.area_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getProName is shown as is, and a null name leaves the row text empty.
        holder.tvName.setText(list.get(position).getProName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
