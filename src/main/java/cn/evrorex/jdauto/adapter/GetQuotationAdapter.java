/*
 * Lists GetQuotationBean quotes and shows each one's state: disabled, enabled and loading
 * (isloading null), enabled and ready ("1"), or enabled and failed. getXView hides the progress
 * bar and money text, loads the logo, then sets the text, colours and icons for the state. Tapping
 * the details of a ready quote passes the bean to GetQuotationActivity.setsrartActivity; any other
 * non-null value opens showDialog with that value as the message. Tapping the activity area of a
 * disabled quote shows the clue text for its code. The Activity must be a GetQuotationActivity for
 * these casts to succeed.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.GetQuotationBean;
import cn.evrorex.jdauto.module.home.activity.GetQuotationActivity;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.Utils;

import com.bumptech.glide.Glide;

import java.util.List;

public class GetQuotationAdapter extends MBaseAdapter<GetQuotationBean> {
    /**
     * Holds the dialog last opened by showDialog; its close button dismisses whichever dialog is
     * stored here.
     */
    private AlertDialog picDialog;
    public GetQuotationAdapter(List<GetQuotationBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.get_quotation_item, null);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both click listeners are set again on every bind, so a recycled row acts on its current
        // position.
        holder.layoutDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.get(position).isEnable()) {
                    // A null isloading is the state in which the row shows the progress bar, so
                    // the tap does nothing.
                    if(list.get(position).getIsloading()==null){
                        return;
                    }
                    if (list.get(position).getIsloading().equals("1")) {
                        ((GetQuotationActivity) mActivity).setsrartActivity(list.get(position));
                    } else {
                        showDialog(list.get(position).getIsloading());
                    }
                }
            }
        });
        // Both views start hidden on every bind, so a recycled row does not keep the previous
        // item's bar or text. The branches below show them again where needed.
        holder.prBar.setVisibility(View.GONE);
        holder.tvMoney.setVisibility(View.GONE);
        // The URL is ImageHost, then the literal "Uploads", then getLogoUrl(). dontAnimate skips
        // the fade when a recycled row's image changes.
        Glide.with(mActivity.getApplicationContext())
                .load(Constants.ImageHost+"Uploads"+list.get(position).getLogoUrl())
                .dontAnimate()
                .into(holder.ivIcon);
        if (list.get(position).isEnable()) {
            if(list.get(position).getIsloading()!=null ){
                holder.tvMoney.setVisibility(View.VISIBLE);
                // "1" shows 查看报价 (view quote) in blue; any other non-null value shows 报价失败 (quote
                // failed) in red.
                if(list.get(position).getIsloading().equals("1")) {
                    holder.tvMoney.setText("查看报价");
                    holder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.blue));
                }else{
                    holder.tvMoney.setText("报价失败");
                    holder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.red));
                }
                holder.layoutActivity.setBackgroundResource(R.drawable.hui_withe_shape_bg);
                holder.tvActivity.setTextColor(mActivity.getResources().getColor(R.color.blue));
                holder.ivActivity.setImageResource(R.mipmap.yousanjiao);
        }else{
                // The quote is enabled with no isloading yet: only the progress bar shows, and the
                // money text stays hidden.
                holder.prBar.setVisibility(View.VISIBLE);
                holder.layoutActivity.setBackgroundResource(R.drawable.hui_withe_shape_bg);
                holder.tvActivity.setTextColor(mActivity.getResources().getColor(R.color.blue));
                holder.ivActivity.setImageResource(R.mipmap.yousanjiao);
            }
        } else {
            // A disabled quote shows 无报价 (no quote) with grey text, a grey background and a grey
            // arrow in place of the blue look.
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("无报价");
            holder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.tvActivity.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.layoutActivity.setBackgroundResource(R.drawable.drawoble_gary_b);
            holder.ivActivity.setImageResource(R.mipmap.huiseyoushangjiao);
        }


        holder.layoutActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only disabled rows react here. The message comes from Utils.getTheClues for the
                // bean's CODE.
                if (!list.get(position).isEnable()) {
                    ((GetQuotationActivity) mActivity).showDialog(Utils.getTheClues(list.get(position).getCODE()));
                }
            }
        });
        return view;
    }

    /**
     * show点击出来的dialog
     */
    public void showDialog(String message) {
        // Each call builds a new dialog and shows it first; the window is then styled and sized,
        // and its content is set last.
        picDialog = new AlertDialog.Builder(mActivity).create();
        picDialog.show();
        Window window = picDialog.getWindow();
       window.setGravity(Gravity.CENTER);
       window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
       View view = View.inflate(mActivity, R.layout.insure_assistant, null);

       TextView tvTitle=view.findViewById(R.id.tv_title);

       tvTitle.setText(message);
        view.findViewById(R.id.layout_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
       // Touching outside the dialog closes it, as the close area does.
       picDialog.setCanceledOnTouchOutside(true);
       picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
       Display display =  mActivity.getWindowManager().getDefaultDisplay();
       WindowManager.LayoutParams lp = window.getAttributes();
       // The dialog width is the display width minus 100 pixels: 720 gives 620.
       lp.width = (int)(display.getWidth()-100);
      window.setAttributes(lp);
       window.setContentView(view);
    }
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.layout_activity)
        RelativeLayout layoutActivity;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.iv_activity)
        ImageView ivActivity;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.layout_details)
        LinearLayout layoutDetails;
        @BindView(R.id.pr_bar)
        ProgressBar prBar;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
