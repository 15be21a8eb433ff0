/*
 * Reformats "yyyy-MM-dd HH:mm:ss" timestamp strings for display and tests whether two timestamps
 * are at most 48 hours apart. Each method creates its own SimpleDateFormat objects on every call.
 * Any exception, including input that cannot be parsed, yields "" or false.
 */
package com.tordaro.dri.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件名：DateUtils
 */
public class DateUtils {

    /**
     * 格式化时间
     */
    public static String formatDate(String dateStr) {
        String formatDate = ""; //格式化后的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = sdf.parse(dateStr);
            Date cDate = new Date();  //当前时间

            SimpleDateFormat newFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            // Dates in the current calendar year use a two-digit year; dates in other years keep
            // all four digits.
            if (date.getYear() == cDate.getYear()) {
                formatDate = newFormat.format(date);
            } else {
                formatDate = oldFormat.format(date);
            }
        } catch (Exception e) {
            formatDate = "";
        }
        return formatDate;
    }

    /**
     * 时间格式MM-dd
     */
    public static String formatDateToNY(String dateStr) {
        String formatDate = "";
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = oldFormat.parse(dateStr);
            // Only month and day are kept; the year and time are dropped.
            SimpleDateFormat newFormat = new SimpleDateFormat("MM-dd");
            formatDate = newFormat.format(date);
        } catch (Exception e) {
            formatDate = "";
        }
        return formatDate;
    }

    /**
     * 时间格式年月日
     */
    public static String formatDateToNYR(String dateStr) {
        String formatDate = "";
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = oldFormat.parse(dateStr);

            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd");
            formatDate = newFormat.format(date);
        } catch (Exception e) {
            formatDate = "";
        }
        return formatDate;
    }

    /**
     * 判断时间是否相隔48小时之内
     * @param firstDate 初始时间
     * @param secondDate 有效时间
     * @return true表示在相隔时间内 false表示不在相隔时间内
     */
    public static boolean judgmentDate(String firstDate, String secondDate) {
        boolean Result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
            Date start = sdf.parse(firstDate);
            Date actual = sdf.parse(secondDate);

            //计算两个时间相差小时数

            long diff = actual.getTime() - start.getTime(); //时间差
            // A second time earlier than the first counts as out of range, however small the gap.
            if (diff < 0) {  //第一个日期大于第二个日期，返回false
                return false;
            }
            // The millisecond gap is divided by 3,600,000, which gives hours despite the variable
            // name. For example, 172,800,000 ms is 48.0 and passes, while one millisecond more
            // fails.
            double days = diff * 1.0/ (1000 * 60 * 60);
            Result = days <= 48;  // 小时
        } catch (Exception e) {
            // Parse failures report false, the same as a gap that is out of range.
            return false;
        }
        return Result;
    }

}
