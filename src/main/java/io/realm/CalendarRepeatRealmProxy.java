/*
 * Stores the CalendarRepeat model, an optional expiry date plus a repeat type string, as a Realm
 * table row and gives field access to it. A proxy instance gets its realm, row and column indexes
 * from realm$injectObjectContext, after which each realmGet$ and realmSet$ call reads or writes
 * that row directly. Static helpers describe the expected schema, build objects from JSON objects
 * or streams, copy unmanaged objects in, insert rows in bulk and make detached copies. Identity
 * maps passed to those helpers let an object met twice in one pass be handled once. Equality and
 * hashing compare realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.servicesky.api.model.CalendarRepeat;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarRepeatRealmProxy extends CalendarRepeat
    implements RealmObjectProxy, CalendarRepeatRealmProxyInterface {

    /**
     * Holds the column index of each field, looked up by name once from the CalendarRepeat schema
     * so the accessors can address columns without a name lookup on every call.
     */
    static final class CalendarRepeatColumnInfo extends ColumnInfo {
        long expire_dateIndex;
        long repeat_typeIndex;

        CalendarRepeatColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the base for the two columns registered below; adding a field means
            // raising it along with a new addColumnDetails call.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarRepeat");
            this.expire_dateIndex = addColumnDetails("expire_date", objectSchemaInfo);
            this.repeat_typeIndex = addColumnDetails("repeat_type", objectSchemaInfo);
        }

        /**
         * Clones another instance: the base constructor handles shared state and copy(src, this)
         * carries the two indexes across.
         */
        CalendarRepeatColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarRepeatColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CalendarRepeatColumnInfo src = (CalendarRepeatColumnInfo) rawSrc;
            final CalendarRepeatColumnInfo dst = (CalendarRepeatColumnInfo) rawDst;
            dst.expire_dateIndex = src.expire_dateIndex;
            dst.repeat_typeIndex = src.repeat_typeIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so
     * calling one before that throws NullPointerException.
     */
    private CalendarRepeatColumnInfo columnInfo;
    private ProxyState<CalendarRepeat> proxyState;
    /**
     * Names of the persisted fields in schema order, exposed through getFieldNames as an
     * unmodifiable list so callers cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("expire_date");
        fieldNames.add("repeat_type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run by the time this
     * body executes; because the field has no initializer, a value set while the superclass
     * constructor runs is kept. Marking construction finished switches the setters from the
     * table-level path to the checked row path.
     */
    CalendarRepeatRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CalendarRepeatColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalendarRepeat>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$expire_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expire_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expire_dateIndex);
    }

    /**
     * Has two modes. While the object is under construction, the value is dropped unless the
     * context accepts default values, and otherwise written through the table with the final flag
     * true; once construction is finished, the realm is checked and the row is written directly. A
     * null value clears the column in both modes.
     */
    public void realmSet$expire_date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expire_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.expire_dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expire_dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.expire_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$repeat_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.repeat_typeIndex);
    }

    /**
     * Follows the same two modes as realmSet$expire_date: dropped or written through the table
     * during construction, checked and written on the row afterwards.
     */
    public void realmSet$repeat_type(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repeat_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.repeat_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repeat_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.repeat_typeIndex, value);
    }

    /**
     * Declares the CalendarRepeat object schema with the two properties below; the false flags
     * mark each as neither primary key, indexed nor required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CalendarRepeat", 2, 0);
        builder.addPersistedProperty("expire_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("repeat_type", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema by building a CalendarRepeatColumnInfo from
     * it.
     */
    public static CalendarRepeatColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarRepeatColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static doit.com.servicesky.api.model.CalendarRepeat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        doit.com.servicesky.api.model.CalendarRepeat obj = realm.createObjectInternal(doit.com.servicesky.api.model.CalendarRepeat.class, true, excludeFields);
        final CalendarRepeatRealmProxyInterface objProxy = (CalendarRepeatRealmProxyInterface) obj;
        if (json.has("expire_date")) {
            if (json.isNull("expire_date")) {
                objProxy.realmSet$expire_date(null);
            } else {
                Object timestamp = json.get("expire_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$expire_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$expire_date(new java.util.Date(json.getLong("expire_date")));
                }
            }
        }
        if (json.has("repeat_type")) {
            if (json.isNull("repeat_type")) {
                objProxy.realmSet$repeat_type(null);
            } else {
                objProxy.realmSet$repeat_type((String) json.getString("repeat_type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static doit.com.servicesky.api.model.CalendarRepeat createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        doit.com.servicesky.api.model.CalendarRepeat obj = new doit.com.servicesky.api.model.CalendarRepeat();
        final CalendarRepeatRealmProxyInterface objProxy = (CalendarRepeatRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("expire_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expire_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$expire_date(new java.util.Date(timestamp));
                    }
                } else {
                    // Any token other than null or number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$expire_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("repeat_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repeat_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repeat_type(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm on another thread is rejected with
     * IllegalArgumentException, and one managed by a realm at this same path is returned as is.
     * Anything else is looked up in cache first, so one source object met twice in a pass yields a
     * single managed copy.
     */
    public static doit.com.servicesky.api.model.CalendarRepeat copyOrUpdate(Realm realm, doit.com.servicesky.api.model.CalendarRepeat object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (doit.com.servicesky.api.model.CalendarRepeat) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and registers it in cache before copying the fields, so a later
     * encounter of the same source in this pass returns this row; the field copies go through the
     * managed setters, which check the realm is valid.
     */
    public static doit.com.servicesky.api.model.CalendarRepeat copy(Realm realm, doit.com.servicesky.api.model.CalendarRepeat newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (doit.com.servicesky.api.model.CalendarRepeat) cachedRealmObject;
        } else {
            // CalendarRepeat has no @PrimaryKey field, so there is no way to update. Always create a new object.
            doit.com.servicesky.api.model.CalendarRepeat realmObject = realm.createObjectInternal(doit.com.servicesky.api.model.CalendarRepeat.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final CalendarRepeatRealmProxyInterface realmObjectSource = (CalendarRepeatRealmProxyInterface) newObject;
            final CalendarRepeatRealmProxyInterface realmObjectCopy = (CalendarRepeatRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$expire_date(realmObjectSource.realmGet$expire_date());
            realmObjectCopy.realmSet$repeat_type(realmObjectSource.realmGet$repeat_type());
            return realmObject;
        }
    }

    /**
     * Writes one object without building a proxy: an object already managed at this realm's path
     * just returns its row index. Otherwise a new row is created and recorded in cache, and only
     * non-null fields are written, so a null field leaves the new row's column at its initial
     * value. The cache is written but not checked here, so two calls for one object create two
     * rows.
     */
    public static long insert(Realm realm, doit.com.servicesky.api.model.CalendarRepeat object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarRepeat.class);
        long tableNativePtr = table.getNativePtr();
        CalendarRepeatColumnInfo columnInfo = (CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarRepeat.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        java.util.Date realmGet$expire_date = ((CalendarRepeatRealmProxyInterface) object).realmGet$expire_date();
        if (realmGet$expire_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, realmGet$expire_date.getTime(), false);
        }

        String realmGet$repeat_type = ((CalendarRepeatRealmProxyInterface) object).realmGet$repeat_type();
        if (realmGet$repeat_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, realmGet$repeat_type, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table and column info once for the whole batch. Objects already present in
     * cache are skipped, so an object repeated in the iterator yields a single row; managed
     * objects at this realm's path are only recorded with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarRepeat.class);
        long tableNativePtr = table.getNativePtr();
        CalendarRepeatColumnInfo columnInfo = (CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarRepeat.class);
        doit.com.servicesky.api.model.CalendarRepeat object = null;
        while (objects.hasNext()) {
            object = (doit.com.servicesky.api.model.CalendarRepeat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                java.util.Date realmGet$expire_date = ((CalendarRepeatRealmProxyInterface) object).realmGet$expire_date();
                if (realmGet$expire_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, realmGet$expire_date.getTime(), false);
                }
                String realmGet$repeat_type = ((CalendarRepeatRealmProxyInterface) object).realmGet$repeat_type();
                if (realmGet$repeat_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, realmGet$repeat_type, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but null fields are written as explicit nulls instead of being left
     * alone. With no primary key to match, each unmanaged object still gets a fresh row from
     * createRow rather than updating an existing one.
     */
    public static long insertOrUpdate(Realm realm, doit.com.servicesky.api.model.CalendarRepeat object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarRepeat.class);
        long tableNativePtr = table.getNativePtr();
        CalendarRepeatColumnInfo columnInfo = (CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarRepeat.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        java.util.Date realmGet$expire_date = ((CalendarRepeatRealmProxyInterface) object).realmGet$expire_date();
        if (realmGet$expire_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, realmGet$expire_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, false);
        }

        String realmGet$repeat_type = ((CalendarRepeatRealmProxyInterface) object).realmGet$repeat_type();
        if (realmGet$repeat_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, realmGet$repeat_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same cache skipping as the batch insert, with nulls
     * written explicitly for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(doit.com.servicesky.api.model.CalendarRepeat.class);
        long tableNativePtr = table.getNativePtr();
        CalendarRepeatColumnInfo columnInfo = (CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(doit.com.servicesky.api.model.CalendarRepeat.class);
        doit.com.servicesky.api.model.CalendarRepeat object = null;
        while (objects.hasNext()) {
            object = (doit.com.servicesky.api.model.CalendarRepeat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                java.util.Date realmGet$expire_date = ((CalendarRepeatRealmProxyInterface) object).realmGet$expire_date();
                if (realmGet$expire_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, realmGet$expire_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expire_dateIndex, rowIndex, false);
                }

                String realmGet$repeat_type = ((CalendarRepeatRealmProxyInterface) object).realmGet$repeat_type();
                if (realmGet$repeat_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, realmGet$repeat_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repeat_typeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null object or once currentDepth exceeds
     * maxDepth. The cache records the shallowest depth each source was copied at: a hit at that
     * depth or deeper reuses the cached copy, while a hit at a shallower depth, such as depth 1
     * after a first copy at depth 3, lowers minDepth to 1 and refills the same copy object.
     */
    public static doit.com.servicesky.api.model.CalendarRepeat createDetachedCopy(doit.com.servicesky.api.model.CalendarRepeat realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        doit.com.servicesky.api.model.CalendarRepeat unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (doit.com.servicesky.api.model.CalendarRepeat) cachedObject.object;
            }
            unmanagedObject = (doit.com.servicesky.api.model.CalendarRepeat) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new doit.com.servicesky.api.model.CalendarRepeat();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CalendarRepeatRealmProxyInterface unmanagedCopy = (CalendarRepeatRealmProxyInterface) unmanagedObject;
        CalendarRepeatRealmProxyInterface realmSource = (CalendarRepeatRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$expire_date(realmSource.realmGet$expire_date());
        unmanagedCopy.realmSet$repeat_type(realmSource.realmGet$repeat_type());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarRepeat = proxy[");
        stringBuilder.append("{expire_date:");
        stringBuilder.append(realmGet$expire_date() != null ? realmGet$expire_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeat_type:");
        stringBuilder.append(realmGet$repeat_type() != null ? realmGet$repeat_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalendarRepeatRealmProxy aCalendarRepeat = (CalendarRepeatRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCalendarRepeat.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCalendarRepeat.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCalendarRepeat.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Matches the schema name used for the column lookup and the expected schema.
     */
    public static String getSimpleClassName() {
        return "CalendarRepeat";
    }

}
