package io.realm;

/**
 * Realm accessors for a tax's int id, its String name and its int tax_rate_pre field.
 */
public interface TaxRealmProxyInterface {
    public void realmSet$tax_id(int value);
    public int realmGet$tax_id();
    public void realmSet$tax_name(String value);
    public String realmGet$tax_name();
    public void realmSet$tax_rate_pre(int value);
    public int realmGet$tax_rate_pre();
}
