package io.realm;

/**
 * Realm accessors for one translation row: an int id and one String per language column, zh_tw,
 * zh_cn, en and ja.
 */
public interface TranslationRealmProxyInterface {
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$zh_tw(String value);
    public String realmGet$zh_tw();
    public void realmSet$zh_cn(String value);
    public String realmGet$zh_cn();
    public void realmSet$en(String value);
    public String realmGet$en();
    public void realmSet$ja(String value);
    public String realmGet$ja();
}
