// Stand-in for com.xw.repo (BubbleSeekBar): seek bar that shows its value in a bubble above the thumb while dragged.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private static final int TRACK_COLOR = 0xFFD7D7D7;
    private static final int ACTIVE_COLOR = 0xFF2196F3;

    private final float min;
    private final float max;
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    /** The range is 0..100 unless the layout gives android:min / android:max. */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        max = a.getFloat(0, 100);
        min = Math.min(a.getFloat(1, 0), max);
        a.recycle();
        progress = min;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the value from code; listeners hear only about the user's own changes. */
    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float bubbleHeight() {
        return 26 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (bubbleHeight() + 4 * density + thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), right = trackRight();
        float cy = getHeight() - getPaddingBottom() - thumbRadius();
        float fraction = max > min ? (progress - min) / (max - min) : 0;
        float x = left + (right - left) * fraction;
        int active = isEnabled() ? ACTIVE_COLOR : Color.GRAY;

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setStrokeWidth(3 * density);
        paint.setColor(active);
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius() * 1.3f : thumbRadius(), paint);

        if (dragging) {
            String text = String.valueOf(getProgress());
            float halfWidth = Math.max(paint.measureText(text) / 2 + 8 * density, bubbleHeight() / 2);
            float top = getPaddingTop();
            rect.set(x - halfWidth, top, x + halfWidth, top + bubbleHeight());
            canvas.drawRoundRect(rect, bubbleHeight() / 2, bubbleHeight() / 2, paint);
            paint.setColor(Color.WHITE);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, x, rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private void updateFromTouch(float x) {
        float left = trackLeft(), right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        int before = getProgress();
        progress = min + (max - min) * fraction;
        invalidate();
        if (listener != null && getProgress() != before) {
            listener.onProgressChanged(this, getProgress(), progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
