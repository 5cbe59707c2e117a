/*
 * Fills the eight view fields of DetailsCarConditionAdapter.ViewHolder from one inflated row and
 * later clears them. Every lookup runs in the constructor, so a row that lacks one of the ids, or
 * holds a view of the wrong type, fails at construction; viewv is taken as a plain View with no
 * cast. unbind nulls the holder reference and each field, and throws if it is called a second
 * time.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class DetailsCarConditionAdapter$ViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * The holder being filled; it becomes null after unbind.
     */
    private DetailsCarConditionAdapter.ViewHolder target;

    @UiThread
    public DetailsCarConditionAdapter$ViewHolder_ViewBinding(DetailsCarConditionAdapter.ViewHolder target, View view)
    {
        this.target = target;
        target.ivImagJd = Utils.findRequiredViewAsType(view, R.id.iv_imag_jd, "field 'ivImagJd'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.layoutName = Utils.findRequiredViewAsType(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Looked up with no type check, because the field is a plain View.
        target.viewv = Utils.findRequiredView(view, R.id.view, "field 'viewv'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DetailsCarConditionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes a repeated unbind throw instead of nulling the fields again.
        this.target = null;
        target.ivImagJd = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.layoutName = null;
        target.tvName = null;
        target.ivIcon = null;
        target.tvTime = null;
        target.viewv = null;
    }
}
