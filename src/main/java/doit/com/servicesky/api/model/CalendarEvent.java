/*
 * Realm model of a calendar event, with static query helpers that read from a Realm the caller
 * passes in. Every list query skips events whose isRequestDelete flag is set, so
 * setRequestDelete(true) hides an event from these lists without removing its row. An event links
 * to a CalendarDate for its start and end, a CalendarRepeat for its repeat rule, and a list of
 * invited RealmString entries. DateSort orders events by start time. getUnManagedEvent returns a
 * copy detached from Realm that can still be read after the Realm is closed.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;

import org.joda.time.LocalDate;

public class CalendarEvent extends RealmObject {
    @PrimaryKey
    Long id;
    Long work_nature_id;
    String work_nature_name;
    String subject;
    String note;
    Long company_id;
    String company_name;
    Long contact_id;
    String contact_name;
    Long factory_id;
    String factory_name;
    Long creator_id;
    String user_name;
    String group_name;
    String group_color_code;
    Long group;
    String work_logs;
    CalendarRepeat repeat;
    RealmList<RealmString> invited;
    CalendarDate date;

    /**
     * Soft-delete flag: when true, the event is left out of getAll, getAllAsync,
     * getAllEventsFromUser, getAllEventsFromGroup and getEventsByDate. The queries name this field
     * by the string "isRequestDelete", so renaming it breaks them.
     */
    boolean isRequestDelete;
    String deleteToken;
    String check_in;
    String arrival_time;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * findAllAsync returns live results that are filled in the background, so callers must wait
     * until they are loaded before reading them.
     */
    public static RealmResults<CalendarEvent> getAllAsync(Realm realm) {
        RealmResults<CalendarEvent> calendarEventList = realm.where(CalendarEvent.class).equalTo("isRequestDelete", false).findAllAsync();
        return calendarEventList;
    }

    public static RealmResults<CalendarEvent> getAll(Realm realm) {
        RealmResults<CalendarEvent> calendarEventList = realm.where(CalendarEvent.class).equalTo("isRequestDelete", false).findAll();
        return calendarEventList;
    }

    public static RealmResults<CalendarEvent> getAllEventsFromUser(Realm realm, long uId) {
        RealmResults<CalendarEvent> resultList = realm.where(CalendarEvent.class).equalTo("creator_id", uId).equalTo("isRequestDelete", false).findAll();
        return resultList;
    }

    /**
     * Refines the getAll results by group id, so soft-deleted events stay excluded; group must be
     * non-null because its id is read directly.
     */
    public static RealmResults<CalendarEvent> getAllEventsFromGroup(Realm realm, UserGroup group) {
        RealmResults<CalendarEvent> resultList = CalendarEvent.getAll(realm).where().
                equalTo("group", group.getId()).
                findAll();
        return resultList;
    }

    /**
     * Scans every non-deleted event in memory and keeps those whose start, taken as a local date
     * in the DateTime's zone, equals date. For example, an event from 23:30 to 01:00 the next day
     * matches only the first day. Repeat rules are not expanded here.
     */
    public static ArrayList<CalendarEvent> getEventsByDate(Realm realm, LocalDate date) {
        ArrayList<CalendarEvent> events = new ArrayList<>();
        RealmResults<CalendarEvent> calendarEvents = getAll(realm);
        for (CalendarEvent event : calendarEvents) {
            if (event.getDate().getFrom_time().toLocalDate().equals(date)) {
                events.add(event);
            }
        }
        return events;
    }

    public CalendarEvent() {

    }

    public Long getId() {
        return id;
    }

    public CalendarRepeat getRepeat() {
        return repeat;
    }

    public RealmList<RealmString> getInvited() {
        return invited;
    }

    public CalendarDate getDate() {
        return date;
    }

    public Long getCreator_id() {
        return creator_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public Long getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public Long getFactory_id() {
        return factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public Long getWork_nature_id() {
        return work_nature_id;
    }

    public String getWork_nature_name() {
        return work_nature_name;
    }

    public String getWork_logs() {
        return work_logs;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNote() {
        return note;
    }

    public Long getGroup() {
        return group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_color_code() {
        return group_color_code;
    }

    public boolean isRequestDelete() {
        return isRequestDelete;
    }

    public void setRequestDelete(boolean requestDelete) {
        isRequestDelete = requestDelete;
    }

    public String getCheck_in() {
        return check_in;
    }

    public void setCheck_in(String check_in) {
        this.check_in = check_in;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    /**
     * Sorts ascending by start time. An event with a null start sorts before one that has a start,
     * and two events without a start compare equal.
     */
    public static class DateSort implements Comparator<CalendarEvent> {

        @Override
        public int compare(CalendarEvent a, CalendarEvent b) {
            if (a.getDate().getFrom_time() == null && b.getDate().getFrom_time() == null) {
                return 0;
            }
            if (a.getDate().getFrom_time() == null) {
                return -1;
            }
            if (b.getDate().getFrom_time() == null) {
                return 1;
            }
            return a.getDate().getFrom_time().compareTo(b.getDate().getFrom_time());
        }
    }

    /**
     * Looks the event up by id and returns a detached copy made by copyFromRealm, or null when no
     * event has that id. The lookup uses realm before the null check, so realm must be non-null.
     */
    public static CalendarEvent getUnManagedEvent(Realm realm, long event_id) {
        CalendarEvent realmCalendarEvent = getCalendarEventById(realm, event_id);
        if (realm != null && realmCalendarEvent != null) {
            return realm.copyFromRealm(realmCalendarEvent);
        }
        return null;
    }

    /**
     * findFirst returns null when no event has this id.
     */
    public static CalendarEvent getCalendarEventById(Realm realm, long event_id) {
        return realm.where(CalendarEvent.class).equalTo("id", event_id).findFirst();
    }

    /**
     * Two events are equal when their ids match; both ids are unboxed, so both must be set.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof CalendarEvent
                && this.getId().longValue() == ((CalendarEvent) object).getId().longValue();
    }
}
