/*
 * Connects each view field of EvaluateActivity to the view found by its id, and nulls those fields
 * again on unbind.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import com.hedgehog.ratingbar.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no view given, lookups run against the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // Each lookup fetches a required view of the stated type; the quoted field name goes into the
    // error raised when the view is missing or of another type.
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rbView = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rbView'", RatingBar.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind is refused, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once binding ends.
    target.layoutFl = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.rbView = null;
    target.edContent = null;
    target.tvNext = null;
    target.tvNum = null;
  }
}
