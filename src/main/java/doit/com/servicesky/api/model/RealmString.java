/*
 * Wraps one String as a Realm object with value equality that treats two null values as equal;
 * hashCode returns 0 for null so it agrees with equals.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    String val;

    public RealmString() {

    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public boolean equals(Object o) {
        return o != null && !(!(o instanceof RealmString)) && (val == null ? ((RealmString) o).getVal() == null : val.equals(((RealmString) o).getVal()));
    }

    @Override
    public int hashCode() {
        String v = getVal();
        return v == null ? 0 : v.hashCode();
    }
}
