/*
 * Stores user groups in Realm with an id, name and color code, and returns them sorted by name.
 * The lists come either as live asynchronous results or as detached copies. getAllForPopupWindow
 * puts an extra select-all entry with id 0 in front for list choosers.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class UserGroup extends RealmObject {

    @PrimaryKey
    int id;
    String name;
    String color_code;

    String deleteToken;

    // select_all 的 id
    public static final int SELECT_ALL_ID = 0;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    @Override
    public String toString() {
        return getName();
    }

    public String getColor_code() {
        return color_code;
    }

    public static RealmResults<UserGroup> getAllAsync(Realm realm) {
        // Returns at once; the results are filled in later, so the Realm passed in must stay open
        // while they are used.
        return realm.where(UserGroup.class).findAllSortedAsync("name");
    }

    public static List<UserGroup> getAllForPopupWindow() {
        List<UserGroup> userGroups = getAll();
        // This entry is built unmanaged and never saved. Its id 0 marks it as select-all, so a
        // stored group with id 0 would compare equal to it.
        UserGroup selectAll = new UserGroup();
        selectAll.setId(SELECT_ALL_ID);
        selectAll.setName("全選");
        selectAll.setColor_code("#000000");
        userGroups.add(0, selectAll);
        return userGroups;
    }

    public static List<UserGroup> getAll() {
        List<UserGroup> userGroups = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<UserGroup> realmResults = realm.where(UserGroup.class).findAllSorted("name");
        if (realmResults.size() > 0) {
            // The rows are detached with copyFromRealm before the Realm closes, so the list stays
            // usable afterwards and can take new entries, as getAllForPopupWindow does.
            userGroups.addAll(realm.copyFromRealm(realmResults));
        }
        realm.close();
        return userGroups;
    }

    public static UserGroup get(Realm realm, int userGroupId) {
        return realm.where(UserGroup.class).equalTo("id", userGroupId).findFirst();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof UserGroup) {
                UserGroup userGroup = (UserGroup) obj;
                // Only the id is compared here and hashed below; name and color code play no part.
                return this.getId() == userGroup.getId();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
