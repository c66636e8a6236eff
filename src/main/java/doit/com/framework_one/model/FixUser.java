/*
 * Stores one user for Realm, keyed by user_id, with a name; a new instance starts at id 0 and an
 * empty name.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity describing a user.
 */
public class FixUser extends RealmObject{

    @PrimaryKey
    private int user_id;
    private String user_name;

    /**
     * These strings must stay equal to the two field names above.
     */
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_USER_NAME = "user_name";





    public FixUser(){
        this.user_id = 0;
        this.user_name = "";
    }


    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id= user_id; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name= user_name; }


}
