package io.realm;

/**
 * Realm accessors for two String fields that hold the current UI locale and data locale.
 */
public interface SettingsRealmProxyInterface {
    public void realmSet$currentUILocale(String value);
    public String realmGet$currentUILocale();
    public void realmSet$currentDataLocale(String value);
    public String realmGet$currentDataLocale();
}
