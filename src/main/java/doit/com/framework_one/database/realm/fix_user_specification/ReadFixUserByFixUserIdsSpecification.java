/*
 * Parses a comma-separated string of user ids into Integers and returns the FixUser rows whose
 * user_id is any of them. The string is kept from construction and parsed again on each call to
 * toRealmResult.
 */
package doit.com.framework_one.database.realm.fix_user_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.FixUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Get {@link FixUser} by specifying USER_ID of data
 */

public class ReadFixUserByFixUserIdsSpecification implements RealmSpecification{
    /**
     * Raw comma-separated ids such as "3,7"; may be null.
     */
    private String userIds;

    public ReadFixUserByFixUserIdsSpecification(String userIds) {
        this.userIds = userIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {

        Integer[] ids;
        // A null or empty string skips parsing and leaves an empty id array.
        if(userIds != null && userIds.length() > 0) {
            String[] temp = userIds.split(",");
            List<Integer> parsed = new ArrayList<>();

            for (int i = 0; i < temp.length; i++) {
                try {
                    // Pieces are trimmed; blanks and pieces that fail to parse are skipped:
                    // ",3, 7" gives [3,7].
                    parsed.add(Integer.valueOf(temp[i].trim()));
                } catch (final NumberFormatException e) {
                    // skip this piece
                }
            }
            // Only pieces that parsed reach the array, so it can be shorter than the piece count:
            // "1,x,2" gives length 2.
            ids = parsed.toArray(new Integer[0]);
        }else {
            ids =  new Integer[0];
        }


        // in() matches user_id against each element, so an id repeated in the string does not
        // repeat rows in the result.
        return realm.where(FixUser.class).in("user_id",ids).findAll();
    }
}
