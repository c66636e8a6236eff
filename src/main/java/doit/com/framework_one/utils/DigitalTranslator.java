/*
 * Parses numeric strings leniently and formats numbers with thousands grouping. Every parser
 * returns zero instead of throwing on null or malformed input, and the comma variants strip every
 * comma first. The plain formatters return an empty string for zero, while the AcceptZero variants
 * print "0".
 */
package doit.com.framework_one.utils;

import java.text.DecimalFormat;

public class DigitalTranslator {

    public static int getInteger(String value){
        try{
            return Integer.valueOf(value);
        }
        catch(Exception e){
            return 0;
        }
    }

    public static int getIntegerReplaceComma(String data){
        try{
            // For example, "1,234" becomes "1234" and parses to 1234, while a value past the int
            // range lands in the catch and gives 0.
            return Integer.valueOf(data.replaceAll(",", ""));
        }
        catch(Exception e){
            return 0;
        }
    }

    /**
     * Parses with Float.valueOf and returns a boxed Float, so the result keeps only float
     * precision, about seven significant digits.
     */
    public static Float getDouble(String value){
        try{
            return Float.valueOf(value);
        }
        catch(Exception e){
            return (float) 0;
        }
    }

    public static double getDoubleReplaceComma(String data){
        try{
            return Double.valueOf(data.replaceAll(",", ""));
        }
        catch(Exception e){
            return 0d;
        }
    }

    public static String toStringWithComma(double data){
        if(data != 0) {
            // Keeps at most two decimals and drops trailing zeros, so 1234.5 gives "1,234.5" and
            // 1234.567 gives "1,234.57".
            DecimalFormat df = new DecimalFormat("#,###,###,###.##");
            return df.format(data);
        }
        else{
            return "";
        }
    }

    public static String toStringWithComma(int data){
        if(data != 0) {
            DecimalFormat df = new DecimalFormat("#,###,###,###");
            return df.format(data);
        }
        else{
            return "";
        }
    }

    public static String toStringWithCommaAcceptZero(double data){
        // There are no fraction digits, so 1234.56 rounds to "1,235" and zero prints "0".
        DecimalFormat df = new DecimalFormat("#,###,###,###");
        return df.format(data);
    }

    public static String toStringWithCommaAcceptZero(int data){
        DecimalFormat df = new DecimalFormat("#,###,###,###");
        return df.format(data);
    }
}
