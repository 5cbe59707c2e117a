/*
 * Assigns Location1Activity's six view fields from its layout and nulls them again in unbind. No
 * click listeners are set here, so unbind has nothing to detach beyond the field references.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.view.MyLetterListView;

public class Location1Activity_ViewBinding implements Unbinder {
  private Location1Activity target;

  @UiThread
  public Location1Activity_ViewBinding(Location1Activity target) {
    // Searches the whole window hierarchy starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Location1Activity_ViewBinding(Location1Activity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.sh, "field 'sh'", EditText.class);
    // Some field names differ from their ids: personList comes from list_view, resultList from
    // search_result and letterListView from MyLetterListView01.
    target.personList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'personList'", ListView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'resultList'", ListView.class);
    target.tv_noresult = Utils.findRequiredViewAsType(source, R.id.tv_noresult, "field 'tv_noresult'", TextView.class);
    // The cast checks that the view under this id is a MyLetterListView, and it throws otherwise.
    target.letterListView = Utils.findRequiredViewAsType(source, R.id.MyLetterListView01, "field 'letterListView'", MyLetterListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Location1Activity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sh = null;
    target.personList = null;
    target.resultList = null;
    target.tv_noresult = null;
    target.letterListView = null;
  }
}
