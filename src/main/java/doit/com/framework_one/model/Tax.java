/*
 * Holds a tax entry as a Realm record keyed by an int tax_id, with a name and an int tax_rate_pre,
 * and exposes the field names as string constants. The constructor fills every field with a
 * default, so no field starts null.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.TaxRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Tax extends RealmObject implements TaxRealmProxyInterface {

    /**
     * Each constant equals the declared field name, so renaming a field means updating its
     * constant too.
     */
    public static final String FIELD_TAX_ID = "tax_id";
    public static final String FIELD_TAX_NAME = "tax_name";
    public static final String FIELD_TAX_REATE_PRE = "tax_rate_pre";

    @PrimaryKey
    private int tax_id;
    private String tax_name;
    private int tax_rate_pre;

    /**
     * Defaults are 0, "" and 0. Because every new instance starts with tax_id 0, a distinct id
     * must be set before storing a second Tax.
     */
    public Tax() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tax_id(0);
        realmSet$tax_name("");
        realmSet$tax_rate_pre(0);
    }

    public int getTax_id() {
        return realmGet$tax_id();
    }

    public void setTax_id(int tax_id) {
        realmSet$tax_id(tax_id);
    }

    public String getTax_name() {
        return realmGet$tax_name();
    }

    public void setTax_name(String tax_name) {
        realmSet$tax_name(tax_name);
    }

    public int getTax_rate_pre() {
        return realmGet$tax_rate_pre();
    }

    public void setTax_rate_pre(int tax_rate_pre) {
        realmSet$tax_rate_pre(tax_rate_pre);
    }

    @Override
    public int realmGet$tax_id() {
        return tax_id;
    }

    @Override
    public String realmGet$tax_name() {
        return tax_name;
    }

    @Override
    public int realmGet$tax_rate_pre() {
        return tax_rate_pre;
    }

    @Override
    public void realmSet$tax_id(int tax_id) {
        this.tax_id = tax_id;
    }

    @Override
    public void realmSet$tax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    @Override
    public void realmSet$tax_rate_pre(int tax_rate_pre) {
        this.tax_rate_pre = tax_rate_pre;
    }
}
