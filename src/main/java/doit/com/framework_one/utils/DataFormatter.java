/*
 * Formats doubles as whole-number strings, returning a fallback when DecimalFormat rejects the
 * value.
 */
package doit.com.framework_one.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DataFormatter {

    public static String formatMoney(double data){
        return formatMoney(data, "0");
    }

    public static String formatMoney(double data, String defaultValue){
        try{
            final NumberFormat DF = new DecimalFormat("#,###,###,##0");
            // Zero gives an empty string, not the default. Any other value is grouped in the
            // default locale with half-even rounding, for example 1234567.6 becomes "1,234,568".
            return (0d == data)? "" : DF.format(data);
        }
        catch(IllegalArgumentException e){
            return defaultValue;
        }
    }

    public static String formatInt(double data){
        try{
            // The pattern "#" drops grouping and the fraction, so with half-even rounding 12.5
            // prints "12".
            final DecimalFormat DF = new DecimalFormat("#");
            return DF.format(data);
        }
        catch(IllegalArgumentException e){
            return "0";
        }
    }


}
