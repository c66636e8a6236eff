/*
 * Excludes LovServiceType rows by key, taking the keys as one comma-separated string.
 * toRealmResult splits that string into an array and then negates an in() filter on "key".
 */
package doit.com.framework_one.database.realm.lov_service_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovServiceType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovServiceTypeByOutsideKeySpecification implements RealmSpecification {
    private String key;

    public ReadLovServiceTypeByOutsideKeySpecification(String key) {
        this.key = key;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Comma-separated keys to exclude from the result
        String[] keyArr;
        // A null or empty string means nothing to exclude and leads to the unfiltered query below.
        if (key != null && key.length() > 0) {
            // The parts are not trimmed: "A, B" yields {"A"," B"}, and the second entry keeps its
            // leading space.
            String[] allKeyArr = key.split(",");
            keyArr = new String[allKeyArr.length];
            for (int i = 0; i < allKeyArr.length; i++) {
                try {
                    keyArr[i] = allKeyArr[i];
                } catch (NumberFormatException nfe) {
                    keyArr[i] = "0";
                }
            }
        } else {
            keyArr = new String[0];
        }
        // This is also true for ",", since split() drops trailing empty parts, and every row is
        // then returned.
        if (keyArr.length == 0) {
            return realm.where(LovServiceType.class).findAll();
        }
        return realm.where(LovServiceType.class).not().in("key", keyArr).findAll();
    }
}
