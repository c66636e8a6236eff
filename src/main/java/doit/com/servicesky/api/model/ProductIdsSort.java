/*
 * Realm entry pairing a product or category id, used as the primary key, with the sort value that
 * ProductCategory uses to order its lists.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductIdsSort extends RealmObject {
    @PrimaryKey
    int id;

    int sort;

    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }
}
