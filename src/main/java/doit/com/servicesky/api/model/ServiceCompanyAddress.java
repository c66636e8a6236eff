package doit.com.servicesky.api.model;

import io.realm.RealmObject;
import io.realm.ServiceCompanyAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm Object model used to store the Service Company's address
 */
public class ServiceCompanyAddress extends RealmObject implements ServiceCompanyAddressRealmProxyInterface {
	/**
	 * An address has no primary key and is reached through ServiceCompany.address.
	 */
	String street;
	String zip;
	String city;
	String state;
	String zone;

	/**
	 * Constructor.
	 */
	public ServiceCompanyAddress() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Returns the city for this address
	 *
	 * @return city
	 */
	public String getCity() {
		return realmGet$city();
	}

	/**
	 * Returns the state for this address
	 *
	 * @return state
	 */
	public String getState() {
		return realmGet$state();
	}

	/**
	 * Returns the zone for this address
	 *
	 * @return zone
	 */
	public String getZone() {
		return realmGet$zone();
	}

	/**
	 * Returns the zip code for this address
	 *
	 * @return zip code
	 */
	public String getZip() {
		return realmGet$zip();
	}

	/**
	 * Returns the street for this address
	 *
	 * @return street address
	 */
	public String getStreet() {
		return realmGet$street();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Shows only the street, which may be null.
		return getStreet();
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public String realmGet$city() {
		return city;
	}

	@Override
	public String realmGet$state() {
		return state;
	}

	@Override
	public String realmGet$street() {
		return street;
	}

	@Override
	public String realmGet$zip() {
		return zip;
	}

	@Override
	public String realmGet$zone() {
		return zone;
	}

	@Override
	public void realmSet$city(String city) {
		this.city = city;
	}

	@Override
	public void realmSet$state(String state) {
		this.state = state;
	}

	@Override
	public void realmSet$street(String street) {
		this.street = street;
	}

	@Override
	public void realmSet$zip(String zip) {
		this.zip = zip;
	}

	@Override
	public void realmSet$zone(String zone) {
		this.zone = zone;
	}
}
