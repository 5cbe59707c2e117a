// Stand-in for devs.mulham.horizontalcalendar (HorizontalCalendarListener): told when a date in the strip is tapped.
package devs.mulham.horizontalcalendar;

import java.util.Date;

public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(Date date, int position);
}
