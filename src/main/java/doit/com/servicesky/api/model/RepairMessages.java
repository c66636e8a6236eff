package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RepairMessagesRealmProxyInterface;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * The Realm Object used to store the messages regarding repair orders
 */
public class RepairMessages extends RealmObject implements RepairMessagesRealmProxyInterface {
	/**
	 * Server messages and local messages share this key; createLocalMessage draws local ids from
	 * System.nanoTime.
	 */
	@PrimaryKey
	Long id;
	String deleteToken;
	Long user_id;
	String user_name;
	String photo;
	String repair_id;
	String discuss_content;
	Date create_time;
	int is_display;
	/**
	 * True for messages built by createLocalMessage; getMessages sorts on this flag first.
	 */
	boolean isLocal;

	/**
	 * Constructor.
	 */
	public RepairMessages() {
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
	 * Returns the photo for this message
	 *
	 * @return photo
	 */
	public String getPhoto() {
		return realmGet$photo();
	}

	/**
	 * Returns the id for this message
	 *
	 * @return id
	 */
	public long getId() {
		return realmGet$id();
	}

	/**
	 * Returns the repair id for this message
	 *
	 * @return repair id
	 */
	public String getRepair_id() {
		return realmGet$repair_id();
	}

	/**
	 * Returns the content of this message
	 *
	 * @return message
	 */
	public String getDiscuss_content() {
		return realmGet$discuss_content();
	}

	/**
	 * Returns the user id for this message
	 *
	 * @return user id
	 */
	public long getUser_id() {
		return realmGet$user_id();
	}

	/**
	 * Returns the user's name for this message
	 *
	 * @return user name
	 */
	public String getUser_name() {
		return realmGet$user_name();
	}

	/**
	 * Returns the display flag of the message
	 *
	 * @return is_display
	 */
	public int getIs_display() {
		return realmGet$is_display();
	}

	/**
	 * Returns if the message is local or not
	 */
	public boolean isLocal() {
		return realmGet$isLocal();
	}

	/**
	 * Returns the time at which the message was created
	 *
	 * @return creation time, or null if not set
	 */
	public DateTime getCreate_time() {
		// Joda treats a null argument as the current time, so the null check is what makes an
		// unset time come back as null.
		if (realmGet$create_time() != null) {
			return new DateTime(realmGet$create_time());
		}
		return null;
	}

	/**
	 * Get all the messages posted to the particular repair. The realm is closed
	 * before the list is returned
	 *
	 * @param repairId The repair id for which the messages are posted
	 * @return array list of messages
	 */
	public static ArrayList<RepairMessages> getMessages(String repairId) {
		ArrayList<RepairMessages> repairMessages = new ArrayList<>();
		Realm realm = Realm.getDefaultInstance();
		// Sorting on isLocal first puts messages with false before local ones. Within each group
		// the oldest message comes first.
		repairMessages.addAll(realm.where(RepairMessages.class).equalTo("repair_id", repairId).findAllSorted("isLocal", Sort.ASCENDING, "create_time", Sort.ASCENDING));
		realm.close();
		return repairMessages;
	}

	/**
	 * Queries the local DB for the message with the ID provided
	 *
	 * @param repairMessageId The message id to return
	 */
	public static RepairMessages getMessageById(long repairMessageId) {
		Realm realm = Realm.getDefaultInstance();
		RepairMessages message = realm.where(RepairMessages.class).equalTo("id", repairMessageId).findFirst();
		realm.close();
		return message;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Equality is by id alone; no other field is compared.
		return (o != null) && (o instanceof RepairMessages) && (this.getId() == ((RepairMessages) o).getId());
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		Long messageId = realmGet$id();
		return (messageId != null) ? messageId.hashCode() : 0;
	}

	/**
	 * Create a local Message
	 */
	public static RepairMessages createLocalMessage(String repairId, Login user, String discussContent) {
		Realm realm = Realm.getDefaultInstance();
		//Generate a unique hash for a locally made message. use the current time in nano seconds
		long hash = System.nanoTime();

		//make sure, we aren't messing up any generated hash
		while (realm.where(RepairMessages.class).equalTo("id", hash).findFirst() != null) {
			// Each retry draws a fresh time. The check covers only ids already stored in this
			// realm.
			hash = System.nanoTime();
		}
		// The new message below is never added to a realm here, so it stays unmanaged until a
		// caller stores it.
		realm.close();

		//initialize a new message
		RepairMessages repairMessage = new RepairMessages();
		// On a local message is_display stays 0 and deleteToken stays null.
		repairMessage.realmSet$id(hash);
		repairMessage.realmSet$repair_id(repairId);
		repairMessage.realmSet$user_id(user.getUser_id());
		repairMessage.realmSet$user_name(user.getName());
		repairMessage.realmSet$discuss_content(discussContent);
		repairMessage.realmSet$isLocal(true);
		repairMessage.realmSet$create_time(DateTime.now().toDate());
		repairMessage.realmSet$photo(user.getPhoto());
		return repairMessage;
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public Date realmGet$create_time() {
		return create_time;
	}

	@Override
	public String realmGet$deleteToken() {
		return deleteToken;
	}

	@Override
	public String realmGet$discuss_content() {
		return discuss_content;
	}

	@Override
	public Long realmGet$id() {
		return id;
	}

	@Override
	public boolean realmGet$isLocal() {
		return isLocal;
	}

	@Override
	public int realmGet$is_display() {
		return is_display;
	}

	@Override
	public String realmGet$photo() {
		return photo;
	}

	@Override
	public String realmGet$repair_id() {
		return repair_id;
	}

	@Override
	public Long realmGet$user_id() {
		return user_id;
	}

	@Override
	public String realmGet$user_name() {
		return user_name;
	}

	@Override
	public void realmSet$create_time(Date create_time) {
		this.create_time = create_time;
	}

	@Override
	public void realmSet$deleteToken(String deleteToken) {
		this.deleteToken = deleteToken;
	}

	@Override
	public void realmSet$discuss_content(String discuss_content) {
		this.discuss_content = discuss_content;
	}

	@Override
	public void realmSet$id(Long id) {
		this.id = id;
	}

	@Override
	public void realmSet$isLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	@Override
	public void realmSet$is_display(int is_display) {
		this.is_display = is_display;
	}

	@Override
	public void realmSet$photo(String photo) {
		this.photo = photo;
	}

	@Override
	public void realmSet$repair_id(String repair_id) {
		this.repair_id = repair_id;
	}

	@Override
	public void realmSet$user_id(Long user_id) {
		this.user_id = user_id;
	}

	@Override
	public void realmSet$user_name(String user_name) {
		this.user_name = user_name;
	}
}
