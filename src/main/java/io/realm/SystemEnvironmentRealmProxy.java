/*
 * Stores SystemEnvironment objects as rows of a Realm table with 18 columns: sixteen nullable
 * strings and two required integers, Warranty_In and Warranty_Out. SystemEnvironmentColumnInfo
 * looks up each property name once per schema and keeps its column index. The proxy's getters and
 * setters use those indices to read and write the row held in its ProxyState. Static helpers bring
 * data in from JSON objects, JSON streams, unmanaged instances and bulk insert paths that write
 * through native table calls, and createDetachedCopy copies a managed row back out into a plain
 * object. A proxy needs realm$injectObjectContext to have run before its constructor body
 * finishes, and once construction ends, each setter checks that the Realm is still valid before
 * writing.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.servicesky.api.model.SystemEnvironment;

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

/**
 * A managed view of one SystemEnvironment row. It overrides the realmGet$/realmSet$ accessors so
 * that reads and writes go to the database row instead of the object's own fields. Equality and
 * hashing depend on Realm path, table name and row index, not on field values, so two proxies for
 * the same row compare equal.
 */
public class SystemEnvironmentRealmProxy extends SystemEnvironment
    implements RealmObjectProxy, SystemEnvironmentRealmProxyInterface {

    /**
     * Holds the column index of each of the 18 persisted properties for one schema. Each index is
     * looked up by property name, so it reflects the column layout the schema actually has and not
     * the order of the declarations here.
     */
    static final class SystemEnvironmentColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field is the column number passed to Row and Table calls for the property
         * of the same name. These fields are only assigned by the schema constructor below and by
         * copy.
         */
        long Product_DisplayIndex;
        long LangIndex;
        long Self_Company_IdIndex;
        long Calendar_InviteIndex;
        long Check_InIndex;
        long Check_OutIndex;
        long Skyrepair_Search_Default_DaysIndex;
        long Skyrepair_Search_Max_DaysIndex;
        long repair_signature_check_requireIndex;
        long Google_Map_DisplayIndex;
        long Integer_DisplayIndex;
        long repair_sky_product_sourceIndex;
        long repair_sky_pdf_outputIndex;
        long repair_sky_sn_from_delivery_modeIndex;
        long Repair_Request_Time_DisplayIndex;
        long Warranty_InIndex;
        long Warranty_OutIndex;
        long deleteTokenIndex;

        /**
         * Builds the index map from a live schema. Each addColumnDetails call looks up one
         * property of the SystemEnvironment object schema by name, records its details in the base
         * class and returns its column index.
         */
        SystemEnvironmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument matches the 18 addColumnDetails calls below and is passed to ColumnInfo
            // as the number of columns to expect. Adding a property here means raising this count
            // as well.
            super(18);
            // This name has to match the one used in createExpectedObjectSchemaInfo and returned
            // by getSimpleClassName, or the lookup targets a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SystemEnvironment");
            this.Product_DisplayIndex = addColumnDetails("Product_Display", objectSchemaInfo);
            this.LangIndex = addColumnDetails("Lang", objectSchemaInfo);
            this.Self_Company_IdIndex = addColumnDetails("Self_Company_Id", objectSchemaInfo);
            this.Calendar_InviteIndex = addColumnDetails("Calendar_Invite", objectSchemaInfo);
            this.Check_InIndex = addColumnDetails("Check_In", objectSchemaInfo);
            this.Check_OutIndex = addColumnDetails("Check_Out", objectSchemaInfo);
            this.Skyrepair_Search_Default_DaysIndex = addColumnDetails("Skyrepair_Search_Default_Days", objectSchemaInfo);
            this.Skyrepair_Search_Max_DaysIndex = addColumnDetails("Skyrepair_Search_Max_Days", objectSchemaInfo);
            this.repair_signature_check_requireIndex = addColumnDetails("repair_signature_check_require", objectSchemaInfo);
            this.Google_Map_DisplayIndex = addColumnDetails("Google_Map_Display", objectSchemaInfo);
            this.Integer_DisplayIndex = addColumnDetails("Integer_Display", objectSchemaInfo);
            this.repair_sky_product_sourceIndex = addColumnDetails("repair_sky_product_source", objectSchemaInfo);
            this.repair_sky_pdf_outputIndex = addColumnDetails("repair_sky_pdf_output", objectSchemaInfo);
            this.repair_sky_sn_from_delivery_modeIndex = addColumnDetails("repair_sky_sn_from_delivery_mode", objectSchemaInfo);
            this.Repair_Request_Time_DisplayIndex = addColumnDetails("Repair_Request_Time_Display", objectSchemaInfo);
            this.Warranty_InIndex = addColumnDetails("Warranty_In", objectSchemaInfo);
            this.Warranty_OutIndex = addColumnDetails("Warranty_Out", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutable flag, and
         * copy(src, this) then moves all 18 indices across, because the base constructor does not
         * know about these subclass fields.
         */
        SystemEnvironmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SystemEnvironmentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SystemEnvironmentColumnInfo src = (SystemEnvironmentColumnInfo) rawSrc;
            final SystemEnvironmentColumnInfo dst = (SystemEnvironmentColumnInfo) rawDst;
            dst.Product_DisplayIndex = src.Product_DisplayIndex;
            dst.LangIndex = src.LangIndex;
            dst.Self_Company_IdIndex = src.Self_Company_IdIndex;
            dst.Calendar_InviteIndex = src.Calendar_InviteIndex;
            dst.Check_InIndex = src.Check_InIndex;
            dst.Check_OutIndex = src.Check_OutIndex;
            dst.Skyrepair_Search_Default_DaysIndex = src.Skyrepair_Search_Default_DaysIndex;
            dst.Skyrepair_Search_Max_DaysIndex = src.Skyrepair_Search_Max_DaysIndex;
            dst.repair_signature_check_requireIndex = src.repair_signature_check_requireIndex;
            dst.Google_Map_DisplayIndex = src.Google_Map_DisplayIndex;
            dst.Integer_DisplayIndex = src.Integer_DisplayIndex;
            dst.repair_sky_product_sourceIndex = src.repair_sky_product_sourceIndex;
            dst.repair_sky_pdf_outputIndex = src.repair_sky_pdf_outputIndex;
            dst.repair_sky_sn_from_delivery_modeIndex = src.repair_sky_sn_from_delivery_modeIndex;
            dst.Repair_Request_Time_DisplayIndex = src.Repair_Request_Time_DisplayIndex;
            dst.Warranty_InIndex = src.Warranty_InIndex;
            dst.Warranty_OutIndex = src.Warranty_OutIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * is initialised before the FIELD_NAMES static block runs, which is fine because
     * createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the Realm this proxy belongs to. realm$injectObjectContext takes them
     * from the object context, and every accessor below reads its column number from here.
     */
    private SystemEnvironmentColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null check so that it only fills it once.
     */
    private ProxyState<SystemEnvironment> proxyState;
    /**
     * The property names in the same order as the schema builder and the column info.
     * getFieldNames exposes this list read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("Product_Display");
        fieldNames.add("Lang");
        fieldNames.add("Self_Company_Id");
        fieldNames.add("Calendar_Invite");
        fieldNames.add("Check_In");
        fieldNames.add("Check_Out");
        fieldNames.add("Skyrepair_Search_Default_Days");
        fieldNames.add("Skyrepair_Search_Max_Days");
        fieldNames.add("repair_signature_check_require");
        fieldNames.add("Google_Map_Display");
        fieldNames.add("Integer_Display");
        fieldNames.add("repair_sky_product_source");
        fieldNames.add("repair_sky_pdf_output");
        fieldNames.add("repair_sky_sn_from_delivery_mode");
        fieldNames.add("Repair_Request_Time_Display");
        fieldNames.add("Warranty_In");
        fieldNames.add("Warranty_Out");
        fieldNames.add("deleteToken");
        // Because the list is wrapped in unmodifiableList, add or remove calls on the list that
        // getFieldNames returns throw UnsupportedOperationException, and the shared list stays as
        // built.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor. proxyState is dereferenced here, so realm$injectObjectContext
     * must have filled it by the time this body runs.
     */
    SystemEnvironmentRealmProxy() {
        // Ends the construction phase. After this call, the setters no longer take the
        // default-value branch; they run the validity check and then write through the Row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context has to be filled for this particular object before the call. The proxy keeps
        // its own references to the Realm, row and column info, so reusing the context for another
        // object afterwards does not change this one.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SystemEnvironmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SystemEnvironment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters consult this flag while the proxy is under construction. If it is false,
        // they drop assignments made in that phase. If it is true, they write the values through
        // the table with the default-value marker.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$Product_Display() {
        // checkIfValid throws IllegalStateException when the Realm is closed or is used from a
        // thread other than the one that opened it. Each getter therefore fails before it reads
        // any row data.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Product_DisplayIndex);
    }

    /**
     * Writes Product_Display in one of two modes. While the object is being constructed, the value
     * is dropped if default values are not accepted, or else written straight through the Table
     * with the final true argument marking it as a default. After construction, the write goes
     * through the Row after a validity check. In both modes null clears the column, which the
     * schema allows because this string is not required.
     */
    public void realmSet$Product_Display(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table and the row index both come from the same Row, so the write lands on
            // exactly the row this proxy wraps.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Product_DisplayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Product_DisplayIndex, row.getIndex(), value, true);
            return;
        }

        // The construction branch above skips this check, so only writes made after
        // setConstructionFinished are checked against the Realm's state.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Product_DisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Product_DisplayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Lang() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LangIndex);
    }

    /**
     * Uses the same two-phase write as realmSet$Product_Display: defaults are written only when
     * the context accepts them, and later writes are checked first. Passing null stores a null
     * Lang, which stays distinct from an empty string.
     */
    public void realmSet$Lang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LangIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LangIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LangIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LangIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Self_Company_Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Self_Company_IdIndex);
    }

    /**
     * During construction with defaults rejected, the call returns before touching the row, so
     * Self_Company_Id keeps whatever value the row already had.
     */
    public void realmSet$Self_Company_Id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Self_Company_IdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Self_Company_IdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Self_Company_IdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Self_Company_IdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Calendar_Invite() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Calendar_InviteIndex);
    }

    /**
     * Writes Calendar_Invite. The Table calls in the construction branch pass true as their last
     * argument to flag a default value, while the Row calls after construction carry no such flag.
     */
    public void realmSet$Calendar_Invite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Calendar_InviteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Calendar_InviteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Calendar_InviteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Calendar_InviteIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Check_In() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Check_InIndex);
    }

    /**
     * Example: with defaults accepted, realmSet$Check_In(null) during construction calls
     * Table.setNull on this row's Check_In column and returns. The same call after construction
     * runs checkIfValid and then Row.setNull.
     */
    public void realmSet$Check_In(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Check_InIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Check_InIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Check_InIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Check_InIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Check_Out() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Check_OutIndex);
    }

    /**
     * Mirrors realmSet$Check_In for the Check_Out column. Each path ends after a single write to
     * the table or row, or after the early return.
     */
    public void realmSet$Check_Out(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Check_OutIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Check_OutIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Check_OutIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Check_OutIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Skyrepair_Search_Default_Days() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Skyrepair_Search_Default_DaysIndex);
    }

    /**
     * Accepts any string, including text that does not parse as a number. No check on the content
     * happens here or in the schema.
     */
    public void realmSet$Skyrepair_Search_Default_Days(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Skyrepair_Search_Default_DaysIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Skyrepair_Search_Default_DaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Skyrepair_Search_Default_DaysIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Skyrepair_Search_Default_DaysIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Skyrepair_Search_Max_Days() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Skyrepair_Search_Max_DaysIndex);
    }

    /**
     * Stores Skyrepair_Search_Max_Days as given. null clears the column in either phase.
     */
    public void realmSet$Skyrepair_Search_Max_Days(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Skyrepair_Search_Max_DaysIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Skyrepair_Search_Max_DaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Skyrepair_Search_Max_DaysIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Skyrepair_Search_Max_DaysIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$repair_signature_check_require() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.repair_signature_check_requireIndex);
    }

    /**
     * Follows the same write pattern as the other string setters, using
     * repair_signature_check_requireIndex for both the default-value path and the checked path.
     */
    public void realmSet$repair_signature_check_require(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repair_signature_check_requireIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.repair_signature_check_requireIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repair_signature_check_requireIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.repair_signature_check_requireIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Google_Map_Display() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Google_Map_DisplayIndex);
    }

    /**
     * While the object is under construction, the validity check is skipped, and the
     * accept-default flag alone decides whether the value is written.
     */
    public void realmSet$Google_Map_Display(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Google_Map_DisplayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Google_Map_DisplayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Google_Map_DisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Google_Map_DisplayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Integer_Display() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Integer_DisplayIndex);
    }

    /**
     * Stores the given text as is. A null value clears the column instead of storing a
     * placeholder.
     */
    public void realmSet$Integer_Display(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Integer_DisplayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Integer_DisplayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Integer_DisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Integer_DisplayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$repair_sky_product_source() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.repair_sky_product_sourceIndex);
    }

    /**
     * Writes repair_sky_product_source. When defaults are rejected during construction the call
     * returns at once, and otherwise it performs one Table or Row write.
     */
    public void realmSet$repair_sky_product_source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repair_sky_product_sourceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.repair_sky_product_sourceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repair_sky_product_sourceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.repair_sky_product_sourceIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$repair_sky_pdf_output() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.repair_sky_pdf_outputIndex);
    }

    /**
     * Same two-phase write as the other string setters, targeting repair_sky_pdf_outputIndex.
     */
    public void realmSet$repair_sky_pdf_output(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repair_sky_pdf_outputIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.repair_sky_pdf_outputIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repair_sky_pdf_outputIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.repair_sky_pdf_outputIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$repair_sky_sn_from_delivery_mode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.repair_sky_sn_from_delivery_modeIndex);
    }

    /**
     * Writes repair_sky_sn_from_delivery_mode. Null leads to setNull, anything else to setString,
     * in both the construction and the checked branch.
     */
    public void realmSet$repair_sky_sn_from_delivery_mode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repair_sky_sn_from_delivery_modeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.repair_sky_sn_from_delivery_modeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repair_sky_sn_from_delivery_modeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.repair_sky_sn_from_delivery_modeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Repair_Request_Time_Display() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Repair_Request_Time_DisplayIndex);
    }

    /**
     * Stores Repair_Request_Time_Display unchanged, with null clearing the column.
     */
    public void realmSet$Repair_Request_Time_Display(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Repair_Request_Time_DisplayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Repair_Request_Time_DisplayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Repair_Request_Time_DisplayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Repair_Request_Time_DisplayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$Warranty_In() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.Warranty_InIndex);
    }

    /**
     * This setter has no null branch, because the parameter is a primitive and the column is
     * required. The int widens to long for storage.
     */
    public void realmSet$Warranty_In(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The true argument marks this as a default-value write, as in the string setters.
            row.getTable().setLong(columnInfo.Warranty_InIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.Warranty_InIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$Warranty_Out() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.Warranty_OutIndex);
    }

    /**
     * Writes Warranty_Out. During construction with defaults rejected, the call is ignored and the
     * column keeps its current value.
     */
    public void realmSet$Warranty_Out(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.Warranty_OutIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.Warranty_OutIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Follows the same two-phase write as the other string setters, and null clears deleteToken.
     */
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleteTokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deleteTokenIndex, row.getIndex(), value, true);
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
     * Describes the schema this proxy expects: 18 persisted properties in the same order as
     * FIELD_NAMES. The three flags in each call are primary key, indexed and required, in that
     * order. No property is a primary key or indexed, and only the two integer properties are
     * required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 18 persisted and 0 computed properties. The first count matches the number of
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SystemEnvironment", 18, 0);
        builder.addPersistedProperty("Product_Display", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Self_Company_Id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Calendar_Invite", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Check_In", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Check_Out", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Skyrepair_Search_Default_Days", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Skyrepair_Search_Max_Days", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("repair_signature_check_require", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Google_Map_Display", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Integer_Display", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("repair_sky_product_source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("repair_sky_pdf_output", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("repair_sky_sn_from_delivery_mode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Repair_Request_Time_Display", RealmFieldType.STRING, false, false, false);
        // A required integer. The JSON readers reject null for this field, and the insert paths
        // always write it.
        builder.addPersistedProperty("Warranty_In", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Warranty_Out", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        // build() returns the description that expectedObjectSchemaInfo keeps for the lifetime of
        // the class.
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a schema on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates new column info for the given schema, which repeats all 18 name lookups on each
     * call.
     */
    public static SystemEnvironmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SystemEnvironmentColumnInfo(schemaInfo);
    }

    /**
     * Returns the same read-only list instance on each call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed SystemEnvironment and fills it from a JSONObject. Only keys present in
     * the JSON are applied, so an absent key leaves the field with the value it got while the
     * object was constructed. A string key holding JSON null stores null, while null for
     * Warranty_In or Warranty_Out throws IllegalArgumentException.
     */
    public static SystemEnvironment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument accepts default values during construction, and the empty list
        // excludes no fields. A new row is created on each call, since the schema has no primary
        // key to match an existing row against.
        final SystemEnvironment obj = realm.createObjectInternal(SystemEnvironment.class, true, Collections.<String>emptyList());
        final SystemEnvironmentRealmProxyInterface objProxy = (SystemEnvironmentRealmProxyInterface) obj;
        // has() tells a missing key, which leaves the field untouched, apart from an explicit
        // null, which clears it. The same pattern repeats for each property below.
        if (json.has("Product_Display")) {
            if (json.isNull("Product_Display")) {
                objProxy.realmSet$Product_Display(null);
            } else {
                objProxy.realmSet$Product_Display((String) json.getString("Product_Display"));
            }
        }
        if (json.has("Lang")) {
            if (json.isNull("Lang")) {
                objProxy.realmSet$Lang(null);
            } else {
                objProxy.realmSet$Lang((String) json.getString("Lang"));
            }
        }
        if (json.has("Self_Company_Id")) {
            if (json.isNull("Self_Company_Id")) {
                objProxy.realmSet$Self_Company_Id(null);
            } else {
                objProxy.realmSet$Self_Company_Id((String) json.getString("Self_Company_Id"));
            }
        }
        if (json.has("Calendar_Invite")) {
            if (json.isNull("Calendar_Invite")) {
                objProxy.realmSet$Calendar_Invite(null);
            } else {
                objProxy.realmSet$Calendar_Invite((String) json.getString("Calendar_Invite"));
            }
        }
        if (json.has("Check_In")) {
            if (json.isNull("Check_In")) {
                objProxy.realmSet$Check_In(null);
            } else {
                objProxy.realmSet$Check_In((String) json.getString("Check_In"));
            }
        }
        if (json.has("Check_Out")) {
            if (json.isNull("Check_Out")) {
                objProxy.realmSet$Check_Out(null);
            } else {
                objProxy.realmSet$Check_Out((String) json.getString("Check_Out"));
            }
        }
        if (json.has("Skyrepair_Search_Default_Days")) {
            if (json.isNull("Skyrepair_Search_Default_Days")) {
                objProxy.realmSet$Skyrepair_Search_Default_Days(null);
            } else {
                objProxy.realmSet$Skyrepair_Search_Default_Days((String) json.getString("Skyrepair_Search_Default_Days"));
            }
        }
        if (json.has("Skyrepair_Search_Max_Days")) {
            if (json.isNull("Skyrepair_Search_Max_Days")) {
                objProxy.realmSet$Skyrepair_Search_Max_Days(null);
            } else {
                objProxy.realmSet$Skyrepair_Search_Max_Days((String) json.getString("Skyrepair_Search_Max_Days"));
            }
        }
        if (json.has("repair_signature_check_require")) {
            if (json.isNull("repair_signature_check_require")) {
                objProxy.realmSet$repair_signature_check_require(null);
            } else {
                objProxy.realmSet$repair_signature_check_require((String) json.getString("repair_signature_check_require"));
            }
        }
        if (json.has("Google_Map_Display")) {
            if (json.isNull("Google_Map_Display")) {
                objProxy.realmSet$Google_Map_Display(null);
            } else {
                objProxy.realmSet$Google_Map_Display((String) json.getString("Google_Map_Display"));
            }
        }
        if (json.has("Integer_Display")) {
            if (json.isNull("Integer_Display")) {
                objProxy.realmSet$Integer_Display(null);
            } else {
                objProxy.realmSet$Integer_Display((String) json.getString("Integer_Display"));
            }
        }
        if (json.has("repair_sky_product_source")) {
            if (json.isNull("repair_sky_product_source")) {
                objProxy.realmSet$repair_sky_product_source(null);
            } else {
                objProxy.realmSet$repair_sky_product_source((String) json.getString("repair_sky_product_source"));
            }
        }
        if (json.has("repair_sky_pdf_output")) {
            if (json.isNull("repair_sky_pdf_output")) {
                objProxy.realmSet$repair_sky_pdf_output(null);
            } else {
                objProxy.realmSet$repair_sky_pdf_output((String) json.getString("repair_sky_pdf_output"));
            }
        }
        if (json.has("repair_sky_sn_from_delivery_mode")) {
            if (json.isNull("repair_sky_sn_from_delivery_mode")) {
                objProxy.realmSet$repair_sky_sn_from_delivery_mode(null);
            } else {
                objProxy.realmSet$repair_sky_sn_from_delivery_mode((String) json.getString("repair_sky_sn_from_delivery_mode"));
            }
        }
        if (json.has("Repair_Request_Time_Display")) {
            if (json.isNull("Repair_Request_Time_Display")) {
                objProxy.realmSet$Repair_Request_Time_Display(null);
            } else {
                objProxy.realmSet$Repair_Request_Time_Display((String) json.getString("Repair_Request_Time_Display"));
            }
        }
        // The row already exists at this point, so fields assigned above remain set on it when
        // this exception is thrown.
        if (json.has("Warranty_In")) {
            if (json.isNull("Warranty_In")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Warranty_In' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number. The (int)
                // cast does not change the result.
                objProxy.realmSet$Warranty_In((int) json.getInt("Warranty_In"));
            }
        }
        if (json.has("Warranty_Out")) {
            if (json.isNull("Warranty_Out")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Warranty_Out' to null.");
            } else {
                objProxy.realmSet$Warranty_Out((int) json.getInt("Warranty_Out"));
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        // Returns the managed object, so later setter calls on it write to the row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static SystemEnvironment createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain instance collects the values, so the setters below do not write to any Realm
        // row.
        final SystemEnvironment obj = new SystemEnvironment();
        final SystemEnvironmentRealmProxyInterface objProxy = (SystemEnvironmentRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        // endObject below consumes the matching closing brace.
        reader.beginObject();
        // If a name appears twice, the later value overwrites the earlier one, because each
        // occurrence calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Product_Display")) {
                // peek checks for a JSON null before anything is consumed, because nextString
                // would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Product_Display((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, so the reader moves past it before the
                    // field is cleared.
                    reader.skipValue();
                    objProxy.realmSet$Product_Display(null);
                }
            } else if (name.equals("Lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Lang((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Lang(null);
                }
            } else if (name.equals("Self_Company_Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Self_Company_Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Self_Company_Id(null);
                }
            } else if (name.equals("Calendar_Invite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Calendar_Invite((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Calendar_Invite(null);
                }
            } else if (name.equals("Check_In")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Check_In((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Check_In(null);
                }
            } else if (name.equals("Check_Out")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Check_Out((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Check_Out(null);
                }
            } else if (name.equals("Skyrepair_Search_Default_Days")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Skyrepair_Search_Default_Days((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Skyrepair_Search_Default_Days(null);
                }
            } else if (name.equals("Skyrepair_Search_Max_Days")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Skyrepair_Search_Max_Days((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Skyrepair_Search_Max_Days(null);
                }
            } else if (name.equals("repair_signature_check_require")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repair_signature_check_require((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repair_signature_check_require(null);
                }
            } else if (name.equals("Google_Map_Display")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Google_Map_Display((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Google_Map_Display(null);
                }
            } else if (name.equals("Integer_Display")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Integer_Display((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Integer_Display(null);
                }
            } else if (name.equals("repair_sky_product_source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repair_sky_product_source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repair_sky_product_source(null);
                }
            } else if (name.equals("repair_sky_pdf_output")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repair_sky_pdf_output((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repair_sky_pdf_output(null);
                }
            } else if (name.equals("repair_sky_sn_from_delivery_mode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repair_sky_sn_from_delivery_mode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$repair_sky_sn_from_delivery_mode(null);
                }
            } else if (name.equals("Repair_Request_Time_Display")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Repair_Request_Time_Display((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Repair_Request_Time_Display(null);
                }
            } else if (name.equals("Warranty_In")) {
                // Required integers reject null. The token is skipped first, then the exception
                // ends the parse before copyToRealm can run.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Warranty_In' to null.");
                } else {
                    // nextInt throws NumberFormatException when the token is not an int, for
                    // example 1.5. A quoted numeric string such as "7" is accepted and read as 7.
                    objProxy.realmSet$Warranty_In((int) reader.nextInt());
                }
            } else if (name.equals("Warranty_Out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Warranty_Out' to null.");
                } else {
                    objProxy.realmSet$Warranty_Out((int) reader.nextInt());
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                }
            } else {
                // Any name other than the 18 properties is skipped together with its whole value,
                // so extra keys, including nested objects, are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates a new managed row from the unmanaged object and returns the managed
        // instance, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object already managed by a Realm at the same
     * path is returned as is, and one managed on another thread is rejected. Anything else is
     * looked up in the cache and, if not found there, copied into a new row.
     */
    public static SystemEnvironment copyOrUpdate(Realm realm, SystemEnvironment object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm falls through to the copy path, just like an unmanaged object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs first, so an object from another thread is rejected even
                // when its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm. A managed
                // object from a Realm at a different path is copied instead.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made during the same operation, so
        // one source object yields a single managed copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SystemEnvironment) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all 18 fields from newObject, unless the cache already
     * holds a copy of it.
     */
    public static SystemEnvironment copy(Realm realm, SystemEnvironment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SystemEnvironment) cachedRealmObject;
        } else {
            // rejectDefaultValues is true because all fields will be updated anyway.
            SystemEnvironment realmObject = realm.createObjectInternal(SystemEnvironment.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are filled, so a repeated reference to
            // newObject during the same copy resolves to this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            SystemEnvironmentRealmProxyInterface realmObjectSource = (SystemEnvironmentRealmProxyInterface) newObject;
            SystemEnvironmentRealmProxyInterface realmObjectCopy = (SystemEnvironmentRealmProxyInterface) realmObject;

            // Each line reads from the source and writes through the new proxy's setters.
            // Construction has already finished, so every one of these writes runs the validity
            // check and takes the Row path.
            realmObjectCopy.realmSet$Product_Display(realmObjectSource.realmGet$Product_Display());
            realmObjectCopy.realmSet$Lang(realmObjectSource.realmGet$Lang());
            realmObjectCopy.realmSet$Self_Company_Id(realmObjectSource.realmGet$Self_Company_Id());
            realmObjectCopy.realmSet$Calendar_Invite(realmObjectSource.realmGet$Calendar_Invite());
            realmObjectCopy.realmSet$Check_In(realmObjectSource.realmGet$Check_In());
            realmObjectCopy.realmSet$Check_Out(realmObjectSource.realmGet$Check_Out());
            realmObjectCopy.realmSet$Skyrepair_Search_Default_Days(realmObjectSource.realmGet$Skyrepair_Search_Default_Days());
            realmObjectCopy.realmSet$Skyrepair_Search_Max_Days(realmObjectSource.realmGet$Skyrepair_Search_Max_Days());
            realmObjectCopy.realmSet$repair_signature_check_require(realmObjectSource.realmGet$repair_signature_check_require());
            realmObjectCopy.realmSet$Google_Map_Display(realmObjectSource.realmGet$Google_Map_Display());
            realmObjectCopy.realmSet$Integer_Display(realmObjectSource.realmGet$Integer_Display());
            realmObjectCopy.realmSet$repair_sky_product_source(realmObjectSource.realmGet$repair_sky_product_source());
            realmObjectCopy.realmSet$repair_sky_pdf_output(realmObjectSource.realmGet$repair_sky_pdf_output());
            realmObjectCopy.realmSet$repair_sky_sn_from_delivery_mode(realmObjectSource.realmGet$repair_sky_sn_from_delivery_mode());
            realmObjectCopy.realmSet$Repair_Request_Time_Display(realmObjectSource.realmGet$Repair_Request_Time_Display());
            // Warranty values pass through as int, so these two lines need no null handling.
            realmObjectCopy.realmSet$Warranty_In(realmObjectSource.realmGet$Warranty_In());
            realmObjectCopy.realmSet$Warranty_Out(realmObjectSource.realmGet$Warranty_Out());
            realmObjectCopy.realmSet$deleteToken(realmObjectSource.realmGet$deleteToken());
            return realmObject;
        }
    }

    /**
     * Writes one object to a new row with native table calls and returns the row index. A managed
     * object of the same Realm is not written again, and its existing row index is returned
     * instead. Null strings are skipped rather than written, which leaves those columns at the new
     * row's initial value.
     */
    public static long insert(Realm realm, SystemEnvironment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // This path returns without adding a cache entry, unlike the new-row path below.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched on each call. The iterator
        // overload fetches them once for the whole batch.
        Table table = realm.getTable(SystemEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        SystemEnvironmentColumnInfo columnInfo = (SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class);
        // The row is created before any field is written and cached right away, so the caller can
        // map the object to its row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The getter is called through SystemEnvironmentRealmProxyInterface, so it works on
        // unmanaged objects and on proxies from another Realm alike.
        String realmGet$Product_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Product_Display();
        if (realmGet$Product_Display != null) {
            // The final false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, realmGet$Product_Display, false);
        }
        String realmGet$Lang = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Lang();
        if (realmGet$Lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LangIndex, rowIndex, realmGet$Lang, false);
        }
        String realmGet$Self_Company_Id = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Self_Company_Id();
        if (realmGet$Self_Company_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, realmGet$Self_Company_Id, false);
        }
        String realmGet$Calendar_Invite = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Calendar_Invite();
        if (realmGet$Calendar_Invite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, realmGet$Calendar_Invite, false);
        }
        String realmGet$Check_In = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_In();
        if (realmGet$Check_In != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Check_InIndex, rowIndex, realmGet$Check_In, false);
        }
        String realmGet$Check_Out = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_Out();
        if (realmGet$Check_Out != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, realmGet$Check_Out, false);
        }
        String realmGet$Skyrepair_Search_Default_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Default_Days();
        if (realmGet$Skyrepair_Search_Default_Days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Default_Days, false);
        }
        String realmGet$Skyrepair_Search_Max_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Max_Days();
        if (realmGet$Skyrepair_Search_Max_Days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Max_Days, false);
        }
        String realmGet$repair_signature_check_require = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_signature_check_require();
        if (realmGet$repair_signature_check_require != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, realmGet$repair_signature_check_require, false);
        }
        String realmGet$Google_Map_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Google_Map_Display();
        if (realmGet$Google_Map_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, realmGet$Google_Map_Display, false);
        }
        String realmGet$Integer_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Integer_Display();
        if (realmGet$Integer_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, realmGet$Integer_Display, false);
        }
        String realmGet$repair_sky_product_source = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_product_source();
        if (realmGet$repair_sky_product_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, realmGet$repair_sky_product_source, false);
        }
        String realmGet$repair_sky_pdf_output = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_pdf_output();
        if (realmGet$repair_sky_pdf_output != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, realmGet$repair_sky_pdf_output, false);
        }
        String realmGet$repair_sky_sn_from_delivery_mode = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_sn_from_delivery_mode();
        if (realmGet$repair_sky_sn_from_delivery_mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, realmGet$repair_sky_sn_from_delivery_mode, false);
        }
        String realmGet$Repair_Request_Time_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Repair_Request_Time_Display();
        if (realmGet$Repair_Request_Time_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, realmGet$Repair_Request_Time_Display, false);
        }
        // Both integers are written unconditionally, since they are primitives and cannot be null.
        // A 0 in the object becomes a stored 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_InIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_In(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_OutIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_Out(), false);
        String realmGet$deleteToken = ((SystemEnvironmentRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table and column info once, then adds a row for each
     * object not already in the cache. It returns nothing, but by the end every object from the
     * iterator has its row index in the cache, including managed objects of the same Realm.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        SystemEnvironmentColumnInfo columnInfo = (SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class);
        SystemEnvironment object = null;
        while (objects.hasNext()) {
            object = (SystemEnvironment) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator produces
            // only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm has its existing row index cached and gets no
                    // new row. continue moves on to the next object.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, the per-field writes match the single-object insert, including
                // skipping null strings.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$Product_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Product_Display();
                if (realmGet$Product_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, realmGet$Product_Display, false);
                }
                String realmGet$Lang = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Lang();
                if (realmGet$Lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LangIndex, rowIndex, realmGet$Lang, false);
                }
                String realmGet$Self_Company_Id = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Self_Company_Id();
                if (realmGet$Self_Company_Id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, realmGet$Self_Company_Id, false);
                }
                String realmGet$Calendar_Invite = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Calendar_Invite();
                if (realmGet$Calendar_Invite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, realmGet$Calendar_Invite, false);
                }
                String realmGet$Check_In = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_In();
                if (realmGet$Check_In != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Check_InIndex, rowIndex, realmGet$Check_In, false);
                }
                String realmGet$Check_Out = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_Out();
                if (realmGet$Check_Out != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, realmGet$Check_Out, false);
                }
                String realmGet$Skyrepair_Search_Default_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Default_Days();
                if (realmGet$Skyrepair_Search_Default_Days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Default_Days, false);
                }
                String realmGet$Skyrepair_Search_Max_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Max_Days();
                if (realmGet$Skyrepair_Search_Max_Days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Max_Days, false);
                }
                String realmGet$repair_signature_check_require = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_signature_check_require();
                if (realmGet$repair_signature_check_require != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, realmGet$repair_signature_check_require, false);
                }
                String realmGet$Google_Map_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Google_Map_Display();
                if (realmGet$Google_Map_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, realmGet$Google_Map_Display, false);
                }
                String realmGet$Integer_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Integer_Display();
                if (realmGet$Integer_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, realmGet$Integer_Display, false);
                }
                String realmGet$repair_sky_product_source = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_product_source();
                if (realmGet$repair_sky_product_source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, realmGet$repair_sky_product_source, false);
                }
                String realmGet$repair_sky_pdf_output = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_pdf_output();
                if (realmGet$repair_sky_pdf_output != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, realmGet$repair_sky_pdf_output, false);
                }
                String realmGet$repair_sky_sn_from_delivery_mode = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_sn_from_delivery_mode();
                if (realmGet$repair_sky_sn_from_delivery_mode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, realmGet$repair_sky_sn_from_delivery_mode, false);
                }
                String realmGet$Repair_Request_Time_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Repair_Request_Time_Display();
                if (realmGet$Repair_Request_Time_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, realmGet$Repair_Request_Time_Display, false);
                }
                // The integer columns are written even when the strings above were skipped.
                Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_InIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_In(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_OutIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_Out(), false);
                String realmGet$deleteToken = ((SystemEnvironmentRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that every string column is written, using nativeSetNull for null
     * values. The schema has no primary key, so no existing row is looked up, and each unmanaged
     * object still gets a fresh row from createRow.
     */
    public static long insertOrUpdate(Realm realm, SystemEnvironment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of the same Realm returns its row index without any write and
            // without a cache entry.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SystemEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        SystemEnvironmentColumnInfo columnInfo = (SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class);
        // The row is created and cached before its fields are written, in the same way as in
        // insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$Product_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Product_Display();
        if (realmGet$Product_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, realmGet$Product_Display, false);
        } else {
            // Null strings are written explicitly here, where insert skips them.
            Table.nativeSetNull(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, false);
        }
        String realmGet$Lang = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Lang();
        if (realmGet$Lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LangIndex, rowIndex, realmGet$Lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LangIndex, rowIndex, false);
        }
        String realmGet$Self_Company_Id = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Self_Company_Id();
        if (realmGet$Self_Company_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, realmGet$Self_Company_Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, false);
        }
        String realmGet$Calendar_Invite = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Calendar_Invite();
        if (realmGet$Calendar_Invite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, realmGet$Calendar_Invite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, false);
        }
        String realmGet$Check_In = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_In();
        if (realmGet$Check_In != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Check_InIndex, rowIndex, realmGet$Check_In, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Check_InIndex, rowIndex, false);
        }
        String realmGet$Check_Out = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_Out();
        if (realmGet$Check_Out != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, realmGet$Check_Out, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, false);
        }
        String realmGet$Skyrepair_Search_Default_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Default_Days();
        if (realmGet$Skyrepair_Search_Default_Days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Default_Days, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, false);
        }
        String realmGet$Skyrepair_Search_Max_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Max_Days();
        if (realmGet$Skyrepair_Search_Max_Days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Max_Days, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, false);
        }
        String realmGet$repair_signature_check_require = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_signature_check_require();
        if (realmGet$repair_signature_check_require != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, realmGet$repair_signature_check_require, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, false);
        }
        String realmGet$Google_Map_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Google_Map_Display();
        if (realmGet$Google_Map_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, realmGet$Google_Map_Display, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, false);
        }
        String realmGet$Integer_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Integer_Display();
        if (realmGet$Integer_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, realmGet$Integer_Display, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, false);
        }
        String realmGet$repair_sky_product_source = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_product_source();
        if (realmGet$repair_sky_product_source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, realmGet$repair_sky_product_source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, false);
        }
        String realmGet$repair_sky_pdf_output = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_pdf_output();
        if (realmGet$repair_sky_pdf_output != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, realmGet$repair_sky_pdf_output, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, false);
        }
        String realmGet$repair_sky_sn_from_delivery_mode = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_sn_from_delivery_mode();
        if (realmGet$repair_sky_sn_from_delivery_mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, realmGet$repair_sky_sn_from_delivery_mode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, false);
        }
        String realmGet$Repair_Request_Time_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Repair_Request_Time_Display();
        if (realmGet$Repair_Request_Time_Display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, realmGet$Repair_Request_Time_Display, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, false);
        }
        // As in insert, the two required integers are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_InIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_In(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_OutIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_Out(), false);
        String realmGet$deleteToken = ((SystemEnvironmentRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same cache and same-Realm rules as the batch
     * insert and writes explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        SystemEnvironmentColumnInfo columnInfo = (SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class);
        SystemEnvironment object = null;
        while (objects.hasNext()) {
            object = (SystemEnvironment) objects.next();
            // A duplicate object in the iterator is written only once, because its first pass
            // already added it to the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unmanaged object gets a new row here, just as in the single-object
                // insertOrUpdate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$Product_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Product_Display();
                if (realmGet$Product_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, realmGet$Product_Display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Product_DisplayIndex, rowIndex, false);
                }
                String realmGet$Lang = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Lang();
                if (realmGet$Lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LangIndex, rowIndex, realmGet$Lang, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LangIndex, rowIndex, false);
                }
                String realmGet$Self_Company_Id = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Self_Company_Id();
                if (realmGet$Self_Company_Id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, realmGet$Self_Company_Id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Self_Company_IdIndex, rowIndex, false);
                }
                String realmGet$Calendar_Invite = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Calendar_Invite();
                if (realmGet$Calendar_Invite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, realmGet$Calendar_Invite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Calendar_InviteIndex, rowIndex, false);
                }
                String realmGet$Check_In = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_In();
                if (realmGet$Check_In != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Check_InIndex, rowIndex, realmGet$Check_In, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Check_InIndex, rowIndex, false);
                }
                String realmGet$Check_Out = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Check_Out();
                if (realmGet$Check_Out != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, realmGet$Check_Out, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Check_OutIndex, rowIndex, false);
                }
                String realmGet$Skyrepair_Search_Default_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Default_Days();
                if (realmGet$Skyrepair_Search_Default_Days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Default_Days, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Skyrepair_Search_Default_DaysIndex, rowIndex, false);
                }
                String realmGet$Skyrepair_Search_Max_Days = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Skyrepair_Search_Max_Days();
                if (realmGet$Skyrepair_Search_Max_Days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, realmGet$Skyrepair_Search_Max_Days, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Skyrepair_Search_Max_DaysIndex, rowIndex, false);
                }
                String realmGet$repair_signature_check_require = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_signature_check_require();
                if (realmGet$repair_signature_check_require != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, realmGet$repair_signature_check_require, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repair_signature_check_requireIndex, rowIndex, false);
                }
                String realmGet$Google_Map_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Google_Map_Display();
                if (realmGet$Google_Map_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, realmGet$Google_Map_Display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Google_Map_DisplayIndex, rowIndex, false);
                }
                String realmGet$Integer_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Integer_Display();
                if (realmGet$Integer_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, realmGet$Integer_Display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Integer_DisplayIndex, rowIndex, false);
                }
                String realmGet$repair_sky_product_source = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_product_source();
                if (realmGet$repair_sky_product_source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, realmGet$repair_sky_product_source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_product_sourceIndex, rowIndex, false);
                }
                String realmGet$repair_sky_pdf_output = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_pdf_output();
                if (realmGet$repair_sky_pdf_output != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, realmGet$repair_sky_pdf_output, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_pdf_outputIndex, rowIndex, false);
                }
                String realmGet$repair_sky_sn_from_delivery_mode = ((SystemEnvironmentRealmProxyInterface) object).realmGet$repair_sky_sn_from_delivery_mode();
                if (realmGet$repair_sky_sn_from_delivery_mode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, realmGet$repair_sky_sn_from_delivery_mode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repair_sky_sn_from_delivery_modeIndex, rowIndex, false);
                }
                String realmGet$Repair_Request_Time_Display = ((SystemEnvironmentRealmProxyInterface) object).realmGet$Repair_Request_Time_Display();
                if (realmGet$Repair_Request_Time_Display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, realmGet$Repair_Request_Time_Display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Repair_Request_Time_DisplayIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_InIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_In(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.Warranty_OutIndex, rowIndex, ((SystemEnvironmentRealmProxyInterface) object).realmGet$Warranty_Out(), false);
                String realmGet$deleteToken = ((SystemEnvironmentRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new unmanaged SystemEnvironment, using depth limits and a cache
     * shared across one detach operation. It returns null when the depth exceeds maxDepth or the
     * input is null. For example, with maxDepth 0, depth 0 yields a copy and depth 1 yields null.
     */
    public static SystemEnvironment createDetachedCopy(SystemEnvironment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SystemEnvironment unmanagedObject;
        // On the first visit, a new object is cached together with its depth before its fields are
        // filled, so later visits can find it.
        if (cachedObject == null) {
            unmanagedObject = new SystemEnvironment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached with minDepth 1 is returned unchanged when it is
                // met again at depth 1 or 3, but refilled when it is met at depth 0.
                return (SystemEnvironment)cachedObject.object;
            }
            // This point is reached only when currentDepth is lower than before. The same instance
            // is refilled and its minDepth lowered, so later visits at that depth or deeper reuse
            // it.
            unmanagedObject = (SystemEnvironment)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The source getters read the managed row and run its validity check, while the target
        // setters act on the plain object created or cached above.
        SystemEnvironmentRealmProxyInterface unmanagedCopy = (SystemEnvironmentRealmProxyInterface) unmanagedObject;
        SystemEnvironmentRealmProxyInterface realmSource = (SystemEnvironmentRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$Product_Display(realmSource.realmGet$Product_Display());
        unmanagedCopy.realmSet$Lang(realmSource.realmGet$Lang());
        unmanagedCopy.realmSet$Self_Company_Id(realmSource.realmGet$Self_Company_Id());
        unmanagedCopy.realmSet$Calendar_Invite(realmSource.realmGet$Calendar_Invite());
        unmanagedCopy.realmSet$Check_In(realmSource.realmGet$Check_In());
        unmanagedCopy.realmSet$Check_Out(realmSource.realmGet$Check_Out());
        unmanagedCopy.realmSet$Skyrepair_Search_Default_Days(realmSource.realmGet$Skyrepair_Search_Default_Days());
        unmanagedCopy.realmSet$Skyrepair_Search_Max_Days(realmSource.realmGet$Skyrepair_Search_Max_Days());
        unmanagedCopy.realmSet$repair_signature_check_require(realmSource.realmGet$repair_signature_check_require());
        unmanagedCopy.realmSet$Google_Map_Display(realmSource.realmGet$Google_Map_Display());
        unmanagedCopy.realmSet$Integer_Display(realmSource.realmGet$Integer_Display());
        unmanagedCopy.realmSet$repair_sky_product_source(realmSource.realmGet$repair_sky_product_source());
        unmanagedCopy.realmSet$repair_sky_pdf_output(realmSource.realmGet$repair_sky_pdf_output());
        unmanagedCopy.realmSet$repair_sky_sn_from_delivery_mode(realmSource.realmGet$repair_sky_sn_from_delivery_mode());
        unmanagedCopy.realmSet$Repair_Request_Time_Display(realmSource.realmGet$Repair_Request_Time_Display());
        unmanagedCopy.realmSet$Warranty_In(realmSource.realmGet$Warranty_In());
        unmanagedCopy.realmSet$Warranty_Out(realmSource.realmGet$Warranty_Out());
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
        return unmanagedObject;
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
        // A null path or table name contributes 0 instead of causing a NullPointerException.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, an unmanaged SystemEnvironment never equals
        // a proxy, even when every field value matches.
        if (o == null || getClass() != o.getClass()) return false;

        SystemEnvironmentRealmProxy aSystemEnvironment = (SystemEnvironmentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSystemEnvironment.proxyState.getRealm$realm().getPath();
        // The path comparison is null-safe, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSystemEnvironment.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, so rows with the same index
        // in different tables or Realms stay unequal.
        if (proxyState.getRow$realm().getIndex() != aSystemEnvironment.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same model name that the schema builder and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "SystemEnvironment";
    }
}
