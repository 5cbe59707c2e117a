/*
 * Binds FrameFragment's sixteen annotated fields to views in its layout and gives six of them
 * click listeners that all forward to the fragment's single onClick. unbind reverses this: it
 * nulls the fields and detaches the listeners so the fragment no longer holds its old views.
 * Construction must happen with the inflated layout before the fragment touches those fields, and
 * unbind may run only once.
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

public class FrameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private FrameFragment target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View layoutCarView;
  private View layoutWordView;
  private View layoutCarDeleteView;
  private View layoutIdCardView;
  private View tvNextView;
  private View tvCarSpecialView;

  @UiThread
  public FrameFragment_ViewBinding(final FrameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, with a message naming the field.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    // Clickable views are looked up once as a plain View, then cast for the field, so the same
    // object is both stored and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layoutCar' and method 'onClick'");
    target.layoutCar = Utils.castView(view, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    layoutCarView = view;
    // Every listener passes the clicked view to onClick, which tells them apart by id; the
    // debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_word, "field 'layoutWord' and method 'onClick'");
    target.layoutWord = Utils.castView(view, R.id.layout_word, "field 'layoutWord'", LinearLayout.class);
    layoutWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_car, "field 'edCar'", EditText.class);
    target.ivCarDelete = Utils.findRequiredViewAsType(source, R.id.iv_car_delete, "field 'ivCarDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_car_delete, "field 'layoutCarDelete' and method 'onClick'");
    target.layoutCarDelete = Utils.castView(view, R.id.layout_car_delete, "field 'layoutCarDelete'", RelativeLayout.class);
    layoutCarDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIdCard'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    // layout_id_card gets a listener like the others, though onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.layout_id_card, "field 'layoutIdCard' and method 'onClick'");
    target.layoutIdCard = Utils.castView(view, R.id.layout_id_card, "field 'layoutIdCard'", RelativeLayout.class);
    layoutIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_special, "field 'tvCarSpecial' and method 'onClick'");
    target.tvCarSpecial = Utils.castView(view, R.id.tv_car_special, "field 'tvCarSpecial'", TextView.class);
    tvCarSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameFragment target = this.target;
    // Reading and then nulling target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer refers to the views of the destroyed layout.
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
    target.tvCarSpecial = null;

    // Listeners are cleared before the references are dropped, so later taps on surviving views no
    // longer reach the fragment.
    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
    layoutWordView.setOnClickListener(null);
    layoutWordView = null;
    layoutCarDeleteView.setOnClickListener(null);
    layoutCarDeleteView = null;
    layoutIdCardView.setOnClickListener(null);
    layoutIdCardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCarSpecialView.setOnClickListener(null);
    tvCarSpecialView = null;
  }
}
