/*
 * Accessor pairs for a factory's persisted fields, read and written through a model cast to this
 * interface: boxed Long ids that can be null, text fields for name, address, tel, fax and notes,
 * and a RealmList of linked FactoryContact objects.
 */
package io.realm;

import doit.com.servicesky.api.model.FactoryContact;

public interface CalendarFactoryRealmProxyInterface {
    public Long realmGet$factory_id();
    public void realmSet$factory_id(Long value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public Long realmGet$company_id();
    public void realmSet$company_id(Long value);
    public RealmList<FactoryContact> realmGet$contacts();
    public void realmSet$contacts(RealmList<FactoryContact> value);
}
