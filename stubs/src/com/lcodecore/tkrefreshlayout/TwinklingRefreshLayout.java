// Stand-in for com.lcodecore.tkrefreshlayout (TwinklingRefreshLayout): frame around one content view with pull-down refresh and pull-up load-more.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float RESISTANCE = 0.5f;

    private View content;
    private SinaRefreshView headerView;
    private View bottomView;
    private final int headerHeight;
    private final int bottomHeight;
    private final int touchSlop;
    private int state = IDLE;
    private int offset;
    private ValueAnimator animator;

    private RefreshListenerAdapter refreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;

    private float downX, downY, lastY;
    private boolean dragging, directionChecked, resetLastY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        bottomHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (headerView == null) {
            setHeaderView(new SinaRefreshView(getContext()));
        }
        if (bottomView == null) {
            setBottomView(new LoadingView(getContext()));
        }
    }

    public void setHeaderView(SinaRefreshView header) {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setBottomView(LoadingView bottom) {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        moveTo(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the refreshing header and calls onRefresh, as if the user had pulled. */
    public void startRefresh() {
        ensureViews();
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        beginRefresh();
    }

    public void finishRefreshing() {
        if (state == REFRESHING || state == PULL_DOWN) {
            state = IDLE;
            dragging = false;
            headerView.reset();
            animateTo(0);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING || state == PULL_UP) {
            state = IDLE;
            dragging = false;
            animateTo(0);
        }
    }

    private void beginRefresh() {
        state = REFRESHING;
        headerView.onRefreshing();
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void beginLoadmore() {
        state = LOADING;
        animateTo(-bottomHeight);
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    private void moveTo(int to) {
        offset = to;
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, offset) - headerHeight);
        }
        if (bottomView != null) {
            bottomView.setTranslationY(bottomHeight + Math.min(0, offset));
        }
        if (state == PULL_DOWN && headerView != null) {
            headerView.onPull(offset >= headerHeight);
        }
    }

    private void animateTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Whether the view under (x, y), or one inside it, can still scroll in that direction. */
    private static boolean canScroll(View v, float x, float y, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + v.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + v.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                directionChecked = false;
                resetLastY = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                resetLastY = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = resetLastY ? 0 : y - lastY;
                resetLastY = false;
                lastY = y;
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    int next = (int) (offset + dy * RESISTANCE);
                    moveTo(state == PULL_DOWN ? Math.max(0, next) : Math.min(0, next));
                    return true;
                }
                float totalDy = y - downY;
                if (state == IDLE && !directionChecked && Math.abs(totalDy) > touchSlop
                        && Math.abs(totalDy) > Math.abs(ev.getX() - downX)) {
                    directionChecked = true;
                    float cx = downX - content.getLeft();
                    float cy = downY - content.getTop();
                    if (totalDy > 0 && enableRefresh && !canScroll(content, cx, cy, -1)) {
                        state = PULL_DOWN;
                    } else if (totalDy < 0 && enableLoadmore && !canScroll(content, cx, cy, 1)) {
                        state = PULL_UP;
                    }
                    if (state != IDLE) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == PULL_DOWN && offset >= headerHeight) {
                        beginRefresh();
                    } else if (state == PULL_UP && -offset >= bottomHeight) {
                        beginLoadmore();
                    } else {
                        state = IDLE;
                        headerView.reset();
                        animateTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
