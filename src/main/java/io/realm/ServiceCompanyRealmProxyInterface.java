/*
 * Declares accessor pairs for a stored service company record. Its address is a nested
 * ServiceCompanyAddress object rather than flat text, and the other fields are a boxed Long id
 * plus strings for contact and trade details.
 */
package io.realm;

import doit.com.servicesky.api.model.ServiceCompanyAddress;

public interface ServiceCompanyRealmProxyInterface {
    /**
     * The address getter returns a linked object, and the return type allows it to be null when no
     * address has been set.
     */
    public ServiceCompanyAddress realmGet$address();
    public void realmSet$address(ServiceCompanyAddress value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$industry();
    public void realmSet$industry(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$service_email();
    public void realmSet$service_email(String value);
    public String realmGet$telephone();
    public void realmSet$telephone(String value);
    public String realmGet$trade();
    public void realmSet$trade(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
