/*
 * Text for one language of a product detail, tagged by lang_code, with characteristic and
 * appliance strings and a nested KmProductAttributes holding price and delivery. Instances are
 * stored in KmProductDetail.lang_data.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class KmProductLangData extends RealmObject {

    KmProductAttributes attributes;
    String characteristic;
    String appliance;
    String lang_code;

    public KmProductLangData()
    {}

    /**
     * attributes is printed through KmProductAttributes.toString, or as "null" when unset, so a
     * detail's toString nests every level down to price and delivery.
     */
    @Override
    public String toString() {
        return "KmProductLangData{" +
                "attributes=" + attributes +
                ", characteristic='" + characteristic + '\'' +
                ", appliance='" + appliance + '\'' +
                ", lang_code='" + lang_code + '\'' +
                '}';
    }

    public KmProductAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(KmProductAttributes attributes) {
        this.attributes = attributes;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public String getLang_code() {
        return lang_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }
}
