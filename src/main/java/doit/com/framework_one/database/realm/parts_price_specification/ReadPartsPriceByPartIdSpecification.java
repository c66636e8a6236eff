/*
 * Finds the PartsPrice rows whose part_id equals the string given at construction.
 */
package doit.com.framework_one.database.realm.parts_price_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.PartsPrice;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadPartsPriceByPartIdSpecification implements RealmSpecification {

    /**
     * Compared as-is, with no trimming or case folding.
     */
    private String partId;

    public ReadPartsPriceByPartIdSpecification(String partId) {
        this.partId = partId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Realm string equality is case-sensitive by default, so "ab" does not match "AB". Several
        // rows may share a part_id, and no match gives an empty result.
        return realm.where(PartsPrice.class).equalTo("part_id", partId).findAll();
    }
}
