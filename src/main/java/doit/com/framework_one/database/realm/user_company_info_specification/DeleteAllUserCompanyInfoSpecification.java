/*
 * Selects every stored UserCompanyInfo record with no filter; the query matches the read-all
 * specification exactly, so the caller decides what happens to the results.
 */
package doit.com.framework_one.database.realm.user_company_info_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.UserCompanyInfo;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllUserCompanyInfoSpecification implements RealmSpecification {
  @Override public RealmResults toRealmResult(Realm realm) {
    return realm.where(UserCompanyInfo.class)
              .findAll();
  }
}
