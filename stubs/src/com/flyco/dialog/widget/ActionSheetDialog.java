// Stand-in for com.flyco.dialog (ActionSheetDialog): bottom sheet with a title, a list of choices and a cancel button.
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
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {
    private final TextView tvTitle;
    private final ListView listView;
    private OnOperItemClickL onOperItemClickL;

    /** animateView is accepted for the callers' sake; the sheet simply rises from the bottom. */
    public ActionSheetDialog(Context context, final String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(rounded(0xFFF8F8F8));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF8F8F8F);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.5f);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(10), dp(14), dp(10), dp(14));
        // The title starts hidden and appears only once title() gets non-empty text, whereas the
        // library's sheet shows a default title unless told not to.
        tvTitle.setVisibility(View.GONE);
        card.addView(tvTitle);

        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(new ColorDrawable(0xFFDDDDDD));
        listView.setDividerHeight(1);
        listView.setAdapter(new ArrayAdapter<String>(context, 0, items == null ? new String[0] : items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setTextColor(0xFF0A7AFF);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(dp(10), dp(13), dp(10), dp(13));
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
        card.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(card);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(0xFF0A7AFF);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(dp(10), dp(13), dp(10), dp(13));
        cancel.setBackgroundDrawable(rounded(Color.WHITE));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = dp(8);
        root.addView(cancel, cancelLp);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public ActionSheetDialog title(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Animation for the rows as they appear; null shows them at once. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController controller) {
        listView.setLayoutAnimation(controller);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(5));
        return d;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
