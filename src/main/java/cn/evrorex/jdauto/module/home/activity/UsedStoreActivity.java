/*
 * Lists stores under a search header and returns the one tapped. getBusinessStore fills AllArr
 * with the full result and fills storeBeenArr, the adapter's list, with the same entries. Typing
 * in the header filters storeBeenArr from AllArr, and clearing the text restores it. A tap posts
 * the chosen StoreBean as an event with code 2, then closes the activity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.UsedStoreAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择门店
 */
public class UsedStoreActivity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;

    private UsedStoreAdapter choiceStoreAdapter;


    private EditText edContent;


    private View headView = null;

    /**
     * storeBeenArr is what the adapter shows; AllArr keeps the full set and is never changed by
     * filtering.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    private List<StoreBean> AllArr = new ArrayList<>();


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_used_store;
    }

    @Override
    protected void initData() {
        initToolbar("选择门店", true, 0);
        headView = LayoutInflater.from(mContext).inflate(R.layout.choice_store_head, null);
        // The header becomes row 0, which shifts every store down by one position.
        lvView.addHeaderView(headView);

        edContent = (EditText) headView.findViewById(R.id.ed_content);
        choiceStoreAdapter = new UsedStoreAdapter(storeBeenArr, this);

        lvView.setAdapter(choiceStoreAdapter);

        getBusinessStore();
    }

    @Override
    public void setListener() {
        super.setListener();
        // edContent is assigned in initData from the inflated header.
        edContent.addTextChangedListener(textWatcher);

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position 0 是搜索头部
                if (position < 1) {
                    return;
                }
                // position - 1 indexes the filtered list. For example, tapping the first store row
                // (position 1) sends storeBeenArr.get(0).
                EventBus.getDefault().post(new CurrencyEvent<StoreBean>(storeBeenArr.get(position - 1), 2));
                finish();
            }
        });
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.length() == 0) {//注意如果是直接setText空 也会促发此方法  此时start和count也都为0 此时应该直接返回原 所有数据
                storeBeenArr.clear();
                storeBeenArr.addAll(AllArr);
                choiceStoreAdapter.notifyDataSetChanged();
            } else {
                // Any non-empty text re-filters from the full list, so deleting characters widens
                // the result again.
                setList(s + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 按门店名称筛选
     */
    private void setList(String str) {
        storeBeenArr.clear();
        for (int i = 0; i < AllArr.size(); i++) {
            // Plain String.contains, so the match is a case-sensitive substring anywhere in the
            // name.
            if (AllArr.get(i).getName().contains(str)) {
                storeBeenArr.add(AllArr.get(i));
            }
        }
        choiceStoreAdapter.notifyDataSetChanged();
    }

    private void getBusinessStore() {
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, "64", "6")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Codes other than 1 are ignored without a message, and the list stays as
                        // it was.
                        if (jsonObject.getIntValue("code") == 1) {

                            // Both lists are cleared so that a reload replaces the stores instead
                            // of appending to them.
                            storeBeenArr.clear();
                            AllArr.clear();
                            JSONObject data = jsonObject.getJSONObject("data");

                            storeBeenArr.addAll(JSONArray.parseArray(data.getJSONArray("list").toJSONString(), StoreBean.class));

                            // AllArr gets the same bean references. Any filter text typed before
                            // the response is not reapplied, so the full list shows until the text
                            // changes again.
                            AllArr.addAll(storeBeenArr);
                            choiceStoreAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
