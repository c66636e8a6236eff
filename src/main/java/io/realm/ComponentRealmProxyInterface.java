/*
 * Accessor pairs for a component's part id, name and spec, integer amount, and double unit_price
 * and subtotal; subtotal is stored as its own field, not computed by these methods.
 */
package io.realm;

public interface ComponentRealmProxyInterface {
    public String realmGet$part_id();
    public void realmSet$part_id(String value);
    public String realmGet$part_name();
    public void realmSet$part_name(String value);
    public String realmGet$part_spec();
    public void realmSet$part_spec(String value);
    public int realmGet$amount();
    public void realmSet$amount(int value);
    public double realmGet$unit_price();
    public void realmSet$unit_price(double value);
    public double realmGet$subtotal();
    public void realmSet$subtotal(double value);
}
