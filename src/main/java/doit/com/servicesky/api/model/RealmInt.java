/*
 * Wraps one int as a Realm object so it can sit in object lists; equality compares the value, and
 * the hash is the value itself.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class RealmInt extends RealmObject {
    int val;

    public RealmInt() {

    }

    public RealmInt(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    public boolean equals(Object o) {
        return o != null && !(!(o instanceof RealmInt)) && (val == ((RealmInt) o).getVal());
    }

    @Override
    public int hashCode() {
        return getVal();
    }
}
