/*
 * Extends RadioGroup so that RadioButtons inside nested layouts form one single-choice group with
 * its direct children. Nested buttons are collected when a child layout is added and share one
 * tracker listener, while the group's own listener handles direct children. Each side unchecks the
 * other, and the protect flag makes the callbacks this causes return early instead of re-entering.
 * getCheckedRadioButtonId and the caller's listener report whichever side holds the check.
 */
package cn.evrorex.jdauto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup that also treats RadioButtons nested inside child layouts as one group.
 */
public class ChildRadioGroup extends RadioGroup {

    /**
     * Nested buttons in the order collectNested found them; direct children are tracked by
     * RadioGroup itself.
     */
    private final List<RadioButton> nestedButtons = new ArrayList<>();
    /**
     * Id of the checked nested button, or NO_ID when the check is on a direct child or nothing is
     * checked.
     */
    private int nestedCheckedId = View.NO_ID;
    /**
     * True while a handler is unchecking buttons, so the callbacks those unchecks fire are
     * ignored.
     */
    private boolean protect;
    /**
     * Caller's listener; the base class's listener slot is taken by init.
     */
    private OnCheckedChangeListener userListener;

    // A nested button was checked: uncheck every other button in the group
    private final CompoundButton.OnCheckedChangeListener nestedTracker = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking also fires this with isChecked false; only the newly checked button
            // drives the group.
            if (protect || !isChecked) {
                return;
            }
            protect = true;
            uncheckNested(buttonView);
            // Asks super so the nested id is not returned; clearCheck fires the group listener,
            // which returns early because protect is set.
            if (ChildRadioGroup.super.getCheckedRadioButtonId() != View.NO_ID) {
                clearCheck();
            }
            protect = false;
            nestedCheckedId = buttonView.getId();
            if (userListener != null) {
                userListener.onCheckedChanged(ChildRadioGroup.this, nestedCheckedId);
            }
        }
    };

    public ChildRadioGroup(Context context) {
        super(context);
        init();
    }

    public ChildRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A direct child was checked: uncheck the nested buttons
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (protect) {
                    return;
                }
                // A direct check, or clearCheck while a nested button holds the check, unchecks
                // all nested buttons and resets nestedCheckedId.
                if (checkedId != View.NO_ID || nestedCheckedId != View.NO_ID) {
                    protect = true;
                    uncheckNested(null);
                    protect = false;
                    nestedCheckedId = View.NO_ID;
                }
                if (userListener != null) {
                    userListener.onCheckedChanged(group, checkedId);
                }
            }
        });
    }

    /**
     * Stores the caller's listener instead of replacing the internal one, which nested unchecking
     * depends on.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        userListener = listener;
    }

    @Override
    public int getCheckedRadioButtonId() {
        // Prefers the nested id, since the base class only knows direct children.
        return nestedCheckedId != View.NO_ID ? nestedCheckedId : super.getCheckedRadioButtonId();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Nested buttons are collected once, from the child's subtree as it is when added.
        if (child instanceof ViewGroup) {
            collectNested((ViewGroup) child);
        }
    }

    private void collectNested(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton button = (RadioButton) view;
                // A generated id lets the button be reported through getCheckedRadioButtonId and
                // the listener.
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                button.setOnCheckedChangeListener(nestedTracker);
                nestedButtons.add(button);
                // A button already checked, for example from XML, goes through the tracker at once
                // so the others are unchecked and nestedCheckedId is set; if several start
                // checked, the last one found keeps the check.
                if (button.isChecked()) {
                    nestedTracker.onCheckedChanged(button, true);
                }
            } else if (view instanceof ViewGroup) {
                collectNested((ViewGroup) view);
            }
        }
    }

    /**
     * except is the button just checked, or null to uncheck every nested button.
     */
    private void uncheckNested(CompoundButton except) {
        for (RadioButton button : nestedButtons) {
            if (button != except && button.isChecked()) {
                button.setChecked(false);
            }
        }
    }
}
