/*
 * Fills the view fields of a CouponAdapter.ViewHolder from an inflated coupon row, and later
 * clears them. The constructor looks up each field's view by resource id inside the given root and
 * stores it straight into the holder, so the holder is usable as soon as construction returns.
 * unbind drops those references and can run only once per binding object.
 */
package cn.evrorex.jdauto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private CouponAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception whose message names the field if the id is missing from source
   * or the view has another type, so the row layout must contain all sixteen ids below.
   */
  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurl2 = Utils.findRequiredViewAsType(source, R.id.tv_curl_2, "field 'tvCurl2'", TextView.class);
    target.tvCurl21 = Utils.findRequiredViewAsType(source, R.id.tv_curl_2_1, "field 'tvCurl21'", TextView.class);
    target.tvCurl7 = Utils.findRequiredViewAsType(source, R.id.tv_curl_7, "field 'tvCurl7'", TextView.class);
    target.tvCurl71 = Utils.findRequiredViewAsType(source, R.id.tv_curl_7_1, "field 'tvCurl71'", TextView.class);
    target.tvCurl1 = Utils.findRequiredViewAsType(source, R.id.tv_curl_1, "field 'tvCurl1'", TextView.class);
    target.tvCurl3 = Utils.findRequiredViewAsType(source, R.id.tv_curl_3, "field 'tvCurl3'", TextView.class);
    target.tvCurl8 = Utils.findRequiredViewAsType(source, R.id.tv_curl_8, "field 'tvCurl8'", TextView.class);
    target.tvCurl6 = Utils.findRequiredViewAsType(source, R.id.tv_curl_6, "field 'tvCurl6'", TextView.class);
    target.tvCurl4 = Utils.findRequiredViewAsType(source, R.id.tv_curl_4, "field 'tvCurl4'", TextView.class);
    target.tvCurl5 = Utils.findRequiredViewAsType(source, R.id.tv_curl_5, "field 'tvCurl5'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.layoutTitleBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg, "field 'layoutTitleBg'", RelativeLayout.class);
    target.ivGuoqi = Utils.findRequiredViewAsType(source, R.id.iv_guoqi, "field 'ivGuoqi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the state check above trips on any
    // later call.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvCurl2 = null;
    target.tvCurl21 = null;
    target.tvCurl7 = null;
    target.tvCurl71 = null;
    target.tvCurl1 = null;
    target.tvCurl3 = null;
    target.tvCurl8 = null;
    target.tvCurl6 = null;
    target.tvCurl4 = null;
    target.tvCurl5 = null;
    target.layoutBg = null;
    target.layoutTitleBg = null;
    target.ivGuoqi = null;
  }
}
