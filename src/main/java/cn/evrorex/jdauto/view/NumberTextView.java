/*
 * Text view that animates its text as an integer counting from 0 to the value set by setMax over
 * 1.5 seconds, then calls the end listener. setMax must be called before startAnim, because the
 * animator reads max when it is created.
 */
package cn.evrorex.jdauto.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that counts up from 0 to a maximum number.
 */
public class NumberTextView extends AppCompatTextView {

    public interface EndListener {
        void onEndFinish();
    }

    /**
     * Milliseconds.
     */
    private static final long DURATION = 1500;

    private int max;
    private EndListener endListener;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnEndListener(EndListener listener) {
        this.endListener = listener;
    }

    // Counts the shown number from 0 up to max, then tells the end listener
    public void startAnim() {
        // A max of 0 shows 0 for the whole duration; a negative max counts down to it.
        ValueAnimator animator = ValueAnimator.ofInt(0, max);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer between 0 and max.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the listener runs then too.
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
