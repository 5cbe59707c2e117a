/*
 * Shows the ItemKindListBean entries of a quote from GetQuotationBean, one insurance_kind_item row
 * each. It uses the same layout and display rules as InsuranceDetailsOrderAdapter: the kind name,
 * an optional sum-insured line and the premium after a yuan sign. Rows are reused through the
 * ViewHolder kept in their tag.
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
import cn.evrorex.jdauto.bean.GetQuotationBean;

import java.util.List;

/**
 * Business insurance kinds of a quote: name, sum insured and premium.
 */
public class OfferDetailsAdapter extends MBaseAdapter<GetQuotationBean.QuoteListBean.ItemKindListBean> {

    public OfferDetailsAdapter(List<GetQuotationBean.QuoteListBean.ItemKindListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.insurance_kind_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getKindName());
        // Kinds without a sum insured (empty or "0") show no amount.
        String amount = list.get(position).getAmount();
        // Only null and the exact texts "" and "0" hide the line. "100000" shows "保额:100000",
        // while "0.0" still shows.
        if (amount == null || "".equals(amount) || "0".equals(amount)) {
            // Setting empty text clears any amount a recycled row held for a previous kind.
            holder.tvAmount.setText("");
        } else {
            holder.tvAmount.setText("保额:" + amount);
        }
        // The premium is appended unformatted, so 856.7 shows "￥856.7".
        holder.tvMoney.setText("￥" + list.get(position).getPremium());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
