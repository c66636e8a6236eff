/*
 * Formats Joda-Time values as display strings with fixed patterns: both date overloads and the
 * long form give year/month/day, the date-time form adds 24-hour time, and the year-month form
 * uses the short month name from the default locale.
 */
package doit.com.servicesky.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class DateUtils {
    public static String formatLongDate(DateTime dt) {

        return dt.toString("yyyy/MM/dd");
    }

    public static String formatMediumDate(DateTime dt) {
        return dt.toString("yyyy/MM/dd");
    }

    public static String formatMediumDate(LocalDate dt) {
        return dt.toString("yyyy/MM/dd");
    }
    public static String formatMediumDateTime(DateTime dt) {
        return dt.toString("yyyy/MM/dd HH:mm");
    }

    public static String formatYearMonthShort(YearMonth dt) {
        return dt.toString("yyyy MMM");
    }

}
