/*
 * Wires the twelve widget fields of CustomTopAdapter.ViewHolder to views found by id inside one
 * inflated row, and clears them again on unbind. The constructor does every lookup at once, so a
 * row that lacks one of the ids, or holds a view of another widget type there, fails at
 * construction instead of on first use. unbind drops the holder reference, nulls every field the
 * constructor set, and may run only once.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class CustomTopAdapter$ViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * The holder being filled; it becomes null once unbind has run, which is how a second unbind
     * is detected.
     */
    private CustomTopAdapter.ViewHolder target;

    @UiThread
    public CustomTopAdapter$ViewHolder_ViewBinding(CustomTopAdapter.ViewHolder target, View view)
    {
        this.target = target;
        // Each lookup searches the given row view for the id and casts the result to the stated
        // class; the quoted field name only labels the error raised when the view is absent or of
        // another type.
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivMoney = Utils.findRequiredViewAsType(view, R.id.iv_money, "field 'ivMoney'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.ivChoice = Utils.findRequiredViewAsType(view, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
        target.layoutBg = Utils.findRequiredViewAsType(view, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutMoney = Utils.findRequiredViewAsType(view, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
        target.layoutBgV = Utils.findRequiredViewAsType(view, R.id.layout_bg_v, "field 'layoutBgV'", LinearLayout.class);
        target.layoutDeductible = Utils.findRequiredViewAsType(view, R.id.layout_deductible, "field 'layoutDeductible'", RelativeLayout.class);
        target.layoutWarning = Utils.findRequiredViewAsType(view, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
        target.layoutChoice = Utils.findRequiredViewAsType(view, R.id.layout_choice, "field 'layoutChoice'", RelativeLayout.class);
        target.ivWarning = Utils.findRequiredViewAsType(view, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CustomTopAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind hit the exception above instead of nulling
        // the fields a second time.
        this.target = null;
        target.tvMoney = null;
        target.ivMoney = null;
        target.tvVip = null;
        target.ivChoice = null;
        target.layoutBg = null;
        target.tvTitle = null;
        target.layoutMoney = null;
        target.layoutBgV = null;
        target.layoutDeductible = null;
        target.layoutWarning = null;
        target.layoutChoice = null;
        target.ivWarning = null;
    }
}
