/*
 * Holds a locally stored repair work order as a Realm object, with accessors for its customer,
 * product, issue, solution, signature, cost and scheduling data, plus static helpers that query
 * Realm and comparators that sort lists of orders. Queries either return a managed object tied to
 * the caller's open Realm, or a detached copy made with copyFromRealm that stays usable after the
 * Realm is closed. Dates are stored as java.util.Date, and several getters wrap them in Joda
 * DateTime, returning null when unset. Sorting chains SortOptions in the given order, and later
 * options only break ties left by earlier ones.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Realm persists every non-static field below as a column. The fields are package-private, so code
 * outside the package reaches them only through the accessors. On a managed instance, Realm's
 * generated proxy overrides those accessors to read and write the database, which is why reads go
 * through getters rather than fields.
 */
public class Repair extends RealmObject {

    /**
     * Only the id decides identity: equals compares nothing else, and getIssueSearchByID looks
     * orders up by it. Realm keeps primary key values unique within the Repair table. The boxed
     * type allows null, but getId and equals unbox it and throw NullPointerException when it is
     * unset.
     */
    @PrimaryKey
    Long id;
    String repair_id;/**系統ID**/
    String type_id;/**工單類型ID**/
    String area_type_id;
    String warranty_type_id;
    String factory_id;/**工廠ID**/
    String from_id;
    String shpping_description;
    /**
     * This date drives both the ascending sort in getAllIssueSearch and the REQUEST_DATE
     * comparator, so a null value changes where an order appears in both.
     */
    Date request_date;/**口報日期**/
    String service_type_id;
    String judge_id;
    String part_id;
    String company_id;/**廠商ID**/
    String company_name;/**廠商名稱**/
    String contact_id;
    String contact_name;
    String department;/**部門**/
    String work_phone;
    String cell_phone;
    String email;
    String address;
    String product_type_id;/**產品大類**/
    String product_type;
    String model_id;
    String model_name;
    String shipping_record_id;/**出貨單號**/
    String serial_number;/**機台序號**/
    /**
     * Stored as Date, but the getters for this field and for warranty_expire_date, arrival_time
     * and leave_time return Joda DateTime instead.
     */
    Date shipping_date;
    Date warranty_expire_date;
    String issue_type;/**問題歸類**/
    String issue_description;/**問題描述**/
    /**
     * Attachments are held in separate lists, split by stage (issue, solution, signature) and by
     * media kind. Each list holds ServiceSkyFile rows linked to this order.
     */
    RealmList<ServiceSkyFile> issue_images;/**問題圖片**/
    RealmList<ServiceSkyFile> issue_videos;
    RealmList<ServiceSkyFile> issue_pdf;
    String solution_description;/**解決方案**/
    RealmList<ServiceSkyFile> solution_images;/**解決方案圖片**/
    RealmList<ServiceSkyFile> solution_videos;
    RealmList<ServiceSkyFile> solution_pdf;
    RealmList<ServiceSkyFile> signature_images;/**簽名圖片**/
    RealmList<ServiceSkyFile> signature_pdfs;
    RealmList<ServiceSkyFile> signature_videos;
    String replacement_parts;/**更換零件**/
    String used_status;/**使用權限**/
    String return_status;/**回原廠**/
    String price;/**單價**/
    String signature;/**簽名**/
    String create_user;
    String fix_user_id;/**維修人員ID**/
    String fix_user_name;/**維修人員姓名**/
    String source;/**來源**/
    String remark;
    /**
     * This field, start_date and fix_appointment_date are free strings. Nothing here parses or
     * validates them, so their format is whatever the writer supplied.
     */
    String repair_date;
    /**
     * All cost fields, including price, are strings and nothing in this class computes them. For
     * example, total_cost is never checked against sub_total_cost plus tax.
     */
    String total_cost;
    String tax;
    String sub_total_cost;
    String tech_cost;
    String work_cost;
    String start_date;
    String teamworker;
    String satisfaction_id;
    String currency;
    String invoice_title;
    String invoice_number;
    String content;
    String job_title;
    Date arrival_time;
    Date leave_time;
    String ext_number;
    /**
     * This id, status and repair_discuss_count are boxed and may be null. getRequest_user_id and
     * getStatus unbox directly and throw NullPointerException on null, while
     * getRepair_discuss_count maps null to 0.
     */
    Long request_user_id;
    String request_user_name;
    Long status;
    String deleteToken;
    Long repair_discuss_count;
    String fix_appointment_date;

