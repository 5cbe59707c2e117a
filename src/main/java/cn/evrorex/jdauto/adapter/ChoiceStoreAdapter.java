/*
 * Each StoreBean becomes a list row. A row view is inflated only when none is offered for reuse,
 * and its holder travels in the view's tag. Every call then fills the picture, name, address and
 * distance for the position from the list passed to MBaseAdapter.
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
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Store rows to choose from: image, name, address and distance. The screen handles the tap.
 */
public class ChoiceStoreAdapter extends MBaseAdapter<StoreBean> {

    public ChoiceStoreAdapter(List<StoreBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its holder in the tag, so views are looked up
        // only when a new row is inflated.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the layout's root are not turned into
            // LayoutParams for the row.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_store_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The store picture is named after the store SID.
        Glide.with(mActivity.getApplicationContext())
                .load(Constants.ImageHost + "Uploads/store/" + list.get(position).getSID() + ".jpg")
                .dontAnimate().into(holder.ivIcon);
        // Glide, given the application context, ties the load to the app rather than this
        // activity, and it replaces any earlier load on the recycled ImageView. Each text is
        // likewise rewritten on every call, so nothing from a previous position stays on a reused
        // row.
        holder.tvTitle.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddr());
        holder.tvSpacing.setText(list.get(position).getDistance());
        return convertView;
    }

    /**
     * Keeps the row's views so getXView can reach them without a lookup. The fields are
     * package-private because the binding class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_spacing)
        TextView tvSpacing;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
