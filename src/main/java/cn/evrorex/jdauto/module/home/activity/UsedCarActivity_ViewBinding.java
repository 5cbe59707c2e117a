/*
 * Binds a NoScrollGridView and four LinearLayouts into the activity and sends taps on the four
 * layouts to the activity's single onClick. Each tappable view is also kept in a private field, so
 * unbind() can still reach it after the activity's own fields are nulled. The constructor binds in
 * the order written; unbind() clears the fields first, then the listeners.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

/**
 * Binds UsedCarActivity's five views and sends taps on four of them to onClick. unbind() may run
 * only once.
 */
public class UsedCarActivity_ViewBinding implements Unbinder {
    private UsedCarActivity target;

    private View viewLayoutCustomized;

    private View viewLayoutAppraisal;

    private View viewLayoutAssessment;

    private View viewLayouBuyACar;

    @UiThread
    public UsedCarActivity_ViewBinding(UsedCarActivity target) {
        // The decor view is used as the root, so the content view must be set first, or gr_view is
        // missing and binding throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedCarActivity_ViewBinding(final UsedCarActivity target, View source) {
        this.target = target;

        View view;
        // The grid is bound as a field only, with no click method, so it has no private view field
        // and unbind() just nulls it.
        target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.layout_customized, "field 'layoutCustomized' and method 'onClick'");
        target.layoutCustomized = Utils.castView(view, R.id.layout_customized, "field 'layoutCustomized'", LinearLayout.class);
        viewLayoutCustomized = view;
        // All four listeners forward the tapped view as p0 to the same onClick, so a tap on
        // layou_buy_a_car arrives there as that view and onClick must branch on it. A second tap
        // before the debounce reset is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_appraisal, "field 'layoutAppraisal' and method 'onClick'");
        target.layoutAppraisal = Utils.castView(view, R.id.layout_appraisal, "field 'layoutAppraisal'", LinearLayout.class);
        viewLayoutAppraisal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_assessment, "field 'layoutAssessment' and method 'onClick'");
        target.layoutAssessment = Utils.castView(view, R.id.layout_assessment, "field 'layoutAssessment'", LinearLayout.class);
        viewLayoutAssessment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id, field and message all keep the spelling layou_buy_a_car and layouBuyACar, so a
        // layout without that exact id fails under that name.
        view = Utils.findRequiredView(source, R.id.layou_buy_a_car, "field 'layouBuyACar' and method 'onClick'");
        target.layouBuyACar = Utils.castView(view, R.id.layou_buy_a_car, "field 'layouBuyACar'", LinearLayout.class);
        viewLayouBuyACar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedCarActivity target = this.target;
        // A second unbind() finds target already null and throws IllegalStateException rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grView = null;
        target.layoutCustomized = null;
        target.layoutAppraisal = null;
        target.layoutAssessment = null;
        target.layouBuyACar = null;

        // Each listener holds the activity through the captured target; setting the listener to
        // null breaks that link.
        viewLayoutCustomized.setOnClickListener(null);
        viewLayoutCustomized = null;
        viewLayoutAppraisal.setOnClickListener(null);
        viewLayoutAppraisal = null;
        viewLayoutAssessment.setOnClickListener(null);
        viewLayoutAssessment = null;
        viewLayouBuyACar.setOnClickListener(null);
        viewLayouBuyACar = null;
    }
}
