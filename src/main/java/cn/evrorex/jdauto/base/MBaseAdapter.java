package cn.evrorex.jdauto.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表adapter帮助类, rows come from list.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Free value handed in by the subclass, e.g. a coupon kind or a page index.
     */
    protected int index;

    public MBaseAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.mActivity = activity;
        this.mContext = activity;
    }

    public MBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public MBaseAdapter(List<T> list, Activity activity, int index) {
        this(list, activity);
        this.index = index;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getXView(position, convertView, parent);
    }

    public abstract View getXView(int position, View convertView, ViewGroup parent);

    public void ShowToast(String msg) {
        // T is the type parameter here, so the toast helper is named in full
        cn.evrorex.jdauto.utils.T.showToast(mActivity != null ? mActivity : mContext, msg);
    }
}
