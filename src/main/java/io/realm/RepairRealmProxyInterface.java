/*
 * Declares the read and write accessors for the stored fields of a repair record. Each field is a
 * realmGet$ and realmSet$ pair that Realm's proxy for the model implements, so reads and writes
 * reach the stored row. Scalar fields hold text, boxed Long or Date values. The attachment and
 * parts fields hold RealmList collections of other Realm models. No accessor depends on another,
 * so they can be called in any order.
 */
package io.realm;

import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.ServiceSkyFile;

import java.util.Date;

/**
 * Each method name is the realmGet$ or realmSet$ prefix followed by the exact field name. Renaming
 * a field therefore means renaming both of its methods and keeping the spelling identical,
 * including names such as shpping_description.
 */
public interface RepairRealmProxyInterface {
    /**
     * The id is a boxed Long, so it can be null when unset. Unboxing it into a primitive long on
     * such a record throws a NullPointerException.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$area_type_id();
    public void realmSet$area_type_id(String value);
    public String realmGet$cell_phone();
    public void realmSet$cell_phone(String value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$contact_id();
    public void realmSet$contact_id(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$create_user();
    public void realmSet$create_user(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$ext_number();
    public void realmSet$ext_number(String value);
    public String realmGet$factory_id();
    public void realmSet$factory_id(String value);
    /**
     * The appointment, repair and start dates are plain strings, unlike shipping_date and the
     * other Date fields. Any parsing, comparison or ordering of these values is left to the
     * caller.
     */
    public String realmGet$fix_appointment_date();
    public void realmSet$fix_appointment_date(String value);
    public String realmGet$fix_user_id();
    public void realmSet$fix_user_id(String value);
    public String realmGet$fix_user_name();
    public void realmSet$fix_user_name(String value);
    public String realmGet$from_id();
    public void realmSet$from_id(String value);
    public String realmGet$invoice_number();
    public void realmSet$invoice_number(String value);
    public String realmGet$invoice_title();
    public void realmSet$invoice_title(String value);
    public String realmGet$issue_description();
    public void realmSet$issue_description(String value);
    public String realmGet$issue_type();
    public void realmSet$issue_type(String value);
    public String realmGet$job_title();
    public void realmSet$job_title(String value);
    public String realmGet$model_id();
    public void realmSet$model_id(String value);
    public String realmGet$model_name();
    public void realmSet$model_name(String value);
    /**
     * status is a Long, while used_status and return_status further down are strings. A check on
     * one of them must use the type of that particular field.
     */
    public Long realmGet$status();
    public void realmSet$status(Long value);
    public String realmGet$part_id();
    public void realmSet$part_id(String value);
    /**
     * price, tax and the cost fields are all strings, so they must be parsed before any
     * arithmetic. This interface holds no relation between sub_total_cost, tax and total_cost, so
     * updating one does not change the others.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$product_type();
    public void realmSet$product_type(String value);
    public String realmGet$product_type_id();
    public void realmSet$product_type_id(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$repair_date();
    public void realmSet$repair_date(String value);
    public String realmGet$repair_id();
    public void realmSet$repair_id(String value);
    public String realmGet$request_user_name();
    public void realmSet$request_user_name(String value);
    public String realmGet$serial_number();
    public void realmSet$serial_number(String value);
    /**
     * shipping_date is one of the Date-typed fields, together with arrival_time, leave_time,
     * request_date and warranty_expire_date.
     */
    public Date realmGet$shipping_date();
    public void realmSet$shipping_date(Date value);
    public String realmGet$shipping_record_id();
    public void realmSet$shipping_record_id(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    public String realmGet$sub_total_cost();
    public void realmSet$sub_total_cost(String value);
    public String realmGet$tax();
    public void realmSet$tax(String value);
    public String realmGet$tech_cost();
    public void realmSet$tech_cost(String value);
    public String realmGet$total_cost();
    public void realmSet$total_cost(String value);
    public String realmGet$type_id();
    public void realmSet$type_id(String value);
    public String realmGet$work_cost();
    public void realmSet$work_cost(String value);
    public String realmGet$satisfaction_id();
    public void realmSet$satisfaction_id(String value);
    public String realmGet$service_type_id();
    public void realmSet$service_type_id(String value);
    public String realmGet$teamworker();
    public void realmSet$teamworker(String value);
    public String realmGet$start_date();
    public void realmSet$start_date(String value);
    public String realmGet$work_phone();
    public void realmSet$work_phone(String value);
    /**
     * The attachment lists are grouped by issue, solution and signature, and each group is split
     * by media kind. Every one of these lists holds ServiceSkyFile entries.
     */
    public RealmList<ServiceSkyFile> realmGet$issue_images();
    public void realmSet$issue_images(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$issue_pdf();
    public void realmSet$issue_pdf(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$issue_videos();
    public void realmSet$issue_videos(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$solution_images();
    public void realmSet$solution_images(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$solution_pdf();
    public void realmSet$solution_pdf(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$solution_videos();
    public void realmSet$solution_videos(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$signature_images();
    public void realmSet$signature_images(RealmList<ServiceSkyFile> value);
    public RealmList<ServiceSkyFile> realmGet$signature_videos();
    public void realmSet$signature_videos(RealmList<ServiceSkyFile> value);

    /**
     * parts_list is the only collection here that holds RepairFormPartsList entries instead of
     * files. replacement_parts below is a separate string field, and this interface does not link
     * it to this list.
     */
    public RealmList<RepairFormPartsList> realmGet$parts_list();
    public void realmSet$parts_list(RealmList<RepairFormPartsList> parts_list);
    public String realmGet$judge_id();
    public void realmSet$judge_id(String value);
    public String realmGet$replacement_parts();
    public void realmSet$replacement_parts(String value);

    public String realmGet$source();
    public void realmSet$source(String value);

    public Date realmGet$arrival_time();
    public void realmSet$arrival_time(Date value);

    public Date realmGet$leave_time();
    public void realmSet$leave_time(Date value);


    public String realmGet$used_status();
    public void realmSet$used_status(String value);

    public String realmGet$shpping_description();
    public void realmSet$shpping_description(String value);

    public String realmGet$return_status();
    public void realmSet$return_status(String value);

    /**
     * signature_pdfs is declared apart from signature_images and signature_videos but holds the
     * same ServiceSkyFile type. Code that gathers all signature attachments must read all three
     * lists.
     */
    public RealmList<ServiceSkyFile> realmGet$signature_pdfs();
    public void realmSet$signature_pdfs(RealmList<ServiceSkyFile> signature_pdfs);

    public String realmGet$solution_description();
    public void realmSet$solution_description(String solution_description);

    public String realmGet$warranty_type_id();
    public void realmSet$warranty_type_id(String warranty_type_id);

    public Date realmGet$request_date();
    public void realmSet$request_date(Date request_date);

    public Date realmGet$warranty_expire_date();
    public void realmSet$warranty_expire_date(Date warranty_expire_date);

    public String realmGet$currency();
    public void realmSet$currency(String currency);

    /**
     * repair_discuss_count is a boxed Long, so it can be null rather than zero when it has no
     * value.
     */
    public Long realmGet$repair_discuss_count();
    public void realmSet$repair_discuss_count(Long repair_discuss_count);
    /**
     * request_user_id is a Long while fix_user_id is a String, so the two user identifiers cannot
     * be compared without a conversion.
     */
    public Long realmGet$request_user_id();
    public void realmSet$request_user_id(Long request_user_id);

}
