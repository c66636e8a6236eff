/*
 * Realm-persisted part line with id, name, spec, amount, unit price and subtotal, all zero or
 * empty by default, which can be cloned.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Component extends RealmObject implements Cloneable{
  private String part_id;
  private String part_name;
  private String part_spec;
  private int amount;
  private double unit_price;
  private double subtotal;

  public Component() {
    part_id = "";
    part_name = "";
    part_spec = "";
    amount = 0;
    unit_price = 0.0;
    subtotal = 0.0;
  }

  /**
   * Field-by-field copy through Object.clone.
   */
  @Override public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
