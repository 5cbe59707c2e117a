/*
 * Shows the first pending evaluation from the shared Constants.evaluateBeen list and lets the user
 * pick a star rating, toggle tags and type a remark before sending them. The rating listener
 * decides which of the two tag arrays fills strings and resets the selection. The adapter draws
 * tags from strings and marks each one whose index appears in content. getComment turns content
 * into a bit sum and sends it. On success the list head is removed and a fresh screen opens for
 * the next entry, so every screen works on element 0 only.
 */
package cn.evrorex.jdauto.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.utils.DateUtils;

import com.alibaba.fastjson.JSONObject;
import com.hedgehog.ratingbar.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseAcitivity {

    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rb_view)
    RatingBar rbView;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Last rating reported by the rating bar; 0 means none has been picked yet, and getComment
     * refuses to send in that case.
     */
    private float NunberCount = 0;

    /**
     * Tags offered for ratings above 0 up to 3; index i here pairs with tableCounts[i].
     */
    private String[] evaluatContents1 = {"态度太坑爹", "讲解含糊其辞", "流程不科学", "效果太Low", "慢得象蜗牛", "浪费银子"};
    /**
     * Tags offered for ratings of 4 and up, with the same index pairing to tableCounts.
     */
    private String[] evaluatContents2 = {"热情周到", "讲解灰常详细", "流程贴心", "效果太赞了", "便捷省心", "物超所值"};
    private EvaluateAdapter evaluateAdapter;

    /**
     * Backing list shared with evaluateAdapter; the rating listener refills it in place, so the
     * adapter sees the change after notifyDataChanged.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Selected tag indices stored as text made of "index," pieces, e.g. picking tag 2 then tag 5
     * gives "2,5,"; the adapter and getComment test membership with contains.
     */
    private String content="";
    /**
     * Which tag set is loaded: 0 none, 1 the first array, 2 the second. It lets the listener skip
     * reloading, and so keep the selection, while the rating stays in the same range.
     */
    private int type=0;

    /**
     * Power-of-two weight per tag index, so each choice of the six tags sums to a distinct value
     * from 0 to 63.
     */
    private int [] tableCounts={1,2,4,8,16,32};

    /**
     * Needs evaluateBeen to hold at least one entry, since element 0 is read throughout; the
     * remaining count shown includes the entry on screen.
     */
    @Override
    protected void initData() {
        tvNum.setText("剩余评价数:"+ Constants.evaluateBeen.size());
        tvNo.setText(Constants.evaluateBeen.get(0).getCarno());
        tvTime.setText(DateUtils.formatDate(Constants.evaluateBeen.get(0).getT(),"yyyy-MM-dd HH:mm"));

        // Kind is turned into text before comparing, so the check works the same whatever its
        // type; a kind outside 1 to 4 leaves the icon and title as the layout set them.
        if("1".equals(Constants.evaluateBeen.get(0).getKind()+"")){
            ivIcon.setImageResource(R.mipmap.baoyang);
            tvTitle.setText("保养");
        }else if("2".equals(Constants.evaluateBeen.get(0).getKind()+"")){
            ivIcon.setImageResource(R.mipmap.taocijingxi);
            tvTitle.setText("洗车");
        }else if("3".equals(Constants.evaluateBeen.get(0).getKind()+"")){
            ivIcon.setImageResource(R.mipmap.sousuo);
            tvTitle.setText("检测");
        }else if("4".equals(Constants.evaluateBeen.get(0).getKind()+"")){
            ivIcon.setImageResource(R.mipmap.chaxun);
            tvTitle.setText("评估");
        }

        // The adapter starts empty, so tags only appear once a rating is chosen.
        evaluateAdapter = new EvaluateAdapter(strings);
        layoutFl.setAdapter(evaluateAdapter);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.evaluate_activity;
    }

    /**
     * Draws each tag as a new TextView whose look depends on whether its index is in content; a
     * tap toggles that index and redraws all tags.
     */
    public class EvaluateAdapter extends TagAdapter {

        List<String> datas;

        public EvaluateAdapter(List<String> datas) {
            super(datas);
            this.datas=datas;
        }

        @Override
        public View getView(FlowLayout parent, final int position, Object o) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(15);
            tv.setText(datas.get(position));
            tv.setPadding(5, 5, 5, 5);

            if(content.contains(position+",")){
                tv.setTextColor(getResources().getColor(R.color.starlogin));
                tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tianlan_withe_shape_bg_p));
            }else{
                tv.setTextColor(getResources().getColor(R.color.gary_color));
                tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.backguang_gwe_p));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: remove "position," if present, else append it, e.g. content "1,"
                    // becomes "1,3," after tapping tag 3.
                    if(content.contains(position+",")){
                        content=content.replace(position+",","");
                    }else{
                        content+=position+",";
                    }
                    evaluateAdapter.notifyDataChanged();
                }
            });

            return tv;
        }
    };

    @Override
    public void setListener() {
        super.setListener();
        rbView.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                NunberCount = RatingCount;
                // A rating in (0,3] loads the first set and 4 or more loads the second; switching
                // sets clears content so indices from the old set do not carry over. Anything
                // else, such as 0 or 3.5, empties the tags and resets type, so the next valid
                // rating reloads its set and clears content.
                if(RatingCount>0&&RatingCount<=3){
                    if(type!=1){
                        type=1;
                        content="";
                        strings.clear();
                        strings.addAll(Arrays.asList(evaluatContents1));
                    }
                }else if(RatingCount >= 4){
                    if(type!=2){
                        type=2;
                        content="";
                        strings.clear();
                        strings.addAll(Arrays.asList(evaluatContents2));
                    }
                }else{
                    type=0;
                    strings.clear();
                }

                evaluateAdapter.notifyDataChanged();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComment();
            }
        });
    }

    private void getComment() {
        if(NunberCount==0){
            ShowToast("请选择评论星级!");
            return;
        }
        // A second tap while the rating is on its way sends nothing.
        if(mSubscription!=null&&!mSubscription.isUnsubscribed()){
            return;
        }
        // Each chosen tag adds its bit from tableCounts, e.g. tags 0 and 3 send 9.
        int opt=0;
        for(int i=0;i<tableCounts.length;i++){
            if(content.contains(i+",")){
                opt+=tableCounts[i];
            }
        }

        // The rating goes as the float's text, e.g. 4.0 becomes "4.0", and the tag sum and remark
        // go as plain text; the subscription is kept so the guard above can tell that a request is
        // in flight.
        mSubscription = apiService.getComment(Constants.uid, Constants.token,Constants.evaluateBeen.get(0).getOID()+"",
                NunberCount+"",opt+"",edContent.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        int code=jsonObject.getIntValue("code");
                        if(code==1){
                            ShowToast("评价成功");
                            // Drop the entry just rated; if more remain, a fresh screen is started
                            // for the new head before this one closes.
                            Constants.evaluateBeen.remove(0);
                            if(Constants.evaluateBeen.size()>0){
                                EvaluateActivity.this.startActivity(new Intent(mContext,EvaluateActivity.class));
                            }
                            finish();
                        }else {
                            // Any other code drops all pending entries and posts two events before
                            // closing with the server's message.
                            Constants.evaluateBeen.clear();
                            EventBus.getDefault().post(new CurrencyEvent<Integer>(0,4370));
                            EventBus.getDefault().post(new CurrencyEvent<Integer>(0,Constants.AssessmentHomeCode));
                            ShowToast(jsonObject.getString("msg"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Left empty without calling super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
        //返回键
    }
}
