package doit.com.servicesky.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import doit.com.framework_one.utils.DateFormat;

/**
 * Date-time text in the form the server and framework DateFormat.toDate use, "yyyy-MM-dd HH:mm:ss".
 */
public class dateMethod {

    public static String getDateTime() {
        return new SimpleDateFormat(DateFormat.FULL_DATE_TIME_FORMAT).format(new Date());
    }

    /**
     * Moves dateTime by amount units. unit is "YY", "MM", "DD", "HH", "MI" (minutes) or "SS".
     * Text that is no date gives null.
     */
    public static String AddDateTime(String dateTime, String unit, int amount) {
        Date date = DateFormat.toDate(dateTime);
        if (date == null) return null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (unit) {
            case "YY":
                calendar.add(Calendar.YEAR, amount);
                break;
            case "MM":
                calendar.add(Calendar.MONTH, amount);
                break;
            case "DD":
                calendar.add(Calendar.DAY_OF_MONTH, amount);
                break;
            case "HH":
                calendar.add(Calendar.HOUR_OF_DAY, amount);
                break;
            case "MI":
                calendar.add(Calendar.MINUTE, amount);
                break;
            case "SS":
                calendar.add(Calendar.SECOND, amount);
                break;
        }
        return new SimpleDateFormat(DateFormat.FULL_DATE_TIME_FORMAT).format(calendar.getTime());
    }
}
