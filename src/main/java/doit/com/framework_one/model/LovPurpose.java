/*
 * Holds one row of a keyed lookup list as a Realm-persisted object. key is the unique id, value is
 * the display text, and the remaining String columns (group, language, item, colour, order, enable
 * flag, note) are stored without interpretation. Callers use the paired getters and setters, and
 * toString exposes value.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LovPurpose extends RealmObject {

    /**
     * Realm enforces uniqueness on key, so inserting a second row with an existing key fails
     * unless it is written as an update.
     */
    @PrimaryKey
    String key;
    String value;
    String master_id;
    String lang_code;
    String item_id;
    String color_code;
    /**
     * Stored as text, so ordering by this column is lexicographic: "10" comes before "2".
     */
    String sort;
    String is_enable;
    String remark;

    @Override
    public String toString() {
        // Returns value rather than key, so anything that renders items through toString shows the
        // display text, or null if value was never set.
        return value;
    }

    public String getMaster_id() {
        return master_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLang_code() {
        return lang_code;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getSort() {
        return sort;
    }

    public String getIs_enable() {
        return is_enable;
    }

    public String getRemark() {
        return remark;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    /**
     * Realm rejects a change to the primary key once the object is managed, so set key before the
     * object is added.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
