package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.ServiceProductRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm Object model used to store the service products data
 */
public class ServiceProduct extends RealmObject implements ServiceProductRealmProxyInterface {
	@PrimaryKey
	Long id;
	String name;
	String deleteToken;

	/**
	 * Constructor.
	 */
	public ServiceProduct() {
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
	 * Returns the service product's id
	 *
	 * @return product ID
	 */
	public long getId() {
		return realmGet$id();
	}

	/**
	 * Returns the service product's name
	 *
	 * @return product name
	 */
	public String getName() {
		return realmGet$name();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Equality is by id alone; the name is not compared.
		return (o != null) && (o instanceof ServiceProduct) && (realmGet$id().longValue() == ((ServiceProduct) o).getId());
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Returns null when the product has no name.
		return getName();
	}

	/**
	 * Get all the service products.
	 * The list is sorted by name
	 */
	public static RealmResults<ServiceProduct> getAll(Realm realm) {
		// Asynchronous, so the results stay empty until loaded. The caller owns the realm and must
		// keep it open meanwhile.
		return realm.where(ServiceProduct.class).findAllSortedAsync("name");
	}

	/**
	 * Get the service product with the ID provided
	 */
	public static ServiceProduct getServiceProductByID(long serviceProductId) {
		Realm realm = Realm.getDefaultInstance();
		// Null when no product has this id.
		ServiceProduct product = realm.where(ServiceProduct.class).equalTo("id", serviceProductId).findFirst();
		if (product != null) {
			product = realm.copyFromRealm(product);
		}
		realm.close();
		return product;
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public String realmGet$deleteToken() {
		return deleteToken;
	}

	@Override
	public Long realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$name() {
		return name;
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
	public void realmSet$name(String name) {
		this.name = name;
	}
}
