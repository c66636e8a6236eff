/*
 * Binds the WarrantySearch model to a Realm table with 37 columns: 34 scalar columns (string, date
 * and int) and three link lists of AttachFile. Each realmGet$/realmSet$ pair reads or writes one
 * column of the bound row. They go through proxyState and the column indexes cached in
 * WarrantySearchColumnInfo. Setters take a separate default-value path while the object is still
 * under construction. The static methods build the expected schema and move whole objects in and
 * out of a Realm: from a JSONObject or a JsonReader, by copying an object (copy, copyOrUpdate), by
 * writing rows with native table calls (insert, insertOrUpdate), and back out as depth-limited
 * unmanaged copies (createDetachedCopy). Nested AttachFile values in those static paths go to
 * AttachFileRealmProxy, and an identity cache shared across the calls maps each source object to
 * one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances work only after realm$injectObjectContext has filled columnInfo and proxyState. Every
 * accessor below uses both without a null check, so an instance that was never injected fails with
 * NullPointerException on its first get or set.
 */
public class WarrantySearchRealmProxy extends WarrantySearch
    implements RealmObjectProxy, WarrantySearchRealmProxyInterface {

    /**
     * Maps each of the 37 WarrantySearch properties to its column index in the opened Realm file.
     * Indexes are looked up by property name, so each field holds the position the file's schema
     * gives that column, not the order in which the fields are declared here.
     */
    static final class WarrantySearchColumnInfo extends ColumnInfo {
        /**
         * Column index of delivery_number, a nullable string column. It is read by
         * realmGet$delivery_number and written by the JSON, copy and insert paths through the
         * matching setter or native call.
         */
        long delivery_numberIndex;
        long order_numberIndex;
        long customer_erp_idIndex;
        /**
         * delivery_date is one of five DATE columns (with arrival_date, install_date,
         * warranty_date and check_date). Their getters check isNull at this index before calling
         * getDate.
         */
        long delivery_dateIndex;
        /**
         * company_id is one of four required INTEGER columns (with contact_id, model_id and
         * amount). These are the only columns the JSON readers refuse to set to null.
         */
        long company_idIndex;
        long company_nameIndex;
        long contact_idIndex;
        long contact_nameIndex;
        long factory_idIndex;
        long factory_nameIndex;
        long addressIndex;
        long telIndex;
        long faxIndex;
        long model_idIndex;
        long model_nameIndex;
        long serial_numberIndex;
        long arrival_dateIndex;
        long install_dateIndex;
        long amountIndex;
        long warranty_dateIndex;
        long bom_numberIndex;
        long notesIndex;
        long check_dateIndex;
        long paid_descriptionIndex;
        long unpaid_descriptionIndex;
        long opportunity_descriptionIndex;
        long quotation_descriptionIndex;
        long deal_descriptionIndex;
        long foreign_descriptionIndex;
        long rate_descriptionIndex;
        long paymentIndex;
        long sales_ownerIndex;
        long sales_owner_nameIndex;
        long payment_nameIndex;
        /**
         * The last three indexes address link-list columns rather than scalar cells. They are
         * passed to getModelList or new OsList(...), never to getString or getLong.
         */
        long imagesIndex;
        long pdfsIndex;
        long videosIndex;

        /**
         * Resolves every column against the live schema. super(37) passes the column count, which
         * matches the 37 addColumnDetails calls below. Adding a property means raising this number
         * together with the schema builder count and FIELD_NAMES.
         */
        WarrantySearchColumnInfo(OsSchemaInfo schemaInfo) {
            super(37);
            // Looks up the class under the name "WarrantySearch", the same string that
            // getSimpleClassName and createExpectedObjectSchemaInfo use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WarrantySearch");
            // addColumnDetails records the property in the parent ColumnInfo and returns its
            // column index. Each result is stored in the matching field so that accessors never
            // look up a column by name at run time.
            this.delivery_numberIndex = addColumnDetails("delivery_number", objectSchemaInfo);
            this.order_numberIndex = addColumnDetails("order_number", objectSchemaInfo);
            this.customer_erp_idIndex = addColumnDetails("customer_erp_id", objectSchemaInfo);
            this.delivery_dateIndex = addColumnDetails("delivery_date", objectSchemaInfo);
            this.company_idIndex = addColumnDetails("company_id", objectSchemaInfo);
            this.company_nameIndex = addColumnDetails("company_name", objectSchemaInfo);
            this.contact_idIndex = addColumnDetails("contact_id", objectSchemaInfo);
            this.contact_nameIndex = addColumnDetails("contact_name", objectSchemaInfo);
            this.factory_idIndex = addColumnDetails("factory_id", objectSchemaInfo);
            this.factory_nameIndex = addColumnDetails("factory_name", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", objectSchemaInfo);
            this.telIndex = addColumnDetails("tel", objectSchemaInfo);
            this.faxIndex = addColumnDetails("fax", objectSchemaInfo);
            this.model_idIndex = addColumnDetails("model_id", objectSchemaInfo);
            this.model_nameIndex = addColumnDetails("model_name", objectSchemaInfo);
            this.serial_numberIndex = addColumnDetails("serial_number", objectSchemaInfo);
            this.arrival_dateIndex = addColumnDetails("arrival_date", objectSchemaInfo);
            this.install_dateIndex = addColumnDetails("install_date", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", objectSchemaInfo);
            this.warranty_dateIndex = addColumnDetails("warranty_date", objectSchemaInfo);
            this.bom_numberIndex = addColumnDetails("bom_number", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", objectSchemaInfo);
            this.check_dateIndex = addColumnDetails("check_date", objectSchemaInfo);
            this.paid_descriptionIndex = addColumnDetails("paid_description", objectSchemaInfo);
            this.unpaid_descriptionIndex = addColumnDetails("unpaid_description", objectSchemaInfo);
            this.opportunity_descriptionIndex = addColumnDetails("opportunity_description", objectSchemaInfo);
            this.quotation_descriptionIndex = addColumnDetails("quotation_description", objectSchemaInfo);
            this.deal_descriptionIndex = addColumnDetails("deal_description", objectSchemaInfo);
            this.foreign_descriptionIndex = addColumnDetails("foreign_description", objectSchemaInfo);
            this.rate_descriptionIndex = addColumnDetails("rate_description", objectSchemaInfo);
            this.paymentIndex = addColumnDetails("payment", objectSchemaInfo);
            this.sales_ownerIndex = addColumnDetails("sales_owner", objectSchemaInfo);
            this.sales_owner_nameIndex = addColumnDetails("sales_owner_name", objectSchemaInfo);
            this.payment_nameIndex = addColumnDetails("payment_name", objectSchemaInfo);
            // The list properties are resolved the same way. Their indexes later feed getModelList
            // in the list accessors and new OsList(...) in insert and insertOrUpdate.
            this.imagesIndex = addColumnDetails("images", objectSchemaInfo);
            this.pdfsIndex = addColumnDetails("pdfs", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) sets up the parent state,
         * then copy(src, this) transfers the 37 index fields, which the parent class does not know
         * about.
         */
        WarrantySearchColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate WarrantySearchColumnInfo holding the same indexes. The mutable flag
         * is forwarded to the parent through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WarrantySearchColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc. Both arguments are cast without
         * a check, so a ColumnInfo of another model class throws ClassCastException here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WarrantySearchColumnInfo src = (WarrantySearchColumnInfo) rawSrc;
            final WarrantySearchColumnInfo dst = (WarrantySearchColumnInfo) rawDst;
            // Transfers fields one by one. A field left out of this list would keep its old index
            // in dst, so the list must stay in step with the field declarations above.
            dst.delivery_numberIndex = src.delivery_numberIndex;
            dst.order_numberIndex = src.order_numberIndex;
            dst.customer_erp_idIndex = src.customer_erp_idIndex;
            dst.delivery_dateIndex = src.delivery_dateIndex;
            dst.company_idIndex = src.company_idIndex;
            dst.company_nameIndex = src.company_nameIndex;
            dst.contact_idIndex = src.contact_idIndex;
            dst.contact_nameIndex = src.contact_nameIndex;
            dst.factory_idIndex = src.factory_idIndex;
            dst.factory_nameIndex = src.factory_nameIndex;
            dst.addressIndex = src.addressIndex;
            dst.telIndex = src.telIndex;
            dst.faxIndex = src.faxIndex;
            dst.model_idIndex = src.model_idIndex;
            dst.model_nameIndex = src.model_nameIndex;
            dst.serial_numberIndex = src.serial_numberIndex;
            dst.arrival_dateIndex = src.arrival_dateIndex;
            dst.install_dateIndex = src.install_dateIndex;
            dst.amountIndex = src.amountIndex;
            dst.warranty_dateIndex = src.warranty_dateIndex;
            dst.bom_numberIndex = src.bom_numberIndex;
            dst.notesIndex = src.notesIndex;
            dst.check_dateIndex = src.check_dateIndex;
            dst.paid_descriptionIndex = src.paid_descriptionIndex;
            dst.unpaid_descriptionIndex = src.unpaid_descriptionIndex;
            dst.opportunity_descriptionIndex = src.opportunity_descriptionIndex;
            dst.quotation_descriptionIndex = src.quotation_descriptionIndex;
            dst.deal_descriptionIndex = src.deal_descriptionIndex;
            dst.foreign_descriptionIndex = src.foreign_descriptionIndex;
            dst.rate_descriptionIndex = src.rate_descriptionIndex;
            dst.paymentIndex = src.paymentIndex;
            dst.sales_ownerIndex = src.sales_ownerIndex;
            dst.sales_owner_nameIndex = src.sales_owner_nameIndex;
            dst.payment_nameIndex = src.payment_nameIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.pdfsIndex = src.pdfsIndex;
            dst.videosIndex = src.videosIndex;
        }
    }

    /**
     * Built once when the class loads and shared from then on. getExpectedObjectSchemaInfo hands
     * out this single instance rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in schema order, exposed read-only through getFieldNames. Filled by the
     * static block that follows.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 37 matches the number of names added below, so the list never
        // grows while it is being filled.
        List<String> fieldNames = new ArrayList<String>(37);
        // Same order as createExpectedObjectSchemaInfo and the column info constructor: the 34
        // scalar properties first, then the three AttachFile lists.
        fieldNames.add("delivery_number");
        fieldNames.add("order_number");
        fieldNames.add("customer_erp_id");
        fieldNames.add("delivery_date");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("contact_id");
        fieldNames.add("contact_name");
        fieldNames.add("factory_id");
        fieldNames.add("factory_name");
        fieldNames.add("address");
        fieldNames.add("tel");
        fieldNames.add("fax");
        fieldNames.add("model_id");
        fieldNames.add("model_name");
        fieldNames.add("serial_number");
        fieldNames.add("arrival_date");
        fieldNames.add("install_date");
        fieldNames.add("amount");
        fieldNames.add("warranty_date");
        fieldNames.add("bom_number");
        fieldNames.add("notes");
        fieldNames.add("check_date");
        fieldNames.add("paid_description");
        fieldNames.add("unpaid_description");
        fieldNames.add("opportunity_description");
        fieldNames.add("quotation_description");
        fieldNames.add("deal_description");
        fieldNames.add("foreign_description");
        fieldNames.add("rate_description");
        fieldNames.add("payment");
        fieldNames.add("sales_owner");
        fieldNames.add("sales_owner_name");
        fieldNames.add("payment_name");
        fieldNames.add("images");
        fieldNames.add("pdfs");
        fieldNames.add("videos");
        // Wrapping the list keeps callers of getFieldNames from adding or removing names. Such a
        // change would throw UnsupportedOperationException instead of altering the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Assigned only in realm$injectObjectContext. It stays null until then, and every accessor
     * takes its column indexes from it.
     */
    private WarrantySearchColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row and the construction flags. Its null state before injection
     * is what lets realm$injectObjectContext tell a first call from a repeat call.
     */
    private ProxyState<WarrantySearch> proxyState;
    /**
     * Lazily created wrapper around the images link list. Built on the first realmGet$images call
     * and returned unchanged by every later call.
     */
    private RealmList<AttachFile> imagesRealmList;
    /**
     * Cached wrapper for the pdfs link list, created by the first realmGet$pdfs call and reused
     * afterwards.
     */
    private RealmList<AttachFile> pdfsRealmList;
    /**
     * Cached wrapper for the videos link list, created by the first realmGet$videos call and
     * reused afterwards.
     */
    private RealmList<AttachFile> videosRealmList;

    /**
     * Package-private. proxyState must already be non-null when this body runs, otherwise
     * setConstructionFinished throws NullPointerException. Ending construction switches every
     * setter from the default-value path to ordinary checked writes.
     */
    WarrantySearchRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context published in BaseRealm.objectContext into this proxy: the column
     * info, the Realm, the row, whether default values are accepted, and which list fields are
     * excluded.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and keeps the first context. This makes the method safe to
        // call more than once on the same proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context prepared for the object being created. The cast on the next line
        // assumes that context carries a WarrantySearchColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WarrantySearchColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WarrantySearch>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write anything at
        // all. It is true from createOrUpdateUsingJsonObject and false from copy.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // excludeFields names the list properties whose setters must ignore construction-time
        // values. createOrUpdateUsingJsonObject fills it with each list key found in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$delivery_number() {
        // checkIfValid runs first, so a read through a closed Realm, or from the wrong thread,
        // fails with an exception instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.delivery_numberIndex);
    }

    /**
     * Writes delivery_number along one of two paths. Under construction the value counts as a
     * default and goes through the Table with the default flag set. Afterwards it is a normal row
     * write guarded by checkIfValid.
     */
    @Override
    public void realmSet$delivery_number(String value) {
        // During construction, calls are honoured only if acceptDefaultValue was set in the object
        // context. When it is false, as in copy(), the call is dropped and the column keeps
        // whatever the new row holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through row.getTable() with the row's index so it can carry the
            // trailing true, which marks it as a default value rather than a normal write.
            final Row row = proxyState.getRow$realm();
            // null is stored as a real null because the column is nullable (the last flag is false
            // in createExpectedObjectSchemaInfo). realmGet$delivery_number then returns null.
            if (value == null) {
                row.getTable().setNull(columnInfo.delivery_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.delivery_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the Realm must still be valid. Row.setNull and Row.setString then
        // write without the default flag.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.delivery_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.delivery_numberIndex, value);
        }
    }

    /**
     * Reads order_number from order_numberIndex, with the same validity check and redundant cast
     * as realmGet$delivery_number. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$order_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_numberIndex);
    }

    /**
     * Example: realmSet$order_number(null) on a managed object calls
     * Row.setNull(order_numberIndex), and realmGet$order_number then returns null. During
     * construction with acceptDefaultValue false, the same call returns without writing.
     */
    @Override
    public void realmSet$order_number(String value) {
        // This branch ends in return, so a construction-time write never reaches checkIfValid or
        // the row's own setters below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.order_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_numberIndex, value);
        }
    }

    /**
     * Reads customer_erp_id. The value is fetched from the row each time, so two calls can differ
     * if the row was changed in between within the same Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customer_erp_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customer_erp_idIndex);
    }

    /**
     * Stores customer_erp_id as a nullable string. copy(), createOrUpdateUsingJsonObject and
     * createUsingJsonStream (through copyToRealm) all reach the row through this setter, while
     * insert and insertOrUpdate bypass it with native calls.
     */
    @Override
    public void realmSet$customer_erp_id(String value) {
        // The construction flag comes from proxyState and is cleared only by the constructor, so
        // every call made before it finishes lands in this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_erp_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customer_erp_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customer_erp_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customer_erp_idIndex, value);
        }
    }

    /**
     * A null cell yields null through the isNull check, so getDate is only called on cells that
     * hold a timestamp.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$delivery_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.delivery_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.delivery_dateIndex);
    }

    /**
     * Dates travel as java.util.Date: setDate stores the instant and setNull clears it. Example:
     * new Date(0) stores the epoch instant, while null leaves the column null so
     * realmGet$delivery_date returns null.
     */
    @Override
    public void realmSet$delivery_date(Date value) {
        // During construction a null date goes to Table.setNull and a non-null one to
        // Table.setDate, both flagged as defaults by the trailing true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.delivery_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.delivery_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.delivery_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.delivery_dateIndex, value);
        }
    }

    /**
     * company_id is a required INTEGER column read as a 64-bit long. The (int) cast keeps only the
     * low 32 bits, so a stored 4294967297 (2^32 + 1) would read back as 1. Values written by
     * realmSet$company_id always fit, since it takes an int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$company_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.company_idIndex);
    }

    /**
     * There is no null branch, because the parameter is a primitive int and the column is
     * required. The int widens to long for setLong, so -1 is stored as -1L.
     */
    @Override
    public void realmSet$company_id(int value) {
        // Under construction with acceptDefaultValue true, even a 0 is written as a default
        // through Table.setLong. With false, the row keeps the value it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.company_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.company_idIndex, value);
    }

    /**
     * Reads company_name. The checkIfValid call is the only guard; a deleted row surfaces as
     * whatever the row accessor does on a detached row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.company_nameIndex);
    }

    /**
     * Writes company_name. toString prints the text null when this column is null, so setting null
     * here is distinguishable in logs from a stored word.
     */
    @Override
    public void realmSet$company_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.company_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.company_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.company_nameIndex, value);
        }
    }

    /**
     * Reads contact_id with the same long-to-int narrowing as realmGet$company_id. For values
     * written through the setter, the round trip is exact.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$contact_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.contact_idIndex);
    }

    /**
     * Required int. createOrUpdateUsingJsonObject and createUsingJsonStream throw
     * IllegalArgumentException before reaching this setter when their input holds null for
     * contact_id.
     */
    @Override
    public void realmSet$contact_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.contact_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.contact_idIndex, value);
    }

    /**
     * Reads contact_name from contact_nameIndex; returns null when the cell is null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$contact_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contact_nameIndex);
    }

    /**
     * Writes contact_name. Under construction the value is a default; after construction it is an
     * ordinary write that needs a valid Realm.
     */
    @Override
    public void realmSet$contact_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contact_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contact_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contact_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contact_nameIndex, value);
        }
    }

    /**
     * Reads factory_id, narrowing the stored long to int. Example: a stored 42 reads back as 42.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$factory_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.factory_idIndex);
    }

    /**
     * Writes factory_id through setLong; there is no null path because the column is required.
     */
    @Override
    public void realmSet$factory_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.factory_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.factory_idIndex, value);
    }

    /**
     * Reads factory_name; a null cell gives null. createDetachedCopy passes this value straight to
     * the unmanaged copy's setter.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$factory_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.factory_nameIndex);
    }

    /**
     * Writes factory_name. copy() calls this after construction has finished, so its values take
     * the checked path, not the default path.
     */
    @Override
    public void realmSet$factory_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.factory_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.factory_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.factory_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.factory_nameIndex, value);
        }
    }

    /**
     * Reads address from addressIndex; the string comes from the row, not from a Java field.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Writes address; null is accepted and stored as null because the column is optional.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * Reads tel from telIndex. Like every string getter here, it does no trimming or conversion of
     * the stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.telIndex);
    }

    /**
     * Writes tel. Example: realmSet$tel("1") after construction stores "1" with Row.setString;
     * during construction the same call stores it through Table.setString with the default flag.
     */
    @Override
    public void realmSet$tel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.telIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.telIndex, value);
        }
    }

    /**
     * Reads fax; a null cell gives null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$fax() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faxIndex);
    }

    /**
     * Writes fax. The two paths differ only in how they reach the row: the Table with the default
     * flag during construction, the Row with a validity check afterwards.
     */
    @Override
    public void realmSet$fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.faxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.faxIndex, value);
        }
    }

    /**
     * Reads model_id as an int cut down from the stored long. Example: a stored 7 reads back as 7.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$model_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.model_idIndex);
    }

    /**
     * Writes model_id through setLong. A JSON null for this key never reaches here, because both
     * JSON readers throw first.
     */
    @Override
    public void realmSet$model_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.model_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.model_idIndex, value);
    }

    /**
     * Reads model_name from model_nameIndex; returns null for a null cell.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.model_nameIndex);
    }

    /**
     * Writes model_name, storing null as null and any other string as given.
     */
    @Override
    public void realmSet$model_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads serial_number. The getter does not look up any other object; it reads one cell of the
     * bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serial_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serial_numberIndex);
    }

    /**
     * Writes serial_number. Because the schema declares no primary key, two objects may hold the
     * same serial_number without any error at this point.
     */
    @Override
    public void realmSet$serial_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serial_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serial_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serial_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serial_numberIndex, value);
        }
    }

    /**
     * Reads arrival_date, returning null for a null cell rather than a Date.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$arrival_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.arrival_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.arrival_dateIndex);
    }

    /**
     * Writes arrival_date. createUsingJsonStream ignores negative numeric timestamps before
     * calling this, so from that path only values of 0 or more, or parsed strings, arrive here.
     */
    @Override
    public void realmSet$arrival_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrival_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.arrival_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrival_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.arrival_dateIndex, value);
        }
    }

    /**
     * Reads install_date; the isNull check comes before getDate, so a null cell returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$install_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.install_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.install_dateIndex);
    }

    /**
     * Writes install_date. The Date is stored as an instant; example: new Date(86400000) stores
     * one day after the epoch.
     */
    @Override
    public void realmSet$install_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.install_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.install_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.install_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.install_dateIndex, value);
        }
    }

    /**
     * Reads amount as an int narrowed from the stored long. toString prints this value directly
     * with no null check, since the column is required.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountIndex);
    }

    /**
     * Writes amount. The value is widened to long for storage; example:
     * realmSet$amount(2147483647) stores 2147483647L, which reads back unchanged.
     */
    @Override
    public void realmSet$amount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.amountIndex, value);
    }

    /**
     * Reads warranty_date; null for a null cell, otherwise a Date built from the stored timestamp.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$warranty_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warranty_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.warranty_dateIndex);
    }

    /**
     * Writes warranty_date. The parameter object is passed to setDate as is; nothing here rounds
     * or shifts the time.
     */
    @Override
    public void realmSet$warranty_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.warranty_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.warranty_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warranty_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.warranty_dateIndex, value);
        }
    }

    /**
     * Reads bom_number from bom_numberIndex; a null cell gives null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$bom_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bom_numberIndex);
    }

    /**
     * Writes bom_number, taking the default path while under construction and the checked row path
     * afterwards.
     */
    @Override
    public void realmSet$bom_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bom_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bom_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bom_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bom_numberIndex, value);
        }
    }

    /**
     * Reads notes from notesIndex; returns the stored text or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Writes notes. When acceptDefaultValue is false during construction, the value is dropped
     * rather than deferred, so nothing is written for it later either.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Reads check_date; null when the cell is null.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$check_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.check_dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.check_dateIndex);
    }

    /**
     * Writes check_date. Example: createOrUpdateUsingJsonObject with "check_date": 1000 arrives
     * here as new Date(1000).
     */
    @Override
    public void realmSet$check_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.check_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.check_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.check_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.check_dateIndex, value);
        }
    }

    /**
     * Reads paid_description; returns the stored string or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$paid_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paid_descriptionIndex);
    }

    /**
     * Writes paid_description; null is stored as a real null.
     */
    @Override
    public void realmSet$paid_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paid_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paid_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paid_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paid_descriptionIndex, value);
        }
    }

    /**
     * Reads unpaid_description from unpaid_descriptionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$unpaid_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unpaid_descriptionIndex);
    }

    /**
     * Writes unpaid_description. After construction, checkIfValid must pass before the row is
     * touched.
     */
    @Override
    public void realmSet$unpaid_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unpaid_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.unpaid_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unpaid_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unpaid_descriptionIndex, value);
        }
    }

    /**
     * Reads opportunity_description; a null cell gives null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$opportunity_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.opportunity_descriptionIndex);
    }

    /**
     * Writes opportunity_description by the same two paths as the other string setters: a
     * default-flagged Table write during construction, a Row write afterwards.
     */
    @Override
    public void realmSet$opportunity_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.opportunity_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.opportunity_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.opportunity_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.opportunity_descriptionIndex, value);
        }
    }

    /**
     * Reads quotation_description from quotation_descriptionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$quotation_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quotation_descriptionIndex);
    }

    /**
     * Writes quotation_description; a null argument clears the cell with setNull.
     */
    @Override
    public void realmSet$quotation_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quotation_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.quotation_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quotation_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.quotation_descriptionIndex, value);
        }
    }

    /**
     * Reads deal_description; returns null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$deal_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deal_descriptionIndex);
    }

    /**
     * Writes deal_description. In copy(), the value comes from the source object's
     * realmGet$deal_description.
     */
    @Override
    public void realmSet$deal_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deal_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deal_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deal_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deal_descriptionIndex, value);
        }
    }

    /**
     * Reads foreign_description from foreign_descriptionIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$foreign_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foreign_descriptionIndex);
    }

    /**
     * Writes foreign_description; null and non-null values take separate branches on both paths.
     */
    @Override
    public void realmSet$foreign_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foreign_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.foreign_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foreign_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.foreign_descriptionIndex, value);
        }
    }

    /**
     * Reads rate_description; the stored text, or null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$rate_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rate_descriptionIndex);
    }

    /**
     * Writes rate_description. During construction, whether anything is stored depends only on
     * acceptDefaultValue, not on the value.
     */
    @Override
    public void realmSet$rate_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rate_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rate_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rate_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rate_descriptionIndex, value);
        }
    }

    /**
     * Reads payment, a string column, from paymentIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$payment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentIndex);
    }

    /**
     * Writes payment. It is stored as a string, so payment_name is a separate column with its own
     * setter.
     */
    @Override
    public void realmSet$payment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paymentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paymentIndex, value);
        }
    }

    /**
     * Reads sales_owner, stored as a string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$sales_owner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sales_ownerIndex);
    }

    /**
     * Writes sales_owner; null clears the cell.
     */
    @Override
    public void realmSet$sales_owner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sales_ownerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sales_ownerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sales_ownerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sales_ownerIndex, value);
        }
    }

    /**
     * Reads sales_owner_name from sales_owner_nameIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$sales_owner_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sales_owner_nameIndex);
    }

    /**
     * Writes sales_owner_name, taking the default path during construction and the checked path
     * afterwards.
     */
    @Override
    public void realmSet$sales_owner_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sales_owner_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sales_owner_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sales_owner_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sales_owner_nameIndex, value);
        }
    }

    /**
     * Reads payment_name, the last scalar column before the three lists.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$payment_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payment_nameIndex);
    }

    /**
     * Writes payment_name; null is stored as null.
     */
    @Override
    public void realmSet$payment_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.payment_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.payment_nameIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the images link list. The first call builds it from
     * getModelList and stores it in imagesRealmList; later calls return that same instance, so
     * callers share one list object for this proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<AttachFile> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            // getModelList returns the OsList behind column imagesIndex of this row; the RealmList
            // wraps it together with the Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Replaces the images link list with the given items. During construction, unmanaged input is
     * first made managed. After that, the bound OsList is updated in place when the lengths match,
     * or cleared and refilled when they do not.
     */
    @Override
    public void realmSet$images(RealmList<AttachFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts images in excludeFields when its JSON has that
            // key. The construction-time value is then ignored, and the JSON list alone decides
            // the content.
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            // An unmanaged RealmList cannot be linked directly, so it is rebuilt. Null and already
            // managed items are kept, and each unmanaged item is replaced by what
            // realm.copyToRealm returns. Example: [managed A, unmanaged B] becomes [A, copy of B].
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

        // Both paths meet here. On the construction path execution falls through instead of
        // returning, so converted values are written by the code below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);

        // Equal lengths: rows are overwritten in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            // Example: the list holds 3 rows and value has 3 items, so setRow overwrites slots 0,
            // 1 and 2. With 2 items, the else branch empties the list and appends 2 rows.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject checks each item before its row index is read. The item must
                // also be a RealmObjectProxy, or the cast on the next line throws
                // ClassCastException.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null leaves the link list empty
            // rather than unchanged. Only the links are dropped; the AttachFile rows they pointed
            // to stay in their own table.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends each link by the target's row index, keeping the order of value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the pdfs list, building it once from getModelList(columnInfo.pdfsIndex) and caching
     * it in pdfsRealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<AttachFile> realmGet$pdfs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pdfsRealmList != null) {
            return pdfsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
            pdfsRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return pdfsRealmList;
        }
    }

    /**
     * Replaces the pdfs link list. It follows the same construction rules as images, but is
     * checked against the "pdfs" entry of excludeFields.
     */
    @Override
    public void realmSet$pdfs(RealmList<AttachFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pdfs")) {
                return;
            }
            // Example: an unmanaged list [null, unmanaged C] becomes [null, managed copy of C].
            // The null is kept, and checkValidObject then decides how it is treated in the write
            // below.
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

        // Equal lengths: rows are overwritten in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            // Example: 2 existing rows and 2 new items overwrite slots 0 and 1 in place; 2
            // existing rows and 4 new items empty the list and append all 4.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with an empty pdfs list, since the clear comes first.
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
     * Returns the videos list, built once from getModelList(columnInfo.videosIndex) and cached in
     * videosRealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<AttachFile> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<AttachFile>(AttachFile.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Replaces the videos link list. It follows the images rules, but is checked against the
     * "videos" entry of excludeFields.
     */
    @Override
    public void realmSet$videos(RealmList<AttachFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            // A managed RealmList is used as given; only an unmanaged one is copied into a new
            // list with its items made managed.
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

        // Equal lengths: rows are overwritten in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            // An equal count keeps the OsList size fixed and only swaps the targets. Example: 1
            // row and 1 item gives a single setRow(0, index).
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A differing count, or a null value, clears the list first; a null value stops right
            // after.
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
     * Describes the schema this class expects. The Builder is told 37 persisted properties and 0
     * computed ones, and the calls below add exactly 37.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WarrantySearch", 37, 0);
        // The arguments after the type are isPrimaryKey, isIndexed and isRequired. Every string
        // column passes false, false, false, so none is a key, none is indexed and all accept
        // null.
        builder.addPersistedProperty("delivery_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customer_erp_id", RealmFieldType.STRING, false, false, false);
        // DATE columns are optional, which is why the date getters check isNull before getDate.
        builder.addPersistedProperty("delivery_date", RealmFieldType.DATE, false, false, false);
        // INTEGER columns pass isRequired true. This matches the primitive int accessors and the
        // IllegalArgumentException both JSON readers throw when one of them is null.
        builder.addPersistedProperty("company_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("company_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contact_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("contact_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("factory_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("factory_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("model_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serial_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrival_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("install_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("amount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("warranty_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("bom_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("check_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("paid_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unpaid_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("opportunity_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("quotation_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deal_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("foreign_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rate_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sales_owner", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sales_owner_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment_name", RealmFieldType.STRING, false, false, false);
        // Link lists name their target class. All three point to AttachFile, and the target name
        // must match that class's table name.
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "AttachFile");
        builder.addPersistedLinkProperty("pdfs", RealmFieldType.LIST, "AttachFile");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "AttachFile");
        return builder.build();
    }

    /**
     * Returns the expected Realm schema for {@code WarrantySearch}.
     *
     * @return the expected Realm schema in the form of a {@link OsObjectSchemaInfo}.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built when the class was loaded; no new schema is built per
        // call.
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the column details for {@code WarrantySearch}.
     *
     * @return a {@link WarrantySearchColumnInfo} containing details of column indexes and types mapped to each field.
     */
    @SuppressWarnings("unused")
    public static WarrantySearchColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Builds a new column info from the given schema on each call; nothing is cached here.
        return new WarrantySearchColumnInfo(osSchemaInfo);
    }

    /**
     * Gets the names of all properties and link lists.
     *
     * @return the names of the properties.
     */
    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list; callers get the same object every time.
        return FIELD_NAMES;
    }

    /**
     * Creates a new object and fills it with the values found in the given JSON object.
     *
     * <p>Only fields that are included in the JSON object are set.</p>
     *
     * @param realm The Realm this object should be created in.
     * @param json The object used to populate the new object.
     * @param update passed on when creating the nested {@code AttachFile} objects.
     * @return the created object.
     */
    @SuppressWarnings("cast")
    public static WarrantySearch createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the list keys present in json; the capacity of 3 matches the three list
        // properties.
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
        // Creates the managed row with acceptDefaultValue true, so construction-time setters store
        // their values, except the list setters named in excludeFields. JSON values are then
        // applied on top, and a key missing from json keeps its construction-time value. The row
        // exists from here on, and this method does not remove it if a later step throws.
        WarrantySearch obj = realm.createObjectInternal(WarrantySearch.class, true, excludeFields);
        // Each nullable string follows one pattern: a missing key leaves the column alone, JSON
        // null clears it, and any other value is read with getString. Example: {"delivery_number":
        // null} calls realmSet$delivery_number(null).
        if (json.has("delivery_number")) {
            if (json.isNull("delivery_number")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$delivery_number(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$delivery_number((String) json.getString("delivery_number"));
            }
        }
        if (json.has("order_number")) {
            if (json.isNull("order_number")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$order_number(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$order_number((String) json.getString("order_number"));
            }
        }
        if (json.has("customer_erp_id")) {
            if (json.isNull("customer_erp_id")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$customer_erp_id(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$customer_erp_id((String) json.getString("customer_erp_id"));
            }
        }
        // Dates accept two forms: a JSON string parsed by JsonUtils.stringToDate, or a number
        // taken as milliseconds since the epoch. Example: 0 gives the epoch instant.
        if (json.has("delivery_date")) {
            if (json.isNull("delivery_date")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$delivery_date(null);
            } else {
                // get returns the raw value, so its type picks the branch. Anything other than a
                // String goes to getLong, which throws JSONException when the value cannot be read
                // as a long.
                Object timestamp = json.get("delivery_date");
                if (timestamp instanceof String) {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$delivery_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$delivery_date(new Date(json.getLong("delivery_date")));
                }
            }
        }
        // Required int: JSON null is rejected with IllegalArgumentException rather than stored,
        // and a missing key keeps the construction-time value.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company_id' to null.");
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$company_id((int) json.getInt("company_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$company_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$company_name((String) json.getString("company_name"));
            }
        }
        // contact_id follows the company_id rule: null throws, a number is read with getInt.
        if (json.has("contact_id")) {
            if (json.isNull("contact_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contact_id' to null.");
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$contact_id((int) json.getInt("contact_id"));
            }
        }
        if (json.has("contact_name")) {
            if (json.isNull("contact_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$contact_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$contact_name((String) json.getString("contact_name"));
            }
        }
        // factory_id: a JSON null throws before any write, leaving the columns set so far as they
        // are.
        if (json.has("factory_id")) {
            if (json.isNull("factory_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'factory_id' to null.");
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$factory_id((int) json.getInt("factory_id"));
            }
        }
        if (json.has("factory_name")) {
            if (json.isNull("factory_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$factory_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$factory_name((String) json.getString("factory_name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("tel")) {
            if (json.isNull("tel")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$tel(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$tel((String) json.getString("tel"));
            }
        }
        if (json.has("fax")) {
            if (json.isNull("fax")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$fax(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$fax((String) json.getString("fax"));
            }
        }
        // model_id is required like the other int columns, so null is not accepted.
        if (json.has("model_id")) {
            if (json.isNull("model_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'model_id' to null.");
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$model_id((int) json.getInt("model_id"));
            }
        }
        if (json.has("model_name")) {
            if (json.isNull("model_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$model_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$model_name((String) json.getString("model_name"));
            }
        }
        if (json.has("serial_number")) {
            if (json.isNull("serial_number")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$serial_number(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$serial_number((String) json.getString("serial_number"));
            }
        }
        // arrival_date accepts the same string or millisecond forms as delivery_date.
        if (json.has("arrival_date")) {
            if (json.isNull("arrival_date")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$arrival_date(null);
            } else {
                Object timestamp = json.get("arrival_date");
                if (timestamp instanceof String) {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$arrival_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$arrival_date(new Date(json.getLong("arrival_date")));
                }
            }
        }
        // install_date: example, "install_date": 60000 stores one minute after the epoch.
        if (json.has("install_date")) {
            if (json.isNull("install_date")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$install_date(null);
            } else {
                Object timestamp = json.get("install_date");
                if (timestamp instanceof String) {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$install_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$install_date(new Date(json.getLong("install_date")));
                }
            }
        }
        // amount: a JSON null throws, and a value getInt cannot convert throws JSONException.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$amount((int) json.getInt("amount"));
            }
        }
        // warranty_date: a string goes through JsonUtils.stringToDate, anything else through
        // getLong.
        if (json.has("warranty_date")) {
            if (json.isNull("warranty_date")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$warranty_date(null);
            } else {
                Object timestamp = json.get("warranty_date");
                if (timestamp instanceof String) {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$warranty_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$warranty_date(new Date(json.getLong("warranty_date")));
                }
            }
        }
        if (json.has("bom_number")) {
            if (json.isNull("bom_number")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$bom_number(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$bom_number((String) json.getString("bom_number"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        // check_date: unlike createUsingJsonStream, this reader does not filter out negative
        // numbers; new Date(json.getLong(...)) is stored for any value.
        if (json.has("check_date")) {
            if (json.isNull("check_date")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$check_date(null);
            } else {
                Object timestamp = json.get("check_date");
                if (timestamp instanceof String) {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$check_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((WarrantySearchRealmProxyInterface) obj).realmSet$check_date(new Date(json.getLong("check_date")));
                }
            }
        }
        if (json.has("paid_description")) {
            if (json.isNull("paid_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$paid_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$paid_description((String) json.getString("paid_description"));
            }
        }
        if (json.has("unpaid_description")) {
            if (json.isNull("unpaid_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$unpaid_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$unpaid_description((String) json.getString("unpaid_description"));
            }
        }
        if (json.has("opportunity_description")) {
            if (json.isNull("opportunity_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$opportunity_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$opportunity_description((String) json.getString("opportunity_description"));
            }
        }
        if (json.has("quotation_description")) {
            if (json.isNull("quotation_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$quotation_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$quotation_description((String) json.getString("quotation_description"));
            }
        }
        if (json.has("deal_description")) {
            if (json.isNull("deal_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$deal_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$deal_description((String) json.getString("deal_description"));
            }
        }
        if (json.has("foreign_description")) {
            if (json.isNull("foreign_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$foreign_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$foreign_description((String) json.getString("foreign_description"));
            }
        }
        if (json.has("rate_description")) {
            if (json.isNull("rate_description")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$rate_description(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$rate_description((String) json.getString("rate_description"));
            }
        }
        if (json.has("payment")) {
            if (json.isNull("payment")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$payment(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$payment((String) json.getString("payment"));
            }
        }
        if (json.has("sales_owner")) {
            if (json.isNull("sales_owner")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$sales_owner(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$sales_owner((String) json.getString("sales_owner"));
            }
        }
        if (json.has("sales_owner_name")) {
            if (json.isNull("sales_owner_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$sales_owner_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$sales_owner_name((String) json.getString("sales_owner_name"));
            }
        }
        if (json.has("payment_name")) {
            if (json.isNull("payment_name")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$payment_name(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$payment_name((String) json.getString("payment_name"));
            }
        }
        // For lists, JSON null sets the list to null, which empties it. An array first clears the
        // current list, then each element becomes an AttachFile through AttachFileRealmProxy with
        // the same update flag and is appended in array order.
        if (json.has("images")) {
            if (json.isNull("images")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$images(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmGet$images().clear();
                // getJSONArray throws JSONException when images holds something other than an
                // array. The list was already cleared by then.
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject needs every element to be an object; a number or string
                    // element throws JSONException.
                    JSONObject item = array.getJSONObject(i);
                    AttachFile realmObject;
                    // update is only passed to AttachFileRealmProxy here; it does not change how
                    // the WarrantySearch row itself is created.
                    realmObject = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((WarrantySearchRealmProxyInterface) obj).realmGet$images().add(realmObject);
                }
            }
        }
        // pdfs follows the images rules: null empties the list, and an array clears it and appends
        // one AttachFile per element.
        if (json.has("pdfs")) {
            if (json.isNull("pdfs")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$pdfs(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmGet$pdfs().clear();
                JSONArray array = json.getJSONArray("pdfs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AttachFile realmObject;
                    // Each element becomes its own AttachFile call, so an array of 3 objects adds
                    // 3 links in order.
                    realmObject = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((WarrantySearchRealmProxyInterface) obj).realmGet$pdfs().add(realmObject);
                }
            }
        }
        // videos follows the same rules as images and pdfs.
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                ((WarrantySearchRealmProxyInterface) obj).realmSet$videos(null);
            } else {
                ((WarrantySearchRealmProxyInterface) obj).realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AttachFile realmObject;
                    realmObject = AttachFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((WarrantySearchRealmProxyInterface) obj).realmGet$videos().add(realmObject);
                }
            }
        }
        // Returns the managed object created at the start, now filled from json.
        return obj;
    }

    /**
     * Creates a Realm object from a JSON stream.
     *
     * <p>This operation only updates fields in Realm that are included in the JSON object.</p>
     *
     * @param realm The Realm this object should be created in.
     * @param reader The {@link JsonReader} to use.
     * @return the created object.
     * @throws IOException if any JSON error occurs.
     */
    @SuppressWarnings("cast")
    public static WarrantySearch createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a new unmanaged WarrantySearch while reading and copies it into realm at the end.
        // No WarrantySearch row exists until the last line, so a parse failure midway leaves no
        // WarrantySearch row behind.
        WarrantySearch obj = new WarrantySearch();
        final WarrantySearchRealmProxyInterface objProxy = (WarrantySearchRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of an object. Keys may come in any
        // order, and each one is dispatched by name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("delivery_number")) {
                // peek picks the branch without consuming anything. A null token must still be
                // consumed with skipValue so the next nextName call lines up.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$delivery_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$delivery_number(null);
                }
            } else if (name.equals("order_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_number(null);
                }
            } else if (name.equals("customer_erp_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customer_erp_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customer_erp_id(null);
                }
            } else if (name.equals("delivery_date")) {
                // A date comes in one of three shapes: null clears it, a number is epoch
                // milliseconds, and anything else is read as a string for JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$delivery_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. A negative timestamp such as -5 is
                    // consumed and dropped, leaving the field as it was, while 0 sets the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$delivery_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$delivery_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("company_id")) {
                // skipValue consumes the null token before the throw. The unmanaged object is then
                // discarded, since copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'company_id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5 or 3000000000.
                    objProxy.realmSet$company_id((int) reader.nextInt());
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_name(null);
                }
            } else if (name.equals("contact_id")) {
                // contact_id: null is consumed, then rejected with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'contact_id' to null.");
                } else {
                    objProxy.realmSet$contact_id((int) reader.nextInt());
                }
            } else if (name.equals("contact_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contact_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contact_name(null);
                }
            } else if (name.equals("factory_id")) {
                // factory_id, like the other int keys, has no default-on-null fallback.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'factory_id' to null.");
                } else {
                    objProxy.realmSet$factory_id((int) reader.nextInt());
                }
            } else if (name.equals("factory_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$factory_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$factory_name(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("tel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tel(null);
                }
            } else if (name.equals("fax")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fax(null);
                }
            } else if (name.equals("model_id")) {
                // model_id: a null token throws; any number goes through nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'model_id' to null.");
                } else {
                    objProxy.realmSet$model_id((int) reader.nextInt());
                }
            } else if (name.equals("model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model_name(null);
                }
            } else if (name.equals("serial_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serial_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serial_number(null);
                }
            } else if (name.equals("arrival_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrival_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // arrival_date: numbers are read with nextLong, so a timestamp beyond the int
                    // range is accepted.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$arrival_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$arrival_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("install_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$install_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // install_date: a value of -1 is read and ignored, so the field keeps its
                    // earlier value.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$install_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$install_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("amount")) {
                // amount: JSON null throws after the token is consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((int) reader.nextInt());
                }
            } else if (name.equals("warranty_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$warranty_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // warranty_date: example, 1000 stores one second after the epoch.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$warranty_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$warranty_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("bom_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bom_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bom_number(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("check_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$check_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // check_date follows the same numeric rule: only values of 0 or more are
                    // stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$check_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$check_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("paid_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paid_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paid_description(null);
                }
            } else if (name.equals("unpaid_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unpaid_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unpaid_description(null);
                }
            } else if (name.equals("opportunity_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$opportunity_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$opportunity_description(null);
                }
            } else if (name.equals("quotation_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quotation_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quotation_description(null);
                }
            } else if (name.equals("deal_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deal_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deal_description(null);
                }
            } else if (name.equals("foreign_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$foreign_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$foreign_description(null);
                }
            } else if (name.equals("rate_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rate_description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rate_description(null);
                }
            } else if (name.equals("payment")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment(null);
                }
            } else if (name.equals("sales_owner")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sales_owner((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sales_owner(null);
                }
            } else if (name.equals("sales_owner_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sales_owner_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sales_owner_name(null);
                }
            } else if (name.equals("payment_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_name(null);
                }
            } else if (name.equals("images")) {
                // For lists, null sets null, and an array installs a fresh unmanaged RealmList and
                // appends one AttachFile per element. Each element is read from the same reader by
                // AttachFileRealmProxy.createUsingJsonStream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                } else {
                    // The loop below appends through realmGet$images, so the new list is installed
                    // before the first element is read. A repeated images key replaces the earlier
                    // list.
                    objProxy.realmSet$images(new RealmList<AttachFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call must consume exactly one whole element, so that hasNext
                        // sees the next element or the end of the array.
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
                    // pdfs: a fresh list replaces any earlier one, then elements are appended as
                    // read.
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
                    // videos: same procedure, ending with endArray to close the array before the
                    // next key.
                    objProxy.realmSet$videos(new RealmList<AttachFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttachFile item = AttachFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Closes the object; the reader is then positioned after it.
        reader.endObject();
        // copyToRealm turns the unmanaged graph into managed rows, including the AttachFile items.
        // Callers get the managed object it returns, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed WarrantySearch in realm for object. That is the object itself when it
     * already belongs to a Realm at the same path, the cached copy when cache has one, and
     * otherwise a fresh copy.
     */
    public static WarrantySearch copyOrUpdate(Realm realm, WarrantySearch object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed proxies carry a Realm. Unmanaged objects, and proxies whose Realm is null,
        // go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm opened on another thread is rejected with
            // IllegalArgumentException before its path is even compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so the object is already in place: no copy is
            // made and update plays no part. A managed object from another file falls through and
            // gets copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their copies within one operation, so an object reached
        // twice resolves to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WarrantySearch) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every property of newObject into it, recursing into the
     * three AttachFile lists.
     */
    public static WarrantySearch copy(Realm realm, WarrantySearch newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WarrantySearch) cachedRealmObject;
        } else {
            // acceptDefaultValue is false and no fields are excluded, so setters called while the
            // row is under construction drop their values. Only the values copied below reach the
            // row.
            WarrantySearch realmObject = realm.createObjectInternal(WarrantySearch.class, false, Collections.<String>emptyList());
            // The mapping goes into cache before any list is copied. A reference leading back to
            // newObject during the recursion then finds this copy instead of starting another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final WarrantySearchRealmProxyInterface realmObjectSource = (WarrantySearchRealmProxyInterface) newObject;
            final WarrantySearchRealmProxyInterface realmObjectCopy = (WarrantySearchRealmProxyInterface) realmObject;
            // Scalars are copied getter to setter. Null strings and dates are written as null, and
            // the int fields copy their primitive values.
            realmObjectCopy.realmSet$delivery_number(realmObjectSource.realmGet$delivery_number());
            realmObjectCopy.realmSet$order_number(realmObjectSource.realmGet$order_number());
            realmObjectCopy.realmSet$customer_erp_id(realmObjectSource.realmGet$customer_erp_id());
            realmObjectCopy.realmSet$delivery_date(realmObjectSource.realmGet$delivery_date());
            realmObjectCopy.realmSet$company_id(realmObjectSource.realmGet$company_id());
            realmObjectCopy.realmSet$company_name(realmObjectSource.realmGet$company_name());
            realmObjectCopy.realmSet$contact_id(realmObjectSource.realmGet$contact_id());
            realmObjectCopy.realmSet$contact_name(realmObjectSource.realmGet$contact_name());
            realmObjectCopy.realmSet$factory_id(realmObjectSource.realmGet$factory_id());
            realmObjectCopy.realmSet$factory_name(realmObjectSource.realmGet$factory_name());
            realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());
            realmObjectCopy.realmSet$tel(realmObjectSource.realmGet$tel());
            realmObjectCopy.realmSet$fax(realmObjectSource.realmGet$fax());
            realmObjectCopy.realmSet$model_id(realmObjectSource.realmGet$model_id());
            realmObjectCopy.realmSet$model_name(realmObjectSource.realmGet$model_name());
            realmObjectCopy.realmSet$serial_number(realmObjectSource.realmGet$serial_number());
            realmObjectCopy.realmSet$arrival_date(realmObjectSource.realmGet$arrival_date());
            realmObjectCopy.realmSet$install_date(realmObjectSource.realmGet$install_date());
            realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
            realmObjectCopy.realmSet$warranty_date(realmObjectSource.realmGet$warranty_date());
            realmObjectCopy.realmSet$bom_number(realmObjectSource.realmGet$bom_number());
            realmObjectCopy.realmSet$notes(realmObjectSource.realmGet$notes());
            realmObjectCopy.realmSet$check_date(realmObjectSource.realmGet$check_date());
            realmObjectCopy.realmSet$paid_description(realmObjectSource.realmGet$paid_description());
            realmObjectCopy.realmSet$unpaid_description(realmObjectSource.realmGet$unpaid_description());
            realmObjectCopy.realmSet$opportunity_description(realmObjectSource.realmGet$opportunity_description());
            realmObjectCopy.realmSet$quotation_description(realmObjectSource.realmGet$quotation_description());
            realmObjectCopy.realmSet$deal_description(realmObjectSource.realmGet$deal_description());
            realmObjectCopy.realmSet$foreign_description(realmObjectSource.realmGet$foreign_description());
            realmObjectCopy.realmSet$rate_description(realmObjectSource.realmGet$rate_description());
            realmObjectCopy.realmSet$payment(realmObjectSource.realmGet$payment());
            realmObjectCopy.realmSet$sales_owner(realmObjectSource.realmGet$sales_owner());
            realmObjectCopy.realmSet$sales_owner_name(realmObjectSource.realmGet$sales_owner_name());
            realmObjectCopy.realmSet$payment_name(realmObjectSource.realmGet$payment_name());

            // A null source list is skipped, leaving the new row's list as it was created.
            // Otherwise the target list is cleared and refilled item by item.
            RealmList<AttachFile> imagesList = realmObjectSource.realmGet$images();
            if (imagesList != null) {
                RealmList<AttachFile> imagesRealmList = realmObjectCopy.realmGet$images();
                imagesRealmList.clear();
                for (int i = 0; i < imagesList.size(); i++) {
                    AttachFile imagesItem = imagesList.get(i);
                    // An item already copied in this operation is taken from cache; otherwise
                    // AttachFileRealmProxy.copyOrUpdate copies it with the same cache and update
                    // flag.
                    AttachFile cacheimages = (AttachFile) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(AttachFileRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
                    }
                }
            }

            // pdfs is copied like images: cleared, then filled from cache hits or
            // AttachFileRealmProxy.copyOrUpdate.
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

            // videos is handled the same way. Example: a source holding the same AttachFile twice
            // gets the first copy from copyOrUpdate and the second from cache.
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
            // Returns the managed copy that was registered in cache above.
            return realmObject;
        }
    }

    /**
     * Writes object into a new row with direct native table calls, skipping the proxy setters, and
     * returns the row index. Only non-null values of nullable columns are written; a null leaves
     * that cell of the fresh row untouched.
     */
    public static long insert(Realm realm, WarrantySearch object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again. Its
        // existing row index is returned, and it is not added to cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are fetched on every call; the iterator overload
        // fetches them once per batch.
        Table table = realm.getTable(WarrantySearch.class);
        long tableNativePtr = table.getNativePtr();
        WarrantySearchColumnInfo columnInfo = (WarrantySearchColumnInfo) realm.getSchema().getColumnInfo(WarrantySearch.class);
        // createRow appends a row and returns its index. The schema has no primary key, so nothing
        // is looked up first.
        long rowIndex = OsObject.createRow(table);
        // The entry is cached before the lists are written, so an AttachFile graph that leads back
        // to object reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$delivery_number = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_number();
        if (realmGet$delivery_number != null) {
            // The trailing false marks a normal write rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, realmGet$delivery_number, false);
        }
        String realmGet$order_number = ((WarrantySearchRealmProxyInterface) object).realmGet$order_number();
        if (realmGet$order_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_numberIndex, rowIndex, realmGet$order_number, false);
        }
        String realmGet$customer_erp_id = ((WarrantySearchRealmProxyInterface) object).realmGet$customer_erp_id();
        if (realmGet$customer_erp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, realmGet$customer_erp_id, false);
        }
        java.util.Date realmGet$delivery_date = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_date();
        if (realmGet$delivery_date != null) {
            // Dates are stored as getTime() milliseconds through nativeSetTimestamp; example: a
            // Date of 1500 ms stores 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, realmGet$delivery_date.getTime(), false);
        }
        // Required ints are written unconditionally, since there is no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$company_id(), false);
        String realmGet$company_name = ((WarrantySearchRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$contact_id(), false);
        String realmGet$contact_name = ((WarrantySearchRealmProxyInterface) object).realmGet$contact_name();
        if (realmGet$contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, realmGet$contact_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$factory_id(), false);
        String realmGet$factory_name = ((WarrantySearchRealmProxyInterface) object).realmGet$factory_name();
        if (realmGet$factory_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, realmGet$factory_name, false);
        }
        String realmGet$address = ((WarrantySearchRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$tel = ((WarrantySearchRealmProxyInterface) object).realmGet$tel();
        if (realmGet$tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telIndex, rowIndex, realmGet$tel, false);
        }
        String realmGet$fax = ((WarrantySearchRealmProxyInterface) object).realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.model_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$model_id(), false);
        String realmGet$model_name = ((WarrantySearchRealmProxyInterface) object).realmGet$model_name();
        if (realmGet$model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
        }
        String realmGet$serial_number = ((WarrantySearchRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
        }
        java.util.Date realmGet$arrival_date = ((WarrantySearchRealmProxyInterface) object).realmGet$arrival_date();
        if (realmGet$arrival_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, realmGet$arrival_date.getTime(), false);
        }
        java.util.Date realmGet$install_date = ((WarrantySearchRealmProxyInterface) object).realmGet$install_date();
        if (realmGet$install_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.install_dateIndex, rowIndex, realmGet$install_date.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$amount(), false);
        java.util.Date realmGet$warranty_date = ((WarrantySearchRealmProxyInterface) object).realmGet$warranty_date();
        if (realmGet$warranty_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, realmGet$warranty_date.getTime(), false);
        }
        String realmGet$bom_number = ((WarrantySearchRealmProxyInterface) object).realmGet$bom_number();
        if (realmGet$bom_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, realmGet$bom_number, false);
        }
        String realmGet$notes = ((WarrantySearchRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        java.util.Date realmGet$check_date = ((WarrantySearchRealmProxyInterface) object).realmGet$check_date();
        if (realmGet$check_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.check_dateIndex, rowIndex, realmGet$check_date.getTime(), false);
        }
        String realmGet$paid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$paid_description();
        if (realmGet$paid_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, realmGet$paid_description, false);
        }
        String realmGet$unpaid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$unpaid_description();
        if (realmGet$unpaid_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, realmGet$unpaid_description, false);
        }
        String realmGet$opportunity_description = ((WarrantySearchRealmProxyInterface) object).realmGet$opportunity_description();
        if (realmGet$opportunity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, realmGet$opportunity_description, false);
        }
        String realmGet$quotation_description = ((WarrantySearchRealmProxyInterface) object).realmGet$quotation_description();
        if (realmGet$quotation_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, realmGet$quotation_description, false);
        }
        String realmGet$deal_description = ((WarrantySearchRealmProxyInterface) object).realmGet$deal_description();
        if (realmGet$deal_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, realmGet$deal_description, false);
        }
        String realmGet$foreign_description = ((WarrantySearchRealmProxyInterface) object).realmGet$foreign_description();
        if (realmGet$foreign_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, realmGet$foreign_description, false);
        }
        String realmGet$rate_description = ((WarrantySearchRealmProxyInterface) object).realmGet$rate_description();
        if (realmGet$rate_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, realmGet$rate_description, false);
        }
        String realmGet$payment = ((WarrantySearchRealmProxyInterface) object).realmGet$payment();
        if (realmGet$payment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentIndex, rowIndex, realmGet$payment, false);
        }
        String realmGet$sales_owner = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner();
        if (realmGet$sales_owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, realmGet$sales_owner, false);
        }
        String realmGet$sales_owner_name = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner_name();
        if (realmGet$sales_owner_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, realmGet$sales_owner_name, false);
        }
        String realmGet$payment_name = ((WarrantySearchRealmProxyInterface) object).realmGet$payment_name();
        if (realmGet$payment_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
        }

        // Each list item's row index comes from cache, or from AttachFileRealmProxy.insert, which
        // also fills cache. A shared AttachFile is therefore inserted once and linked from every
        // list that holds it; example: the same file in images and pdfs gives one AttachFile row
        // linked twice.
        RealmList<AttachFile> imagesList = ((WarrantySearchRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
            // getUncheckedRow binds an OsList to the images column of the row just created, so
            // items are only appended.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (AttachFile imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = AttachFileRealmProxy.insert(realm, imagesItem, cache);
                }
                // Links are appended in the iteration order of imagesList.
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        // pdfs items are resolved and appended the same way.
        RealmList<AttachFile> pdfsList = ((WarrantySearchRealmProxyInterface) object).realmGet$pdfs();
        if (pdfsList != null) {
            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            for (AttachFile pdfsItem : pdfsList) {
                Long cacheItemIndexpdfs = cache.get(pdfsItem);
                if (cacheItemIndexpdfs == null) {
                    cacheItemIndexpdfs = AttachFileRealmProxy.insert(realm, pdfsItem, cache);
                }
                pdfsOsList.addRow(cacheItemIndexpdfs);
            }
        }

        // videos items are resolved through the same cache, so an item already placed by images or
        // pdfs is not inserted again.
        RealmList<AttachFile> videosList = ((WarrantySearchRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (AttachFile videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = AttachFileRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }
        // The returned index is the same one stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert for many WarrantySearch objects sharing one cache. It returns nothing;
     * the row indexes stay in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WarrantySearch.class);
        long tableNativePtr = table.getNativePtr();
        WarrantySearchColumnInfo columnInfo = (WarrantySearchColumnInfo) realm.getSchema().getColumnInfo(WarrantySearch.class);
        // Each element is cast to WarrantySearch, so another model type in the iterator throws
        // ClassCastException.
        WarrantySearch object = null;
        while (objects.hasNext()) {
            object = (WarrantySearch) objects.next();
            // An object seen earlier in this batch, or inserted as a nested item by another call
            // sharing cache, is skipped so that it gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already in this Realm is recorded under its existing index instead of
            // being copied. Unlike in the single-object insert, it does enter cache here.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Row creation and the cache entry come before the field writes, as in the
            // single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // As in insert, a null string leaves its cell as the new row holds it.
            String realmGet$delivery_number = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_number();
            if (realmGet$delivery_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, realmGet$delivery_number, false);
            }
            String realmGet$order_number = ((WarrantySearchRealmProxyInterface) object).realmGet$order_number();
            if (realmGet$order_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_numberIndex, rowIndex, realmGet$order_number, false);
            }
            String realmGet$customer_erp_id = ((WarrantySearchRealmProxyInterface) object).realmGet$customer_erp_id();
            if (realmGet$customer_erp_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, realmGet$customer_erp_id, false);
            }
            java.util.Date realmGet$delivery_date = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_date();
            if (realmGet$delivery_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, realmGet$delivery_date.getTime(), false);
            }
            // Required ints are written for every object in the batch.
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$company_id(), false);
            String realmGet$company_name = ((WarrantySearchRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$contact_id(), false);
            String realmGet$contact_name = ((WarrantySearchRealmProxyInterface) object).realmGet$contact_name();
            if (realmGet$contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, realmGet$contact_name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$factory_id(), false);
            String realmGet$factory_name = ((WarrantySearchRealmProxyInterface) object).realmGet$factory_name();
            if (realmGet$factory_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, realmGet$factory_name, false);
            }
            String realmGet$address = ((WarrantySearchRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
            }
            String realmGet$tel = ((WarrantySearchRealmProxyInterface) object).realmGet$tel();
            if (realmGet$tel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telIndex, rowIndex, realmGet$tel, false);
            }
            String realmGet$fax = ((WarrantySearchRealmProxyInterface) object).realmGet$fax();
            if (realmGet$fax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.model_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$model_id(), false);
            String realmGet$model_name = ((WarrantySearchRealmProxyInterface) object).realmGet$model_name();
            if (realmGet$model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
            }
            String realmGet$serial_number = ((WarrantySearchRealmProxyInterface) object).realmGet$serial_number();
            if (realmGet$serial_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
            }
            java.util.Date realmGet$arrival_date = ((WarrantySearchRealmProxyInterface) object).realmGet$arrival_date();
            if (realmGet$arrival_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, realmGet$arrival_date.getTime(), false);
            }
            java.util.Date realmGet$install_date = ((WarrantySearchRealmProxyInterface) object).realmGet$install_date();
            if (realmGet$install_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.install_dateIndex, rowIndex, realmGet$install_date.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$amount(), false);
            java.util.Date realmGet$warranty_date = ((WarrantySearchRealmProxyInterface) object).realmGet$warranty_date();
            if (realmGet$warranty_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, realmGet$warranty_date.getTime(), false);
            }
            String realmGet$bom_number = ((WarrantySearchRealmProxyInterface) object).realmGet$bom_number();
            if (realmGet$bom_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, realmGet$bom_number, false);
            }
            String realmGet$notes = ((WarrantySearchRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            }
            java.util.Date realmGet$check_date = ((WarrantySearchRealmProxyInterface) object).realmGet$check_date();
            if (realmGet$check_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.check_dateIndex, rowIndex, realmGet$check_date.getTime(), false);
            }
            String realmGet$paid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$paid_description();
            if (realmGet$paid_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, realmGet$paid_description, false);
            }
            String realmGet$unpaid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$unpaid_description();
            if (realmGet$unpaid_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, realmGet$unpaid_description, false);
            }
            String realmGet$opportunity_description = ((WarrantySearchRealmProxyInterface) object).realmGet$opportunity_description();
            if (realmGet$opportunity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, realmGet$opportunity_description, false);
            }
            String realmGet$quotation_description = ((WarrantySearchRealmProxyInterface) object).realmGet$quotation_description();
            if (realmGet$quotation_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, realmGet$quotation_description, false);
            }
            String realmGet$deal_description = ((WarrantySearchRealmProxyInterface) object).realmGet$deal_description();
            if (realmGet$deal_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, realmGet$deal_description, false);
            }
            String realmGet$foreign_description = ((WarrantySearchRealmProxyInterface) object).realmGet$foreign_description();
            if (realmGet$foreign_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, realmGet$foreign_description, false);
            }
            String realmGet$rate_description = ((WarrantySearchRealmProxyInterface) object).realmGet$rate_description();
            if (realmGet$rate_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, realmGet$rate_description, false);
            }
            String realmGet$payment = ((WarrantySearchRealmProxyInterface) object).realmGet$payment();
            if (realmGet$payment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentIndex, rowIndex, realmGet$payment, false);
            }
            String realmGet$sales_owner = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner();
            if (realmGet$sales_owner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, realmGet$sales_owner, false);
            }
            String realmGet$sales_owner_name = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner_name();
            if (realmGet$sales_owner_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, realmGet$sales_owner_name, false);
            }
            String realmGet$payment_name = ((WarrantySearchRealmProxyInterface) object).realmGet$payment_name();
            if (realmGet$payment_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
            }

            // List handling matches the single-object insert: items resolve through cache or
            // AttachFileRealmProxy.insert and are appended.
            RealmList<AttachFile> imagesList = ((WarrantySearchRealmProxyInterface) object).realmGet$images();
            if (imagesList != null) {
                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                for (AttachFile imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = AttachFileRealmProxy.insert(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }

            RealmList<AttachFile> pdfsList = ((WarrantySearchRealmProxyInterface) object).realmGet$pdfs();
            if (pdfsList != null) {
                OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                for (AttachFile pdfsItem : pdfsList) {
                    Long cacheItemIndexpdfs = cache.get(pdfsItem);
                    if (cacheItemIndexpdfs == null) {
                        cacheItemIndexpdfs = AttachFileRealmProxy.insert(realm, pdfsItem, cache);
                    }
                    pdfsOsList.addRow(cacheItemIndexpdfs);
                }
            }

            RealmList<AttachFile> videosList = ((WarrantySearchRealmProxyInterface) object).realmGet$videos();
            if (videosList != null) {
                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                for (AttachFile videosItem : videosList) {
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
     * Like insert, but every nullable column is written explicitly (nativeSetNull for null values)
     * and the lists are replaced rather than appended to. Nested AttachFile items go through
     * AttachFileRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, WarrantySearch object, Map<RealmModel,Long> cache) {
        // A managed object of this Realm returns its own row index at once, and none of its values
        // are written again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WarrantySearch.class);
        long tableNativePtr = table.getNativePtr();
        WarrantySearchColumnInfo columnInfo = (WarrantySearchColumnInfo) realm.getSchema().getColumnInfo(WarrantySearch.class);
        // With no primary key there is nothing to match an existing row against, so an unmanaged
        // object gets a new row on every call. Two calls with separate caches give two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$delivery_number = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_number();
        if (realmGet$delivery_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, realmGet$delivery_number, false);
        } else {
            // nativeSetNull writes an explicit null, so the column's state does not depend on what
            // a new row starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, false);
        }
        String realmGet$order_number = ((WarrantySearchRealmProxyInterface) object).realmGet$order_number();
        if (realmGet$order_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_numberIndex, rowIndex, realmGet$order_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_numberIndex, rowIndex, false);
        }
        String realmGet$customer_erp_id = ((WarrantySearchRealmProxyInterface) object).realmGet$customer_erp_id();
        if (realmGet$customer_erp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, realmGet$customer_erp_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, false);
        }
        java.util.Date realmGet$delivery_date = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_date();
        if (realmGet$delivery_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, realmGet$delivery_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, false);
        }
        // The four required ints are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$company_id(), false);
        String realmGet$company_name = ((WarrantySearchRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$contact_id(), false);
        String realmGet$contact_name = ((WarrantySearchRealmProxyInterface) object).realmGet$contact_name();
        if (realmGet$contact_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, realmGet$contact_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$factory_id(), false);
        String realmGet$factory_name = ((WarrantySearchRealmProxyInterface) object).realmGet$factory_name();
        if (realmGet$factory_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, realmGet$factory_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, false);
        }
        String realmGet$address = ((WarrantySearchRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$tel = ((WarrantySearchRealmProxyInterface) object).realmGet$tel();
        if (realmGet$tel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telIndex, rowIndex, realmGet$tel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telIndex, rowIndex, false);
        }
        String realmGet$fax = ((WarrantySearchRealmProxyInterface) object).realmGet$fax();
        if (realmGet$fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.model_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$model_id(), false);
        String realmGet$model_name = ((WarrantySearchRealmProxyInterface) object).realmGet$model_name();
        if (realmGet$model_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
        }
        String realmGet$serial_number = ((WarrantySearchRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, false);
        }
        java.util.Date realmGet$arrival_date = ((WarrantySearchRealmProxyInterface) object).realmGet$arrival_date();
        if (realmGet$arrival_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, realmGet$arrival_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, false);
        }
        java.util.Date realmGet$install_date = ((WarrantySearchRealmProxyInterface) object).realmGet$install_date();
        if (realmGet$install_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.install_dateIndex, rowIndex, realmGet$install_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.install_dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$amount(), false);
        java.util.Date realmGet$warranty_date = ((WarrantySearchRealmProxyInterface) object).realmGet$warranty_date();
        if (realmGet$warranty_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, realmGet$warranty_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, false);
        }
        String realmGet$bom_number = ((WarrantySearchRealmProxyInterface) object).realmGet$bom_number();
        if (realmGet$bom_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, realmGet$bom_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, false);
        }
        String realmGet$notes = ((WarrantySearchRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        java.util.Date realmGet$check_date = ((WarrantySearchRealmProxyInterface) object).realmGet$check_date();
        if (realmGet$check_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.check_dateIndex, rowIndex, realmGet$check_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.check_dateIndex, rowIndex, false);
        }
        String realmGet$paid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$paid_description();
        if (realmGet$paid_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, realmGet$paid_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, false);
        }
        String realmGet$unpaid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$unpaid_description();
        if (realmGet$unpaid_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, realmGet$unpaid_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, false);
        }
        String realmGet$opportunity_description = ((WarrantySearchRealmProxyInterface) object).realmGet$opportunity_description();
        if (realmGet$opportunity_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, realmGet$opportunity_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, false);
        }
        String realmGet$quotation_description = ((WarrantySearchRealmProxyInterface) object).realmGet$quotation_description();
        if (realmGet$quotation_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, realmGet$quotation_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, false);
        }
        String realmGet$deal_description = ((WarrantySearchRealmProxyInterface) object).realmGet$deal_description();
        if (realmGet$deal_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, realmGet$deal_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, false);
        }
        String realmGet$foreign_description = ((WarrantySearchRealmProxyInterface) object).realmGet$foreign_description();
        if (realmGet$foreign_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, realmGet$foreign_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, false);
        }
        String realmGet$rate_description = ((WarrantySearchRealmProxyInterface) object).realmGet$rate_description();
        if (realmGet$rate_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, realmGet$rate_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, false);
        }
        String realmGet$payment = ((WarrantySearchRealmProxyInterface) object).realmGet$payment();
        if (realmGet$payment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentIndex, rowIndex, realmGet$payment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentIndex, rowIndex, false);
        }
        String realmGet$sales_owner = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner();
        if (realmGet$sales_owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, realmGet$sales_owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, false);
        }
        String realmGet$sales_owner_name = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner_name();
        if (realmGet$sales_owner_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, realmGet$sales_owner_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, false);
        }
        String realmGet$payment_name = ((WarrantySearchRealmProxyInterface) object).realmGet$payment_name();
        if (realmGet$payment_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, false);
        }

        // The OsList wraps the images column of the row just created, so its size here is 0.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<AttachFile> imagesList = ((WarrantySearchRealmProxyInterface) object).realmGet$images();
        // For a new row the in-place branch therefore runs only for an empty source list. A source
        // of 2 items compares 2 with 0 and takes the else branch: removeAll, then 2 addRow calls.
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            // Equal lengths: rows are overwritten in place.
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                AttachFile imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Nested items use insertOrUpdate, so their null fields are also written
                    // explicitly.
                    cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            // removeAll runs even for a null source, so null leaves the list empty.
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

        // pdfs are replaced by the same size rule as images.
        OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
        RealmList<AttachFile> pdfsList = ((WarrantySearchRealmProxyInterface) object).realmGet$pdfs();
        if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
            // Equal lengths: rows are overwritten in place.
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

        // videos are replaced the same way; any videos item already in cache reuses that index.
        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<AttachFile> videosList = ((WarrantySearchRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            // Equal lengths: rows are overwritten in place.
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
        // Returns the new row's index, which is also the value stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects like the batch insert does, and writes
     * explicit nulls and replaces lists like the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WarrantySearch.class);
        long tableNativePtr = table.getNativePtr();
        WarrantySearchColumnInfo columnInfo = (WarrantySearchColumnInfo) realm.getSchema().getColumnInfo(WarrantySearch.class);
        WarrantySearch object = null;
        while (objects.hasNext()) {
            object = (WarrantySearch) objects.next();
            // Objects already in cache, whether from this batch or from nested inserts, are not
            // written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed by this Realm only records its existing row index.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a new row, for the same reason as in the single-object
            // form.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$delivery_number = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_number();
            if (realmGet$delivery_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, realmGet$delivery_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delivery_numberIndex, rowIndex, false);
            }
            String realmGet$order_number = ((WarrantySearchRealmProxyInterface) object).realmGet$order_number();
            if (realmGet$order_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_numberIndex, rowIndex, realmGet$order_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_numberIndex, rowIndex, false);
            }
            String realmGet$customer_erp_id = ((WarrantySearchRealmProxyInterface) object).realmGet$customer_erp_id();
            if (realmGet$customer_erp_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, realmGet$customer_erp_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customer_erp_idIndex, rowIndex, false);
            }
            java.util.Date realmGet$delivery_date = ((WarrantySearchRealmProxyInterface) object).realmGet$delivery_date();
            if (realmGet$delivery_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, realmGet$delivery_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delivery_dateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.company_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$company_id(), false);
            String realmGet$company_name = ((WarrantySearchRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameIndex, rowIndex, realmGet$company_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.company_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.contact_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$contact_id(), false);
            String realmGet$contact_name = ((WarrantySearchRealmProxyInterface) object).realmGet$contact_name();
            if (realmGet$contact_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, realmGet$contact_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contact_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.factory_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$factory_id(), false);
            String realmGet$factory_name = ((WarrantySearchRealmProxyInterface) object).realmGet$factory_name();
            if (realmGet$factory_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, realmGet$factory_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.factory_nameIndex, rowIndex, false);
            }
            String realmGet$address = ((WarrantySearchRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
            }
            String realmGet$tel = ((WarrantySearchRealmProxyInterface) object).realmGet$tel();
            if (realmGet$tel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telIndex, rowIndex, realmGet$tel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.telIndex, rowIndex, false);
            }
            String realmGet$fax = ((WarrantySearchRealmProxyInterface) object).realmGet$fax();
            if (realmGet$fax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, realmGet$fax, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.model_idIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$model_id(), false);
            String realmGet$model_name = ((WarrantySearchRealmProxyInterface) object).realmGet$model_name();
            if (realmGet$model_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGet$model_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
            }
            String realmGet$serial_number = ((WarrantySearchRealmProxyInterface) object).realmGet$serial_number();
            if (realmGet$serial_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, false);
            }
            java.util.Date realmGet$arrival_date = ((WarrantySearchRealmProxyInterface) object).realmGet$arrival_date();
            if (realmGet$arrival_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, realmGet$arrival_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.arrival_dateIndex, rowIndex, false);
            }
            java.util.Date realmGet$install_date = ((WarrantySearchRealmProxyInterface) object).realmGet$install_date();
            if (realmGet$install_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.install_dateIndex, rowIndex, realmGet$install_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.install_dateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex, ((WarrantySearchRealmProxyInterface) object).realmGet$amount(), false);
            java.util.Date realmGet$warranty_date = ((WarrantySearchRealmProxyInterface) object).realmGet$warranty_date();
            if (realmGet$warranty_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, realmGet$warranty_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.warranty_dateIndex, rowIndex, false);
            }
            String realmGet$bom_number = ((WarrantySearchRealmProxyInterface) object).realmGet$bom_number();
            if (realmGet$bom_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, realmGet$bom_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bom_numberIndex, rowIndex, false);
            }
            String realmGet$notes = ((WarrantySearchRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
            }
            java.util.Date realmGet$check_date = ((WarrantySearchRealmProxyInterface) object).realmGet$check_date();
            if (realmGet$check_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.check_dateIndex, rowIndex, realmGet$check_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.check_dateIndex, rowIndex, false);
            }
            String realmGet$paid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$paid_description();
            if (realmGet$paid_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, realmGet$paid_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paid_descriptionIndex, rowIndex, false);
            }
            String realmGet$unpaid_description = ((WarrantySearchRealmProxyInterface) object).realmGet$unpaid_description();
            if (realmGet$unpaid_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, realmGet$unpaid_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unpaid_descriptionIndex, rowIndex, false);
            }
            String realmGet$opportunity_description = ((WarrantySearchRealmProxyInterface) object).realmGet$opportunity_description();
            if (realmGet$opportunity_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, realmGet$opportunity_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.opportunity_descriptionIndex, rowIndex, false);
            }
            String realmGet$quotation_description = ((WarrantySearchRealmProxyInterface) object).realmGet$quotation_description();
            if (realmGet$quotation_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, realmGet$quotation_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.quotation_descriptionIndex, rowIndex, false);
            }
            String realmGet$deal_description = ((WarrantySearchRealmProxyInterface) object).realmGet$deal_description();
            if (realmGet$deal_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, realmGet$deal_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deal_descriptionIndex, rowIndex, false);
            }
            String realmGet$foreign_description = ((WarrantySearchRealmProxyInterface) object).realmGet$foreign_description();
            if (realmGet$foreign_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, realmGet$foreign_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.foreign_descriptionIndex, rowIndex, false);
            }
            String realmGet$rate_description = ((WarrantySearchRealmProxyInterface) object).realmGet$rate_description();
            if (realmGet$rate_description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, realmGet$rate_description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rate_descriptionIndex, rowIndex, false);
            }
            String realmGet$payment = ((WarrantySearchRealmProxyInterface) object).realmGet$payment();
            if (realmGet$payment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentIndex, rowIndex, realmGet$payment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentIndex, rowIndex, false);
            }
            String realmGet$sales_owner = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner();
            if (realmGet$sales_owner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, realmGet$sales_owner, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sales_ownerIndex, rowIndex, false);
            }
            String realmGet$sales_owner_name = ((WarrantySearchRealmProxyInterface) object).realmGet$sales_owner_name();
            if (realmGet$sales_owner_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, realmGet$sales_owner_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sales_owner_nameIndex, rowIndex, false);
            }
            String realmGet$payment_name = ((WarrantySearchRealmProxyInterface) object).realmGet$payment_name();
            if (realmGet$payment_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, realmGet$payment_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payment_nameIndex, rowIndex, false);
            }

            // The list OsList is bound to the new row, so with a non-empty source list the sizes
            // differ and the list is rebuilt.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            RealmList<AttachFile> imagesList = ((WarrantySearchRealmProxyInterface) object).realmGet$images();
            if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                // The count is named objectsimages because a local called objects would clash with
                // the objects parameter, which Java rejects as a duplicate variable.
                int objectsimages = imagesList.size();
                for (int i = 0; i < objectsimages; i++) {
                    AttachFile imagesItem = imagesList.get(i);
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = AttachFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.setRow(i, cacheItemIndeximages);
                }
            } else {
                // A null source list leaves the images list empty after removeAll.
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

            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            RealmList<AttachFile> pdfsList = ((WarrantySearchRealmProxyInterface) object).realmGet$pdfs();
            if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
                // Separate count variable for pdfs, named apart from the iterator parameter for
                // the same reason.
                int objectspdfs = pdfsList.size();
                for (int i = 0; i < objectspdfs; i++) {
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

            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            RealmList<AttachFile> videosList = ((WarrantySearchRealmProxyInterface) object).realmGet$videos();
            if (videosList != null && videosList.size() == videosOsList.size()) {
                // Count variable for the videos in-place branch.
                int objectsvideos = videosList.size();
                for (int i = 0; i < objectsvideos; i++) {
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
     * Builds an unmanaged copy of a managed WarrantySearch, descending into the AttachFile lists
     * until maxDepth. Returns null for a null input or when currentDepth already exceeds maxDepth.
     */
    public static WarrantySearch createDetachedCopy(WarrantySearch realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its unmanaged copy plus the smallest depth at which it
        // was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WarrantySearch unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WarrantySearch();
            // The copy is registered before any fields are copied, so a cycle back to realmObject
            // returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first reached at depth 2, then again at depth 2 or 3, the earlier copy
                // is returned as is. Reached again at depth 1, the copy is refilled below so its
                // lists can go one level deeper.
                return (WarrantySearch)cachedObject.object;
            }
            unmanagedObject = (WarrantySearch)cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at that depth or
            // deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        WarrantySearchRealmProxyInterface unmanagedCopy = (WarrantySearchRealmProxyInterface) unmanagedObject;
        WarrantySearchRealmProxyInterface realmSource = (WarrantySearchRealmProxyInterface) realmObject;
        // Scalars are always copied, whatever the depth.
        unmanagedCopy.realmSet$delivery_number(realmSource.realmGet$delivery_number());
        unmanagedCopy.realmSet$order_number(realmSource.realmGet$order_number());
        unmanagedCopy.realmSet$customer_erp_id(realmSource.realmGet$customer_erp_id());
        unmanagedCopy.realmSet$delivery_date(realmSource.realmGet$delivery_date());
        unmanagedCopy.realmSet$company_id(realmSource.realmGet$company_id());
        unmanagedCopy.realmSet$company_name(realmSource.realmGet$company_name());
        unmanagedCopy.realmSet$contact_id(realmSource.realmGet$contact_id());
        unmanagedCopy.realmSet$contact_name(realmSource.realmGet$contact_name());
        unmanagedCopy.realmSet$factory_id(realmSource.realmGet$factory_id());
        unmanagedCopy.realmSet$factory_name(realmSource.realmGet$factory_name());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$tel(realmSource.realmGet$tel());
        unmanagedCopy.realmSet$fax(realmSource.realmGet$fax());
        unmanagedCopy.realmSet$model_id(realmSource.realmGet$model_id());
        unmanagedCopy.realmSet$model_name(realmSource.realmGet$model_name());
        unmanagedCopy.realmSet$serial_number(realmSource.realmGet$serial_number());
        unmanagedCopy.realmSet$arrival_date(realmSource.realmGet$arrival_date());
        unmanagedCopy.realmSet$install_date(realmSource.realmGet$install_date());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$warranty_date(realmSource.realmGet$warranty_date());
        unmanagedCopy.realmSet$bom_number(realmSource.realmGet$bom_number());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$check_date(realmSource.realmGet$check_date());
        unmanagedCopy.realmSet$paid_description(realmSource.realmGet$paid_description());
        unmanagedCopy.realmSet$unpaid_description(realmSource.realmGet$unpaid_description());
        unmanagedCopy.realmSet$opportunity_description(realmSource.realmGet$opportunity_description());
        unmanagedCopy.realmSet$quotation_description(realmSource.realmGet$quotation_description());
        unmanagedCopy.realmSet$deal_description(realmSource.realmGet$deal_description());
        unmanagedCopy.realmSet$foreign_description(realmSource.realmGet$foreign_description());
        unmanagedCopy.realmSet$rate_description(realmSource.realmGet$rate_description());
        unmanagedCopy.realmSet$payment(realmSource.realmGet$payment());
        unmanagedCopy.realmSet$sales_owner(realmSource.realmGet$sales_owner());
        unmanagedCopy.realmSet$sales_owner_name(realmSource.realmGet$sales_owner_name());
        unmanagedCopy.realmSet$payment_name(realmSource.realmGet$payment_name());
        // At the depth limit the lists are set to null rather than empty. Example: maxDepth 0
        // gives a copy with all scalars and null images, pdfs and videos; maxDepth 1 copies the
        // lists with their AttachFile items at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<AttachFile> managedimagesList = realmSource.realmGet$images();
            RealmList<AttachFile> unmanagedimagesList = new RealmList<AttachFile>();
            // The unmanaged list is attached before it is filled, and items are appended to that
            // same instance.
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth = currentDepth + 1 is passed on; since currentDepth is below maxDepth
                // here, nextDepth never exceeds maxDepth.
                AttachFile item = AttachFileRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }
        // pdfs follow the same depth rule: null at the limit, otherwise copied item by item at
        // nextDepth.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfs(null);
        } else {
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
        // videos follow the same rule, and share cache with the other lists, so one AttachFile in
        // two lists yields one unmanaged copy.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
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
        // Returns the copy, either new or the refilled cached one.
        return unmanagedObject;
    }

    /**
     * Renders each property as {name:value} inside "WarrantySearch = proxy[...]", with lists
     * showing only their size. Example fragment: {company_id:7},{images:RealmList<AttachFile>[2]}.
     */
    @Override
    public String toString() {
        // An object whose row was deleted or whose Realm is closed prints "Invalid object" instead
        // of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WarrantySearch = proxy[");
        stringBuilder.append("{delivery_number:");
        // Each nullable getter runs twice, once for the check and once for the value; null prints
        // as the text null.
        stringBuilder.append(realmGet$delivery_number() != null ? realmGet$delivery_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_number:");
        stringBuilder.append(realmGet$order_number() != null ? realmGet$order_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_erp_id:");
        stringBuilder.append(realmGet$customer_erp_id() != null ? realmGet$customer_erp_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivery_date:");
        stringBuilder.append(realmGet$delivery_date() != null ? realmGet$delivery_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        // Int fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$company_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(realmGet$company_name() != null ? realmGet$company_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_id:");
        stringBuilder.append(realmGet$contact_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_name:");
        stringBuilder.append(realmGet$contact_name() != null ? realmGet$contact_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factory_id:");
        stringBuilder.append(realmGet$factory_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factory_name:");
        stringBuilder.append(realmGet$factory_name() != null ? realmGet$factory_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tel:");
        stringBuilder.append(realmGet$tel() != null ? realmGet$tel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_id:");
        stringBuilder.append(realmGet$model_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_name:");
        stringBuilder.append(realmGet$model_name() != null ? realmGet$model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serial_number:");
        stringBuilder.append(realmGet$serial_number() != null ? realmGet$serial_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrival_date:");
        stringBuilder.append(realmGet$arrival_date() != null ? realmGet$arrival_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{install_date:");
        stringBuilder.append(realmGet$install_date() != null ? realmGet$install_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warranty_date:");
        stringBuilder.append(realmGet$warranty_date() != null ? realmGet$warranty_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bom_number:");
        stringBuilder.append(realmGet$bom_number() != null ? realmGet$bom_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_date:");
        stringBuilder.append(realmGet$check_date() != null ? realmGet$check_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid_description:");
        stringBuilder.append(realmGet$paid_description() != null ? realmGet$paid_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unpaid_description:");
        stringBuilder.append(realmGet$unpaid_description() != null ? realmGet$unpaid_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opportunity_description:");
        stringBuilder.append(realmGet$opportunity_description() != null ? realmGet$opportunity_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quotation_description:");
        stringBuilder.append(realmGet$quotation_description() != null ? realmGet$quotation_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deal_description:");
        stringBuilder.append(realmGet$deal_description() != null ? realmGet$deal_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foreign_description:");
        stringBuilder.append(realmGet$foreign_description() != null ? realmGet$foreign_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rate_description:");
        stringBuilder.append(realmGet$rate_description() != null ? realmGet$rate_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment:");
        stringBuilder.append(realmGet$payment() != null ? realmGet$payment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales_owner:");
        stringBuilder.append(realmGet$sales_owner() != null ? realmGet$sales_owner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales_owner_name:");
        stringBuilder.append(realmGet$sales_owner_name() != null ? realmGet$sales_owner_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_name:");
        stringBuilder.append(realmGet$payment_name() != null ? realmGet$payment_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Calling realmGet$images here also creates and caches imagesRealmList if it did not exist
        // yet.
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
     * Gives the static helpers access to this proxy's Realm and row, which they read from other
     * proxies through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, matching equals. Example: with a null path
     * and table name, rowIndex 5 gives 31*(31*17) + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For rowIndex 2^32 + 3 this is (int)((2^32 + 3) ^ 1)
        // = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same exact class, Realm path, table name and row
     * index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged WarrantySearch never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        WarrantySearchRealmProxy aWarrantySearch = (WarrantySearchRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWarrantySearch.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWarrantySearch.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last: the same path and table with different indexes means
        // different rows.
        if (proxyState.getRow$realm().getIndex() != aWarrantySearch.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model's table name, the same string used by the schema builder and the column
     * info lookup.
     */
    public static String getSimpleClassName() {
        return "WarrantySearch";
    }
}
