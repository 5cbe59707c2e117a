/*
 * Connects the fields of UsedCarStoreActivity to views under a layout root and sends clicks on
 * seven of them to the activity's onClick(View), then undoes both in unbind. The constructor walks
 * the ids in order, checks each view's type and stores it into target. The seven clickable views
 * are time, appointment, door, the choose-stores layout, phone, the choose-stores text and order,
 * and each is also kept here so its listener can be detached. Construct this once after the
 * content view is set. The 22 activity fields are nulled and the listeners removed on the single
 * allowed unbind.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class UsedCarStoreActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind nulls it, and a second unbind detects that null and throws.
     */
    private UsedCarStoreActivity target;

    /**
     * Each of these seven views carries a listener; the field exists only so unbind can clear it.
     */
    private View timeView;
    private View appointmentView;
    private View doorView;
    private View chooseStoresView;
    private View phoneView;
    private View tvChooseStoresView;
    private View tvOrderView;

    @UiThread
    public UsedCarStoreActivity_ViewBinding(UsedCarStoreActivity target) {
        // Searches from the decor view, so the activity's content must be in place before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedCarStoreActivity_ViewBinding(final UsedCarStoreActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException naming the field.
        target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_car, "field 'edCar'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The same view becomes both the layoutTime field and a click source, so a single lookup
        // covers both.
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        timeView = view;
        // The debouncing listener drops extra clicks until the current dispatch has finished, then
        // forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_appointment, "field 'layoutAppointment' and method 'onClick'");
        target.layoutAppointment = Utils.castView(view, R.id.layout_appointment, "field 'layoutAppointment'", LinearLayout.class);
        appointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tvDoor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_door, "field 'layoutDoor' and method 'onClick'");
        target.layoutDoor = Utils.castView(view, R.id.layout_door, "field 'layoutDoor'", LinearLayout.class);
        doorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The choose-stores layout has no matching text field, so only the layout is bound and
        // listened to here.
        view = Utils.findRequiredView(source, R.id.layout_choose_stores, "field 'layoutChooseStores' and method 'onClick'");
        target.layoutChooseStores = Utils.castView(view, R.id.layout_choose_stores, "field 'layoutChooseStores'", RelativeLayout.class);
        chooseStoresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The store card's icon, title, address and distance views are plain fields filled later
        // from a StoreBean event.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // The navigation layout is bound as a field only, with no click listener attached.
        target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
        // The phone layout's clicks reach onClick, which dials the saved store's phone number.
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from layoutRight through tvDoorAddress are plain fields. The activity toggles
        // the visibility of several of them between store and door modes.
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.ivAddStores = Utils.findRequiredViewAsType(source, R.id.iv_add_stores, "field 'ivAddStores'", ImageView.class);
        target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
        target.layoutMendianBg = Utils.findRequiredViewAsType(source, R.id.layout_mendian_bg, "field 'layoutMendianBg'", RelativeLayout.class);
        target.tvDoorAddress = Utils.findRequiredViewAsType(source, R.id.tv_door_address, "field 'tvDoorAddress'", TextView.class);
        // The choose-stores text is a second click source that leads to the same branch as the
        // choose-stores layout.
        view = Utils.findRequiredView(source, R.id.tv_choose_stores, "field 'tvChooseStores' and method 'onClick'");
        target.tvChooseStores = Utils.castView(view, R.id.tv_choose_stores, "field 'tvChooseStores'", TextView.class);
        tvChooseStoresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_order gets a listener that forwards its clicks to onClick like the rest.
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        tvOrderView = view;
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
        // Copying to a local and nulling the field first makes any repeated call fail at the check
        // below.
        UsedCarStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 22 view fields of the activity are set back to null.
        target.edCar = null;
        target.edPhone = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.tvAppointment = null;
        target.layoutAppointment = null;
        target.tvDoor = null;
        target.layoutDoor = null;
        target.layoutChooseStores = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.layoutNavigation = null;
        target.layoutPhone = null;
        target.layoutRight = null;
        target.ivAddStores = null;
        target.layoutStore = null;
        target.layoutMendianBg = null;
        target.tvDoorAddress = null;
        target.tvChooseStores = null;
        target.tvOrder = null;

        // Each listener captured the activity, so clearing it stops the view from keeping that
        // reference. The field is nulled afterwards.
        timeView.setOnClickListener(null);
        timeView = null;
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        doorView.setOnClickListener(null);
        doorView = null;
        chooseStoresView.setOnClickListener(null);
        chooseStoresView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        tvChooseStoresView.setOnClickListener(null);
        tvChooseStoresView = null;
        tvOrderView.setOnClickListener(null);
        tvOrderView = null;
    }
}
