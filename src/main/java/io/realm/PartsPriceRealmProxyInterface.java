/*
 * Declares get/set pairs for a stored part price entry. Most scalar fields are String; the
 * exceptions are a double unit price and an int storage capacity. Images, videos and PDFs are kept
 * as three separate RealmLists of AttachFile.
 */
package io.realm;

import doit.com.framework_one.model.AttachFile;

public interface PartsPriceRealmProxyInterface {
    public void realmSet$part_id(String value);
    public String realmGet$part_id();
    public void realmSet$part_name(String value);
    public String realmGet$part_name();
    public void realmSet$part_spec(String value);
    public String realmGet$part_spec();
    /**
     * The price is a bare double, and its currency lives only in the separate currency_id string.
     */
    public void realmSet$unit_price(double value);
    public double realmGet$unit_price();
    public void realmSet$currency_id(String value);
    public String realmGet$currency_id();
    public void realmSet$supplier_name(String value);
    public String realmGet$supplier_name();
    public void realmSet$location(String value);
    public String realmGet$location();
    public void realmSet$file_path(String value);
    public String realmGet$file_path();
    public void realmSet$storage_capacity(int value);
    public int realmGet$storage_capacity();
    public void realmSet$images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$images();
    public void realmSet$videos(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$videos();
    public void realmSet$pdfs(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$pdfs();
    public void realmSet$units(String value);
    public String realmGet$units();
}
