package doit.com.framework_one.utils;

public class DataTypeTranslator {

    /**
     * Null, blank or unparseable text gives 0.
     */
    public static double toDouble(String value){
        try{
            return Double.valueOf(value);
        }
        catch(Exception e){
            return 0d;
        }
    }
}
