/*
 * Binds UnBindBoxActivity's cage number, car icon, plate, car kind and confirm button from a root
 * view, and sends clicks on the button to the activity's no-argument onClick. The one-argument
 * constructor uses the activity's decor view as that root. unbind may be called at most once: it
 * clears all five fields and detaches the click listener from the saved button view.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class UnBindBoxActivity_ViewBinding implements Unbinder {
  private UnBindBoxActivity target;

  private View view2131296349;

  @UiThread
  public UnBindBoxActivity_ViewBinding(UnBindBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindBoxActivity_ViewBinding(final UnBindBoxActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids, or with a view of another
    // class, throws during construction.
    target.mCageNumber = Utils.findRequiredViewAsType(source, R.id.cageNumber, "field 'mCageNumber'", TextView.class);
    target.mCarIcon = Utils.findRequiredViewAsType(source, R.id.carIcon, "field 'mCarIcon'", ImageView.class);
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'mCarNumber'", TextView.class);
    target.mCarKind = Utils.findRequiredViewAsType(source, R.id.carKind, "field 'mCarKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmUnBind, "field 'mConfirmUnBind' and method 'onClick'");
    target.mConfirmUnBind = Utils.castView(view, R.id.confirmUnBind, "field 'mConfirmUnBind'", Button.class);
    // The button is saved apart from mConfirmUnBind so unbind can still reach it after the
    // activity's field is nulled.
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCageNumber = null;
    target.mCarIcon = null;
    target.mCarNumber = null;
    target.mCarKind = null;
    target.mConfirmUnBind = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
