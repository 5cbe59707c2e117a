/*
 * Connects PlateFragment's annotated fields and click handler to a view tree, and later releases
 * them. The constructor looks up each view by id and fails with the supplied field description if
 * the view is missing or has the wrong type. It routes clicks on five views to
 * PlateFragment.onClick through a DebouncingOnClickListener. Those five views are kept so that
 * unbind can detach their listeners. unbind also nulls every bound field and may run only once.
 */
package cn.evrorex.jdauto.module.home.fragment;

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

public class PlateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a further unbind call is rejected.
   */
  private PlateFragment target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View layoutCarClickView;
  private View layoutWordClickView;
  private View layoutCarDeleteClickView;
  private View layoutIdCardClickView;
  private View tvNextClickView;

  @UiThread
  public PlateFragment_ViewBinding(final PlateFragment target, View source) {
    this.target = target;

    View view;
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    // The view is fetched untyped first because it is needed both as the listener host and, after
    // castView, as the typed field.
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layoutCar' and method 'onClick'");
    target.layoutCar = Utils.castView(view, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    layoutCarClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick. The
    // view's id then selects the branch inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_word, "field 'layoutWord' and method 'onClick'");
    target.layoutWord = Utils.castView(view, R.id.layout_word, "field 'layoutWord'", LinearLayout.class);
    layoutWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_car, "field 'edCar'", EditText.class);
    target.ivCarDelete = Utils.findRequiredViewAsType(source, R.id.iv_car_delete, "field 'ivCarDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_car_delete, "field 'layoutCarDelete' and method 'onClick'");
    target.layoutCarDelete = Utils.castView(view, R.id.layout_car_delete, "field 'layoutCarDelete'", RelativeLayout.class);
    layoutCarDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIdCard'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_id_card, "field 'layoutIdCard' and method 'onClick'");
    target.layoutIdCard = Utils.castView(view, R.id.layout_id_card, "field 'layoutIdCard'", RelativeLayout.class);
    layoutIdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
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
    PlateFragment target = this.target;
    // A second unbind, or one after the constructor's target was cleared, fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvPlate = null;
    target.tvCar = null;
    target.ivCar = null;
    target.layoutCar = null;
    target.tvWord = null;
    target.ivWord = null;
    target.layoutWord = null;
    target.edCar = null;
    target.ivCarDelete = null;
    target.layoutCarDelete = null;
    target.tvIdCard = null;
    target.edIdCard = null;
    target.ivIdCard = null;
    target.layoutIdCard = null;
    target.tvNext = null;

    // Each listener captures target, so the listener is removed from its view before the reference
    // is dropped. Otherwise the views would keep the fragment reachable.
    layoutCarClickView.setOnClickListener(null);
    layoutCarClickView = null;
    layoutWordClickView.setOnClickListener(null);
    layoutWordClickView = null;
    layoutCarDeleteClickView.setOnClickListener(null);
    layoutCarDeleteClickView = null;
    layoutIdCardClickView.setOnClickListener(null);
    layoutIdCardClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
