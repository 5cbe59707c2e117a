/*
 * Shows a paged list of messages loaded from the news index API. A load starts on pull-down,
 * shortly after initData, or when an EventBus event carrying the assessment notice code arrives.
 * Pull-down resets the page counter p to 1, and load-more waits a second and then increments it;
 * getNewsIndex shares p and messageBeenArr with these paths. Page 1 replaces the list, later pages
 * append to it, and a failed request steps p back by one. Tapping an item opens a web page built
 * from that message's id.
 */
package cn.evrorex.jdauto.module.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.adapter.MessageAdapter;
import cn.evrorex.jdauto.base.BaseFragment;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.MessageBean;
import cn.evrorex.jdauto.module.web.WebActivity;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.test_list_view_frame)
    PtrClassicFrameLayout testListViewFrame;
    MessageAdapter messageAdapter;
    /**
     * Page to request next, starting at 1; refresh, load-more and the error path all change it.
     */
    private int p=1;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter keeps seeing the
     * same object.
     */
    private List<MessageBean> messageBeenArr=new ArrayList<>();
    Handler handler=new Handler();

    @Override
    protected void initData() {
        messageAdapter=new MessageAdapter(messageBeenArr,getActivity(),2);
        list.setAdapter(messageAdapter);
        // Starts the first load by triggering the frame's refresh 150 ms later, which runs
        // onRefreshBegin and so fetches page 1.
        testListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                testListViewFrame.autoRefresh(true);
            }
        }, 150);
        // This registration is undone in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<String> event){
        // Only events whose what equals the assessment notice code trigger a reload; all others
        // are ignored.
        if(event.getWhat()== Constants.AssessmentNoticeCode){
            testListViewFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    testListViewFrame.autoRefresh(true);
                }
            }, 150);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        testListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting p before fetching makes the response replace the list rather than
                // append to it.
                p=1;
                getNewsIndex();
            }
        });
        testListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // After one second, requests the next page; for example, p=1 becomes 2 and page 2
                // is appended on success.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p++;
                        getNewsIndex();
                        testListViewFrame.loadMoreComplete(true);
                    }
                }, 1000);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail URL is built from the host, the uid and the id of the tapped message,
                // so position must index into messageBeenArr, the same list the adapter shows.
                startActivity(new Intent(getActivity(),WebActivity.class)
                        .putExtra("url",Constants.httpHost+"News/detail/uid/"+Constants.uid+"/id/"+messageBeenArr.get(position).getId())
                        .putExtra("type","2"));
            }
        });
    }

    private void getNewsIndex(){
        // p is copied so the callback checks the page that was actually requested, even if p
        // changes before the response arrives.
        final int requestPage = p;
        mSubscription = apiService.getNewsIndex(Constants.uid,"2", requestPage)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // A response with any code other than 1 leaves both the list and the
                        // load-more state untouched.
                        if(jsonObject.getIntValue("code")==1){
                            // Exactly 5 items enables load-more; any other count, including 0,
                            // disables it.
                            if(jsonObject.getJSONObject("data").getJSONArray("lists").size()==5){
                                testListViewFrame.setLoadMoreEnable(true);
                            }else{
                                testListViewFrame.setLoadMoreEnable(false);
                            }

                            // When read is y, posts an event carrying the assessment message code
                            // for other subscribers.
                            if(jsonObject.getJSONObject("data").getString("read").equals("y")){
                                EventBus.getDefault().post(new CurrencyEvent<String>("1", Constants.AssessmentMessageCode));
                            }

                            // Only page 1 clears the old items before the new ones are added.
                            if(requestPage==1) {
                                messageBeenArr.clear();
                            }
                                messageBeenArr.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("lists").toJSONString(),MessageBean.class));
                                messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both completion and error end the refresh indicator.
                        testListViewFrame.refreshComplete();
                    }

                    @Override
                    public void _onError(int Code, String msg) {
                        super._onError(Code, msg);
                        testListViewFrame.refreshComplete();
                        // For example, p=3 becomes 2, while p=1 stays 1.
                        p=p!=1?p-1:1;//请求失败时回退页码
                    }
                });


    }

    @Override
    protected int setlayoutResID() {
        return R.layout.list;
    }

}
