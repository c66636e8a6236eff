package io.realm;

/**
 * Realm accessors for an int user_id and a String user_name.
 */
public interface TeamworkerInternalRealmProxyInterface {
    public void realmSet$user_id(int value);
    public int realmGet$user_id();
    public void realmSet$user_name(String value);
    public String realmGet$user_name();
}
