/*
 * Holds one repair form as a Realm-stored object, with customer, product, work, cost and status
 * fields kept as text, and nine lists of attached files plus a list of parts. The constructor
 * fills every list and most text fields with defaults, so the helper methods can run on a fresh
 * form. Two collectors go through the nine file lists in a fixed order. One maps each file name to
 * the key of its list, for downloading. The other maps each local file that is not yet uploaded
 * and still exists to that key. clone() copies the form deeply, and notifyUpdateSubtotal must run
 * before notifyUpdateTotal, because the total is computed from the stored subtotal.
 */
package doit.com.servicesky.api.model;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.utils.DigitalTranslator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Implements Cloneable so that clone() can start from Object.clone() and then replace every list
 * with copies of its elements. Extending RealmObject makes each non-static field a stored column.
 */
public class RepairFormV1 extends RealmObject implements Cloneable
{
    /**
     * The primary key. The constructor sets it to "0", so each instance needs its own id before it
     * is stored; Realm rejects two objects with the same primary key.
     */
    @PrimaryKey
    String id;
    String repair_id;
    String status;
    String type_id;
    String area_type_id;
    String area_type_name;
    String warranty_type_id;
    String factory_id;
    String factory_name;
    String shpping_description;
    String service_type_id;
    String judge_id;
    String teamworker;
    String start_date;
    /**
     * Amounts are kept as text. notifyUpdateSubtotal parses work_cost and tech_cost, together with
     * discount, through DigitalTranslator.getDoubleReplaceComma before doing any arithmetic.
     */
    String work_cost;
    String tech_cost;
    String shipping_rate;
    /**
     * Written only by notifyUpdateSubtotal here, as the text of a double (for example "360.5").
     * notifyUpdateTotal reads it back as its starting amount.
     */
    String sub_total_cost;
    /**
     * notifyUpdateTotal parses this as an integer and uses it as the lookup value for a Tax
     * record. The tax amount itself is never stored here.
     */
    String tax;
    /**
     * Written by notifyUpdateTotal as a trimmed decimal with at most two fraction digits and no
     * trailing zeros, such as "105" or "104.98".
     */
    String total_cost;
    String currency;
    String invoice_number;
    String invoice_title;
    String satisfaction_id;
    String repair_discuss_count;
    String account_type_id;
    String request_date;
    String company_id;
    String company_name;
    String tax_number;
    String contact_id;
    String contact_name;
    String work_phone;
    String cell_phone;
    String email;
    String address;
    String product_type_id;
    String product_type;
    String model_id;
    String model_name;
    String serial_number;
    String issue_type;
    String issue_description;
    String fix_user_id;
    String fix_user_name;
    String teamworker_internal;
    String teamworker_internal_name;
    String repair_date;
    String solution_description;
    String remark;
    String arrival_time;
    String leave_time;
    String create_user;
    String job_number;
    String discount;
    String supervisor_review;
    private String check_in;
    private String check_out;
    private int repair_signature;
    private int repair_signature_manager;
    private int repair_signature_approver;

    /**
     * Each list holds RepairFormFile entries. The code here uses only each entry's file name and
     * uploaded flag, plus its clone(). Every list has a matching FIELD_ constant that tags its
     * files in the two collector maps.
     */
    RealmList<RepairFormFile> issue_images;
    RealmList<RepairFormFile> issue_pdfs;
    RealmList<RepairFormFile> issue_videos;
    RealmList<RepairFormFile> solution_images;
    RealmList<RepairFormFile> solution_pdfs;
    RealmList<RepairFormFile> solution_videos;
    RealmList<RepairFormFile> signature_images;
    RealmList<RepairFormFile> signatureapprover_images;
    RealmList<RepairFormFile> signaturemanager_images;
    /**
     * notifyUpdateSubtotal adds up the subtotal text of each part. clone() copies each part
     * through the part's own clone().
     */
    RealmList<RepairFormPartsList> parts_list;

    String deleteToken;
    /**
     * Marks the form as local. FIELD_LOCAL spells this field's name.
     */
    private boolean local;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getArea_type_id() {
        return area_type_id;
    }

    public void setArea_type_id(String area_type_id) {
        this.area_type_id = area_type_id;
    }

    public String getArea_type_name() {
        return area_type_name;
    }

    public void setArea_type_name(String area_type_name) {
        this.area_type_name = area_type_name;
    }

    public String getWarranty_type_id() {
        return warranty_type_id;
    }

