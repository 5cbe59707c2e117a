/*
 * Binds the login screen into LoginActivity: two ClearEditText inputs, then eight tappable views,
 * a Button, four TextViews and three LinearLayouts. The debounced listeners on all eight call the
 * same onClick. Each tappable view is held a second time in a private field, so unbind() can still
 * reach it after nulling the ten activity fields. Binding runs in the order written, so a missing
 * id throws there and leaves the later fields unset. target is the shared state: it is non-null
 * while bound and is nulled at the start of unbind().
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.ClearEditText;

/**
 * Binds LoginActivity's ten views and sends taps on eight of them to onClick. unbind() may run
 * only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewBtLogin;

    private View viewTvPassLost;

    private View viewTvRegister;

    private View viewLayoutWx;

    private View viewTvNext;

    private View viewTvRartner;

    private View viewLayoutQq;

    private View viewLayoutWb;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the root, so the content view must be set before this, or ed_phone is
        // not found and binding throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The two inputs get no listener. The cast is checked against ClearEditText, so a plain
        // EditText under ed_phone makes findRequiredViewAsType throw.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
        // The field, id and message keep the spelling edPasswored and ed_passwored, so the layout
        // must use that exact id.
        target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        viewBtLogin = view;
        // All eight listeners pass the tapped view as p0 to one onClick, which must branch on it.
        // Butter Knife's debounce flag is shared by all its listeners, so a tap on bt_login also
        // drops a tap on tv_register that arrives before the reset is posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass_lost, "field 'tvPassLost' and method 'onClick'");
        target.tvPassLost = Utils.castView(view, R.id.tv_pass_lost, "field 'tvPassLost'", TextView.class);
        viewTvPassLost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
        target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
        viewLayoutWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id tv_rartner and the field tvRartner are used as spelled; a layout without that id
        // fails with this message.
        view = Utils.findRequiredView(source, R.id.tv_rartner, "field 'tvRartner' and method 'onClick'");
        target.tvRartner = Utils.castView(view, R.id.tv_rartner, "field 'tvRartner'", TextView.class);
        viewTvRartner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onClick'");
        target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
        viewLayoutQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wb, "field 'layoutWb' and method 'onClick'");
        target.layoutWb = Utils.castView(view, R.id.layout_wb, "field 'layoutWb'", LinearLayout.class);
        viewLayoutWb = view;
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
        LoginActivity target = this.target;
        // Guards against a second unbind(): target is null by then, so the call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten activity fields are nulled, including the two inputs that never had listeners.
        target.edPhone = null;
        target.edPasswored = null;
        target.btLogin = null;
        target.tvPassLost = null;
        target.tvRegister = null;
        target.layoutWx = null;
        target.tvNext = null;
        target.tvRartner = null;
        target.layoutQq = null;
        target.layoutWb = null;

        // The eight removals pair with the eight private view fields; each drops the LoginActivity
        // that its listener captured, so the views no longer reference the activity through their
        // listeners.
        viewBtLogin.setOnClickListener(null);
        viewBtLogin = null;
        viewTvPassLost.setOnClickListener(null);
        viewTvPassLost = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewLayoutWx.setOnClickListener(null);
        viewLayoutWx = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewTvRartner.setOnClickListener(null);
        viewTvRartner = null;
        viewLayoutQq.setOnClickListener(null);
        viewLayoutQq = null;
        viewLayoutWb.setOnClickListener(null);
        viewLayoutWb = null;
    }
}
