/*
 * Builds a six-digit pay password panel in code, stacking a title bar with a cancel icon, an
 * amount line, six boxes and a 4 by 3 number pad in the constructor. Key taps go to onKey, which
 * edits the entered digits, redraws the boxes as dots and calls the finish listener when the sixth
 * digit arrives. The cancel icon gets no handler here; callers reach it through
 * getCancelImageView, and read the digits with getStrPassword.
 */
package cn.evrorex.jdauto.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrorex.jdauto.utils.OnPasswordInputFinish;

/**
 * Six-digit pay password entry: a title bar with a cancel button, the amount, six boxes and a
 * number pad. The listener fires once the sixth digit is entered.
 */
public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;
    /**
     * Label of the delete key; onKey compares against it to tell delete from a digit.
     */
    private static final String DELETE = "删除";

    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Digits entered so far, from 0 to LENGTH characters.
     */
    private final StringBuilder password = new StringBuilder();
    private ImageView ivCancel;
    private TextView tvMoney;
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addTitleBar();
        addMoney();
        addBoxes();
        addKeyboard();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: 12 dp at density 2.75 gives 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void addTitleBar() {
        RelativeLayout bar = new RelativeLayout(getContext());
        ivCancel = new ImageView(getContext());
        ivCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivCancel.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        cancelLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(ivCancel, cancelLp);
        TextView title = new TextView(getContext());
        title.setText("请输入支付密码");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // One-pixel divider under the title bar.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private void addMoney() {
        tvMoney = new TextView(getContext());
        tvMoney.setGravity(Gravity.CENTER);
        tvMoney.setTextColor(Color.parseColor("#333333"));
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        tvMoney.setPadding(0, dp(16), 0, dp(8));
        addView(tvMoney, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addBoxes() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.parseColor("#cccccc"));
        border.setColor(Color.WHITE);
        // The row background draws the outer border; one-pixel dividers between the boxes finish
        // the grid.
        row.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#cccccc"));
                // A divider before every box but the first gives 5 dividers between 6 boxes.
                row.addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            boxes[i] = new TextView(getContext());
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.parseColor("#333333"));
            boxes[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Equal weights share the width left over after the dividers.
            row.addView(boxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        lp.setMargins(dp(20), dp(8), dp(20), dp(20));
        addView(row, lp);
    }

    private void addKeyboard() {
        // Read row by row as r * 3 + c, so the last row holds a blank cell, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout pad = new LinearLayout(getContext());
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#d9d9d9"));
        // The grey pad background shows through this top padding and the key margins as grid
        // lines.
        pad.setPadding(0, 1, 0, 0);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView keyView = new TextView(getContext());
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 16 : 22);
                // Blank and delete cells are grey, digit keys white.
                keyView.setBackgroundColor("".equals(key) || DELETE.equals(key) ? Color.parseColor("#e8e8e8") : Color.WHITE);
                // The blank cell gets no click listener, so tapping it does nothing.
                if (!"".equals(key)) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                // One-pixel left margins, except in the first column, and one-pixel bottom margins
                // reveal the lines.
                lp.setMargins(c == 0 ? 0 : 1, 0, 0, 1);
                row.addView(keyView, lp);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            // Delete on empty input changes nothing but still redraws the boxes.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        } else {
            // A digit after the sixth returns without redrawing or reporting.
            return;
        }
        for (int i = 0; i < LENGTH; i++) {
            // One dot per entered digit; the digits themselves are never shown.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Fires when a digit brings the length to six; after a delete, typing the sixth digit
        // again fires it again.
        if (password.length() == LENGTH && !DELETE.equals(key) && onFinishInput != null) {
            onFinishInput.inputFinish();
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return password.toString();
    }

    public ImageView getCancelImageView() {
        return ivCancel;
    }

    // Shows the amount to be paid
    public void setMoney(String money) {
        // Prefixes the yuan sign and shows the string as given.
        tvMoney.setText("￥" + money);
    }
}
