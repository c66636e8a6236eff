/*
 * Field accessors that CalendarRepeatRealmProxy implements and its static helpers cast models to.
 */
package io.realm;

public interface CalendarRepeatRealmProxyInterface {
    public java.util.Date realmGet$expire_date();
    public void realmSet$expire_date(java.util.Date value);
    public String realmGet$repeat_type();
    public void realmSet$repeat_type(String value);
}
