package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RepairMessagesReadRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm Object used to store the messages that have been read regarding repair orders.
 * This Object stores the number of read messages per repair id.
 */
public class RepairMessagesRead extends RealmObject implements RepairMessagesReadRealmProxyInterface {
	/**
	 * Holds a repair id, so the primary key allows at most one stored count per repair.
	 */
	@PrimaryKey
	String id;
	long numMessages;

	/**
	 * Constructor.
	 */
	public RepairMessagesRead() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Sets the number of messages that has been read
	 *
	 * @param numMessages the number of messages
	 */
	public void setNumMessages(long numMessages) {
		realmSet$numMessages(numMessages);
	}

	/**
	 * Get the number of messages
	 *
	 * @return number of messages
	 */
	public long getNumMessages() {
		return realmGet$numMessages();
	}

	/**
	 * Count the number of messages read for the given particular report. Return 0 if the no messages are read yet for this particular report.
	 */
	public static long getNumMessagesForId(Repair repair) {
		Realm realm = Realm.getDefaultInstance();
		RepairMessagesRead repairMessagesRead = realm.where(RepairMessagesRead.class).equalTo("id", repair.getRepair_id()).findFirst();
		// A repair with no stored entry counts as 0 read messages.
		long numMessages = repairMessagesRead != null ? repairMessagesRead.getNumMessages() : 0;
		realm.close();
		return numMessages;
	}

	/**
	 * Count the number of messages read for the given particular report. Return 0 if the no messages are read yet for this particular report.
	 */
	public static long getNumMessagesForId(String id) {
		Realm realm = Realm.getDefaultInstance();
		RepairMessagesRead repairMessagesRead = realm.where(RepairMessagesRead.class).equalTo("id", id).findFirst();
		long numMessages = repairMessagesRead != null ? repairMessagesRead.getNumMessages() : 0;
		realm.close();
		return numMessages;
	}

	/**
	 * Stores the repair's discussion count as the number of read messages for that repair
	 */
	public static void updateNumMessagesForId(Repair repair) {
		// Marks every message of the repair as read by storing its discussion count as the read
		// count.
		updateNumMessagesForId(repair.getRepair_id(), repair.getRepair_discuss_count());
	}

	/**
	 * Stores the number of read messages for the given repair id, creating the entry if needed
	 */
	public static void updateNumMessagesForId(String id, long numMessages) {

		//mark unread messages added
		Realm realm = Realm.getDefaultInstance();

		//update the local db with the fresh read messages and sign them as read.
		realm.beginTransaction();

		// The lookup runs inside the write transaction, so no other writer can add the same id
		// before the createObject below.
		RepairMessagesRead repairMessagesRead = realm.where(RepairMessagesRead.class).equalTo("id", id).findFirst();

		if (repairMessagesRead == null) {
			//if it doesn't exist, create a new instance
			repairMessagesRead = realm.createObject(RepairMessagesRead.class, id);
			repairMessagesRead.setNumMessages(numMessages);
		}

		//update read messages count
		repairMessagesRead.setNumMessages(numMessages);

		//save changes to local DB
		realm.commitTransaction();
		// Closed only after the commit, so the new count is written first.
		realm.close();
	}

	/**
	 * Getters go through these methods so a generated proxy subclass can override them; the fields
	 * hold values only for an unmanaged object.
	 */
	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public long realmGet$numMessages() {
		return numMessages;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$numMessages(long numMessages) {
		this.numMessages = numMessages;
	}

}
