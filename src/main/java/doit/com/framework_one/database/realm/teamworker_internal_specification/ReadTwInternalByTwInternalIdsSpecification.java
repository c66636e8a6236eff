/*
 * Parses a comma-separated string of user ids and queries TeamworkerInternal rows whose user_id is
 * in that list. The parsing is the same as in the outside-ids specification, without its negation.
 */
package doit.com.framework_one.database.realm.teamworker_internal_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.TeamworkerInternal;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTwInternalByTwInternalIdsSpecification implements RealmSpecification {

    private String userIds;

    public ReadTwInternalByTwInternalIdsSpecification(String userIds) {
        this.userIds = userIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Empty by default, so a null or blank string skips parsing and passes an empty array to
        // in.
        Integer[] intFilter = new Integer[0];
        if (userIds != null && userIds.length() > 0) {
            // Trailing commas produce no extra entries, because String.split discards trailing
            // empty strings.
            String[] strings = userIds.split(",");
            intFilter = new Integer[strings.length];
            for (int j = 0; j < strings.length; j++) {
                try {
                    intFilter[j] = Integer.valueOf(strings[j]);
                } catch (NumberFormatException e) {
                    // Unparseable tokens become 0. For example, "2,x" gives [2, 0], so rows with
                    // user_id 0 are also matched.
                    intFilter[j] = 0;
                }
            }
        }
        return realm.where(TeamworkerInternal.class).in("user_id", intFilter).findAll();

    }
}
