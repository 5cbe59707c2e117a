/*
 * Connects CarWashActivity's annotated fields and click handler to views under a root view, and
 * undoes this in unbind. The four clickable views each get a listener that forwards to
 * target.onClick. Each of those views is also kept in a field so unbind can remove its listener.
 * The other eight views are only looked up, cast and assigned. A view id missing from the layout
 * makes the lookup fail with the quoted field description.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * CarWashActivity_ViewBinding
 *
 */
public class CarWashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CarWashActivity target;

    /**
     * These four fields keep the clickable views so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View view2131297079;
    private View view2131297140;
    private View view2131297141;
    private View view2131297117;

    @UiThread
    public CarWashActivity_ViewBinding(CarWashActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarWashActivity_ViewBinding(final CarWashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_onekey, "field 'tvOnekey' and method 'onClick'");
        target.tvOnekey = Utils.castView(view, R.id.tv_onekey, "field 'tvOnekey'", TextView.class);
        view2131297079 = view;
        // The debouncing listener drops a click that follows too quickly after another. A double
        // tap therefore does not start two screens or two server checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timing, "field 'tvTiming' and method 'onClick'");
        target.tvTiming = Utils.castView(view, R.id.tv_timing, "field 'tvTiming'", TextView.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timing_explain, "field 'tvTimingExplain' and method 'onClick'");
        target.tvTimingExplain = Utils.castView(view, R.id.tv_timing_explain, "field 'tvTimingExplain'", TextView.class);
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_situation, "field 'tvSituation' and method 'onClick'");
        target.tvSituation = Utils.castView(view, R.id.tv_situation, "field 'tvSituation'", TextView.class);
        view2131297117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handler, so no reference is kept beyond the target's own
        // field.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
        target.tvRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarWashActivity target = this.target;
        // A second unbind call throws, because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before anything else, so any later call hits the check above.
        this.target = null;

        target.tvOnekey = null;
        target.tvTiming = null;
        target.tvTimingExplain = null;
        target.tvSituation = null;
        target.tvTime = null;
        target.tvWeek = null;
        target.tvData = null;
        target.ivIconWeather = null;
        target.tvTemperature = null;
        target.tvOr = null;
        target.tvRestrictions = null;
        target.tvContent = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable.
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297117.setOnClickListener(null);
        view2131297117 = null;
    }
}
