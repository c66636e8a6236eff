package doit.com.framework_one.model;

import java.util.Date;

import lombok.Getter;

/**
 * A delivered part found by serial number (SF_Delivery_Order_Product_List_SN_Search.php).
 * path_id_list is the product category path, "" when there is none.
 */
@Getter
public class DeliveryPart {
  private int company_id;
  private String company_name;
  private int factory_id;
  private String factory_name;
  private String address;
  private String tel;
  private int contact_id;
  private String contact_name;
  private int product_id;
  private String product_name;
  private String serial_number;
  private Date warranty_date;
  private String path_id_list = "";
}
