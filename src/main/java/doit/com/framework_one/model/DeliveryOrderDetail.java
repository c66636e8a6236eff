/*
 * Realm-persisted delivery order line describing a part, its usage and unit, and its supplier.
 * Public constants hold field names for string-based queries.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeliveryOrderDetail extends RealmObject {
  /**
   * Each constant's value equals its field name exactly, including the spelling "useage", so
   * renaming a field requires changing its constant to match.
   */
  public static final String FIELD_ID = "id";
  public static final String FIELD_PART_ID = "part_id";
  public static final String FIELD_PART_NAME = "part_name";
  public static final String FIELD_PART_SPEC = "part_spec";
  public static final String FIELD_UNIT = "unit";
  public static final String FIELD_USEAGE = "useage";
  private int id;
  private String delivery_number;
  private String process;
  private String part_id;
  private String part_name;
  private String part_spec;
  private int useage;
  private String unit;
  private String supplier_name;
  private String notes;

  public DeliveryOrderDetail() {
    id = 0;
    delivery_number = "";
    process = "";
    part_id = "";
    part_name = "";
    part_spec = "";
    useage = 0;
    unit = "";
    supplier_name = "";
    notes = "";
  }
}
