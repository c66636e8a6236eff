/*
 * Accessor pairs for a company's persisted fields, used through a model cast to this interface.
 * The int fields id, account_type_id and alert_status have no null state, unlike the String
 * fields, the linked Address and the RealmList of Contact.
 */
package io.realm;

import doit.com.framework_one.model.Address;
import doit.com.framework_one.model.Contact;

public interface CompanyRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$customer_permission();
    public void realmSet$customer_permission(String value);
    public Address realmGet$address();
    public void realmSet$address(Address value);
    public int realmGet$account_type_id();
    public void realmSet$account_type_id(int value);
    public int realmGet$alert_status();
    public void realmSet$alert_status(int value);
    public RealmList<Contact> realmGet$contacts();
    public void realmSet$contacts(RealmList<Contact> value);
}
