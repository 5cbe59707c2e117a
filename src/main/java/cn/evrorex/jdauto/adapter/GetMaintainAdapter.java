/*
 * Lists MaintainBean items, each showing its currently chosen option and that option's price, and
 * lets the user change the choice in a dialog. getXView uses getCount() as an index into getLst()
 * to find the chosen option. Tapping the money area opens showSylte, whose list click stores the
 * new index with setCount, calls MaintainActivity.getMoney and refreshes the rows. The Activity
 * passed in must be a MaintainActivity, or that cast fails on selection.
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

public class GetMaintainAdapter extends MBaseAdapter<MaintainBean> {
    /**
     * Holds the latest style dialog so the item click can dismiss it; each showSylte call replaces
     * it.
     */
    private AlertDialog picDialog;
    public GetMaintainAdapter(List<MaintainBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.maintain_item, null);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitle.setText(list.get(position).getI());
        // getCount() must be a valid index into getLst(). The text is the option name, " X" and
        // the quantity: name A with q 2 shows "A X2".
        holder.tvStyle.setText(list.get(position).getLst().get(list.get(position).getCount()).getN()+
                " X"+list.get(position).getQ());
        // getP is divided by 100.0, so 12345 shows as 123.45. The double keeps the fraction.
        holder.tvMoney.setText((list.get(position).getLst().get(list.get(position).getCount()).getP()/100.0)+"");
        // The listener is set on every bind, so a recycled row opens the dialog for its current
        // position rather than the one it was built for.
        holder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSylte(position);
            }
        });
        return view;
    }

   public void showSylte(final int count){
       picDialog = new AlertDialog.Builder(mActivity).create();

       picDialog.show();

       Window window = picDialog.getWindow();
       window.setGravity(Gravity.CENTER);

       window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
       View view = View.inflate(mActivity, R.layout.maintain_style_item, null);

       TextView tvTitle=view.findViewById(R.id.tv_title);
       ListView mListView = (ListView) view.findViewById(R.id.lv_view);
       MaintainStyleAdapter mInsurAdapter = new MaintainStyleAdapter(list.get(count).getLst(), mActivity);
       mListView.setAdapter(mInsurAdapter);
       tvTitle.setText("请选择产品类型");
       mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               picDialog.dismiss();
               // Stores the tapped option's index, which the next getXView uses for both the name
               // and the price.
               list.get(count).setCount(i);
               ((MaintainActivity)mActivity).getMoney();
               notifyDataSetChanged();
           }
       });
       //对话框可以取消显示
       picDialog.setCanceledOnTouchOutside(true);
       picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
       Display display =  mActivity.getWindowManager().getDefaultDisplay();
       WindowManager.LayoutParams lp = window.getAttributes();
       // The dialog width is the display width minus 100 pixels: a 1080-pixel display gives 980.
       lp.width = (int)(display.getWidth()-100);
       window.setAttributes(lp);
       window.setContentView(view);
   }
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
}
