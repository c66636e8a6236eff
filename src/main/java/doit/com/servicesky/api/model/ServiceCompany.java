package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.ServiceCompanyRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm Object used to store the Service Company
 */
public class ServiceCompany extends RealmObject implements ServiceCompanyRealmProxyInterface {
	@PrimaryKey
	Long id;
	String name;
	String service_email;
	String industry;
	String trade;
	String telephone;
	String deleteToken;
	/**
	 * Linked address object; null when no address was stored.
	 */
	ServiceCompanyAddress address;

	/**
	 * Constructor.
	 */
	public ServiceCompany() {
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
	 * Returns the company ID
	 *
	 * @return company ID
	 */
	public long getId() {
		return realmGet$id();
	}

	/**
	 * Returns the company's name
	 *
	 * @return company name
	 */
	public String getName() {
		return realmGet$name();
	}

	/**
	 * Returns the company's service email
	 *
	 * @return company service email
	 */
	public String getService_email() {
		return realmGet$service_email();
	}

	/**
	 * Returns the company's industry details
	 *
	 * @return company's industry
	 */
	public String getIndustry() {
		return realmGet$industry();
	}

	/**
	 * Returns the company's trade details
	 *
	 * @return company's trade
	 */
	public String getTrade() {
		return realmGet$trade();
	}

	/**
	 * Returns the company's phone number
	 *
	 * @return company's phone number
	 */
	public String getTelephone() {
		return realmGet$telephone();
	}

	/**
	 * Returns the company's address
	 *
	 * @return company's address
	 */
	public ServiceCompanyAddress getAddress() {
		return realmGet$address();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Returns null when the company has no name.
		return getName();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Equality is by id alone; name and the other fields are not compared.
		return (o != null) && (o instanceof ServiceCompany) && (realmGet$id().longValue() == ((ServiceCompany) o).getId());
	}

	/**
	 * Obtain all the companies available.
	 * The list is sorted by the name of the companies
	 */
	public static RealmResults<ServiceCompany> getAllAsync(Realm realm) {
		// Returns at once with results that fill in later. The caller owns the realm and must keep
		// it open while they load.
		return realm.where(ServiceCompany.class).findAllSortedAsync("name");
	}

	/**
	 * Obtain the company with the required ID
	 */
	public static ServiceCompany getCompanyByID(long serviceCompanyID) {
		Realm realm = Realm.getDefaultInstance();
		// Null when no company has this id.
		ServiceCompany company = realm.where(ServiceCompany.class).equalTo("id", serviceCompanyID).findFirst();
		realm.close();
		return company;
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public ServiceCompanyAddress realmGet$address() {
		return address;
	}

	@Override
	public String realmGet$deleteToken() {
		return deleteToken;
	}

	@Override
	public Long realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$industry() {
		return industry;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public String realmGet$service_email() {
		return service_email;
	}

	@Override
	public String realmGet$telephone() {
		return telephone;
	}

	@Override
	public String realmGet$trade() {
		return trade;
	}

	@Override
	public void realmSet$address(ServiceCompanyAddress address) {
		this.address = address;
	}

	@Override
	public void realmSet$deleteToken(String deleteToken) {
		this.deleteToken = deleteToken;
	}

	@Override
	public void realmSet$id(Long id) {
		this.id = id;
	}

	@Override
	public void realmSet$industry(String industry) {
		this.industry = industry;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$service_email(String service_email) {
		this.service_email = service_email;
	}

	@Override
	public void realmSet$telephone(String telephone) {
		this.telephone = telephone;
	}

	@Override
	public void realmSet$trade(String trade) {
		this.trade = trade;
	}
}
