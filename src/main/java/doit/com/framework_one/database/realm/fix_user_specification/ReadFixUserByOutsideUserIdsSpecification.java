/*
 * Parses a comma-separated string of user ids and returns the FixUser rows whose user_id is none
 * of them, the complement of ReadFixUserByFixUserIdsSpecification. The string is kept from
 * construction and parsed again on each call.
 */
package doit.com.framework_one.database.realm.fix_user_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.FixUser;

import java.util.Arrays;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Get {@link FixUser} by specifying not USER_ID of data
 */

public class ReadFixUserByOutsideUserIdsSpecification implements RealmSpecification{
    private String userIds;

    public ReadFixUserByOutsideUserIdsSpecification(String userIds) {
        this.userIds = userIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {

        Integer[] ids;
        if(userIds != null && userIds.length() > 0) {
            String[] temp = userIds.split(",");
            // Sized to the number of pieces as an upper bound, since some pieces may fail to
            // parse.
            ids = new Integer[temp.length];
            int count = 0;

            for (int i = 0; i < temp.length; i++) {
                try {
                    // Unparseable pieces are skipped: "4,a" gives [4].
                    ids[count] = Integer.valueOf(temp[i].trim());
                    // count advances only after a successful parse, so parsed ids stay packed at
                    // the front with no null gaps.
                    count++;
                } catch (final NumberFormatException e) {
                    // not an id, nothing to exclude
                }
            }
            // Drops the unused tail: "5,,6" has three pieces and two parse, so the array shrinks
            // from length 3 to 2.
            ids = Arrays.copyOf(ids, count);
        }else {
            ids =  new Integer[0];
        }


        // not() negates the in() after it, so rows with any listed user_id are left out; an empty
        // list excludes nothing.
        return realm.where(FixUser.class).not().in("user_id",ids).findAll();
    }
}
