/*
 * GridView that puts full-width header and footer rows around an adapter's items by wrapping that
 * adapter. setAdapter replaces any previous wrapper, and the wrapper maps each grid position to a
 * header cell, an item, a padding cell or a footer cell using the current column count. onMeasure
 * and the add methods notify the wrapper when the mapping changes, so the grid rebuilds its cells.
 */
package cn.evrorex.jdauto.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with full-width header and footer rows. Each header or footer fills a whole row, so
 * with n columns the first item is at position n * header count; positions passed to the item
 * click listener count the header rows.
 */
public class HeaderGridView extends GridView {

    /**
     * Each entry is a FullWidthLayout holding the caller's view; one entry per row.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private WrapperAdapter wrapperAdapter;
    /**
     * Column count the adapter was last laid out with, compared in onMeasure; setAdapter records
     * it.
     */
    private int lastNumColumns = -1;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headerViews.add(wrapFullWidth(view));
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(wrapFullWidth(view));
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old wrapper stops observing its adapter, so that adapter's changes no longer refresh
        // this grid.
        if (wrapperAdapter != null) {
            wrapperAdapter.release();
        }
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        // Recorded so onMeasure notifies only when the count really changes.
        lastNumColumns = columns();
        super.setAdapter(wrapperAdapter);
    }

    // Columns actually in use; 1 until an auto-fit grid has been measured
    protected int columns() {
        int n = getNumColumns();
        // Keeps the row arithmetic in headerCells, itemCells and getView from multiplying by or
        // dividing by a non-positive count.
        return n > 0 ? n : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An auto-fit grid knows its columns only now; header and footer rows depend on them
        int n = columns();
        if (n != lastNumColumns) {
            lastNumColumns = n;
            // With no headers or footers the position mapping does not depend on the column count,
            // so no refresh is needed.
            if (wrapperAdapter != null && (!headerViews.isEmpty() || !footerViews.isEmpty())) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    private View wrapFullWidth(View view) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Keeps the caller's height but forces match_parent width; a view without params wraps its
        // content.
        int height = lp == null ? FrameLayout.LayoutParams.WRAP_CONTENT : lp.height;
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        return container;
    }

    // Cell that takes the full grid width instead of one column's width
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The cell sits in the row's first column but measures to the grid's inner width,
            // spreading across the placeholder cells of its row; before the grid is measured this
            // is 0 and the offered width is kept.
            int width = HeaderGridView.this.getMeasuredWidth()
                    - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Lays out header rows, the wrapped items, empty cells up to the end of the last item row,
     * then footer rows. Cells after a header or footer in its row are empty placeholders.
     */
    private class WrapperAdapter extends BaseAdapter {

        private final ListAdapter adapter;
        /**
         * Passes the wrapped adapter's changes on as changes of this adapter, so the grid redraws.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        WrapperAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int headerCells() {
            // Each header fills one row: two headers in three columns use cells 0 to 5.
            return headerViews.size() * columns();
        }

        private int itemCells() {
            int n = columns();
            int count = adapter.getCount();
            // With footers the item cells are rounded up to whole rows so the first footer starts
            // a new row: 7 items in 3 columns give (7 + 2) / 3 * 3 = 9 cells; without footers no
            // padding is added.
            return footerViews.isEmpty() ? count : (count + n - 1) / n * n;
        }

        @Override
        public int getCount() {
            // Example: 2 headers, 7 items, 1 footer and 3 columns give 6 + 9 + 3 = 18 cells.
            return headerCells() + itemCells() + footerViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            int item = position - headerCells();
            // Header, padding and footer positions have no item and return null.
            return item >= 0 && item < adapter.getCount() ? adapter.getItem(item) : null;
        }

        @Override
        public long getItemId(int position) {
            int item = position - headerCells();
            return item >= 0 && item < adapter.getCount() ? adapter.getItemId(item) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the grid ask isEnabled for each position, so placeholder cells can be
            // disabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = position - headerCells();
            if (item < 0) {
                // Only the first cell of a header row is enabled: with 3 columns position 3 is,
                // position 4 is not.
                return position % columns() == 0;
            }
            if (item < adapter.getCount()) {
                return adapter.isEnabled(item);
            }
            int footer = item - itemCells();
            // Padding cells give a negative footer offset and, like footer placeholders, are
            // disabled.
            return footer >= 0 && footer % columns() == 0;
        }

        @Override
        public int getViewTypeCount() {
            // Header, footer and placeholder cells use ITEM_VIEW_TYPE_HEADER_OR_FOOTER, which is
            // not one of the counted types.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - headerCells();
            if (item >= 0 && item < adapter.getCount()) {
                return adapter.getItemViewType(item);
            }
            // That type keeps these views out of recycling, so header and footer views are not
            // handed to the wrapped adapter as convertView.
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int n = columns();
            int item = position - headerCells();
            if (item < 0) {
                // position / n is the header row: with 3 columns, position 4 is in row 1 and gets
                // a placeholder sized to headerViews[1].
                return position % n == 0 ? headerViews.get(position / n) : placeholder(headerViews.get(position / n));
            }
            if (item < adapter.getCount()) {
                return adapter.getView(item, convertView, parent);
            }
            int footer = item - itemCells();
            // A negative offset is a padding cell after the last item in its row.
            if (footer < 0) {
                return placeholder(null);
            }
            // Same row arithmetic as the headers, counted from the first footer cell.
            return footer % n == 0 ? footerViews.get(footer / n) : placeholder(footerViews.get(footer / n));
        }

        // Invisible cell as tall as the row's header or footer
        private View placeholder(View rowView) {
            // A new invisible view for each call; placeholders are never reused.
            View view = new View(getContext());
            view.setVisibility(View.INVISIBLE);
            if (rowView != null) {
                // Uses the row view's height from its last layout, which is 0 before it has been
                // laid out.
                view.setMinimumHeight(rowView.getHeight());
            }
            return view;
        }
    }
}
