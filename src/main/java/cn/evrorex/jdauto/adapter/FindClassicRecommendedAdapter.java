/*
 * Shows a fixed menu of three entries. Each entry's text and icon come from two parallel arrays
 * indexed by the row position. Rows are inflated once and reused through a tagged holder, and the
 * notify count is always hidden.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.TBaseAdapter;

public class FindClassicRecommendedAdapter extends TBaseAdapter {

    /**
     * title and icon must stay the same length and in the same order, because the entry at index i
     * of one pairs with index i of the other. Only positions 0 to 2 are valid; any other position
     * throws ArrayIndexOutOfBoundsException.
     */
    private String title[] = {"精币商城", "抽奖", "分享有礼"};
    private int icon[] = {R.mipmap.jingbishangcheng, R.mipmap.choujiang, R.mipmap.fenxiang};

    public FindClassicRecommendedAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public View getXView(int position, View xView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (xView == null) {
            xView = LayoutInflater.from(mContext).inflate(R.layout.class_recommended_item, null);
            viewHolder = new ViewHolder(xView);
            xView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) xView.getTag();
        }
        // Hidden on every bind, including on recycled rows.
        viewHolder.mNotifyNum.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(title[position]);
        viewHolder.ivIcon.setImageResource(icon[position]);
        return xView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.notifyNum)
        TextView mNotifyNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
