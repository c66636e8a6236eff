/*
 * Reads all RepairForm rows sorted on several fields at once, with the fields and directions
 * supplied by the caller.
 */
package doit.com.framework_one.database.realm.repair_form_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairForm;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllRepairFormWithSortRealmSpecification implements RealmSpecification {

    /**
     * Kept by reference, so changes the caller makes to the array afterwards affect later queries.
     */
    private String[] fields;
    /**
     * Pairs by index with fields, so both arrays need the same length.
     */
    private Sort[] sorts;

    public ReadAllRepairFormWithSortRealmSpecification(String[] fields, Sort[] sorts) {
        this.fields = fields;
        this.sorts = sorts;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The first field decides the order and later fields break ties. For example, fields {a,
        // b} with sorts {ASCENDING, DESCENDING} orders by a ascending, then by b descending.
        return realm.where(RepairForm.class).findAllSorted(fields, sorts);
    }
}
