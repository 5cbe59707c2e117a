/*
 * Shows a list of stores fetched from the server, with a search field in the list header that
 * filters the list by store name. initData inflates the header, attaches the adapter to
 * storeBeenArr and starts the store request. A successful response fills AllArr as the master copy
 * and copies it into storeBeenArr, the list on screen. Each edit in the search field rebuilds
 * storeBeenArr from AllArr and notifies the adapter. setListener relies on edContent, which
 * initData creates.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MapStoreChoiceAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.StoreBean;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店页面
 */
public class MapStoreChoiceActvity extends BaseAcitivity {

    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Inflated without a parent and added as the list's first row; it holds the search field.
     */
    private View headView = null;
    private EditText edContent;
    private MapStoreChoiceAdapter choiceStoreAdapter;
    /**
     * Rows currently shown. The code clears and refills this same list, then notifies the adapter,
     * so the adapter always sees the current contents.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    /**
     * Every store from the last successful response. It is never filtered, so each new search
     * starts from the full set.
     */
    private List<StoreBean> AllArr = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_map_store_choice_actvity;
    }

    @Override
    protected void initData() {
        initToolbar("选择门店",true);
        headView = LayoutInflater.from(mContext).inflate(R.layout.choice_store_head,null);
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        lvView.addHeaderView(headView);
        edContent = (EditText) headView.findViewById(R.id.ed_content);
        choiceStoreAdapter = new MapStoreChoiceAdapter(storeBeenArr, this);
        lvView.setAdapter(choiceStoreAdapter);

        // The request runs last, so the list and adapter exist before any response can arrive.
        getBusinessStore();
    }

    @Override
    public void setListener() {
        super.setListener();
        // edContent is only assigned in initData, so the watcher can be attached only after that
        // has run.
        edContent.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This restores the full list when the field is empty. Any other edit filters by the
            // whole current text.
            if(s.length() == 0){
                storeBeenArr.clear();
                storeBeenArr.addAll(AllArr);
                choiceStoreAdapter.notifyDataSetChanged();
            }else{
                setList(s + "");
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps stores whose name contains str as a case-sensitive substring. For example, "Park"
     * keeps "North Park" but drops "north park"; an empty string would keep every store.
     */
    private void setList(String str){
        storeBeenArr.clear();
        for(int i = 0; i < AllArr.size(); i++){
            if(AllArr.get(i).getName().contains(str)){
                storeBeenArr.add(AllArr.get(i));
            }
        }
        choiceStoreAdapter.notifyDataSetChanged();
    }

    private void getBusinessStore(){
        // Sends the user id, the app's longitude and latitude, the token and two empty strings.
        // Responses whose code is not 1 are ignored, and the list stays as it was.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, "", "")
                .compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        if(t.getIntValue("code") == 1){
                            // Both lists are cleared first, so a repeated response replaces the
                            // stores instead of adding duplicates.
                            AllArr.clear();
                            storeBeenArr.clear();
                            // data.list is serialized back to a JSON string and parsed into
                            // StoreBean objects.
                            AllArr.addAll(JSONArray.parseArray(t.getJSONObject("data").getJSONArray("list").toJSONString(),  StoreBean.class));
                            // The shown list is reset to every store, whatever text is already in
                            // the search field.
                            storeBeenArr.addAll(AllArr);
                            choiceStoreAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
