/*
 * Turns a comma-separated key string into an array and selects the LovQuestionCategory rows whose
 * key is not among those keys. Unlike the matching in-list lookup, null or empty input excludes
 * nothing and returns every row.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovQuestionCategoryByOutsideKeySpecification implements RealmSpecification {
    private String issueTypeIds;

    public ReadLovQuestionCategoryByOutsideKeySpecification(String issueTypeIds) {
        this.issueTypeIds = issueTypeIds;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        String types[];
        if (issueTypeIds != null && issueTypeIds.length() > 0) {
            // Splits exactly as the key lookup does, with no trimming, so "a, b" excludes "a" and
            // " b" but still returns a row whose key is "b".
            String issueTypeElements[] = issueTypeIds.split(",");
            types = new String[issueTypeElements.length];
            for (int i = 0; i < issueTypeElements.length; i++) {
                try {
                    types[i] = issueTypeElements[i];
                } catch (NumberFormatException nfe) {
                    types[i] = "0";
                }
            }
        } else {
            types = new String[0];
            // Returns early, so the empty array assigned just above is never used in a query.
            return realm.where(LovQuestionCategory.class).findAll();
        }

        return realm.where(LovQuestionCategory.class).not().in("key", types).findAll();
    }
}
