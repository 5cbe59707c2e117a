/*
 * Wires AutomobileInsuranceActivity's layout into its fields. Each required view is looked up
 * under a root and cast to its field's type, and the six views that take taps get listeners that
 * forward to the activity's single onClick, which branches on view id. Those six views are also
 * kept here so that unbind can detach their listeners after nulling every bound field. A second
 * unbind throws because target is already null.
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

public class AutomobileInsuranceActivity_ViewBinding implements Unbinder {
  private AutomobileInsuranceActivity target;

  /**
   * One field per clickable view, held only so that unbind can set its listener back to null.
   */
  private View layoutBackClickView;

  private View layoutDetailedClickView;

  private View layoutTransferClickView;

  private View layoutTransferBgClickView;

  private View tvNextClickView;

  private View layoutTimeClickView;

  @UiThread
  public AutomobileInsuranceActivity_ViewBinding(AutomobileInsuranceActivity target) {
    // Searching from the decor view needs the content to be set on the window first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutomobileInsuranceActivity_ViewBinding(final AutomobileInsuranceActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws, and the quoted text names the field and method in
    // the message; castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackClickView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession. Every handler
    // passes the tapped view itself, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detailed, "field 'layoutDetailed' and method 'onClick'");
    target.layoutDetailed = Utils.castView(view, R.id.layout_detailed, "field 'layoutDetailed'", LinearLayout.class);
    layoutDetailedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer, "field 'layoutTransfer' and method 'onClick'");
    target.layoutTransfer = Utils.castView(view, R.id.layout_transfer, "field 'layoutTransfer'", RelativeLayout.class);
    layoutTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer_bg, "field 'layoutTransferBg' and method 'onClick'");
    target.layoutTransferBg = Utils.castView(view, R.id.layout_transfer_bg, "field 'layoutTransferBg'", RelativeLayout.class);
    layoutTransferBgClickView = view;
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
    // Input fields and display-only views are bound without listeners, and each lookup is
    // independent of the others.
    target.edLicenseNo = Utils.findRequiredViewAsType(source, R.id.ed_licenseNo, "field 'edLicenseNo'", EditText.class);
    target.edCarOwnerName = Utils.findRequiredViewAsType(source, R.id.ed_carOwnerName, "field 'edCarOwnerName'", EditText.class);
    target.edCredentialNo = Utils.findRequiredViewAsType(source, R.id.ed_credentialNo, "field 'edCredentialNo'", EditText.class);
    target.edModelCode = Utils.findRequiredViewAsType(source, R.id.ed_modelCode, "field 'edModelCode'", EditText.class);
    target.edFrameNo = Utils.findRequiredViewAsType(source, R.id.ed_frameNo, "field 'edFrameNo'", EditText.class);
    target.edEngineNo = Utils.findRequiredViewAsType(source, R.id.ed_engineNo, "field 'edEngineNo'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivTransfer and tvGfTime take no taps themselves; the activity changes them from its
    // layout_transfer and layout_transfer_bg branches.
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'ivTransfer'", ImageView.class);
    target.tvGfTime = Utils.findRequiredViewAsType(source, R.id.tv_gf_time, "field 'tvGfTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomobileInsuranceActivity target = this.target;
    // target is read once into a local, so the fields can still be cleared after the member is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutDetailed = null;
    target.layoutTransfer = null;
    target.layoutTransferBg = null;
    target.tvNext = null;
    target.edLicenseNo = null;
    target.edCarOwnerName = null;
    target.edCredentialNo = null;
    target.edModelCode = null;
    target.edFrameNo = null;
    target.edEngineNo = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.ivTransfer = null;
    target.tvGfTime = null;

    // Listeners are removed through the saved views rather than through target, whose view fields
    // were just cleared.
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    layoutDetailedClickView.setOnClickListener(null);
    layoutDetailedClickView = null;
    layoutTransferClickView.setOnClickListener(null);
    layoutTransferClickView = null;
    layoutTransferBgClickView.setOnClickListener(null);
    layoutTransferBgClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    layoutTimeClickView.setOnClickListener(null);
    layoutTimeClickView = null;
  }
}
