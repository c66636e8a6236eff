/*
 * Declares get/set pairs for a stored part, whose solution category ids are a RealmList of
 * RealmInt wrapper objects rather than plain ints.
 */
package io.realm;

import doit.com.servicesky.api.model.RealmInt;

public interface PartRealmProxyInterface {
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$solution_category_ids(RealmList<RealmInt> value);
    public RealmList<RealmInt> realmGet$solution_category_ids();
}
