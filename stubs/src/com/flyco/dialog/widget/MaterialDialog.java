// Stand-in for com.flyco.dialog (MaterialDialog): material-style alert with an optional title, a message and one or two buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;

public class MaterialDialog extends Dialog {
    private final LinearLayout root;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView[] buttons = new TextView[2];
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];
    private int btnNum = 2;
    private BounceTopEnter showAnim;

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(12), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        root.setBackgroundDrawable(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xDE000000);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setPadding(0, 0, dp(12), dp(12));
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextColor(0x8A000000);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setPadding(0, 0, dp(12), dp(16));
        root.addView(tvContent);

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        btnRow.setGravity(Gravity.END);
        String[] defaults = {"确定", "取消"};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView btn = new TextView(context);
            btn.setText(defaults[i]);
            btn.setTextColor(0xFF009688);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setGravity(Gravity.CENTER);
            btn.setMinWidth(dp(64));
            btn.setPadding(dp(8), dp(10), dp(8), dp(10));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons[i] = btn;
            btnRow.addView(btn);
        }
        root.addView(btnRow);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public MaterialDialog title(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    public MaterialDialog titleTextSize(float sp) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public MaterialDialog contentTextSize(float sp) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Number of buttons shown, 1 or 2. */
    public MaterialDialog btnNum(int num) {
        // A count outside one to two is clamped here to one or two buttons, whereas the library
        // accepts one to three buttons and throws for any other count.
        btnNum = Math.max(1, Math.min(buttons.length, num));
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < btnNum ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** Button texts, left to right. */
    public MaterialDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    public MaterialDialog showAnim(BounceTopEnter anim) {
        showAnim = anim;
        return this;
    }

    /** One listener per button, left to right; a button without one just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = i < onBtnClickLs.length ? onBtnClickLs[i] : null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.playOn(root);
        }
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
