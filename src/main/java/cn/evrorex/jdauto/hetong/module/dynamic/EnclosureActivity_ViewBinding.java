/*
 * Binds the views of an EnclosureActivity layout to its fields and sends clicks on the close, open
 * and message views to the activity's single onClick method. The constructor looks each view up by
 * id under a source view. It keeps the three clickable views so that unbind can later detach their
 * listeners. unbind may run only once, because a second call throws.
 */
package cn.evrorex.jdauto.hetong.module.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.hetong.view.CircleImageView;

import com.amap.api.maps.MapView;
import com.xw.repo.BubbleSeekBar;

public class EnclosureActivity_ViewBinding implements Unbinder {
  private EnclosureActivity target;

  private View viewClose;

  private View viewOpen;

  private View viewMessage;

  @UiThread
  public EnclosureActivity_ViewBinding(EnclosureActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnclosureActivity_ViewBinding(final EnclosureActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // Each clickable view is fetched as a plain View first so that one reference can be cast into
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", RadioButton.class);
    viewClose = view;
    // The debouncing listener ignores rapid repeat clicks. All three views call the same
    // target.onClick, so that method has to tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onClick'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", RadioButton.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", BubbleSeekBar.class);
    target.mControlRela = Utils.findRequiredViewAsType(source, R.id.controlRela, "field 'mControlRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onClick'");
    target.mMessage = Utils.castView(view, R.id.message, "field 'mMessage'", CircleImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnclosureActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of running
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mClose = null;
    target.mOpen = null;
    target.mRadioGroup = null;
    target.mSeekBar = null;
    target.mControlRela = null;
    target.mMessage = null;

    // Removing the listeners releases the anonymous listeners, which still hold the captured final
    // target even after this.target is null.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
