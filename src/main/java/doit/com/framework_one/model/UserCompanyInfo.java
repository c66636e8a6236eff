/*
 * Realm-persisted record of five text fields, each named with a pdf_ prefix and none marked as a
 * primary key. Public getters and setters delegate to the realmGet$/realmSet$ accessors, so a
 * managed proxy that overrides them reads and writes the database, while an unmanaged instance
 * uses the plain fields.
 */
package doit.com.framework_one.model;

import io.realm.RealmObject;
import io.realm.UserCompanyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserCompanyInfo extends RealmObject implements UserCompanyInfoRealmProxyInterface {

    private String pdf_company_name;
    private String pdf_tel;
    private String pdf_fax;
    private String pdf_email;
    private String pdf_address;

    public UserCompanyInfo() {
        // Injects the Realm object context on a managed proxy before any setter runs, then
        // defaults every field to "", so a new record holds no null until a setter stores one.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPdf_company_name("");
        setPdf_tel("");
        setPdf_fax("");
        setPdf_email("");
        setPdf_address("");
    }

    public String getPdf_company_name() {
        return realmGet$pdf_company_name();
    }

    public void setPdf_company_name(String pdf_company_name) {
        this.realmSet$pdf_company_name(pdf_company_name);
    }

    public String getPdf_tel() {
        return realmGet$pdf_tel();
    }

    public void setPdf_tel(String pdf_tel) {
        this.realmSet$pdf_tel(pdf_tel);
    }

    public String getPdf_fax() {
        return realmGet$pdf_fax();
    }

    public void setPdf_fax(String pdf_fax) {
        this.realmSet$pdf_fax(pdf_fax);
    }

    public String getPdf_email() {
        return realmGet$pdf_email();
    }

    public void setPdf_email(String pdf_email) {
        this.realmSet$pdf_email(pdf_email);
    }

    public String getPdf_address() {
        return realmGet$pdf_address();
    }

    public void setPdf_address(String pdf_address) {
        this.realmSet$pdf_address(pdf_address);
    }

    /**
     * Accessors required by UserCompanyInfoRealmProxyInterface; for an unmanaged object they are
     * the storage behind the public getters and setters.
     */
    @Override
    public String realmGet$pdf_address() {
        return pdf_address;
    }

    @Override
    public String realmGet$pdf_company_name() {
        return pdf_company_name;
    }

    @Override
    public String realmGet$pdf_email() {
        return pdf_email;
    }

    @Override
    public String realmGet$pdf_fax() {
        return pdf_fax;
    }

    @Override
    public String realmGet$pdf_tel() {
        return pdf_tel;
    }

    @Override
    public void realmSet$pdf_address(String pdf_address) {
        this.pdf_address = pdf_address;
    }

    @Override
    public void realmSet$pdf_company_name(String pdf_company_name) {
        this.pdf_company_name = pdf_company_name;
    }

    @Override
    public void realmSet$pdf_email(String pdf_email) {
        this.pdf_email = pdf_email;
    }

    @Override
    public void realmSet$pdf_fax(String pdf_fax) {
        this.pdf_fax = pdf_fax;
    }

    @Override
    public void realmSet$pdf_tel(String pdf_tel) {
        this.pdf_tel = pdf_tel;
    }
}
