/*
 * Plain holder, not stored in Realm, pairing a product id with a list of path ids.
 */
package doit.com.framework_one.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeliveryProductList {
  private String product_id;
  private String path_id_list;
}
