/*
 * Turns a comma-separated string of keys into an array, then queries the LovQuestionCategory rows
 * whose key is in that array. A null or empty string gives an empty result rather than every row.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovQuestionCategoryByKeySpecification implements RealmSpecification {
    private String issueTypeIds;

    public ReadLovQuestionCategoryByKeySpecification(String issueTypeIds) {
        this.issueTypeIds = issueTypeIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        String types[];
        if (issueTypeIds != null && issueTypeIds.length() > 0) {
            // Splits on bare commas without trimming, so "a, b" gives the keys "a" and " b", and
            // the second one matches only a key that starts with a space.
            String issueTypeElements[] = issueTypeIds.split(",");
            types = new String[issueTypeElements.length];
            // Copies each piece into types unchanged, keeping the order of the input string.
            for (int i = 0; i < issueTypeElements.length; i++) {
                try {
                    types[i] = issueTypeElements[i];
                } catch (NumberFormatException nfe) {
                    types[i] = "0";
                }
            }
        } else {
            types = new String[0];
        }

        if (types.length == 0) {
            // No keys: a condition that can never hold gives an empty result.
            return realm.where(LovQuestionCategory.class).equalTo("key", "").not().equalTo("key", "").findAll();
        }

        return realm.where(LovQuestionCategory.class).in("key", types).findAll();
    }
}
