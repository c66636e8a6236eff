/*
 * Declares paired get and set accessors for five string address fields: zone, street, city, zip
 * and state.
 */
package io.realm;

public interface AddressRealmProxyInterface {
    public String realmGet$zone();
    public void realmSet$zone(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
