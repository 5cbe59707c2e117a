/*
 * Connects the fields of UsedCarLineAvtivity to views under a layout root and sends clicks on six
 * of those views to the activity's single onClick(View), then undoes both in unbind. The
 * constructor looks up each id in source, checks its type, and writes it into the matching field
 * of target. Each clickable view is also kept in a private field of this class so unbind can
 * detach its listener later. Construct this once after the activity's content is set, and call
 * unbind at most once.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class UsedCarLineAvtivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it stays non-null until unbind, and null marks the bindings as cleared.
     */
    private UsedCarLineAvtivity target;

    /**
     * Each of these six fields is kept only so unbind can remove the click listener set on that
     * view.
     */
    private View cityView;
    private View modelsView;
    private View timeView;
    private View valuationView;
    private View vehicleView;
    private View purposeView;

    @UiThread
    public UsedCarLineAvtivity_ViewBinding(UsedCarLineAvtivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedCarLineAvtivity_ViewBinding(final UsedCarLineAvtivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
        // message, when the id is absent or the view is not a TextView.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // One lookup serves both the field and the listener, so the description names both for the
        // error message.
        view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onClick'");
        target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
        cityView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched. Every listener here calls the same onClick, so that method must branch on
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvModels = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tvModels'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_models, "field 'layoutModels' and method 'onClick'");
        target.layoutModels = Utils.castView(view, R.id.layout_models, "field 'layoutModels'", LinearLayout.class);
        modelsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The mileage input is only bound as a field and has no click listener.
        target.edMileage = Utils.findRequiredViewAsType(source, R.id.ed_mileage, "field 'edMileage'", EditText.class);
        // The valuation target is a TextView, not a layout, but it is wired the same way as the
        // layouts.
        view = Utils.findRequiredView(source, R.id.tv_valuation, "field 'tvValuation' and method 'onClick'");
        target.tvValuation = Utils.castView(view, R.id.tv_valuation, "field 'tvValuation'", TextView.class);
        valuationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_vehicle, "field 'layoutVehicle' and method 'onClick'");
        target.layoutVehicle = Utils.castView(view, R.id.layout_vehicle, "field 'layoutVehicle'", LinearLayout.class);
        vehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_purpose, "field 'layoutPurpose' and method 'onClick'");
        target.layoutPurpose = Utils.castView(view, R.id.layout_purpose, "field 'layoutPurpose'", LinearLayout.class);
        purposeView = view;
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
        // The field is copied to a local and nulled before any other step, so a second unbind
        // throws at the check instead of clearing twice.
        UsedCarLineAvtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views it should not use after
        // unbinding.
        target.tvCity = null;
        target.layoutCity = null;
        target.tvModels = null;
        target.layoutModels = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.edMileage = null;
        target.tvValuation = null;
        target.tvVehicle = null;
        target.layoutVehicle = null;
        target.tvPurpose = null;
        target.layoutPurpose = null;

        // Each anonymous listener holds the activity captured from the constructor, so removing
        // the listener ends that reference held by the view.
        cityView.setOnClickListener(null);
        cityView = null;
        modelsView.setOnClickListener(null);
        modelsView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        valuationView.setOnClickListener(null);
        valuationView = null;
        vehicleView.setOnClickListener(null);
        vehicleView = null;
        purposeView.setOnClickListener(null);
        purposeView = null;
    }
}
