/*
 * Binds the views of a FindFragment layout into the fragment's fields and sends clicks on five of
 * them to the fragment's single onClick method. The constructor finds each required view under the
 * given source view and casts it to its field's type. For each clickable view, it also keeps a
 * reference in a private field so that unbind can detach the listener later. unbind clears the
 * stored target before anything else, so it works once per binding, and a second call throws
 * IllegalStateException.
 */
package cn.evrorex.jdauto.module.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.NoScrollGridView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and a null value marks the binding as already cleared.
   */
  private FindFragment target;

  /**
   * The five View fields below keep the clickable views. They are non-null from construction until
   * unbind, which needs them to remove the click listeners.
   */
  private View view2131296715;

  private View view2131297165;

  private View view2131296652;

  private View view2131296645;

  private View view2131297047;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source view or the view has the
    // wrong type, and it uses the quoted description in the message.
    target.grVip = Utils.findRequiredViewAsType(source, R.id.gr_vip, "field 'grVip'", NoScrollGridView.class);
    target.grMoment = Utils.findRequiredViewAsType(source, R.id.gr_moment, "field 'grMoment'", NoScrollGridView.class);
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    // A clickable view is looked up once as a plain View and then cast. This lets the same object
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.layout_vip_privilege, "field 'layoutVipPrivilege' and method 'onClick'");
    target.layoutVipPrivilege = Utils.castView(view, R.id.layout_vip_privilege, "field 'layoutVipPrivilege'", RelativeLayout.class);
    view2131296715 = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches doClick, so a double
    // tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell the views apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_more, "field 'tvVipMore' and method 'onClick'");
    target.tvVipMore = Utils.castView(view, R.id.tv_vip_more, "field 'tvVipMore'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable only need their field set, so no reference is kept for them.
    target.convenientBannerVip = Utils.findRequiredViewAsType(source, R.id.convenientBanner_vip, "field 'convenientBannerVip'", ConvenientBanner.class);
    target.convenientBannerJd = Utils.findRequiredViewAsType(source, R.id.convenientBanner_jd, "field 'convenientBannerJd'", ConvenientBanner.class);
    target.tvMoneyFx = Utils.findRequiredViewAsType(source, R.id.tv_money_fx, "field 'tvMoneyFx'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jd_details, "field 'layoutJdDetails' and method 'onClick'");
    target.layoutJdDetails = Utils.castView(view, R.id.layout_jd_details, "field 'layoutJdDetails'", RelativeLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jd_details, "field 'tvJdDetails' and method 'onClick'");
    target.tvJdDetails = Utils.castView(view, R.id.tv_jd_details, "field 'tvJdDetails'", TextView.class);
    view2131297047 = view;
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
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind call fails at the guard above.
    this.target = null;

    target.grVip = null;
    target.grMoment = null;
    target.grView = null;
    target.layoutVipPrivilege = null;
    target.tvVipMore = null;
    target.convenientBannerVip = null;
    target.convenientBannerJd = null;
    target.tvMoneyFx = null;
    target.ivMessage = null;
    target.layoutMessage = null;
    target.layoutJdDetails = null;
    target.tvJdDetails = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping the
    // fragment reachable after unbind.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
