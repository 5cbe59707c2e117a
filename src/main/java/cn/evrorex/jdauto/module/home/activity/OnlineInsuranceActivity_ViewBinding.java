/*
 * Binds the views of an OnlineInsuranceActivity layout to the activity's fields and wires ten of
 * them to the activity's onClick method. The two-argument constructor looks each view up by id
 * under a source view and checks its type before assigning it to the target. For clickable views
 * it also keeps a private reference and installs a debouncing listener that forwards the clicked
 * view to target.onClick. unbind reverses this: it nulls every assigned field on the activity,
 * detaches the ten listeners and drops the held views. It can run only once, because a second call
 * finds the target already cleared and throws.
 */
package cn.evrorex.jdauto.module.home.activity;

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

public class OnlineInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OnlineInsuranceActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener later.
   * The activity's own typed fields are nulled separately.
   */
  private View layoutBackView;

  private View layoutDetailedView;

  private View layoutTransferView;

  private View tvNextView;

  private View layoutTransferBgView;

  private View layoutCarView;

  private View layoutWordView;

  private View layoutCarDeleteView;

  private View layoutIdCardView;

  private View tvNewCarView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's current content view. Call it only after the layout has been set.
   */
  @UiThread
  public OnlineInsuranceActivity_ViewBinding(OnlineInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineInsuranceActivity_ViewBinding(final OnlineInsuranceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is looked up, cast and stored on the target,
    // remembered in a field, then given its listener.
    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before storing it, and fails with
    // the field description otherwise.
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener calls doClick for a click and suppresses rapid repeat clicks, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners forward to the same target.onClick and pass the clicked view, so the
        // activity can tell them apart by id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    layoutDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer, "field 'layoutTransfer' and method 'onClick'");
    target.layoutTransfer = Utils.castView(view, R.id.layout_transfer, "field 'layoutTransfer'", RelativeLayout.class);
    layoutTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer_bg, "field 'layoutTransferBg' and method 'onClick'");
    target.layoutTransferBg = Utils.castView(view, R.id.layout_transfer_bg, "field 'layoutTransferBg'", LinearLayout.class);
    layoutTransferBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call. They are not
    // kept in a binding field, because unbind has no listener to remove from them.
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'ivTransfer'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDetailed = Utils.findRequiredViewAsType(source, R.id.iv_detailed, "field 'ivDetailed'", ImageView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layoutCar' and method 'onClick'");
    target.layoutCar = Utils.castView(view, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    layoutCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_word, "field 'layoutWord' and method 'onClick'");
    target.layoutWord = Utils.castView(view, R.id.layout_word, "field 'layoutWord'", LinearLayout.class);
    layoutWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_car, "field 'edCar'", EditText.class);
    target.ivCarDelete = Utils.findRequiredViewAsType(source, R.id.iv_car_delete, "field 'ivCarDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_car_delete, "field 'layoutCarDelete' and method 'onClick'");
    target.layoutCarDelete = Utils.castView(view, R.id.layout_car_delete, "field 'layoutCarDelete'", RelativeLayout.class);
    layoutCarDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIdCard'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_id_card, "field 'layoutIdCard' and method 'onClick'");
    target.layoutIdCard = Utils.castView(view, R.id.layout_id_card, "field 'layoutIdCard'", RelativeLayout.class);
    layoutIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_car, "field 'tvNewCar' and method 'onClick'");
    target.tvNewCar = Utils.castView(view, R.id.tv_new_car, "field 'tvNewCar'", TextView.class);
    tvNewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBreak = Utils.findRequiredViewAsType(source, R.id.tv_break, "field 'tvBreak'", TextView.class);
    // This is the last lookup. If any id above is missing or has the wrong type, construction
    // stops with an exception and the later fields stay unassigned.
    target.tvGfTime = Utils.findRequiredViewAsType(source, R.id.tv_gf_time, "field 'tvGfTime'", TextView.class);
  }

  /**
   * Calling this twice on the same binding throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineInsuranceActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity; the fields are
    // then cleared through the local copy.
    this.target = null;

    // Nulls every field the constructor assigned, including those bound without a listener, so the
    // activity no longer points at views of a torn-down layout.
    target.layoutBack = null;
    target.layoutDetailed = null;
    target.layoutTransfer = null;
    target.tvNext = null;
    target.layoutTransferBg = null;
    target.ivTransfer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivDetailed = null;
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
    target.tvTransfer = null;
    target.tvNewCar = null;
    target.tvBreak = null;
    target.tvGfTime = null;

    // Removing each listener matters because the listener captures target. A view that outlived
    // the binding would otherwise still call into the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutDetailedView.setOnClickListener(null);
    layoutDetailedView = null;
    layoutTransferView.setOnClickListener(null);
    layoutTransferView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutTransferBgView.setOnClickListener(null);
    layoutTransferBgView = null;
    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
    layoutWordView.setOnClickListener(null);
    layoutWordView = null;
    layoutCarDeleteView.setOnClickListener(null);
    layoutCarDeleteView = null;
    layoutIdCardView.setOnClickListener(null);
    layoutIdCardView = null;
    tvNewCarView.setOnClickListener(null);
    tvNewCarView = null;
  }
}
