// Stand-in for com.flyco.dialog (NormalListDialog): centered dialog with a title bar over a list of text rows.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class NormalListDialog extends Dialog {
    private final TextView tvTitle;
    private final ListView listView;
    private OnOperItemClickL onOperItemClickL;

    public NormalListDialog(Context context, final String[] items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float radius = dp(5);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius);
        root.setBackgroundDrawable(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setPadding(dp(18), dp(12), dp(18), dp(12));
        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setColor(0xFF303030);
        titleBg.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        tvTitle.setBackgroundDrawable(titleBg);
        // The title bar starts hidden and appears only once title() gets non-empty text, whereas
        // the library's dialog shows a default title unless told not to.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);

        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(new ColorDrawable(0xFFDDDDDD));
        listView.setDividerHeight(1);
        listView.setAdapter(new ArrayAdapter<String>(context, 0, items == null ? new String[0] : items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setTextColor(0xFF303030);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(dp(18), dp(12), dp(18), dp(12));
                tv.setText(getItem(position));
                return tv;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public NormalListDialog title(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Animation for the rows as they appear; null shows them at once. */
    public NormalListDialog layoutAnimation(LayoutAnimationController controller) {
        listView.setLayoutAnimation(controller);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
