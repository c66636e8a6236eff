/*
 * Binds the CalendarEvent model to one row of a Realm table: a proxy instance reads and writes
 * that row through ProxyState, using column indexes held in CalendarEventColumnInfo, and the
 * static methods move data into the table from JSONObject input, JsonReader streams and unmanaged
 * model instances, or back out as detached copies. The constructor relies on proxyState having
 * been filled from the object context by realm$injectObjectContext. Until construction is marked
 * finished, the setters honor the context's default-value flag and excluded field names. The copy,
 * insert, update and detach paths share a cache from source objects to their managed counterpart
 * or row index, filled before links are followed, so shared or cyclic links resolve to one row.
 * The schema description, the field-name list and the column info list the same 24 properties in
 * the same order.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of CalendarEvent: an instance holds no field values of its own, and each
 * realmGet$/realmSet$ method goes to the bound row, normally after calling checkIfValid on the
 * owning Realm.
 */
public class CalendarEventRealmProxy extends CalendarEvent
        implements RealmObjectProxy, CalendarEventRealmProxyInterface {

    /**
     * Describes the table this proxy expects. It is computed once when the class is initialized
     * and is handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in schema order, exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("repeat");
        fieldNames.add("date");
        fieldNames.add("creator_id");
        fieldNames.add("user_name");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("contact_id");
        fieldNames.add("contact_name");
        fieldNames.add("factory_id");
        fieldNames.add("factory_name");
        fieldNames.add("check_in");
        fieldNames.add("arrival_time");
        fieldNames.add("work_nature_id");
        fieldNames.add("work_nature_name");
        fieldNames.add("invited");
        fieldNames.add("work_logs");
        fieldNames.add("subject");
        fieldNames.add("note");
        fieldNames.add("group");
        fieldNames.add("group_name");
        fieldNames.add("group_color_code");
        fieldNames.add("isRequestDelete");
        fieldNames.add("deleteToken");
        // The wrapper stops callers of getFieldNames from changing the shared list. Adding a
        // property means extending this list, the schema builder and CalendarEventColumnInfo
        // together, in the same position in all three.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the CalendarEvent table, taken from the object context. The field
     * accessors look up their columns here, so they cannot be used until realm$injectObjectContext
     * has run.
     */
    private CalendarEventColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded-field list for this proxy,
     * and tracks whether construction has finished. It is null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<CalendarEvent> proxyState;
    /**
     * Lazily created wrapper around the invited link list. Later realmGet$invited calls reuse it,
     * and nothing resets it, so it stays tied to this proxy's row.
     */
    private RealmList<RealmString> invitedRealmList;

    /**
     * Package-private. In this file it is called from createOrUpdateUsingJsonObject and
     * copyOrUpdate, each time right after objectContext.set. proxyState must already be non-null
     * when this body runs. Neither proxyState nor columnInfo has an initializer, so a value stored
     * in them earlier in construction is kept. Marking construction finished moves each setter
     * from its construction branch to the validated write branch.
     */
    CalendarEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context into a new ProxyState. The early return makes a second
     * call a no-op, so a proxy stays bound to the row it first received. The caller must set the
     * context beforehand and clear it afterwards, as the static lookup paths do with
     * objectContext.set and a finally block. The acceptDefaultValue flag and the exclude list
     * carried by the context decide what the setters do while construction is unfinished.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context's column info to belong to CalendarEvent. Column info of
        // another class would fail here with ClassCastException, before any row access.
        this.columnInfo = (CalendarEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalendarEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. A null cell is reported as null rather than 0; otherwise the long is
     * boxed into a Long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * The key can only be supplied during construction, and even then this method stores nothing,
     * because the key reaches the row through createObjectInternal or createRowWithPrimaryKey when
     * the row is made. Any call after construction checks the Realm and then throws
     * RealmException. Changing an event's id therefore means creating another object.
     */
    public void realmSet$id(Long value) {
        // Primary Key
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Follows the to-one repeat link. A null link gives null; otherwise the Realm builds a
     * CalendarRepeat for the linked row index. No instance is cached in this proxy, unlike the
     * invited list.
     */
    public doit.com.servicesky.api.model.CalendarRepeat realmGet$repeat() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.repeatIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(doit.com.servicesky.api.model.CalendarRepeat.class, this.proxyState.getRow$realm().getLink(this.columnInfo.repeatIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two paths. During construction, the write is skipped when defaults are refused or when
     * 'repeat' is in the excluded list. createOrUpdateUsingJsonObject excludes it when its JSON
     * has the key, so the JSON value is the one that lands. After construction, null clears the
     * link and any other value must pass checkValidObject.
     */
    public void realmSet$repeat(doit.com.servicesky.api.model.CalendarRepeat value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            if (this.proxyState.getExcludeFields$realm().contains("repeat")) {
                return;
            }
            // Only during construction is an unmanaged CalendarRepeat first copied into the Realm
            // with copyToRealm, so the link can point at a real row. A managed value is linked as
            // it is.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.repeatIndex);
                return;
            }
            // checkValidObject vets the value before its row index, read through the
            // RealmObjectProxy cast, becomes the link target.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.repeatIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction there is no copy step. The value goes straight to checkValidObject,
        // so it has to be an object the proxy's Realm accepts.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.repeatIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.repeatIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link pattern as repeat, for the CalendarDate column: a null link reads as null, and a
     * new object is requested from the Realm for a set link.
     */
    public doit.com.servicesky.api.model.CalendarDate realmGet$date() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.dateIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(doit.com.servicesky.api.model.CalendarDate.class, this.proxyState.getRow$realm().getLink(this.columnInfo.dateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$repeat for the date link. The excluded-field test compares against the
     * exact name 'date', so that string has to stay in step with FIELD_NAMES and with the key that
     * createOrUpdateUsingJsonObject adds.
     */
    public void realmSet$date(doit.com.servicesky.api.model.CalendarDate value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            if (this.proxyState.getExcludeFields$realm().contains("date")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.dateIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.dateIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.dateIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.dateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable Long: isNull is tested first because getLong alone cannot express a missing value.
     */
    @SuppressWarnings("cast")
    public Long realmGet$creator_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.creator_idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.creator_idIndex);
    }

    public void realmSet$creator_id(Long value) {
        // Construction branch. Unlike the link and list setters, the plain-value setters do not
        // consult the excluded-field list; only the default-value flag can suppress the write.
        if (this.proxyState.isUnderConstruction()) {
            // With defaults refused, as for a proxy bound to an existing row, the write is dropped
            // so the stored value survives construction.
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            // Null stores a null cell, keeping 'no creator' distinct from 0; the write goes
            // through the table using the row's index.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.creator_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.creator_idIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, the Realm is checked and the row is written directly.
        // createOrUpdateUsingJsonObject, copy and update reach this column through here.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.creator_idIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.creator_idIndex, value);
    }

    /**
     * String column read without a separate null test; the row's string is returned as it is.
     */
    public String realmGet$user_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.user_nameIndex);
    }

    /**
     * String counterpart of realmSet$creator_id. Null clears the cell, and any other string, empty
     * included, is stored as given.
     */
    public void realmSet$user_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.user_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.user_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.user_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.user_nameIndex, value);
    }

    /**
     * Returns null for a null company_id cell, otherwise its long value boxed.
     */
    @SuppressWarnings("cast")
    public Long realmGet$company_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.company_idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.company_idIndex);
    }

    /**
     * Same two-phase write as realmSet$creator_id, on company_idIndex. The insert paths do not
     * call this method; they write the column with Table.nativeSetLong instead.
     */
    public void realmSet$company_id(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.company_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.company_idIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.company_idIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.company_idIndex, value);
    }

    /**
     * Reads company_name straight from the row.
     */
    public String realmGet$company_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.company_nameIndex);
    }

    /**
     * During construction the value is written only if defaults are accepted; after it,
     * checkIfValid runs first. In both branches null becomes a null cell.
     */
    public void realmSet$company_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.company_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.company_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.company_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.company_nameIndex, value);
    }

    /**
     * Nullable contact_id: null for a null cell, otherwise a boxed long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$contact_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.contact_idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.contact_idIndex);
    }

    /**
     * Two-phase Long write on contact_idIndex. A null value clears the cell rather than writing 0.
     */
    public void realmSet$contact_id(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.contact_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.contact_idIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contact_idIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.contact_idIndex, value);
    }

    /**
     * Reads contact_name from the row with no conversion.
     */
    public String realmGet$contact_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.contact_nameIndex);
    }

    /**
     * Stores contact_name, or null for a null value, using the construction or the validated path
     * as described for realmSet$creator_id.
     */
    public void realmSet$contact_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.contact_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.contact_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contact_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.contact_nameIndex, value);
    }

    /**
     * factory_id may be null in the row, and that is reported as null, not 0.
     */
    @SuppressWarnings("cast")
    public Long realmGet$factory_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.factory_idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.factory_idIndex);
    }

    /**
     * Two-phase Long write for factory_id. While the proxy is under construction with defaults
     * refused, the call has no effect.
     */
    public void realmSet$factory_id(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.factory_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.factory_idIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.factory_idIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.factory_idIndex, value);
    }

    /**
     * Returns factory_name as stored.
     */
    public String realmGet$factory_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.factory_nameIndex);
    }

    /**
     * Writes factory_name with the usual split between the construction and validated paths.
     */
    public void realmSet$factory_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.factory_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.factory_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.factory_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.factory_nameIndex, value);
    }

    /**
     * Returns check_in as the stored string. No parsing is done here, so any format checks belong
     * to the callers.
     */
    public String realmGet$check_in() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.check_inIndex);
    }

    /**
     * Stores check_in unchanged. Any non-null string is accepted, and null clears the cell.
     */
    public void realmSet$check_in(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.check_inIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.check_inIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.check_inIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.check_inIndex, value);
    }

    /**
     * Returns arrival_time as stored text, without interpretation.
     */
    public String realmGet$arrival_time() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.arrival_timeIndex);
    }

    /**
     * Stores arrival_time unchanged. Null clears the cell; during construction the write depends
     * on the default-value flag.
     */
    public void realmSet$arrival_time(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.arrival_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.arrival_timeIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.arrival_timeIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.arrival_timeIndex, value);
    }

    /**
     * Nullable work_nature_id: null for a null cell, otherwise a boxed long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$work_nature_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.work_nature_idIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.work_nature_idIndex);
    }

    /**
     * Two-phase Long write on work_nature_idIndex, with null stored as a null cell.
     */
    public void realmSet$work_nature_id(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.work_nature_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.work_nature_idIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.work_nature_idIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.work_nature_idIndex, value);
    }

    /**
     * Returns work_nature_name as stored.
     */
    public String realmGet$work_nature_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.work_nature_nameIndex);
    }

    /**
     * Writes work_nature_name through the construction or the validated path; null clears it.
     */
    public void realmSet$work_nature_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.work_nature_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.work_nature_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.work_nature_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.work_nature_nameIndex, value);
    }

    /**
     * Returns a RealmList over the row's invited links. The first call wraps the OsList for
     * invitedIndex and caches it in invitedRealmList, and later calls return that same instance.
     * This is why createOrUpdateUsingJsonObject can call realmGet$invited repeatedly while
     * appending items.
     */
    public RealmList<RealmString> realmGet$invited() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (invitedRealmList != null) {
            return invitedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.invitedIndex);
            invitedRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return invitedRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt into a new RealmList in which each
     * unmanaged RealmString is replaced by its copyToRealm result, while null and managed items
     * are kept. Unlike the other setters, this branch does not return: control falls through to
     * the common write below, which runs checkIfValid and replaces the stored list contents.
     */
    public void realmSet$invited(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, as for a proxy bound to an existing row, or with 'invited'
            // excluded, the method returns and the stored list is left untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("invited")) {
              return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.invitedIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: three items onto a stored list of three. Slots 0, 1 and 2 are overwritten
            // with setRow, and no intermediate empty state is produced.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy, whose row index
                // becomes the list entry.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null. For example, two items onto a stored list of three
            // removes all three and then appends two with addRow, while null stops right after the
            // removal and leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns work_logs as a single stored string.
     */
    public String realmGet$work_logs() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.work_logsIndex);
    }

    /**
     * Stores work_logs as given. Null clears the cell.
     */
    public void realmSet$work_logs(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.work_logsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.work_logsIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.work_logsIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.work_logsIndex, value);
    }

    /**
     * Returns subject as stored.
     */
    public String realmGet$subject() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.subjectIndex);
    }

    /**
     * Stores subject through the construction or the validated path. An empty string is stored as
     * such, not as null.
     */
    public void realmSet$subject(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.subjectIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.subjectIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.subjectIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.subjectIndex, value);
    }

    /**
     * Returns note as stored.
     */
    public String realmGet$note() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.noteIndex);
    }

    /**
     * Stores note; null clears it. During construction the write depends on the default-value
     * flag.
     */
    public void realmSet$note(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.noteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.noteIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.noteIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.noteIndex, value);
    }

    /**
     * Nullable group value: null for a null cell, otherwise a boxed long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$group() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.groupIndex)) {
            return null;
        }
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.groupIndex);
    }

    /**
     * Two-phase Long write on groupIndex, with null kept distinct from 0.
     */
    public void realmSet$group(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.groupIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.groupIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.groupIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.groupIndex, value);
    }

    /**
     * Returns group_name as stored.
     */
    public String realmGet$group_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.group_nameIndex);
    }

    /**
     * Stores group_name; null clears the cell.
     */
    public void realmSet$group_name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.group_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.group_nameIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.group_nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.group_nameIndex, value);
    }

    /**
     * Returns group_color_code as stored text. No format is checked here.
     */
    public String realmGet$group_color_code() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.group_color_codeIndex);
    }

    /**
     * Stores group_color_code unchanged; null clears the cell.
     */
    public void realmSet$group_color_code(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.group_color_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.group_color_codeIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.group_color_codeIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.group_color_codeIndex, value);
    }

    /**
     * Primitive boolean with no null check. The schema marks this column as required, so each row
     * holds true or false.
     */
    public boolean realmGet$isRequestDelete() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isRequestDeleteIndex);
    }

    /**
     * No null branch, because the parameter is primitive. The construction path still honors the
     * default-value flag.
     */
    public void realmSet$isRequestDelete(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isRequestDeleteIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isRequestDeleteIndex, value);
    }

    /**
     * Returns deleteToken as stored.
     */
    public String realmGet$deleteToken() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.deleteTokenIndex);
    }

    /**
     * Stores deleteToken; null clears the cell. Like the other plain setters, it ignores the
     * excluded-field list during construction.
     */
    public void realmSet$deleteToken(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm())  return;
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.deleteTokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.deleteTokenIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.deleteTokenIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.deleteTokenIndex, value);
    }

    /**
     * Describes the CalendarEvent table as 24 persisted properties, in the same order as
     * FIELD_NAMES and CalendarEventColumnInfo. The three booleans after each type are primary key,
     * indexed and required. id is the primary key and is indexed, isRequestDelete is the one
     * required column, and the rest accept null. Link properties name their target class: repeat
     * and date are to-one links, and invited is a list of RealmString.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CalendarEvent", 24, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedLinkProperty("repeat", RealmFieldType.OBJECT, "CalendarRepeat");
        builder.addPersistedLinkProperty("date", RealmFieldType.OBJECT, "CalendarDate");
        builder.addPersistedProperty("creator_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("company_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("company_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contact_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("contact_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("factory_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("factory_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("check_in", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrival_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("work_nature_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("work_nature_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("invited", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("work_logs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("group", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("group_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("group_color_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isRequestDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built at class initialization; each call gives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info by resolving each property name against the given schema. The schema has
     * to contain a 'CalendarEvent' entry, because the constructor looks it up by that name.
     */
    public static CalendarEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarEventColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list; an attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates a CalendarEvent from a JSONObject. With update true, it first looks for a
     * row whose id matches the JSON id and, if one is found, binds a proxy to it with defaults
     * refused. Otherwise it creates a row with the JSON id. Then each key present in the JSON is
     * applied through the proxy setters, and absent keys leave the stored values alone, so an
     * update overwrites only part of the row. Nested objects are read by the linked classes' own
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    @SuppressWarnings("cast")
    public static CalendarEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link keys present in the JSON and passes them to createObjectInternal.
        // During construction, realmSet$repeat, realmSet$date and realmSet$invited find their
        // names here and return without writing, so the JSON values set below are the ones kept.
        // The capacity 3 matches the three keys that can be added.
        final List<String> excludeFields = new ArrayList<String>(3);
        doit.com.servicesky.api.model.CalendarEvent obj = null;
        if (update) {
            Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
            final CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as for an explicit null. JSON
            // without 'id' therefore searches for a row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Found: a proxy is bound to the existing row. The false argument to objectContext.set
            // reaches the proxy as its default-value flag, which turns construction-time setter
            // writes into no-ops, so the stored row is not overwritten before the JSON is applied.
            // clear runs in finally so a failed construction does not leave the context set.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CalendarEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row, or update is false, so a row is created. The exclusion list is filled
        // first because it has to be in place while the new proxy is constructed.
        if (obj == null) {
            if (json.has("repeat")) {
                excludeFields.add("repeat");
            }
            if (json.has("date")) {
                excludeFields.add("date");
            }
            if (json.has("invited")) {
                excludeFields.add("invited");
            }
            // Only the key's presence is required, and an explicit null id creates a row with a
            // null key. Example: {"id": 12, "note": "x"} creates row 12 and then sets note.
            // {"note": "x"} throws IllegalArgumentException when update is false or when no row
            // with a null key exists.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.CalendarEventRealmProxy) realm.createObjectInternal(doit.com.servicesky.api.model.CalendarEvent.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.CalendarEventRealmProxy) realm.createObjectInternal(doit.com.servicesky.api.model.CalendarEvent.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Both paths now share one proxy. Each block below runs only if its key is present, and it
        // writes null for an explicit JSON null.
        final CalendarEventRealmProxyInterface objProxy = (CalendarEventRealmProxyInterface) obj;
        if (json.has("repeat")) {
            if (json.isNull("repeat")) {
                objProxy.realmSet$repeat(null);
            } else {
                // The nested repeat is resolved recursively with the same update flag and then
                // linked. Because construction has finished, the setter takes its validated path,
                // not the copy step.
                doit.com.servicesky.api.model.CalendarRepeat repeatObj = io.realm.CalendarRepeatRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("repeat"), update);
                objProxy.realmSet$repeat(repeatObj);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                // Same handling as repeat, for the nested date object.
                doit.com.servicesky.api.model.CalendarDate dateObj = io.realm.CalendarDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("date"), update);
                objProxy.realmSet$date(dateObj);
            }
        }
        if (json.has("creator_id")) {
            if (json.isNull("creator_id")) {
                objProxy.realmSet$creator_id(null);
            } else {
                // getLong throws JSONException when the value cannot be coerced to a long. The
                // cast plus autoboxing turns the result into the Long the setter expects.
                objProxy.realmSet$creator_id((long) json.getLong("creator_id"));
            }
        }
        if (json.has("user_name")) {
            if (json.isNull("user_name")) {
                objProxy.realmSet$user_name(null);
            } else {
                // getString coerces non-string values to text, so a JSON number 42 here is stored
                // as "42".
                objProxy.realmSet$user_name((String) json.getString("user_name"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                objProxy.realmSet$company_id(null);
            } else {
                objProxy.realmSet$company_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                objProxy.realmSet$company_name(null);
            } else {
                objProxy.realmSet$company_name((String) json.getString("company_name"));
            }
        }
        if (json.has("contact_id")) {
            if (json.isNull("contact_id")) {
                objProxy.realmSet$contact_id(null);
            } else {
                objProxy.realmSet$contact_id((long) json.getLong("contact_id"));
            }
        }
        if (json.has("contact_name")) {
            if (json.isNull("contact_name")) {
                objProxy.realmSet$contact_name(null);
            } else {
                objProxy.realmSet$contact_name((String) json.getString("contact_name"));
            }
        }
        if (json.has("factory_id")) {
            if (json.isNull("factory_id")) {
                objProxy.realmSet$factory_id(null);
            } else {
                objProxy.realmSet$factory_id((long) json.getLong("factory_id"));
            }
        }
        if (json.has("factory_name")) {
            if (json.isNull("factory_name")) {
                objProxy.realmSet$factory_name(null);
            } else {
                objProxy.realmSet$factory_name((String) json.getString("factory_name"));
            }
        }
        if (json.has("check_in")) {
            if (json.isNull("check_in")) {
                objProxy.realmSet$check_in(null);
            } else {
                objProxy.realmSet$check_in((String) json.getString("check_in"));
            }
        }
        if (json.has("arrival_time")) {
            if (json.isNull("arrival_time")) {
                objProxy.realmSet$arrival_time(null);
            } else {
                objProxy.realmSet$arrival_time((String) json.getString("arrival_time"));
            }
        }
        if (json.has("work_nature_id")) {
            if (json.isNull("work_nature_id")) {
                objProxy.realmSet$work_nature_id(null);
            } else {
                objProxy.realmSet$work_nature_id((long) json.getLong("work_nature_id"));
            }
        }
        if (json.has("work_nature_name")) {
            if (json.isNull("work_nature_name")) {
                objProxy.realmSet$work_nature_name(null);
            } else {
                objProxy.realmSet$work_nature_name((String) json.getString("work_nature_name"));
            }
        }
        if (json.has("invited")) {
            if (json.isNull("invited")) {
                objProxy.realmSet$invited(null);
            } else {
                // The stored list is cleared and then rebuilt in array order. Duplicates in the
                // array give duplicate links, and an empty array leaves the list empty.
                // getJSONObject throws JSONException if an element is not an object.
                objProxy.realmGet$invited().clear();
                JSONArray array = json.getJSONArray("invited");
                for (int i = 0; i < array.length(); i++) {
                    doit.com.servicesky.api.model.RealmString item = io.realm.RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$invited().add(item);
                }
            }
        }
        if (json.has("work_logs")) {
            if (json.isNull("work_logs")) {
                objProxy.realmSet$work_logs(null);
            } else {
                objProxy.realmSet$work_logs((String) json.getString("work_logs"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                objProxy.realmSet$subject(null);
            } else {
                objProxy.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                objProxy.realmSet$group(null);
            } else {
                objProxy.realmSet$group((long) json.getLong("group"));
            }
        }
        if (json.has("group_name")) {
            if (json.isNull("group_name")) {
                objProxy.realmSet$group_name(null);
            } else {
                objProxy.realmSet$group_name((String) json.getString("group_name"));
            }
        }
        if (json.has("group_color_code")) {
            if (json.isNull("group_color_code")) {
                objProxy.realmSet$group_color_code(null);
            } else {
                objProxy.realmSet$group_color_code((String) json.getString("group_color_code"));
            }
        }
        // isRequestDelete cannot hold null. An explicit null aborts with IllegalArgumentException,
        // and the fields applied before this point have already been written to the proxy.
        if (json.has("isRequestDelete")) {
            if (json.isNull("isRequestDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequestDelete' to null.");
            } else {
                objProxy.realmSet$isRequestDelete((boolean) json.getBoolean("isRequestDelete"));
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        // Returns the managed proxy, either found or created above.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CalendarEvent and then copies it
     * into the Realm with copyToRealm. Unlike the JSONObject reader, it has no update mode and no
     * exclusion list. The 'id' key must appear, null allowed, or the method throws after the whole
     * object has been consumed. Nested objects and list items are read by the linked classes'
     * createUsingJsonStream.
     */
    @SuppressWarnings("cast")
    public static doit.com.servicesky.api.model.CalendarEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the 'id' key is seen, even with a null value. It is tested only after
        // endObject.
        boolean jsonHasPrimaryKey = false;
        final doit.com.servicesky.api.model.CalendarEvent obj = new doit.com.servicesky.api.model.CalendarEvent();
        // The setters here act on the plain model object, not on this proxy class, so none of the
        // construction or exclusion rules above apply until copyToRealm runs.
        final CalendarEventRealmProxyInterface objProxy = (CalendarEventRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes before the read because nextLong on a NULL token would throw. A null
                // is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey =true;
            } else if (name.equals("repeat")) {
                // The null test is inverted compared with the scalar fields because a non-null
                // value has to be handed to the nested reader positioned at its opening brace.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$repeat(null);
                } else {
                    doit.com.servicesky.api.model.CalendarRepeat repeatObj = io.realm.CalendarRepeatRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$repeat(repeatObj);
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    doit.com.servicesky.api.model.CalendarDate dateObj = io.realm.CalendarDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$date(dateObj);
                }
            } else if (name.equals("creator_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$creator_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$creator_id(null);
                }
            } else if (name.equals("user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_name(null);
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_id(null);
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_name(null);
                }
            } else if (name.equals("contact_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contact_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contact_id(null);
                }
            } else if (name.equals("contact_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contact_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contact_name(null);
                }
            } else if (name.equals("factory_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$factory_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$factory_id(null);
                }
            } else if (name.equals("factory_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$factory_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$factory_name(null);
                }
            } else if (name.equals("check_in")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$check_in((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$check_in(null);
                }
            } else if (name.equals("arrival_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrival_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrival_time(null);
                }
            } else if (name.equals("work_nature_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$work_nature_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$work_nature_id(null);
                }
            } else if (name.equals("work_nature_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$work_nature_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$work_nature_name(null);
                }
            } else if (name.equals("invited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invited(null);
                } else {
                    // A fresh unmanaged list is installed before items are appended. If 'invited'
                    // appears twice, only the last array's items remain, and an empty array gives
                    // an empty list rather than null.
                    objProxy.realmSet$invited(new RealmList<doit.com.servicesky.api.model.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        doit.com.servicesky.api.model.RealmString item = io.realm.RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$invited().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("work_logs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$work_logs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$work_logs(null);
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject(null);
                }
            } else if (name.equals("note")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                }
            } else if (name.equals("group")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group(null);
                }
            } else if (name.equals("group_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_name(null);
                }
            } else if (name.equals("group_color_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_color_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_color_code(null);
                }
            } else if (name.equals("isRequestDelete")) {
                // A null for this required flag is skipped and then rejected with
                // IllegalArgumentException. The stream is left just past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRequestDelete' to null.");
                } else {
                    objProxy.realmSet$isRequestDelete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                }
            } else {
                // An unrecognised name has its whole value skipped, nested or not, so extra fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object is fully read, so even when this throws the reader is
        // positioned after the closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row. The returned object is the managed one, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CalendarEvent in realm for object. A proxy already in a Realm at the same
     * path is returned unchanged, and one from a Realm on another thread is refused. Otherwise the
     * cache is consulted so repeat visits within one operation give the same managed object. With
     * update true, an existing row with the same id is bound and overwritten by update; with no
     * such row, or with update false, copy creates a new row.
     */
    public static doit.com.servicesky.api.model.CalendarEvent copyOrUpdate(Realm realm, doit.com.servicesky.api.model.CalendarEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread is rejected too.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an event reached twice through links is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (doit.com.servicesky.api.model.CalendarEvent) cachedRealmObject;
        } else {
            doit.com.servicesky.api.model.CalendarEvent realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
                final CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
                long pkColumnIndex = columnInfo.idIndex;
                long rowIndex = Table.NO_MATCH;
                // A null id is looked up as a row with a null key, matching how copy would create
                // it.
                Number value = ((CalendarEventRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                // No row with this id, so the call falls back to copy, which creates one.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.CalendarEventRealmProxy();
                        // Cached before update runs, so links in the graph that lead back to this
                        // event resolve to this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update receives the found proxy. copy keeps the caller's update flag so nested
            // objects can still be matched by id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row carrying newObject's id, with an empty exclusion list, and copies
     * the remaining fields into it through the proxy setters. Linked objects use the cached
     * managed instance when one exists, otherwise copyOrUpdate with the same update flag, and null
     * links are cleared explicitly. If a row with this id already exists, creation fails, which is
     * why copyOrUpdate checks first when update is true.
     */
    public static doit.com.servicesky.api.model.CalendarEvent copy(Realm realm, doit.com.servicesky.api.model.CalendarEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (doit.com.servicesky.api.model.CalendarEvent) cachedRealmObject;
        } else {
            doit.com.servicesky.api.model.CalendarEvent realmObject = realm.createObjectInternal(doit.com.servicesky.api.model.CalendarEvent.class, ((CalendarEventRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered right after creation and before any link is followed, so a cycle that
            // returns to newObject reuses this row instead of trying to create a second row with
            // the same id.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // repeat is read from the source and resolved to a managed CalendarRepeat, first from
            // the cache and otherwise through copyOrUpdate.
            doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) newObject).realmGet$repeat();
            if (repeatObj != null) {
                doit.com.servicesky.api.model.CalendarRepeat cacherepeat = (doit.com.servicesky.api.model.CalendarRepeat) cache.get(repeatObj);
                if (cacherepeat != null) {
                    ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(cacherepeat);
                } else {
                    ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(io.realm.CalendarRepeatRealmProxy.copyOrUpdate(realm, repeatObj, update, cache));
                }
            } else {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(null);
            }
            // date is handled exactly like repeat.
            doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) newObject).realmGet$date();
            if (dateObj != null) {
                doit.com.servicesky.api.model.CalendarDate cachedate = (doit.com.servicesky.api.model.CalendarDate) cache.get(dateObj);
                if (cachedate != null) {
                    ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(cachedate);
                } else {
                    ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(io.realm.CalendarDateRealmProxy.copyOrUpdate(realm, dateObj, update, cache));
                }
            } else {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(null);
            }
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$creator_id(((CalendarEventRealmProxyInterface) newObject).realmGet$creator_id());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$user_name(((CalendarEventRealmProxyInterface) newObject).realmGet$user_name());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$company_id(((CalendarEventRealmProxyInterface) newObject).realmGet$company_id());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$company_name(((CalendarEventRealmProxyInterface) newObject).realmGet$company_name());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$contact_id(((CalendarEventRealmProxyInterface) newObject).realmGet$contact_id());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$contact_name(((CalendarEventRealmProxyInterface) newObject).realmGet$contact_name());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$factory_id(((CalendarEventRealmProxyInterface) newObject).realmGet$factory_id());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$factory_name(((CalendarEventRealmProxyInterface) newObject).realmGet$factory_name());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$check_in(((CalendarEventRealmProxyInterface) newObject).realmGet$check_in());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$arrival_time(((CalendarEventRealmProxyInterface) newObject).realmGet$arrival_time());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_nature_id(((CalendarEventRealmProxyInterface) newObject).realmGet$work_nature_id());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_nature_name(((CalendarEventRealmProxyInterface) newObject).realmGet$work_nature_name());
            // A null source list leaves the new row's list untouched. Otherwise the managed list
            // is cleared and refilled in source order, each item resolved through the cache or
            // copyOrUpdate.
            RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) newObject).realmGet$invited();
            if (invitedList != null) {
                RealmList<doit.com.servicesky.api.model.RealmString> invitedRealmList = ((CalendarEventRealmProxyInterface) realmObject).realmGet$invited();
                invitedRealmList.clear();
                for (int i = 0; i < invitedList.size(); i++) {
                    doit.com.servicesky.api.model.RealmString invitedItem = invitedList.get(i);
                    doit.com.servicesky.api.model.RealmString cacheinvited = (doit.com.servicesky.api.model.RealmString) cache.get(invitedItem);
                    if (cacheinvited != null) {
                        invitedRealmList.add(cacheinvited);
                    } else {
                        invitedRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, invitedItem, update, cache));
                    }
                }
            }
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_logs(((CalendarEventRealmProxyInterface) newObject).realmGet$work_logs());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$subject(((CalendarEventRealmProxyInterface) newObject).realmGet$subject());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$note(((CalendarEventRealmProxyInterface) newObject).realmGet$note());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$group(((CalendarEventRealmProxyInterface) newObject).realmGet$group());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$group_name(((CalendarEventRealmProxyInterface) newObject).realmGet$group_name());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$group_color_code(((CalendarEventRealmProxyInterface) newObject).realmGet$group_color_code());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$isRequestDelete(((CalendarEventRealmProxyInterface) newObject).realmGet$isRequestDelete());
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$deleteToken(((CalendarEventRealmProxyInterface) newObject).realmGet$deleteToken());
            // Returns the managed object, not newObject; the caller's instance stays unmanaged.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without building proxies, and returns
     * its row index. A managed object of the same Realm file is not copied, and its existing row
     * index is returned instead. A row that already holds the same id leads to
     * throwDuplicatePrimaryKeyException. Because the row is new, only non-null values are written,
     * and linked objects are inserted recursively unless the cache already has them.
     */
    public static long insert(Realm realm, doit.com.servicesky.api.model.CalendarEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((CalendarEventRealmProxyInterface) object).realmGet$id();
        // A null id searches for the row whose key is null. A second insert with a null id finds
        // that row and fails like any other duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
        }
        // Example: two calls with id 5. The first creates the row; the second finds it here and
        // reaches throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a link back to this object reuses rowIndex.
        cache.put(object, rowIndex);
        doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) object).realmGet$repeat();
        if (repeatObj != null) {
            // A repeat already inserted in this operation is linked by its cached row index
            // instead of being inserted again.
            Long cacherepeat = cache.get(repeatObj);
            if (cacherepeat == null) {
                cacherepeat = io.realm.CalendarRepeatRealmProxy.insert(realm, repeatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.repeatIndex, rowIndex, cacherepeat, false);
        }
        doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = io.realm.CalendarDateRealmProxy.insert(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateIndex, rowIndex, cachedate, false);
        }
        // Null values are skipped rather than written, so the new row keeps the table's default
        // for that column.
        Number creator_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$creator_id();
        if (creator_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creator_idIndex, rowIndex, creator_idValue.longValue(), false);
        }
        String user_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$user_name();
        if (user_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, user_nameValue, false);
        }
        Number company_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_id();
        if (company_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, company_idValue.longValue(), false);
        }
        String company_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_name();
        if (company_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, company_nameValue, false);
        }
        Number contact_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_id();
        if (contact_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, contact_idValue.longValue(), false);
        }
        String contact_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_name();
        if (contact_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, contact_nameValue, false);
        }
        Number factory_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_id();
        if (factory_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, factory_idValue.longValue(), false);
        }
        String factory_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_name();
        if (factory_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, factory_nameValue, false);
        }
        String check_inValue = ((CalendarEventRealmProxyInterface) object).realmGet$check_in();
        if (check_inValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.check_inIndex, rowIndex, check_inValue, false);
        }
        String arrival_timeValue = ((CalendarEventRealmProxyInterface) object).realmGet$arrival_time();
        if (arrival_timeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, arrival_timeValue, false);
        }
        Number work_nature_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_id();
        if (work_nature_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, work_nature_idValue.longValue(), false);
        }
        String work_nature_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_name();
        if (work_nature_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, work_nature_nameValue, false);
        }
        // Items are appended in order. An item already in the cache adds its known row index, so
        // one RealmString shared by two events is inserted once.
        RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) object).realmGet$invited();
        if (invitedList != null) {
            OsList invitedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invitedIndex);
            for (doit.com.servicesky.api.model.RealmString invitedItem : invitedList) {
                Long cacheItemIndexinvited = cache.get(invitedItem);
                if (cacheItemIndexinvited == null) {
                    cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insert(realm, invitedItem, cache);
                }
                invitedOsList.addRow(cacheItemIndexinvited);
            }
        }
        String work_logsValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_logs();
        if (work_logsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_logsIndex, rowIndex, work_logsValue, false);
        }
        String subjectValue = ((CalendarEventRealmProxyInterface) object).realmGet$subject();
        if (subjectValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, subjectValue, false);
        }
        String noteValue = ((CalendarEventRealmProxyInterface) object).realmGet$note();
        if (noteValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
        }
        Number groupValue = ((CalendarEventRealmProxyInterface) object).realmGet$group();
        if (groupValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, groupValue.longValue(), false);
        }
        String group_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_name();
        if (group_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_nameIndex, rowIndex, group_nameValue, false);
        }
        String group_color_codeValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_color_code();
        if (group_color_codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, group_color_codeValue, false);
        }
        // Written unconditionally because the boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestDeleteIndex, rowIndex, ((CalendarEventRealmProxyInterface) object).realmGet$isRequestDelete(), false);
        String deleteTokenValue = ((CalendarEventRealmProxyInterface) object).realmGet$deleteToken();
        if (deleteTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteTokenValue, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table and column info once, then handles each object
     * not yet in the cache the same way, without returning row indexes. Objects already in the
     * cache, including ones inserted as links of earlier objects, are skipped, so the same
     * instance listed twice in the iterator is not reported as a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        doit.com.servicesky.api.model.CalendarEvent object = null;
        while (objects.hasNext()) {
            // The cast expects the iterator to yield CalendarEvent instances; any other model type
            // fails with ClassCastException.
            object = (doit.com.servicesky.api.model.CalendarEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file is only recorded with its row index, so
                    // later links to it reuse that row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((CalendarEventRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
                } else {
                    // A new object whose id already has a row stops the batch here. Rows written
                    // for earlier objects are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) object).realmGet$repeat();
                if (repeatObj != null) {
                    Long cacherepeat = cache.get(repeatObj);
                    if (cacherepeat == null) {
                        cacherepeat = io.realm.CalendarRepeatRealmProxy.insert(realm, repeatObj, cache);
                    }
                    // Links are written with table.setLink here, while the single-object insert
                    // uses Table.nativeSetLink with the same column, row and target arguments.
                    table.setLink(columnInfo.repeatIndex, rowIndex, cacherepeat, false);
                }
                doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = io.realm.CalendarDateRealmProxy.insert(realm, dateObj, cache);
                    }
                    table.setLink(columnInfo.dateIndex, rowIndex, cachedate, false);
                }
                Number creator_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$creator_id();
                if (creator_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.creator_idIndex, rowIndex, creator_idValue.longValue(), false);
                }
                String user_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$user_name();
                if (user_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, user_nameValue, false);
                }
                Number company_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_id();
                if (company_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, company_idValue.longValue(), false);
                }
                String company_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_name();
                if (company_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, company_nameValue, false);
                }
                Number contact_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_id();
                if (contact_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, contact_idValue.longValue(), false);
                }
                String contact_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_name();
                if (contact_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, contact_nameValue, false);
                }
                Number factory_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_id();
                if (factory_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, factory_idValue.longValue(), false);
                }
                String factory_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_name();
                if (factory_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, factory_nameValue, false);
                }
                String check_inValue = ((CalendarEventRealmProxyInterface) object).realmGet$check_in();
                if (check_inValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.check_inIndex, rowIndex, check_inValue, false);
                }
                String arrival_timeValue = ((CalendarEventRealmProxyInterface) object).realmGet$arrival_time();
                if (arrival_timeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, arrival_timeValue, false);
                }
                Number work_nature_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_id();
                if (work_nature_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, work_nature_idValue.longValue(), false);
                }
                String work_nature_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_name();
                if (work_nature_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, work_nature_nameValue, false);
                }
                // Same list handling as the single-object insert: appended in order, with cached
                // row indexes reused.
                RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) object).realmGet$invited();
                if (invitedList != null) {
                    OsList invitedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invitedIndex);
                    for (doit.com.servicesky.api.model.RealmString invitedItem : invitedList) {
                        Long cacheItemIndexinvited = cache.get(invitedItem);
                        if (cacheItemIndexinvited == null) {
                            cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insert(realm, invitedItem, cache);
                        }
                        invitedOsList.addRow(cacheItemIndexinvited);
                    }
                }
                String work_logsValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_logs();
                if (work_logsValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_logsIndex, rowIndex, work_logsValue, false);
                }
                String subjectValue = ((CalendarEventRealmProxyInterface) object).realmGet$subject();
                if (subjectValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, subjectValue, false);
                }
                String noteValue = ((CalendarEventRealmProxyInterface) object).realmGet$note();
                if (noteValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
                }
                Number groupValue = ((CalendarEventRealmProxyInterface) object).realmGet$group();
                if (groupValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, groupValue.longValue(), false);
                }
                String group_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_name();
                if (group_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_nameIndex, rowIndex, group_nameValue, false);
                }
                String group_color_codeValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_color_code();
                if (group_color_codeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, group_color_codeValue, false);
                }
                // Written for every processed object, as the flag has no null state.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestDeleteIndex, rowIndex, ((CalendarEventRealmProxyInterface) object).realmGet$isRequestDelete(), false);
                String deleteTokenValue = ((CalendarEventRealmProxyInterface) object).realmGet$deleteToken();
                if (deleteTokenValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteTokenValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * rejected. Every column is written, nulls included, and a null link is cleared, so after the
     * call the row mirrors object in all its properties. Nested objects go through the linked
     * classes' insertOrUpdate, so they too are matched by id.
     */
    public static long insertOrUpdate(Realm realm, doit.com.servicesky.api.model.CalendarEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((CalendarEventRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when the id is missing. Otherwise the existing row is overwritten
        // in place, so two calls with id 5 leave one row holding the second object's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) object).realmGet$repeat();
        if (repeatObj != null) {
            Long cacherepeat = cache.get(repeatObj);
            if (cacherepeat == null) {
                cacherepeat = io.realm.CalendarRepeatRealmProxy.insertOrUpdate(realm, repeatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.repeatIndex, rowIndex, cacherepeat, false);
        } else {
            // Clearing matters when a row is reused: without it, an updated event would keep its
            // old repeat link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.repeatIndex, rowIndex);
        }
        doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = io.realm.CalendarDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateIndex, rowIndex, cachedate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dateIndex, rowIndex);
        }
        Number creator_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$creator_id();
        if (creator_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creator_idIndex, rowIndex, creator_idValue.longValue(), false);
        } else {
            // An explicit null write, unlike insert, so a value cleared on the object is also
            // cleared in the stored row.
            Table.nativeSetNull(tableNativePtr, columnInfo.creator_idIndex, rowIndex, false);
        }
        String user_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$user_name();
        if (user_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, user_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex, false);
        }
        Number company_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_id();
        if (company_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, company_idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
        }
        String company_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_name();
        if (company_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, company_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
        }
        Number contact_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_id();
        if (contact_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, contact_idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_idIndex, rowIndex, false);
        }
        String contact_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_name();
        if (contact_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, contact_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, false);
        }
        Number factory_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_id();
        if (factory_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, factory_idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.factory_idIndex, rowIndex, false);
        }
        String factory_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_name();
        if (factory_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, factory_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, false);
        }
        String check_inValue = ((CalendarEventRealmProxyInterface) object).realmGet$check_in();
        if (check_inValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.check_inIndex, rowIndex, check_inValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.check_inIndex, rowIndex, false);
        }
        String arrival_timeValue = ((CalendarEventRealmProxyInterface) object).realmGet$arrival_time();
        if (arrival_timeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, arrival_timeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, false);
        }
        Number work_nature_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_id();
        if (work_nature_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, work_nature_idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, false);
        }
        String work_nature_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_name();
        if (work_nature_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, work_nature_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, false);
        }
        // The OsList is opened before the size test so the in-place path is available. Three items
        // over three stored become three setRow calls, while two over three clear the list and
        // append two.
        OsList invitedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invitedIndex);
        RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) object).realmGet$invited();
        if (invitedList != null && invitedList.size() == invitedOsList.size()) {
            int objects = invitedList.size();
            for (int i = 0; i < objects; i++) {
                doit.com.servicesky.api.model.RealmString invitedItem = invitedList.get(i);
                Long cacheItemIndexinvited = cache.get(invitedItem);
                if (cacheItemIndexinvited == null) {
                    cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, invitedItem, cache);
                }
                invitedOsList.setRow((int) i, cacheItemIndexinvited);
            }
        } else {
            // Also reached when invitedList is null, which leaves the stored list empty.
            invitedOsList.removeAll();
            if (invitedList != null) {
                for (doit.com.servicesky.api.model.RealmString invitedItem : invitedList) {
                    Long cacheItemIndexinvited = cache.get(invitedItem);
                    if (cacheItemIndexinvited == null) {
                        cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, invitedItem, cache);
                    }
                    invitedOsList.addRow(cacheItemIndexinvited);
                }
            }
        }
        String work_logsValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_logs();
        if (work_logsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_logsIndex, rowIndex, work_logsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_logsIndex, rowIndex, false);
        }
        String subjectValue = ((CalendarEventRealmProxyInterface) object).realmGet$subject();
        if (subjectValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, subjectValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String noteValue = ((CalendarEventRealmProxyInterface) object).realmGet$note();
        if (noteValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        Number groupValue = ((CalendarEventRealmProxyInterface) object).realmGet$group();
        if (groupValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, groupValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
        }
        String group_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_name();
        if (group_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_nameIndex, rowIndex, group_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_nameIndex, rowIndex, false);
        }
        String group_color_codeValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_color_code();
        if (group_color_codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, group_color_codeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, false);
        }
        // isRequestDelete has no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestDeleteIndex, rowIndex, ((CalendarEventRealmProxyInterface) object).realmGet$isRequestDelete(), false);
        String deleteTokenValue = ((CalendarEventRealmProxyInterface) object).realmGet$deleteToken();
        if (deleteTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Table lookups are shared, objects already in the cache are
     * skipped, and the same overwrite rules apply. A later object in the batch with the same id as
     * an earlier one overwrites the same row, so the last one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        CalendarEventColumnInfo columnInfo = (CalendarEventColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        doit.com.servicesky.api.model.CalendarEvent object = null;
        while (objects.hasNext()) {
            object = (doit.com.servicesky.api.model.CalendarEvent) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this file is only recorded, keeping its row index for links
                // from later objects.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((CalendarEventRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CalendarEventRealmProxyInterface) object).realmGet$id());
                }
                // Cached before links are processed, so a cycle back to this event reuses
                // rowIndex.
                cache.put(object, rowIndex);
                doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) object).realmGet$repeat();
                if (repeatObj != null) {
                    Long cacherepeat = cache.get(repeatObj);
                    if (cacherepeat == null) {
                        cacherepeat = io.realm.CalendarRepeatRealmProxy.insertOrUpdate(realm, repeatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.repeatIndex, rowIndex, cacherepeat, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.repeatIndex, rowIndex);
                }
                doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = io.realm.CalendarDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateIndex, rowIndex, cachedate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dateIndex, rowIndex);
                }
                Number creator_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$creator_id();
                if (creator_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.creator_idIndex, rowIndex, creator_idValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creator_idIndex, rowIndex, false);
                }
                String user_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$user_name();
                if (user_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, user_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex, false);
                }
                Number company_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_id();
                if (company_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, company_idValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_idIndex, rowIndex, false);
                }
                String company_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$company_name();
                if (company_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, company_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
                }
                Number contact_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_id();
                if (contact_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, contact_idValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contact_idIndex, rowIndex, false);
                }
                String contact_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$contact_name();
                if (contact_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, contact_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, false);
                }
                Number factory_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_id();
                if (factory_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, factory_idValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.factory_idIndex, rowIndex, false);
                }
                String factory_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$factory_name();
                if (factory_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, factory_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, false);
                }
                String check_inValue = ((CalendarEventRealmProxyInterface) object).realmGet$check_in();
                if (check_inValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.check_inIndex, rowIndex, check_inValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.check_inIndex, rowIndex, false);
                }
                String arrival_timeValue = ((CalendarEventRealmProxyInterface) object).realmGet$arrival_time();
                if (arrival_timeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, arrival_timeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrival_timeIndex, rowIndex, false);
                }
                Number work_nature_idValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_id();
                if (work_nature_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, work_nature_idValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.work_nature_idIndex, rowIndex, false);
                }
                String work_nature_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_nature_name();
                if (work_nature_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, work_nature_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.work_nature_nameIndex, rowIndex, false);
                }
                OsList invitedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invitedIndex);
                RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) object).realmGet$invited();
                // objectsCount avoids clashing with the parameter named objects. Equal sizes again
                // take the in-place setRow path.
                if (invitedList != null && invitedList.size() == invitedOsList.size()) {
                    int objectsCount = invitedList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        doit.com.servicesky.api.model.RealmString invitedItem = invitedList.get(i);
                        Long cacheItemIndexinvited = cache.get(invitedItem);
                        if (cacheItemIndexinvited == null) {
                            cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, invitedItem, cache);
                        }
                        invitedOsList.setRow((int) i, cacheItemIndexinvited);
                    }
                } else {
                    // Sizes differ or the source list is null: the stored list is emptied and
                    // refilled from the source, if any.
                    invitedOsList.removeAll();
                    if (invitedList != null) {
                        for (doit.com.servicesky.api.model.RealmString invitedItem : invitedList) {
                            Long cacheItemIndexinvited = cache.get(invitedItem);
                            if (cacheItemIndexinvited == null) {
                                cacheItemIndexinvited = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, invitedItem, cache);
                            }
                            invitedOsList.addRow(cacheItemIndexinvited);
                        }
                    }
                }
                String work_logsValue = ((CalendarEventRealmProxyInterface) object).realmGet$work_logs();
                if (work_logsValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_logsIndex, rowIndex, work_logsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.work_logsIndex, rowIndex, false);
                }
                String subjectValue = ((CalendarEventRealmProxyInterface) object).realmGet$subject();
                if (subjectValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, subjectValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }
                String noteValue = ((CalendarEventRealmProxyInterface) object).realmGet$note();
                if (noteValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, noteValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                Number groupValue = ((CalendarEventRealmProxyInterface) object).realmGet$group();
                if (groupValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, groupValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
                }
                String group_nameValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_name();
                if (group_nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_nameIndex, rowIndex, group_nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_nameIndex, rowIndex, false);
                }
                String group_color_codeValue = ((CalendarEventRealmProxyInterface) object).realmGet$group_color_code();
                if (group_color_codeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, group_color_codeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_color_codeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestDeleteIndex, rowIndex, ((CalendarEventRealmProxyInterface) object).realmGet$isRequestDelete(), false);
                String deleteTokenValue = ((CalendarEventRealmProxyInterface) object).realmGet$deleteToken();
                if (deleteTokenValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteTokenValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed CalendarEvent, following links down to maxDepth. cache
     * maps each managed object to its copy and the shallowest depth at which it was filled, so a
     * shared object is copied once and cycles end at the cached instance.
     */
    public static doit.com.servicesky.api.model.CalendarEvent createDetachedCopy(doit.com.servicesky.api.model.CalendarEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the limit or for a null input the result is null. For example, currentDepth 2 with
        // maxDepth 1 returns null immediately.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        doit.com.servicesky.api.model.CalendarEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new doit.com.servicesky.api.model.CalendarEvent();
            // Cached before any field is copied, so a link back to this event returns this
            // instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (doit.com.servicesky.api.model.CalendarEvent)cachedObject.object;
            }
            // Seen before, but only at a greater depth, so the same instance is refilled at the
            // shallower depth and its links can reach further. For example, an event first copied
            // at depth 3 and now met at depth 1 gets minDepth 1 and has its fields rewritten.
            unmanagedObject = (doit.com.servicesky.api.model.CalendarEvent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$id(((CalendarEventRealmProxyInterface) realmObject).realmGet$id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$repeat(io.realm.CalendarRepeatRealmProxy.createDetachedCopy(((CalendarEventRealmProxyInterface) realmObject).realmGet$repeat(), currentDepth + 1, maxDepth, cache));
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$date(io.realm.CalendarDateRealmProxy.createDetachedCopy(((CalendarEventRealmProxyInterface) realmObject).realmGet$date(), currentDepth + 1, maxDepth, cache));
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$creator_id(((CalendarEventRealmProxyInterface) realmObject).realmGet$creator_id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$user_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$user_name());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$company_id(((CalendarEventRealmProxyInterface) realmObject).realmGet$company_id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$company_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$company_name());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$contact_id(((CalendarEventRealmProxyInterface) realmObject).realmGet$contact_id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$contact_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$contact_name());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$factory_id(((CalendarEventRealmProxyInterface) realmObject).realmGet$factory_id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$factory_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$factory_name());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$check_in(((CalendarEventRealmProxyInterface) realmObject).realmGet$check_in());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$arrival_time(((CalendarEventRealmProxyInterface) realmObject).realmGet$arrival_time());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$work_nature_id(((CalendarEventRealmProxyInterface) realmObject).realmGet$work_nature_id());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$work_nature_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$work_nature_name());
        // At the depth limit the list is set to null, not to an empty list. repeat and date above
        // were requested at currentDepth + 1, past the limit in that case.
        if (currentDepth == maxDepth) {
            ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$invited(null);
        } else {
            RealmList<doit.com.servicesky.api.model.RealmString> managedinvitedList = ((CalendarEventRealmProxyInterface) realmObject).realmGet$invited();
            RealmList<doit.com.servicesky.api.model.RealmString> unmanagedinvitedList = new RealmList<doit.com.servicesky.api.model.RealmString>();
            ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$invited(unmanagedinvitedList);
            // Items are copied one level deeper, which is at most maxDepth, since this branch runs
            // only when currentDepth is below it.
            int nextDepth = currentDepth + 1;
            int size = managedinvitedList.size();
            for (int i = 0; i < size; i++) {
                doit.com.servicesky.api.model.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedinvitedList.get(i), nextDepth, maxDepth, cache);
                unmanagedinvitedList.add(item);
            }
        }
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$work_logs(((CalendarEventRealmProxyInterface) realmObject).realmGet$work_logs());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$subject(((CalendarEventRealmProxyInterface) realmObject).realmGet$subject());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$note(((CalendarEventRealmProxyInterface) realmObject).realmGet$note());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$group(((CalendarEventRealmProxyInterface) realmObject).realmGet$group());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$group_name(((CalendarEventRealmProxyInterface) realmObject).realmGet$group_name());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$group_color_code(((CalendarEventRealmProxyInterface) realmObject).realmGet$group_color_code());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$isRequestDelete(((CalendarEventRealmProxyInterface) realmObject).realmGet$isRequestDelete());
        ((CalendarEventRealmProxyInterface) unmanagedObject).realmSet$deleteToken(((CalendarEventRealmProxyInterface) realmObject).realmGet$deleteToken());
        // Returns the unmanaged copy. Changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites each non-key field of the managed realmObject with newObject's values. Linked
     * objects go through the cache or through copyOrUpdate with update true, so nested objects
     * with matching ids are updated rather than duplicated. The id is not written, because
     * copyOrUpdate found this row by that same id.
     */
    static doit.com.servicesky.api.model.CalendarEvent update(Realm realm, doit.com.servicesky.api.model.CalendarEvent realmObject, doit.com.servicesky.api.model.CalendarEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        doit.com.servicesky.api.model.CalendarRepeat repeatObj = ((CalendarEventRealmProxyInterface) newObject).realmGet$repeat();
        if (repeatObj != null) {
            doit.com.servicesky.api.model.CalendarRepeat cacherepeat = (doit.com.servicesky.api.model.CalendarRepeat) cache.get(repeatObj);
            if (cacherepeat != null) {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(cacherepeat);
            } else {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(io.realm.CalendarRepeatRealmProxy.copyOrUpdate(realm, repeatObj, true, cache));
            }
        } else {
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$repeat(null);
        }
        // date follows the repeat rules: cached managed object, otherwise copyOrUpdate with update
        // true, and null clears the link.
        doit.com.servicesky.api.model.CalendarDate dateObj = ((CalendarEventRealmProxyInterface) newObject).realmGet$date();
        if (dateObj != null) {
            doit.com.servicesky.api.model.CalendarDate cachedate = (doit.com.servicesky.api.model.CalendarDate) cache.get(dateObj);
            if (cachedate != null) {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(cachedate);
            } else {
                ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(io.realm.CalendarDateRealmProxy.copyOrUpdate(realm, dateObj, true, cache));
            }
        } else {
            ((CalendarEventRealmProxyInterface) realmObject).realmSet$date(null);
        }
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$creator_id(((CalendarEventRealmProxyInterface) newObject).realmGet$creator_id());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$user_name(((CalendarEventRealmProxyInterface) newObject).realmGet$user_name());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$company_id(((CalendarEventRealmProxyInterface) newObject).realmGet$company_id());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$company_name(((CalendarEventRealmProxyInterface) newObject).realmGet$company_name());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$contact_id(((CalendarEventRealmProxyInterface) newObject).realmGet$contact_id());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$contact_name(((CalendarEventRealmProxyInterface) newObject).realmGet$contact_name());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$factory_id(((CalendarEventRealmProxyInterface) newObject).realmGet$factory_id());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$factory_name(((CalendarEventRealmProxyInterface) newObject).realmGet$factory_name());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$check_in(((CalendarEventRealmProxyInterface) newObject).realmGet$check_in());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$arrival_time(((CalendarEventRealmProxyInterface) newObject).realmGet$arrival_time());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_nature_id(((CalendarEventRealmProxyInterface) newObject).realmGet$work_nature_id());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_nature_name(((CalendarEventRealmProxyInterface) newObject).realmGet$work_nature_name());
        // Both lists are read up front. When their lengths match, items are replaced position by
        // position; otherwise the managed list is cleared and refilled, and a null source list
        // leaves it empty.
        RealmList<doit.com.servicesky.api.model.RealmString> invitedList = ((CalendarEventRealmProxyInterface) newObject).realmGet$invited();
        RealmList<doit.com.servicesky.api.model.RealmString> invitedRealmList = ((CalendarEventRealmProxyInterface) realmObject).realmGet$invited();
        if (invitedList != null && invitedList.size() == invitedRealmList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects = invitedList.size();
                // Example: a source of two items over a managed list of two becomes two set calls,
                // slots 0 and 1, with no clear.
                for (int i = 0; i < objects; i++) {
                    doit.com.servicesky.api.model.RealmString invitedItem = invitedList.get(i);
                    doit.com.servicesky.api.model.RealmString cacheinvited = (doit.com.servicesky.api.model.RealmString) cache.get(invitedItem);
                    if (cacheinvited != null) {
                        invitedRealmList.set(i, cacheinvited);
                    } else {
                        invitedRealmList.set(i, io.realm.RealmStringRealmProxy.copyOrUpdate(realm, invitedItem, true, cache));
                    }
                }
        } else {
        // Runs for differing lengths or a null source. For example, three items over a managed
        // list of one clears that one item and then adds three.
        invitedRealmList.clear();
        if (invitedList != null) {
            for (int i = 0; i < invitedList.size(); i++) {
                doit.com.servicesky.api.model.RealmString invitedItem = invitedList.get(i);
                doit.com.servicesky.api.model.RealmString cacheinvited = (doit.com.servicesky.api.model.RealmString) cache.get(invitedItem);
                if (cacheinvited != null) {
                    invitedRealmList.add(cacheinvited);
                } else {
                    invitedRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, invitedItem, true, cache));
                }
            }
        }
        }
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$work_logs(((CalendarEventRealmProxyInterface) newObject).realmGet$work_logs());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$subject(((CalendarEventRealmProxyInterface) newObject).realmGet$subject());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$note(((CalendarEventRealmProxyInterface) newObject).realmGet$note());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$group(((CalendarEventRealmProxyInterface) newObject).realmGet$group());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$group_name(((CalendarEventRealmProxyInterface) newObject).realmGet$group_name());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$group_color_code(((CalendarEventRealmProxyInterface) newObject).realmGet$group_color_code());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$isRequestDelete(((CalendarEventRealmProxyInterface) newObject).realmGet$isRequestDelete());
        ((CalendarEventRealmProxyInterface) realmObject).realmSet$deleteToken(((CalendarEventRealmProxyInterface) newObject).realmGet$deleteToken());
        // Returns the same managed object that was passed in, now updated.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy, before any getter
     * could fail. Links print their class name only and the list prints only its size, for example
     * CalendarEvent =
     * proxy[{id:7},{repeat:CalendarRepeat},{date:null},...,{invited:RealmList<RealmString>[2]},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarEvent = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeat:");
        // Only the link's presence is shown, which keeps the output short and avoids reading
        // linked objects.
        stringBuilder.append(realmGet$repeat() != null ? "CalendarRepeat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? "CalendarDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_id:");
        stringBuilder.append(realmGet$creator_id() != null ? realmGet$creator_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_name:");
        stringBuilder.append(realmGet$user_name() != null ? realmGet$user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(realmGet$company_id() != null ? realmGet$company_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(realmGet$company_name() != null ? realmGet$company_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_id:");
        stringBuilder.append(realmGet$contact_id() != null ? realmGet$contact_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_name:");
        stringBuilder.append(realmGet$contact_name() != null ? realmGet$contact_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factory_id:");
        stringBuilder.append(realmGet$factory_id() != null ? realmGet$factory_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factory_name:");
        stringBuilder.append(realmGet$factory_name() != null ? realmGet$factory_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_in:");
        stringBuilder.append(realmGet$check_in() != null ? realmGet$check_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrival_time:");
        stringBuilder.append(realmGet$arrival_time() != null ? realmGet$arrival_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_nature_id:");
        stringBuilder.append(realmGet$work_nature_id() != null ? realmGet$work_nature_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_nature_name:");
        stringBuilder.append(realmGet$work_nature_name() != null ? realmGet$work_nature_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invited:");
        // Prints the count from the cached list wrapper, never its items.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$invited().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_logs:");
        stringBuilder.append(realmGet$work_logs() != null ? realmGet$work_logs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? realmGet$group() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_name:");
        stringBuilder.append(realmGet$group_name() != null ? realmGet$group_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_color_code:");
        stringBuilder.append(realmGet$group_color_code() != null ? realmGet$group_color_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequestDelete:");
        // No null check, because the getter returns a primitive.
        stringBuilder.append(realmGet$isRequestDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteToken:");
        stringBuilder.append(realmGet$deleteToken() != null ? realmGet$deleteToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state. The static methods read the owning Realm and the row index of
     * other proxies through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses 17/31 accumulation, and a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For 4294967299, rowIndex >>> 32 is 1, the XOR
        // gives 4294967298, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an unmanaged CalendarEvent never equals a proxy, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;
        CalendarEventRealmProxy other = (CalendarEventRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths pass this step, while one null and one non-null
        // path fail it.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the file and the table have matched.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Name used for the table, the same string given to the schema builder and to the column info
     * lookup.
     */
    public static String getSimpleClassName() {
        return "CalendarEvent";
    }

    /**
     * Holds the column indexes of the 24 CalendarEvent properties, each resolved by name from the
     * schema.
     */
    static final class CalendarEventColumnInfo extends ColumnInfo {
        long idIndex;
        long repeatIndex;
        long dateIndex;
        long creator_idIndex;
        long user_nameIndex;
        long company_idIndex;
        long company_nameIndex;
        long contact_idIndex;
        long contact_nameIndex;
        long factory_idIndex;
        long factory_nameIndex;
        long check_inIndex;
        long arrival_timeIndex;
        long work_nature_idIndex;
        long work_nature_nameIndex;
        long invitedIndex;
        long work_logsIndex;
        long subjectIndex;
        long noteIndex;
        long groupIndex;
        long group_nameIndex;
        long group_color_codeIndex;
        long isRequestDeleteIndex;
        long deleteTokenIndex;

        CalendarEventColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super matches the 24 addColumnDetails calls below; keep the two
            // in step when adding a property.
            super(24);
            // Looks up the table description under 'CalendarEvent'; each addColumnDetails call
            // then turns one property name into its column index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarEvent");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.repeatIndex = addColumnDetails("repeat", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", objectSchemaInfo);
            this.creator_idIndex = addColumnDetails("creator_id", objectSchemaInfo);
            this.user_nameIndex = addColumnDetails("user_name", objectSchemaInfo);
            this.company_idIndex = addColumnDetails("company_id", objectSchemaInfo);
            this.company_nameIndex = addColumnDetails("company_name", objectSchemaInfo);
            this.contact_idIndex = addColumnDetails("contact_id", objectSchemaInfo);
            this.contact_nameIndex = addColumnDetails("contact_name", objectSchemaInfo);
            this.factory_idIndex = addColumnDetails("factory_id", objectSchemaInfo);
            this.factory_nameIndex = addColumnDetails("factory_name", objectSchemaInfo);
            this.check_inIndex = addColumnDetails("check_in", objectSchemaInfo);
            this.arrival_timeIndex = addColumnDetails("arrival_time", objectSchemaInfo);
            this.work_nature_idIndex = addColumnDetails("work_nature_id", objectSchemaInfo);
            this.work_nature_nameIndex = addColumnDetails("work_nature_name", objectSchemaInfo);
            this.invitedIndex = addColumnDetails("invited", objectSchemaInfo);
            this.work_logsIndex = addColumnDetails("work_logs", objectSchemaInfo);
            this.subjectIndex = addColumnDetails("subject", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", objectSchemaInfo);
            this.groupIndex = addColumnDetails("group", objectSchemaInfo);
            this.group_nameIndex = addColumnDetails("group_name", objectSchemaInfo);
            this.group_color_codeIndex = addColumnDetails("group_color_code", objectSchemaInfo);
            this.isRequestDeleteIndex = addColumnDetails("isRequestDelete", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutability flag, and
         * copy(src, this) fills the index fields.
         */
        CalendarEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarEventColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies all 24 index fields. The casts expect both arguments to be
            // CalendarEventColumnInfo, as the copy constructor supplies for its own call.
            final CalendarEventColumnInfo src = (CalendarEventColumnInfo) rawSrc;
            final CalendarEventColumnInfo dst = (CalendarEventColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.repeatIndex = src.repeatIndex;
            dst.dateIndex = src.dateIndex;
            dst.creator_idIndex = src.creator_idIndex;
            dst.user_nameIndex = src.user_nameIndex;
            dst.company_idIndex = src.company_idIndex;
            dst.company_nameIndex = src.company_nameIndex;
            dst.contact_idIndex = src.contact_idIndex;
            dst.contact_nameIndex = src.contact_nameIndex;
            dst.factory_idIndex = src.factory_idIndex;
            dst.factory_nameIndex = src.factory_nameIndex;
            dst.check_inIndex = src.check_inIndex;
            dst.arrival_timeIndex = src.arrival_timeIndex;
            dst.work_nature_idIndex = src.work_nature_idIndex;
            dst.work_nature_nameIndex = src.work_nature_nameIndex;
            dst.invitedIndex = src.invitedIndex;
            dst.work_logsIndex = src.work_logsIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.noteIndex = src.noteIndex;
            dst.groupIndex = src.groupIndex;
            dst.group_nameIndex = src.group_nameIndex;
            dst.group_color_codeIndex = src.group_color_codeIndex;
            dst.isRequestDeleteIndex = src.isRequestDeleteIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
        }
    }
}
