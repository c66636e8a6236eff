/*
 * Declares get/set pairs for a stored product category. It holds two RealmLists with the same
 * ProductIdsSort element type: one for product ids and one for product category ids.
 */
package io.realm;

import doit.com.servicesky.api.model.ProductIdsSort;

public interface ProductCategoryRealmProxyInterface {
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    public void realmSet$name(String value);
    public String realmGet$name();
    /**
     * sort is an int here, unlike the String sort on the Lov records, so it orders numerically.
     */
    public void realmSet$sort(int value);
    public int realmGet$sort();
    public void realmSet$product_ids_sorts(RealmList<ProductIdsSort> value);
    public RealmList<ProductIdsSort> realmGet$product_ids_sorts();
    public void realmSet$product_category_ids_sorts(RealmList<ProductIdsSort> value);
    public RealmList<ProductIdsSort> realmGet$product_category_ids_sorts();
}
