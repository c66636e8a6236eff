package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

/**
 * Represents the ServiceUser object
 */
public class ServiceUser extends RealmObject {

    /**
     * User registeration ID.
     */
    @PrimaryKey
    Long id;

    /**
     * the user name
     */
    String name;

    /**
     * The user photo
     */
    String photo;

    /**
     * The user group name
     */
    String group_name;

    /**
     * the group id
     */
    Long user_group;

    /**
     * The job title for the user
     */
    String job_title;


    /**
     * The delete token of the user
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public Long getUser_group() {
        return user_group;
    }

    @Override
    public boolean equals(Object o) {
        // Users are equal when their ids match, and every other field is ignored.
        return o != null && o instanceof ServiceUser && id == ((ServiceUser) o).getId();
    }


    @Override
    public String toString() {
        // Anything that renders a user as text shows the name. This is null when no name is
        // stored.
        return getName();
    }

    /**
     * Gets all local users sorted alphabetically asynchronously
     * @param realm realm object
     * @return list of users
     */
    public static RealmResults<ServiceUser> getAllAsync(Realm realm) {

        // Results start empty and fill in once the background query finishes. The realm must stay
        // open for as long as the results are used, and the caller owns closing it.
        return realm.where(ServiceUser.class).findAllSortedAsync("name");
    }


    /**
     * Gets all local users sorted alphabetically without using a background thread.
     *
     * @param realm realm object
     * @return list of users
     */
    public static RealmResults<ServiceUser> getAll(Realm realm) {

        // Runs on the calling thread and sorts by name in ascending order.
        return realm.where(ServiceUser.class).findAllSorted("name");
    }

    /**
     * Gets user by realm object id
     *
     * @param user_id user id
     * @return user
     */
    public static ServiceUser getUserByID(long user_id) {

        ServiceUser user = null;

        Realm realm = Realm.getDefaultInstance();

        // Null when no user has this id.
        user = realm.where(ServiceUser.class).equalTo("id", user_id).findFirst();
        if (user != null) user = realm.copyFromRealm(user);

        realm.close();

        return user;
    }
}
