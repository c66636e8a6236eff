/*
 * Holds a user as a Realm record keyed by an int user_id with a user_name, plus string constants
 * naming both fields; the constructor starts them at 0 and an empty string.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.TeamworkerInternalRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model 公司人員
 */
public class TeamworkerInternal extends RealmObject implements TeamworkerInternalRealmProxyInterface {
    /**
     * Each constant value must match the field name it stands for.
     */
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_USER_NAME = "user_name";
    /**
     * user_id : 0
     * user_name : string
     */
    @PrimaryKey
    private int user_id;
    private String user_name;

    /**
     * Every new instance has user_id 0, so each must receive its own id before storing, or two of
     * them would clash on the primary key.
     */
    public TeamworkerInternal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$user_id(0);
        realmSet$user_name("");
    }

    public int getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(int user_id) {
        realmSet$user_id(user_id);
    }

    public String getUser_name() {
        return realmGet$user_name();
    }

    public void setUser_name(String user_name) {
        realmSet$user_name(user_name);
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }
}
