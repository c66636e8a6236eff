/*
 * Selects every stored UserCompanyInfo record with no filter or sort order, returning the live
 * Realm result set for the caller to read.
 */
package doit.com.framework_one.database.realm.user_company_info_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.UserCompanyInfo;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllUserCompanyInfoSpecification implements RealmSpecification {
  @Override public RealmResults toRealmResult(Realm realm) {
    return realm.where(UserCompanyInfo.class)
              .findAll();
  }
}
