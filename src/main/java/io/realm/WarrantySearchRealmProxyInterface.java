/*
 * Declares one realmGet$/realmSet$ pair per stored field of a warranty search record, so an
 * implementing class exposes each value through a getter and setter of the same type. The values
 * are ints, Strings and java.util.Date, plus three RealmList collections of AttachFile. The
 * interface holds no state and sets no call order, and each pair reads and writes one field on its
 * own.
 */
package io.realm;

import doit.com.framework_one.model.AttachFile;

import java.util.Date;

/**
 * Every getter here has a setter of the same type, so any new field needs both halves declared to
 * keep the pairs matched.
 */
public interface WarrantySearchRealmProxyInterface {
    /**
     * Numeric ids such as factory_id, model_id, company_id and contact_id are primitive int, so
     * unlike the String fields beside them they can never be null.
     */
    public int realmGet$factory_id();
    public void realmSet$factory_id(int value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
    public int realmGet$model_id();
    public void realmSet$model_id(int value);
    public String realmGet$model_name();
    public void realmSet$model_name(String value);
    public int realmGet$amount();
    public void realmSet$amount(int value);
    public String realmGet$serial_number();
    public void realmSet$serial_number(String value);
    public String realmGet$payment();
    public void realmSet$payment(String value);
    public String realmGet$payment_name();
    public void realmSet$payment_name(String value);
    public String realmGet$delivery_number();
    public void realmSet$delivery_number(String value);
    /**
     * The pdfs, images and videos lists all hold AttachFile elements, so attachments are kept in
     * three separate collections by kind rather than one list.
     */
    public RealmList<AttachFile> realmGet$pdfs();
    public void realmSet$pdfs(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$images();
    public void realmSet$images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$videos();
    public void realmSet$videos(RealmList<AttachFile> value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public int realmGet$company_id();
    public void realmSet$company_id(int value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    /**
     * The five Date fields, from warranty_date to install_date, are object types, so unlike the
     * int fields they may be null.
     */
    public Date realmGet$warranty_date();
    public void realmSet$warranty_date(Date value);
    public Date realmGet$check_date();
    public void realmSet$check_date(Date value);
    public String realmGet$order_number();
    public void realmSet$order_number(String value);
    public Date realmGet$arrival_date();
    public void realmSet$arrival_date(Date value);
    public Date realmGet$delivery_date();
    public void realmSet$delivery_date(Date value);
    public Date realmGet$install_date();
    public void realmSet$install_date(Date value);
    public String realmGet$quotation_description();
    public void realmSet$quotation_description(String value);
    public String realmGet$deal_description();
    public void realmSet$deal_description(String value);
    public String realmGet$paid_description();
    public void realmSet$paid_description(String value);
    public String realmGet$unpaid_description();
    public void realmSet$unpaid_description(String value);
    public String realmGet$opportunity_description();
    public void realmSet$opportunity_description(String value);
    public String realmGet$foreign_description();
    public void realmSet$foreign_description(String value);
    public String realmGet$rate_description();
    public void realmSet$rate_description(String value);
    public String realmGet$sales_owner();
    public void realmSet$sales_owner(String value);
    public String realmGet$sales_owner_name();
    public void realmSet$sales_owner_name(String value);
    /**
     * contact_id sits with contact_name, tel, fax and address, so the contact's details are kept
     * as flat fields on this record.
     */
    public int realmGet$contact_id();
    public void realmSet$contact_id(int value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$bom_number();
    public void realmSet$bom_number(String value);
    public String realmGet$customer_erp_id();
    public void realmSet$customer_erp_id(String value);
}
