package io.realm;

/**
 * Realm accessors for a String deleteToken, a boxed Long id that may be null, and a String name.
 */
public interface ServiceProductRealmProxyInterface {
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    public void realmSet$id(Long value);
    public Long realmGet$id();
    public void realmSet$name(String value);
    public String realmGet$name();
}
