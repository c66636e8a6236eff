/*
 * Declares read and write accessor pairs for a company address's stored fields. All of them are
 * strings, and this type serves as the nested address in ServiceCompanyRealmProxyInterface.
 */
package io.realm;

public interface ServiceCompanyAddressRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$zone();
    public void realmSet$zone(String value);
}
