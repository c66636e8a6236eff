/*
 * Declares the accessor pairs for a stored login record. Each realmSet$ method writes one field
 * and the matching realmGet$ reads it back with the same type. Most fields are String. user_id is
 * a long, user_group and is_admin are int, and three fields are primitive booleans. permission and
 * system_environment hold references to other model objects rather than plain values.
 */
package io.realm;

import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.SystemEnvironment;

public interface LoginRealmProxyInterface {
    /**
     * user_id is a long here, while the notice record declares its own user_id as int, so copying
     * this value into a notice needs an explicit narrowing cast.
     */
    public void realmSet$user_id(long value);
    public long realmGet$user_id();
    public void realmSet$user_group(int value);
    public int realmGet$user_group();
    public void realmSet$account(String value);
    public String realmGet$account();
    public void realmSet$deleteToken(String value);
    public String realmGet$deleteToken();
    public void realmSet$corp(String value);
    public String realmGet$corp();
    public void realmSet$password(String value);
    public String realmGet$password();
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$corp_name(String value);
    public String realmGet$corp_name();
    public void realmSet$corp_tel(String value);
    public String realmGet$corp_tel();
    public void realmSet$corp_fax(String value);
    public String realmGet$corp_fax();
    public void realmSet$corp_email(String value);
    public String realmGet$corp_email();
    public void realmSet$corp_url(String value);
    public String realmGet$corp_url();
    public void realmSet$corp_address(String value);
    public String realmGet$corp_address();
    public void realmSet$corp_vat_number(String value);
    public String realmGet$corp_vat_number();
    public void realmSet$email(String value);
    public String realmGet$email();
    public void realmSet$photo(String value);
    public String realmGet$photo();
    public void realmSet$telephone(String value);
    public String realmGet$telephone();
    public void realmSet$is_admin(int value);
    public int realmGet$is_admin();
    /**
     * Links to a whole Permission object, whose own accessor interface in this package holds the
     * int permission fields, instead of copying those numbers into this record.
     */
    public void realmSet$permission(Permission value);
    public Permission realmGet$permission();
    public void realmSet$job_title(String value);
    public String realmGet$job_title();
    public void realmSet$corp_logo_path(String value);
    public String realmGet$corp_logo_path();
    /**
     * offline, remember and activity are primitive booleans, so their getters can never return
     * null, unlike the String and object getters here.
     */
    public void realmSet$offline(boolean value);
    public boolean realmGet$offline();
    public void realmSet$remember(boolean value);
    public boolean realmGet$remember();
    public void realmSet$product_code(String value);
    public String realmGet$product_code();
    public void realmSet$system_environment(SystemEnvironment value);
    public SystemEnvironment realmGet$system_environment();
    public void realmSet$activity(boolean value);
    public boolean realmGet$activity();
}
