/*
 * Lists brands from MBaseAdapter's list with a letter header above the first brand of each
 * initial. getSection reads a brand's initial letter. getPositionForSectiona finds the first row
 * with a given letter, and getXView shows the header only on that row. Each bind loads the logo
 * with Glide and sets a listener that opens SeriesActivity with the brand id.
 */
package cn.evrorex.jdauto.adapter;

import android.app.Activity;
import android.content.Intent;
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
import cn.evrorex.jdauto.bean.CarModelsBean;
import cn.evrorex.jdauto.module.home.activity.SeriesActivity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Brands in letter order. The first brand of each letter shows the letter above it. Tapping a
 * brand opens its series.
 */
public class CarModelsLetterAdapter extends MBaseAdapter<CarModelsBean> {

    public CarModelsLetterAdapter(Activity activity, List<CarModelsBean> list) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.car_models_letter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarModelsBean bean = list.get(position);
        // Worked example for letters A, A, B: row 0 finds 0 and shows "A", row 1 finds 0 and
        // hides, and row 2 finds 2 and shows "B". This assumes the list is sorted by letter. Each
        // bind scans from the top.
        if (position == getPositionForSectiona(getSection(position))) {
            holder.tvLetter.setText(bean.getLetter());
            holder.tvLetter.setVisibility(View.VISIBLE);
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getName());
        // dontAnimate skips Glide's transition, so a recycled row does not fade between logos.
        Glide.with(mActivity.getApplicationContext()).load(bean.getLogo()).dontAnimate().into(holder.ivIcon);
        holder.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list at tap time, using the position captured at bind
                // time.
                mActivity.startActivity(new Intent(mActivity, SeriesActivity.class).putExtra("id", list.get(position).getId()));
            }
        });
        return convertView;
    }

    /**
     * Initial letter of the brand at position, upper case; 0 when it has none.
     */
    private char getSection(int position) {
        String letter = list.get(position).getLetter();
        // A null or empty letter gives 0, so all such rows share one section, and only the first
        // of them shows its header.
        return letter == null || letter.length() == 0 ? 0 : Character.toUpperCase(letter.charAt(0));
    }

    /**
     * First position whose brand starts with section, or -1 when no brand does.
     */
    public int getPositionForSectiona(char section) {
        // Returns the first match from the top. The upper-casing makes a lowercase section find
        // the same rows, since getSection is always upper case.
        for (int i = 0; i < list.size(); i++) {
            if (getSection(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        // A result of -1 never equals a row position, so no row shows a header for a letter that
        // is absent.
        return -1;
    }

    static class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
