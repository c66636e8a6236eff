/*
 * Maps the PartsPrice model onto a Realm table. Each proxy instance wraps one table row, and every
 * realmGet$/realmSet$ accessor reads or writes that row through the column keys held in
 * PartsPriceColumnInfo. Ten scalar columns are accessed directly. The images, pdfs and videos
 * lists link to AttachFile rows, and each is wrapped lazily in a cached RealmList. Static helpers
 * build the expected schema, create rows from a JSONObject or a JsonReader stream, copy unmanaged
 * object graphs in with an identity cache shared across the graph, bulk-insert rows through native
 * table calls, and produce detached copies down to a chosen depth. A proxy is usable only after
 * realm$injectObjectContext has set proxyState and columnInfo, and the setters behave differently
 * while the object is still under construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.api.model.PartsPrice;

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
 * Managed subclass of PartsPrice. Equality and hashing follow the backing row rather than field
 * values, and the getters check that the owning Realm is still usable before they read anything.
 */
public class PartsPriceRealmProxy extends PartsPrice
        implements RealmObjectProxy, PartsPriceRealmProxyInterface {

    /**
     * Holds one column key for each of the 13 PartsPrice properties, looked up by name in the live
     * schema rather than by position. The 13 passed to super matches the number of keys registered
     * in the constructor, so adding a property means changing both.
     */
    static final class PartsPriceColumnInfo extends ColumnInfo {
        long part_idIndex;
        long locationIndex;
        long part_nameIndex;
        long part_specIndex;
        long supplier_nameIndex;
        long storage_capacityIndex;
        long unitsIndex;
        long unit_priceIndex;
        long currency_idIndex;
        long file_pathIndex;
        long imagesIndex;
        long pdfsIndex;
        long videosIndex;

        /**
         * Resolves each key from the "PartsPrice" object schema. addColumnDetails is called with
         * the same property names that createExpectedObjectSchemaInfo and FIELD_NAMES use, so
         * renaming a property means editing all three places together.
         */
        PartsPriceColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PartsPrice");
            this.part_idIndex = addColumnDetails("part_id", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", objectSchemaInfo);
            this.part_nameIndex = addColumnDetails("part_name", objectSchemaInfo);
            this.part_specIndex = addColumnDetails("part_spec", objectSchemaInfo);
            this.supplier_nameIndex = addColumnDetails("supplier_name", objectSchemaInfo);
            this.storage_capacityIndex = addColumnDetails("storage_capacity", objectSchemaInfo);
            this.unitsIndex = addColumnDetails("units", objectSchemaInfo);
            this.unit_priceIndex = addColumnDetails("unit_price", objectSchemaInfo);
            this.currency_idIndex = addColumnDetails("currency_id", objectSchemaInfo);
            this.file_pathIndex = addColumnDetails("file_path", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", objectSchemaInfo);
            this.pdfsIndex = addColumnDetails("pdfs", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", objectSchemaInfo);
        }

        /**
         * Derives a mutable or immutable twin of an existing column map. After the base class
         * copies its own state, copy(src, this) transfers the 13 key fields onto the new instance.
         */
        PartsPriceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory hook for the base class: it returns a fresh PartsPriceColumnInfo that carries
         * the same keys as this one, with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PartsPriceColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. Both arguments must really be
         * PartsPriceColumnInfo, because the casts throw ClassCastException for any other
         * ColumnInfo subclass. A key field added to the class also needs a line here, or copies
         * keep the long default of 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PartsPriceColumnInfo src = (PartsPriceColumnInfo) rawSrc;
            final PartsPriceColumnInfo dst = (PartsPriceColumnInfo) rawDst;
            dst.part_idIndex = src.part_idIndex;
            dst.locationIndex = src.locationIndex;
            dst.part_nameIndex = src.part_nameIndex;
            dst.part_specIndex = src.part_specIndex;
            dst.supplier_nameIndex = src.supplier_nameIndex;
            dst.storage_capacityIndex = src.storage_capacityIndex;
            dst.unitsIndex = src.unitsIndex;
            dst.unit_priceIndex = src.unit_priceIndex;
            dst.currency_idIndex = src.currency_idIndex;
            dst.file_pathIndex = src.file_pathIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.pdfsIndex = src.pdfsIndex;
            dst.videosIndex = src.videosIndex;
        }
    }

    /**
     * Built once when the class initialises and then handed to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context during
     * injection. The field stays null until realm$injectObjectContext has run.
     */
    private PartsPriceColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and row, and carries the construction flag, the accept-default
     * flag and the excluded field names. Every accessor dereferences it, so it must be assigned
     * before any getter or setter is called.
     */
    private ProxyState<PartsPrice> proxyState;
    /**
     * Lazily built wrappers around the native link lists. Once a wrapper exists, the matching
     * getter returns that same RealmList on every later call, so all callers share one view of the
     * list.
     */
    private RealmList<AttachFile> imagesRealmList;
    private RealmList<AttachFile> pdfsRealmList;
    private RealmList<AttachFile> videosRealmList;

    /**
     * Marks construction as finished, so later setter calls take the managed-write branch instead
     * of the default-value branch. proxyState must already be non-null here, and
     * realm$injectObjectContext is the only place in this class that assigns it.
     */
    PartsPriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches the proxy to the Realm, row, column info and flags currently held in
     * BaseRealm.objectContext. The early return makes a second call do nothing, so the first
     * context applied stays in force.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context supplies four things: the row to wrap, whether field initialisers may write
        // default values, and which list fields construction must leave alone. That information is
        // what the setters consult while isUnderConstruction is true.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PartsPriceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PartsPrice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the value from the row on every call instead of caching it. checkIfValid throws first
     * if the owning Realm can no longer be used. A null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$part_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.part_idIndex);
    }

    /**
     * Has two write paths. While the object is under construction, incoming values come from field
     * initialisers: they are dropped unless default values are accepted, and otherwise written
     * through the table with the trailing true flag marking them as defaults. After construction
     * the Realm is checked and the row is written directly. A null argument stores a real null,
     * because the schema leaves this column optional.
     */
    public void realmSet$part_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy() creates its objects with default values refused, so any initialiser value is
            // ignored here. copy then sets every field again after construction has finished.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.part_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.part_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // From here on the call is an ordinary managed write. It fails at the validity check,
        // before the row is touched, if the Realm is closed or otherwise unusable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.part_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.part_idIndex, value);
        }
    }

    /**
     * Returns null when the column is null. The location column is optional in the schema, so null
     * is a legal stored state.
     */
    @SuppressWarnings("cast")
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationIndex);
    }

    /**
     * Same construction-aware write as realmSet$part_id. createOrUpdateUsingJsonObject and
     * createUsingJsonStream both pass null here when the JSON value for location is null.
     */
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.locationIndex, value);
        }
    }

    /**
     * Like every scalar getter here, it reads the row afresh, so two calls can return different
     * values if the row is changed in between.
     */
    @SuppressWarnings("cast")
    public String realmGet$part_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.part_nameIndex);
    }

    /**
     * Once construction is over, this writes straight into the managed row, so the caller must be
     * inside a write transaction on the owning Realm.
     */
    public void realmSet$part_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.part_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.part_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.part_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.part_nameIndex, value);
        }
    }

    /**
     * Plain string read of the part_spec column. It returns null when that optional column is
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$part_spec() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.part_specIndex);
    }

    /**
     * During construction with defaults accepted, the write goes through the table with the row's
     * index and the default flag. Otherwise it goes through the row object after a validity check.
     */
    public void realmSet$part_spec(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.part_specIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.part_specIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.part_specIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.part_specIndex, value);
        }
    }

    /**
     * Reads the optional supplier_name column. The getter does not store the value on the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$supplier_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supplier_nameIndex);
    }

    /**
     * Null and non-null values are handled symmetrically on both paths. Passing null clears the
     * column rather than leaving the previous value in place.
     */
    public void realmSet$supplier_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supplier_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.supplier_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supplier_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.supplier_nameIndex, value);
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int with a cast, so a stored
     * 4294967297 would come back as 1. Values written through the int setter always come back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$storage_capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.storage_capacityIndex);
    }

    /**
     * Has no null branch, because the schema marks storage_capacity as required. The int is
     * widened to long for the table write during construction, and by the explicit cast
     * afterwards.
     */
    public void realmSet$storage_capacity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.storage_capacityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.storage_capacityIndex, (long) value);
    }

    /**
     * Reads the optional units column. A null stored value is returned as null, not as an empty
     * string.
     */
    @SuppressWarnings("cast")
    public String realmGet$units() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitsIndex);
    }

    /**
     * Uses the same default-aware and managed write paths as the other string setters, keyed on
     * the units column.
     */
    public void realmSet$units(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.unitsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unitsIndex, value);
        }
    }

    /**
     * Reads the required double column. Because the column cannot hold null, the return type is a
     * primitive double.
     */
    @SuppressWarnings("cast")
    public double realmGet$unit_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unit_priceIndex);
    }

    /**
     * Takes a primitive double because unit_price is required. As with storage_capacity, there is
     * no null path on either branch.
     */
    public void realmSet$unit_price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.unit_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.unit_priceIndex, (double) value);
    }

    /**
     * Reads the optional currency_id column as stored, without converting the value in any way.
     */
    @SuppressWarnings("cast")
    public String realmGet$currency_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currency_idIndex);
    }

    /**
     * Writes currency_id with the same two-phase logic. Null is accepted and stored as null.
     */
    public void realmSet$currency_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currency_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currency_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currency_idIndex, value);
        }
    }

    /**
     * Reads the optional file_path column. The string comes back exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$file_path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_pathIndex);
    }

    /**
     * Writes file_path. The validity check is skipped only during construction, when the value is
     * a default being recorded.
     */
    public void realmSet$file_path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_pathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.file_pathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_pathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.file_pathIndex, value);
        }
    }

    /**
     * Creates the RealmList wrapper on first use and caches it in imagesRealmList. Later calls
     * return that same instance, which reads through to the native list, so links added through
     * any path show up without rebuilding the wrapper. The validity check still runs on every
     * call, including when the cached list is returned.
     */
    public RealmList<AttachFile> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Replaces the entire images link list with the elements of value, in order. Passing null
     * leaves the list empty.
     */
    public void realmSet$images(RealmList<AttachFile> value) {
        // During construction, an unmanaged list, such as one made by a field initialiser, is
        // rebuilt first. Unmanaged elements are copied in with copyToRealm, while null and already
        // managed elements are kept as they are. Unlike the scalar setters, this branch does not
        // return, so the rebuilt list falls through to the write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "images" in the excluded fields when the JSON has
            // that key. In that case the initialiser's list is not copied in here, because the
            // JSON loop fills the list itself.
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttachFile> original = value;
                value = new RealmList<AttachFile>();
                for (AttachFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Each element must be a managed proxy by this point, because of the cast to
        // RealmObjectProxy. checkValidObject runs on each element before its row index is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        // When the lengths match, each slot is overwritten in place with setRow and nothing is
        // cleared first. If value is this very list, removeAll would empty the source before it is
        // read. Example: assigning a 3-item list to itself rewrites slots 0, 1 and 2 with the same
        // rows.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the lengths differ or value is null, the list is emptied first, which is how
            // null ends up meaning an empty list. Each element's row index is then appended in
            // order. Example: a current length of 3 and a new length of 1 gives removeAll and then
            // one addRow.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily caches the pdfs wrapper in pdfsRealmList, separate from the images and videos caches,
     * so each list has its own wrapper tied to its own column.
     */
    public RealmList<AttachFile> realmGet$pdfs() {
        proxyState.getRealm$realm().checkIfValid();
        if (pdfsRealmList != null) {
            return pdfsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
            pdfsRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return pdfsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$images. The exclusion key "pdfs" must match the name
     * added to excludeFields in createOrUpdateUsingJsonObject for the skip to take effect.
     */
    public void realmSet$pdfs(RealmList<AttachFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pdfs")) {
                return;
            }
            // An unmanaged list passed during construction is rebuilt so that every non-null
            // unmanaged AttachFile becomes a managed copy before it is linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttachFile> original = value;
                value = new RealmList<AttachFile>();
                for (AttachFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
        // Equal lengths mean a slot-by-slot overwrite. Example: a current pdfs list of 2 rows and
        // a new value of 2 managed AttachFile objects gives two setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal lengths, including a null value against a non-empty list, clear the native
            // list first. A null value then stops after the clearing.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily caches the videos wrapper. The wrapper is bound to the Realm current at first access,
     * and this proxy keeps reusing it.
     */
    public RealmList<AttachFile> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Same replacement logic as the other two list setters, applied to the videos column with its
     * own exclusion key "videos".
     */
    public void realmSet$videos(RealmList<AttachFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            // Managed elements and nulls are kept as they are. Only unmanaged AttachFile objects
            // are copied into the Realm during construction.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttachFile> original = value;
                value = new RealmList<AttachFile>();
                for (AttachFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
        // Overwriting in place keeps this correct even when value is the cached videosRealmList
        // itself.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null falls into this branch unless the current list is also empty. Either way the
            // result is an empty videos list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the 13 persisted properties in the same order as FIELD_NAMES and the column info.
     * The three booleans on each scalar are the primary-key, indexed and required flags. Only
     * storage_capacity and unit_price are required, matching their primitive types. No property is
     * a primary key, and correspondingly no helper in this class searches for an existing row
     * before creating one.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder arguments are the class name, 13 persisted properties and 0 computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PartsPrice", 13, 0);
        builder.addPersistedProperty("part_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("part_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("part_spec", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("supplier_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storage_capacity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("units", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unit_price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("currency_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("file_path", RealmFieldType.STRING, false, false, false);
        // Each list links to the AttachFile table by class name, so AttachFile must belong to the
        // same schema.
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "AttachFile");
        builder.addPersistedLinkProperty("pdfs", RealmFieldType.LIST, "AttachFile");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "AttachFile");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation. No new schema object is created
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against an actual schema, as opposed to the expected schema that is
     * declared statically.
     */
    public static PartsPriceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PartsPriceColumnInfo(schemaInfo);
    }

    /**
     * Returns the table-facing class name, which is the same name used in the schema builder and
     * the column lookup.
     */
    public static String getSimpleClassName() {
        return "PartsPrice";
    }

    /**
     * Unmodifiable list of property names in schema order. Every caller gets the same shared
     * instance and cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(13);
        field_names.add("part_id");
        field_names.add("location");
        field_names.add("part_name");
        field_names.add("part_spec");
        field_names.add("supplier_name");
        field_names.add("storage_capacity");
        field_names.add("units");
        field_names.add("unit_price");
        field_names.add("currency_id");
        field_names.add("file_path");
        field_names.add("images");
        field_names.add("pdfs");
        field_names.add("videos");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed PartsPrice row and fills it from a JSONObject, so it must run inside a
     * write transaction on realm. Absent keys leave the column as construction set it. A JSON null
     * clears an optional string, and a null for storage_capacity or unit_price throws
     * IllegalArgumentException. The update flag is not used for PartsPrice itself and is only
     * passed on to AttachFile creation.
     */
    public static PartsPrice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List keys present in the JSON are excluded from construction-time setters, because they
        // are filled below. The initial capacity of 3 matches the number of list fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("images")) {
            excludeFields.add("images");
        }
        if (json.has("pdfs")) {
            excludeFields.add("pdfs");
        }
        if (json.has("videos")) {
            excludeFields.add("videos");
        }
        // The true argument lets field initialisers write default values while the new object is
        // being constructed.
        PartsPrice obj = realm.createObjectInternal(PartsPrice.class, true, excludeFields);

        final PartsPriceRealmProxyInterface objProxy = (PartsPriceRealmProxyInterface) obj;
        // has() distinguishes an absent key, which is skipped, from an explicit null, which is
        // written as null.
        if (json.has("part_id")) {
            if (json.isNull("part_id")) {
                objProxy.realmSet$part_id(null);
            } else {
                objProxy.realmSet$part_id((String) json.getString("part_id"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("part_name")) {
            if (json.isNull("part_name")) {
                objProxy.realmSet$part_name(null);
            } else {
                objProxy.realmSet$part_name((String) json.getString("part_name"));
            }
        }
        if (json.has("part_spec")) {
            if (json.isNull("part_spec")) {
                objProxy.realmSet$part_spec(null);
            } else {
                objProxy.realmSet$part_spec((String) json.getString("part_spec"));
            }
        }
        if (json.has("supplier_name")) {
            if (json.isNull("supplier_name")) {
                objProxy.realmSet$supplier_name(null);
            } else {
                objProxy.realmSet$supplier_name((String) json.getString("supplier_name"));
            }
        }
        // Example: {"storage_capacity": null} throws before any later key is read, while
        // {"storage_capacity": 12} stores 12. getInt also accepts a numeric string such as "12".
        if (json.has("storage_capacity")) {
            if (json.isNull("storage_capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storage_capacity' to null.");
            } else {
                objProxy.realmSet$storage_capacity((int) json.getInt("storage_capacity"));
            }
        }
        if (json.has("units")) {
            if (json.isNull("units")) {
                objProxy.realmSet$units(null);
            } else {
                objProxy.realmSet$units((String) json.getString("units"));
            }
        }
        // getDouble accepts a JSON number or a numeric string. A missing key is skipped entirely,
        // so the column keeps whatever construction stored.
        if (json.has("unit_price")) {
            if (json.isNull("unit_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unit_price' to null.");
            } else {
                objProxy.realmSet$unit_price((double) json.getDouble("unit_price"));
            }
        }
        if (json.has("currency_id")) {
            if (json.isNull("currency_id")) {
                objProxy.realmSet$currency_id(null);
            } else {
                objProxy.realmSet$currency_id((String) json.getString("currency_id"));
            }
        }
        if (json.has("file_path")) {
            if (json.isNull("file_path")) {
                objProxy.realmSet$file_path(null);
            } else {
                objProxy.realmSet$file_path((String) json.getString("file_path"));
            }
        }
        // A non-null array replaces the list: it is cleared, then each element becomes an
        // AttachFile built by AttachFileRealmProxy and is appended in array order. Example:
        // "images": [{...},{...}] ends with exactly two links, whatever an initialiser had put
        // there. A value that is not an array makes getJSONArray throw JSONException.
        if (json.has("images")) {
            if (json.isNull("images")) {
                objProxy.realmSet$images(null);
            } else {
                objProxy.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    AttachFile item = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$images().add(item);
                }
            }
        }
        // Same handling for pdfs. A JSON null goes through realmSet$pdfs, which empties the list.
        if (json.has("pdfs")) {
            if (json.isNull("pdfs")) {
                objProxy.realmSet$pdfs(null);
            } else {
                objProxy.realmGet$pdfs().clear();
                JSONArray array = json.getJSONArray("pdfs");
                for (int i = 0; i < array.length(); i++) {
                    AttachFile item = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pdfs().add(item);
                }
            }
        }
        // Same handling for videos. Each array element must itself be a JSONObject, or
        // getJSONObject throws.
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                objProxy.realmSet$videos(null);
            } else {
                objProxy.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    AttachFile item = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$videos().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged PartsPrice, and only at the end
     * copies it into realm with copyToRealm. Keys may come in any order. If a key repeats, the
     * later value overwrites the earlier one, and for a list key a fresh list replaces the
     * previous one.
     */
    public static PartsPrice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PartsPrice obj = new PartsPrice();
        final PartsPriceRealmProxyInterface objProxy = (PartsPriceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("part_id")) {
                // A null token must still be consumed with skipValue, otherwise the reader would
                // still be positioned on the null when nextName is called next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$part_id(null);
                } else {
                    objProxy.realmSet$part_id((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    objProxy.realmSet$location((String) reader.nextString());
                }
            } else if (name.equals("part_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$part_name(null);
                } else {
                    objProxy.realmSet$part_name((String) reader.nextString());
                }
            } else if (name.equals("part_spec")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$part_spec(null);
                } else {
                    objProxy.realmSet$part_spec((String) reader.nextString());
                }
            } else if (name.equals("supplier_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$supplier_name(null);
                } else {
                    objProxy.realmSet$supplier_name((String) reader.nextString());
                }
            } else if (name.equals("storage_capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For a required field, a JSON null is consumed and then rejected with
                    // IllegalArgumentException. At that point this PartsPrice has not been copied
                    // into realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storage_capacity' to null.");
                } else {
                    // nextInt accepts a JSON number or a numeric string. It throws
                    // NumberFormatException when the value cannot be represented as an int.
                    objProxy.realmSet$storage_capacity((int) reader.nextInt());
                }
            } else if (name.equals("units")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$units(null);
                } else {
                    objProxy.realmSet$units((String) reader.nextString());
                }
            } else if (name.equals("unit_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unit_price' to null.");
                } else {
                    // nextDouble likewise accepts a number or a numeric string for unit_price.
                    objProxy.realmSet$unit_price((double) reader.nextDouble());
                }
            } else if (name.equals("currency_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_id(null);
                } else {
                    objProxy.realmSet$currency_id((String) reader.nextString());
                }
            } else if (name.equals("file_path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_path(null);
                } else {
                    objProxy.realmSet$file_path((String) reader.nextString());
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                } else {
                    // A fresh RealmList is installed before the loop so the appends have a list to
                    // go into. Each AttachFile is read from the same reader, positioned at the
                    // start of one array element.
                    objProxy.realmSet$images(new RealmList<AttachFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttachFile item = AttachFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pdfs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdfs(null);
                } else {
                    objProxy.realmSet$pdfs(new RealmList<AttachFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttachFile item = AttachFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pdfs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                } else {
                    objProxy.realmSet$videos(new RealmList<AttachFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttachFile item = AttachFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skips the whole value of an unrecognised key, including nested objects or
                // arrays, so unknown fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the unmanaged object, with its AttachFile lists, into realm and returns the
        // managed copy. obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed PartsPrice in realm for object. A proxy managed on another thread is
     * rejected. One already in a Realm with the same path is returned unchanged. One copied
     * earlier in the same operation comes from cache, and everything else goes through copy. A
     * proxy managed by a Realm at a different path on the same thread is therefore copied like an
     * unmanaged object.
     */
    public static PartsPrice copyOrUpdate(Realm realm, PartsPrice object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the whole operation, so an object
        // reachable twice in the graph maps to one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PartsPrice) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with construction defaults refused, then copies every field from newObject
     * onto it through the proxy setters.
     */
    public static PartsPrice copy(Realm realm, PartsPrice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PartsPrice) cachedRealmObject;
        } else {
            // Default values are not accepted here; every field is copied over explicitly below.
            PartsPrice realmObject = realm.createObjectInternal(PartsPrice.class, false, Collections.<String>emptyList());
            // The copy is registered before the lists are walked, so any later reference to
            // newObject in the same graph resolves to this row instead of starting a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final PartsPriceRealmProxyInterface realmObjectSource = (PartsPriceRealmProxyInterface) newObject;
            final PartsPriceRealmProxyInterface realmObjectCopy = (PartsPriceRealmProxyInterface) realmObject;
            // Scalars are copied through the accessors: a null string stays null, and the two
            // primitives are copied exactly.
            realmObjectCopy.realmSet$part_id(realmObjectSource.realmGet$part_id());
            realmObjectCopy.realmSet$location(realmObjectSource.realmGet$location());
            realmObjectCopy.realmSet$part_name(realmObjectSource.realmGet$part_name());
            realmObjectCopy.realmSet$part_spec(realmObjectSource.realmGet$part_spec());
            realmObjectCopy.realmSet$supplier_name(realmObjectSource.realmGet$supplier_name());
            realmObjectCopy.realmSet$storage_capacity(realmObjectSource.realmGet$storage_capacity());
            realmObjectCopy.realmSet$units(realmObjectSource.realmGet$units());
            realmObjectCopy.realmSet$unit_price(realmObjectSource.realmGet$unit_price());
            realmObjectCopy.realmSet$currency_id(realmObjectSource.realmGet$currency_id());
            realmObjectCopy.realmSet$file_path(realmObjectSource.realmGet$file_path());

            // A null source list leaves the new row's list empty. Otherwise the target is cleared,
            // and each item is taken from the cache or copied via
            // AttachFileRealmProxy.copyOrUpdate, keeping the order. Example: source images [a, b,
            // a] give three links, and the second a reuses the first copy if that copy was
            // recorded in the cache.
            RealmList<AttachFile> imagesList = realmObjectSource.realmGet$images();
            if (imagesList != null) {
                RealmList<AttachFile> imagesRealmList = realmObjectCopy.realmGet$images();
                imagesRealmList.clear();
                for (int i = 0; i < imagesList.size(); i++) {
                    AttachFile imagesItem = imagesList.get(i);
                    AttachFile cacheimages = (AttachFile) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(AttachFileRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
                    }
                }
            }

            // Same per-item cache lookup for pdfs, so an AttachFile shared between images and pdfs
            // can resolve to one row.
            RealmList<AttachFile> pdfsList = realmObjectSource.realmGet$pdfs();
            if (pdfsList != null) {
                RealmList<AttachFile> pdfsRealmList = realmObjectCopy.realmGet$pdfs();
                pdfsRealmList.clear();
                for (int i = 0; i < pdfsList.size(); i++) {
                    AttachFile pdfsItem = pdfsList.get(i);
                    AttachFile cachepdfs = (AttachFile) cache.get(pdfsItem);
                    if (cachepdfs != null) {
                        pdfsRealmList.add(cachepdfs);
                    } else {
                        pdfsRealmList.add(AttachFileRealmProxy.copyOrUpdate(realm, pdfsItem, update, cache));
                    }
                }
            }

            // Same walk for videos. The cache lookup comes first, so an item already copied
            // through images or pdfs is linked rather than copied again.
            RealmList<AttachFile> videosList = realmObjectSource.realmGet$videos();
            if (videosList != null) {
                RealmList<AttachFile> videosRealmList = realmObjectCopy.realmGet$videos();
                videosRealmList.clear();
                for (int i = 0; i < videosList.size(); i++) {
                    AttachFile videosItem = videosList.get(i);
                    AttachFile cachevideos = (AttachFile) cache.get(videosItem);
                    if (cachevideos != null) {
                        videosRealmList.add(cachevideos);
                    } else {
                        videosRealmList.add(AttachFileRealmProxy.copyOrUpdate(realm, videosItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row using native table setters, without building a proxy, and returns
     * the row index. An object already managed by a Realm with the same path is not written; its
     * existing row index is returned instead. Null strings are skipped, leaving the new row's
     * column at its initial value, while both primitives are always written. The trailing false
     * marks each write as a regular value, not a default.
     */
    public static long insert(Realm realm, PartsPrice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PartsPrice.class);
        long tableNativePtr = table.getNativePtr();
        PartsPriceColumnInfo columnInfo = (PartsPriceColumnInfo) realm.getSchema().getColumnInfo(PartsPrice.class);
        long rowIndex = OsObject.createRow(table);
        // Records the index before the lists are processed, so any later lookup of this object
        // during the same insert finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$part_id = ((PartsPriceRealmProxyInterface) object).realmGet$part_id();
        if (realmGet$part_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_idIndex, rowIndex, realmGet$part_id, false);
        }
        String realmGet$location = ((PartsPriceRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        }
        String realmGet$part_name = ((PartsPriceRealmProxyInterface) object).realmGet$part_name();
        if (realmGet$part_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_nameIndex, rowIndex, realmGet$part_name, false);
        }
        String realmGet$part_spec = ((PartsPriceRealmProxyInterface) object).realmGet$part_spec();
        if (realmGet$part_spec != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_specIndex, rowIndex, realmGet$part_spec, false);
        }
        String realmGet$supplier_name = ((PartsPriceRealmProxyInterface) object).realmGet$supplier_name();
        if (realmGet$supplier_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, realmGet$supplier_name, false);
        }
        // storage_capacity is widened from int and written as a long, which the int getter narrows
        // again on read.
        Table.nativeSetLong(tableNativePtr, columnInfo.storage_capacityIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$storage_capacity(), false);
        String realmGet$units = ((PartsPriceRealmProxyInterface) object).realmGet$units();
        if (realmGet$units != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitsIndex, rowIndex, realmGet$units, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.unit_priceIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$unit_price(), false);
        String realmGet$currency_id = ((PartsPriceRealmProxyInterface) object).realmGet$currency_id();
        if (realmGet$currency_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_idIndex, rowIndex, realmGet$currency_id, false);
        }
        String realmGet$file_path = ((PartsPriceRealmProxyInterface) object).realmGet$file_path();
        if (realmGet$file_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_pathIndex, rowIndex, realmGet$file_path, false);
        }

        // Each non-null list gets an OsList bound to the new row. Items already in the cache reuse
        // their row index, and the rest are inserted through AttachFileRealmProxy.insert, which
        // returns the index to link.
        RealmList<AttachFile> realmGet$images = ((PartsPriceRealmProxyInterface) object).realmGet$images();
        if (realmGet$images != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (AttachFile imagesItem : realmGet$images) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = AttachFileRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        // Same pattern for pdfs. A null list leaves the new row's pdfs list untouched.
        RealmList<AttachFile> realmGet$pdfs = ((PartsPriceRealmProxyInterface) object).realmGet$pdfs();
        if (realmGet$pdfs != null) {
            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            for (AttachFile pdfsItem : realmGet$pdfs) {
                Long cacheItemIndexpdfs = cache.get(pdfsItem);
                if (cacheItemIndexpdfs == null) {
                    cacheItemIndexpdfs = AttachFileRealmProxy.insert(realm, pdfsItem, cache);
                }
                pdfsOsList.addRow(cacheItemIndexpdfs);
            }
        }

        // Same pattern for videos. Links are appended in the iteration order of the source list.
        RealmList<AttachFile> realmGet$videos = ((PartsPriceRealmProxyInterface) object).realmGet$videos();
        if (realmGet$videos != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (AttachFile videosItem : realmGet$videos) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = AttachFileRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        return rowIndex;
    }

    /**
     * Batch version of insert. The table, its native pointer and the column info are fetched once
     * for the whole batch. Every element is cast to PartsPrice, so the iterator must yield only
     * that type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PartsPrice.class);
        long tableNativePtr = table.getNativePtr();
        PartsPriceColumnInfo columnInfo = (PartsPriceColumnInfo) realm.getSchema().getColumnInfo(PartsPrice.class);
        PartsPrice object = null;
        while (objects.hasNext()) {
            object = (PartsPrice) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // produces a single row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object at the same path is recorded under its existing row index and is
            // not written.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$part_id = ((PartsPriceRealmProxyInterface) object).realmGet$part_id();
            if (realmGet$part_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_idIndex, rowIndex, realmGet$part_id, false);
            }
            String realmGet$location = ((PartsPriceRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
            }
            String realmGet$part_name = ((PartsPriceRealmProxyInterface) object).realmGet$part_name();
            if (realmGet$part_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_nameIndex, rowIndex, realmGet$part_name, false);
            }
            String realmGet$part_spec = ((PartsPriceRealmProxyInterface) object).realmGet$part_spec();
            if (realmGet$part_spec != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_specIndex, rowIndex, realmGet$part_spec, false);
            }
            String realmGet$supplier_name = ((PartsPriceRealmProxyInterface) object).realmGet$supplier_name();
            if (realmGet$supplier_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, realmGet$supplier_name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.storage_capacityIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$storage_capacity(), false);
            String realmGet$units = ((PartsPriceRealmProxyInterface) object).realmGet$units();
            if (realmGet$units != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitsIndex, rowIndex, realmGet$units, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.unit_priceIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$unit_price(), false);
            String realmGet$currency_id = ((PartsPriceRealmProxyInterface) object).realmGet$currency_id();
            if (realmGet$currency_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_idIndex, rowIndex, realmGet$currency_id, false);
            }
            String realmGet$file_path = ((PartsPriceRealmProxyInterface) object).realmGet$file_path();
            if (realmGet$file_path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_pathIndex, rowIndex, realmGet$file_path, false);
            }

            // List handling matches the single-object insert. The cache shared across the batch
            // lets one AttachFile linked from several PartsPrice objects be inserted once.
            RealmList<AttachFile> realmGet$images = ((PartsPriceRealmProxyInterface) object).realmGet$images();
            if (realmGet$images != null) {
                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                for (AttachFile imagesItem : realmGet$images) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = AttachFileRealmProxy.insert(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }

            RealmList<AttachFile> realmGet$pdfs = ((PartsPriceRealmProxyInterface) object).realmGet$pdfs();
            if (realmGet$pdfs != null) {
                OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                for (AttachFile pdfsItem : realmGet$pdfs) {
                    Long cacheItemIndexpdfs = cache.get(pdfsItem);
                    if (cacheItemIndexpdfs == null) {
                        cacheItemIndexpdfs = AttachFileRealmProxy.insert(realm, pdfsItem, cache);
                    }
                    pdfsOsList.addRow(cacheItemIndexpdfs);
                }
            }

            RealmList<AttachFile> realmGet$videos = ((PartsPriceRealmProxyInterface) object).realmGet$videos();
            if (realmGet$videos != null) {
                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                for (AttachFile videosItem : realmGet$videos) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = AttachFileRealmProxy.insert(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }

        }
    }

    /**
     * Works like insert, but every optional string column is written explicitly, null included,
     * and each list is synchronised rather than only appended to. A new row is created for every
     * object not already managed at the same path, because the schema has no primary key to match
     * an existing row against. AttachFile items go through AttachFileRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PartsPrice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PartsPrice.class);
        long tableNativePtr = table.getNativePtr();
        PartsPriceColumnInfo columnInfo = (PartsPriceColumnInfo) realm.getSchema().getColumnInfo(PartsPrice.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Unlike insert, a null string is written with nativeSetNull, so the column ends up null
        // explicitly rather than keeping its initial value.
        String realmGet$part_id = ((PartsPriceRealmProxyInterface) object).realmGet$part_id();
        if (realmGet$part_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_idIndex, rowIndex, realmGet$part_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.part_idIndex, rowIndex, false);
        }
        String realmGet$location = ((PartsPriceRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$part_name = ((PartsPriceRealmProxyInterface) object).realmGet$part_name();
        if (realmGet$part_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_nameIndex, rowIndex, realmGet$part_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.part_nameIndex, rowIndex, false);
        }
        String realmGet$part_spec = ((PartsPriceRealmProxyInterface) object).realmGet$part_spec();
        if (realmGet$part_spec != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.part_specIndex, rowIndex, realmGet$part_spec, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.part_specIndex, rowIndex, false);
        }
        String realmGet$supplier_name = ((PartsPriceRealmProxyInterface) object).realmGet$supplier_name();
        if (realmGet$supplier_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, realmGet$supplier_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storage_capacityIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$storage_capacity(), false);
        String realmGet$units = ((PartsPriceRealmProxyInterface) object).realmGet$units();
        if (realmGet$units != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitsIndex, rowIndex, realmGet$units, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitsIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.unit_priceIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$unit_price(), false);
        String realmGet$currency_id = ((PartsPriceRealmProxyInterface) object).realmGet$currency_id();
        if (realmGet$currency_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_idIndex, rowIndex, realmGet$currency_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_idIndex, rowIndex, false);
        }
        String realmGet$file_path = ((PartsPriceRealmProxyInterface) object).realmGet$file_path();
        if (realmGet$file_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_pathIndex, rowIndex, realmGet$file_path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_pathIndex, rowIndex, false);
        }

        // The target OsList belongs to the row created just above, so its length starts at 0. A
        // null or non-empty input takes the removeAll-then-addRow branch, and an empty input takes
        // the equal-length branch with nothing to set.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<AttachFile> imagesList = ((PartsPriceRealmProxyInterface) object).realmGet$images();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                AttachFile imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (AttachFile imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        // pdfs goes through the same equal-length check. With a null input the list is only
        // cleared.
        OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
        RealmList<AttachFile> pdfsList = ((PartsPriceRealmProxyInterface) object).realmGet$pdfs();
        if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = pdfsList.size();
            for (int i = 0; i < objects; i++) {
                AttachFile pdfsItem = pdfsList.get(i);
                Long cacheItemIndexpdfs = cache.get(pdfsItem);
                if (cacheItemIndexpdfs == null) {
                    cacheItemIndexpdfs = AttachFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                }
                pdfsOsList.setRow(i, cacheItemIndexpdfs);
            }
        } else {
            pdfsOsList.removeAll();
            if (pdfsList != null) {
                for (AttachFile pdfsItem : pdfsList) {
                    Long cacheItemIndexpdfs = cache.get(pdfsItem);
                    if (cacheItemIndexpdfs == null) {
                        cacheItemIndexpdfs = AttachFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                    }
                    pdfsOsList.addRow(cacheItemIndexpdfs);
                }
            }
        }

        // videos is synchronised the same way, and each missing item is inserted or updated before
        // it is linked.
        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<AttachFile> videosList = ((PartsPriceRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                AttachFile videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = AttachFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (AttachFile videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = AttachFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. Objects already in the cache are skipped, and managed
     * objects at the same path are cached under their existing index without any write.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PartsPrice.class);
        long tableNativePtr = table.getNativePtr();
        PartsPriceColumnInfo columnInfo = (PartsPriceColumnInfo) realm.getSchema().getColumnInfo(PartsPrice.class);
        PartsPrice object = null;
        while (objects.hasNext()) {
            object = (PartsPrice) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // Every optional string is written, null or not, so each new row fully reflects the
            // source object's string fields.
            String realmGet$part_id = ((PartsPriceRealmProxyInterface) object).realmGet$part_id();
            if (realmGet$part_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_idIndex, rowIndex, realmGet$part_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.part_idIndex, rowIndex, false);
            }
            String realmGet$location = ((PartsPriceRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
            }
            String realmGet$part_name = ((PartsPriceRealmProxyInterface) object).realmGet$part_name();
            if (realmGet$part_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_nameIndex, rowIndex, realmGet$part_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.part_nameIndex, rowIndex, false);
            }
            String realmGet$part_spec = ((PartsPriceRealmProxyInterface) object).realmGet$part_spec();
            if (realmGet$part_spec != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.part_specIndex, rowIndex, realmGet$part_spec, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.part_specIndex, rowIndex, false);
            }
            String realmGet$supplier_name = ((PartsPriceRealmProxyInterface) object).realmGet$supplier_name();
            if (realmGet$supplier_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, realmGet$supplier_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supplier_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.storage_capacityIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$storage_capacity(), false);
            String realmGet$units = ((PartsPriceRealmProxyInterface) object).realmGet$units();
            if (realmGet$units != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitsIndex, rowIndex, realmGet$units, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitsIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.unit_priceIndex, rowIndex, ((PartsPriceRealmProxyInterface) object).realmGet$unit_price(), false);
            String realmGet$currency_id = ((PartsPriceRealmProxyInterface) object).realmGet$currency_id();
            if (realmGet$currency_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_idIndex, rowIndex, realmGet$currency_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currency_idIndex, rowIndex, false);
            }
            String realmGet$file_path = ((PartsPriceRealmProxyInterface) object).realmGet$file_path();
            if (realmGet$file_path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.file_pathIndex, rowIndex, realmGet$file_path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.file_pathIndex, rowIndex, false);
            }

            // On the freshly created row, the equal-length branch is reached only by an empty
            // input list. Other inputs clear the list and append in order.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            RealmList<AttachFile> imagesList = ((PartsPriceRealmProxyInterface) object).realmGet$images();
            if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = imagesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AttachFile imagesItem = imagesList.get(i);
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.setRow(i, cacheItemIndeximages);
                }
            } else {
                imagesOsList.removeAll();
                if (imagesList != null) {
                    for (AttachFile imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndeximages);
                    }
                }
            }

            // Same synchronisation for pdfs within the batch, sharing the cache with every other
            // object in the batch.
            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            RealmList<AttachFile> pdfsList = ((PartsPriceRealmProxyInterface) object).realmGet$pdfs();
            if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = pdfsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AttachFile pdfsItem = pdfsList.get(i);
                    Long cacheItemIndexpdfs = cache.get(pdfsItem);
                    if (cacheItemIndexpdfs == null) {
                        cacheItemIndexpdfs = AttachFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                    }
                    pdfsOsList.setRow(i, cacheItemIndexpdfs);
                }
            } else {
                pdfsOsList.removeAll();
                if (pdfsList != null) {
                    for (AttachFile pdfsItem : pdfsList) {
                        Long cacheItemIndexpdfs = cache.get(pdfsItem);
                        if (cacheItemIndexpdfs == null) {
                            cacheItemIndexpdfs = AttachFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                        }
                        pdfsOsList.addRow(cacheItemIndexpdfs);
                    }
                }
            }

            // Same synchronisation for videos. The loop variable objectsSize keeps the iterator
            // parameter objects unshadowed.
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            RealmList<AttachFile> videosList = ((PartsPriceRealmProxyInterface) object).realmGet$videos();
            if (videosList != null && videosList.size() == videosOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = videosList.size();
                for (int i = 0; i < objectsSize; i++) {
                    AttachFile videosItem = videosList.get(i);
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = AttachFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.setRow(i, cacheItemIndexvideos);
                }
            } else {
                videosOsList.removeAll();
                if (videosList != null) {
                    for (AttachFile videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = AttachFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.addRow(cacheItemIndexvideos);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged PartsPrice that mirrors realmObject, following AttachFile links down to
     * maxDepth. Returns null when realmObject is null or currentDepth already exceeds maxDepth.
     * The cache is keyed by managed object and records each copy with the smallest depth it was
     * reached at. Shared objects are copied once, and a later visit from a shallower depth
     * refreshes the existing copy with deeper links.
     */
    public static PartsPrice createDetachedCopy(PartsPrice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PartsPrice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PartsPrice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 is returned
                // as it is. Met again at depth 1, it is filled again in place, so every holder of
                // that instance sees the deeper lists.
                return (PartsPrice)cachedObject.object;
            }
            unmanagedObject = (PartsPrice)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final PartsPriceRealmProxyInterface unmanagedCopy = (PartsPriceRealmProxyInterface) unmanagedObject;
        final PartsPriceRealmProxyInterface realmSource = (PartsPriceRealmProxyInterface) realmObject;
        // Scalar fields are always copied, even at maxDepth. Only the link lists depend on the
        // depth.
        unmanagedCopy.realmSet$part_id(realmSource.realmGet$part_id());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$part_name(realmSource.realmGet$part_name());
        unmanagedCopy.realmSet$part_spec(realmSource.realmGet$part_spec());
        unmanagedCopy.realmSet$supplier_name(realmSource.realmGet$supplier_name());
        unmanagedCopy.realmSet$storage_capacity(realmSource.realmGet$storage_capacity());
        unmanagedCopy.realmSet$units(realmSource.realmGet$units());
        unmanagedCopy.realmSet$unit_price(realmSource.realmGet$unit_price());
        unmanagedCopy.realmSet$currency_id(realmSource.realmGet$currency_id());
        unmanagedCopy.realmSet$file_path(realmSource.realmGet$file_path());

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than to empty lists, which separates
            // links cut off by depth from a list that is really empty. Example: maxDepth 0 yields
            // only the scalars, with images, pdfs and videos all null.
            unmanagedCopy.realmSet$images(null);
        } else {
            // Below maxDepth, each item is detached at depth plus one. With currentDepth 0 and
            // maxDepth 1, every AttachFile is copied at depth 1, which is the limit, so any links
            // it has are cut at that level.
            RealmList<AttachFile> managedimagesList = realmSource.realmGet$images();
            RealmList<AttachFile> unmanagedimagesList = new RealmList<AttachFile>();
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                AttachFile item = AttachFileRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of pdfs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfs(null);
        } else {
            // Same depth rule for pdfs. The new list is attached to the copy before it is filled,
            // and filling it in place is enough.
            RealmList<AttachFile> managedpdfsList = realmSource.realmGet$pdfs();
            RealmList<AttachFile> unmanagedpdfsList = new RealmList<AttachFile>();
            unmanagedCopy.realmSet$pdfs(unmanagedpdfsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfsList.size();
            for (int i = 0; i < size; i++) {
                AttachFile item = AttachFileRealmProxy.createDetachedCopy(managedpdfsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfsList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
            // Same depth rule for videos. The shared cache means an AttachFile listed in both
            // images and videos becomes one unmanaged instance.
            RealmList<AttachFile> managedvideosList = realmSource.realmGet$videos();
            RealmList<AttachFile> unmanagedvideosList = new RealmList<AttachFile>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                AttachFile item = AttachFileRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy instead of reading the row. Otherwise
     * it lists each scalar with null spelled out, and each list only as its size, for example
     * {images:RealmList<AttachFile>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PartsPrice = proxy[");
        stringBuilder.append("{part_id:");
        stringBuilder.append(realmGet$part_id() != null ? realmGet$part_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{part_name:");
        stringBuilder.append(realmGet$part_name() != null ? realmGet$part_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{part_spec:");
        stringBuilder.append(realmGet$part_spec() != null ? realmGet$part_spec() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_name:");
        stringBuilder.append(realmGet$supplier_name() != null ? realmGet$supplier_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storage_capacity:");
        stringBuilder.append(realmGet$storage_capacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{units:");
        stringBuilder.append(realmGet$units() != null ? realmGet$units() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_price:");
        stringBuilder.append(realmGet$unit_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_id:");
        stringBuilder.append(realmGet$currency_id() != null ? realmGet$currency_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_path:");
        stringBuilder.append(realmGet$file_path() != null ? realmGet$file_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<AttachFile>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfs:");
        stringBuilder.append("RealmList<AttachFile>[").append(realmGet$pdfs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<AttachFile>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which read the owning Realm and the row index
     * through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index with the 17/31 scheme, so equal
     * proxies hash alike. The row index is folded to int by XOR of its high and low halves: index
     * 5 gives 5, and index 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they wrap the same row index of the same table in the same Realm
     * file. Field values are not compared. The getClass check means a plain unmanaged PartsPrice
     * is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartsPriceRealmProxy aPartsPrice = (PartsPriceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPartsPrice.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPartsPrice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPartsPrice.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
