package doit.com.servicesky.utils;

import java.math.BigDecimal;

/**
 * Number text for the money and amount fields: plain decimal notation, no grouping commas and no
 * trailing zeros, e.g. 12.0 gives "12" and 12.5 gives "12.5".
 */
public class strMethod {

    public static String getFloatString(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Typed text is read with its grouping commas removed, so "1,234.50" gives "1234.5". Text that
     * is no number gives "".
     */
    public static String getFloatString(String value) {
        if (value == null) return "";
        try {
            return new BigDecimal(value.trim().replaceAll(",", "")).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
