/*
 * Builds a Realm query that selects the LovQuestionCategory rows whose key equals any entry of the
 * given array.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovQuestionCategoryByKeyArrSpecification implements RealmSpecification {
    private String[] issueTypeArr;

    public ReadLovQuestionCategoryByKeyArrSpecification(String[] issueTypeArr) {
        this.issueTypeArr = issueTypeArr;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Matches each row whose key is any element of the array; if the array lists the same key
        // twice, that row still appears only once.
        return realm.where(LovQuestionCategory.class).in("key", issueTypeArr).findAll();
    }
}
