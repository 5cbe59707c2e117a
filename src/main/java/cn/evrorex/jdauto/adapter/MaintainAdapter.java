/*
 * Lists maintenance items, each with several priced options in getLst(), and shows the option
 * picked by the item's count index. Tapping the money area opens a dialog listing that item's
 * options through MaintainStyleAdapter. Picking an option writes its index back with setCount,
 * asks the hosting MaintainActivity to recompute through getMoney, and redraws the rows. The
 * adapter must therefore be created with a MaintainActivity, and each item's count must stay a
 * valid index into its options.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.MBaseAdapter;
import cn.evrorex.jdauto.bean.MaintainBean;
import cn.evrorex.jdauto.module.home.activity.MaintainActivity;

import java.util.List;

public class MaintainAdapter extends MBaseAdapter<MaintainBean> {

    /**
     * Holds the most recent option dialog so the item click listener can dismiss it. Each
     * showSylte call replaces it with a new dialog.
     */
    private AlertDialog picDialog;

    public MaintainAdapter(List<MaintainBean> List, Activity activity) {
        super(List, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.maintain_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(list.get(position).getI());
        // Shows the selected option's name, then " X", then the quantity. For example, an option
        // named "A" with q 2 shows "A X2". A count outside the options list throws here.
        viewHolder.tvStyle.setText(list.get(position).getLst().get(list.get(position).getCount()).getN() + " X" + list.get(position).getQ());
        // The option price is divided by 100.0, so 12345 shows "123.45" and 1200 shows "12.0".
        viewHolder.tvMoney.setText(list.get(position).getLst().get(list.get(position).getCount()).getP() / 100.0 + "");

        // The click passes the row position, not an option index, to showSylte.
        viewHolder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSylte(position);
            }
        });
        return convertView;
    }


    /**
     * Unlike the insurance holder, this one is a non-static inner class, so each holder also keeps
     * a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_style)
        TextView tvStyle;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.layout_money)
        LinearLayout layoutMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * count is the row position of the item whose options are offered. The dialog lists that
     * item's getLst() and lets one be chosen.
     */
    public void showSylte(final int count) {
        picDialog = new AlertDialog.Builder(mActivity).create();
        // The dialog is shown before its window is styled and given content. The gravity,
        // background, size and setContentView calls below all act on the already-showing window.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        View inflate = View.inflate(mActivity, R.layout.maintain_style_item, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        ListView lvView = (ListView) inflate.findViewById(R.id.lv_view);
        MaintainStyleAdapter maintainStyleAdapter = new MaintainStyleAdapter(list.get(count).getLst(), mActivity);
        lvView.setAdapter(maintainStyleAdapter);
        tvTitle.setText("请选择产品类型");

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picDialog.dismiss();
                // The order matters: the new index is stored first so getMoney reads the new
                // choice, then notifyDataSetChanged redraws the row's name and price.
                list.get(count).setCount(position);
                ((MaintainActivity) mActivity).getMoney();
                notifyDataSetChanged();
            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views placed with setContentView bring up the soft
        // keyboard.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display the dialog becomes 980 pixels wide. Its height keeps its
        // current value.
        p.width = d.getWidth() - 100; // 宽度设置为屏幕宽度减100
        window.setAttributes(p);
        window.setContentView(inflate);
    }

}
