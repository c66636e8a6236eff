package io.realm;

/**
 * Realm get and set pairs for one discussion message: its content, photo, author, display flag,
 * local flag, creation time and a deleteToken.
 */
public interface RepairMessagesRealmProxyInterface {
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    public void realmSet$photo(String value);
    public String realmGet$photo();
    /**
     * id and user_id are boxed Long, so they can hold null, unlike the int is_display and the
     * boolean isLocal.
     */
    public void realmSet$id(Long value);
    public Long realmGet$id();
    public void realmSet$repair_id(String value);
    public String realmGet$repair_id();
    public void realmSet$discuss_content(String value);
    public String realmGet$discuss_content();
    public void realmSet$user_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_name(String value);
    public String realmGet$user_name();
    public void realmSet$is_display(int value);
    public int realmGet$is_display();
    public void realmSet$isLocal(boolean value);
    public boolean realmGet$isLocal();
    /**
     * create_time is a java.util.Date, the only date-typed field in this interface.
     */
    public void realmSet$create_time(java.util.Date value);
    public java.util.Date realmGet$create_time();
}
