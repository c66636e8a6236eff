/*
 * Realm model of a factory that belongs to a company, holding its contact details and a list of
 * FactoryContact links. The static lookups open the default Realm, run their query and close it
 * again. The two lookups that return an ArrayList copy the results into it before closing.
 * getContactList likewise copies the contact links into a plain list, and returns an empty list
 * when there are none.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CalendarFactory extends RealmObject {
    Long company_id;
    Long factory_id;
    String factory_name;
    String address;
    String tel;
    String fax;
    String notes;
    RealmList<FactoryContact> contacts;

    /**
     * Defaults give a factory with id 0, empty text fields and no company or contacts; notes stays
     * null.
     */
    public CalendarFactory() {
        company_id = null;
        factory_id = 0L;
        factory_name = "";
        address = "";
        tel = "";
        fax = "";
        contacts = null;
    }

    /**
     * String conversion shows the factory name, which is null only if it was set to null after
     * construction.
     */
    @Override
    public String toString() {
        return getFactory_name();
    }

    public Long getCompany_id() {
        return company_id;
    }

    public Long getFactory_id() {
        return factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getNotes() {
        return notes;
    }

    public ArrayList<FactoryContact> getContactList() {
        ArrayList<FactoryContact> arr = new ArrayList<>();
        if (contacts != null) {
            for (FactoryContact i : contacts) {
                arr.add(i);
            }
        }
        return arr;
    }

    public RealmList<FactoryContact> getContactRealmList() {
        return this.contacts;
    }

    public static RealmResults<CalendarFactory> getAllFactory() {
        Realm db = Realm.getDefaultInstance();
        RealmResults<CalendarFactory> factoryList = db.where(CalendarFactory.class).findAllSorted("factory_id");
        db.close();
        return factoryList;
    }

    /**
     * Returns the company's factories sorted by name, copied into an ArrayList before db.close().
     * The list is empty when none match.
     */
    public static ArrayList<CalendarFactory> getFactoryByCompanyId(long company_id) {
        ArrayList<CalendarFactory> facotry_list = new ArrayList<>();

        Realm db = Realm.getDefaultInstance();
        RealmResults<CalendarFactory> realm_facotry_list = db.where(CalendarFactory.class).equalTo("company_id", company_id).findAllSorted("factory_name");
        facotry_list.addAll(realm_facotry_list);
        db.close();

        return facotry_list;
    }

    /**
     * Matches on factory_id and returns the matches sorted by name, or an empty list when no
     * factory has this id.
     */
    public static ArrayList<CalendarFactory> getFactoryByFactoryId(long factory_id) {
        ArrayList<CalendarFactory> facotry_list = new ArrayList<>();

        Realm db = Realm.getDefaultInstance();
        RealmResults<CalendarFactory> realm_facotry_list = db.where(CalendarFactory.class).equalTo("factory_id", factory_id).findAllSorted("factory_name");
        facotry_list.addAll(realm_facotry_list);
        db.close();

        return facotry_list;
    }
}
