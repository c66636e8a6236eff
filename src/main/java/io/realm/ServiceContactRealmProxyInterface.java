/*
 * Declares accessor pairs for a stored service contact. It has a boxed Long id and company_id,
 * plus string fields for phones, email, fax, job title, notes and unit.
 */
package io.realm;

public interface ServiceContactRealmProxyInterface {
    public String realmGet$cell_phone();
    public void realmSet$cell_phone(String value);
    /**
     * company_id is a Long here, the same type as the id in ServiceCompanyRealmProxyInterface. The
     * repair record, by contrast, keeps its company_id as a String, so matching a contact to a
     * repair needs a conversion.
     */
    public Long realmGet$company_id();
    public void realmSet$company_id(Long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$job_title();
    public void realmSet$job_title(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$work_phone();
    public void realmSet$work_phone(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);

}
