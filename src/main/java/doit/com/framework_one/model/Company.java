/*
 * Realm-persisted company keyed by an integer id, holding an embedded address and a list of
 * contacts, with empty or zero defaults.
 */
package doit.com.framework_one.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;
import java.util.Comparator;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Company extends RealmObject {
  /**
   * Holds the primary-key field's name, so queries can refer to it by string.
   */
  public static final String FIELD_ID = "id";
  @PrimaryKey private int id;
  private String name;
  private Address address;
  private String customer_permission;
  private int account_type_id;
  private RealmList<Contact> contacts;
  private int alert_status;

  public Company() {
    id = 0;
    name = "";
    account_type_id = 0;
    address = new Address();
    customer_permission = "0";
    contacts = new RealmList<Contact>();
    alert_status = 0;
  }

  /**
   * Sorts the stored contact list itself rather than a copy and returns that same list. Every
   * contact name must be non-null, since compareTo is called on it, and the order is
   * case-sensitive.
   */
  public RealmList<Contact> getContactsSortedByName() {
    Collections.sort(contacts, new Comparator<Contact>() {
      @Override public int compare(Contact lhs, Contact rhs) {
        return lhs.getName().compareTo(rhs.getName());
      }
    });
    return contacts;
  }

  /**
   * Shows the company by its name alone.
   */
  @Override public String toString() {
    return name;
  }
}
