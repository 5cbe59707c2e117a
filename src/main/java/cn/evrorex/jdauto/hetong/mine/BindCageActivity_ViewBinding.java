/*
 * Binds seven views of BindCageActivity from a root view: the cage number box, a commit button, a
 * list, two arrow images, a pager and its indicator. The commit button and both arrows share one
 * handler, onClick(View), which receives the clicked view so the activity can tell them apart.
 * Each clickable view is also kept in a field so unbind can detach its listener after clearing the
 * activity's references.
 */
package cn.evrorex.jdauto.hetong.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;

import me.relex.circleindicator.CircleIndicator;

public class BindCageActivity_ViewBinding implements Unbinder {
  private BindCageActivity target;

  private View view2131296348;

  private View view2131297184;

  private View view2131296779;

  @UiThread
  public BindCageActivity_ViewBinding(BindCageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCageActivity_ViewBinding(final BindCageActivity target, View source) {
    this.target = target;

    View view;
    target.mCageNumber = Utils.findRequiredViewAsType(source, R.id.cageNumber, "field 'mCageNumber'", EditText.class);
    // The untyped lookup is used here because the raw view is needed twice: once for the cast into
    // mCommit and once for attaching the listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    view2131296348 = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The up and next images follow the same steps as the commit button and forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.up, "field 'mUp' and method 'onClick'");
    target.mUp = Utils.castView(view, R.id.up, "field 'mUp'", ImageView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCageActivity target = this.target;
    // target is captured and set to null before anything is cleared, so a repeated call throws
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCageNumber = null;
    target.mCommit = null;
    target.mRecyclerView = null;
    target.mUp = null;
    target.mNext = null;
    target.mViewPager = null;
    target.mIndicator = null;

    // Listeners are removed from all three saved views because each anonymous listener holds the
    // activity; the fields are then nulled so the binding keeps no views.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
