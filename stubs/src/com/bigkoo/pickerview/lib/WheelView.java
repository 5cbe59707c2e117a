// Stand-in for com.bigkoo.pickerview (WheelView): a vertical picker wheel; drag or fling to pick the centred item.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.Locale;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF2A2A2A;
    private static final int OUTER_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final float density;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private WheelAdapter adapter;
    private VelocityTracker velocityTracker;
    private boolean cyclic = true;
    private int currentItem;
    private float itemHeight;
    /** Pixels the items are moved down from their resting place, kept within half an item. */
    private float offset;
    private float lastY;
    private int lastScrollerY;
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(density);
        itemHeight = 36 * density;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        offset = 0;
        int count = count();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (VISIBLE_ITEMS * 36 * density) + getPaddingTop() + getPaddingBottom();
        int w = (int) (80 * density) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int inner = h - getPaddingTop() - getPaddingBottom();
        if (inner > 0) {
            itemHeight = inner / (float) VISIBLE_ITEMS;
        }
    }

    /**
     * Items are drawn flat here, with size and opacity falling off with distance from the centre
     * line. The library's WheelView instead scales each row so the wheel looks like a turning
     * drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        float baseSize = Math.min(18 * getResources().getDisplayMetrics().scaledDensity, itemHeight * 0.6f);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean center = distance < 0.5f;
            textPaint.setColor(center ? CENTER_COLOR : OUTER_COLOR);
            textPaint.setTextSize(center ? baseSize * 1.1f : baseSize * Math.max(0.75f, 1 - distance * 0.1f));
            textPaint.setAlpha(center ? 255 : (int) (255 * Math.max(0.3f, 1 - distance * 0.25f)));
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text(adapter.getItem(index)), centerX, baseline, textPaint);
        }
    }

    private String text(Object item) {
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    /** Moves the items by dy pixels, turning the current item over each half item; returns false at a non-cyclic end. */
    private boolean moveBy(float dy) {
        int count = count();
        offset += dy;
        boolean free = true;
        while (offset > itemHeight / 2) {
            if (!cyclic && currentItem == 0) {
                offset = Math.min(offset, itemHeight / 2);
                free = false;
                break;
            }
            currentItem = currentItem == 0 ? count - 1 : currentItem - 1;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!cyclic && currentItem == count - 1) {
                offset = Math.max(offset, -itemHeight / 2);
                free = false;
                break;
            }
            currentItem = currentItem == count - 1 ? 0 : currentItem + 1;
            offset += itemHeight;
        }
        return free;
    }

    /** Eases the current item back to the middle. */
    private void settle() {
        flinging = false;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        boolean free = moveBy(y - lastScrollerY);
        lastScrollerY = y;
        if (flinging && (!free || scroller.isFinished())) {
            scroller.forceFinished(true);
            settle();
        } else if (!flinging && scroller.isFinished()) {
            offset = 0;
        }
        postInvalidateOnAnimation();
    }
}
