/*
 * Looks up the letter, background layout, icon and name views of a
 * CarModelsLetterAdapter.ViewHolder by id and fills its fields, and unbind sets them to null. A
 * missing id or wrong type in car_models_letter_item makes the lookup throw with the field named.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

/**
 * Fills in and clears the view fields of a CarModelsLetterAdapter.ViewHolder.
 */
public class CarModelsLetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarModelsLetterAdapter.ViewHolder target;

  @UiThread
  public CarModelsLetterAdapter$ViewHolder_ViewBinding(CarModelsLetterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelsLetterAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.layoutBg = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}
