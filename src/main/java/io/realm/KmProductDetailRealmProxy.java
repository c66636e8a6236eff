/*
 * Maps the KmProductDetail model onto a database table row. It holds a map of column indices per
 * schema, accessors that read and write the bound row, and static helpers that create, copy,
 * insert, update and detach objects. Accessors work through a ProxyState holding the realm and
 * row. realm$injectObjectContext fills it from the shared object context, and the constructor then
 * marks construction finished; setters called before that take a separate branch that honours the
 * accept-default flag and the excluded fields. The helpers recurse into the matching helpers of
 * the linked types and pass down a cache map, so an object met twice in one operation maps to one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.servicesky.api.model.KmProductDetail;
import doit.com.servicesky.api.model.KmProductItems;
import doit.com.servicesky.api.model.KmProductLangData;
import doit.com.servicesky.api.model.ServiceSkyFile;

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
 * Subclasses the model so callers keep working with a KmProductDetail while each overridden getter
 * and setter goes to the bound row; the interface supplies the realmGet$ and realmSet$ accessors
 * that the static helpers cast objects to, whether those objects are managed proxies or plain
 * unmanaged models.
 */
public class KmProductDetailRealmProxy extends KmProductDetail
    implements RealmObjectProxy, KmProductDetailRealmProxyInterface {

    /**
     * Caches the column index of each persisted field for one schema. The indices are looked up by
     * name, so the accessors keep working whatever order the columns have in the file. One
     * instance is shared by every proxy of this class in a realm.
     */
    static final class KmProductDetailColumnInfo extends ColumnInfo {
        long idIndex;
        long product_typeIndex;
        long model_nameIndex;
        long lang_dataIndex;
        long imagesIndex;
        long pdfsIndex;
        long videosIndex;
        long itemsIndex;
        long deleteTokenIndex;

        /**
         * Resolves all nine indices by name from the KmProductDetail object schema; the base is
         * constructed sized for nine columns, matching the nine addColumnDetails calls below.
         */
        KmProductDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KmProductDetail");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.product_typeIndex = addColumnDetails("product_type", objectSchemaInfo);
            this.model_nameIndex = addColumnDetails("model_name", objectSchemaInfo);
            this.lang_dataIndex = addColumnDetails("lang_data", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", objectSchemaInfo);
            this.pdfsIndex = addColumnDetails("pdfs", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base receives the source and the mutable
         * flag, then copy(src, this) transfers the nine index fields, which live only in this
         * subclass.
         */
        KmProductDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KmProductDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume source and destination are this column-info type; passing any
            // other ColumnInfo subclass throws ClassCastException, so the two must come from the
            // same model class.
            final KmProductDetailColumnInfo src = (KmProductDetailColumnInfo) rawSrc;
            final KmProductDetailColumnInfo dst = (KmProductDetailColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.product_typeIndex = src.product_typeIndex;
            dst.model_nameIndex = src.model_nameIndex;
            dst.lang_dataIndex = src.lang_dataIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.pdfsIndex = src.pdfsIndex;
            dst.videosIndex = src.videosIndex;
            dst.itemsIndex = src.itemsIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
        }
    }

    /**
     * Holds the realm, row and construction flags. It stays null until realm$injectObjectContext
     * runs, and every accessor and hashCode dereference it, so a proxy must not be used before
     * that call.
     */
    private ProxyState<KmProductDetail> proxyState;
    /**
     * Column indices for this object's realm, taken from the object context at the same moment as
     * the row, so the two always describe the same table.
     */
    private KmProductDetailColumnInfo columnInfo;
    /**
     * This and the next four fields lazily wrap one link list each: created on the first get, then
     * returned on every later get instead of building a new wrapper per call.
     */
    private RealmList<KmProductLangData> lang_dataRealmList;
    private RealmList<ServiceSkyFile> imagesRealmList;
    private RealmList<ServiceSkyFile> pdfsRealmList;
    private RealmList<ServiceSkyFile> videosRealmList;
    private RealmList<KmProductItems> itemsRealmList;

    /**
     * Callers such as createOrUpdateUsingJsonObject and copyOrUpdate fill the object context
     * immediately before invoking this constructor and clear it in a finally block afterwards;
     * realm$injectObjectContext must already have copied that context into proxyState for this
     * body to work.
     */
    KmProductDetailRealmProxy() {
        // From this point isUnderConstruction is false, so setters stop taking the construction
        // branch and write straight to the row after a validity check; realmSet$id starts
        // throwing.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so a proxy already bound to a row is never rebound to a
        // different row or realm.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info, accept-default flag and excluded field names that the
        // constructing caller placed in the context; if the context was cleared or never set,
        // these values are whatever it currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KmProductDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KmProductDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings only matter while construction is unfinished: scalar setters consult
        // the accept-default flag, and list setters consult both it and the excluded field names.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // Fails before touching the row if the realm can no longer be used, rather than reading
        // from a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // A nullable integer column, so the null test comes first and a null cell yields null
        // instead of whatever getLong would return for it.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(Long value) {
        // The primary key is supplied to createObjectInternal when the row is created, so a call
        // while the proxy is still being built is ignored rather than treated as a change of key.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished any call throws, even when the value equals the current
        // id; the row's key can only be set when the row is created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$product_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.product_typeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.product_typeIndex);
    }

    @Override
    public void realmSet$product_type(Long value) {
        // During construction the value is written through the table only when defaults are
        // accepted, with the trailing true marking the write as a default value; when the flag is
        // false the call is dropped and the cell keeps what the row was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.product_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.product_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path after construction: validity check, then null clears the cell and any other
        // value is unboxed and stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.product_typeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.product_typeIndex, value);
        }
    }

    @Override
    public String realmGet$model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.model_nameIndex);
    }

    @Override
    public void realmSet$model_name(String value) {
        // Same construction rules as realmSet$product_type, applied to the nullable model_name
        // string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.model_nameIndex, value);
        }
    }

    @Override
    public RealmList<KmProductLangData> realmGet$lang_data() {
        // Validity is checked even when the cached wrapper exists, so a closed realm fails here
        // instead of inside the returned list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lang_dataRealmList != null) {
            return lang_dataRealmList;
        } else {
            // First access wraps the row's link list for lang_data in a RealmList bound to this
            // realm; the wrapper reads the stored links, so later changes through it or the setter
            // are seen by every caller holding it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lang_dataIndex);
            lang_dataRealmList = new RealmList<KmProductLangData>(KmProductLangData.class, osList, proxyState.getRealm$realm());
            return lang_dataRealmList;
        }
    }

    @Override
    public void realmSet$lang_data(RealmList<KmProductLangData> value) {
        // During construction the setter does nothing unless defaults are accepted, and also does
        // nothing when lang_data is among the excluded fields; createOrUpdateUsingJsonObject
        // excludes the lists its JSON supplies because it fills them itself afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lang_data")) {
                return;
            }
            // An unmanaged list is replaced by a new list whose elements are managed: null and
            // already managed elements are kept as they are, unmanaged ones are copied into this
            // realm with copyToRealm. Example: [managedA, unmanagedB] becomes [managedA, managed
            // copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KmProductLangData> original = value;
                value = new RealmList<KmProductLangData>();
                for (KmProductLangData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths arrive here: calls after construction directly, calls during construction
        // once the list has been converted as above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lang_dataIndex);
        // Equal sizes overwrite links position by position; any other case empties the stored list
        // and appends. Example: 3 stored and 3 given gives three setRow calls; 3 stored and 2
        // given gives removeAll and two addRow calls; null empties the list and returns.
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size())
        {
            osList.removeAll();
            if (value == null)
                return;
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before its row index is read through the
                // RealmObjectProxy cast, which only works for a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else
        {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$lang_data, for the images list of ServiceSkyFile links.
     */
    @Override
    public RealmList<ServiceSkyFile> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<ServiceSkyFile>(ServiceSkyFile.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Same construction, conversion and size rules as realmSet$lang_data, for the images column.
     * images, pdfs and videos all link into the ServiceSkyFile table, so a single file row may
     * appear in several of these lists at once.
     */
    @Override
    public void realmSet$images(RealmList<ServiceSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceSkyFile> original = value;
                value = new RealmList<ServiceSkyFile>();
                for (ServiceSkyFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size())
        {
            osList.removeAll();
            if (value == null)
                return;
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else
        {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$lang_data, for the pdfs list of ServiceSkyFile links.
     */
    @Override
    public RealmList<ServiceSkyFile> realmGet$pdfs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pdfsRealmList != null) {
            return pdfsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
            pdfsRealmList = new RealmList<ServiceSkyFile>(ServiceSkyFile.class, osList, proxyState.getRealm$realm());
            return pdfsRealmList;
        }
    }

    /**
     * Same rules as realmSet$images; the exclusion check looks for the name pdfs, which must match
     * the string createOrUpdateUsingJsonObject adds to the excluded fields.
     */
    @Override
    public void realmSet$pdfs(RealmList<ServiceSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pdfs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceSkyFile> original = value;
                value = new RealmList<ServiceSkyFile>();
                for (ServiceSkyFile item : original) {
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
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size())
        {
            osList.removeAll();
            if (value == null)
                return;
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else
        {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$lang_data, for the videos list of ServiceSkyFile links.
     */
    @Override
    public RealmList<ServiceSkyFile> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<ServiceSkyFile>(ServiceSkyFile.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Same rules as realmSet$images for the videos column; the exclusion name videos must match
     * the one added by the JSON helper.
     */
    @Override
    public void realmSet$videos(RealmList<ServiceSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceSkyFile> original = value;
                value = new RealmList<ServiceSkyFile>();
                for (ServiceSkyFile item : original) {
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
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size())
        {
            osList.removeAll();
            if (value == null)
                return;
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else
        {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$lang_data, for the items list of KmProductItems links.
     */
    @Override
    public RealmList<KmProductItems> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsRealmList = new RealmList<KmProductItems>(KmProductItems.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Same rules as realmSet$lang_data for the items column, whose elements link into the
     * KmProductItems table; unmanaged elements are copied into the realm during construction.
     */
    @Override
    public void realmSet$items(RealmList<KmProductItems> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KmProductItems> original = value;
                value = new RealmList<KmProductItems>();
                for (KmProductItems item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size())
        {
            osList.removeAll();
            if (value == null)
                return;
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else
        {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Same construction rules as the other nullable string setter, realmSet$model_name, for the
     * deleteToken column.
     */
    @Override
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: 9 persisted properties and 0 computed ones. For
        // scalar properties the three flags are primary key, indexed and required, so id is an
        // indexed primary key that may be null, and the other scalars are plain nullable columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("KmProductDetail", 9, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("product_type", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("model_name", RealmFieldType.STRING, false, false, false);
        // Link list properties name their target class; three of them, images, pdfs and videos,
        // target ServiceSkyFile.
        builder.addPersistedLinkProperty("lang_data", RealmFieldType.LIST, "KmProductLangData");
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "ServiceSkyFile");
        builder.addPersistedLinkProperty("pdfs", RealmFieldType.LIST, "ServiceSkyFile");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "ServiceSkyFile");
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "KmProductItems");
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built during class initialisation rather than building a new
        // schema on each call.
        return expectedObjectSchemaInfo;
    }

    public static KmProductDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column indices are resolved against the schema actually passed in, so they reflect the
        // realm being opened.
        return new KmProductDetailColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same name used for the schema builder and for the object schema lookup in the column
        // info constructor.
        return "KmProductDetail";
    }

    /**
     * Creates or updates a managed object from a JSONObject. Only keys present in the JSON are
     * written, so on update an absent key leaves the stored value untouched. Each list key present
     * is cleared and refilled from its child objects through the linked type's JSON helper, which
     * receives the same update flag.
     */
    @SuppressWarnings("cast")
    public static KmProductDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields the JSON supplies so that list setters called during
        // construction skip them; there are five list fields, hence the capacity.
        final List<String> excludeFields = new ArrayList<String>(5);
        KmProductDetail obj = null;
        // With update, an existing row with the same id is reused instead of creating a new one.
        if (update) {
            Table table = realm.getTable(KmProductDetail.class);
            long pkColumnIndex = ((KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an update with no id at
            // all looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound to the found row with defaults not accepted and nothing
                    // excluded; the finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(KmProductDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.KmProductDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("lang_data")) {
                excludeFields.add("lang_data");
            }
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("pdfs")) {
                excludeFields.add("pdfs");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("items")) {
                excludeFields.add("items");
            }
            // Creation needs the id key; its value may be null, which creates a row with a null
            // key. A missing key throws, but only on this path: an update that found a row above
            // never reaches this check.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // true lets setters called during construction write their values to the row,
                    // except list setters for the fields collected in excludeFields.
                    obj = (io.realm.KmProductDetailRealmProxy) realm.createObjectInternal(KmProductDetail.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.KmProductDetailRealmProxy) realm.createObjectInternal(KmProductDetail.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the same code fills the object, whether it was just created or found by id.
        final KmProductDetailRealmProxyInterface objProxy = (KmProductDetailRealmProxyInterface) obj;
        if (json.has("product_type")) {
            if (json.isNull("product_type")) {
                objProxy.realmSet$product_type(null);
            } else {
                // getLong also accepts numeric strings; a value that cannot be converted throws
                // JSONException, which leaves the fields written so far in place.
                objProxy.realmSet$product_type((long) json.getLong("product_type"));
            }
        }
        if (json.has("model_name")) {
            if (json.isNull("model_name")) {
                objProxy.realmSet$model_name(null);
            } else {
                objProxy.realmSet$model_name((String) json.getString("model_name"));
            }
        }
        // A JSON null sets the list to null, which empties it; an array clears the list first, so
        // the result holds exactly the array's children in order. Example: stored [a, b], JSON [c]
        // gives [c].
        if (json.has("lang_data")) {
            if (json.isNull("lang_data")) {
                objProxy.realmSet$lang_data(null);
            } else {
                objProxy.realmGet$lang_data().clear();
                JSONArray array = json.getJSONArray("lang_data");
                for (int i = 0; i < array.length(); i++) {
                    // Each child is created or updated by the linked type's helper with the same
                    // update flag, and the managed result is appended.
                    KmProductLangData item = KmProductLangDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lang_data().add(item);
                }
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                objProxy.realmSet$images(null);
            } else {
                objProxy.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    ServiceSkyFile item = ServiceSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$images().add(item);
                }
            }
        }
        if (json.has("pdfs")) {
            if (json.isNull("pdfs")) {
                objProxy.realmSet$pdfs(null);
            } else {
                objProxy.realmGet$pdfs().clear();
                JSONArray array = json.getJSONArray("pdfs");
                for (int i = 0; i < array.length(); i++) {
                    ServiceSkyFile item = ServiceSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pdfs().add(item);
                }
            }
        }
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                objProxy.realmSet$videos(null);
            } else {
                objProxy.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    ServiceSkyFile item = ServiceSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$videos().add(item);
                }
            }
        }
        if (json.has("items")) {
            if (json.isNull("items")) {
                objProxy.realmSet$items(null);
            } else {
                objProxy.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    KmProductItems item = KmProductItemsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$items().add(item);
                }
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged KmProductDetail, then copies it and its lists
     * into the realm. It never looks up an existing row itself; the assembled object is handed to
     * copyToRealm at the end.
     */
    @SuppressWarnings("cast")
    public static KmProductDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        KmProductDetail obj = new KmProductDetail();
        final KmProductDetailRealmProxyInterface objProxy = (KmProductDetailRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the id key is seen, even with a null value; checked only after the object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading the value and skipping an explicit null; the null
                // token must still be consumed so the reader stays on the next key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("product_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_type((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_type(null);
                }
            } else if (name.equals("model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model_name(null);
                }
            } else if (name.equals("lang_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lang_data(null);
                } else {
                    // A fresh empty list is set, then each streamed child is appended; the
                    // children come from the linked type's stream helper reading from the same
                    // reader, one JSON object per call.
                    objProxy.realmSet$lang_data(new RealmList<KmProductLangData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KmProductLangData item = KmProductLangDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lang_data().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                } else {
                    objProxy.realmSet$images(new RealmList<ServiceSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceSkyFile item = ServiceSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pdfs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdfs(null);
                } else {
                    objProxy.realmSet$pdfs(new RealmList<ServiceSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceSkyFile item = ServiceSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pdfs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                } else {
                    objProxy.realmSet$videos(new RealmList<ServiceSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceSkyFile item = ServiceSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$items(null);
                } else {
                    objProxy.realmSet$items(new RealmList<KmProductItems>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KmProductItems item = KmProductItemsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$items().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not, so
                // extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so a missing id still consumes the whole object from
        // the stream before throwing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged instance is discarded; callers receive the managed object returned by
        // copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a possibly unmanaged object into the realm. When update is true and a row with the
     * same id exists, that row is overwritten through update; otherwise copy creates a new row.
     */
    public static KmProductDetail copyOrUpdate(Realm realm, KmProductDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from a realm on another thread is rejected; one from a realm at the
        // same path is returned as is, without copying.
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
        // The cache maps source objects to managed results already produced in this operation, so
        // shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KmProductDetail) cachedRealmObject;
        }

        KmProductDetail realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(KmProductDetail.class);
            long pkColumnIndex = ((KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // A null id matches the row whose key is null, if there is one.
            Number value = ((KmProductDetailRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the object is created through copy instead; copy still
                // receives update so linked children can update their own rows.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(KmProductDetail.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.KmProductDetailRealmProxy();
                    // Cached before update runs, so links back to this object met during the
                    // recursive update reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies each field onto it, recursing into
     * linked objects through copyOrUpdate.
     */
    public static KmProductDetail copy(Realm realm, KmProductDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KmProductDetail) cachedRealmObject;
        }

        // false means setter calls made while the proxy is being built are ignored; every value is
        // copied from the source below instead.
        KmProductDetail realmObject = realm.createObjectInternal(KmProductDetail.class, ((KmProductDetailRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before any list is copied, so a child that refers back to this object gets
        // this row instead of a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        KmProductDetailRealmProxyInterface realmObjectSource = (KmProductDetailRealmProxyInterface) newObject;
        KmProductDetailRealmProxyInterface realmObjectCopy = (KmProductDetailRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$product_type(realmObjectSource.realmGet$product_type());
        realmObjectCopy.realmSet$model_name(realmObjectSource.realmGet$model_name());

        RealmList<KmProductLangData> lang_dataList = realmObjectSource.realmGet$lang_data();
        // A null source list leaves the new row's list as created; otherwise the target list is
        // cleared and refilled in source order.
        if (lang_dataList != null) {
            RealmList<KmProductLangData> lang_dataRealmList = realmObjectCopy.realmGet$lang_data();
            lang_dataRealmList.clear();
            for (int i = 0; i < lang_dataList.size(); i++) {
                KmProductLangData lang_dataItem = lang_dataList.get(i);
                // A cache hit reuses the row produced earlier in this operation; otherwise the
                // child is copied or updated with the same update flag.
                KmProductLangData cachelang_data = (KmProductLangData) cache.get(lang_dataItem);
                if (cachelang_data != null) {
                    lang_dataRealmList.add(cachelang_data);
                } else {
                    lang_dataRealmList.add(KmProductLangDataRealmProxy.copyOrUpdate(realm, lang_dataItem, update, cache));
                }
            }
        }

        // The images, pdfs, videos and items lists below follow the same clear-and-refill pattern
        // as lang_data, each with its own linked helper.
        RealmList<ServiceSkyFile> imagesList = realmObjectSource.realmGet$images();
        if (imagesList != null) {
            RealmList<ServiceSkyFile> imagesRealmList = realmObjectCopy.realmGet$images();
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                ServiceSkyFile imagesItem = imagesList.get(i);
                ServiceSkyFile cacheimages = (ServiceSkyFile) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
                }
            }
        }

        RealmList<ServiceSkyFile> pdfsList = realmObjectSource.realmGet$pdfs();
        if (pdfsList != null) {
            RealmList<ServiceSkyFile> pdfsRealmList = realmObjectCopy.realmGet$pdfs();
            pdfsRealmList.clear();
            for (int i = 0; i < pdfsList.size(); i++) {
                ServiceSkyFile pdfsItem = pdfsList.get(i);
                ServiceSkyFile cachepdfs = (ServiceSkyFile) cache.get(pdfsItem);
                if (cachepdfs != null) {
                    pdfsRealmList.add(cachepdfs);
                } else {
                    pdfsRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, pdfsItem, update, cache));
                }
            }
        }

        RealmList<ServiceSkyFile> videosList = realmObjectSource.realmGet$videos();
        if (videosList != null) {
            RealmList<ServiceSkyFile> videosRealmList = realmObjectCopy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                ServiceSkyFile videosItem = videosList.get(i);
                ServiceSkyFile cachevideos = (ServiceSkyFile) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    videosRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, videosItem, update, cache));
                }
            }
        }

        RealmList<KmProductItems> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<KmProductItems> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                KmProductItems itemsItem = itemsList.get(i);
                KmProductItems cacheitems = (KmProductItems) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(KmProductItemsRealmProxy.copyOrUpdate(realm, itemsItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$deleteToken(realmObjectSource.realmGet$deleteToken());
        return realmObject;
    }

    /**
     * Writes one object with low-level table calls and returns its row index. A row with the same
     * id already in the table raises a duplicate primary key error, and null scalar fields are
     * simply not written, so the new row keeps its initial cell values.
     */
    public static long insert(Realm realm, KmProductDetail object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at the same path is not written again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(KmProductDetail.class);
        long tableNativePtr = table.getNativePtr();
        KmProductDetailColumnInfo columnInfo = (KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((KmProductDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id is an error here; insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a child that links back here resolves to this
        // row.
        cache.put(object, rowIndex);
        Number realmGet$product_type = ((KmProductDetailRealmProxyInterface)object).realmGet$product_type();
        if (realmGet$product_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGet$product_type.longValue(), false);
        }
        String realmGet$model_name = ((KmProductDetailRealmProxyInterface)object).realmGet$model_name();
        if (realmGet$model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
        }

        RealmList<KmProductLangData> lang_dataList = ((KmProductDetailRealmProxyInterface)object).realmGet$lang_data();
        if (lang_dataList != null) {
            // The row is new, so its list starts out as created and links are only appended. Each
            // item is looked up in the cache first, so an item appearing twice is inserted once
            // and linked twice.
            OsList lang_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lang_dataIndex);
            for (KmProductLangData lang_dataItem : lang_dataList) {
                Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                if (cacheItemIndexlang_data == null) {
                    cacheItemIndexlang_data = KmProductLangDataRealmProxy.insert(realm, lang_dataItem, cache);
                }
                lang_dataOsList.addRow(cacheItemIndexlang_data);
            }
        }

        RealmList<ServiceSkyFile> imagesList = ((KmProductDetailRealmProxyInterface)object).realmGet$images();
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (ServiceSkyFile imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ServiceSkyFileRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        RealmList<ServiceSkyFile> pdfsList = ((KmProductDetailRealmProxyInterface)object).realmGet$pdfs();
        if (pdfsList != null) {
            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            for (ServiceSkyFile pdfsItem : pdfsList) {
                Long cacheItemIndexpdfs = cache.get(pdfsItem);
                if (cacheItemIndexpdfs == null) {
                    cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insert(realm, pdfsItem, cache);
                }
                pdfsOsList.addRow(cacheItemIndexpdfs);
            }
        }

        RealmList<ServiceSkyFile> videosList = ((KmProductDetailRealmProxyInterface)object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (ServiceSkyFile videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = ServiceSkyFileRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        RealmList<KmProductItems> itemsList = ((KmProductDetailRealmProxyInterface)object).realmGet$items();
        if (itemsList != null) {
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
            for (KmProductItems itemsItem : itemsList) {
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = KmProductItemsRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItemIndexitems);
            }
        }

        String realmGet$deleteToken = ((KmProductDetailRealmProxyInterface)object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, column info and key column are resolved once, then each object
     * is handled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(KmProductDetail.class);
        long tableNativePtr = table.getNativePtr();
        KmProductDetailColumnInfo columnInfo = (KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        KmProductDetail object = null;
        while (objects.hasNext()) {
            object = (KmProductDetail) objects.next();
            // Objects already written earlier in this batch, directly or as a linked child, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a realm at the same path only has its current row index
            // recorded, so later links to it resolve without writing anything.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((KmProductDetailRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id anywhere in the batch throws, including two distinct objects
                    // that carry the same id.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$product_type = ((KmProductDetailRealmProxyInterface)object).realmGet$product_type();
                if (realmGet$product_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGet$product_type.longValue(), false);
                }
                String realmGet$model_name = ((KmProductDetailRealmProxyInterface)object).realmGet$model_name();
                if (realmGet$model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
                }

                RealmList<KmProductLangData> lang_dataList = ((KmProductDetailRealmProxyInterface)object).realmGet$lang_data();
                if (lang_dataList != null) {
                    OsList lang_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lang_dataIndex);
                    for (KmProductLangData lang_dataItem : lang_dataList) {
                        Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                        if (cacheItemIndexlang_data == null) {
                            cacheItemIndexlang_data = KmProductLangDataRealmProxy.insert(realm, lang_dataItem, cache);
                        }
                        lang_dataOsList.addRow(cacheItemIndexlang_data);
                    }
                }

                RealmList<ServiceSkyFile> imagesList = ((KmProductDetailRealmProxyInterface)object).realmGet$images();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                    for (ServiceSkyFile imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ServiceSkyFileRealmProxy.insert(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndeximages);
                    }
                }

                RealmList<ServiceSkyFile> pdfsList = ((KmProductDetailRealmProxyInterface)object).realmGet$pdfs();
                if (pdfsList != null) {
                    OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                    for (ServiceSkyFile pdfsItem : pdfsList) {
                        Long cacheItemIndexpdfs = cache.get(pdfsItem);
                        if (cacheItemIndexpdfs == null) {
                            cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insert(realm, pdfsItem, cache);
                        }
                        pdfsOsList.addRow(cacheItemIndexpdfs);
                    }
                }

                RealmList<ServiceSkyFile> videosList = ((KmProductDetailRealmProxyInterface)object).realmGet$videos();
                if (videosList != null) {
                    OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                    for (ServiceSkyFile videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = ServiceSkyFileRealmProxy.insert(realm, videosItem, cache);
                        }
                        videosOsList.addRow(cacheItemIndexvideos);
                    }
                }

                RealmList<KmProductItems> itemsList = ((KmProductDetailRealmProxyInterface)object).realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                    for (KmProductItems itemsItem : itemsList) {
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = KmProductItemsRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndexitems);
                    }
                }

                String realmGet$deleteToken = ((KmProductDetailRealmProxyInterface)object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of rejected. Every field is
     * written, null values as explicit nulls, so afterwards the row's scalar columns match the
     * object and each list holds its links.
     */
    public static long insertOrUpdate(Realm realm, KmProductDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(KmProductDetail.class);
        long tableNativePtr = table.getNativePtr();
        KmProductDetailColumnInfo columnInfo = (KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((KmProductDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; an existing row is reused as it stands.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGet$product_type = ((KmProductDetailRealmProxyInterface)object).realmGet$product_type();
        if (realmGet$product_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGet$product_type.longValue(), false);
        } else {
            // Written as an explicit null, unlike insert, so an old value in a reused row does not
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.product_typeIndex, rowIndex, false);
        }
        String realmGet$model_name = ((KmProductDetailRealmProxyInterface)object).realmGet$model_name();
        if (realmGet$model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
        }

        // Each list is synchronised: equal sizes overwrite links in place, otherwise the stored
        // list is emptied and refilled; a null list ends up empty. Example: stored [a, b], object
        // [c] gives removeAll then [c].
        OsList lang_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lang_dataIndex);
        RealmList<KmProductLangData> lang_dataList = ((KmProductDetailRealmProxyInterface)object).realmGet$lang_data();
        if (lang_dataList != null && lang_dataList.size() == lang_dataOsList.size()) {
            int objects = lang_dataList.size();
            for (int i = 0; i < objects; i++) {
                KmProductLangData lang_dataItem = lang_dataList.get(i);
                Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                if (cacheItemIndexlang_data == null) {
                    // Children not yet handled in this call are written with the linked type's
                    // insertOrUpdate, and the row index it returns is used for the link.
                    cacheItemIndexlang_data = KmProductLangDataRealmProxy.insertOrUpdate(realm, lang_dataItem, cache);
                }
                lang_dataOsList.setRow(i, cacheItemIndexlang_data);
            }
        } else {
            lang_dataOsList.removeAll();
            if (lang_dataList != null) {
                for (KmProductLangData lang_dataItem : lang_dataList) {
                    Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                    if (cacheItemIndexlang_data == null) {
                        cacheItemIndexlang_data = KmProductLangDataRealmProxy.insertOrUpdate(realm, lang_dataItem, cache);
                    }
                    lang_dataOsList.addRow(cacheItemIndexlang_data);
                }
            }
        }

        // images, pdfs, videos and items below use the same in-place or rebuild rule as lang_data.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<ServiceSkyFile> imagesList = ((KmProductDetailRealmProxyInterface)object).realmGet$images();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ServiceSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (ServiceSkyFile imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = ServiceSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
        RealmList<ServiceSkyFile> pdfsList = ((KmProductDetailRealmProxyInterface)object).realmGet$pdfs();
        if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
            int objects = pdfsList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile pdfsItem = pdfsList.get(i);
                Long cacheItemIndexpdfs = cache.get(pdfsItem);
                if (cacheItemIndexpdfs == null) {
                    cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                }
                pdfsOsList.setRow(i, cacheItemIndexpdfs);
            }
        } else {
            pdfsOsList.removeAll();
            if (pdfsList != null) {
                for (ServiceSkyFile pdfsItem : pdfsList) {
                    Long cacheItemIndexpdfs = cache.get(pdfsItem);
                    if (cacheItemIndexpdfs == null) {
                        cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                    }
                    pdfsOsList.addRow(cacheItemIndexpdfs);
                }
            }
        }

        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<ServiceSkyFile> videosList = ((KmProductDetailRealmProxyInterface)object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = ServiceSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (ServiceSkyFile videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = ServiceSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
        RealmList<KmProductItems> itemsList = ((KmProductDetailRealmProxyInterface)object).realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                KmProductItems itemsItem = itemsList.get(i);
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = KmProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndexitems);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (KmProductItems itemsItem : itemsList) {
                    Long cacheItemIndexitems = cache.get(itemsItem);
                    if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = KmProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndexitems);
                }
            }
        }

        String realmGet$deleteToken = ((KmProductDetailRealmProxyInterface)object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            // A null deleteToken clears any value left in a reused row.
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table and column info are resolved once, then each object not
     * yet in the cache is written with the same rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(KmProductDetail.class);
        long tableNativePtr = table.getNativePtr();
        KmProductDetailColumnInfo columnInfo = (KmProductDetailColumnInfo) realm.getSchema().getColumnInfo(KmProductDetail.class);
        long pkColumnIndex = columnInfo.idIndex;
        KmProductDetail object = null;
        while (objects.hasNext()) {
            object = (KmProductDetail) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects from a realm at the same path are only recorded with their current
            // row index, not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((KmProductDetailRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
                }
                // An existing row is reused without error, so two objects in the batch with the
                // same id both write to one row, the later one last.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((KmProductDetailRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Number realmGet$product_type = ((KmProductDetailRealmProxyInterface)object).realmGet$product_type();
                if (realmGet$product_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGet$product_type.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.product_typeIndex, rowIndex, false);
                }
                String realmGet$model_name = ((KmProductDetailRealmProxyInterface)object).realmGet$model_name();
                if (realmGet$model_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
                }

                // Same list synchronisation as the single-object insertOrUpdate: in place for
                // equal sizes, otherwise emptied and refilled.
                OsList lang_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lang_dataIndex);
                RealmList<KmProductLangData> lang_dataList = ((KmProductDetailRealmProxyInterface)object).realmGet$lang_data();
                if (lang_dataList != null && lang_dataList.size() == lang_dataOsList.size()) {
                    int objectsSize = lang_dataList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        KmProductLangData lang_dataItem = lang_dataList.get(i);
                        Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                        if (cacheItemIndexlang_data == null) {
                            cacheItemIndexlang_data = KmProductLangDataRealmProxy.insertOrUpdate(realm, lang_dataItem, cache);
                        }
                        lang_dataOsList.setRow(i, cacheItemIndexlang_data);
                    }
                } else {
                    lang_dataOsList.removeAll();
                    if (lang_dataList != null) {
                        for (KmProductLangData lang_dataItem : lang_dataList) {
                            Long cacheItemIndexlang_data = cache.get(lang_dataItem);
                            if (cacheItemIndexlang_data == null) {
                                cacheItemIndexlang_data = KmProductLangDataRealmProxy.insertOrUpdate(realm, lang_dataItem, cache);
                            }
                            lang_dataOsList.addRow(cacheItemIndexlang_data);
                        }
                    }
                }

                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                RealmList<ServiceSkyFile> imagesList = ((KmProductDetailRealmProxyInterface)object).realmGet$images();
                if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                    int objectsSize = imagesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ServiceSkyFile imagesItem = imagesList.get(i);
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ServiceSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.setRow(i, cacheItemIndeximages);
                    }
                } else {
                    imagesOsList.removeAll();
                    if (imagesList != null) {
                        for (ServiceSkyFile imagesItem : imagesList) {
                            Long cacheItemIndeximages = cache.get(imagesItem);
                            if (cacheItemIndeximages == null) {
                                cacheItemIndeximages = ServiceSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                            }
                            imagesOsList.addRow(cacheItemIndeximages);
                        }
                    }
                }

                OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                RealmList<ServiceSkyFile> pdfsList = ((KmProductDetailRealmProxyInterface)object).realmGet$pdfs();
                if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
                    int objectsSize = pdfsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ServiceSkyFile pdfsItem = pdfsList.get(i);
                        Long cacheItemIndexpdfs = cache.get(pdfsItem);
                        if (cacheItemIndexpdfs == null) {
                            cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                        }
                        pdfsOsList.setRow(i, cacheItemIndexpdfs);
                    }
                } else {
                    pdfsOsList.removeAll();
                    if (pdfsList != null) {
                        for (ServiceSkyFile pdfsItem : pdfsList) {
                            Long cacheItemIndexpdfs = cache.get(pdfsItem);
                            if (cacheItemIndexpdfs == null) {
                                cacheItemIndexpdfs = ServiceSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                            }
                            pdfsOsList.addRow(cacheItemIndexpdfs);
                        }
                    }
                }

                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                RealmList<ServiceSkyFile> videosList = ((KmProductDetailRealmProxyInterface)object).realmGet$videos();
                if (videosList != null && videosList.size() == videosOsList.size()) {
                    int objectsSize = videosList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ServiceSkyFile videosItem = videosList.get(i);
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = ServiceSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.setRow(i, cacheItemIndexvideos);
                    }
                } else {
                    videosOsList.removeAll();
                    if (videosList != null) {
                        for (ServiceSkyFile videosItem : videosList) {
                            Long cacheItemIndexvideos = cache.get(videosItem);
                            if (cacheItemIndexvideos == null) {
                                cacheItemIndexvideos = ServiceSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                            }
                            videosOsList.addRow(cacheItemIndexvideos);
                        }
                    }
                }

                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                RealmList<KmProductItems> itemsList = ((KmProductDetailRealmProxyInterface)object).realmGet$items();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    int objectsSize = itemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        KmProductItems itemsItem = itemsList.get(i);
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = KmProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndexitems);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (KmProductItems itemsItem : itemsList) {
                            Long cacheItemIndexitems = cache.get(itemsItem);
                            if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = KmProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndexitems);
                        }
                    }
                }

                String realmGet$deleteToken = ((KmProductDetailRealmProxyInterface)object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Example with
     * maxDepth 1: at depth 0 the scalars and all five lists are copied and each child is detached
     * at depth 1; a call with currentDepth above maxDepth, or with a null object, returns null.
     */
    public static KmProductDetail createDetachedCopy(KmProductDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each detached object with the smallest depth at which it has been
        // reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KmProductDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KmProductDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (KmProductDetail)cachedObject.object;
            }
            // Reached again at a shallower depth, the same unmanaged instance is refilled with the
            // lower minDepth so links cut off earlier can go deeper. Example with maxDepth 2:
            // first reached at depth 2, so its lists were null; reached now at depth 1, so they
            // are copied.
            unmanagedObject = (KmProductDetail)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        KmProductDetailRealmProxyInterface unmanagedCopy = (KmProductDetailRealmProxyInterface) unmanagedObject;
        KmProductDetailRealmProxyInterface realmSource = (KmProductDetailRealmProxyInterface) realmObject;
        // Scalars, including id, are copied at every depth up to the limit; only the lists depend
        // on depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$product_type(realmSource.realmGet$product_type());
        unmanagedCopy.realmSet$model_name(realmSource.realmGet$model_name());

        // Deep copy of lang_data
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null, not to empty lists, even when the
            // managed list has elements.
            unmanagedCopy.realmSet$lang_data(null);
        } else {
            RealmList<KmProductLangData> managedlang_dataList = realmSource.realmGet$lang_data();
            RealmList<KmProductLangData> unmanagedlang_dataList = new RealmList<KmProductLangData>();
            // The new list is attached before it is filled; children come from the linked type's
            // detach helper one level deeper and share this cache.
            unmanagedCopy.realmSet$lang_data(unmanagedlang_dataList);
            int nextDepth = currentDepth + 1;
            int size = managedlang_dataList.size();
            for (int i = 0; i < size; i++) {
                KmProductLangData item = KmProductLangDataRealmProxy.createDetachedCopy(managedlang_dataList.get(i), nextDepth, maxDepth, cache);
                unmanagedlang_dataList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<ServiceSkyFile> managedimagesList = realmSource.realmGet$images();
            RealmList<ServiceSkyFile> unmanagedimagesList = new RealmList<ServiceSkyFile>();
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                ServiceSkyFile item = ServiceSkyFileRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of pdfs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfs(null);
        } else {
            RealmList<ServiceSkyFile> managedpdfsList = realmSource.realmGet$pdfs();
            RealmList<ServiceSkyFile> unmanagedpdfsList = new RealmList<ServiceSkyFile>();
            unmanagedCopy.realmSet$pdfs(unmanagedpdfsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfsList.size();
            for (int i = 0; i < size; i++) {
                ServiceSkyFile item = ServiceSkyFileRealmProxy.createDetachedCopy(managedpdfsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfsList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<ServiceSkyFile> managedvideosList = realmSource.realmGet$videos();
            RealmList<ServiceSkyFile> unmanagedvideosList = new RealmList<ServiceSkyFile>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                ServiceSkyFile item = ServiceSkyFileRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of items
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<KmProductItems> manageditemsList = realmSource.realmGet$items();
            RealmList<KmProductItems> unmanageditemsList = new RealmList<KmProductItems>();
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                KmProductItems item = KmProductItemsRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject; copyOrUpdate calls it when
     * a row with the same id exists. The primary key is not touched, scalars are copied directly
     * and each list is synchronised.
     */
    static KmProductDetail update(Realm realm, KmProductDetail realmObject, KmProductDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        KmProductDetailRealmProxyInterface realmObjectTarget = (KmProductDetailRealmProxyInterface) realmObject;
        KmProductDetailRealmProxyInterface realmObjectSource = (KmProductDetailRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$product_type(realmObjectSource.realmGet$product_type());
        realmObjectTarget.realmSet$model_name(realmObjectSource.realmGet$model_name());
        RealmList<KmProductLangData> lang_dataList = realmObjectSource.realmGet$lang_data();
        RealmList<KmProductLangData> lang_dataRealmList = realmObjectTarget.realmGet$lang_data();
        // A null source list fails the size test, so the rebuild path clears the target and adds
        // nothing.
        if (lang_dataList != null && lang_dataList.size() == lang_dataRealmList.size()) {
            // Equal sizes: replace the elements in place
            int objects = lang_dataList.size();
            for (int i = 0; i < objects; i++) {
                KmProductLangData lang_dataItem = lang_dataList.get(i);
                KmProductLangData cachelang_data = (KmProductLangData) cache.get(lang_dataItem);
                if (cachelang_data != null) {
                    lang_dataRealmList.set(i, cachelang_data);
                } else {
                    // Children are resolved through the cache or copyOrUpdate with update forced
                    // to true, whatever flag the caller started with.
                    lang_dataRealmList.set(i, KmProductLangDataRealmProxy.copyOrUpdate(realm, lang_dataItem, true, cache));
                }
            }
        } else {
            // Otherwise rebuild the list from scratch
            lang_dataRealmList.clear();
            if (lang_dataList != null) {
                for (int i = 0; i < lang_dataList.size(); i++) {
                    KmProductLangData lang_dataItem = lang_dataList.get(i);
                    KmProductLangData cachelang_data = (KmProductLangData) cache.get(lang_dataItem);
                    if (cachelang_data != null) {
                        lang_dataRealmList.add(cachelang_data);
                    } else {
                        lang_dataRealmList.add(KmProductLangDataRealmProxy.copyOrUpdate(realm, lang_dataItem, true, cache));
                    }
                }
            }
        }

        // images, pdfs, videos and items repeat the lang_data logic with their own linked helpers.
        RealmList<ServiceSkyFile> imagesList = realmObjectSource.realmGet$images();
        RealmList<ServiceSkyFile> imagesRealmList = realmObjectTarget.realmGet$images();
        if (imagesList != null && imagesList.size() == imagesRealmList.size()) {
            // Equal sizes: replace the elements in place
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile imagesItem = imagesList.get(i);
                ServiceSkyFile cacheimages = (ServiceSkyFile) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.set(i, cacheimages);
                } else {
                    imagesRealmList.set(i, ServiceSkyFileRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
                }
            }
        } else {
            // Otherwise rebuild the list from scratch
            imagesRealmList.clear();
            if (imagesList != null) {
                for (int i = 0; i < imagesList.size(); i++) {
                    ServiceSkyFile imagesItem = imagesList.get(i);
                    ServiceSkyFile cacheimages = (ServiceSkyFile) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
                    }
                }
            }
        }

        RealmList<ServiceSkyFile> pdfsList = realmObjectSource.realmGet$pdfs();
        RealmList<ServiceSkyFile> pdfsRealmList = realmObjectTarget.realmGet$pdfs();
        if (pdfsList != null && pdfsList.size() == pdfsRealmList.size()) {
            // Equal sizes: replace the elements in place
            int objects = pdfsList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile pdfsItem = pdfsList.get(i);
                ServiceSkyFile cachepdfs = (ServiceSkyFile) cache.get(pdfsItem);
                if (cachepdfs != null) {
                    pdfsRealmList.set(i, cachepdfs);
                } else {
                    pdfsRealmList.set(i, ServiceSkyFileRealmProxy.copyOrUpdate(realm, pdfsItem, true, cache));
                }
            }
        } else {
            // Otherwise rebuild the list from scratch
            pdfsRealmList.clear();
            if (pdfsList != null) {
                for (int i = 0; i < pdfsList.size(); i++) {
                    ServiceSkyFile pdfsItem = pdfsList.get(i);
                    ServiceSkyFile cachepdfs = (ServiceSkyFile) cache.get(pdfsItem);
                    if (cachepdfs != null) {
                        pdfsRealmList.add(cachepdfs);
                    } else {
                        pdfsRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, pdfsItem, true, cache));
                    }
                }
            }
        }

        RealmList<ServiceSkyFile> videosList = realmObjectSource.realmGet$videos();
        RealmList<ServiceSkyFile> videosRealmList = realmObjectTarget.realmGet$videos();
        if (videosList != null && videosList.size() == videosRealmList.size()) {
            // Equal sizes: replace the elements in place
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                ServiceSkyFile videosItem = videosList.get(i);
                ServiceSkyFile cachevideos = (ServiceSkyFile) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.set(i, cachevideos);
                } else {
                    videosRealmList.set(i, ServiceSkyFileRealmProxy.copyOrUpdate(realm, videosItem, true, cache));
                }
            }
        } else {
            // Otherwise rebuild the list from scratch
            videosRealmList.clear();
            if (videosList != null) {
                for (int i = 0; i < videosList.size(); i++) {
                    ServiceSkyFile videosItem = videosList.get(i);
                    ServiceSkyFile cachevideos = (ServiceSkyFile) cache.get(videosItem);
                    if (cachevideos != null) {
                        videosRealmList.add(cachevideos);
                    } else {
                        videosRealmList.add(ServiceSkyFileRealmProxy.copyOrUpdate(realm, videosItem, true, cache));
                    }
                }
            }
        }

        RealmList<KmProductItems> itemsList = realmObjectSource.realmGet$items();
        RealmList<KmProductItems> itemsRealmList = realmObjectTarget.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsRealmList.size()) {
            // Equal sizes: replace the elements in place
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                KmProductItems itemsItem = itemsList.get(i);
                KmProductItems cacheitems = (KmProductItems) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.set(i, cacheitems);
                } else {
                    itemsRealmList.set(i, KmProductItemsRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                }
            }
        } else {
            // Otherwise rebuild the list from scratch
            itemsRealmList.clear();
            if (itemsList != null) {
                for (int i = 0; i < itemsList.size(); i++) {
                    KmProductItems itemsItem = itemsList.get(i);
                    KmProductItems cacheitems = (KmProductItems) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.add(cacheitems);
                    } else {
                        itemsRealmList.add(KmProductItemsRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$deleteToken(realmObjectSource.realmGet$deleteToken());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers reach the realm and row of another proxy through the
        // RealmObjectProxy cast.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the realm path, table name and row index, so two proxy instances for the
        // same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves. Example: index 5
        // contributes 5; index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Built once during class initialisation and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final List<String> FIELD_NAMES;
    static {
        // The nine persisted field names in schema order, wrapped read-only so callers of
        // getFieldNames cannot alter the shared list.
        List<String> field_names = new ArrayList<String>(9);
        field_names.add("id");
        field_names.add("product_type");
        field_names.add("model_name");
        field_names.add("lang_data");
        field_names.add("images");
        field_names.add("pdfs");
        field_names.add("videos");
        field_names.add("items");
        field_names.add("deleteToken");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }
}
