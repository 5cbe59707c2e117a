/*
 * Wires a BinDingActivity to its layout. The phone, captcha and SMS-code inputs, the captcha
 * image, the get-code text and the bind button are found by id and stored in the activity's
 * fields. The image, the get-code text and the button all send clicks to the activity's single
 * onClick(View), which chooses the action by view id. unbind() reverses this once, nulling the
 * fields and removing the three listeners.
 */
package cn.evrorex.jdauto.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.ClearEditText;

public class BinDingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); its null state is what makes a second unbind() throw.
     */
    private BinDingActivity target;

    /**
     * The three views that carry listeners are kept here so unbind() can detach them after the
     * activity's own fields are cleared.
     */
    private View ivCodeView;
    private View tvGetCodeView;
    private View registeredView;

    @UiThread
    public BinDingActivity_ViewBinding(BinDingActivity target) {
        // Binding from the activity alone uses its window's decor view as the root, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BinDingActivity_ViewBinding(final BinDingActivity target, View source) {
        this.target = target;

        View view;
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", ClearEditText.class);
        target.edPassCode = Utils.findRequiredViewAsType(source, R.id.ed_pass_code, "field 'edPassCode'", EditText.class);
        // Looked up as a plain View and then cast, so the one instance both fills ivCode and
        // carries the listener.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        ivCodeView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onClick'");
        target.btRegistered = Utils.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
        registeredView = view;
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
        BinDingActivity target = this.target;
        // A second unbind() fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPhone = null;
        target.edPassCode = null;
        target.ivCode = null;
        target.edCode = null;
        target.tvGetCode = null;
        target.btRegistered = null;

        // Listeners are detached through the kept views because the matching activity fields were
        // nulled just above.
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
    }
}
