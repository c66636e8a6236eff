package io.realm;

/**
 * Realm accessors for the company details used for PDFs: name, telephone, fax, email and address,
 * all kept as Strings and each field named with a pdf_ prefix.
 */
public interface UserCompanyInfoRealmProxyInterface {
    public void realmSet$pdf_company_name(String value);
    public String realmGet$pdf_company_name();
    public void realmSet$pdf_tel(String value);
    public String realmGet$pdf_tel();
    public void realmSet$pdf_fax(String value);
    public String realmGet$pdf_fax();
    public void realmSet$pdf_email(String value);
    public String realmGet$pdf_email();
    public void realmSet$pdf_address(String value);
    public String realmGet$pdf_address();
}
