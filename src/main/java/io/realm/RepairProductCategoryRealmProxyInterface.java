package io.realm;

/**
 * Realm accessors for a product category's String name and String id.
 */
public interface RepairProductCategoryRealmProxyInterface {
    public void realmSet$category_name(String value);
    public String realmGet$category_name();
    public void realmSet$category_id(String value);
    public String realmGet$category_id();
}
