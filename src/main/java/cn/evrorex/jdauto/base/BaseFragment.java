/*
 * Base fragment that inflates setlayoutResID once, binds its views with ButterKnife and keeps that
 * root across view recreation. On the first onViewCreated it sets mContext, sizeUtils and
 * apiService, then calls initView, initData and setListener in that order; later view creations
 * skip all of this. onDestroy ends mSubscription and unbinds the views.
 */
package cn.evrorex.jdauto.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evrorex.jdauto.network.ApiService;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.utils.SizeUtils;
import cn.evrorex.jdauto.utils.T;

import rx.Subscription;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    //获取布局文件
    protected abstract int setlayoutResID();

    // Runs after the views are bound and apiService is set
    protected abstract void initData();

    public Activity mContext;
    public ApiService apiService;
    public SizeUtils sizeUtils;
    // 管理订阅者
    public Subscription mSubscription;
    private Unbinder unbinder;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A pager makes the view anew each time the page comes back: the first one is kept, so
        // initData runs once for each fragment
        if (rootView == null) {
            // attachToRoot is false, so adding the view to the container is left to the fragment
            // manager.
            rootView = inflater.inflate(setlayoutResID(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext doubles as the done flag: it is set only here, so setup runs once per fragment
        // instance even when onCreateView hands back the kept root.
        if (mContext != null) {
            return;
        }
        mContext = getActivity();
        sizeUtils = new SizeUtils(mContext);
        apiService = HttpsRequest.provideClientApi();
        initView();
        initData();
        setListener();
    }

    public void initView() {
    }

    public void setListener() {
    }

    public void ShowToast(String msg) {
        if (getActivity() != null) {
            T.showToast(getActivity(), msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the subscription last stored in mSubscription is ended here.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Unbinding in onDestroy rather than onDestroyView keeps the bound fields valid while the
        // kept root waits to be shown again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
