/*
 * Butter Knife binding for the settings screen, SetActivity. Five views are found, cast into the
 * activity, saved in a private field and given a debounced listener that forwards to one onClick:
 * the password, about, phone and user rows plus the log-out text. tv_version is assigned without a
 * listener. unbind() nulls all six activity fields and then detaches the five listeners through
 * the saved views.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Binds SetActivity's six views and sends taps on five of them to onClick. unbind() may run only
 * once.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * These five fields exist only for unbind(), which must remove listeners after the activity's
     * own fields are already null.
     */
    private View viewLayoutPassword;

    private View viewLayoutAbout;

    private View viewLayoutPhone;

    private View viewTvOutLogin;

    private View viewLayoutUser;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in declaration order. The first missing or mistyped id throws and leaves the
        // later views unbound, with target already set.
        view = Utils.findRequiredView(source, R.id.layout_password, "field 'layoutPassword' and method 'onClick'");
        target.layoutPassword = Utils.castView(view, R.id.layout_password, "field 'layoutPassword'", RelativeLayout.class);
        viewLayoutPassword = view;
        // Every listener calls the same onClick, so the activity tells the rows apart only by the
        // id of the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
        target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
        viewLayoutAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        viewLayoutPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_out_login is cast to TextView, unlike the RelativeLayout rows, so changing its type
        // in the layout would throw here.
        view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onClick'");
        target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
        viewTvOutLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_version gets no listener and so has no saved copy; unbind() only nulls its activity
        // field.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onClick'");
        target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
        viewLayoutUser = view;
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
        SetActivity target = this.target;
        // A repeat call finds target null and throws before it touches any listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPassword = null;
        target.layoutAbout = null;
        target.layoutPhone = null;
        target.tvOutLogin = null;
        target.tvVersion = null;
        target.layoutUser = null;

        // Each saved view loses its listener, so the view tree no longer references the anonymous
        // wrappers or, through them, the activity.
        viewLayoutPassword.setOnClickListener(null);
        viewLayoutPassword = null;
        viewLayoutAbout.setOnClickListener(null);
        viewLayoutAbout = null;
        viewLayoutPhone.setOnClickListener(null);
        viewLayoutPhone = null;
        viewTvOutLogin.setOnClickListener(null);
        viewTvOutLogin = null;
        viewLayoutUser.setOnClickListener(null);
        viewLayoutUser = null;
    }
}
