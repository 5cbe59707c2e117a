/*
 * Wires MaintainActivity's layout into its fields. Each view is looked up by id under the given
 * root (the decor view by default) and cast to its field's type. Each clickable view is also kept
 * in a private View field and given a debouncing listener that calls the activity's onClick(View).
 * unbind() undoes this in two passes: it first nulls every activity field, then detaches and drops
 * each stored clickable view.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

/**
 * Binds MaintainActivity's 35 views and sends taps on twelve of them to onClick. unbind() may run
 * only once.
 */
public class MaintainActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind(). Its null value is what makes a repeated
     * unbind() throw.
     */
    private MaintainActivity target;

    /**
     * Each viewX field keeps the untyped View whose listener unbind() must remove. Views bound
     * without a listener get no such field.
     */
    private View viewTvService;

    private View viewLayoutPhone;

    private View viewLayoutNavigation;

    private View viewTvStoresTime;

    private View viewLayoutAppointment;

    private View viewLayoutDoor;

    private View viewIvAddStores;

    private View viewTvChooseStores;

    private View viewLayoutMin;

    private View viewLayoutMax;

    private View viewTvConfirmOrder;

    private View viewTvNext;

    @UiThread
    public MaintainActivity_ViewBinding(MaintainActivity target) {
        // With no root given, lookups run under the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainActivity_ViewBinding(final MaintainActivity target, View source) {
        this.target = target;

        // view is reused for every clickable lookup, and each findRequiredView/castView pair reads
        // it before the next assignment.
        View view;
        // The description names both the field and onClick, so a missing tv_service is reported
        // with both uses in Butter Knife's exception.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        // Every listener here passes the tapped view p0 to the same onClick(View), so that method
        // has to tell the taps apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layoutStore is only looked up and gets no listener, so unbind() has nothing to detach
        // for it.
        target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        viewLayoutPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
        target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
        viewLayoutNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stores_time, "field 'tvStoresTime' and method 'onClick'");
        target.tvStoresTime = Utils.castView(view, R.id.tv_stores_time, "field 'tvStoresTime'", TextView.class);
        viewTvStoresTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookups run one after another, and the first missing or mistyped id throws. Moving lines
        // changes only which failure is reported first.
        target.layoutChooseSingleCarBg = Utils.findRequiredViewAsType(source, R.id.layout_choose_single_car_bg, "field 'layoutChooseSingleCarBg'", RelativeLayout.class);
        target.layoutChooseCarBg = Utils.findRequiredViewAsType(source, R.id.layout_choose_car_bg, "field 'layoutChooseCarBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_appointment, "field 'layoutAppointment' and method 'onClick'");
        target.layoutAppointment = Utils.castView(view, R.id.layout_appointment, "field 'layoutAppointment'", LinearLayout.class);
        viewLayoutAppointment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_door, "field 'layoutDoor' and method 'onClick'");
        target.layoutDoor = Utils.castView(view, R.id.layout_door, "field 'layoutDoor'", LinearLayout.class);
        viewLayoutDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
        // vpView must be the support-library ViewPager or a subclass; a framework class with the
        // same role would fail the type check here.
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
        target.ivMainCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_main_car_icon, "field 'ivMainCarIcon'", ImageView.class);
        // iv_add_stores and tv_choose_stores both route to onClick, so the activity sees two
        // separate entry points for the store choice.
        view = Utils.findRequiredView(source, R.id.iv_add_stores, "field 'ivAddStores' and method 'onClick'");
        target.ivAddStores = Utils.castView(view, R.id.iv_add_stores, "field 'ivAddStores'", ImageView.class);
        viewIvAddStores = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_stores, "field 'tvChooseStores' and method 'onClick'");
        target.tvChooseStores = Utils.castView(view, R.id.tv_choose_stores, "field 'tvChooseStores'", TextView.class);
        viewTvChooseStores = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutStep = Utils.findRequiredViewAsType(source, R.id.layout_step, "field 'layoutStep'", LinearLayout.class);
        // layout_min and layout_max are both RelativeLayouts with listeners, and only their ids
        // separate them inside onClick.
        view = Utils.findRequiredView(source, R.id.layout_min, "field 'layoutMin' and method 'onClick'");
        target.layoutMin = Utils.castView(view, R.id.layout_min, "field 'layoutMin'", RelativeLayout.class);
        viewLayoutMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_max, "field 'layoutMax' and method 'onClick'");
        target.layoutMax = Utils.castView(view, R.id.layout_max, "field 'layoutMax'", RelativeLayout.class);
        viewLayoutMax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both grids must be the app's NoScrollGridView, not a plain GridView, or the type check
        // throws.
        target.grSmallView = Utils.findRequiredViewAsType(source, R.id.gr_small_view, "field 'grSmallView'", NoScrollGridView.class);
        target.grMaxView = Utils.findRequiredViewAsType(source, R.id.gr_max_view, "field 'grMaxView'", NoScrollGridView.class);
        target.layoutPart = Utils.findRequiredViewAsType(source, R.id.layout_part, "field 'layoutPart'", LinearLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
        target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
        viewTvConfirmOrder = view;
        // Like the other listeners, this one captures the final target, so the view keeps the
        // activity reachable until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tvDoor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last lookups are plain and required, so each id must exist in the layout even when
        // the view is hidden.
        target.tvMainCarNo = Utils.findRequiredViewAsType(source, R.id.tv_main_car_no, "field 'tvMainCarNo'", TextView.class);
        target.tvMainCarModel = Utils.findRequiredViewAsType(source, R.id.tv_main_car_model, "field 'tvMainCarModel'", TextView.class);
        target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
        target.layoutStoresBg = Utils.findRequiredViewAsType(source, R.id.layout_stores_bg, "field 'layoutStoresBg'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so the clearing below still reaches the
        // activity while any repeated call throws at the check.
        MaintainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is cleared here. A view added to the constructor needs a
        // matching line in this list, or the activity keeps holding it after unbind().
        target.tvService = null;
        target.layoutStore = null;
        target.layoutPhone = null;
        target.layoutNavigation = null;
        target.tvStoresTime = null;
        target.layoutChooseSingleCarBg = null;
        target.layoutChooseCarBg = null;
        target.layoutAppointment = null;
        target.layoutDoor = null;
        target.viewGroup = null;
        target.vpView = null;
        target.ivMainCarIcon = null;
        target.ivAddStores = null;
        target.tvChooseStores = null;
        target.layoutStep = null;
        target.layoutMin = null;
        target.layoutMax = null;
        target.grSmallView = null;
        target.grMaxView = null;
        target.layoutPart = null;
        target.tvTotal = null;
        target.tvStay = null;
        target.tvConfirmOrder = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.tvAppointment = null;
        target.tvDoor = null;
        target.tvNext = null;
        target.tvMainCarNo = null;
        target.tvMainCarModel = null;
        target.scView = null;
        target.layoutStoresBg = null;
        target.tvTime = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity. Nulling the field afterwards means this binding holds no views
        // either.
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewLayoutPhone.setOnClickListener(null);
        viewLayoutPhone = null;
        viewLayoutNavigation.setOnClickListener(null);
        viewLayoutNavigation = null;
        viewTvStoresTime.setOnClickListener(null);
        viewTvStoresTime = null;
        viewLayoutAppointment.setOnClickListener(null);
        viewLayoutAppointment = null;
        viewLayoutDoor.setOnClickListener(null);
        viewLayoutDoor = null;
        viewIvAddStores.setOnClickListener(null);
        viewIvAddStores = null;
        viewTvChooseStores.setOnClickListener(null);
        viewTvChooseStores = null;
        viewLayoutMin.setOnClickListener(null);
        viewLayoutMin = null;
        viewLayoutMax.setOnClickListener(null);
        viewLayoutMax = null;
        viewTvConfirmOrder.setOnClickListener(null);
        viewTvConfirmOrder = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
