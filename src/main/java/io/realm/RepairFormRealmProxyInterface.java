/*
 * Declares the accessor contract for a repair form record stored through Realm. Each persisted
 * field has a realmGet$ method that returns its value and a matching realmSet$ method that takes a
 * value of the same type, 68 pairs in all. Scalar fields are plain String, int, boolean or
 * java.util.Date values, while the attachment, signature and parts fields are RealmList
 * collections of AttachFile or Component objects. No method depends on another, so fields can be
 * read or written in any order, and the interface itself holds no state.
 */
package io.realm;

import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.model.Component;

import java.util.Date;

/**
 * Every pair shares one suffix, the field name with its underscores kept, and the getter's return
 * type always equals the setter's parameter type, so change both signatures together when a
 * field's type changes.
 */
public interface RepairFormRealmProxyInterface {
    /**
     * The identifier is a primitive int, so neither method can carry null and an absent value has
     * to be encoded as some number.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$repair_id();
    public void realmSet$repair_id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * local is a primitive boolean, so like id it has no null state, only true or false.
     */
    public boolean realmGet$local();
    public void realmSet$local(boolean value);
    public String realmGet$issue_type();
    public void realmSet$issue_type(String value);
    public String realmGet$issue_type_name();
    public void realmSet$issue_type_name(String value);
    public String realmGet$supervisor_review();
    public void realmSet$supervisor_review(String value);
    public String realmGet$issue_description();
    public void realmSet$issue_description(String value);
    /**
     * Issue attachments are split by kind into three separate RealmLists of AttachFile for images,
     * PDFs and videos, and the solution fields further down repeat the same three-list split.
     */
    public RealmList<AttachFile> realmGet$issue_images();
    public void realmSet$issue_images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$issue_pdfs();
    public void realmSet$issue_pdfs(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$issue_videos();
    public void realmSet$issue_videos(RealmList<AttachFile> value);
    public String realmGet$solution_description();
    public void realmSet$solution_description(String value);
    public RealmList<AttachFile> realmGet$solution_images();
    public void realmSet$solution_images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$solution_pdfs();
    public void realmSet$solution_pdfs(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$solution_videos();
    public void realmSet$solution_videos(RealmList<AttachFile> value);
    /**
     * Arrival and leave times are java.util.Date objects rather than text, so any display string
     * has to be produced by the caller.
     */
    public Date realmGet$arrival_time();
    public void realmSet$arrival_time(Date value);
    public Date realmGet$leave_time();
    public void realmSet$leave_time(Date value);
    public String realmGet$cell_phone();
    public void realmSet$cell_phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$currency_name();
    public void realmSet$currency_name(String value);
    /**
     * The parts list holds Component objects rather than AttachFile and is the only collection
     * here with that element type.
     */
    public RealmList<Component> realmGet$parts_list();
    public void realmSet$parts_list(RealmList<Component> value);
    /**
     * Three signature fields follow, each a RealmList of AttachFile, so signature images are
     * stored like any other attachment rather than as a dedicated type.
     */
    public RealmList<AttachFile> realmGet$signaturemanager_images();
    public void realmSet$signaturemanager_images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$signatureapprover_images();
    public void realmSet$signatureapprover_images(RealmList<AttachFile> value);
    public RealmList<AttachFile> realmGet$signature_images();
    public void realmSet$signature_images(RealmList<AttachFile> value);
    /**
     * All six money fields, from tech_cost through total_cost, are Strings, and nothing in this
     * interface links total_cost to the others, so a sum or a tax calculation must parse these
     * texts first and write its result back through realmSet$total_cost.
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
    public String realmGet$service_type_name();
    public void realmSet$service_type_name(String value);
    public String realmGet$type_id();
    public void realmSet$type_id(String value);
    public String realmGet$type_name();
    public void realmSet$type_name(String value);
    public String realmGet$model_id();
    public void realmSet$model_id(String value);
    public String realmGet$warranty_type_id();
    public void realmSet$warranty_type_id(String value);
    public String realmGet$warranty_type_name();
    public void realmSet$warranty_type_name(String value);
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
    /**
     * repair_discuss_count is a count held as a String, so comparing or incrementing it means
     * converting it to a number and back.
     */
    public String realmGet$repair_discuss_count();
    public void realmSet$repair_discuss_count(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$judge_id();
    public void realmSet$judge_id(String value);
    public String realmGet$judge_name();
    public void realmSet$judge_name(String value);
    public String realmGet$satisfaction_id();
    public void realmSet$satisfaction_id(String value);
    public String realmGet$satisfaction_name();
    public void realmSet$satisfaction_name(String value);
    public String realmGet$contact_id();
    public void realmSet$contact_id(String value);
    /**
     * The request, start and repair dates close the list as Date values, the same type as
     * arrival_time and leave_time.
     */
    public Date realmGet$request_date();
    public void realmSet$request_date(Date value);
    public Date realmGet$start_date();
    public void realmSet$start_date(Date value);
    public Date realmGet$repair_date();
    public void realmSet$repair_date(Date value);

}
