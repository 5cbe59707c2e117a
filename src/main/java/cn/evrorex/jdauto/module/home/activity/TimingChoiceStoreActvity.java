/*
 * Loads the stores available for a service from the server and lists them under a search field.
 * The user picks a booking time for one of them, and the store is then posted to EventBus. AllArr
 * keeps the full server list. storeBeenArr is the list the adapter draws, and the text watcher
 * rebuilds it in place from AllArr on each edit. showTimeDialog takes a position in storeBeenArr
 * and pages through that store's slices. A slot with available == 1 writes the chosen time into
 * the store, posts CurrencyEvent with what 2 and closes the screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.TimeAdapter;
import cn.evrorex.jdauto.adapter.TimingChoiceStoreAdapter;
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
 * 描述 预约选择门店界面
 */

public class TimingChoiceStoreActvity extends BaseAcitivity {


    /**
     * The header view is added before setAdapter, which older Android versions require for
     * ListView headers.
     */
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * List header holding the search EditText; it is inflated with no parent and kept so edContent
     * can be looked up from it.
     */
    private View headView = null;
    private EditText edContent;
    private TimingChoiceStoreAdapter choiceStoreAdapter;
    private String service = "";
    private  String type = "";
    /**
     * The list the adapter was built with; it is only ever cleared and refilled, never replaced,
     * so notifyDataSetChanged keeps working.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    /**
     * Full copy of the last successful server response; every filter pass starts from this list,
     * so clearing storeBeenArr never loses stores.
     */
    private List<StoreBean> AllArr = new ArrayList<>();
    private AlertDialog picDialog;
    private long time = System.currentTimeMillis();
    /**
     * Index of the slice the time dialog currently shows; shared by the dialog's click listeners
     * and reset to 0 each time the dialog opens.
     */
    int sliceIndex =0;

    @Override
    protected void initData() {
        initToolbar("选择门店",true,"门店地图");
        headView = LayoutInflater.from(mContext).inflate(R.layout.choice_store_head, null);
        lvView.addHeaderView(headView);
        edContent = (EditText) headView.findViewById(R.id.ed_content);
        choiceStoreAdapter = new TimingChoiceStoreAdapter(storeBeenArr, this);
        lvView.setAdapter(choiceStoreAdapter);
        getBusinessStore();
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_choice_store;
    }

    /**
     * Derives service and type the same way getBusinessStore does, so the map shows the same kind
     * of stores as the list. With type "2" this gives service "16" and type "3". With no type
     * extra, the service comes from the intent and type is "1". Any other type leaves both fields
     * as they were.
     */
    @Override
    public void RightOnClick() {
        super.RightOnClick();
        if (getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("2")){
                service = "16";
                type ="3";
            }
        }else {
            service = getIntent().getStringExtra("service");
            type = "1";
        }

