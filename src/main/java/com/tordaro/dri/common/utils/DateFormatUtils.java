package com.tordaro.dri.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts. Server times come as "yyyy-MM-dd HH:mm:ss".
 */
public final class DateFormatUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * A server time as month and day, "MM-dd"; bad input gives "".
     */
    public static String format(String dateStr) {
        return DateUtils.formatDateToNY(dateStr);
    }

    /**
     * A server time as "yy/MM/dd HH:mm" in the current year, "yyyy/MM/dd HH:mm" otherwise.
     */
    public static String formatDate(String dateStr) {
        return DateUtils.formatDate(dateStr);
    }

    /**
     * Compares the day dateStr ("yyyy-MM-dd") moved on by days with date: negative when it is
     * earlier, 0 when equal, positive when later. Unparseable dateStr counts as earlier.
     */
    public static int compare(String dateStr, Date date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(dayFormat.parse(dateStr));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return calendar.getTime().compareTo(dayFormat.parse(dayFormat.format(date)));
        } catch (ParseException e) {
            return -1;
        }
    }
}
