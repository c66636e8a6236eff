package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.ServiceContactRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm Object used to store the Service Contact
 */
public class ServiceContact extends RealmObject implements ServiceContactRealmProxyInterface {
	@PrimaryKey
	Long id;
	/**
	 * Links the contact to a ServiceCompany by its id; getAllContactFromCompany filters on this
	 * field.
	 */
	Long company_id;
	String name;
	String job_title;
	String unit;
	String work_phone;
	String cell_phone;
	String fax;
	String email;
	String notes;
	String deleteToken;

	/**
	 * Constructor.
	 */
	public ServiceContact() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * @param deleteToken the deleteToken to set
	 */
	public void setDeleteToken(String deleteToken) {
		realmSet$deleteToken(deleteToken);
	}

	/**
	 * Returns the contact's id
	 *
	 * @return contact ID
	 */
	public long getId() {
		return realmGet$id();
	}

	/**
	 * Returns the contact's name
	 *
	 * @return contact's name
	 */
	public String getName() {
		return realmGet$name();
	}

	/**
	 * Returns the contact's company id
	 *
	 * @return contact's company id
	 */
	public long getCompany_id() {
		return realmGet$company_id();
	}

	/**
	 * Returns the contact's job title
	 *
	 * @return contact's job title
	 */
	public String getJob_title() {
		return realmGet$job_title();
	}

	/**
	 * Returns the contact's unit
	 *
	 * @return contact's unit
	 */
	public String getUnit() {
		return realmGet$unit();
	}

	/**
	 * Returns the Work phone number
	 *
	 * @return contact's work phone number
	 */
	public String getWork_phone() {
		return realmGet$work_phone();
	}

	/**
	 * Returns the contact's cell phone number
	 *
	 * @return contact's cell phone number
	 */
	public String getCell_phone() {
		return realmGet$cell_phone();
	}

	/**
	 * Returns the contact's fax number
	 *
	 * @return contact's fax number
	 */
	public String getFax() {
		return realmGet$fax();
	}

	/**
	 * Returns the contact's email
	 *
	 * @return contact's email
	 */
	public String getEmail() {
		return realmGet$email();
	}

	/**
	 * Returns the contact's notes
	 *
	 * @return contact's notes
	 */
	public String getNotes() {
		return realmGet$notes();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Returns null when the contact has no name.
		return getName();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Equality is by id alone; the company and contact details are not compared.
		return (o != null) && (o instanceof ServiceContact) && (realmGet$id().longValue() == ((ServiceContact) o).getId());
	}

	/**
	 * Obtain all the contacts available
	 */
	public static RealmResults<ServiceContact> getAllContact() {
		Realm realm = Realm.getDefaultInstance();
		// Sorted by id, unlike the per-company query, which sorts by name.
		RealmResults<ServiceContact> results = realm.where(ServiceContact.class).findAllSorted("id");
		realm.close();
		return results;
	}

	/**
	 * Obtain all the contacts available with the same company ID
	 * The list is sorted by the name
	 */
	public static RealmResults<ServiceContact> getAllContactFromCompany(Realm realm, long serviceCompanyID) {
		// Asynchronous, so the results stay empty until loaded. The caller owns the realm and must
		// keep it open meanwhile.
		return realm.where(ServiceContact.class).equalTo("company_id", serviceCompanyID).findAllSortedAsync("name");
	}

	/**
	 * Return the contact with the ID provided
	 *
	 * @param serviceContactID contact's ID to return
	 */
	public static ServiceContact getContactByID(long serviceContactID) {
		Realm realm = Realm.getDefaultInstance();
		// Null when no contact has this id.
		ServiceContact contact = realm.where(ServiceContact.class).equalTo("id", serviceContactID).findFirst();
		realm.close();
		return contact;
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public String realmGet$cell_phone() {
		return cell_phone;
	}

	@Override
	public Long realmGet$company_id() {
		return company_id;
	}

	@Override
	public String realmGet$deleteToken() {
		return deleteToken;
	}

	@Override
	public String realmGet$email() {
		return email;
	}

	@Override
	public String realmGet$fax() {
		return fax;
	}

	@Override
	public Long realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$job_title() {
		return job_title;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public String realmGet$notes() {
		return notes;
	}

	@Override
	public String realmGet$unit() {
		return unit;
	}

	@Override
	public String realmGet$work_phone() {
		return work_phone;
	}

	@Override
	public void realmSet$cell_phone(String cell_phone) {
		this.cell_phone = cell_phone;
	}

	@Override
	public void realmSet$company_id(Long company_id) {
		this.company_id = company_id;
	}

	@Override
	public void realmSet$deleteToken(String deleteToken) {
		this.deleteToken = deleteToken;
	}

	@Override
	public void realmSet$email(String email) {
		this.email = email;
	}

	@Override
	public void realmSet$fax(String fax) {
		this.fax = fax;
	}

	@Override
	public void realmSet$id(Long id) {
		this.id = id;
	}

	@Override
	public void realmSet$job_title(String job_title) {
		this.job_title = job_title;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$notes(String notes) {
		this.notes = notes;
	}

	@Override
	public void realmSet$unit(String unit) {
		this.unit = unit;
	}

	@Override
	public void realmSet$work_phone(String work_phone) {
		this.work_phone = work_phone;
	}
}