    public void setWarranty_type_id(String warranty_type_id) {
        this.warranty_type_id = warranty_type_id;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getShpping_description() {
        return shpping_description;
    }

    public void setShpping_description(String shpping_description) {
        this.shpping_description = shpping_description;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public String getJudge_id() {
        return judge_id;
    }

    public void setJudge_id(String judge_id) {
        this.judge_id = judge_id;
    }

    public String getTeamworker() {
        return teamworker;
    }

    public void setTeamworker(String teamworker) {
        this.teamworker = teamworker;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getWork_cost() {
        return work_cost;
    }

    public void setWork_cost(String work_cost) {
        this.work_cost = work_cost;
    }

    public String getTech_cost() {
        return tech_cost;
    }

    public void setTech_cost(String tech_cost) {
        this.tech_cost = tech_cost;
    }

    public String getShipping_rate() {
        return shipping_rate;
    }

    public void setShipping_rate(String shipping_rate) {
        this.shipping_rate = shipping_rate;
    }

    public String getSub_total_cost() {
        return sub_total_cost;
    }

    public void setSub_total_cost(String sub_total_cost) {
        this.sub_total_cost = sub_total_cost;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getSatisfaction_id() {
        return satisfaction_id;
    }

    public void setSatisfaction_id(String satisfaction_id) {
        this.satisfaction_id = satisfaction_id;
    }

    public String getRepair_discuss_count() {
        return repair_discuss_count;
    }

    public void setRepair_discuss_count(String repair_discuss_count) {
        this.repair_discuss_count = repair_discuss_count;
    }

    public String getAccount_type_id() {
        return account_type_id;
    }

    public void setAccount_type_id(String account_type_id) {
        this.account_type_id = account_type_id;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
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

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getIssue_description() {
        return issue_description;
    }

    public void setIssue_description(String issue_description) {
        this.issue_description = issue_description;
    }

    public String getFix_user_id() {
        return fix_user_id;
    }

    public void setFix_user_id(String fix_user_id) {
        this.fix_user_id = fix_user_id;
    }

    public String getFix_user_name() {
        return fix_user_name;
    }

    public void setFix_user_name(String fix_user_name) {
        this.fix_user_name = fix_user_name;
    }

    public String getTeamworker_internal() {
        return teamworker_internal;
    }

    public void setTeamworker_internal(String teamworker_internal) {
        this.teamworker_internal = teamworker_internal;
    }

    public String getTeamworker_internal_name() {
        return teamworker_internal_name;
    }

    public void setTeamworker_internal_name(String teamworker_internal_name) {
        this.teamworker_internal_name = teamworker_internal_name;
    }

    public String getRepair_date() {
        return repair_date;
    }

    public void setRepair_date(String repair_date) {
        this.repair_date = repair_date;
    }

    public String getSolution_description() {
        return solution_description;
    }

    public void setSolution_description(String solution_description) {
        this.solution_description = solution_description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSupervisor_review() {
        return supervisor_review;
    }

    public void setSupervisor_review(String supervisor_review) {
        this.supervisor_review = supervisor_review;
    }

    public RealmList<RepairFormFile> getIssue_images() {
        return issue_images;
    }

    public void setIssue_images(RealmList<RepairFormFile> issue_images) {
        this.issue_images = issue_images;
    }

    public RealmList<RepairFormFile> getIssue_pdfs() {
        return issue_pdfs;
    }

    public void setIssue_pdfs(RealmList<RepairFormFile> issue_pdfs) {
        this.issue_pdfs = issue_pdfs;
    }

    public RealmList<RepairFormFile> getIssue_videos() {
        return issue_videos;
    }

    public void setIssue_videos(RealmList<RepairFormFile> issue_videos) {
        this.issue_videos = issue_videos;
    }

    public RealmList<RepairFormFile> getSolution_images() {
        return solution_images;
    }

    public void setSolution_images(RealmList<RepairFormFile> solution_images) {
        this.solution_images = solution_images;
    }

    public RealmList<RepairFormFile> getSolution_pdfs() {
        return solution_pdfs;
    }

    public void setSolution_pdfs(RealmList<RepairFormFile> solution_pdfs) {
        this.solution_pdfs = solution_pdfs;
    }

    public RealmList<RepairFormFile> getSolution_videos() {
        return solution_videos;
    }

    public void setSolution_videos(RealmList<RepairFormFile> solution_videos) {
        this.solution_videos = solution_videos;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public RealmList<RepairFormFile> getSignature_images() {
        return signature_images;
    }

    public void setSignature_images(RealmList<RepairFormFile> signature_images) {
        this.signature_images = signature_images;
    }

    public RealmList<RepairFormPartsList> getParts_list() {
        return parts_list;
    }

    public void setParts_list(RealmList<RepairFormPartsList> parts_list) {
        this.parts_list = parts_list;
    }

    public RealmList<RepairFormFile> getSignatureapprover_images() {
        return signatureapprover_images;
    }

    public void setSignatureapprover_images(RealmList<RepairFormFile> signatureapprover_images) {
        this.signatureapprover_images = signatureapprover_images;
    }

    public RealmList<RepairFormFile> getSignaturemanager_images() {
        return signaturemanager_images;
    }

    public void setSignaturemanager_images(RealmList<RepairFormFile> signaturemanager_images) {
        this.signaturemanager_images = signaturemanager_images;
    }

    public String getCheck_in() {
        return check_in;
    }

    public void setCheck_in(String check_in) {
        this.check_in = check_in;
    }

    public String getCheck_out() {
        return check_out;
    }

    public void setCheck_out(String check_out) {
        this.check_out = check_out;
    }

    public int getRepair_signature() {
        return repair_signature;
    }

    public void setRepair_signature(int repair_signature) {
        this.repair_signature = repair_signature;
    }

    public int getRepair_signature_manager() {
        return repair_signature_manager;
    }

    public void setRepair_signature_manager(int repair_signature_manager) {
        this.repair_signature_manager = repair_signature_manager;
    }

    public int getRepair_signature_approver() {
        return repair_signature_approver;
    }

    public void setRepair_signature_approver(int repair_signature_approver) {
        this.repair_signature_approver = repair_signature_approver;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * The KEY_ and FIELD_ constants for repair_id and id hold the same strings, so either pair
     * names the same column.
     */
    public static final String KEY_REPAIR_ID = "repair_id";
    public static final String KEY_ID = "id";
    public static final String FIELD_REPAIR_ID = "repair_id";
    public static final String FIELD_ID = "id";
    /**
     * Each string equals the name of one list field in this class. The collectors store it as the
     * map value so that every file can be traced back to its list.
     */
    public static final String FIELD_ISSUE_IMAGE = "issue_images";
    public static final String FIELD_ISSUE_PDF = "issue_pdfs";
    public static final String FIELD_ISSUE_VIDEO = "issue_videos";
    public static final String FIELD_SOLUATION_IMAGE = "solution_images";
    public static final String FIELD_SOLUATION_PDF = "solution_pdfs";
    public static final String FIELD_SOLUATION_VIDEO = "solution_videos";
    public static final String FIELD_SIGNATURE_IMAGE = "signature_images";
    public static final String FIELD_SIGNATURE_APPROVER_IMAGE = "signatureapprover_images";
    public static final String FIELD_SIGNATURE_MANAGER_IMAGE = "signaturemanager_images";

    public static final String FIELD_LOCAL = "local";

    /**
     * Realm needs a public no-argument constructor. This one also sets defaults: "0" for id-like
     * and money fields so they parse as zero, "" for free text, and null for the date and time
     * fields. product_type is the one text field it leaves unset, so it starts as null.
     */
    public RepairFormV1()
    {
        this.id = "0";
        this.status = "0";
        this.repair_id = "";
        this.type_id = "0";
        this.area_type_id = "0";
        this.area_type_name = "";
        this.warranty_type_id = "0";
        this.factory_id = "0";
        this.factory_name = "";
        this.shpping_description = "";
        this.service_type_id = "";
        this.judge_id = "0";
        this.teamworker = "";
        // The date and time fields start as null rather than "", so callers have to check for null
        // before parsing them.
        this.start_date = null;
        this.work_cost = "0";
        this.tech_cost = "0";
        this.shipping_rate = "0";
        this.sub_total_cost = "0";
        this.tax = "0";
        this.total_cost = "0";
        this.currency = "0";
        this.invoice_number = "";
        this.invoice_title = "";
        this.satisfaction_id = "0";
        this.repair_discuss_count = "0";
        this.request_date = null;
        this.company_id = "0";
        this.company_name = "";
        this.tax_number = "";
        this.contact_id = "0";
        this.contact_name = "";
        this.work_phone = "";
        this.cell_phone = "";
        this.email = "";
        this.address = "";
        this.product_type_id = "";
        this.model_id = "";
        this.model_name = "";
        this.serial_number = "";
        this.issue_type = "";
        this.issue_description = "";
        this.fix_user_id = "";
        this.fix_user_name = "";
        this.teamworker_internal = "";
        this.teamworker_internal_name = "";
        this.repair_date = null;
        this.solution_description = "";
        this.remark = "";
        this.arrival_time = null;
        this.leave_time = null;
        this.create_user = "";
        this.job_number = "";
        this.discount = "0";
        this.supervisor_review = "";
        this.account_type_id = "0";

        // All ten lists start empty but non-null. notifyUpdateSubtotal loops over parts_list
        // without a null check, and the collectors skip null lists anyway.
        this.parts_list = new RealmList<>();
        this.issue_images = new RealmList<>();
        this.issue_pdfs = new RealmList<>();
        this.issue_videos = new RealmList<>();
        this.solution_images = new RealmList<>();
        this.solution_pdfs = new RealmList<>();
        this.solution_videos = new RealmList<>();
        this.signature_images = new RealmList<>();
        this.signatureapprover_images = new RealmList<>();
        this.signaturemanager_images = new RealmList<>();

        this.check_in = "";
        this.check_out = "";
        this.repair_signature = 0;
        this.repair_signature_manager = 0;
        this.repair_signature_approver = 0;

        this.local = false;
    }

    /**
     * Merges the per-list maps in a fixed order, from issue lists through solution lists to the
     * three signature lists. A file name that appears in two lists keeps the key of the later
     * list, because putAll overwrites existing keys.
     */
    public HashMap<String, String> getDownloadFileList()
    {
        HashMap<String, String> hashMap = new HashMap<>();

        // For example, if "a.jpg" is in both issue_images and signature_images, the result maps
        // "a.jpg" to "signature_images".
        hashMap.putAll(getDownloadFileList(issue_images, FIELD_ISSUE_IMAGE));
        hashMap.putAll(getDownloadFileList(issue_pdfs, FIELD_ISSUE_PDF));
        hashMap.putAll(getDownloadFileList(issue_videos, FIELD_ISSUE_VIDEO));
        hashMap.putAll(getDownloadFileList(solution_images, FIELD_SOLUATION_IMAGE));
        hashMap.putAll(getDownloadFileList(solution_pdfs, FIELD_SOLUATION_PDF));
        hashMap.putAll(getDownloadFileList(solution_videos, FIELD_SOLUATION_VIDEO));
        hashMap.putAll(getDownloadFileList(signature_images, FIELD_SIGNATURE_IMAGE));
        hashMap.putAll(getDownloadFileList(signatureapprover_images, FIELD_SIGNATURE_APPROVER_IMAGE));
        hashMap.putAll(getDownloadFileList(signaturemanager_images, FIELD_SIGNATURE_MANAGER_IMAGE));

        return hashMap;
    }

    /**
     * Built the same way and in the same order as getDownloadFileList, but keyed by File. Two
     * entries whose names give the same path collapse into one, and the later list's key wins.
     */
    public HashMap<File, String> getUnUploadFileList()
    {
        HashMap<File, String> hashMap = new HashMap<>();

        hashMap.putAll(getUnUploadFileList(issue_images, FIELD_ISSUE_IMAGE));
        hashMap.putAll(getUnUploadFileList(issue_pdfs, FIELD_ISSUE_PDF));
        hashMap.putAll(getUnUploadFileList(issue_videos, FIELD_ISSUE_VIDEO));
        hashMap.putAll(getUnUploadFileList(solution_images, FIELD_SOLUATION_IMAGE));
        hashMap.putAll(getUnUploadFileList(solution_pdfs, FIELD_SOLUATION_PDF));
        hashMap.putAll(getUnUploadFileList(solution_videos, FIELD_SOLUATION_VIDEO));
        hashMap.putAll(getUnUploadFileList(signature_images, FIELD_SIGNATURE_IMAGE));
        hashMap.putAll(getUnUploadFileList(signatureapprover_images, FIELD_SIGNATURE_APPROVER_IMAGE));
        hashMap.putAll(getUnUploadFileList(signaturemanager_images, FIELD_SIGNATURE_MANAGER_IMAGE));

        return hashMap;
    }

    /**
     * Returns an empty map for a null or empty list. Otherwise it maps each file name to mainKey,
     * so repeated names within one list produce a single entry.
     */
    private HashMap<String, String> getDownloadFileList(RealmList<RepairFormFile> fileList, String mainKey)
    {
        HashMap<String, String> hashMap = new HashMap<>();

        if (fileList != null && !fileList.isEmpty())
        {
            for (RepairFormFile file : fileList)
            {
                // The file name is used as given, whether it is a bare name or a path. Nothing
                // here checks that it is non-empty.
                hashMap.put(file.getFile_name(), mainKey);
            }
        }

        return hashMap;
    }

    /**
     * Collects only entries whose uploaded flag is false and whose name points to a file that
     * exists on the device. The result is what still has to be sent.
     */
    private HashMap<File, String> getUnUploadFileList(RealmList<RepairFormFile> fileList, String mainKey)
    {
        HashMap<File, String> hashMap = new HashMap<>();

        if (fileList != null && !fileList.isEmpty())
        {
            for (RepairFormFile file : fileList)
            {
                // Files that are already uploaded are skipped before any filesystem check, so
                // their names are never resolved as paths.
                if (file.isUploaded()) continue;

                // The stored name is treated as a local path, relative to the working directory
                // unless it is absolute.
                File uploadFile = new File(file.getFile_name());
                // Pending entries whose file no longer exists are left out silently and stay not
                // uploaded.
                if (uploadFile.exists())
                {
                    hashMap.put(uploadFile, mainKey);
                }
            }
        }

        return hashMap;
    }

    /**
     * Deep copy: Object.clone() copies every field, and then each of the ten lists is replaced by
     * a new list of element clones. Editing the copy's lists or their entries therefore does not
     * change this form.
     */
    @Override
    public RepairFormV1 clone() throws CloneNotSupportedException
    {
        // At this point the copy shares every list with the original. The strings and ints need no
        // further work, because strings are immutable and ints are copied by value.
        RepairFormV1 repairFormV1 = (RepairFormV1) super.clone();

        //issue image
        repairFormV1.setIssue_images(new RealmList<RepairFormFile>());
        // A null list on the original becomes an empty list on the copy, so the copy's lists are
        // never null.
        if (this.issue_images != null)
            for (RepairFormFile currentObject : this.issue_images)
                repairFormV1.getIssue_images().add(currentObject.clone());

        //issue pdf
        repairFormV1.setIssue_pdfs(new RealmList<RepairFormFile>());
        if (this.issue_pdfs != null)
            for (RepairFormFile currentObject : this.issue_pdfs)
                repairFormV1.getIssue_pdfs().add(currentObject.clone());

        //issue videos
        repairFormV1.setIssue_videos(new RealmList<RepairFormFile>());
        if (this.issue_videos != null)
            for (RepairFormFile currentObject : this.issue_videos)
                repairFormV1.getIssue_videos().add(currentObject.clone());

        //solution_image
        repairFormV1.setSolution_images(new RealmList<RepairFormFile>());
        if (this.solution_images != null)
            for (RepairFormFile currentObject : this.solution_images)
                repairFormV1.getSolution_images().add(currentObject.clone());

        //solution_pdfs
        repairFormV1.setSolution_pdfs(new RealmList<RepairFormFile>());
        if (this.solution_pdfs != null)
            for (RepairFormFile currentObject : this.solution_pdfs)
                repairFormV1.getSolution_pdfs().add(currentObject.clone());

        //solution_videos
        repairFormV1.setSolution_videos(new RealmList<RepairFormFile>());
        if (this.solution_videos != null)
            for (RepairFormFile currentObject : this.solution_videos)
                repairFormV1.getSolution_videos().add(currentObject.clone());

        //parts list
        repairFormV1.setParts_list(new RealmList<RepairFormPartsList>());
        // Parts are copied through RepairFormPartsList.clone(), so changing a part's subtotal on
        // the copy leaves the original's parts list unchanged.
        if (this.parts_list != null)
            for (RepairFormPartsList currentObject : this.parts_list)
                repairFormV1.getParts_list().add(currentObject.clone());

        //signature_images
        repairFormV1.setSignature_images(new RealmList<RepairFormFile>());
        if (this.signature_images != null)
            for (RepairFormFile currentObject : this.signature_images)
                repairFormV1.getSignature_images().add(currentObject.clone());

        //signatureapprover_images
        repairFormV1.setSignatureapprover_images(new RealmList<RepairFormFile>());
        if (this.signatureapprover_images != null)
            for (RepairFormFile currentObject : this.signatureapprover_images)
                repairFormV1.getSignatureapprover_images().add(currentObject.clone());

        //signaturemanager_images
        repairFormV1.setSignaturemanager_images(new RealmList<RepairFormFile>());
        if (this.signaturemanager_images != null)
            for (RepairFormFile currentObject : this.signaturemanager_images)
                repairFormV1.getSignaturemanager_images().add(currentObject.clone());

        // The copy keeps the same id as the original, so the id must be changed before both are
        // stored as separate records.
        return repairFormV1;
    }

    /**
     * 檢視所有Subtotal cost
     */
    public void notifyUpdateSubtotal()
    {
        // Accumulates the parsed subtotal of every part as a double. An empty parts list adds
        // nothing.
        double parts_all_price = 0;

        // Requires parts_list to be non-null; the constructor and clone() both supply a list.
        for (RepairFormPartsList repairFormPartsList : parts_list)
        {
            // Every amount is read as a double before being added.
            parts_all_price += DigitalTranslator.getDoubleReplaceComma(repairFormPartsList.getSubtotal());
        }

        double work_cost = DigitalTranslator.getDoubleReplaceComma(this.work_cost);
        double tech_cost = DigitalTranslator.getDoubleReplaceComma(this.tech_cost);
        double discount = DigitalTranslator.getDoubleReplaceComma(this.discount);
        // Example: parts of 200 and 50.5, work 100, tech 30 and discount 20 give 250.5 + 100 + 30
        // - 20 = 360.5. The discount is subtracted after all costs are added, so it can drive the
        // subtotal below zero.
        double subtotal = parts_all_price + work_cost + tech_cost - discount;

        // String.valueOf(double) always writes a fraction part, so 360 is stored as "360.0".
        // notifyUpdateTotal parses this text again.
        this.sub_total_cost = String.valueOf(subtotal);
    }

    /**
     * 檢視所有Total cost
     */
    public void notifyUpdateTotal()
    {
        // Reads the stored subtotal rather than recomputing it, so call notifyUpdateSubtotal first
        // when parts or costs have changed.
        double subtotal = DigitalTranslator.getDoubleReplaceComma(this.sub_total_cost);
        // The tax field is parsed to an integer, and that number is the value looked up in the
        // stored Tax records.
        Tax current_tax = DatabaseManager.readTaxByTaxRatePre(DigitalTranslator.getInteger(this.tax));
        // 100 stands for the full subtotal, and the tax percentage is added to it, so the total is
        // subtotal × (100 + rate) / 100.
        int tax_value = 100;

        // If no Tax record matches, the factor stays at 100 and the total equals the subtotal.
        if (current_tax != null)
            tax_value += current_tax.getTax_rate_pre();

        // With subtotal 100 and a rate of 5, tax_value is 105 and the total is 100.0 * 105 / 100 =
        // 105.0, computed in decimal so no binary rounding reaches the cents.
        String totalString = BigDecimal.valueOf(subtotal).multiply(BigDecimal.valueOf(tax_value))
                .divide(BigDecimal.valueOf(100)).toPlainString();

        // The plain decimal text includes a point whenever the amount has a fractional part in
        // its scale, and then this branch is taken.
        if (totalString.indexOf(".") > -1)
        {
            // keep at most two decimal places
            if ((totalString.indexOf(".") + 3) < totalString.length())
            {
                // Cuts the text to two fraction digits without rounding, so "104.9895" (subtotal
                // 99.99 at rate 5) becomes "104.98". A third digit of 9 is dropped all the same.
                totalString = totalString.substring(0, totalString.indexOf(".") + 3);

                this.total_cost = totalString;
            }
            else
            {
                // Text with one or two fraction digits, such as "105.0" or "12.5", is taken as it
                // is before the trimming steps below.
                this.total_cost = totalString;
            }

            // When both fraction digits are zero, the point and the digits are removed. For
            // example, "100.002" is first cut to "100.00" and then stored as "100".
            if (total_cost.substring((total_cost.length() - 2), total_cost.length()).equals("00"))
            {
                total_cost = total_cost.substring(0, total_cost.indexOf("."));
            }
            else if (total_cost.substring((total_cost.length() - 1), total_cost.length()).equals("0"))
            {
                // A single trailing zero is dropped next, so "10.50" becomes "10.5". When that
                // zero was the only fraction digit, the point is then exposed.
                total_cost = total_cost.substring(0, (total_cost.length() - 1));
                // Example: with subtotal 100 and rate 5, the text "105.0" loses its "0" and
                // becomes "105.", and this check removes the point to leave "105".
                if (total_cost.endsWith("."))
                    total_cost = total_cost.substring(0, (total_cost.length() - 1));
            }
        }
        else
        {
            // Text without a decimal point is stored as it is, with no trimming.
            this.total_cost = totalString;
        }

        System.out.println(111);
    }
}
