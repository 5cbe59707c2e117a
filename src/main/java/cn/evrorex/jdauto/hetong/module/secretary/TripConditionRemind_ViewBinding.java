/*
 * Connects the views of a TripConditionRemind screen to its fields and sends clicks on the map
 * view and the two radio buttons to its onClick method, using ButterKnife helpers. The constructor
 * looks up each view by resource id under a root view and keeps the three clickable views so that
 * unbind can later detach their listeners. unbind may run only once, and afterwards the target's
 * view fields are null.
 */
package cn.evrorex.jdauto.hetong.module.secretary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.bigkoo.pickerview.lib.WheelView;

public class TripConditionRemind_ViewBinding implements Unbinder {
  private TripConditionRemind target;

  /**
   * This field and the two below hold the clickable views, because unbind needs them to remove the
   * listeners after the target's own fields are cleared.
   */
  private View view2131296759;

  private View view2131296345;

  private View view2131296789;

  @UiThread
  public TripConditionRemind_ViewBinding(TripConditionRemind target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripConditionRemind_ViewBinding(final TripConditionRemind target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.Minute, "field 'mMinute'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.mapView, "field 'mMapView' and method 'onClick'");
    target.mMapView = Utils.castView(view, R.id.mapView, "field 'mMapView'", RelativeLayout.class);
    view2131296759 = view;
    // The three handlers all call the same onClick with the clicked view, so onClick must tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStartLocation = Utils.findRequiredViewAsType(source, R.id.startLocation, "field 'mStartLocation'", EditText.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mEndLocation = Utils.findRequiredViewAsType(source, R.id.endLocation, "field 'mEndLocation'", EditText.class);
    target.mRoadName = Utils.findRequiredViewAsType(source, R.id.roadName, "field 'mRoadName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", RadioButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onClick'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", RadioButton.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mScroolView = Utils.findRequiredViewAsType(source, R.id.scroolView, "field 'mScroolView'", ScrollView.class);
    // fragment is kept as a plain View with no type check.
    target.fragment = Utils.findRequiredView(source, R.id.fragment, "field 'fragment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripConditionRemind target = this.target;
    // A second call throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHour = null;
    target.mMinute = null;
    target.mMapView = null;
    target.mStartLocation = null;
    target.mTextView = null;
    target.mEndLocation = null;
    target.mRoadName = null;
    target.mClose = null;
    target.mOpen = null;
    target.mRadioGroup = null;
    target.mScroolView = null;
    target.fragment = null;

    // Listeners are removed so these views no longer reach the target through the anonymous
    // listener objects.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
