/*
 * Lets the user pick a store for a vehicle inspection and then a booking time at that store.
 * initData adds a search header to the list, binds the adapter to the visible list and requests
 * stores for the current coordinates. The reply fills both a master copy and the visible list.
 * Typing in the header filters the visible list from the master copy by store name.
 * showTimeDialog, called with a position in the visible list, pages through that store's day
 * slices; once an available time is tapped, it posts the store with that time on the event bus and
 * closes this activity.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.app.AlertDialog;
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
import cn.evrorex.jdauto.adapter.DetecctionStoreAdapter;
import cn.evrorex.jdauto.adapter.TimeAdapter;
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
 * ①车辆检测——选择门店 接口getBusinessStore
 */
public class DetectionStoreActivity extends BaseAcitivity {

    @BindView(R.id.lv_view)
    ListView lvView;

    private View headView = null;
    private DetecctionStoreAdapter choiceStoreAdapter;
    private EditText edContent;
    /**
     * Rows currently shown; the adapter holds this same list, and while search text is present it
     * is a filtered subset of AllArr.
     */
    private List<StoreBean> storeBeenArr = new ArrayList<>();
    /**
     * Full store list from the last successful reply; filtering reads from it and never changes
     * it.
     */
    private List<StoreBean> AllArr = new ArrayList<>();

