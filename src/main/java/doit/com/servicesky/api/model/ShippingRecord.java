package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Represents ShippingRecord object
 */
public class ShippingRecord extends RealmObject {

    /**
     * Shipping Record ID
     */
    @PrimaryKey
    Long id;

    /**
     * The company id
     */
    Long company_id;
    /**
     * The company name
     */
    String company_name;

    /**
     * The prdoduct type id
     */
    Long product_type_id;

    /**
     * The prdoduct type name
     */
    String product_type;


    /**
     * The product model id
     */
    String product_model_id;

    /**
     * The prudoct model name
     */
    String product_model;

    /**
     * The serial number of the device
     */
    String serial_number;

    /**
     * The product number
     */
    String product_number;

    /**
     * The shipping date of the device
     */
    Date shipping_date;

    /**
     * The warranty expiration date
     */
    Date warranty_expire_date;

    /**
     * The guarantee content
     */
    String guarantee;

    /**
     * The delete token of the record
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;

    }

    public long getId() {
        return id;
    }

    /**
     * Unboxes the stored Long, so a null company id throws here. getProduct_type_id does the same.
     */
    public long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getProduct_type_id() {
        return product_type_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProduct_model_id() {
        return product_model_id;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getProduct_number() {
        return product_number;
    }

    public Date getShipping_date() {
        return shipping_date;
    }

    /**
     * Wraps the stored Date in a new Joda DateTime in the default time zone on every call.
     */
    public DateTime getWarranty_expire_date() {

        // Returns null when no expiry date is stored
        if (warranty_expire_date != null)
            return new DateTime(warranty_expire_date);

        return null;
    }

    public String getGuarantee() {
        return guarantee;
    }

    @Override
    public String toString() {
        // Anything that renders a record as text shows the product model name.
        return getProduct_model();
    }

    @Override
    public boolean equals(Object o) {
        // Records are equal when their ids match, and every other field is ignored.
        return o != null && o instanceof ShippingRecord && id == ((ShippingRecord) o).getId();
    }

    /**
     * Gets all local shipping records sorted by ID
     *
     * @return list of shipping records
     */
    public static RealmResults<ShippingRecord> getAll() {

        Realm realm = Realm.getDefaultInstance();

        // Sorted by id in ascending order.
        RealmResults<ShippingRecord> results = realm.where(ShippingRecord.class).findAllSorted("id");

        realm.close();

        return results;
    }

    /**
     * Gets shipping record by id
     *
     * @param shipping_id The shipping_id
     * @return shipping_record
     */
    public static ShippingRecord getByID(long shipping_id) {

        ShippingRecord record = null;

        Realm realm = Realm.getDefaultInstance();

        // Null when no record has this id.
        record = realm.where(ShippingRecord.class).equalTo("id", shipping_id).findFirst();
        if (record != null) record = realm.copyFromRealm(record);

        realm.close();

        return record;
    }
}
