/*
 * Declares matching get/set pairs for a stored notice, and each setter takes exactly the type its
 * getter returns. The id fields are int, the creation time is a java.util.Date, and the remaining
 * fields are String.
 */
package io.realm;

import java.util.Date;

public interface NoticeRealmProxyInterface {
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$title(String value);
    public String realmGet$title();
    public void realmSet$body(String value);
    public String realmGet$body();
    public void realmSet$create_time(Date value);
    public Date realmGet$create_time();
    public void realmSet$system_type(String value);
    public String realmGet$system_type();
    public void realmSet$system_id(String value);
    public String realmGet$system_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_id();
    public void realmSet$product_code(String value);
    public String realmGet$product_code();
}
