package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model 產品 (SF_Product_Get.php). Queried by "id" and "name".
 */
public class RepairProduct extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;

    public RepairProduct() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * Shows the name wherever the object is rendered through toString, like the other spinner models.
     */
    @Override
    public String toString() {
        return name;
    }
}
