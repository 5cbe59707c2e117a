/*
 * Shows FindHomeBean.VipGoodsBean items as rows with a cover image, name, remaining purchase count
 * and saving. A view is inflated only when none is recycled. Its holder is kept in the view's tag,
 * and every bind fills the text and image views from the item at that position.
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
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.FindHomeBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;

import java.util.List;

public class FineVipAdapter extends MBaseAdapter<FindHomeBean.VipGoodsBean>{
    public FineVipAdapter(List<FindHomeBean.VipGoodsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getXView(int position, View xView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(xView==null){
            xView= LayoutInflater.from(mContext).inflate(R.layout.fine_vip_item,null);
            viewHolder=new ViewHolder(xView);
            xView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)xView.getTag();
        }
        // The cover URL is Constants.ImageHost plus the item's cover path. Glide loads it with
        // mContext and center-crops it into the icon.
        Glide.with(mContext).load(Constants.ImageHost+list.get(position).getCover()).centerCrop().into(viewHolder.ivIcon);
        viewHolder.tvTitle.setText(list.get(position).getName());
        // The buy count and the saving are each placed inside fixed label text.
        viewHolder.tvNum.setText("可购买"+list.get(position).getBuy_count()+"次");
        viewHolder.tvProvince.setText("可省"+list.get(position).getPrice_save()+"元");

        return xView;
    }

    class ViewHolder {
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
