/*
 * Holds one repair record as a Realm-stored object: dozens of text and date fields, ten RealmList
 * fields of AttachFile or Component entries, and a local flag. The constructor fills most fields
 * with non-null defaults so callers can read them without null checks. clone makes a copy that
 * gets its own lists, filled with clones of each element, so a copy can be edited apart from the
 * source. Two static helpers build a RealmRepository on the default Realm configuration: one runs
 * a delete specification and then writes a given list, and the other reads records sorted by the
 * given properties and orders.
 */
package doit.com.framework_one.model;

import doit.com.framework_one.database.DatabaseRepository;
import doit.com.framework_one.database.realm.RealmConfigurationProvider;
import doit.com.framework_one.database.realm.RealmRepository;
import doit.com.framework_one.database.realm.repair_form_specification.DeleteAllRepairFormSpecification;
import doit.com.framework_one.database.realm.repair_form_specification.ReadAllRepairFormWithSortRealmSpecification;

import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class RepairForm extends RealmObject implements Cloneable {

	/**
	 * Each constant's value is exactly the name of a field below, and Realm uses field names as
	 * property names. They can therefore be passed as property names, for example as
	 * sortProperties to readAllReapirFormWithSortFromDatabase. Renaming a field without changing
	 * its constant breaks every lookup that uses the constant.
	 */
	public static final String FIELD_REQUEST_DATE = "request_date";
	public static final String FIELD_COMPANY_NAME = "company_name";
	public static final String FIELD_MODEL_NAME = "model_name";
	public static final String FIELD_SERIAL_NUMBER = "serial_number";
	public static final String FIELD_FIX_USER_NAME = "fix_user_name";
	public static final String FIELD_ISSUE_DESCRIPTION = "issue_description";
	public static final String FIELD_STATUS = "status";

	// Attributes
	@PrimaryKey
	private int id;
	/**
	 * The int id above is the Realm primary key and the constructor sets it to 0. Code that stores
	 * several new forms must give each a distinct id, or they collide on that key.
	 */
	private String repair_id;
	/**
	 * Status and most ids below are kept as text, not numbers. The constructor sets each of them
	 * to "0", meaning "not set", while the matching names start as "".
	 */
	private String status;
	private String supervisor_review;

	// the general information
	private String type_id;
	private String type_name;
	/**
	 * Dates are not given defaults. request_date, repair_date, start_date, arrival_time and
	 * leave_time all start as null, so readers must check them before formatting.
	 */
	private Date request_date;
	private String area_type_id;
	private String area_type_name;
	private String job_number;

	// the company information
	private String company_id;
	private String company_name;

	// the factory information
	private String factory_id;
	private String factory_name;
	private String address;
	private String work_phone;

	// the contact information
	private String contact_id;
	private String contact_name;
	private String cell_phone;
	private String email;

	// the repaired machine information
	private String model_id;
	private String model_name;
	private String serial_number;

	// the warranty information
	private String warranty_type_id;
	private String warranty_type_name;

	private String service_type_id;
	private String service_type_name;

	// the staff information
	private String fix_user_id;
	private String fix_user_name;
	private String teamworker;
	private Date repair_date;
	private Date start_date;

	private Date arrival_time;
	private String check_in;
	private String check_out;
	private Date leave_time;

	// the issue information
	private String issue_type;
	private String issue_type_name;
	private String judge_id;
	private String judge_name;
	private String issue_description;
	/**
	 * The issue, solution and signature attachment lists, and parts_list, begin as empty
	 * RealmLists in the constructor. The setters accept any reference, including null, which is
	 * why clone checks each list for null before copying it.
	 */
	private RealmList<AttachFile> issue_images;
	private RealmList<AttachFile> issue_pdfs;
	private RealmList<AttachFile> issue_videos;

	// the solution information
	private String solution_description;
	private RealmList<AttachFile> solution_images;
	private RealmList<AttachFile> solution_pdfs;
	private RealmList<AttachFile> solution_videos;
	private RealmList<Component> parts_list;

	// the cost information
	private String work_cost;
	/**
	 * Every cost figure is stored as a string that starts at "0". Nothing in this class works out
	 * sub_total_cost or total_cost from the other figures, so whoever sets those fields must keep
	 * them consistent.
	 */
	private String tech_cost;
	private String discount;
	private String sub_total_cost;
	private String tax;
	private String total_cost;
	private String currency;
	private String currency_name;
	/**
	 * Unlike invoice_title, which the constructor sets to "", invoice_number is never given a
	 * value there. getInvoice_number therefore returns null on a new form until the setter is
	 * called.
	 */
	private String invoice_number;
	private String invoice_title;

	// the remark information
	private RealmList<AttachFile> signature_images;
	private String remark;
	

	// the satisfaction information
	private RealmList<AttachFile> signatureapprover_images;
	private RealmList<AttachFile> signaturemanager_images;
	private String satisfaction_id;
	private String satisfaction_name;

	private String repair_discuss_count;
	
	private String tax_number;

	/**
	 * Starts as false in the constructor. It is a plain flag that only setLocal changes in this
	 * class.
	 */
	private boolean local;

	/**
	 * Realm needs a public no-argument constructor to build managed objects. This one gives every
	 * String field except invoice_number a value, and every list an empty RealmList. As a result,
	 * a fresh form's string getters other than getInvoice_number never return null, and its list
	 * getters can be added to at once.
	 */
	public RepairForm() {
		this.id = 0;
		this.repair_id = "";
		this.status = "0";
		this.type_id = "0";
		this.type_name = "";
		this.request_date = null;
		this.area_type_id = "0";
		this.area_type_name = "";
		this.job_number = "";
		this.company_id = "0";
		this.company_name = "";
		this.factory_id = "0";
		this.factory_name = "";
		this.address = "";
		this.work_phone = "";
		this.contact_id = "0";
		this.contact_name = "";
		this.cell_phone = "";
		this.email = "";
		this.model_id = "0";
		this.model_name = "";
		this.serial_number = "";
		this.warranty_type_id = "0";
		this.warranty_type_name = "";
		this.service_type_id = "";
		this.service_type_name = "";
		this.fix_user_id = "";
		this.fix_user_name = "";
		this.teamworker = "";
		this.repair_date = null;
		this.start_date = null;
		this.arrival_time = null;
		this.check_in = "";
		this.check_out = "";
		this.leave_time = null;
		this.issue_type = "";
		this.issue_type_name = "";
		this.judge_id = "0";
		this.judge_name = "";
		this.issue_description = "";
		this.issue_images = new RealmList<AttachFile>();
		this.issue_pdfs = new RealmList<AttachFile>();
		this.issue_videos = new RealmList<AttachFile>();
		this.solution_description = "";
		this.solution_images = new RealmList<AttachFile>();
		this.solution_pdfs = new RealmList<AttachFile>();
		this.solution_videos = new RealmList<AttachFile>();
		this.parts_list = new RealmList<Component>();
		this.work_cost = "0";
		this.tech_cost = "0";
		this.discount = "0";
		this.sub_total_cost = "0";
		this.tax = "0";
		this.total_cost = "0";
		this.currency = "0";
		this.currency_name = "";
		this.invoice_title = "";
		this.signature_images = new RealmList<AttachFile>();
		this.remark = "";
		this.signatureapprover_images = new RealmList<AttachFile>();
		this.signaturemanager_images = new RealmList<AttachFile>();
		this.supervisor_review = "";
		this.satisfaction_id = "0";
		this.satisfaction_name = "";
		this.repair_discuss_count = "0";
		this.tax_number = "";

		this.local = false;
	}

	// Methods
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies field by field, so the copy starts out sharing all ten list
		// references, and also the Date and String references, with this form. The blocks below
		// replace each list so that adding to or removing from the copy's lists does not change
		// this form. Date objects are still shared, so changing one in place through its own
		// methods shows in both forms.
		RepairForm r = (RepairForm) super.clone();
		// The new empty list is set before the null check. So even when this form's issue_images
		// is null, the copy ends up with an empty, non-null list. For example, a source with
		// issue_images set to null gives a clone whose getIssue_images().size() is 0.
		r.setIssue_images(new RealmList<AttachFile>());
		if (this.issue_images != null) {
			for (AttachFile f : this.issue_images) {
				// Each attachment is copied through AttachFile.clone, and the result is cast back
				// because clone returns Object. How far the copy goes for each element depends on
				// AttachFile.clone. Any CloneNotSupportedException it throws passes straight out
				// of this method.
				r.getIssue_images().add((AttachFile) f.clone());
			}
		}
		r.setIssue_pdfs(new RealmList<AttachFile>());
		if (this.issue_pdfs != null) {
			for (AttachFile f : this.issue_pdfs) {
				r.getIssue_pdfs().add((AttachFile) f.clone());
			}
		}
		r.setIssue_videos(new RealmList<AttachFile>());
		if (this.issue_videos != null) {
			for (AttachFile f : this.issue_videos) {
				r.getIssue_videos().add((AttachFile) f.clone());
			}
		}
		r.setSolution_images(new RealmList<AttachFile>());
		if (this.solution_images != null) {
			for (AttachFile f : this.solution_images) {
				r.getSolution_images().add((AttachFile) f.clone());
			}
		}
		r.setSolution_pdfs(new RealmList<AttachFile>());
		if (this.solution_pdfs != null) {
			for (AttachFile f : this.solution_pdfs) {
				r.getSolution_pdfs().add((AttachFile) f.clone());
			}
		}
		r.setSolution_videos(new RealmList<AttachFile>());
		if (this.solution_videos != null) {
			for (AttachFile f : this.solution_videos) {
				r.getSolution_videos().add((AttachFile) f.clone());
			}
		}
		// Parts use Component.clone in the same way as the attachments. The copy's parts list
		// holds the same number of entries as the source, in the same order, because the loop
		// walks the source in order.
		r.setParts_list(new RealmList<Component>());
		if (this.parts_list != null) {
			for (Component c : this.parts_list) {
				r.getParts_list().add((Component) c.clone());
			}
		}
		// The three signature lists follow the same replace-then-copy pattern. Every RealmList
		// field of this class is handled once in this method.
		r.setSignature_images(new RealmList<AttachFile>());
		if (this.signature_images != null) {
			for (AttachFile f : this.signature_images) {
				r.getSignature_images().add((AttachFile) f.clone());
			}
		}
		r.setSignatureapprover_images(new RealmList<AttachFile>());
		if (this.signatureapprover_images != null) {
			for (AttachFile f : this.signatureapprover_images) {
				r.getSignatureapprover_images().add((AttachFile) f.clone());
			}
		}
		r.setSignaturemanager_images(new RealmList<AttachFile>());
		if (this.signaturemanager_images != null) {
			for (AttachFile f : this.signaturemanager_images) {
				r.getSignaturemanager_images().add((AttachFile) f.clone());
			}
		}

		// If a new RealmList field is added to the class, it needs its own block above. Otherwise
		// the copy and the original keep sharing that list.
		return r;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRepair_id() {
		return repair_id;
	}

	public void setRepair_id(String repair_id) {
		this.repair_id = repair_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public Date getRequest_date() {
		return request_date;
	}

	public void setRequest_date(Date request_date) {
		this.request_date = request_date;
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

	public String getJob_number() {
		return job_number;
	}

	public void setJob_number(String job_number) {
		this.job_number = job_number;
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

	public String getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(String factory_id) {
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

	public String getWork_phone() {
		return work_phone;
	}

	public void setWork_phone(String work_phone) {
		this.work_phone = work_phone;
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

	public String getWarranty_type_id() {
		return warranty_type_id;
	}

	public void setWarranty_type_id(String warranty_type_id) {
		this.warranty_type_id = warranty_type_id;
	}

	public String getWarranty_type_name() {
		return warranty_type_name;
	}

	public void setWarranty_type_name(String warranty_type_name) {
		this.warranty_type_name = warranty_type_name;
	}

	public String getService_type_id() {
		return service_type_id;
	}

	public void setService_type_id(String service_type_id) {
		this.service_type_id = service_type_id;
	}

	public String getService_type_name() {
		return service_type_name;
	}

	public void setService_type_name(String service_type_name) {
		this.service_type_name = service_type_name;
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

	public String getTeamworker() {
		return teamworker;
	}

	public void setTeamworker(String teamworker) {
		this.teamworker = teamworker;
	}

	public Date getRepair_date() {
		return repair_date;
	}

	public void setRepair_date(Date repair_date) {
		this.repair_date = repair_date;
	}

	public Date getStart_date() {
		return start_date;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public Date getArrival_time() {
		return arrival_time;
	}

	public void setArrival_time(Date arrival_time) {
		this.arrival_time = arrival_time;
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

	public Date getLeave_time() {
		return leave_time;
	}

	public void setLeave_time(Date leave_time) {
		this.leave_time = leave_time;
	}

	public String getIssue_type() {
		return issue_type;
	}

	public void setIssue_type(String issue_type) {
		this.issue_type = issue_type;
	}

	public String getIssue_type_name() {
		return issue_type_name;
	}

	public void setIssue_type_name(String issue_type_name) {
		this.issue_type_name = issue_type_name;
	}

	public String getJudge_id() {
		return judge_id;
	}

	public void setJudge_id(String judge_id) {
		this.judge_id = judge_id;
	}

	public String getJudge_name() {
		return judge_name;
	}

	public void setJudge_name(String judge_name) {
		this.judge_name = judge_name;
	}

	public String getIssue_description() {
		return issue_description;
	}

	public void setIssue_description(String issue_description) {
		this.issue_description = issue_description;
	}

	/**
	 * Returns the live list, not a copy. clone depends on this, since it adds elements to the copy
	 * through this getter.
	 */
	public RealmList<AttachFile> getIssue_images() {
		return issue_images;
	}

	/**
	 * Stores the given reference directly, with no copy and no null check. Whatever list is passed
	 * in becomes the form's list.
	 */
	public void setIssue_images(RealmList<AttachFile> issue_images) {
		this.issue_images = issue_images;
	}

	public RealmList<AttachFile> getIssue_pdfs() {
		return issue_pdfs;
	}

	public void setIssue_pdfs(RealmList<AttachFile> issue_pdfs) {
		this.issue_pdfs = issue_pdfs;
	}

	public RealmList<AttachFile> getIssue_videos() {
		return issue_videos;
	}

	public void setIssue_videos(RealmList<AttachFile> issue_videos) {
		this.issue_videos = issue_videos;
	}

	public String getSolution_description() {
		return solution_description;
	}

	public void setSolution_description(String solution_description) {
		this.solution_description = solution_description;
	}

	public RealmList<AttachFile> getSolution_images() {
		return solution_images;
	}

	public void setSolution_images(RealmList<AttachFile> solution_images) {
		this.solution_images = solution_images;
	}

	public RealmList<AttachFile> getSolution_pdfs() {
		return solution_pdfs;
	}

	public void setSolution_pdfs(RealmList<AttachFile> solution_pdfs) {
		this.solution_pdfs = solution_pdfs;
	}

	public RealmList<AttachFile> getSolution_videos() {
		return solution_videos;
	}

	public void setSolution_videos(RealmList<AttachFile> solution_videos) {
		this.solution_videos = solution_videos;
	}

	/**
	 * Returns the same RealmList that the form holds, so changes made through it are changes to
	 * this form's parts.
	 */
	public RealmList<Component> getParts_list() {
		return parts_list;
	}

	public void setParts_list(RealmList<Component> parts_list) {
		this.parts_list = parts_list;
	}

	/**
	 * Returns the text exactly as stored. It is "0" on a new form and is not parsed or checked
	 * here.
	 */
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

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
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

	public String getCurrency_name() {
		return currency_name;
	}

	public void setCurrency_name(String currency_name) {
		this.currency_name = currency_name;
	}

	/**
	 * Can return null on a new form, because the constructor does not set invoice_number.
	 */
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

	public RealmList<AttachFile> getSignature_images() {
		return signature_images;
	}

	public void setSignature_images(RealmList<AttachFile> signature_images) {
		this.signature_images = signature_images;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public RealmList<AttachFile> getSignatureapprover_images() {
		return signatureapprover_images;
	}

	public void setSignatureapprover_images(RealmList<AttachFile> signatureapprover_images) {
		this.signatureapprover_images = signatureapprover_images;
	}

	public RealmList<AttachFile> getSignaturemanager_images() {
		return signaturemanager_images;
	}

	public void setSignaturemanager_images(RealmList<AttachFile> signaturemanager_images) {
		this.signaturemanager_images = signaturemanager_images;
	}

	public String getSupervisor_review() {
		return supervisor_review;
	}

	public void setSupervisor_review(String supervisor_review) {
		this.supervisor_review = supervisor_review;
	}

	public String getSatisfaction_id() {
		return satisfaction_id;
	}

	public void setSatisfaction_id(String satisfaction_id) {
		this.satisfaction_id = satisfaction_id;
	}

	public String getSatisfaction_name() {
		return satisfaction_name;
	}

	public void setSatisfaction_name(String satisfaction_name) {
		this.satisfaction_name = satisfaction_name;
	}

	public String getRepair_discuss_count() {
		return repair_discuss_count;
	}

	public void setRepair_discuss_count(String repair_discuss_count) {
		this.repair_discuss_count = repair_discuss_count;
	}
	
	public String getTax_number() {
		return tax_number;
	}
	
	public void setTax_number(String tax_number) {
		this.tax_number = tax_number;
	}

	/**
	 * False unless setLocal(true) has been called. Nothing else in this class reads or changes the
	 * flag.
	 */
	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	/**
	 * Replaces stored forms with the given list. The delete runs first and the create second, so
	 * the records just written are not caught by the delete. With the order reversed, a delete
	 * that matches every form would remove the new records too. An empty list still runs the
	 * delete and then passes the empty list to create. A null list is passed to create unchecked.
	 */
	public static void overwriteRepairFormToDatabase(List<RepairForm> forms) {
		// A new repository is built on the default configuration for each call, and nothing is
		// kept between calls. Both static helpers therefore work on whatever Realm that
		// configuration points to.
		RealmConfiguration configuration = RealmConfigurationProvider.getDefault();
		DatabaseRepository<RepairForm> realmRepository = new RealmRepository<>(configuration);
		DeleteAllRepairFormSpecification deleteAllRepairFormSpecification =
				new DeleteAllRepairFormSpecification();
		// The specification object decides which stored records the delete removes. This method
		// adds no filter of its own.
		realmRepository.delete(deleteAllRepairFormSpecification);
		realmRepository.create(forms);
	}

	/**
	 * The two arrays go unchanged to the sorting specification. For example, new
	 * String[]{FIELD_REQUEST_DATE} with new Sort[]{Sort.DESCENDING} asks for forms ordered by
	 * request_date, newest first. The FIELD_ constants give property names that match the fields.
	 */
	public static List<RepairForm> readAllReapirFormWithSortFromDatabase(String[] sortProperties,
	                                                                     Sort[] sortOrders) {
		RealmConfiguration configuration = RealmConfigurationProvider.getDefault();
		DatabaseRepository<RepairForm> realmRepository = new RealmRepository<>(configuration);
		ReadAllRepairFormWithSortRealmSpecification readAllRepairFormWithSortRealmSpecification =
				new ReadAllRepairFormWithSortRealmSpecification(sortProperties, sortOrders);
		// Returns whatever the repository's read gives for the specification. This method does not
		// copy or post-process the result.
		return realmRepository.read(readAllRepairFormWithSortRealmSpecification);
	}
}
