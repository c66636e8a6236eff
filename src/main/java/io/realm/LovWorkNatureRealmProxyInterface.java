/*
 * Declares nine get/set pairs for one LovWorkNature entry, all typed String, including sort and
 * is_enable; every other Lov interface in this package declares the same fields.
 */
package io.realm;

public interface LovWorkNatureRealmProxyInterface {
    public void realmSet$item_id(String value);
    public String realmGet$item_id();
    public void realmSet$key(String value);
    public String realmGet$key();
    public void realmSet$master_id(String value);
    public String realmGet$master_id();
    public void realmSet$value(String value);
    public String realmGet$value();
    /**
     * Because sort is text, its values compare character by character, so "10" orders before "9"
     * unless it is parsed to a number first.
     */
    public void realmSet$sort(String value);
    public String realmGet$sort();
    public void realmSet$is_enable(String value);
    public String realmGet$is_enable();
    public void realmSet$lang_code(String value);
    public String realmGet$lang_code();
    public void realmSet$remark(String value);
    public String realmGet$remark();
    public void realmSet$color_code(String value);
    public String realmGet$color_code();
}
