/*
 * Lists the stores passed in by the launching screen: initData takes the list from the Intent and
 * hands it to a StoreAdapter on the ListView.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.StoreAdapter;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.bean.DiscountDetailsBean;

import java.util.ArrayList;

/**
 * 更多门店
 */

public class MoreStoreActivity extends BaseAcitivity{
   private ArrayList<DiscountDetailsBean> discountDetailsBeenArr=new ArrayList<>();
   @Override
   protected void initData() {
      initToolbar("更多门店",true);
      // The Intent must carry an ArrayList of DiscountDetailsBean under "data"; any other
      // serializable value there makes this cast throw ClassCastException.
      discountDetailsBeenArr= (ArrayList<DiscountDetailsBean>) getIntent().getSerializableExtra("data");
      storeAdapter=new StoreAdapter(discountDetailsBeenArr,this);
      lvView.setAdapter(storeAdapter);
   }


   @Override
   protected int setlayoutResID() {
      return R.layout.activity_more_store;
   }
   @BindView(R.id.lv_view)
   ListView lvView;
   private StoreAdapter storeAdapter;
}
