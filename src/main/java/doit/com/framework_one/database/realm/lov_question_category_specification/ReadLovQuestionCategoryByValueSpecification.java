/*
 * Builds a Realm query that finds the LovQuestionCategory rows whose value field equals the given
 * name.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovQuestionCategoryByValueSpecification implements RealmSpecification {
    private String issueTypeName;

    public ReadLovQuestionCategoryByValueSpecification(String issueTypeName) {
        this.issueTypeName = issueTypeName;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Uses Realm's default case-sensitive equality on value. Every row that shares the value
        // is returned, and no match gives an empty result.
        return realm.where(LovQuestionCategory.class).equalTo("value", issueTypeName).findAll();
    }
}
