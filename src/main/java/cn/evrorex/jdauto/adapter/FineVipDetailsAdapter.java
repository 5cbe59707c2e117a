/*
 * Shows VipHomeBean.Goods1Bean items as rows, each with a cover image, a purchase count, a name
 * and a saving amount. getXView inflates fine_vip_item only when no row view is passed in and
 * keeps a ViewHolder in the view's tag. On every call it refills that holder's views from list at
 * the given position.
 */
package cn.evrorex.jdauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.VipHomeBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

public class FineVipDetailsAdapter extends MBaseAdapter<VipHomeBean.Goods1Bean> {
    public FineVipDetailsAdapter(List<VipHomeBean.Goods1Bean> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public View getXView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle. Otherwise the tag set at first inflation
        // returns the holder, so no new id lookups are needed.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.fine_vip_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }



        // The cover path is appended to Constants.ImageHost. Passing the application context ties
        // Glide's request to the application rather than to the adapter's context.
        Glide.with(mContext.getApplicationContext())
                .load(Constants.ImageHost+list.get(position).getCover())
                .centerCrop()
                .into(holder.ivIcon);


       // Reads "bought N times": a buy count of 12 gives 购买12次.
       holder.tvNum.setText("购买"+list.get(position).getBuy_count()+"次");
       holder.tvTitle.setText(list.get(position).getName());
       // Reads "can save X yuan": a price_save of 30 gives 可省30元.
       holder.tvProvince.setText("可省"+list.get(position).getPrice_save()+"元");




        return view;
    }

    class ViewHolder {

        @BindView(R.id.activity_main)
        RelativeLayout activityMain;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_mf)
        ImageView ivMf;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_province)
        TextView tvProvince;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