    RealmList<RepairFormPartsList> parts_list;

    /**
     * Realm creates instances reflectively and its proxies extend this class, so a public
     * constructor taking no arguments must remain.
     */
    public Repair() {
    }

    public void setSignature_images(RealmList<ServiceSkyFile> signature_images) {

    }

    public String getFix_appointment_date() {
        return fix_appointment_date;
    }

    public void setFix_appointment_date(String fix_appointment_date) {
        this.fix_appointment_date = fix_appointment_date;
    }

    public void setStatus(Long status) {
        this.status = status;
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

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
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

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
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

    public String getSub_total_cost() {
        return sub_total_cost;
    }

    public void setSub_total_cost(String sub_total_cost) {
        this.sub_total_cost = sub_total_cost;
    }

    public String getTax() {
        return tax;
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

    public String getRepair_date() {
        return repair_date;
    }

    public void setRepair_date(String repair_date) {
        this.repair_date = repair_date;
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

    public void setRequest_date(Date request_date) {
        this.request_date = request_date;
    }

    public void setRequest_user_id(Long request_user_id) {
        this.request_user_id = request_user_id;
    }

    public void setRequest_user_name(String request_user_name) {
        this.request_user_name = request_user_name;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    /**
     * getProduct_model_id and getModel_id read the same model_id column under two names. Likewise,
     * setProduct_model and getProduct_model read and write model_name, so either pair of names
     * updates the other.
     */
    public String getProduct_model_id() {
        return model_id;
    }

    public void setProduct_model_id(String product_model_id) {
        this.model_id = product_model_id;
    }

    public void setProduct_model(String product_model) {
        this.model_name = product_model;
    }

    public void setShipping_record_id(String shipping_record_id) {
        this.shipping_record_id = shipping_record_id;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public void setIssue_description(String issue_description) {
        this.issue_description = issue_description;
    }

    public void setFix_user_id(String fix_user_id) {
        this.fix_user_id = fix_user_id;
    }

    public void setFix_user_name(String fix_user_name) {
        this.fix_user_name = fix_user_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setShipping_date(Date shipping_date) {
        this.shipping_date = shipping_date;
    }

    public void setWarranty_expire_date(Date warranty_expire_date) {
        this.warranty_expire_date = warranty_expire_date;
    }

    public void setSolution_description(String solution_description) {
        this.solution_description = solution_description;
    }

    public void setReplacement_parts(String replacement_parts) {
        this.replacement_parts = replacement_parts;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setArrival_time(Date arrival_time) {
        this.arrival_time = arrival_time;
    }

    public void setLeave_time(Date leave_time) {
        this.leave_time = leave_time;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public void setUsed_status(String used_status) {
        this.used_status = used_status;
    }

    public void setExt_number(String ext_number) {
        this.ext_number = ext_number;
    }

    public void setIssue_images(RealmList<ServiceSkyFile> issue_images) {
        this.issue_images = issue_images;
    }

    public void setIssue_videos(RealmList<ServiceSkyFile> issue_videos) {
        this.issue_videos = issue_videos;
    }

    public void setIssue_pdf(RealmList<ServiceSkyFile> issue_pdf) {
        this.issue_pdf = issue_pdf;
    }

    public void setSolution_images(RealmList<ServiceSkyFile> solution_images) {
        this.solution_images = solution_images;
    }

    public void setSolution_videos(RealmList<ServiceSkyFile> solution_videos) {
        this.solution_videos = solution_videos;
    }

    public void setSolution_pdf(RealmList<ServiceSkyFile> solution_pdf) {
        this.solution_pdf = solution_pdf;
    }

    public RealmList<ServiceSkyFile> getSignature_pdfs() {
        return signature_pdfs;
    }

    public void setSignature_pdfs(RealmList<ServiceSkyFile> signature_pdfs) {
        this.signature_pdfs = signature_pdfs;
    }

    public RealmList<ServiceSkyFile> getSignature_videos() {
        return signature_videos;
    }

    public void setSignature_videos(RealmList<ServiceSkyFile> signature_videos) {
        this.signature_videos = signature_videos;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Unboxes id into a primitive, so this getter requires id to be set first.
     */
    public long getId() {
        return id;
    }

    /**
     * Unboxes status. STATUS sorting calls this getter, so every order being sorted needs a
     * non-null status.
     */
    public long getStatus() {
        return status;
    }

    public String getRepair_id() {
        return repair_id;
    }

    /**
     * Returns the stored Date itself, which the REQUEST_DATE comparator relies on.
     * getRequest_dateAsDateTime gives the same instant as a Joda DateTime.
     */
    public Date getRequest_date() {
        return request_date;
    }

    /**
     * Wraps the stored instant in a new DateTime on each call. DateTime is immutable, so the
     * stored Date cannot be changed through the result. A null date yields null rather than the
     * current time, which new DateTime(null) would give.
     */
    public DateTime getRequest_dateAsDateTime() {
        return request_date == null ? null : new DateTime(request_date);
    }

    public long getRequest_user_id() {
        return request_user_id;
    }

    public String getRequest_user_name() {
        return request_user_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getDepartment() {
        return department;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getContent() {
        return content;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getExt_number() {
        return ext_number;
    }

    public String getProduct_model() {
        return model_name;
    }

    public String getShipping_record_id() {
        return shipping_record_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    /**
     * The null check matters here: Joda treats a null instant as now, so an unset shipping date
     * would otherwise look like the current moment. The warranty, arrival and leave getters below
     * repeat the same pattern.
     */
    public DateTime getShipping_date() {
        return shipping_date == null ? null : new DateTime(shipping_date);
    }

    public DateTime getWarranty_expire_date() {
        return warranty_expire_date == null ? null : new DateTime(warranty_expire_date);
    }

    public String getFix_user_id() {
        return fix_user_id;
    }

    public String getRemark() {
        return remark;
    }

    public DateTime getArrival_time() {
        return arrival_time == null ? null : new DateTime(arrival_time);
    }

    public DateTime getLeave_time() {
        return leave_time == null ? null : new DateTime(leave_time);
    }

    public String getFix_user_name() {
        return fix_user_name;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public String getIssue_description() {
        return issue_description;
    }

    public RealmList<ServiceSkyFile> getIssue_images() {
        return issue_images;
    }

    public RealmList<ServiceSkyFile> getIssue_videos() {
        return issue_videos;
    }

    public RealmList<ServiceSkyFile> getIssue_pdf() {
        return issue_pdf;
    }

    public String getSolution_description() {
        return solution_description;
    }

    public RealmList<ServiceSkyFile> getSolution_images() {
        return solution_images;
    }

    public RealmList<ServiceSkyFile> getSolution_videos() {
        return solution_videos;
    }

    public RealmList<ServiceSkyFile> getSolution_pdf() {
        return solution_pdf;
    }

    public String getReplacement_parts() {
        return replacement_parts;
    }

    public String getUsed_status() {
        return used_status;
    }

    /**
     * Reads the same return_status field as getReturn_status.
     */
    public String getRetun_status() {
        return return_status;
    }

    public String getPrice() {
        return price;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    /**
     * Maps a null count to 0. For example, an order synced without any discussion count reports 0
     * instead of throwing on unboxing.
     */
    public long getRepair_discuss_count() {
        return repair_discuss_count == null ? 0L : repair_discuss_count;
    }

    public RealmList<ServiceSkyFile> getSignature_images() {
        return signature_images;
    }

    /**
     * Only Repair instances with the same id compare equal. For example, a managed order and its
     * detached copy from copyFromRealm are equal when both carry id 42. The argument's id is read
     * via getId, and this object's id is unboxed directly, so either being null throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof Repair))
            return false;
        else
            return id.longValue() == ((Repair)otherObject).getId();
    }

    /**
     * Loads every stored order in one call and returns detached copies ordered by request_date
     * ascending. The method opens and closes its own default Realm, so it can be called without
     * one being open, on any thread where Realm is allowed.
     */
    public static ArrayList<Repair> getAllIssueSearch(){
        Realm realm = Realm.getDefaultInstance();
        // The sort runs inside Realm on the request_date column, so no in-memory comparator is
        // involved. Orders with an empty table produce an empty list.
        RealmResults<Repair> results = realm.where(Repair.class).findAllSorted("request_date");//依request_date排序
        ArrayList arrayList = new ArrayList(results.size());
        // The copy is needed because the managed results become invalid once the Realm closes on
        // the next line. Without it, reading any returned order would throw.
        arrayList.addAll(realm.copyFromRealm(results));
        // Closing balances the getDefaultInstance call above; each open of the default instance
        // must be matched by exactly one close.
        realm.close();
        return arrayList;
    }

    /**
     * Returns a detached copy of the order with the given id. The copy can be edited outside a
     * write transaction and outlives the passed Realm, which the caller still owns and must close.
     * The lookup result is handed straight to copyFromRealm, so an id with no match is not handled
     * here.
     */
    public static Repair getUMOnlineRepair(Realm r, long repair_id){
        return r.copyFromRealm(getIssueSearchByID(r, repair_id));
    }

    /**
     * Returns the managed object, or null when no order has this id. The result is live: it
     * reflects later writes, but it is only valid on the Realm's thread and while r stays open.
     */
    public static Repair getIssueSearchByID(Realm r, long id){
        return r.where(Repair.class)
                .equalTo("id", id)
                .findFirst();
    }

    public void setRepair_discuss_count(Long repair_discuss_count) {
        this.repair_discuss_count = repair_discuss_count;
    }

    /**
     * Builds a tie-breaking comparator from the options in argument order. For example, with
     * (STATUS, REQUEST_DATE), orders with statuses 1 and 2 are ranked by status alone. Two orders
     * that share status 2 fall through to their request dates.
     */
    public static Comparator<Repair> getComparator(
            final SortOptions... multipleOptions) {
        return new Comparator<Repair>() {
            @Override
            public int compare(Repair o1, Repair o2) {
                // The first option that returns non-zero decides the result, and the remaining
                // options are not evaluated for that pair.
                for (SortOptions option : multipleOptions) {
                    int result = option.compare(o1, o2);
                    if (result != 0) {
                        return result;
                    }
                }
                // Reached when every option ties, or when no options were passed. In the second
                // case, all orders compare equal and a stable sort keeps their input order.
                return 0;
            }
        };
    }

    /**
     * Each constant compares one field and also works as a standalone Comparator. The text-based
     * options use compareToIgnoreCase and dereference the left value's field directly, so a null
     * text field throws NullPointerException instead of sorting.
     */
    public enum SortOptions implements Comparator<Repair> {

        REPAIR_ID {
            @Override
            public int compare(Repair a, Repair b) {
                // Case-sensitive, unlike the other text options. An uppercase "B" sorts before a
                // lowercase "a" because String comparison goes by character code.
                return a.getRepair_id().compareTo(b.getRepair_id());
            }
        },
        STATUS {
            @Override
            public int compare(Repair a, Repair b) {
                // The right side is autoboxed into the Long comparison, giving numeric ascending
                // order. For example, status 3 ranks before status 10.
                return Long.valueOf(a.getStatus()).compareTo(
                        b.getStatus());
            }
        },
        REQUEST_DATE {
            @Override
            public int compare(Repair a, Repair b) {
                // Unlike the text options, this comparator handles missing dates explicitly. Two
                // null dates tie, leaving the decision to the next option in a chained comparator.
                if (a.getRequest_date() == null && b.getRequest_date() == null) {
                    return 0;
                } else if (a.getRequest_date() == null) {
                    // Null dates rank before any real date. For example, sorting dates [null,
                    // March, January] gives null, January, March.
                    return -1;
                } else if (b.getRequest_date() == null) {
                    return 1;
                } else {
                    return a.getRequest_date().compareTo(b.getRequest_date());
                }
            }
        },
        COMPANY_NAME {
            @Override
            public int compare(Repair a, Repair b) {
                // Ignores case, so "acme" and "ACME" tie and fall through to the next option.
                return a.getCompany_name().compareToIgnoreCase(
                        b.getCompany_name());
            }
        },
        PRODUCT_MODEL {
            @Override
            public int compare(Repair a, Repair b) {
                return a.getProduct_model().compareToIgnoreCase(
                        b.getProduct_model());
            }
        },
        SERIAL_NUMBER {
            @Override
            public int compare(Repair a, Repair b) {
                return a.getSerial_number().compareToIgnoreCase(
                        b.getSerial_number());
            }
        },
        ISSUE_DESCRIPTION {
            @Override
            public int compare(Repair a, Repair b) {
                return a.getIssue_description().compareToIgnoreCase(
                        b.getIssue_description());
            }
        },
        FIX_USER_NAME {
            @Override
            public int compare(Repair a, Repair b) {
                return a.getFix_user_name().compareToIgnoreCase(
                        b.getFix_user_name());
            }
        },
        SOURCE {
            @Override
            public int compare(Repair a, Repair b) {
                return a.getSource().compareToIgnoreCase(
                        b.getSource());
            }
        }

    }
}
