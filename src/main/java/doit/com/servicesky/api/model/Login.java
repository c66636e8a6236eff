/*
 * Persists the signed-in user's profile, company details, permission and saved credentials as a
 * Realm object keyed by user_id, along with the flags that mark a stored login as remembered,
 * active or offline. The static helpers reach the data in one of two ways: either through the
 * default Realm, which they open and close themselves, or through a Realm the caller passes in and
 * keeps open. Each lookup that finds a row returns a copyFromRealm detached copy, so edits to that
 * copy are stored only when update writes it back. The reset helpers clear flags on every stored
 * row inside a single transaction.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

public class Login extends RealmObject {
    /**
     * These strings are the field names used in the equalTo queries below, so each must match its
     * private field name exactly.
     */
    public static final String FIELD_REMEMBER = "remember";
    public static final String FIELD_ACTIVITY = "activity";
    public static final String FIELD_ACCOUNT = "account";
    public static final String FIELD_PASSWORD = "password";

    /**
     * Primary key, so update overwrites a stored row with the same user_id instead of adding a
     * second one.
     */
    @PrimaryKey
    long user_id;
    String name;
    String photo;
    String email;
    String corp;
    String telephone;
    String job_title;
    String product_code;
    int user_group;
    int is_admin; // 관리자 여부
    Permission permission;
    String corp_logo_path;
    String corp_name;
    String corp_tel;
    String corp_fax;
    String corp_email;
    String corp_address;
    String corp_vat_number;
    String corp_url;
    SystemEnvironment system_environment;

    private String account;
    private String password;
    private boolean activity;
    private boolean remember;
    private boolean offline;

    String deleteToken;

    public SystemEnvironment getSystem_environment() {
        return system_environment;
    }

    public String getCorp_logo_path() {
        return corp_logo_path;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public String getCorp_tel() {
        return corp_tel;
    }

    public String getCorp_fax() {
        return corp_fax;
    }

    public String getCorp_email() {
        return corp_email;
    }

    public String getCorp_address() {
        return corp_address;
    }

    public String getCorp_vat_number() {
        return corp_vat_number;
    }

    public String getCorp_url() {
        return corp_url;
    }



    /**
     * Credentials start as empty strings and all three flags start false, so a new Login matches
     * neither the remember nor the activity query until a flag is set.
     */
    public Login() {
        account = "";
        password = "";
        activity = false;
        remember = false;
        offline = false;
    }


    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public String getCorp() {
        return corp;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getProduct_code() {
        return product_code;
    }

    public int getUser_group() {
        return user_group;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public Permission getPermission() {
        return permission;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isActivity() {
        return activity;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }


    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Detaches the first stored Login before closing the default Realm, so the returned object
     * stays readable after close. Returns null when nothing is stored. No field orders which row
     * counts as first.
     */
    public static Login getLogin() {
        Realm realm = Realm.getDefaultInstance();
        Login login = realm.where(Login.class).findFirst();
        if(login != null) {
            login = realm.copyFromRealm(login);
        }
        realm.close();
        return login;
    }

    /**
     * Runs the same first-row lookup as getLogin, closing the default Realm on the null path
     * before returning null, otherwise returning a detached copy.
     */
    public static Login getUnLogin() {
        Realm realm = Realm.getDefaultInstance();
        Login login = realm.where(Login.class).findFirst();
        if(login == null) {
            realm.close();
            return null;
        }
        login = realm.copyFromRealm(login);
        realm.close();
        return login;
    }

    /**
     * Returns a detached copy of the first row with remember true, or null if there is none. The
     * caller owns realm and must close it. The copy is taken inside a beginTransaction, so realm
     * must not already be in a transaction.
     */
    public static Login getByIsRemember(Realm realm) {
        Login login =  realm.where(Login.class).
                equalTo(FIELD_REMEMBER, true).
                findFirst();

        if(login != null) {
            realm.beginTransaction();
            login = realm.copyFromRealm(login);
            realm.commitTransaction();
        }

        return login;
    }

    /**
     * Works like getByIsRemember but matches activity true. The same ownership rule applies: realm
     * stays open and must be outside a transaction.
     */
    public static Login getByIsActivity(Realm realm) {
        Login login =  realm.where(Login.class).
                equalTo(FIELD_ACTIVITY, true).
                findFirst();

        if(login != null) {
            realm.beginTransaction();
            login = realm.copyFromRealm(login);
            realm.commitTransaction();
        }
        return login;
    }

    /**
     * Both values must match the stored strings exactly. Given the constructor defaults, an empty
     * account and empty password would match a row whose credentials were never set.
     */
    public static Login getByAccountAndPassword(Realm realm, String account, String password) {
        Login login =  realm.where(Login.class).
                equalTo(FIELD_ACCOUNT, account).
                and().
                equalTo(FIELD_PASSWORD, password).
                findFirst();

        if(login != null) {
            realm.beginTransaction();
            login = realm.copyFromRealm(login);
            realm.commitTransaction();
        }

        return login;
    }

    /**
     * Loads every row before opening the transaction, then clears both flags on each managed row.
     * All changes commit together; with no rows, an empty transaction commits.
     */
    public static void resetAllRememberAndActivity(Realm realm) {
        RealmResults<Login> logins = realm.where(Login.class).findAll();
        realm.beginTransaction();
        for(Login m : logins) {
            m.setRemember(false);
            m.setActivity(false);
        }
        realm.commitTransaction();
    }

    /**
     * Clears only activity on every row. For example, a row with remember true and activity true
     * ends as remember true, activity false.
     */
    public static void resetAllActivity(Realm realm) {
        RealmResults<Login> logins = realm.where(Login.class).findAll();
        realm.beginTransaction();
        for (Login m : logins) {
            m.setActivity(false);
        }
        realm.commitTransaction();
    }

    /**
     * Inserts login, or replaces the stored row with the same user_id, writing every field
     * including credentials and flags.
     */
    public static void update(Realm realm, Login login) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(login);
        realm.commitTransaction();
    }

}
