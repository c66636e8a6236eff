/*
 * Immutable value for one calendar entry: an opaque tag, the LocalDate it belongs to, its display
 * text and a color string that the grid adapter passes to Color.parseColor. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the four fields in the same order.
 */
package doit.com.servicesky.gridcalendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDate;

public class EasyCalendarEvent implements Parcelable {
    private final Object tag;
    private final LocalDate date;
    private final String event;
    private final String color_code;

    public EasyCalendarEvent(Object tag,LocalDate date, String event, String color_code) {
        this.tag = tag;
        this.date = date;
        this.event = event;
        this.color_code = color_code;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }

    public String getColor_code() {
        return color_code;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the tag and the date with type information, so the tag must be a type
        // Parcel.writeValue can marshal; LocalDate goes through as Serializable.
        dest.writeValue(this.tag);
        dest.writeValue(this.date);
        dest.writeString(this.event);
        dest.writeString(this.color_code);
    }

    protected EasyCalendarEvent(Parcel in) {
        // Reads back in exactly the write order: tag, date, event, color_code.
        this.tag = in.readValue(Object.class.getClassLoader());
        this.date = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        this.event = in.readString();
        this.color_code = in.readString();
    }

    public static final Parcelable.Creator<EasyCalendarEvent> CREATOR = new Parcelable.Creator<EasyCalendarEvent>() {
        @Override
        public EasyCalendarEvent createFromParcel(Parcel source) {
            return new EasyCalendarEvent(source);
        }

        @Override
        public EasyCalendarEvent[] newArray(int size) {
            return new EasyCalendarEvent[size];
        }
    };
}
