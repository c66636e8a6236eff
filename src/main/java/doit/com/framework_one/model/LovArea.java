/*
 * Holds one area list-of-values entry for Realm, keyed by the string key. Every other attribute,
 * including sort and is_enable, is kept as text, and toString exposes only value.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for an area list-of-values entry.
 */
public class LovArea extends RealmObject{

    @PrimaryKey
    String key;

    String master_id;
    String item_id;
    String lang_code;
    String value;
    String color_code;
    /**
     * Held as text, so string ordering puts "10" before "9".
     */
    String sort;
    String remark;
    /**
     * The enabled state is text, not a boolean, so callers compare strings to read it.
     */
    String is_enable;


    /**
     * Leaves every field null; Realm needs a public no-argument constructor to build instances.
     */
    public LovArea(){
    }

    /**
     * Returns value, so anything that shows the entry through toString displays its value, or null
     * when unset.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Sets only key and value; the other fields stay null until their setters run.
     */
    public LovArea(String key, String value) {
        this.key = key;
        this.value = value;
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
