/*
 * Renders each coupon row of a list. getXView inflates or reuses a row, sizes its parts through
 * SizeUtils, fills in the name and a yyyy-MM-dd date from the CouponBean at that position, and
 * picks the label and colour from the coupon kind. The corner icon depends on the adapter's index
 * field rather than on the row, so all rows share it. The inner ViewHolder caches the row's views
 * in the row's tag, which lets a recycled row skip the lookups.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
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
import cn.evrorex.jdauto.bean.CouponBean;
import cn.evrorex.jdauto.utils.DateUtils;
import cn.evrorex.jdauto.utils.SizeUtils;

import java.util.List;

public class CouponAdapter extends MBaseAdapter<CouponBean> {
    /**
     * Built once from the activity in the constructor and reused for every row.
     */
    private SizeUtils sizeUtils;

    public CouponAdapter(List<CouponBean> list, Activity activity, int layoutId) {
        super(list, activity, layoutId);

        sizeUtils = new SizeUtils(activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row is inflated and its holder stored as the tag; a recycled row must already
        // carry that tag, since the else branch casts it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choice_coupon_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Sizes are reapplied on every call, recycled rows included, with the same fixed values
        // each time.
        sizeUtils.setLayoutSizeHeight(vh.layoutBg, 250);
        sizeUtils.setLayoutSizeWidht(vh.layoutTitleBg, 100);

        sizeUtils.setLayoutSize(vh.tvCurl1, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl2, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl21, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl3, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl4, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl5, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl6, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl7, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl71, 40, 40);
        sizeUtils.setLayoutSize(vh.tvCurl8, 40, 40);

        sizeUtils.setTextSize(vh.tvTitle, 20);

        vh.tvContent.setText(list.get(position).getName());
        String text1 = DateUtils.formatDate(list.get(position).getT1(), "yyyy-MM-dd");
        vh.tvTime.setText(text1);

        // Kind 1 and kind 2 each have their own label and colour; any other value, such as 0 or 3,
        // falls to the third branch. Every branch sets the title, the content colour and the title
        // background, so a recycled row never keeps the previous row's look.
        if (list.get(position).getKind() == 1) {
            vh.tvTitle.setText("红\n包\n券");
            vh.tvContent.setTextColor(mActivity.getResources().getColor(R.color.red));
            vh.layoutTitleBg.setBackgroundResource(R.color.red);
        } else if (list.get(position).getKind() == 2) {
            vh.tvTitle.setText("折\n扣\n券");
            vh.tvContent.setTextColor(mActivity.getResources().getColor(R.color.blue));
            vh.layoutTitleBg.setBackgroundResource(R.color.blue);
        } else {
            vh.tvTitle.setText("体\n验\n券");
            vh.tvContent.setTextColor(mActivity.getResources().getColor(R.color.wex));
            vh.layoutTitleBg.setBackgroundResource(R.color.wex);
        }

        // index is not read from the row's bean, so, for example, index 2 gives every row the same
        // icon; any value other than 1 or 2 takes the last icon.
        if (index == 1) {
            vh.ivGuoqi.setImageResource(R.mipmap.ic_juan);
        } else if (index == 2) {
            vh.ivGuoqi.setImageResource(R.mipmap.ic_yishiyong);
        } else {
            vh.ivGuoqi.setImageResource(R.mipmap.guoqiicon);
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curl_2)
        TextView tvCurl2;
        @BindView(R.id.tv_curl_2_1)
        TextView tvCurl21;
        @BindView(R.id.tv_curl_7)
        TextView tvCurl7;
        @BindView(R.id.tv_curl_7_1)
        TextView tvCurl71;
        @BindView(R.id.tv_curl_1)
        TextView tvCurl1;
        @BindView(R.id.tv_curl_3)
        TextView tvCurl3;
        @BindView(R.id.tv_curl_8)
        TextView tvCurl8;
        @BindView(R.id.tv_curl_6)
        TextView tvCurl6;
        @BindView(R.id.tv_curl_4)
        TextView tvCurl4;
        @BindView(R.id.tv_curl_5)
        TextView tvCurl5;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;
        @BindView(R.id.layout_title_bg)
        RelativeLayout layoutTitleBg;
        @BindView(R.id.iv_guoqi)
        ImageView ivGuoqi;

        /**
         * Binding happens once per inflated row; reused rows get this holder back from the tag
         * instead.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
