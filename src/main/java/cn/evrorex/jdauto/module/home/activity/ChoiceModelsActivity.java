/*
 * Runs a four-step car picker on one list. Each step asks the server for the options allowed by
 * the picks so far and fills the list. A tap records the pick and moves one step deeper. The state
 * is the current level, the chosen array, and the parallel items and names lists that back the
 * adapter. Back, from the toolbar or the hardware key, undoes one step before leaving. After the
 * last step the picks and the tapped year's bsyID go to the next screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型选择: brand, series, model and year are picked in turn through Car/query, then the car is
 * handed to AddDetailsActivity with the plate passed in as "no".
 */
public class ChoiceModelsActivity extends BaseAcitivity {

    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.lv_view)
    ListView lvView;

    // Query keys of each level, also the item fields that hold the shown name.
    private static final String[] KEYS = {"B", "S", "N", "Y"};
    /**
     * Indexed by level like KEYS, so both arrays must stay the same length.
     */
    private static final String[] TITLES = {"选择品牌", "选择车系", "选择车型", "选择年款"};

    /**
     * Entry i holds the pick made at level i, and entries from level upward stay empty, so the
     * query filters only by earlier picks.
     */
    private String[] chosen = {"", "", "", ""};
    private int level = 0;
    private List<JSONObject> items = new ArrayList<>();
    /**
     * names is the adapter's backing list and lines up with items by position, so a tapped
     * position indexes both.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_choice_models;
    }

    @Override
    protected void initData() {
        initToolbar(TITLES[0], true);
        tvNo.setText(getIntent().getStringExtra("no"));
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        lvView.setAdapter(adapter);
        getCarQuery();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject item = items.get(position);
                chosen[level] = item.getString(KEYS[level]);
                // KEYS.length - 1 is 3: taps at levels 0 to 2 go one level deeper, and a tap at
                // level 3 opens AddDetailsActivity instead.
                if (level < KEYS.length - 1) {
                    level++;
                    showLevel();
                    getCarQuery();
                } else {
                    // The year item carries the bsyID of the chosen car.
                    startActivity(new Intent(mContext, AddDetailsActivity.class)
                            .putExtra("type", chosen[0])
                            .putExtra("model", chosen[1])
                            .putExtra("car", chosen[2])
                            .putExtra("date", chosen[3])
                            .putExtra("no", getIntent().getStringExtra("no"))
                            .putExtra("bsyID", item.getString("bsyID")));
                    // Clears the year again so the empty-from-level rule holds if the user returns
                    // to this year list, which stays open.
                    chosen[level] = "";
                }
            }
        });
    }

    private void showLevel() {
        setBarTitle(TITLES[level]);
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < level; i++) {
            // At level 2 with chosen {"A","B","",""} this builds "A > B".
            path.append(i == 0 ? "" : " > ").append(chosen[i]);
        }
        tvSelected.setText(path.toString());
        tvSelected.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the levels already chosen are sent; the rest stay empty.
     */
    private void getCarQuery() {
        final int queryLevel = level;
        // Empties the list before the request so rows from the previous level cannot be tapped
        // while the new ones load.
        items.clear();
        names.clear();
        adapter.notifyDataSetChanged();
        mSubscription = apiService.getCarQuery(Constants.uid, Constants.token, chosen[0], chosen[1], chosen[2], chosen[3])
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        // A reply for a level the user already left is dropped.
                        if (queryLevel != level) {
                            return;
                        }
                        items.clear();
                        names.clear();
                        // Only code 1 fills the list; otherwise the server message is shown and
                        // the list stays empty.
                        if (t.getIntValue("code") == 1) {
                            JSONArray lists = t.getJSONObject("data").getJSONArray("lists");
                            for (int i = 0; i < lists.size(); i++) {
                                items.add(lists.getJSONObject(i));
                                names.add(lists.getJSONObject(i).getString(KEYS[level]));
                            }
                        } else {
                            ShowToast(t.getString("msg"));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Back steps up one level before it leaves the screen.
     */
    private boolean back() {
        if (level == 0) {
            return false;
        }
        // At level 2 with {"A","B","",""} this leaves {"A","","",""} at level 1, so the series for
        // brand A are fetched again.
        chosen[level] = "";
        level--;
        chosen[level] = "";
        showLevel();
        getCarQuery();
        return true;
    }

    @Override
    public void LeftOnClick() {
        if (!back()) {
            super.LeftOnClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (!back()) {
            super.onBackPressed();
        }
    }
}
