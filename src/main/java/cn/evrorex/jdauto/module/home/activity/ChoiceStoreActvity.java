/*
 * Shows nearby business stores for a service in a list with a search box in a header row.
 * getBusinessStore loads the stores, then fills two lists: AllArr keeps the full result and
 * storeBeenArr holds what the adapter shows. Typing filters storeBeenArr from AllArr by name, and
 * an empty box restores every store. Tapping a store posts it on EventBus with code 2 and closes
 * the screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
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
import cn.evrorex.jdauto.adapter.ChoiceStoreAdapter;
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

public class ChoiceStoreActvity extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * The header holds the search EditText and takes list position 0, which moves every store down
     * by one position.
     */
    private View headView = null;
    private ChoiceStoreAdapter choiceStoreAdapter;
    /**
     * This list object is handed to the adapter, so it is changed in place and never replaced; a
     * new list would no longer be the one the adapter shows.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    /**
     * Full copy of the last server result, used as the source every time a filter runs.
     */
    private List<StoreBean> AllArr = new ArrayList<>();
    private EditText edContent;

    @Override
    protected void initData() {
        initToolbar("选择门店", true, "门店地图");
        headView = LayoutInflater.from(mContext).inflate(R.layout.choice_store_head, null);
        // The header is added before setAdapter, so the ListView wraps the adapter together with
        // the header.
        lvView.addHeaderView(headView);
        edContent = (EditText) headView.findViewById(R.id.ed_content);
        choiceStoreAdapter = new ChoiceStoreAdapter(storeBeenArr, mContext);
        lvView.setAdapter(choiceStoreAdapter);
        getBusinessStore();
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Opens the map screen with type "2" and passes on the same service extra used to load
        // this list.
        startActivity(new Intent(mContext, MapActivity.class)
                .putExtra("type", "2")
                .putExtra("service", getIntent().getStringExtra("service"))
        );
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_choice_store;
    }

    @Override
    public void setListener() {
        super.setListener();
        //添加监听事件
        edContent.addTextChangedListener(textWatcher);
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 位置0是列表头部
                if (position < 1) {
                    return;
                }
                // Position 1 is the first store, so the index is shifted back by one to account
                // for the header.
                EventBus.getDefault().post(new CurrencyEvent<>(storeBeenArr.get(position - 1), 2));
                finish();
            }
        });
    }

    //文本事件监听
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //s:改变后的字符串 start:开始改变的index count:改变的字符数量
            if (s.length() == 0) {
                storeBeenArr.clear();
                storeBeenArr.addAll(AllArr);
                choiceStoreAdapter.notifyDataSetChanged();
            } else {
                setList(s + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 搜索列表
     */
    private void setList(String content) {
        // Keeps stores whose name contains the typed text, matched case-sensitively and in server
        // order. Typing before the load finishes gives an empty list, because AllArr is still
        // empty.
        storeBeenArr.clear();
        for (int i = 0; i < AllArr.size(); i++) {
            if (AllArr.get(i).getName().contains(content)) {
                storeBeenArr.add(AllArr.get(i));
            }
        }
        choiceStoreAdapter.notifyDataSetChanged();
    }

    private void getBusinessStore() {
        // Sends uid, the stored longitude and latitude, token, the service extra and a fixed "2".
        mSubscription = apiService.getBusinessStore(Constants.uid,
                APP.lon,
                APP.lat,
                Constants.token,
                getIntent().getStringExtra("service"),//服务
                "2"
        ).compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        if (json.getIntValue("code") == 1) {
                            // Both lists are cleared and refilled from the same parse, so the
                            // displayed list starts out equal to the full list until the user
                            // types.
                            storeBeenArr.clear();
                            AllArr.clear();
                            storeBeenArr.addAll(JSONArray.parseArray(json.getJSONObject("data").getJSONArray("list").toJSONString(), StoreBean.class));
                            AllArr.addAll(storeBeenArr);
                            choiceStoreAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
