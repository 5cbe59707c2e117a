/*
 * Base for simple list adapters. Constructors fix a row count from an int, an array or a list, and
 * getView hands every row to the subclass's getXView. A count of zero or less shows 8 rows, and
 * getItem falls back to that count when a position has no backing element.
 */
package cn.evrorex.jdauto.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 简单页面adapter帮助类
 */
public abstract class TBaseAdapter extends BaseAdapter {
    protected int count;
    /**
     * Defaults to 1 and changes only through the constructor taking an int variable.
     */
    protected int variable=1;
    protected Activity mActivity;
    protected Context mContext;
    protected String[] contents;
    protected List<String> list;
    protected String name;

    public TBaseAdapter(Context context, int count, String name) {
        this.count = 0;
        this.mContext = context;
        this.count = count;
        this.name = name;
    }

    public TBaseAdapter(Context context, int count){
        this.count=0;
        this.mContext=context;
        this.count=count;
    }

    /**
     * contents must be non-null because its length is read. The Activity constructors set only
     * mActivity and the Context ones only mContext, leaving the other field null.
     */
    public TBaseAdapter(Context context, String[] contents){
        this.count=0;
        this.mContext=context;
        this.contents=contents;
        this.count=contents.length;
    }

    public TBaseAdapter(Activity context, String[] contents) {
        this.count = 0;
        this.mActivity = context;
        this.contents = contents;
        this.count = contents.length;
    }

    public TBaseAdapter(Context context, int count, int variable) {
        this.count = 0;
        this.mContext = context;
        this.count = count;
        this.variable = variable;
    }

    public TBaseAdapter(Activity context, List<String> list) {
        this.count = 0;
        this.mActivity = context;
        this.list = list;
        this.count = list.size();
    }

    public TBaseAdapter(Activity context, int count) {
        this.count = 0;
        this.mActivity = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        // A count of 0 or -2 gives 8 rows; a count of 3 gives 3.
        return count<=0?8:count;
    }

    @Override
    public Object getItem(int position) {
        if (contents != null && position >= 0 && position < contents.length) {
            return contents[position];
        }
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        }
        // With contents of length 3 and position 5, both checks fail and the boxed count 3 is
        // returned, not a string.
        return count<=0?8:count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view= getXView(position, convertView, parent);

        return view;
    }

    public abstract View getXView(int position, View convertView,
                                  ViewGroup parent);
}
