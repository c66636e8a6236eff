/*
 * Carries one calendar event across Parcel boundaries and allows shallow copies. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together. Null dates travel as -1 and come back as null.
 */
package doit.com.framework_one.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One calendar event of Hello. s_date and s_time are not sent by the server: DialogHello fills
 * them with the day label and time span it shows.
 */
public class HelloCalendarEvent implements Parcelable, Cloneable {
    private long calendar_id;
    private String subject;
    private Date start_time;
    private Date end_time;
    private String check_in;

    /**
     * These display-only fields are written to and read from the parcel like the server fields, so
     * they survive a round trip between screens.
     */
    private String s_date;
    private String s_time;

    public HelloCalendarEvent() {
    }

    protected HelloCalendarEvent(Parcel in) {
        calendar_id = in.readLong();
        subject = in.readString();
        long start = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        start_time = start == -1 ? null : new Date(start);
        long end = in.readLong();
        end_time = end == -1 ? null : new Date(end);
        check_in = in.readString();
        s_date = in.readString();
        s_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(calendar_id);
        dest.writeString(subject);
        // getTime gives epoch milliseconds, so a date comes back exact to the millisecond.
        dest.writeLong(start_time == null ? -1 : start_time.getTime());
        dest.writeLong(end_time == null ? -1 : end_time.getTime());
        dest.writeString(check_in);
        dest.writeString(s_date);
        dest.writeString(s_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android uses it to rebuild single events and arrays of them from a
     * Parcel.
     */
    public static final Creator<HelloCalendarEvent> CREATOR = new Creator<HelloCalendarEvent>() {
        @Override
        public HelloCalendarEvent createFromParcel(Parcel in) {
            return new HelloCalendarEvent(in);
        }

        @Override
        public HelloCalendarEvent[] newArray(int size) {
            return new HelloCalendarEvent[size];
        }
    };

    /**
     * Object.clone makes a shallow copy: the Date fields are shared with the original, so changing
     * a Date in place shows in both copies, while the String fields cannot change.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getCalendar_id() { return calendar_id; }
    public String getSubject() { return subject; }
    public Date getStart_time() { return start_time; }
    public Date getEnd_time() { return end_time; }
    public String getCheck_in() { return check_in; }
    public String getS_date() { return s_date; }
    public void setS_date(String s_date) { this.s_date = s_date; }
    public String getS_time() { return s_time; }
    public void setS_time(String s_time) { this.s_time = s_time; }
}
