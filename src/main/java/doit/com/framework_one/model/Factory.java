/*
 * Stores one factory for Realm, keyed by factory_id, with its company id, name, address and a list
 * of Contact entries. getContactsSortedByName reorders that same list in place, so later
 * getContacts calls see the sorted order.
 */
package doit.com.framework_one.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;
import java.util.Comparator;

/**
 * Realm entity describing a factory and its contacts.
 */
public class Factory extends RealmObject{

    /**
     * Must stay equal to the name of the primary-key field below.
     */
    public static final String FIELD_FACTORY_ID = "factory_id";

    @PrimaryKey
    private int factory_id;
    private int company_id;

    private String factory_name;
    private String address;

    private RealmList<Contact> contacts;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getFactory_id() {
        return factory_id;
    }


    public void setFactory_id(int factory_id) {
        this.factory_id = factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A new factory starts with zero ids, empty strings and an empty contact list, so
     * getContactById on it returns null rather than failing.
     */
    public Factory(){
        this.factory_id = 0;
        this.company_id = 0;
        this.factory_name = "";
        this.address = "";
        this.contacts = new RealmList<>();
    }


    public RealmList<Contact> getContacts() {
        return contacts;
    }

    public RealmList<Contact> getContactsSortedByName() {
        // Uses case-sensitive String.compareTo, so "Zed" sorts before "adam" because uppercase
        // letters have lower code values.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        return contacts;
    }

    /**
     * Returns the first contact whose id matches, or null if none does.
     */
    public Contact getContactById(int id){
        for (Contact contact : this.contacts) {
            if(contact.getId() == id){
                return contact;
            }
        }
        return null;
    }

    public void setContacts(RealmList<Contact> contacts) {
        this.contacts = contacts;
    }


}
