/*
 * Builds a Realm query that returns all LovQuestionCategory rows as live Realm results, without
 * any filter or ordering.
 */
package doit.com.framework_one.database.realm.lov_question_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovQuestionCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllLovQuestionCategorySpecification implements RealmSpecification {

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovQuestionCategory.class).findAll();
    }
}
