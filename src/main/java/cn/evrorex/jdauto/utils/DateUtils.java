package cn.evrorex.jdauto.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date formatting and parsing.
 */
public class DateUtils {

    // Formats a millisecond time with the given pattern
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    // Parses a "yyyy年MM月dd日" date into milliseconds at the start of that day; 0 when unparsable
    public static long getTimeday(String date) {
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // The date the given number of days after today, as "yyyy-MM-dd"
    public static String getCalculateTimeMonth(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }
}
