/*
 * Realm-persisted contact whose id and name can be read from JSON under either of two keys, with
 * empty defaults.
 */
package doit.com.framework_one.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Contact extends RealmObject {
  /**
   * When reading JSON, Gson accepts "id" or "contact_id" and writes "id"; the name field works the
   * same way with "contact_name".
   */
  @SerializedName(value = "id", alternate = "contact_id") private int id;
  @SerializedName(value = "name", alternate = "contact_name") private String name;
  private String work_phone;
  private String cell_phone;
  private String email;
  private String status;

  public Contact() {
    id = 0;
    name = "";
    work_phone = "";
    cell_phone = "";
    email = "";
    status = "";
  }
}
