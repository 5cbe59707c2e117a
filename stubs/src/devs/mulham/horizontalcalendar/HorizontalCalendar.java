// Stand-in for devs.mulham.horizontalcalendar (HorizontalCalendar): fills the activity's HorizontalCalendarView with one cell per day from start to end.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HorizontalCalendar {
    private static final int SELECTED_BG = 0xFF1E88E5;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;
    private static final int NORMAL_TEXT = 0xFF666666;

    private final HorizontalCalendarView calendarView;
    private final int numberOfDatesOnScreen;
    private final List<Date> dates = new ArrayList<>();
    private HorizontalCalendarListener calendarListener;
    private int selectedPosition;

    private HorizontalCalendar(Builder builder) {
        calendarView = (HorizontalCalendarView) builder.activity.findViewById(builder.viewId);
        numberOfDatesOnScreen = Math.max(1, builder.numberOfDatesOnScreen);
        Calendar day = midnight(builder.startDate);
        Calendar last = midnight(builder.endDate);
        while (!day.after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarView.setAdapter(new DateAdapter());
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private static Calendar midnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void select(int position) {
        if (position < 0 || position >= dates.size()) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter adapter = calendarView.getAdapter();
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        if (calendarListener != null) {
            calendarListener.onDateSelected(dates.get(position), position);
        }
    }

    private class DateAdapter extends RecyclerView.Adapter<DateHolder> {
        private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        private final SimpleDateFormat dayNumber = new SimpleDateFormat("d", Locale.getDefault());

        @Override
        public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int width = calendarView.getLayoutManager() == null ? 0 : calendarView.getLayoutManager().getWidth();
            if (width <= 0) {
                width = parent.getResources().getDisplayMetrics().widthPixels;
            }
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (8 * density);
            cell.setPadding(0, pad, 0, pad);
            cell.setLayoutParams(new RecyclerView.LayoutParams(width / numberOfDatesOnScreen, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(13);
            name.setGravity(Gravity.CENTER);
            TextView number = new TextView(parent.getContext());
            number.setTextSize(20);
            number.setTypeface(Typeface.DEFAULT_BOLD);
            number.setGravity(Gravity.CENTER);
            cell.addView(name);
            cell.addView(number);
            return new DateHolder(cell, name, number);
        }

        @Override
        public void onBindViewHolder(final DateHolder holder, int position) {
            Date date = dates.get(position);
            boolean selected = position == selectedPosition;
            holder.name.setText(dayName.format(date));
            holder.number.setText(dayNumber.format(date));
            holder.name.setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
            holder.number.setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
            holder.itemView.setBackgroundColor(selected ? SELECTED_BG : 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    private static class DateHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;

        DateHolder(View itemView, TextView name, TextView number) {
            super(itemView);
            this.name = name;
            this.number = number;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Date startDate;
        private Date endDate;
        private int numberOfDatesOnScreen = 5;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfDatesOnScreen) {
            this.numberOfDatesOnScreen = numberOfDatesOnScreen;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