    private AlertDialog picDialog;
    /**
     * Index of the day slice shown in the time dialog; it is reset to 0 each time a dialog opens
     * and moved by the left and right buttons.
     */
    private int sliceIndex = 0;   //当前第几天按钮条


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_detection_store;
    }

    @Override
    protected void initData() {
        initToolbar("选择门店", true, 0);
        headView = LayoutInflater.from(mContext).inflate(R.layout.choice_store_head, null);
        // The header is added before setAdapter, so the search box is the list's first row and
        // scrolls with it.
        lvView.addHeaderView(headView);
        edContent = (EditText) headView.findViewById(R.id.ed_content);
        choiceStoreAdapter = new DetecctionStoreAdapter(storeBeenArr, this);
        lvView.setAdapter(choiceStoreAdapter);
        getBusinessStore();
    }

    @Override
    public void setListener() {
        super.setListener();
        edContent.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        //start 为变化的起始位置，before 为被替换的字符数，count 为新增的字符数
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the box becomes empty, the full list is restored from AllArr.
            // Every other edit re-filters by the whole current text.
            if (s.length() == 0) {
                storeBeenArr.clear();
                storeBeenArr.addAll(AllArr);
                choiceStoreAdapter.notifyDataSetChanged();
            } else {
                // Example: with stores named "East" and "West", typing "st" keeps both and "Ea"
                // keeps only "East".
                setList(s + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setList(String str) {
        storeBeenArr.clear();
        for (int i = 0; i < AllArr.size(); i++) {
            // Matching is a case-sensitive substring test against the whole current text, checked
            // in AllArr order, so filtered rows keep their original order.
            if (AllArr.get(i).getName().contains(str)) {
                storeBeenArr.add(AllArr.get(i));
            }
        }
        choiceStoreAdapter.notifyDataSetChanged();
    }

    //车辆检测——选择门店，条件为经纬度
    private void getBusinessStore() {
        // The store query uses the current longitude and latitude held in APP, together with the
        // user's id and token.
        mSubscription = apiService.getBusinessStore(Constants.uid, APP.lon, APP.lat, Constants.token, "32", "7")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code")==1){
                            // Both lists are cleared before refilling, so a reply replaces any
                            // earlier result instead of adding to it; a failing code leaves both
                            // lists as they were.
                            storeBeenArr.clear();
                            AllArr.clear();
                            JSONArray array=jsonObject.getJSONObject("data").getJSONArray("list");
                            storeBeenArr.addAll(JSONArray.parseArray(array.toJSONString(),StoreBean.class));
                            // AllArr gets the same StoreBean objects, so a change made to a bean
                            // through either list is seen in both.
                            AllArr.addAll(storeBeenArr);
                            choiceStoreAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //弹出门店预约时间选择对话框
    public void showTimeDialog(final int position) {
        picDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its content is set; the content view and width are applied to
        // its window at the end of this method.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.time_dialog, null);
        final GridView gridView = (GridView) view.findViewById(R.id.gr_view);
        RelativeLayout close_layout = (RelativeLayout) view.findViewById(R.id.layout_close);
        final RelativeLayout layoutLeft = (RelativeLayout) view.findViewById(R.id.layout_left);
        final RelativeLayout layoutRight = (RelativeLayout) view.findViewById(R.id.layout_right);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Every dialog opens on the first slice, wherever a previous dialog was left.
        sliceIndex = 0;
        // itemBeen is a separate list handed to TimeAdapter; paging clears and refills it in place
        // so the same adapter can simply be refreshed.
        final List<StoreBean.SliceBean.ItemBean> itemBeen = new ArrayList<>();
        itemBeen.addAll(storeBeenArr.get(position).getSlice().get(sliceIndex).getItem());
        tvTitle.setText(storeBeenArr.get(position).getSlice().get(sliceIndex).getYear());
        final TimeAdapter timeAdapter = new TimeAdapter(itemBeen, this);
        gridView.setAdapter(timeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Only a slot whose available value is 1 can be chosen; taps on other slots do
                // nothing. position is the store's row in storeBeenArr, and position1 is the slot
                // within the current slice.
                if (storeBeenArr.get(position).getSlice().get(sliceIndex).getItem().get(position1).getAvailable() == 1) {
                    StoreBean storeBean = storeBeenArr.get(position);
                    // The chosen time is written onto the list's own bean as the slice's year
                    // text, a space, then the slot's time text.
                    storeBean.setTime(storeBeenArr.get(position).getSlice().get(sliceIndex).getYear() + " " + storeBeenArr.get(position).getSlice().get(sliceIndex).getItem().get(position1).getTime());
                    // The bean is posted wrapped in a CurrencyEvent along with the value 2; the
                    // activity then finishes, so one choice ends the whole store selection.
                    EventBus.getDefault().post(new CurrencyEvent<StoreBean>(storeBean, 2));
                    picDialog.dismiss();
                    finish();
                }
            }
        });
        close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first slice only the toast appears; stepping back to slice 0 hides the
                // left button, and any step back shows the right one again.
                if (sliceIndex > 0) {
                    sliceIndex--;
                    if (sliceIndex == 0) {
                        layoutLeft.setVisibility(View.GONE);
                    }
                    layoutRight.setVisibility(View.VISIBLE);
                    tvTitle.setText(storeBeenArr.get(position).getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBeenArr.get(position).getSlice().get(sliceIndex).getItem());
                    timeAdapter.notifyDataSetChanged();
                } else ShowToast("预约时间不能小于当前时间");
            }
        });
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three slices (0 to 2): from 0, one press moves to 1 and shows the
                // left button while the right stays visible; a second press moves to 2 and hides
                // the right button; a third press only shows the toast.
                if (sliceIndex < storeBeenArr.get(position).getSlice().size() - 1) {
                    sliceIndex++;
                    layoutLeft.setVisibility(View.VISIBLE);
                    if (sliceIndex == storeBeenArr.get(position).getSlice().size() - 1) {
                        layoutRight.setVisibility(View.GONE);
                    } else layoutRight.setVisibility(View.VISIBLE);
                    tvTitle.setText(storeBeenArr.get(position).getSlice().get(sliceIndex).getYear());
                    itemBeen.clear();
                    itemBeen.addAll(storeBeenArr.get(position).getSlice().get(sliceIndex).getItem());
                    timeAdapter.notifyDataSetChanged();
                } else ShowToast("超出预约时间");
            }
        });
        picDialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets the dialog window take input-method focus.
        picDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参值
        // The width is the screen width in pixels minus 100, which leaves a margin at the sides;
        // the height stays as the window had it.
        p.width = d.getWidth() - 100; // 宽度设置为屏幕宽度减100
        window.setAttributes(p);
        window.setContentView(view);
    }

}
