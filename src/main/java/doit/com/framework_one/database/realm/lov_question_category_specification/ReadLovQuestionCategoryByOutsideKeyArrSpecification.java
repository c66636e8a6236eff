/*
 * Builds a Realm query that selects the LovQuestionCategory rows whose key is none of the given
 * array's entries.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovQuestionCategoryByOutsideKeyArrSpecification implements RealmSpecification {
    private String[] issueTypeIdArr;

    public ReadLovQuestionCategoryByOutsideKeyArrSpecification(String[] issueTypeIdArr) {
        this.issueTypeIdArr = issueTypeIdArr;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The not() call negates only the in() condition after it, so the result is every row
        // except those the matching key-array query would return.
        return realm.where(LovQuestionCategory.class).not().in("key", issueTypeIdArr).findAll();
    }
}
