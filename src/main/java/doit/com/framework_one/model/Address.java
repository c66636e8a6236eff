/*
 * Realm-persisted postal address whose five text fields start as empty strings rather than null,
 * with accessors generated by Lombok.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Address extends RealmObject{
  private String city;
  private String state;
  private String zone;
  private String zip;
  private String street;

  public Address() {
    city = "";
    state = "";
    zone = "";
    zip = "";
    street = "";
  }
}
