/*
 * Lists candidate vehicle models from the "data" extra, with a footer "next" button that forwards
 * the chosen one. On that click, the model row the adapter marks as selected is copied into the
 * "car" object from the intent. Change-of-owner and transfer details are copied too, and the car
 * plus several pass-through extras go to ChoiceOfInsuranceActivity. setListener uses tvNext, which
 * only initData creates, so it depends on initData having run first.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.SelectVehicleAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.OnlineInsuranceBean;

import java.util.ArrayList;

public class SelectVehicleActvitiy extends BaseAcitivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Shared by the adapter and the click handler, so the adapter's selected index is a position
     * in this same list.
     */
    ArrayList<OnlineInsuranceBean> onlineInsuranceBeen;
    private SelectVehicleAdapter selectVehicleAdapter;
    private TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setlayoutResID() {
        return R.layout.select_vehicle_actvitiy;
    }

    @Override
    protected void initData() {
        initToolbar("选择车型", true);
        onlineInsuranceBeen = (ArrayList<OnlineInsuranceBean>) getIntent().getSerializableExtra("data");
        // An empty list only changes the title text; the list and its footer button are still
        // shown.
        if (onlineInsuranceBeen.size() == 0) {
            tvTitle.setText("暂时未匹配到与您相近的车型");
        }
        // The footer is inflated without a parent and added before setAdapter, an order older
        // ListView versions require for footers.
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_vehicle_footer, null);
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        lvView.addFooterView(view);
        selectVehicleAdapter = new SelectVehicleAdapter(onlineInsuranceBeen, this);
        lvView.setAdapter(selectVehicleAdapter);

    }

    @Override
    public void setListener() {
        super.setListener();
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the get call below from failing on an empty list.
                    if (onlineInsuranceBeen.size() == 0) {
                        ShowToast("暂无车型");
                        return;
                    }
                    // The adapter's index field holds the currently selected row and is used
                    // directly as the list position.
                    int ii = selectVehicleAdapter.index;
                    final OnlineInsuranceBean bean = onlineInsuranceBeen.get(ii);

                    OnlineInsuranceBean car = (OnlineInsuranceBean) getIntent().getSerializableExtra("car");
                    // Only brand, gearbox flag, model code, price, seat count and year are taken
                    // from the selected model; other car fields keep their incoming values.
                    car.setBrandName(bean.getBrandName());
                    car.setManualFlag(bean.getManualFlag());
                    car.setModelCode(bean.getModelCode());
                    car.setPurchasePrice(bean.getPurchasePrice());
                    car.setSeatCount(bean.getSeatCount());
                    car.setYearModel(bean.getYearModel());
                    // Only the exact string "1" sets the flag; any other value gives false.
                    car.setChangeOwnerFlag(getIntent().getStringExtra("changeOwnerFlag").equals("1"));
                    car.setTransferDate(getIntent().getStringExtra("transferDate"));
                    // riskCode, name, sfz, lastPolicyNo and imported are passed through unchanged
                    // from this screen's own intent.
                    startActivity(new Intent(mContext, ChoiceOfInsuranceActivity.class)
                            .putExtra("data", car)
                            .putExtra("riskCode",getIntent().getStringExtra("riskCode"))
                            .putExtra("name",getIntent().getStringExtra("name"))
                            .putExtra("sfz",getIntent().getStringExtra("sfz"))
                            .putExtra("lastPolicyNo",getIntent().getStringExtra("lastPolicyNo"))
                            .putExtra("imported",getIntent().getStringExtra("imported"))
                    );
                }
            });

    }
}
