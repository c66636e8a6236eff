/*
 * Realm-persisted line of a shipment keyed by a Long id, carrying the order number that ties it to
 * a KmShipment plus part number, part name, storage capacity, units, supplier and remark as
 * strings. getAllShipmentDetailsByOrderNumber gathers one order's lines sorted by id into a
 * detached ArrayList, and equality compares ids only.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class KmShipmentDetails extends RealmObject {

    @PrimaryKey
    Long id;
    String order_number;
    String part_number;
    String part_name;
    String storage_capacity;
    String units;
    String supplier_name;
    String remark;

    String deleteToken;

    public KmShipmentDetails()
    {}

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Unboxes id into a primitive long, so id must be set before this getter or equals is called.
     */
    public long getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getPart_name() {
        return part_name;
    }

    public String getStorage_capacity() {
        return storage_capacity;
    }

    public String getUnits() {
        return units;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getRemark() {
        return remark;
    }


    /**
     * Two lines with the same id value are equal regardless of their other fields; null or a
     * non-KmShipmentDetails argument gives false.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o == null || !(o instanceof KmShipmentDetails))
            return  false;
        else
        {
            return this.id.longValue() == ((KmShipmentDetails)o).getId();
        }
    }

    /**
     * Exact match on order_number, ordered by ascending id; the rows are copied with copyFromRealm
     * before close so the list stays usable afterwards, and an order with no lines gives an empty
     * list.
     */
    public static ArrayList<KmShipmentDetails> getAllShipmentDetailsByOrderNumber(String order_number)
    {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<KmShipmentDetails>  results = realm.where(KmShipmentDetails.class).
                equalTo("order_number", order_number).
                findAllSorted("id");

        ArrayList<KmShipmentDetails> shipmentDetailses = new ArrayList<>();
        shipmentDetailses.addAll(realm.copyFromRealm(results));
        realm.close();
        return shipmentDetailses;
    }


}
