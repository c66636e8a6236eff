/*
 * Parses a comma-separated string of user ids and queries TeamworkerInternal rows whose user_id is
 * not among them. It uses the same parsing as the in-list specification beside it, with the
 * condition negated.
 */
package doit.com.framework_one.database.realm.teamworker_internal_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.TeamworkerInternal;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTwInternalByOutsideUserIdsSpecification implements RealmSpecification {

    private String userIds;

    public ReadTwInternalByOutsideUserIdsSpecification(String userIds) {
        this.userIds = userIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Starts empty so that a null or blank string still reaches the query without parsing.
        Integer[] intFilter = new Integer[0];
        if (userIds != null && userIds.length()> 0) {
            // String.split drops trailing empty tokens, so "3,4," gives two entries.
            String[] strings = userIds.split(",");
            intFilter = new Integer[strings.length];
            for (int j = 0; j < strings.length; j++) {
                try {
                    intFilter[j] = Integer.valueOf(strings[j]);
                } catch (NumberFormatException e) {
                    // Any token that is not a plain integer becomes 0. For example, "5, 7" gives
                    // [5, 0] because " 7" keeps its space, which also excludes rows whose user_id
                    // is 0.
                    intFilter[j] = 0;
                }
            }
        }

        return realm.where(TeamworkerInternal.class).not().in("user_id", intFilter).findAll();
    }
}
