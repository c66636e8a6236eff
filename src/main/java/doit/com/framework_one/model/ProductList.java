/*
 * Represents one ProductList row as a Realm record keyed by id, holding the text fields repair_id,
 * product_id, path_id_list, spec, unit, amount, unit_price, subtotal and remark. Every value,
 * numeric ones included, is a String, and nothing here computes subtotal from amount and
 * unit_price, so any arithmetic needs parsing first. repair_id and product_id are plain strings,
 * not Realm links, so no stored relationship checks that the records they name exist. Accessors
 * forward to realmGet$/realmSet$, which a managed proxy overrides.
 */
package doit.com.framework_one.model;

import io.realm.ProductListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ProductList extends RealmObject implements ProductListRealmProxyInterface {
    /**
     * Primary key: a string id that must be set and unique before the row is stored; the
     * no-argument constructor leaves it null.
     */
    @PrimaryKey
    String id;
    String repair_id;
    String product_id;
    String path_id_list;
    String spec;
    String unit;
    /**
     * amount, unit_price and subtotal are text, so sorting or comparing them in a query goes by
     * characters, where "100" comes before "20".
     */
    String amount;
    String unit_price;
    String subtotal;
    String remark;

    /**
     * The only constructor; Realm requires it, and the injection call runs only for a proxy
     * subclass.
     */
    public ProductList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ because a managed proxy answers from the stored row, not the
     * field.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getRepair_id() {
        return realmGet$repair_id();
    }

    public String getProduct_id() {
        return realmGet$product_id();
    }

    public String getPath_id_list() {
        return realmGet$path_id_list();
    }

    public String getSpec() {
        return realmGet$spec();
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public String getAmount() {
        return realmGet$amount();
    }

    public String getUnit_price() {
        return realmGet$unit_price();
    }

    public String getSubtotal() {
        return realmGet$subtotal();
    }

    public String getRemark() {
        return realmGet$remark();
    }

    /**
     * Setters write through realmSet$. On a managed instance they need a Realm write transaction,
     * and Realm refuses setId there because a stored primary key cannot change.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setRepair_id(String repair_id) {
        realmSet$repair_id(repair_id);
    }

    public void setProduct_id(String product_id) {
        realmSet$product_id(product_id);
    }

    public void setPath_id_list(String path_id_list) {
        realmSet$path_id_list(path_id_list);
    }

    public void setSpec(String spec) {
        realmSet$spec(spec);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public void setUnit_price(String unit_price) {
        realmSet$unit_price(unit_price);
    }

    public void setSubtotal(String subtotal) {
        realmSet$subtotal(subtotal);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$path_id_list() {
        return path_id_list;
    }

    @Override
    public String realmGet$product_id() {
        return product_id;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$repair_id() {
        return repair_id;
    }

    @Override
    public String realmGet$spec() {
        return spec;
    }

    @Override
    public String realmGet$subtotal() {
        return subtotal;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public String realmGet$unit_price() {
        return unit_price;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$path_id_list(String path_id_list) {
        this.path_id_list = path_id_list;
    }

    @Override
    public void realmSet$product_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$repair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    @Override
    public void realmSet$spec(String spec) {
        this.spec = spec;
    }

    @Override
    public void realmSet$subtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$unit_price(String unit_price) {
        this.unit_price = unit_price;
    }
}
