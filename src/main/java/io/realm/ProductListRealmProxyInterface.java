/*
 * Realm get and set pairs for a record tied to a repair_id and a product_id, with a path id list,
 * spec, unit, amounts and a remark.
 */
package io.realm;

public interface ProductListRealmProxyInterface {
    public void realmSet$id(String value);
    public String realmGet$id();
    public void realmSet$repair_id(String value);
    public String realmGet$repair_id();
    public void realmSet$product_id(String value);
    public String realmGet$product_id();
    public void realmSet$path_id_list(String value);
    public String realmGet$path_id_list();
    public void realmSet$spec(String value);
    public String realmGet$spec();
    public void realmSet$unit(String value);
    public String realmGet$unit();
    /**
     * amount, unit_price and subtotal are Strings like every other field here, so any arithmetic
     * must parse them first.
     */
    public void realmSet$amount(String value);
    public String realmGet$amount();
    public void realmSet$unit_price(String value);
    public String realmGet$unit_price();
    public void realmSet$subtotal(String value);
    public String realmGet$subtotal();
    public void realmSet$remark(String value);
    public String realmGet$remark();
}
