/*
 * Converts between Date and String using a fixed set of patterns. The two TW patterns are handled
 * by hand and print the year minus 1911. Formatting returns null on any failure. Parsing tries the
 * full timestamp pattern, then the date-only pattern, and returns null when both fail.
 */
package doit.com.framework_one.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormat {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_12_FORMAT = "hh:mm a";
    public static final String TIME_24_FORMAT = "HH:mm";
    /**
     * The TW strings are only keys compared in toString and are never given to SimpleDateFormat.
     */
    public static final String TW_DATE_FORMAT = "cy-MM-dd";
    public static final String TW_DATE_TIME_FORMAT = "cy-MM-dd HH:mm";

    public static String toString(Date date, String format){
        try{
            if(TW_DATE_TIME_FORMAT.equals(format)){
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // The month is zero-based in Calendar, hence the +1, and %tR appends the time as
                // HH:mm; for example, the Gregorian year 2000 prints as 89.
                return String.format("%d-%02d-%02d %tR", cal.get(Calendar.YEAR) - 1911, cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), date);
            }
            else if(TW_DATE_FORMAT.equals(format)){
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                return String.format("%d-%02d-%02d", cal.get(Calendar.YEAR) - 1911, cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
            else{
                // Any other string is used as a SimpleDateFormat pattern in the default locale and
                // time zone; a bad pattern or a null date ends in the catch and yields null.
                return new SimpleDateFormat(format).format(date);
            }
        }
        catch(Exception e){
            return null;
        }
    }

    public static Date toDate(String date){
        try{
            // A date-only string fails here because the time fields are missing, and control falls
            // through to the date-only pattern below.
            return new SimpleDateFormat(FULL_DATE_TIME_FORMAT).parse(date);
        }
        catch(Exception e){
            try{
                return new SimpleDateFormat(DATE_FORMAT).parse(date);
            }
            catch(Exception f){
                return null;
            }
        }
    }
}
