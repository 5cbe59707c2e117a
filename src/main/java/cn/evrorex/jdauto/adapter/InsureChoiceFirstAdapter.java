/*
 * Shows the strings of the inherited contents array as insure_choice_first_item cells, so cell i
 * shows contents[i]. Cells are inflated once and reused through the ViewHolder in their tag.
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
import cn.evrorex.jdauto.base.TBaseAdapter;

/**
 * Plate picker cells, one per entry of contents (province abbreviations or letters).
 */
public class InsureChoiceFirstAdapter extends TBaseAdapter {

    public InsureChoiceFirstAdapter(Activity activity, String[] contents) {
        super(activity, contents);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.insure_choice_first_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position indexes contents directly, so a position at or past contents.length throws
        // ArrayIndexOutOfBoundsException, and a null entry shows empty text.
        holder.tvTitle.setText(contents[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
