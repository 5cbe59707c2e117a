// Stand-in for com.flyco.animation (BounceTopEnter): enter animation that drops a view from above and bounces it.
package com.flyco.animation.BounceEnter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceTopEnter {
    private static final long DURATION = 700;

    /** Plays the drop-in on the given view. */
    public void playOn(View view) {
        float dy = 250 * view.getResources().getDisplayMetrics().density;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", -dy, dy * 0.12f, -dy * 0.04f, 0f));
        set.setDuration(DURATION);
        set.start();
    }
}
