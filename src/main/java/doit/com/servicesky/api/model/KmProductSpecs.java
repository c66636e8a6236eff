/*
 * Read-only Realm row for one specification: a name, its value and its unit, all kept as strings.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class KmProductSpecs extends RealmObject {

    String name;
    String unit;
    String value;

    public KmProductSpecs()
    {}

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
