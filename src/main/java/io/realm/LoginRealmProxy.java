/*
 * Backs the Login model with a table row: a Login subclass whose realmGet$ and realmSet$ accessors
 * read and write columns through a ProxyState, plus static helpers. The helpers describe the
 * expected 26-property schema, look up column indexes by name, build or update rows from a
 * JSONObject or a JsonReader, copy unmanaged objects in, bulk-insert through native Table calls
 * and make detached copies. A proxy works only after realm$injectObjectContext has read the
 * thread-local object context, so creators set that context, construct the proxy and clear it in a
 * finally block. Permission and SystemEnvironment links go to their own proxy classes, sharing one
 * cache map per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.SystemEnvironment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class LoginRealmProxy extends Login
    implements RealmObjectProxy, LoginRealmProxyInterface {

    /**
     * Holds the position of each Login column in the table, looked up by property name, so no
     * accessor hard-codes column order. Instances come from createColumnInfo or from
     * copy(boolean). Each proxy reaches one through the columnInfo field that
     * realm$injectObjectContext fills.
     */
    static final class LoginColumnInfo extends ColumnInfo {
        /**
         * Each long below is a column index. The schema constructor fills it and copy(ColumnInfo,
         * ColumnInfo) transfers it field by field. A new field must be added in both places, or
         * copies keep Java's default of 0 for it and read the wrong column.
         */
        long user_idIndex;
        long nameIndex;
        long photoIndex;
        long emailIndex;
        long corpIndex;
        long telephoneIndex;
        long job_titleIndex;
        long product_codeIndex;
        long user_groupIndex;
        long is_adminIndex;
        long permissionIndex;
        long system_environmentIndex;
        long corp_logo_pathIndex;
        long corp_nameIndex;
        long corp_telIndex;
        long corp_faxIndex;
        long corp_emailIndex;
        long corp_addressIndex;
        long corp_vat_numberIndex;
        long corp_urlIndex;
        long accountIndex;
        long passwordIndex;
        long activityIndex;
        long rememberIndex;
        long offlineIndex;
        long deleteTokenIndex;

        /**
         * Reads the index of each of the 26 properties from the Login entry of the schema. The 26
         * passed to super matches the number of addColumnDetails calls that follow, so adding a
         * property means changing both.
         */
        LoginColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Login");
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.photoIndex = addColumnDetails("photo", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.corpIndex = addColumnDetails("corp", objectSchemaInfo);
            this.telephoneIndex = addColumnDetails("telephone", objectSchemaInfo);
            this.job_titleIndex = addColumnDetails("job_title", objectSchemaInfo);
            this.product_codeIndex = addColumnDetails("product_code", objectSchemaInfo);
            this.user_groupIndex = addColumnDetails("user_group", objectSchemaInfo);
            this.is_adminIndex = addColumnDetails("is_admin", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", objectSchemaInfo);
            this.system_environmentIndex = addColumnDetails("system_environment", objectSchemaInfo);
            this.corp_logo_pathIndex = addColumnDetails("corp_logo_path", objectSchemaInfo);
            this.corp_nameIndex = addColumnDetails("corp_name", objectSchemaInfo);
            this.corp_telIndex = addColumnDetails("corp_tel", objectSchemaInfo);
            this.corp_faxIndex = addColumnDetails("corp_fax", objectSchemaInfo);
            this.corp_emailIndex = addColumnDetails("corp_email", objectSchemaInfo);
            this.corp_addressIndex = addColumnDetails("corp_address", objectSchemaInfo);
            this.corp_vat_numberIndex = addColumnDetails("corp_vat_number", objectSchemaInfo);
            this.corp_urlIndex = addColumnDetails("corp_url", objectSchemaInfo);
            this.accountIndex = addColumnDetails("account", objectSchemaInfo);
            this.passwordIndex = addColumnDetails("password", objectSchemaInfo);
            this.activityIndex = addColumnDetails("activity", objectSchemaInfo);
            this.rememberIndex = addColumnDetails("remember", objectSchemaInfo);
            this.offlineIndex = addColumnDetails("offline", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", objectSchemaInfo);
        }

        /**
         * Builds a copy of another LoginColumnInfo. The base constructor gets the source and the
         * mutability flag, then copy(src, this) transfers the 26 index fields declared in this
         * class.
         */
        LoginColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets code that holds only a ColumnInfo duplicate this object with a chosen mutability
         * and still get a LoginColumnInfo back, because it goes through the copy constructor
         * above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoginColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in the destination with the source's value. Both arguments are
         * cast to LoginColumnInfo first, so column info of another model throws ClassCastException
         * before any field changes.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoginColumnInfo src = (LoginColumnInfo) rawSrc;
            final LoginColumnInfo dst = (LoginColumnInfo) rawDst;
            dst.user_idIndex = src.user_idIndex;
            dst.nameIndex = src.nameIndex;
            dst.photoIndex = src.photoIndex;
            dst.emailIndex = src.emailIndex;
            dst.corpIndex = src.corpIndex;
            dst.telephoneIndex = src.telephoneIndex;
            dst.job_titleIndex = src.job_titleIndex;
            dst.product_codeIndex = src.product_codeIndex;
            dst.user_groupIndex = src.user_groupIndex;
            dst.is_adminIndex = src.is_adminIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.system_environmentIndex = src.system_environmentIndex;
            dst.corp_logo_pathIndex = src.corp_logo_pathIndex;
            dst.corp_nameIndex = src.corp_nameIndex;
            dst.corp_telIndex = src.corp_telIndex;
            dst.corp_faxIndex = src.corp_faxIndex;
            dst.corp_emailIndex = src.corp_emailIndex;
            dst.corp_addressIndex = src.corp_addressIndex;
            dst.corp_vat_numberIndex = src.corp_vat_numberIndex;
            dst.corp_urlIndex = src.corp_urlIndex;
            dst.accountIndex = src.accountIndex;
            dst.passwordIndex = src.passwordIndex;
            dst.activityIndex = src.activityIndex;
            dst.rememberIndex = src.rememberIndex;
            dst.offlineIndex = src.offlineIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
        }
    }

    /**
     * Built once when the class loads. Static initialisers run in text order, so this runs before
     * FIELD_NAMES is filled. That order is harmless because createExpectedObjectSchemaInfo never
     * reads that list.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column positions for this proxy's table, taken from the object context. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private LoginColumnInfo columnInfo;
    /**
     * Ties this object to its Realm, its row, the default-value flag and the excluded fields. Each
     * setter branches on its construction state, so the same setter either writes during creation
     * or performs a normal edit.
     */
    private ProxyState<Login> proxyState;
    /**
     * Property names in schema order, the same order as LoginColumnInfo and
     * createExpectedObjectSchemaInfo. The list is wrapped unmodifiable, so callers of
     * getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("user_id");
        fieldNames.add("name");
        fieldNames.add("photo");
        fieldNames.add("email");
        fieldNames.add("corp");
        fieldNames.add("telephone");
        fieldNames.add("job_title");
        fieldNames.add("product_code");
        fieldNames.add("user_group");
        fieldNames.add("is_admin");
        fieldNames.add("permission");
        fieldNames.add("system_environment");
        fieldNames.add("corp_logo_path");
        fieldNames.add("corp_name");
        fieldNames.add("corp_tel");
        fieldNames.add("corp_fax");
        fieldNames.add("corp_email");
        fieldNames.add("corp_address");
        fieldNames.add("corp_vat_number");
        fieldNames.add("corp_url");
        fieldNames.add("account");
        fieldNames.add("password");
        fieldNames.add("activity");
        fieldNames.add("remember");
        fieldNames.add("offline");
        fieldNames.add("deleteToken");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, or this line throws
     * NullPointerException. Every creator in this class sets the thread's object context before
     * calling new, and realm$injectObjectContext builds proxyState from that context. Marking
     * construction finished switches every setter from its creation path to its edit path.
     */
    LoginRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the per-thread context that creators set just before
     * constructing a proxy. The early return makes a second call a no-op, so a proxy that is
     * already wired keeps its original row even if the context later holds another one.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must be set on the same thread that constructs the
        // proxy. createOrUpdateUsingJsonObject and copyOrUpdate set it inside try/finally for that
        // reason.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LoginColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Login>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters use the copied default-value flag and exclusion list while construction is
        // unfinished. They decide whether to write a field at all, and whether to skip the two
        // link fields.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the Realm, so a read through an instance that fails
     * that check stops there before any row access. This getter returns the primary key column as
     * a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, because the key was already given to the row creator; afterwards it throws
     * RealmException. Changing a user_id therefore means creating a row with the new key.
     */
    public void realmSet$user_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created.
            return;
        }
        // The validity check runs before the exception is thrown, so an invalid Realm is reported
        // by that check rather than by the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; the schema marks this string nullable, so callers
     * must handle that case.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Has two write paths. While construction is unfinished, a value goes straight to the table,
     * but only if the context accepted default values; otherwise it is ignored. After construction
     * the Realm is checked and the row itself is written. Null goes to setNull, and any other
     * string, including "", goes to setString, so null and an empty name stay distinct.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as in copy and copyOrUpdate, which build their
            // proxies with false, construction-time writes are dropped. The copy code then sets
            // each field after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the row's table with the row index instead of
            // through Row setters, and passes true as the last flag. The insert helpers further
            // down pass false for the same argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // From here on this is an ordinary edit of a managed object, so the Realm must pass its
        // validity check before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Null when no photo text is stored, since this column is nullable like the other strings.
     */
    public String realmGet$photo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoIndex);
    }

    /**
     * Same split between construction and edit as realmSet$name, applied to the photo column. copy
     * and update both call this with the source's value, so a null photo in the source clears the
     * target's column.
     */
    public void realmSet$photo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.photoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoIndex, value);
        }
    }

    /**
     * Reads the email column as stored. No format check happens on either read or write.
     */
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Writes the email column. With null, the construction path calls Table.setNull and the edit
     * path calls Row.setNull, so both leave a real null rather than an empty string.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Returns the corp column, or null if unset.
     */
    public String realmGet$corp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corpIndex);
    }

    /**
     * Writes the corp column. If construction is unfinished and defaults are off, it returns
     * before touching the Realm or the row, so at that stage the value simply disappears.
     */
    public void realmSet$corp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corpIndex, value);
        }
    }

    /**
     * Returns the telephone text exactly as stored, with no normalisation of digits or separators.
     */
    public String realmGet$telephone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.telephoneIndex);
    }

    /**
     * Stores the telephone text as given. Values such as "+1 555" and "1555" are kept as different
     * strings, since nothing here reformats them.
     */
    public void realmSet$telephone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telephoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.telephoneIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telephoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.telephoneIndex, value);
        }
    }

    /**
     * Returns the job_title column, or null when unset.
     */
    public String realmGet$job_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.job_titleIndex);
    }

    /**
     * Writes the job_title column. createOrUpdateUsingJsonObject calls this only when the JSON has
     * a job_title key, so a missing key leaves the stored title as it was.
     */
    public void realmSet$job_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.job_titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.job_titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.job_titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.job_titleIndex, value);
        }
    }

    /**
     * Returns the product_code string, or null when none is stored.
     */
    public String realmGet$product_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.product_codeIndex);
    }

    /**
     * Writes the product_code column. A numeric JSON code reaches this setter as text through
     * getString or nextString, so 12 is stored as "12".
     */
    public void realmSet$product_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.product_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.product_codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.product_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.product_codeIndex, value);
        }
    }

    /**
     * The column is a 64-bit integer, but the getter narrows it to int and keeps only the low 32
     * bits. A stored 4294967297 (2^32 + 1) reads back as 1. Values written through
     * realmSet$user_group come from an int, so they round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$user_group() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_groupIndex);
    }

    /**
     * Takes an int, so there is no null branch. The schema marks this integer column required, and
     * both JSON readers throw on null before reaching this setter. The int widens to long for the
     * row write, so -1 is stored as -1.
     */
    public void realmSet$user_group(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_groupIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_groupIndex, value);
    }

    /**
     * Also stored as a 64-bit integer and narrowed to int on read. Nothing in this class limits
     * the value to 0 and 1, so any int written is returned as is.
     */
    @SuppressWarnings("cast")
    public int realmGet$is_admin() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_adminIndex);
    }

    /**
     * Same rules as realmSet$user_group: a required column, no null path, and the int widens to
     * long on write.
     */
    public void realmSet$is_admin(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_adminIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_adminIndex, value);
    }

    /**
     * Reads a link column. If it points nowhere the getter returns null; otherwise it asks the
     * Realm for the Permission at the linked row index, with default values off and no excluded
     * fields.
     */
    public Permission realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.permissionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Permission.class, proxyState.getRow$realm().getLink(columnInfo.permissionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this Login row to a Permission row. During construction the write is skipped when
     * defaults are off, or when "permission" is in the excluded fields.
     * createOrUpdateUsingJsonObject adds that entry when the JSON supplies its own permission. An
     * unmanaged value is copied in with copyToRealm first, so its row index can be stored.
     */
    public void realmSet$permission(Permission value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("permission")) {
                return;
            }
            // Only the construction path copies an unmanaged Permission in. The edit path below
            // casts the value to RealmObjectProxy, so after construction the caller must pass an
            // object that is already managed; copy and update do so by going through copyOrUpdate
            // first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of storing a row index.
                row.nullifyLink(columnInfo.permissionIndex);
            } else {
                proxyState.checkValidObject(value);
                // The value is checked with checkValidObject, and then its own row index, read
                // through its ProxyState, is what the link column stores.
                row.getTable().setLink(columnInfo.permissionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.permissionIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.permissionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Works like realmGet$permission for the SystemEnvironment link: null when unset, otherwise
     * the object at the stored row index.
     */
    public SystemEnvironment realmGet$system_environment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.system_environmentIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SystemEnvironment.class, proxyState.getRow$realm().getLink(columnInfo.system_environmentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$permission for the system_environment link. That includes the exclusion
     * check on "system_environment", which createOrUpdateUsingJsonObject adds when the JSON
     * carries that key.
     */
    public void realmSet$system_environment(SystemEnvironment value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("system_environment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.system_environmentIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.system_environmentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.system_environmentIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.system_environmentIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the corp_logo_path string; nothing is loaded from that path here.
     */
    public String realmGet$corp_logo_path() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_logo_pathIndex);
    }

    /**
     * Writes the corp_logo_path column. The string is stored as given, with no check that it
     * points anywhere.
     */
    public void realmSet$corp_logo_path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_logo_pathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_logo_pathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_logo_pathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_logo_pathIndex, value);
        }
    }

    /**
     * Returns corp_name, or null when unset.
     */
    public String realmGet$corp_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_nameIndex);
    }

    /**
     * Stores null through setNull like the other string setters. update calls this with the source
     * value, so updating a Login whose corp_name is null clears a name stored earlier.
     */
    public void realmSet$corp_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_nameIndex, value);
        }
    }

    /**
     * Returns corp_tel as stored text.
     */
    public String realmGet$corp_tel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_telIndex);
    }

    /**
     * copy calls this after createObjectInternal has returned a finished proxy built with defaults
     * off. So for copied objects, this post-construction branch is the one that writes the value.
     */
    public void realmSet$corp_tel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_telIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_telIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_telIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_telIndex, value);
        }
    }

    /**
     * Returns corp_fax, or null when unset.
     */
    public String realmGet$corp_fax() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_faxIndex);
    }

    /**
     * During createOrUpdateUsingJsonObject the proxy is already constructed when this runs. A JSON
     * null therefore reaches the Row.setNull call below, while a missing key never calls this
     * setter at all.
     */
    public void realmSet$corp_fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_faxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_faxIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_faxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_faxIndex, value);
        }
    }

    /**
     * Returns corp_email, or null when unset.
     */
    public String realmGet$corp_email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_emailIndex);
    }

    /**
     * Writes corp_email independently of the user's email column; the two are never synchronised
     * here.
     */
    public void realmSet$corp_email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_emailIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_emailIndex, value);
        }
    }

    /**
     * Returns corp_address as one string.
     */
    public String realmGet$corp_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_addressIndex);
    }

    /**
     * Stores the whole address as one string; any structure inside it is left to the caller.
     */
    public void realmSet$corp_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_addressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_addressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_addressIndex, value);
        }
    }

    /**
     * Returns corp_vat_number as text.
     */
    public String realmGet$corp_vat_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_vat_numberIndex);
    }

    /**
     * Kept as text, so leading zeros or letters in the number survive unchanged, unlike the
     * integer columns above.
     */
    public void realmSet$corp_vat_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_vat_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_vat_numberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_vat_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_vat_numberIndex, value);
        }
    }

    /**
     * Returns corp_url, or null when unset.
     */
    public String realmGet$corp_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.corp_urlIndex);
    }

    /**
     * Writes corp_url as given, with no format check.
     */
    public void realmSet$corp_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.corp_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.corp_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.corp_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.corp_urlIndex, value);
        }
    }

    /**
     * Returns the account column, or null when unset.
     */
    public String realmGet$account() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountIndex);
    }

    /**
     * insert writes this column only for a non-null value, while insertOrUpdate writes null
     * explicitly. This setter handles both cases itself through its null branch.
     */
    public void realmSet$account(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accountIndex, value);
        }
    }

    /**
     * Returns the password column exactly as stored.
     */
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passwordIndex);
    }

    /**
     * Stores the string exactly as passed; no transformation of the value happens in this class.
     */
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
        }
    }

    /**
     * Boolean columns are required in the schema, so the getter returns a primitive and a missing
     * value cannot come back as null.
     */
    public boolean realmGet$activity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activityIndex);
    }

    /**
     * Boolean counterpart of the int setters: no null branch. During construction the value is
     * written only when defaults are accepted.
     */
    public void realmSet$activity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.activityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activityIndex, value);
    }

    /**
     * Returns the remember flag as a primitive boolean.
     */
    public boolean realmGet$remember() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rememberIndex);
    }

    /**
     * Writes the remember flag. Both JSON readers reject null for it before this setter is
     * reached.
     */
    public void realmSet$remember(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.rememberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.rememberIndex, value);
    }

    /**
     * Returns the offline flag as a primitive boolean.
     */
    public boolean realmGet$offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.offlineIndex);
    }

    /**
     * Writes the offline flag with the same construction and edit paths as the other boolean
     * setters.
     */
    public void realmSet$offline(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.offlineIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.offlineIndex, value);
    }

    /**
     * Returns deleteToken, or null when none is stored.
     */
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Writes deleteToken. insertOrUpdate clears it with setNull when the source holds null, while
     * insert leaves it unwritten.
     */
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleteTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deleteTokenIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleteTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deleteTokenIndex, value);
        }
    }

    /**
     * Describes the 26 properties this class expects the Login table to have, in the same order as
     * FIELD_NAMES. The 26 given to the builder matches the number of add calls below, so the two
     * must change together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Login", 26, 0);
        // user_id is the only property with all three boolean flags true. It is the primary key
        // that findFirstLong, nativeFindFirstInt and createRowWithPrimaryKey search and fill.
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, true, true, true);
        // String properties pass all flags false, which matches their setters accepting null. The
        // integer and boolean properties below set only the last flag, matching the JSON readers
        // that throw on null for them.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("telephone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("job_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_group", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_admin", RealmFieldType.INTEGER, false, false, true);
        // Link properties name the target class. Their columns hold the row indexes that
        // realmGet$permission and realmGet$system_environment resolve.
        builder.addPersistedLinkProperty("permission", RealmFieldType.OBJECT, "Permission");
        builder.addPersistedLinkProperty("system_environment", RealmFieldType.OBJECT, "SystemEnvironment");
        builder.addPersistedProperty("corp_logo_path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_tel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_fax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_vat_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("corp_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("account", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activity", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("remember", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("offline", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates new column info for the given schema, with each index looked up by property name.
     */
    public static LoginColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list; attempts to change it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed Login. If update is true and a row with the same user_id
     * exists, it reuses that row; otherwise it creates a new one. Either way each JSON key present
     * is written through the proxy setters. A missing user_id key aborts before anything is
     * created. Keys absent from the JSON leave their columns untouched.
     */
    @SuppressWarnings("cast")
    public static Login createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set itself. At most two can be added, which
        // is why the initial capacity is 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        LoginRealmProxy obj = null;
        // With update requested, looks for a row with the JSON's user_id and wraps it in a proxy
        // if found; otherwise control falls through to row creation.
        if (update) {
            Table table = realm.getTable(Login.class);
            LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. Either
            // way the lookup is skipped and rowIndex stays NO_MATCH.
            if (!json.isNull("user_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("user_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with default values off and no exclusions, so the proxy
                    // built next only wraps the found row and writes nothing. The finally block
                    // clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Login.class), false, Collections.<String> emptyList());
                    obj = new LoginRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Listing these links as excluded makes their setters skip any construction-time
            // write, because the JSON value is applied after creation. Links missing from the JSON
            // are not excluded and get normal default handling.
            if (json.has("permission")) {
                excludeFields.add("permission");
            }
            if (json.has("system_environment")) {
                excludeFields.add("system_environment");
            }
            // A missing user_id key aborts with IllegalArgumentException. An explicit null asks
            // createObjectInternal for a row with a null key. Any other value is read with
            // getLong, so 7.0 becomes 7.
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    obj = (LoginRealmProxy) realm.createObjectInternal(Login.class, null, true, excludeFields);
                } else {
                    obj = (LoginRealmProxy) realm.createObjectInternal(Login.class, json.getLong("user_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }

        // On both paths the proxy has finished construction by now, so every setter below performs
        // a normal edit of the row.
        final LoginRealmProxyInterface objProxy = (LoginRealmProxyInterface) obj;
        // Each string field follows one rule: an absent key leaves the column untouched, an
        // explicit null stores null, and anything else is converted by getString. A JSON number 5
        // is therefore stored as the text "5".
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("photo")) {
            if (json.isNull("photo")) {
                objProxy.realmSet$photo(null);
            } else {
                objProxy.realmSet$photo((String) json.getString("photo"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("corp")) {
            if (json.isNull("corp")) {
                objProxy.realmSet$corp(null);
            } else {
                objProxy.realmSet$corp((String) json.getString("corp"));
            }
        }
        if (json.has("telephone")) {
            if (json.isNull("telephone")) {
                objProxy.realmSet$telephone(null);
            } else {
                objProxy.realmSet$telephone((String) json.getString("telephone"));
            }
        }
        if (json.has("job_title")) {
            if (json.isNull("job_title")) {
                objProxy.realmSet$job_title(null);
            } else {
                objProxy.realmSet$job_title((String) json.getString("job_title"));
            }
        }
        if (json.has("product_code")) {
            if (json.isNull("product_code")) {
                objProxy.realmSet$product_code(null);
            } else {
                objProxy.realmSet$product_code((String) json.getString("product_code"));
            }
        }
        // Integer and boolean fields cannot hold null, so an explicit null throws. Fields assigned
        // earlier in this method have already been written by then, and this method does not
        // remove the row it created.
        if (json.has("user_group")) {
            if (json.isNull("user_group")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_group' to null.");
            } else {
                // getInt coerces the JSON value, so 2.9 becomes 2 and the string "3" becomes 3.
                objProxy.realmSet$user_group((int) json.getInt("user_group"));
            }
        }
        if (json.has("is_admin")) {
            if (json.isNull("is_admin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
            } else {
                objProxy.realmSet$is_admin((int) json.getInt("is_admin"));
            }
        }
        // A nested object is created or updated by PermissionRealmProxy with the same update flag,
        // and the result is linked here. A JSON null clears the link instead.
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                objProxy.realmSet$permission(null);
            } else {
                Permission permissionObj = PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("permission"), update);
                objProxy.realmSet$permission(permissionObj);
            }
        }
        // Same handling for system_environment, delegated to SystemEnvironmentRealmProxy with the
        // same update flag.
        if (json.has("system_environment")) {
            if (json.isNull("system_environment")) {
                objProxy.realmSet$system_environment(null);
            } else {
                SystemEnvironment system_environmentObj = SystemEnvironmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("system_environment"), update);
                objProxy.realmSet$system_environment(system_environmentObj);
            }
        }
        if (json.has("corp_logo_path")) {
            if (json.isNull("corp_logo_path")) {
                objProxy.realmSet$corp_logo_path(null);
            } else {
                objProxy.realmSet$corp_logo_path((String) json.getString("corp_logo_path"));
            }
        }
        if (json.has("corp_name")) {
            if (json.isNull("corp_name")) {
                objProxy.realmSet$corp_name(null);
            } else {
                objProxy.realmSet$corp_name((String) json.getString("corp_name"));
            }
        }
        if (json.has("corp_tel")) {
            if (json.isNull("corp_tel")) {
                objProxy.realmSet$corp_tel(null);
            } else {
                objProxy.realmSet$corp_tel((String) json.getString("corp_tel"));
            }
        }
        if (json.has("corp_fax")) {
            if (json.isNull("corp_fax")) {
                objProxy.realmSet$corp_fax(null);
            } else {
                objProxy.realmSet$corp_fax((String) json.getString("corp_fax"));
            }
        }
        if (json.has("corp_email")) {
            if (json.isNull("corp_email")) {
                objProxy.realmSet$corp_email(null);
            } else {
                objProxy.realmSet$corp_email((String) json.getString("corp_email"));
            }
        }
        if (json.has("corp_address")) {
            if (json.isNull("corp_address")) {
                objProxy.realmSet$corp_address(null);
            } else {
                objProxy.realmSet$corp_address((String) json.getString("corp_address"));
            }
        }
        if (json.has("corp_vat_number")) {
            if (json.isNull("corp_vat_number")) {
                objProxy.realmSet$corp_vat_number(null);
            } else {
                objProxy.realmSet$corp_vat_number((String) json.getString("corp_vat_number"));
            }
        }
        if (json.has("corp_url")) {
            if (json.isNull("corp_url")) {
                objProxy.realmSet$corp_url(null);
            } else {
                objProxy.realmSet$corp_url((String) json.getString("corp_url"));
            }
        }
        if (json.has("account")) {
            if (json.isNull("account")) {
                objProxy.realmSet$account(null);
            } else {
                objProxy.realmSet$account((String) json.getString("account"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        // Boolean fields use getBoolean, which also accepts the strings "true" and "false"; null
        // throws as it does for the integers.
        if (json.has("activity")) {
            if (json.isNull("activity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activity' to null.");
            } else {
                objProxy.realmSet$activity((boolean) json.getBoolean("activity"));
            }
        }
        if (json.has("remember")) {
            if (json.isNull("remember")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remember' to null.");
            } else {
                objProxy.realmSet$remember((boolean) json.getBoolean("remember"));
            }
        }
        if (json.has("offline")) {
            if (json.isNull("offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
            } else {
                objProxy.realmSet$offline((boolean) json.getBoolean("offline"));
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        // On the update path this is the existing row's proxy; on the create path it is the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged Login and then copies it in
     * with copyToRealm, so unlike the JSONObject variant it never updates an existing row. Keys
     * are matched by exact name and unknown keys are skipped. A null user_id, integer or boolean
     * throws after the null token is consumed.
     */
    @SuppressWarnings("cast")
    public static Login createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether user_id was seen. The check runs only after the whole object has been
        // read, so a missing key fails at the end, not at the first field.
        boolean jsonHasPrimaryKey = false;
        // The setters in the loop act on an ordinary Login, not a proxy, so these fields reach a
        // row only through copyToRealm at the end.
        final Login obj = new Login();
        final LoginRealmProxyInterface objProxy = (LoginRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // skipValue consumes the null token before the throw, leaving the reader
                // positioned just after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    // nextLong accepts a numeric token or a numeric string. A value such as 1.5
                    // that is not exactly a long makes it throw NumberFormatException.
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photo(null);
                } else {
                    objProxy.realmSet$photo((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("corp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp(null);
                } else {
                    objProxy.realmSet$corp((String) reader.nextString());
                }
            } else if (name.equals("telephone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$telephone(null);
                } else {
                    objProxy.realmSet$telephone((String) reader.nextString());
                }
            } else if (name.equals("job_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$job_title(null);
                } else {
                    objProxy.realmSet$job_title((String) reader.nextString());
                }
            } else if (name.equals("product_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$product_code(null);
                } else {
                    objProxy.realmSet$product_code((String) reader.nextString());
                }
            } else if (name.equals("user_group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_group' to null.");
                } else {
                    objProxy.realmSet$user_group((int) reader.nextInt());
                }
            } else if (name.equals("is_admin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
                } else {
                    objProxy.realmSet$is_admin((int) reader.nextInt());
                }
            } else if (name.equals("permission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$permission(null);
                } else {
                    // PermissionRealmProxy parses the nested object from the same reader and must
                    // consume exactly that object, so this loop resumes at the next key.
                    Permission permissionObj = PermissionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$permission(permissionObj);
                }
            } else if (name.equals("system_environment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_environment(null);
                } else {
                    SystemEnvironment system_environmentObj = SystemEnvironmentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$system_environment(system_environmentObj);
                }
            } else if (name.equals("corp_logo_path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_logo_path(null);
                } else {
                    objProxy.realmSet$corp_logo_path((String) reader.nextString());
                }
            } else if (name.equals("corp_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_name(null);
                } else {
                    objProxy.realmSet$corp_name((String) reader.nextString());
                }
            } else if (name.equals("corp_tel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_tel(null);
                } else {
                    objProxy.realmSet$corp_tel((String) reader.nextString());
                }
            } else if (name.equals("corp_fax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_fax(null);
                } else {
                    objProxy.realmSet$corp_fax((String) reader.nextString());
                }
            } else if (name.equals("corp_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_email(null);
                } else {
                    objProxy.realmSet$corp_email((String) reader.nextString());
                }
            } else if (name.equals("corp_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_address(null);
                } else {
                    objProxy.realmSet$corp_address((String) reader.nextString());
                }
            } else if (name.equals("corp_vat_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_vat_number(null);
                } else {
                    objProxy.realmSet$corp_vat_number((String) reader.nextString());
                }
            } else if (name.equals("corp_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corp_url(null);
                } else {
                    objProxy.realmSet$corp_url((String) reader.nextString());
                }
            } else if (name.equals("account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$account(null);
                } else {
                    objProxy.realmSet$account((String) reader.nextString());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                } else {
                    objProxy.realmSet$password((String) reader.nextString());
                }
            } else if (name.equals("activity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activity' to null.");
                } else {
                    objProxy.realmSet$activity((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remember")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remember' to null.");
                } else {
                    objProxy.realmSet$remember((boolean) reader.nextBoolean());
                }
            } else if (name.equals("offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
                } else {
                    objProxy.realmSet$offline((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                } else {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object; the reader must now be positioned at its closing brace.
        reader.endObject();
        // Raised only after every field was parsed, so a stream without user_id is fully consumed
        // before the error.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        // Only this call writes to the Realm for the Login fields. A row with the same key already
        // present is handled by copyToRealm, not by this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings a Login into this Realm, either by updating the row with the same user_id or by
     * creating a new row. An object already managed by a Realm at the same path is returned as is.
     * The cache, shared across one operation, stops the same source object from being processed
     * twice.
     */
    public static Login copyOrUpdate(Realm realm, Login object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects that belong to a Realm on another thread are rejected outright with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a Realm at the same path is returned unchanged; nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for this operation. A hit
        // returns the earlier result, which is also how repeated or circular references end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Login) cachedRealmObject;
        }

        Login realmObject = null;
        boolean canUpdate = update;
        // With update on, an existing row with the same user_id is wrapped and then overwritten
        // field by field. Without a match, canUpdate drops to false and copy creates a new row
        // instead.
        if (canUpdate) {
            Table table = realm.getTable(Login.class);
            LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((LoginRealmProxyInterface) object).realmGet$user_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Login.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.LoginRealmProxy();
                    // Registering the proxy before update runs means any later copyOrUpdate of the
                    // same source in this operation returns this proxy instead of touching the row
                    // again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The chosen path decides the outcome: update overwrites the found row, while copy creates
        // a row and fails if the key is already taken.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's user_id with default values off and registers it in
     * the cache. It then copies each field through the proxy setters. Links are resolved through
     * the cache first, then through the linked class's copyOrUpdate with the caller's update flag.
     */
    public static Login copy(Realm realm, Login newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Login) cachedRealmObject;
        }

        Login realmObject = realm.createObjectInternal(Login.class, ((LoginRealmProxyInterface) newObject).realmGet$user_id(), false, Collections.<String>emptyList());
        // Registered before fields and links are copied, so a cycle that leads back to this source
        // finds the new row instead of creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        LoginRealmProxyInterface realmObjectSource = (LoginRealmProxyInterface) newObject;
        LoginRealmProxyInterface realmObjectCopy = (LoginRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$photo(realmObjectSource.realmGet$photo());
        realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectCopy.realmSet$corp(realmObjectSource.realmGet$corp());
        realmObjectCopy.realmSet$telephone(realmObjectSource.realmGet$telephone());
        realmObjectCopy.realmSet$job_title(realmObjectSource.realmGet$job_title());
        realmObjectCopy.realmSet$product_code(realmObjectSource.realmGet$product_code());
        realmObjectCopy.realmSet$user_group(realmObjectSource.realmGet$user_group());
        realmObjectCopy.realmSet$is_admin(realmObjectSource.realmGet$is_admin());

        // A null link in the source clears the copy's link. Otherwise an object already handled in
        // this operation is reused; if not, Permission's copyOrUpdate is asked for the managed
        // counterpart.
        Permission permissionObj = realmObjectSource.realmGet$permission();
        if (permissionObj == null) {
            realmObjectCopy.realmSet$permission(null);
        } else {
            Permission cachepermission = (Permission) cache.get(permissionObj);
            if (cachepermission != null) {
                realmObjectCopy.realmSet$permission(cachepermission);
            } else {
                realmObjectCopy.realmSet$permission(PermissionRealmProxy.copyOrUpdate(realm, permissionObj, update, cache));
            }
        }

        SystemEnvironment system_environmentObj = realmObjectSource.realmGet$system_environment();
        if (system_environmentObj == null) {
            realmObjectCopy.realmSet$system_environment(null);
        } else {
            SystemEnvironment cachesystem_environment = (SystemEnvironment) cache.get(system_environmentObj);
            if (cachesystem_environment != null) {
                realmObjectCopy.realmSet$system_environment(cachesystem_environment);
            } else {
                realmObjectCopy.realmSet$system_environment(SystemEnvironmentRealmProxy.copyOrUpdate(realm, system_environmentObj, update, cache));
            }
        }
        // The remaining scalar fields are copied after the links; none of them depends on the
        // links.
        realmObjectCopy.realmSet$corp_logo_path(realmObjectSource.realmGet$corp_logo_path());
        realmObjectCopy.realmSet$corp_name(realmObjectSource.realmGet$corp_name());
        realmObjectCopy.realmSet$corp_tel(realmObjectSource.realmGet$corp_tel());
        realmObjectCopy.realmSet$corp_fax(realmObjectSource.realmGet$corp_fax());
        realmObjectCopy.realmSet$corp_email(realmObjectSource.realmGet$corp_email());
        realmObjectCopy.realmSet$corp_address(realmObjectSource.realmGet$corp_address());
        realmObjectCopy.realmSet$corp_vat_number(realmObjectSource.realmGet$corp_vat_number());
        realmObjectCopy.realmSet$corp_url(realmObjectSource.realmGet$corp_url());
        realmObjectCopy.realmSet$account(realmObjectSource.realmGet$account());
        realmObjectCopy.realmSet$password(realmObjectSource.realmGet$password());
        realmObjectCopy.realmSet$activity(realmObjectSource.realmGet$activity());
        realmObjectCopy.realmSet$remember(realmObjectSource.realmGet$remember());
        realmObjectCopy.realmSet$offline(realmObjectSource.realmGet$offline());
        realmObjectCopy.realmSet$deleteToken(realmObjectSource.realmGet$deleteToken());
        return realmObject;
    }

    /**
     * Writes one Login straight into the table through native calls, without creating a proxy, and
     * returns its row index. An object already managed by this Realm is left alone and its row
     * index returned. If a row with the same user_id exists, throwDuplicatePrimaryKeyException is
     * called, so insert never overwrites.
     */
    public static long insert(Realm realm, Login object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Login.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        LoginRealmProxyInterface loginRealmProxyInterface = (LoginRealmProxyInterface) object;
        Long primaryKeyValue = ((LoginRealmProxyInterface) object).realmGet$user_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the row index now lets a nested object that links back to this Login reuse the
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, so the new row keeps whatever its creation
        // put in those columns.
        String realmGet$name = loginRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$photo = loginRealmProxyInterface.realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        }
        String realmGet$email = loginRealmProxyInterface.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$corp = loginRealmProxyInterface.realmGet$corp();
        if (realmGet$corp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corpIndex, rowIndex, realmGet$corp, false);
        }
        String realmGet$telephone = loginRealmProxyInterface.realmGet$telephone();
        if (realmGet$telephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
        }
        String realmGet$job_title = loginRealmProxyInterface.realmGet$job_title();
        if (realmGet$job_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_titleIndex, rowIndex, realmGet$job_title, false);
        }
        String realmGet$product_code = loginRealmProxyInterface.realmGet$product_code();
        if (realmGet$product_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_codeIndex, rowIndex, realmGet$product_code, false);
        }
        // The int values widen to long; these required columns are written on every insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_groupIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$user_group(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$is_admin(), false);

        // A linked Permission is inserted only if it is not already in the cache, and the link
        // stores its row index. A null link is left unwritten.
        Permission permissionObj = loginRealmProxyInterface.realmGet$permission();
        if (permissionObj != null) {
            Long cacheratePermission = cache.get(permissionObj);
            if (cacheratePermission == null) {
                cacheratePermission = PermissionRealmProxy.insert(realm, permissionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.permissionIndex, rowIndex, cacheratePermission, false);
        }

        // Same handling for the SystemEnvironment link, delegated to
        // SystemEnvironmentRealmProxy.insert.
        SystemEnvironment system_environmentObj = loginRealmProxyInterface.realmGet$system_environment();
        if (system_environmentObj != null) {
            Long cachesystem_environment = cache.get(system_environmentObj);
            if (cachesystem_environment == null) {
                cachesystem_environment = SystemEnvironmentRealmProxy.insert(realm, system_environmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_environmentIndex, rowIndex, cachesystem_environment, false);
        }
        String realmGet$corp_logo_path = loginRealmProxyInterface.realmGet$corp_logo_path();
        if (realmGet$corp_logo_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, realmGet$corp_logo_path, false);
        }
        String realmGet$corp_name = loginRealmProxyInterface.realmGet$corp_name();
        if (realmGet$corp_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, realmGet$corp_name, false);
        }
        String realmGet$corp_tel = loginRealmProxyInterface.realmGet$corp_tel();
        if (realmGet$corp_tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_telIndex, rowIndex, realmGet$corp_tel, false);
        }
        String realmGet$corp_fax = loginRealmProxyInterface.realmGet$corp_fax();
        if (realmGet$corp_fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, realmGet$corp_fax, false);
        }
        String realmGet$corp_email = loginRealmProxyInterface.realmGet$corp_email();
        if (realmGet$corp_email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, realmGet$corp_email, false);
        }
        String realmGet$corp_address = loginRealmProxyInterface.realmGet$corp_address();
        if (realmGet$corp_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, realmGet$corp_address, false);
        }
        String realmGet$corp_vat_number = loginRealmProxyInterface.realmGet$corp_vat_number();
        if (realmGet$corp_vat_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, realmGet$corp_vat_number, false);
        }
        String realmGet$corp_url = loginRealmProxyInterface.realmGet$corp_url();
        if (realmGet$corp_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, realmGet$corp_url, false);
        }
        String account = loginRealmProxyInterface.realmGet$account();
        if (account != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, account, false);
        }
        String password = loginRealmProxyInterface.realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
        }
        // Booleans are required, so all three are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activityIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$activity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rememberIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$remember(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$offline(), false);
        String deleteToken = loginRealmProxyInterface.realmGet$deleteToken();
        if (deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteToken, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single-object insert, with the table, native pointer
     * and column info resolved once for the batch. Objects already in the cache are skipped, so a
     * duplicate in the iterator, or an object already inserted as a link, is written once. Row
     * indexes are left in the cache rather than returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Login.class);
        long tableNativePtr = table.getNativePtr();
        LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        Login object = null;
        while (objects.hasNext()) {
            object = (Login) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm is only recorded with its current row index;
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                LoginRealmProxyInterface loginRealmProxyInterface = (LoginRealmProxyInterface) object;
                Long primaryKeyValue = ((LoginRealmProxyInterface) object).realmGet$user_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
                } else {
                    // A later object whose key is already in the table stops the batch here. Rows
                    // written for earlier objects in the batch stay in place.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = loginRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$photo = loginRealmProxyInterface.realmGet$photo();
                if (realmGet$photo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
                }
                String realmGet$email = loginRealmProxyInterface.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$corp = loginRealmProxyInterface.realmGet$corp();
                if (realmGet$corp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corpIndex, rowIndex, realmGet$corp, false);
                }
                String realmGet$telephone = loginRealmProxyInterface.realmGet$telephone();
                if (realmGet$telephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
                }
                String realmGet$job_title = loginRealmProxyInterface.realmGet$job_title();
                if (realmGet$job_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.job_titleIndex, rowIndex, realmGet$job_title, false);
                }
                String realmGet$product_code = loginRealmProxyInterface.realmGet$product_code();
                if (realmGet$product_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_codeIndex, rowIndex, realmGet$product_code, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.user_groupIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$user_group(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$is_admin(), false);

                Permission permissionObj = loginRealmProxyInterface.realmGet$permission();
                if (permissionObj != null) {
                    Long cacheratePermission = cache.get(permissionObj);
                    if (cacheratePermission == null) {
                        cacheratePermission = PermissionRealmProxy.insert(realm, permissionObj, cache);
                    }
                    // This loop writes links with Table.setLink on the table object, passing the
                    // column, the row and the target's row index.
                    table.setLink(columnInfo.permissionIndex, rowIndex, cacheratePermission, false);
                }

                SystemEnvironment system_environmentObj = loginRealmProxyInterface.realmGet$system_environment();
                if (system_environmentObj != null) {
                    Long cachesystem_environment = cache.get(system_environmentObj);
                    if (cachesystem_environment == null) {
                        cachesystem_environment = SystemEnvironmentRealmProxy.insert(realm, system_environmentObj, cache);
                    }
                    table.setLink(columnInfo.system_environmentIndex, rowIndex, cachesystem_environment, false);
                }
                String realmGet$corp_logo_path = loginRealmProxyInterface.realmGet$corp_logo_path();
                if (realmGet$corp_logo_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, realmGet$corp_logo_path, false);
                }
                String realmGet$corp_name = loginRealmProxyInterface.realmGet$corp_name();
                if (realmGet$corp_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, realmGet$corp_name, false);
                }
                String realmGet$corp_tel = loginRealmProxyInterface.realmGet$corp_tel();
                if (realmGet$corp_tel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_telIndex, rowIndex, realmGet$corp_tel, false);
                }
                String realmGet$corp_fax = loginRealmProxyInterface.realmGet$corp_fax();
                if (realmGet$corp_fax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, realmGet$corp_fax, false);
                }
                String realmGet$corp_email = loginRealmProxyInterface.realmGet$corp_email();
                if (realmGet$corp_email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, realmGet$corp_email, false);
                }
                String realmGet$corp_address = loginRealmProxyInterface.realmGet$corp_address();
                if (realmGet$corp_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, realmGet$corp_address, false);
                }
                String realmGet$corp_vat_number = loginRealmProxyInterface.realmGet$corp_vat_number();
                if (realmGet$corp_vat_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, realmGet$corp_vat_number, false);
                }
                String realmGet$corp_url = loginRealmProxyInterface.realmGet$corp_url();
                if (realmGet$corp_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, realmGet$corp_url, false);
                }
                String account = loginRealmProxyInterface.realmGet$account();
                if (account != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, account, false);
                }
                String password = loginRealmProxyInterface.realmGet$password();
                if (password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activityIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$activity(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rememberIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$remember(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$offline(), false);
                String deleteToken = loginRealmProxyInterface.realmGet$deleteToken();
                if (deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteToken, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same user_id is reused and overwritten instead of
     * raising a duplicate-key error. Every column is written, including explicit nulls and cleared
     * links, so the row ends up matching the object rather than keeping old values.
     */
    public static long insertOrUpdate(Realm realm, Login object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Login.class);
        long tableNativePtr = table.getNativePtr();
        LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        LoginRealmProxyInterface loginRealmProxyInterface = (LoginRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(((LoginRealmProxyInterface)object).realmGet$user_id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
        }
        // A new row is created only when no row has this key; otherwise the found row is
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((LoginRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = loginRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writing null matters when the row already existed: without this branch, an old name
            // would survive when the object's name is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$photo = loginRealmProxyInterface.realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
        }
        String realmGet$email = loginRealmProxyInterface.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$corp = loginRealmProxyInterface.realmGet$corp();
        if (realmGet$corp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corpIndex, rowIndex, realmGet$corp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corpIndex, rowIndex, false);
        }
        String realmGet$telephone = loginRealmProxyInterface.realmGet$telephone();
        if (realmGet$telephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
        }
        String realmGet$job_title = loginRealmProxyInterface.realmGet$job_title();
        if (realmGet$job_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.job_titleIndex, rowIndex, realmGet$job_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.job_titleIndex, rowIndex, false);
        }
        String realmGet$product_code = loginRealmProxyInterface.realmGet$product_code();
        if (realmGet$product_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_codeIndex, rowIndex, realmGet$product_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.product_codeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_groupIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$user_group(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$is_admin(), false);

        Permission permissionObj = loginRealmProxyInterface.realmGet$permission();
        if (permissionObj != null) {
            Long cacheratePermission = cache.get(permissionObj);
            if (cacheratePermission == null) {
                // Nested objects are written with insertOrUpdate as well, so the whole linked
                // graph is handled in update mode.
                cacheratePermission = PermissionRealmProxy.insertOrUpdate(realm, permissionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.permissionIndex, rowIndex, cacheratePermission, false);
        } else {
            // A null link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.permissionIndex, rowIndex);
        }

        SystemEnvironment system_environmentObj = loginRealmProxyInterface.realmGet$system_environment();
        if (system_environmentObj != null) {
            Long cachesystem_environment = cache.get(system_environmentObj);
            if (cachesystem_environment == null) {
                cachesystem_environment = SystemEnvironmentRealmProxy.insertOrUpdate(realm, system_environmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_environmentIndex, rowIndex, cachesystem_environment, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.system_environmentIndex, rowIndex);
        }
        String realmGet$corp_logo_path = loginRealmProxyInterface.realmGet$corp_logo_path();
        if (realmGet$corp_logo_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, realmGet$corp_logo_path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, false);
        }
        String realmGet$corp_name = loginRealmProxyInterface.realmGet$corp_name();
        if (realmGet$corp_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, realmGet$corp_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, false);
        }
        String realmGet$corp_tel = loginRealmProxyInterface.realmGet$corp_tel();
        if (realmGet$corp_tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_telIndex, rowIndex, realmGet$corp_tel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_telIndex, rowIndex, false);
        }
        String realmGet$corp_fax = loginRealmProxyInterface.realmGet$corp_fax();
        if (realmGet$corp_fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, realmGet$corp_fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, false);
        }
        String realmGet$corp_email = loginRealmProxyInterface.realmGet$corp_email();
        if (realmGet$corp_email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, realmGet$corp_email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, false);
        }
        String realmGet$corp_address = loginRealmProxyInterface.realmGet$corp_address();
        if (realmGet$corp_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, realmGet$corp_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, false);
        }
        String realmGet$corp_vat_number = loginRealmProxyInterface.realmGet$corp_vat_number();
        if (realmGet$corp_vat_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, realmGet$corp_vat_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, false);
        }
        String realmGet$corp_url = loginRealmProxyInterface.realmGet$corp_url();
        if (realmGet$corp_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, realmGet$corp_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, false);
        }
        String account = loginRealmProxyInterface.realmGet$account();
        if (account != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, account, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountIndex, rowIndex, false);
        }
        String password = loginRealmProxyInterface.realmGet$password();
        if (password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activityIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$activity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rememberIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$remember(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$offline(), false);
        String deleteToken = loginRealmProxyInterface.realmGet$deleteToken();
        if (deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column info resolved once. Objects already
     * in the cache are skipped, and rows with existing keys are overwritten rather than rejected,
     * so the batch does not stop on a repeated user_id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Login.class);
        long tableNativePtr = table.getNativePtr();
        LoginColumnInfo columnInfo = (LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        Login object = null;
        while (objects.hasNext()) {
            object = (Login) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                LoginRealmProxyInterface loginRealmProxyInterface = (LoginRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                if (Long.valueOf(((LoginRealmProxyInterface)object).realmGet$user_id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
                }
                // A missing key creates the row. A found key reuses it, and every column below is
                // then rewritten, nulls included.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, loginRealmProxyInterface.realmGet$user_id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = loginRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$photo = loginRealmProxyInterface.realmGet$photo();
                if (realmGet$photo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
                }
                String realmGet$email = loginRealmProxyInterface.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$corp = loginRealmProxyInterface.realmGet$corp();
                if (realmGet$corp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corpIndex, rowIndex, realmGet$corp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corpIndex, rowIndex, false);
                }
                String realmGet$telephone = loginRealmProxyInterface.realmGet$telephone();
                if (realmGet$telephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
                }
                String realmGet$job_title = loginRealmProxyInterface.realmGet$job_title();
                if (realmGet$job_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.job_titleIndex, rowIndex, realmGet$job_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.job_titleIndex, rowIndex, false);
                }
                String realmGet$product_code = loginRealmProxyInterface.realmGet$product_code();
                if (realmGet$product_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_codeIndex, rowIndex, realmGet$product_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.product_codeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.user_groupIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$user_group(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$is_admin(), false);

                Permission permissionObj = loginRealmProxyInterface.realmGet$permission();
                if (permissionObj != null) {
                    Long cacheratePermission = cache.get(permissionObj);
                    if (cacheratePermission == null) {
                        cacheratePermission = PermissionRealmProxy.insertOrUpdate(realm, permissionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.permissionIndex, rowIndex, cacheratePermission, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.permissionIndex, rowIndex);
                }

                SystemEnvironment system_environmentObj = loginRealmProxyInterface.realmGet$system_environment();
                if (system_environmentObj != null) {
                    Long cachesystem_environment = cache.get(system_environmentObj);
                    if (cachesystem_environment == null) {
                        cachesystem_environment = SystemEnvironmentRealmProxy.insertOrUpdate(realm, system_environmentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.system_environmentIndex, rowIndex, cachesystem_environment, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.system_environmentIndex, rowIndex);
                }
                String realmGet$corp_logo_path = loginRealmProxyInterface.realmGet$corp_logo_path();
                if (realmGet$corp_logo_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, realmGet$corp_logo_path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_logo_pathIndex, rowIndex, false);
                }
                String realmGet$corp_name = loginRealmProxyInterface.realmGet$corp_name();
                if (realmGet$corp_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, realmGet$corp_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_nameIndex, rowIndex, false);
                }
                String realmGet$corp_tel = loginRealmProxyInterface.realmGet$corp_tel();
                if (realmGet$corp_tel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_telIndex, rowIndex, realmGet$corp_tel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_telIndex, rowIndex, false);
                }
                String realmGet$corp_fax = loginRealmProxyInterface.realmGet$corp_fax();
                if (realmGet$corp_fax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, realmGet$corp_fax, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_faxIndex, rowIndex, false);
                }
                String realmGet$corp_email = loginRealmProxyInterface.realmGet$corp_email();
                if (realmGet$corp_email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, realmGet$corp_email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_emailIndex, rowIndex, false);
                }
                String realmGet$corp_address = loginRealmProxyInterface.realmGet$corp_address();
                if (realmGet$corp_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, realmGet$corp_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_addressIndex, rowIndex, false);
                }
                String realmGet$corp_vat_number = loginRealmProxyInterface.realmGet$corp_vat_number();
                if (realmGet$corp_vat_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, realmGet$corp_vat_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_vat_numberIndex, rowIndex, false);
                }
                String realmGet$corp_url = loginRealmProxyInterface.realmGet$corp_url();
                if (realmGet$corp_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, realmGet$corp_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.corp_urlIndex, rowIndex, false);
                }
                String account = loginRealmProxyInterface.realmGet$account();
                if (account != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, account, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountIndex, rowIndex, false);
                }
                String password = loginRealmProxyInterface.realmGet$password();
                if (password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activityIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$activity(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rememberIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$remember(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((LoginRealmProxyInterface) object).realmGet$offline(), false);
                String deleteToken = loginRealmProxyInterface.realmGet$deleteToken();
                if (deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Login, following links down to maxDepth. At depth 0
     * with maxDepth 1, the Login and its Permission and SystemEnvironment are copied, but their
     * own links, at depth 2, come back null. The cache keeps one unmanaged copy per source object,
     * so shared or circular references map to the same copy.
     */
    public static Login createDetachedCopy(Login realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Login unmanagedObject;
        // On first sight a new Login is created and cached with the depth where it was found.
        if (cachedObject == null) {
            unmanagedObject = new Login();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Login) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same unmanaged object is refilled
            // and its minDepth lowered to copy its links further down. With maxDepth 2, an object
            // first seen at depth 2 has its links cut; seen again at depth 1, they are copied to
            // depth 2.
            unmanagedObject = (Login) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LoginRealmProxyInterface unmanagedCopy = (LoginRealmProxyInterface) unmanagedObject;
        LoginRealmProxyInterface realmSource = (LoginRealmProxyInterface) realmObject;
        // The primary key is copied as well, so the detached object carries the same user_id as
        // its row.
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$photo(realmSource.realmGet$photo());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$corp(realmSource.realmGet$corp());
        unmanagedCopy.realmSet$telephone(realmSource.realmGet$telephone());
        unmanagedCopy.realmSet$job_title(realmSource.realmGet$job_title());
        unmanagedCopy.realmSet$product_code(realmSource.realmGet$product_code());
        unmanagedCopy.realmSet$user_group(realmSource.realmGet$user_group());
        unmanagedCopy.realmSet$is_admin(realmSource.realmGet$is_admin());

        // Deep copy of permission
        unmanagedCopy.realmSet$permission(PermissionRealmProxy.createDetachedCopy(realmSource.realmGet$permission(), currentDepth + 1, maxDepth, cache));

        // Deep copy of system_environment
        unmanagedCopy.realmSet$system_environment(SystemEnvironmentRealmProxy.createDetachedCopy(realmSource.realmGet$system_environment(), currentDepth + 1, maxDepth, cache));
        // Scalar fields are copied at every depth within maxDepth; only the two links depend on
        // depth.
        unmanagedCopy.realmSet$corp_logo_path(realmSource.realmGet$corp_logo_path());
        unmanagedCopy.realmSet$corp_name(realmSource.realmGet$corp_name());
        unmanagedCopy.realmSet$corp_tel(realmSource.realmGet$corp_tel());
        unmanagedCopy.realmSet$corp_fax(realmSource.realmGet$corp_fax());
        unmanagedCopy.realmSet$corp_email(realmSource.realmGet$corp_email());
        unmanagedCopy.realmSet$corp_address(realmSource.realmGet$corp_address());
        unmanagedCopy.realmSet$corp_vat_number(realmSource.realmGet$corp_vat_number());
        unmanagedCopy.realmSet$corp_url(realmSource.realmGet$corp_url());
        unmanagedCopy.realmSet$account(realmSource.realmGet$account());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$activity(realmSource.realmGet$activity());
        unmanagedCopy.realmSet$remember(realmSource.realmGet$remember());
        unmanagedCopy.realmSet$offline(realmSource.realmGet$offline());
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed Login except user_id, the key it was found by, with the
     * source's values. Null strings and null links in the source clear the target's values. Links
     * come from the cache when present, otherwise from the linked class's copyOrUpdate with update
     * forced to true.
     */
    static Login update(Realm realm, Login realmObject, Login newObject, Map<RealmModel, RealmObjectProxy> cache) {
        LoginRealmProxyInterface realmObjectTarget = (LoginRealmProxyInterface) realmObject;
        LoginRealmProxyInterface realmObjectSource = (LoginRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$photo(realmObjectSource.realmGet$photo());
        realmObjectTarget.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectTarget.realmSet$corp(realmObjectSource.realmGet$corp());
        realmObjectTarget.realmSet$telephone(realmObjectSource.realmGet$telephone());
        realmObjectTarget.realmSet$job_title(realmObjectSource.realmGet$job_title());
        realmObjectTarget.realmSet$product_code(realmObjectSource.realmGet$product_code());
        realmObjectTarget.realmSet$user_group(realmObjectSource.realmGet$user_group());
        realmObjectTarget.realmSet$is_admin(realmObjectSource.realmGet$is_admin());
        // A null Permission in the source clears the target's link. Otherwise a cached managed
        // object is reused, or copyOrUpdate updates or creates it.
        Permission permissionObj = realmObjectSource.realmGet$permission();
        if (permissionObj == null) {
            realmObjectTarget.realmSet$permission(null);
        } else {
            Permission cachepermission = (Permission) cache.get(permissionObj);
            if (cachepermission != null) {
                realmObjectTarget.realmSet$permission(cachepermission);
            } else {
                realmObjectTarget.realmSet$permission(PermissionRealmProxy.copyOrUpdate(realm, permissionObj, true, cache));
            }
        }
        // Same handling for the system_environment link.
        SystemEnvironment system_environmentObj = realmObjectSource.realmGet$system_environment();
        if (system_environmentObj == null) {
            realmObjectTarget.realmSet$system_environment(null);
        } else {
            SystemEnvironment cachesystem_environment = (SystemEnvironment) cache.get(system_environmentObj);
            if (cachesystem_environment != null) {
                realmObjectTarget.realmSet$system_environment(cachesystem_environment);
            } else {
                realmObjectTarget.realmSet$system_environment(SystemEnvironmentRealmProxy.copyOrUpdate(realm, system_environmentObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$corp_logo_path(realmObjectSource.realmGet$corp_logo_path());
        realmObjectTarget.realmSet$corp_name(realmObjectSource.realmGet$corp_name());
        realmObjectTarget.realmSet$corp_tel(realmObjectSource.realmGet$corp_tel());
        realmObjectTarget.realmSet$corp_fax(realmObjectSource.realmGet$corp_fax());
        realmObjectTarget.realmSet$corp_email(realmObjectSource.realmGet$corp_email());
        realmObjectTarget.realmSet$corp_address(realmObjectSource.realmGet$corp_address());
        realmObjectTarget.realmSet$corp_vat_number(realmObjectSource.realmGet$corp_vat_number());
        realmObjectTarget.realmSet$corp_url(realmObjectSource.realmGet$corp_url());
        realmObjectTarget.realmSet$account(realmObjectSource.realmGet$account());
        realmObjectTarget.realmSet$password(realmObjectSource.realmGet$password());
        realmObjectTarget.realmSet$activity(realmObjectSource.realmGet$activity());
        realmObjectTarget.realmSet$remember(realmObjectSource.realmGet$remember());
        realmObjectTarget.realmSet$offline(realmObjectSource.realmGet$offline());
        realmObjectTarget.realmSet$deleteToken(realmObjectSource.realmGet$deleteToken());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns the fixed text "Invalid object" before any getter runs, because
        // the getters would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Login = proxy[{user_id:5},{name:null},...]. Null strings print as
        // null, and integers and booleans print their values.
        StringBuilder stringBuilder = new StringBuilder("Login = proxy[");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? realmGet$photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp:");
        stringBuilder.append(realmGet$corp() != null ? realmGet$corp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telephone:");
        stringBuilder.append(realmGet$telephone() != null ? realmGet$telephone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_title:");
        stringBuilder.append(realmGet$job_title() != null ? realmGet$job_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_code:");
        stringBuilder.append(realmGet$product_code() != null ? realmGet$product_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_group:");
        stringBuilder.append(realmGet$user_group());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_admin:");
        stringBuilder.append(realmGet$is_admin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        // Links are shown by class name only, so printing a Login does not read the fields of
        // linked objects.
        stringBuilder.append(realmGet$permission() != null ? "Permission" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_environment:");
        stringBuilder.append(realmGet$system_environment() != null ? "SystemEnvironment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_logo_path:");
        stringBuilder.append(realmGet$corp_logo_path() != null ? realmGet$corp_logo_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_name:");
        stringBuilder.append(realmGet$corp_name() != null ? realmGet$corp_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_tel:");
        stringBuilder.append(realmGet$corp_tel() != null ? realmGet$corp_tel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_fax:");
        stringBuilder.append(realmGet$corp_fax() != null ? realmGet$corp_fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_email:");
        stringBuilder.append(realmGet$corp_email() != null ? realmGet$corp_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_address:");
        stringBuilder.append(realmGet$corp_address() != null ? realmGet$corp_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_vat_number:");
        stringBuilder.append(realmGet$corp_vat_number() != null ? realmGet$corp_vat_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corp_url:");
        stringBuilder.append(realmGet$corp_url() != null ? realmGet$corp_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account:");
        stringBuilder.append(realmGet$account() != null ? realmGet$account() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activity:");
        stringBuilder.append(realmGet$activity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remember:");
        stringBuilder.append(realmGet$remember());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline:");
        stringBuilder.append(realmGet$offline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteToken:");
        stringBuilder.append(realmGet$deleteToken() != null ? realmGet$deleteToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm internals access to this proxy's state; null until realm$injectObjectContext
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 31-multiplier scheme, so
     * two proxies for the same row hash alike whatever their field values. It matches equals,
     * which compares the same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing the high half onto the low half. For
        // 4294967297 (2^32 + 1) the result is 0, and for 5 it stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row of the
     * same table in a Realm at the same path. Column values are not compared, and because of the
     * class check an unmanaged Login never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoginRealmProxy aLogin = (LoginRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLogin.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLogin.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aLogin.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model name used for the table, the same "Login" the schema builder uses.
     */
    public static String getSimpleClassName() {
        return "Login";
    }

}
