package io.realm;

/**
 * Realm accessors for a message count (a primitive long) and a String id.
 */
public interface RepairMessagesReadRealmProxyInterface {
    public void realmSet$numMessages(long value);
    public long realmGet$numMessages();
    public void realmSet$id(String value);
    public String realmGet$id();
}
