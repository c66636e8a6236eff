/*
 * Read-only Realm object pairing an item-group name with its KmProductSpecs list, stored in
 * KmProductDetail.items.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class KmProductItems extends RealmObject {

    String name;
    RealmList<KmProductSpecs> specs;

    public KmProductItems()
    {}

    public String getName() {
        return name;
    }

    public RealmList<KmProductSpecs> getSpecs() {
        return specs;
    }
}
