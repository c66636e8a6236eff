/*
 * Declares the accessor contract for a repair form record as 73 realmGet$/realmSet$ pairs, each
 * getter returning the same type its setter takes. Almost every field is a String, including the
 * id and all date and time fields. The exceptions are the boolean local flag, three int signature
 * fields, and RealmList collections of RepairFormFile attachments and RepairFormPartsList entries.
 * The methods share no state and need no calling order, so a record can be filled field by field
 * in any sequence.
 */
package io.realm;

import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;

/**
 * Each field appears as a getter followed by a setter with the same suffix, and when a field is
 * added or changed both signatures must change together so their types stay equal.
 */
public interface RepairFormV1RealmProxyInterface {
    /**
     * The id here is a String, so it can be null or empty, and ids compare as text: "42" and "042"
     * are different ids.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$repair_id();
    public void realmSet$repair_id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$local();
    public void realmSet$local(boolean value);
    public String realmGet$issue_type();
    public void realmSet$issue_type(String value);
    public String realmGet$supervisor_review();
    public void realmSet$supervisor_review(String value);
    public String realmGet$issue_description();
    public void realmSet$issue_description(String value);
    /**
     * Issue and solution attachments are each split into image, PDF and video lists of
     * RepairFormFile, six lists in all, and three signature lists further down use the same
     * element type.
     */
    public RealmList<RepairFormFile> realmGet$issue_images();
    public void realmSet$issue_images(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$issue_pdfs();
    public void realmSet$issue_pdfs(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$issue_videos();
    public void realmSet$issue_videos(RealmList<RepairFormFile> value);
    public String realmGet$solution_description();
    public void realmSet$solution_description(String value);
    public RealmList<RepairFormFile> realmGet$solution_images();
    public void realmSet$solution_images(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$solution_pdfs();
    public void realmSet$solution_pdfs(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$solution_videos();
    public void realmSet$solution_videos(RealmList<RepairFormFile> value);
    /**
     * Arrival and leave times are plain Strings, so no type checks a time value here, and sorting
     * them as text matches time order only if they share one fixed-width, most-significant-first
     * format.
     */
    public String realmGet$arrival_time();
    public void realmSet$arrival_time(String value);
    public String realmGet$leave_time();
    public void realmSet$leave_time(String value);
    public String realmGet$cell_phone();
    public void realmSet$cell_phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * The parts list is a RealmList of RepairFormPartsList entries and is the only collection here
     * that does not hold RepairFormFile.
     */
    public RealmList<RepairFormPartsList> realmGet$parts_list();
    public void realmSet$parts_list(RealmList<RepairFormPartsList> value);
    public RealmList<RepairFormFile> realmGet$signaturemanager_images();
    public void realmSet$signaturemanager_images(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$signatureapprover_images();
    public void realmSet$signatureapprover_images(RealmList<RepairFormFile> value);
    public RealmList<RepairFormFile> realmGet$signature_images();
    public void realmSet$signature_images(RealmList<RepairFormFile> value);
    /**
     * Request, start and repair dates are also Strings, so date arithmetic needs parsing first,
     * and these signatures do not reject a malformed value.
     */
    public String realmGet$request_date();
    public void realmSet$request_date(String value);
    public String realmGet$start_date();
    public void realmSet$start_date(String value);
    public String realmGet$repair_date();
    public void realmSet$repair_date(String value);
    /**
     * The six cost fields from tech_cost to total_cost are Strings too. To add a work_cost of
     * "100" and a tech_cost of "50", a caller must parse both to get 150, then format that result
     * before calling realmSet$total_cost.
     */
    public String realmGet$tech_cost();
    public void realmSet$tech_cost(String value);
    public String realmGet$work_cost();
    public void realmSet$work_cost(String value);
    public String realmGet$sub_total_cost();
    public void realmSet$sub_total_cost(String value);
    public String realmGet$tax();
    public void realmSet$tax(String value);
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$total_cost();
    public void realmSet$total_cost(String value);
    public String realmGet$factory_id();
    public void realmSet$factory_id(String value);
    public String realmGet$job_number();
    public void realmSet$job_number(String value);
    public String realmGet$model_name();
    public void realmSet$model_name(String value);
    public String realmGet$serial_number();
    public void realmSet$serial_number(String value);
    public String realmGet$area_type_id();
    public void realmSet$area_type_id(String value);
    public String realmGet$area_type_name();
    public void realmSet$area_type_name(String value);
    public String realmGet$service_type_id();
    public void realmSet$service_type_id(String value);
    public String realmGet$type_id();
    public void realmSet$type_id(String value);
    public String realmGet$model_id();
    public void realmSet$model_id(String value);
    public String realmGet$warranty_type_id();
    public void realmSet$warranty_type_id(String value);
    public String realmGet$work_phone();
    public void realmSet$work_phone(String value);
    public String realmGet$check_in();
    public void realmSet$check_in(String value);
    public String realmGet$check_out();
    public void realmSet$check_out(String value);
    public String realmGet$fix_user_name();
    public void realmSet$fix_user_name(String value);
    public String realmGet$fix_user_id();
    public void realmSet$fix_user_id(String value);
    public String realmGet$teamworker();
    public void realmSet$teamworker(String value);
    public String realmGet$invoice_title();
    public void realmSet$invoice_title(String value);
    public String realmGet$tax_number();
    public void realmSet$tax_number(String value);
    public String realmGet$invoice_number();
    public void realmSet$invoice_number(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$repair_discuss_count();
    public void realmSet$repair_discuss_count(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$judge_id();
    public void realmSet$judge_id(String value);
    public String realmGet$satisfaction_id();
    public void realmSet$satisfaction_id(String value);
    public String realmGet$product_type();
    public void realmSet$product_type(String value);
    public String realmGet$product_type_id();
    public void realmSet$product_type_id(String value);
    public String realmGet$shipping_rate();
    public void realmSet$shipping_rate(String value);
    /**
     * The shpping_description accessors use exactly this spelling, so any caller or field mapping
     * has to match it character for character.
     */
    public String realmGet$shpping_description();
    public void realmSet$shpping_description(String value);
    public String realmGet$contact_id();
    public void realmSet$contact_id(String value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$account_type_id();
    public void realmSet$account_type_id(String value);
    public String realmGet$create_user();
    public void realmSet$create_user(String value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
    public String realmGet$teamworker_internal();
    public void realmSet$teamworker_internal(String value);
    public String realmGet$teamworker_internal_name();
    public void realmSet$teamworker_internal_name(String value);
    /**
     * The three signature fields are primitive ints rather than lists, so they can never be null,
     * and the numbers they hold are chosen by their callers, not by this interface.
     */
    public int realmGet$repair_signature();
    public void realmSet$repair_signature(int value);
    public int realmGet$repair_signature_approver();
    public void realmSet$repair_signature_approver(int value);
    public int realmGet$repair_signature_manager();
    public void realmSet$repair_signature_manager(int value);
    /**
     * deleteToken is the only camel-case name among these accessors, unlike the underscore names
     * of the other fields, so callers must use it exactly as written.
     */
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);

}
