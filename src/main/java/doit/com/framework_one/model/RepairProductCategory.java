/*
 * Holds a repair product category as a Realm record keyed by category_id, shown through toString
 * as its category_name. Accessors forward to realmGet$/realmSet$, which act on the fields when the
 * object is unmanaged and on the stored row through the proxy when it is managed.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.RepairProductCategoryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RepairProductCategory extends RealmObject implements RepairProductCategoryRealmProxyInterface {
    /**
     * Primary key: each category_id may appear in only one stored row.
     */
    @PrimaryKey
    String category_id;
    String category_name;

    /**
     * Returns only the name, which is null when it was never set.
     */
    @Override
    public String toString() {
        return realmGet$category_name();
    }

    public RepairProductCategory(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills id and name through realmSet$ so a proxy instance writes them to its storage.
     */
    public RepairProductCategory(String category_id, String category_name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$category_id(category_id);
        realmSet$category_name(category_name);
    }


    public String getCategory_id() {
        return realmGet$category_id();
    }

    public String getCategory_name() {
        return realmGet$category_name();
    }

    public void setCategory_id(String category_id) {
        realmSet$category_id(category_id);
    }

    public void setCategory_name(String category_name) {
        realmSet$category_name(category_name);
    }

    @Override
    public String realmGet$category_id() {
        return category_id;
    }

    @Override
    public String realmGet$category_name() {
        return category_name;
    }

    @Override
    public void realmSet$category_id(String category_id) {
        this.category_id = category_id;
    }

    @Override
    public void realmSet$category_name(String category_name) {
        this.category_name = category_name;
    }
}
