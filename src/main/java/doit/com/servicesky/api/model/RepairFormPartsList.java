/*
 * Holds one part line of a repair form as Realm-persisted strings, including quantity, unit price
 * and subtotal as text. Each public getter and setter delegates to a matching realmGet$ or
 * realmSet$ method, which reads or writes the plain field on an unmanaged instance; a Realm proxy
 * subclass can override these to reach stored data. The constructor seeds every field, and
 * notifyUpdateSubtotal derives the subtotal from the current amount and unit price, so it must be
 * called again after either of them changes.
 */
package doit.com.servicesky.api.model;

import doit.com.framework_one.utils.DigitalTranslator;

import io.realm.RealmObject;
import io.realm.RepairFormPartsListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The realm object that stores one part entry of a repair form.
 */
public class RepairFormPartsList extends RealmObject implements Cloneable, RepairFormPartsListRealmProxyInterface
{
	private String part_id;
	private String part_name;
	private String amount;
	private String unit_price;
	private String subtotal;
	private String part_spec;
	private String remark;
	private String location;
	private String location_id;
	private String location_name;
	private String purpose;

	/*
	 * Constructor, call default setters
	 */
	public RepairFormPartsList()
	{
		// Injecting the object context first means that, on a proxy subclass, the default setters
		// below already run with the context in place.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Defaults go through the setters rather than straight to the fields, so a proxy's
		// overridden realmSet$ methods also receive them.
		this.setPart_id("");
		this.setPart_name("");
		// The amount, unit price and subtotal start as "0" rather than "", so a fresh entry holds
		// numeric text before any subtotal is computed.
		this.setAmount("0");
		this.setUnit_price("0");
		this.setSubtotal("0");
		this.setPart_spec("");
		this.setRemark("");

		this.setLocation("");
		this.setLocation_id("");
		this.setLocation_name("");
		this.setPurpose("");
	}

	public String getPart_id() {
		return realmGet$part_id();
	}

	public void setPart_id(String id) {
		realmSet$part_id(id);
	}

	public String getPart_name() {
		return realmGet$part_name();
	}

	public void setPart_name(String name) {
		realmSet$part_name(name);
	}

	public String getAmount() {
		return realmGet$amount();
	}

	public void setAmount(String amount) {
		realmSet$amount(amount);
	}

	public String getUnit_price() {
		return realmGet$unit_price();
	}

	public void setUnit_price(String unit_price) {
		realmSet$unit_price(unit_price);
	}

	public String getSubtotal() {
		return realmGet$subtotal();
	}

	public void setSubtotal(String subtotal) {
		realmSet$subtotal(subtotal);
	}

	public String getPart_spec() {
		return realmGet$part_spec();
	}

	public void setPart_spec(String part_spec) {
		realmSet$part_spec(part_spec);
	}

	public String getRemark() {
		return realmGet$remark();
	}

	public void setRemark(String remark) {
		realmSet$remark(remark);
	}

	public String getLocation() {
		return realmGet$location();
	}

	public void setLocation(String location) {
		realmSet$location(location);
	}

	public String getLocation_id() {
		return realmGet$location_id();
	}

	public void setLocation_id(String location_id) {
		realmSet$location_id(location_id);
	}

	public String getLocation_name() {
		return realmGet$location_name();
	}

	public void setLocation_name(String location_name) {
		realmSet$location_name(location_name);
	}

	public String getPurpose() {
		return realmGet$purpose();
	}

	public void setPurpose(String purpose) {
		realmSet$purpose(purpose);
	}

	/* (non-Javadoc)
	* @see java.lang.Object#clone()
	 */
	@Override
	public RepairFormPartsList clone() throws CloneNotSupportedException
	{
		// Object.clone makes a shallow field copy, and the class implements Cloneable, so this
		// call does not throw; the copied String fields are shared but immutable.
		return (RepairFormPartsList) super.clone();
	}

	/**
	 * Recalculates the subtotal from the amount and the unit price.
	 */
	public void notifyUpdateSubtotal() {
		// The amount is read as a whole number, while the unit price goes through the
		// comma-replacing double parser.
		int amount = DigitalTranslator.getInteger(this.getAmount());
		// The unit price is kept at full double precision when it reaches the product.
		double unitPrice = DigitalTranslator.getDoubleReplaceComma(this.getUnit_price());
		// Widening to double before the multiply keeps the fraction; if the helpers return 3 and
		// 2.5, the product is 7.5.
		double subtotal = (double) amount * unitPrice;
		// String.valueOf on a double always keeps a decimal part, so a product of 6 is stored as
		// "6.0", unlike the "0" default.
		this.setSubtotal(String.valueOf(subtotal));
	}

	/**
	 * Each realmGet$ and realmSet$ method below only reads or assigns its backing field on this
	 * object.
	 */
	@Override
	public String realmGet$amount() {
		return amount;
	}

	@Override
	public String realmGet$location() {
		return location;
	}

	@Override
	public String realmGet$location_id() {
		return location_id;
	}

	@Override
	public String realmGet$location_name() {
		return location_name;
	}

	@Override
	public String realmGet$part_id() {
		return part_id;
	}

	@Override
	public String realmGet$part_name() {
		return part_name;
	}

	@Override
	public String realmGet$part_spec() {
		return part_spec;
	}

	@Override
	public String realmGet$purpose() {
		return purpose;
	}

	@Override
	public String realmGet$remark() {
		return remark;
	}

	@Override
	public String realmGet$subtotal() {
		return subtotal;
	}

	@Override
	public String realmGet$unit_price() {
		return unit_price;
	}

	@Override
	public void realmSet$amount(String amount) {
		this.amount = amount;
	}

	@Override
	public void realmSet$location(String location) {
		this.location = location;
	}

	@Override
	public void realmSet$location_id(String location_id) {
		this.location_id = location_id;
	}

	@Override
	public void realmSet$location_name(String location_name) {
		this.location_name = location_name;
	}

	@Override
	public void realmSet$part_id(String part_id) {
		this.part_id = part_id;
	}

	@Override
	public void realmSet$part_name(String part_name) {
		this.part_name = part_name;
	}

	@Override
	public void realmSet$part_spec(String part_spec) {
		this.part_spec = part_spec;
	}

	@Override
	public void realmSet$purpose(String purpose) {
		this.purpose = purpose;
	}

	@Override
	public void realmSet$remark(String remark) {
		this.remark = remark;
	}

	@Override
	public void realmSet$subtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	@Override
	public void realmSet$unit_price(String unit_price) {
		this.unit_price = unit_price;
	}
}
