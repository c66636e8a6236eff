package doit.com.framework_one.model;

import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * A delivered product found by serial number (M_ServiceSky_Delivery_Order_Get.php).
 * customer_permission is the customer's area key (LovArea).
 */
@Getter
public class Delivery {
  private int model_id;
  private String model_name;
  private String serial_number;
  private int company_id;
  private String company_name;
  private int factory_id;
  private String factory_name;
  private String address;
  private String tel;
  private int contact_id;
  private String contact_name;
  private String customer_permission;
  private Date warranty_date;
  private List<DeliveryProductList> product_list;
}
