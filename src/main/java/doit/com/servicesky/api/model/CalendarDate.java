/*
 * Realm-stored date range for an event: start and end are kept as java.util.Date and returned
 * wrapped as Joda DateTime values, with all_day returned unboxed.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

import java.util.Date;

import org.joda.time.DateTime;

public class CalendarDate extends RealmObject {
    Long all_day;
    Date from_time;
    Date to_time;

    public long getAll_day() {
        return all_day;
    }

    public DateTime getFrom_time() {
        DateTime datetime = new DateTime(from_time);
        return datetime;
    }

    public DateTime getTo_time() {
        DateTime datetime = new DateTime(to_time);
        return datetime;
    }

}
