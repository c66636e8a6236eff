/*
 * Stores one language-tagged value-list entry as a Realm record keyed by key, with the same nine
 * string fields as LovWarranty and a toString that yields value. Unlike LovWarranty it has only
 * the no-argument constructor, so key and value are filled through setters after creation. Getters
 * and setters forward to the realmGet$/realmSet$ pair, which touches the plain fields on an
 * unmanaged instance and is overridden by the Realm proxy on a managed one.
 */
package doit.com.framework_one.model;

import io.realm.LovWorkNatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

// 處理方式
public class LovWorkNature extends RealmObject implements LovWorkNatureRealmProxyInterface {
    String master_id;
    String item_id;
    String lang_code;
    /**
     * Primary key: each stored row needs a distinct key, and once the object is managed Realm will
     * not let setKey change it.
     */
    @PrimaryKey
    String key;
    String value;
    String color_code;
    String sort;
    String is_enable;
    String remark;

    /**
     * Returns value, so the entry displays as its value text; this is null if value was never set.
     */
    @Override
    public String toString() {
        return realmGet$value();
    }

    /**
     * The only constructor; Realm requires it, and the context injection runs only for a proxy
     * subclass.
     */
    public LovWorkNature(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getMaster_id() {
        return realmGet$master_id();
    }

    public String getItem_id() {
        return realmGet$item_id();
    }

    public String getLang_code() {
        return realmGet$lang_code();
    }

    /**
     * Reads go through realmGet$ because on a managed instance the proxy serves the stored row
     * instead of the field.
     */
    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }

    public String getColor_code() {
        return realmGet$color_code();
    }

    public String getSort() {
        return realmGet$sort();
    }

    public String getIs_enable() {
        return realmGet$is_enable();
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setMaster_id(String master_id) {
        realmSet$master_id(master_id);
    }

    public void setItem_id(String item_id) {
        realmSet$item_id(item_id);
    }

    public void setLang_code(String lang_code) {
        realmSet$lang_code(lang_code);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Changing a managed instance through any setter needs an open Realm write transaction.
     */
    public void setValue(String value) {
        realmSet$value(value);
    }

    public void setColor_code(String color_code) {
        realmSet$color_code(color_code);
    }

    public void setSort(String sort) {
        realmSet$sort(sort);
    }

    public void setIs_enable(String is_enable) {
        realmSet$is_enable(is_enable);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    /**
     * Direct field access lives only in these realmGet$/realmSet$ methods, which implement
     * LovWorkNatureRealmProxyInterface.
     */
    @Override
    public String realmGet$color_code() {
        return color_code;
    }

    @Override
    public String realmGet$is_enable() {
        return is_enable;
    }

    @Override
    public String realmGet$item_id() {
        return item_id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$lang_code() {
        return lang_code;
    }

    @Override
    public String realmGet$master_id() {
        return master_id;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$sort() {
        return sort;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$color_code(String color_code) {
        this.color_code = color_code;
    }

    @Override
    public void realmSet$is_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    @Override
    public void realmSet$item_id(String item_id) {
        this.item_id = item_id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$lang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    @Override
    public void realmSet$master_id(String master_id) {
        this.master_id = master_id;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$sort(String sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
