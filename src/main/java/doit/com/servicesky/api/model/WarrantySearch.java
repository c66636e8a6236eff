/*
 * Realm-stored record of one warranty lookup result: delivery and order numbers, the customer
 * company, contact and factory, the machine's model, serial number and key dates, the sales and
 * payment descriptions, and three lists of attached files (images, PDFs, videos). The members are
 * plain getters and setters over private fields. The no-argument constructor starts every string
 * at "", every number at 0 and every list as an empty unmanaged RealmList, so only the Date fields
 * can be null on a fresh object. The FIELD_ constants give some field names as strings for Realm
 * queries and sorting. The class declares no primary key, so Realm cannot update a stored row by
 * key.
 */
package doit.com.servicesky.api.model;

import doit.com.framework_one.model.AttachFile;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class WarrantySearch extends RealmObject {
    /**
     * Delivery identifiers, each starting as "" rather than null, so string comparisons and
     * display need no null check unless a setter stores null.
     */
    private String delivery_number;
    private String order_number;
    private String customer_erp_id;
    /**
     * Stays null until set; it has no empty default like the strings, so code that formats or
     * compares it must handle null.
     */
    private Date delivery_date;

    /**
     * Customer block: each id is an int that stays 0 until set, paired with a display name,
     * address and phone numbers that start as "".
     */
    private int company_id;
    private String company_name;
    private int contact_id;
    private String contact_name;
    private int factory_id;
    private String factory_name;
    private String address;
    private String tel;
    private String fax;

    /**
     * Machine block; arrival_date, install_date, warranty_date and check_date all start null,
     * while model_id and amount start at 0.
     */
    private int model_id;
    private String model_name;
    private String serial_number;
    private Date arrival_date;
    private Date install_date;
    /**
     * Plain int count that defaults to 0, so 0 cannot be told apart from never set.
     */
    private int amount;
    private Date warranty_date;
    private String bom_number;
    private String notes;
    private Date check_date;

    /**
     * Free-text description strings, plus payment and sales_owner values that each have a separate
     * *_name string; all start as "".
     */
    private String paid_description;
    private String unpaid_description;
    private String opportunity_description;
    private String quotation_description;
    private String deal_description;
    private String foreign_description;
    private String rate_description;
    private String payment;
    private String sales_owner;
    private String sales_owner_name;
    private String payment_name;

    /**
     * Attachment lists, one per media type, each created empty in the constructor so getters never
     * return null on a new object.
     */
    private RealmList<AttachFile> images;
    private RealmList<AttachFile> pdfs;
    private RealmList<AttachFile> videos;

    /**
     * Each accessor only reads or writes its field. On an object stored in Realm, the same calls
     * go through Realm, and setters then need an open write transaction.
     */
    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCustomer_erp_id() {
        return customer_erp_id;
    }

    public void setCustomer_erp_id(String customer_erp_id) {
        this.customer_erp_id = customer_erp_id;
    }

    public Date getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(Date delivery_date) {
        this.delivery_date = delivery_date;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getContact_id() {
        return contact_id;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public int getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(int factory_id) {
        this.factory_id = factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public Date getArrival_date() {
        return arrival_date;
    }

    public void setArrival_date(Date arrival_date) {
        this.arrival_date = arrival_date;
    }

    public Date getInstall_date() {
        return install_date;
    }

    public void setInstall_date(Date install_date) {
        this.install_date = install_date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Date getWarranty_date() {
        return warranty_date;
    }

    public void setWarranty_date(Date warranty_date) {
        this.warranty_date = warranty_date;
    }

    public String getBom_number() {
        return bom_number;
    }

    public void setBom_number(String bom_number) {
        this.bom_number = bom_number;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Date getCheck_date() {
        return check_date;
    }

    public void setCheck_date(Date check_date) {
        this.check_date = check_date;
    }

    public String getPaid_description() {
        return paid_description;
    }

    public void setPaid_description(String paid_description) {
        this.paid_description = paid_description;
    }

    public String getUnpaid_description() {
        return unpaid_description;
    }

    public void setUnpaid_description(String unpaid_description) {
        this.unpaid_description = unpaid_description;
    }

    public String getOpportunity_description() {
        return opportunity_description;
    }

    public void setOpportunity_description(String opportunity_description) {
        this.opportunity_description = opportunity_description;
    }

    public String getQuotation_description() {
        return quotation_description;
    }

    public void setQuotation_description(String quotation_description) {
        this.quotation_description = quotation_description;
    }

    public String getDeal_description() {
        return deal_description;
    }

    public void setDeal_description(String deal_description) {
        this.deal_description = deal_description;
    }

    public String getForeign_description() {
        return foreign_description;
    }

    public void setForeign_description(String foreign_description) {
        this.foreign_description = foreign_description;
    }

    public String getRate_description() {
        return rate_description;
    }

    public void setRate_description(String rate_description) {
        this.rate_description = rate_description;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getSales_owner() {
        return sales_owner;
    }

    public void setSales_owner(String sales_owner) {
        this.sales_owner = sales_owner;
    }

    public String getSales_owner_name() {
        return sales_owner_name;
    }

    public void setSales_owner_name(String sales_owner_name) {
        this.sales_owner_name = sales_owner_name;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    /**
     * Returns the list itself, not a copy. For an unmanaged object this is the in-memory list from
     * the constructor or setter; for a stored object it is a live list that can only be changed
     * inside a write transaction.
     */
    public RealmList<AttachFile> getImages() {
        return images;
    }

    /**
     * Replaces the whole list instead of merging, so any files in the previous list are no longer
     * referenced by this record.
     */
    public void setImages(RealmList<AttachFile> images) {
        this.images = images;
    }

    public RealmList<AttachFile> getPdfs() {
        return pdfs;
    }

    public void setPdfs(RealmList<AttachFile> pdfs) {
        this.pdfs = pdfs;
    }

    public RealmList<AttachFile> getVideos() {
        return videos;
    }

    public void setVideos(RealmList<AttachFile> videos) {
        this.videos = videos;
    }

    /**
     * Realm needs a public no-argument constructor to create instances. This one also sets
     * defaults so a new object has no null strings or lists before it is filled in.
     */
    public WarrantySearch() {
        delivery_number = "";
        order_number = "";
        customer_erp_id = "";
        // Dates are explicitly left null because no meaningful empty date exists; the null marks
        // "not known yet".
        delivery_date = null;

        company_id = 0;
        company_name = "";
        contact_id = 0;
        contact_name = "";
        factory_id = 0;
        factory_name = "";
        address = "";
        tel = "";
        fax = "";

        model_id = 0;
        model_name = "";
        serial_number = "";
        arrival_date = null;
        install_date = null;
        amount = 0;
        warranty_date = null;
        bom_number = "";
        notes = "";
        check_date = null;

        paid_description = "";
        unpaid_description = "";
        opportunity_description = "";
        quotation_description = "";
        deal_description = "";
        foreign_description = "";
        rate_description = "";
        payment = "";
        sales_owner = "";
        sales_owner_name = "";
        payment_name = "";

        // These lists are unmanaged; when the object is copied into Realm, their AttachFile
        // elements are stored with it.
        images = new RealmList<AttachFile>();
        pdfs = new RealmList<AttachFile>();
        videos = new RealmList<AttachFile>();
    }

    /**
     * Realm queries name fields by string, so each constant must match its field name exactly;
     * renaming a field without updating its constant makes queries that use it fail at runtime.
     */
    public static final String FIELD_DELIVERY_NUMBER = "delivery_number";
    public static final String FIELD_ORDER_NUMBER = "order_number";
    public static final String FIELD_DELIVERY_DATE = "delivery_date";
    public static final String FIELD_WARRANTY_DATE = "warranty_date";
    public static final String FIELD_COMPANY_NAME = "company_name";
    public static final String FIELD_MODEL_NAME = "model_name";
    public static final String FIELD_SERIAL_NUMBER = "serial_number";
    public static final String FIELD_AMOUNT = "amount";
}
