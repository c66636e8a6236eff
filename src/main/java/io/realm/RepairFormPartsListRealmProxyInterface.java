/*
 * Realm get and set pairs for one part on a repair form: its id, name, spec, amount, unit price,
 * subtotal, remark, location details and purpose, all kept as Strings.
 */
package io.realm;

public interface RepairFormPartsListRealmProxyInterface {
    public void realmSet$part_id(String value);
    public String realmGet$part_id();
    public void realmSet$part_name(String value);
    public String realmGet$part_name();
    public void realmSet$amount(String value);
    public String realmGet$amount();
    public void realmSet$unit_price(String value);
    public String realmGet$unit_price();
    public void realmSet$subtotal(String value);
    public String realmGet$subtotal();
    public void realmSet$part_spec(String value);
    public String realmGet$part_spec();
    public void realmSet$remark(String value);
    public String realmGet$remark();
    /**
     * location, location_id and location_name are three separate String fields, each with its own
     * pair, and none is derived from another.
     */
    public void realmSet$location(String value);
    public String realmGet$location();
    public void realmSet$location_id(String value);
    public String realmGet$location_id();
    public void realmSet$location_name(String value);
    public String realmGet$location_name();
    public void realmSet$purpose(String value);
    public String realmGet$purpose();
}
