/*
 * Stores, as a Realm record keyed by parent_id, a single product_list string for each parent; the
 * shown code does not parse or split that string. Accessors go through realmGet$/realmSet$ so a
 * managed proxy can serve the stored row.
 */
package doit.com.framework_one.model;

import io.realm.ProductCategoryRelationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model 維修單位與產品關聯表
 */
public class ProductCategoryRelation extends RealmObject implements ProductCategoryRelationRealmProxyInterface {
    /**
     * Primary key: one row per parent_id, which must be set before storing and cannot be changed
     * once the object is managed.
     */
    @PrimaryKey
    String parent_id;
    String product_list;

    public ProductCategoryRelation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets both fields through realmSet$ so a proxy instance routes the writes to its storage.
     */
    public ProductCategoryRelation(String parent_id, String product_list) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$parent_id(parent_id);
        realmSet$product_list(product_list);
    }

    public String getParent_id() {
        return realmGet$parent_id();
    }

    public String getProduct_list() {
        return realmGet$product_list();
    }

    public void setParent_id(String parent_id) {
        realmSet$parent_id(parent_id);
    }

    public void setProduct_list(String product_list) {
        realmSet$product_list(product_list);
    }

    @Override
    public String realmGet$parent_id() {
        return parent_id;
    }

    @Override
    public String realmGet$product_list() {
        return product_list;
    }

    @Override
    public void realmSet$parent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void realmSet$product_list(String product_list) {
        this.product_list = product_list;
    }
}
