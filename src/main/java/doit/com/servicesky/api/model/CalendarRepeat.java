/*
 * Realm model of an event's repeat rule: a repeat type string and an optional expiry date,
 * returned as a Joda DateTime or as null when no expiry date is set.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

import java.util.Date;

import org.joda.time.DateTime;

public class CalendarRepeat extends RealmObject {
    Date expire_date;
    String repeat_type;

    public CalendarRepeat() {

    }

    public DateTime getExpire_date() {
        DateTime dateTime = null;
        if (expire_date != null) {
            dateTime = new DateTime(expire_date);
        }
        return dateTime;
    }

    public String getRepeat_type() {
        return repeat_type;
    }
}
