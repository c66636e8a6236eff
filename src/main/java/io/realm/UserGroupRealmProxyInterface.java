/*
 * Declares paired get and set accessors for a record's integer id and its text fields color_code,
 * name and deleteToken.
 */
package io.realm;

public interface UserGroupRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$color_code();
    public void realmSet$color_code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
