/*
 * Builds a Realm query that selects every LovQuestionCategory row with no condition or ordering.
 * The query only reads those rows and removes nothing by itself.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovQuestionCategorySpecification implements RealmSpecification {
    public DeleteAllLovQuestionCategorySpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovQuestionCategory.class).findAll();
    }
}
