/*
 * Realm-persisted attachment entry with empty-string defaults and an upload flag that starts
 * false, which can be cloned.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttachFile extends RealmObject implements Cloneable{
  private String file_name;
  private String thumbnail;
  private boolean upload;

  public AttachFile() {
    file_name = "";
    thumbnail = "";
    upload = false;
  }

  /**
   * Object.clone makes a field-by-field copy; every field here is a String or a boolean.
   */
  @Override public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
