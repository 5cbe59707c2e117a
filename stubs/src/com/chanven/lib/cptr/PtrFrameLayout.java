// Stand-in for com.chanven.lib.cptr (PtrFrameLayout): frame around one content view with pull-down refresh and load-more at the end.
package com.chanven.lib.cptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULL = 1;
    protected static final int STATE_REFRESHING = 2;

    /**
     * This is fixed here: each dragged pixel moves the content half a pixel. The library instead
     * divides the drag by a resistance that XML or a setter can change.
     */
    private static final float RESISTANCE = 0.5f;

    private View content;
    private View header;
    private TextView footer;
    private final int headerHeight;
    private final int touchSlop;
    private int state = STATE_IDLE;
    private int offset;
    private ValueAnimator animator;

    private PtrDefaultHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;

    private float downX, downY, lastY;
    private boolean dragging, pullChecked, pulledUp, resetLastY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkLoadMore();
                }
            };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A fixed 60dp serves as both the header height and the pull distance that starts a
        // refresh. The library takes that threshold from the header's measured height instead.
        headerHeight = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header shown above the content while pulling; none here. */
    protected View createHeader() {
        return null;
    }

    /** Lets a subclass update its header; overThreshold means releasing now would refresh. */
    protected void onHeaderState(int state, boolean overThreshold) {
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    private void setupViews() {
        if (footer != null) {
            return;
        }
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        header = createHeader();
        if (header != null) {
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
            header.setTranslationY(-headerHeight);
        }
        // The library puts its load-more footer inside the list. This stub instead overlays one
        // text view at the bottom of the frame, and starts a load-more only after an upward drag
        // leaves the content unable to scroll further down.
        footer = new TextView(getContext());
        footer.setText("正在加载...");
        footer.setTextColor(0xFF666666);
        footer.setGravity(Gravity.CENTER);
        footer.setBackgroundColor(Color.argb(230, 255, 255, 255));
        footer.setPadding(0, dp(10), 0, dp(10));
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onHeaderState(state, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** Ends a load-more; with hasMore false no further load-more is started. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        if (!hasMore) {
            loadMoreEnable = false;
        }
    }

    /** Shows the refreshing header and calls the handler, as if the user had pulled. */
    public void autoRefresh(boolean atOnce) {
        setupViews();
        if (state == STATE_REFRESHING || ptrHandler == null) {
            return;
        }
        if (atOnce) {
            moveTo(headerHeight);
        }
        beginRefresh();
    }

    public void refreshComplete() {
        if (state == STATE_IDLE) {
            return;
        }
        state = STATE_IDLE;
        dragging = false;
        onHeaderState(state, false);
        animateTo(0);
    }

    private void beginRefresh() {
        state = STATE_REFRESHING;
        onHeaderState(state, true);
        animateTo(headerHeight);
        ptrHandler.onRefreshBegin(this);
    }

    private void checkLoadMore() {
        if (!pulledUp || !loadMoreEnable || loadingMore || onLoadMoreListener == null
                || content == null || state != STATE_IDLE || content.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        pulledUp = false;
        footer.setVisibility(VISIBLE);
        onLoadMoreListener.loadMore();
    }

    private void moveTo(int to) {
        offset = Math.max(0, to);
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset - headerHeight);
        }
        if (state == STATE_PULL) {
            onHeaderState(state, offset >= headerHeight);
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

    private void sendCancelToChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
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
                pullChecked = false;
                pulledUp = false;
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
                    moveTo((int) (offset + dy * RESISTANCE));
                    return true;
                }
                float totalDy = y - downY;
                if (totalDy < -touchSlop) {
                    pulledUp = true;
                }
                if (state == STATE_IDLE && !pullChecked && totalDy > touchSlop
                        && Math.abs(totalDy) > Math.abs(ev.getX() - downX)) {
                    pullChecked = true;
                    if (ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content, header)) {
                        dragging = true;
                        state = STATE_PULL;
                        onHeaderState(state, false);
                        sendCancelToChildren(ev);
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        beginRefresh();
                    } else {
                        state = STATE_IDLE;
                        onHeaderState(state, false);
                        animateTo(0);
                    }
                    return true;
                }
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkLoadMore();
        }
        return handled;
    }
}
