package cn.evrorex.jdauto.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Vertical A–Z side bar: the index of MyLetterListView without its "#". Touching or dragging over
 * it reports the letter under the finger.
 */
public class SideBar extends MyLetterListView {

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs, Arrays.copyOfRange(LETTERS, 1, LETTERS.length));
    }
}
