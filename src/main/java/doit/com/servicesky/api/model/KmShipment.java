/*
 * Realm-persisted shipment keyed by order number, with customer name, shipment date, thumbnail and
 * file path. Unlike the product readers, both static queries take a caller-supplied Realm and
 * return managed objects, so that Realm must stay open while the results are used.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

public class KmShipment extends RealmObject {

    @PrimaryKey
    String order_number;
    String customer_name;
    Date shipments_date;
    String thumbnail;
    String file_path;
    String deleteToken;

    public KmShipment()
    {}

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    /**
     * The stored java.util.Date is wrapped in a new Joda DateTime in the default time zone on each
     * call; an unset date returns null, since new DateTime(null) would give the current time
     * instead.
     */
    public DateTime getShipments_date() {

        if(shipments_date == null) return null;
        return new DateTime(shipments_date);
    }

    public String getFile_path() {
        return file_path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public static RealmResults<KmShipment> getAllShipment(Realm realm)
    {
        return realm.where(KmShipment.class).findAllSorted("order_number");
    }

    public static KmShipment getKmShipmentByOrderNumber(Realm realm,String order_number)
    {
        return realm.where(KmShipment.class).equalTo("order_number",order_number).findFirst();
    }
}
