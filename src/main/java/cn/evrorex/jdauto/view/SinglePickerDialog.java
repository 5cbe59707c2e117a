package cn.evrorex.jdauto.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Date picker dialog with scrolling wheels. Picked dates arrive through the inherited
 * OnDateSetListener; with showDay false only year and month are offered.
 */
public class SinglePickerDialog extends DatePickerDialog {

    // themeResId 0 uses the default light wheel theme
    public SinglePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                              int year, int monthOfYear, int dayOfMonth, boolean showDay) {
        super(context, themeResId != 0 ? themeResId : AlertDialog.THEME_HOLO_LIGHT,
                listener, year, monthOfYear, dayOfMonth);
        getDatePicker().setCalendarViewShown(false);
        if (!showDay) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View day = dayId == 0 ? null : getDatePicker().findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }
}