        startActivity(new Intent(mContext,MapActivity.class)
                .putExtra("type",type)
                .putExtra("service",service));
    }

    @Override
    public void setListener() {
        super.setListener();
        // edContent is assigned in initData, so this needs initData to have run before
        // setListener.
        edContent.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field restores the full list without filtering.
            if (s.length() == 0){
                storeBeenArr.clear();
                storeBeenArr.addAll(AllArr);
                choiceStoreAdapter.notifyDataSetChanged();
            }else {
                // Any non-empty text triggers a full re-filter of AllArr, not a narrowing of the
                // current results, so deleting characters widens the list again.
                setList(""+s);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * Keeps stores whose name contains str as a case-sensitive substring, in AllArr order. For
     * example, "A" keeps "A1" and "BA" but not "a1". A query that matches nothing leaves the list
     * empty.
     */
    private void setList(String str){
        storeBeenArr.clear();
        for (int i = 0; i < AllArr.size(); i++) {
            if (AllArr.get(i).getName().contains(str)){

                storeBeenArr.add(AllArr.get(i));

            }
        }
        choiceStoreAdapter.notifyDataSetChanged();
    }

    /**
     * positionCount indexes storeBeenArr, so it refers to the filtered list as it is shown, not to
     * AllArr.
     */
    public void showTimeDialog(final int positionCount) {
        // show() runs first so the dialog window exists; the custom layout replaces the default
        // AlertDialog content at the end through window.setContentView.
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();


        android.view.WindowManager.LayoutParams lp;
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.time_dialog, null);
        final GridView gridView = (GridView) view.findViewById(R.id.gr_view);
        final RelativeLayout layoutClose = (RelativeLayout) view.findViewById(R.id.layout_close);
        final RelativeLayout layoutLeft = (RelativeLayout) view.findViewById(R.id.layout_left);
        final RelativeLayout layoutRight = (RelativeLayout) view.findViewById(R.id.layout_right);
        final TextView tvTitle=(TextView) view.findViewById(R.id.tv_title);

        // Each opening starts at the first slice, which has no earlier page, so the left arrow is
        // hidden. The right arrow stays visible even with a single slice, and pressing it then
        // only shows the out-of-range toast.
        sliceIndex=0;
        layoutLeft.setVisibility(View.GONE);
       // Backing list of the TimeAdapter; the arrow handlers refill this same instance so the grid
       // refreshes without a new adapter.
       final List<StoreBean.SliceBean.ItemBean> ItemBeen = new ArrayList<>();
        ItemBeen.addAll(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getItem());
        tvTitle.setText(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getYear());
        final TimeAdapter timeAdapter = new TimeAdapter(ItemBeen, this);
        gridView.setAdapter(timeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only slots with available == 1 can be picked; taps on other slots do nothing and
                // the dialog stays open.
                if (storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getItem().get(position).getAvailable() == 1) {

                    StoreBean bean = storeBeenArr.get(positionCount);
                    // The time is the slice's year and the item's time joined by one space, e.g.
                    // year "Y" and time "T" give "Y T". It is written onto the bean object itself,
                    // which AllArr also holds.
                    bean.setTime(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getYear()+" "+storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getItem().get(position).getTime());
                    // Event code 2 carries the chosen store to whatever subscriber is listening;
                    // the dialog is then dismissed and the activity finished.
                    EventBus.getDefault().post(new CurrencyEvent(bean,2));

                    picDialog.dismiss();
                    finish();

                }

            }
        });
        time = System.currentTimeMillis();
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });

        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                // Stepping back to index 0 hides the left arrow, and the right arrow is shown
                // again because a later slice now exists. The toast branch only runs if the left
                // arrow is pressed at index 0.
                if (sliceIndex>0){
                    sliceIndex--;
                   if (sliceIndex==0){
                       layoutLeft.setVisibility(View.GONE);
                   }
                   layoutRight.setVisibility(View.VISIBLE);
                    tvTitle.setText(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getYear());
                    ItemBeen.clear();
                    ItemBeen.addAll(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getItem());
                   timeAdapter.notifyDataSetChanged();
                }else{
                    ShowToast("预约时间不能小于当前时间");
                }

            }
        });

        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 slices (indices 0 to 2), pressing right at index 1 moves to 2 and hides
                // the right arrow. Pressing it at 2 only shows the toast.
                if (sliceIndex<(storeBeenArr.get(positionCount).getSlice().size()-1)){
                    sliceIndex++;
                    layoutLeft.setVisibility(View.VISIBLE);
                    if (sliceIndex==(storeBeenArr.get(positionCount).getSlice().size()-1)){
                        layoutRight.setVisibility(View.GONE);
                    }else{
                        layoutRight.setVisibility(View.VISIBLE);
                    }

                    tvTitle.setText(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getYear());
                    ItemBeen.clear();
                    ItemBeen.addAll(storeBeenArr.get(positionCount).getSlice().get(sliceIndex).getItem());
                    timeAdapter.notifyDataSetChanged();
                }else{
                    ShowToast("超出预约时间");
                }

            }
        });

        picDialog.setCanceledOnTouchOutside(true);
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = this.getWindowManager().getDefaultDisplay();

        lp = window.getAttributes();
        // The dialog spans the display width minus 100 pixels; the attributes are set before the
        // custom content view.
        lp.width = d.getWidth() - 100;
        window.setAttributes(lp);
        window.setContentView(view);

    }

    /**
     * 获取门店
     */
    private void getBusinessStore() {
        // Same service/type derivation as RightOnClick, done before the request because both
        // values are request parameters.
        if (getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("2")){
                service = "16";
                type ="3";
            }
        }else {
            service = getIntent().getStringExtra("service");
            type = "1";
        }
        // The subscription is kept in the base class field mSubscription; the request sends the
        // user id, the app's longitude and latitude, the token, service and type.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, service, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {

                        // Only code 1 is handled. Both lists are then replaced with the parsed
                        // "list" array and the adapter is refreshed. Any search text already typed
                        // is not reapplied, so the full list shows. Other codes leave the lists
                        // unchanged.
                        if (jsonObject.getIntValue("code") == 1) {

                            storeBeenArr.clear();
                            AllArr.clear();
                            storeBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("list").toJSONString(), StoreBean.class));
                            AllArr.addAll(storeBeenArr);
                            choiceStoreAdapter.notifyDataSetChanged();


                        }

                    }
                });

    }

}
