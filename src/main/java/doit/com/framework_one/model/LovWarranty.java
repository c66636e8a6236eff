/*
 * Holds one entry of a language-tagged value list as a Realm record keyed by key, and shows itself
 * as its value text wherever toString is used. Every public getter and setter forwards to a
 * realmGet$ or realmSet$ method. On an unmanaged instance those methods read and write the plain
 * fields, while on a managed Realm proxy subclass the proxy overrides them to work on the stored
 * row. All fields are strings, sort and is_enable included, so any ordering or filtering on them
 * compares text, where "10" sorts before "9".
 */
package doit.com.framework_one.model;

import io.realm.LovWarrantyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model 保固資料
 */
public class LovWarranty extends RealmObject implements LovWarrantyRealmProxyInterface {

    String master_id;
    String item_id;
    String lang_code;
    /**
     * Primary key: it must be set before the object is stored and must be unique among stored
     * rows, since Realm refuses a plain insert of a second row with the same key.
     */
    @PrimaryKey
    String key;
    String value;
    String color_code;
    String sort;
    String is_enable;
    String remark;

    /**
     * Returns the value text only, which is null if value was never set.
     */
    @Override
    public String toString() {
        return realmGet$value();
    }

    /**
     * Realm needs this no-argument constructor; the context injection runs only when the instance
     * is a proxy subclass, before any field is touched.
     */
    public LovWarranty(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Sets key and value through realmSet$ rather than the fields, so that a proxy instance routes
     * both writes to its own storage.
     */
    public LovWarranty(String key, String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key(key);
        realmSet$value(value);
    }

    /**
     * Getters read through realmGet$ because a managed proxy answers from the stored row and
     * leaves the plain field unset.
     */
    public String getMaster_id() {
        return realmGet$master_id();
    }

    public String getItem_id() {
        return realmGet$item_id();
    }

    public String getLang_code() {
        return realmGet$lang_code();
    }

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

    /**
     * On a managed instance each setter must run inside a Realm write transaction, as any change
     * to a stored object must.
     */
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
