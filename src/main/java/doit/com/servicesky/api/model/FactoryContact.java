/*
 * Realm model of one contact person at a factory, keyed by contact_id, with static lookups. The
 * lookups that take no Realm open and close the default Realm themselves.
 * getFactoryContactById(long) copies the match out with copyFromRealm so it stays readable after
 * the close. The overload that takes a Realm returns the managed object, which is tied to that
 * Realm. Two contacts are equal when their contact ids match.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class FactoryContact extends RealmObject {
    @PrimaryKey
    Long contact_id;
    /**
     * Indexed in Realm, which speeds up queries that filter on job_title.
     */
    @Index
    String job_title;
    String unit;
    String contact_name;
    String work_phone;
    String cell_phone;
    String fax;
    String email;
    String notes;
    String status;
    String ext;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    String deleteToken;

    public FactoryContact() {
        // RealmList requires e non-arg constructor
    }

    public FactoryContact(Long contact_id) {
        this.contact_id = contact_id;
    }

    /**
     * Unboxes contact_id, so an id must be set, as the Long constructor does.
     */
    public long getId() {
        return contact_id;
    }

    public String getName() {
        return contact_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getUnit() {
        return unit;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static RealmResults<FactoryContact> getAllFactoryContact() {
        Realm db = Realm.getDefaultInstance();
        RealmResults<FactoryContact> factoryContacts = db.where(FactoryContact.class).findAllSorted("contact_id");
        db.close();
        return factoryContacts;
    }

    /**
     * Returns null when no contact has this id; otherwise returns a detached copy that can be read
     * after db.close().
     */
    public static FactoryContact getFactoryContactById(long id) {
        Realm db = Realm.getDefaultInstance();
        FactoryContact factoryContact = db.where(FactoryContact.class).equalTo("contact_id", id).findFirst();
        if (factoryContact != null) {
            factoryContact = db.copyFromRealm(factoryContact);
        }
        db.close();
        return factoryContact;
    }

    /**
     * The caller owns db and must keep it open while using the managed result; the result is null
     * when not found.
     */
    public static FactoryContact getFactoryContactById(Realm db, long id) {
        FactoryContact factoryContact = db.where(FactoryContact.class).equalTo("contact_id", id).findFirst();
        return factoryContact;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof FactoryContact && this.getId() == ((FactoryContact) object).getId();
    }
}
