/*
 * Binds EncloseActivity's layout views. It finds each required view by id, assigns it to the
 * activity's package-visible field, and routes clicks on message, close and open to onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and removing the click
 * listeners, and it may run only once.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.view.CircleImageView;

import com.amap.api.maps.MapView;
import com.xw.repo.BubbleSeekBar;

public class EncloseActivity_ViewBinding implements Unbinder {
  private EncloseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View messageView;
  private View closeView;
  private View openView;

  @UiThread
  public EncloseActivity_ViewBinding(EncloseActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncloseActivity_ViewBinding(final EncloseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onClick'");
    target.mMessage = Utils.castView(view, R.id.message, "field 'mMessage'", CircleImageView.class);
    messageView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", BubbleSeekBar.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelative'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", RadioButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onClick'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", RadioButton.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mControlRela = Utils.findRequiredViewAsType(source, R.id.controlRela, "field 'mControlRela'", RelativeLayout.class);
    target.mStartDistance = Utils.findRequiredViewAsType(source, R.id.startDistance, "field 'mStartDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncloseActivity target = this.target;
    // A second unbind throws; target is cleared first to mark the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.mMessage = null;
    target.mMapView = null;
    target.mSeekBar = null;
    target.mRelative = null;
    target.mClose = null;
    target.mOpen = null;
    target.mRadioGroup = null;
    target.mControlRela = null;
    target.mStartDistance = null;

    // Removes each click listener so the views no longer call back into the activity.
    messageView.setOnClickListener(null);
    messageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
