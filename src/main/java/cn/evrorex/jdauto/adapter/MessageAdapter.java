/*
 * Fills message list rows from the inherited list of MessageBean items. getXView inflates a row
 * and a ViewHolder only once, keeps the holder as the row's tag, and reuses both when the list
 * passes back a recycled view. It then writes the title, the time, an optional picture and an
 * unread marker. When index is 1, it also picks a background by expiry.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.MessageBean;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 消息
 */

public class MessageAdapter extends MBaseAdapter<MessageBean> {

    public MessageAdapter(List<MessageBean> list, Activity activity, int index) {
        super(list, activity, index);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvTime.setText(list.get(position).getTime());
        //如果有图片显示,没有不显示
        if(!"".equals(list.get(position).getPic())){
            final ViewHolder finalViewHolder = holder;
            Glide.with(mActivity).load(Constants.ImageHost + list.get(position).getPic()).asBitmap().into(new BitmapImageViewTarget(finalViewHolder.ivIcon) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            finalViewHolder.ivIcon.setImageBitmap(resource);
                        }
                    });
            holder.ivIcon.setVisibility(View.VISIBLE);
        }else{
            // Clearing stops any request still pending for this recycled row, so an earlier row's
            // picture cannot land in the hidden icon later.
            Glide.clear(holder.ivIcon);
            holder.ivIcon.setVisibility(View.GONE);
        }

        // Only the value "y" counts as read and hides the marker; any other value shows it.
        if(list.get(position).getRead().equals("y")){//已读
            holder.ivRead.setVisibility(View.GONE);
        }else{
            holder.ivRead.setVisibility(View.VISIBLE);
        }

        if(index == 1){
            //判断是否使用时间已过
            if(Long.parseLong(list.get(position).getOver_time() + "000") > System.currentTimeMillis()){
                holder.layoutBg.setBackgroundResource(R.drawable.backguang_gwe);
            }else{
                holder.layoutBg.setBackgroundResource(R.drawable.backguang_gwe_h);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_read)
        ImageView ivRead;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
