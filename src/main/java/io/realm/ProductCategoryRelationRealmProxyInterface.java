/*
 * Realm get and set pairs for two String fields, parent_id and product_list.
 */
package io.realm;

public interface ProductCategoryRelationRealmProxyInterface {
    public void realmSet$parent_id(String value);
    public String realmGet$parent_id();
    public void realmSet$product_list(String value);
    public String realmGet$product_list();
}
