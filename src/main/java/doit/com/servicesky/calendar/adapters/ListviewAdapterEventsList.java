/*
 * Shows the calendar events of one day as rows. Each row is a single line of time range, user name
 * and subject, colored by the event's group, with check-in icons and a delete button. The day
 * given to the constructor decides how an event that spans several days is cut down to that day's
 * hours. Rows are recycled through a ViewHolder kept in the view's tag, so getView resets every
 * bound value and the delete callback on each call.
 */
package doit.com.servicesky.calendar.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import doit.com.servicesky.CheckinObject;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class ListviewAdapterEventsList extends BaseAdapter {

    ArrayList<CalendarEvent> arr;
    Context mContext;
    FragmentManager fm;
    /**
     * Only the year, month and day of this are read, to match it against an event's first and last
     * day.
     */
    Calendar currentDate;
    OnClickDeleteListener listener;

    public interface OnClickDeleteListener {
        void onClickDelete(CalendarEvent event);
    }

    public ListviewAdapterEventsList(Context context, FragmentManager fragmentManager, ArrayList arrayList, LocalDate date, OnClickDeleteListener listener) {
        mContext = context;
        arr = arrayList;
        fm = fragmentManager;
        currentDate = Calendar.getInstance();
        currentDate.setTime(date.toDate());
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public CalendarEvent getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        TextView tvInfo;
        ImageView ivLocation, ivUnlocation;
        ImageButton btDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_calendar_dialog_event_list_row, null, false);

            holder = new ViewHolder();
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.ivLocation = (ImageView) convertView.findViewById(R.id.iv_location);
            holder.ivUnlocation = (ImageView) convertView.findViewById(R.id.iv_unlocation);
            holder.btDelete = (ImageButton) convertView.findViewById(R.id.btDelete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even rows clear the background and odd rows get the munsell color. Both branches must
        // set a value because a recycled row may still carry the other one.
        if (position % 2 == 0)
            convertView.setBackground(null);
        else
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.munsell));

        final CalendarEvent obj = getItem(position);
        // Check-in icons are set up again on every bind with this event's id and check-in value,
        // since the holder's image views may have shown another event.
        CheckinObject checkinObject = new CheckinObject();
        checkinObject.setLocationObjectEvent(mContext, holder.ivLocation, obj.getCheck_in());
        checkinObject.setUnlocationObjectEvent(mContext, fm, holder.ivLocation, holder.ivUnlocation, obj.getId(), obj.getCheck_in());
        String s = "";
        if (obj.getDate().getAll_day() == 1) {
            s = s + "00:00-23:59";
        } else if (Days.daysBetween(obj.getDate().getFrom_time().toLocalDate(), obj.getDate().getTo_time().toLocalDate()).getDays() > 0) {

            // Reached when the event ends on a later calendar date than it starts. For example, an
            // event from 22:30 Mon to 1:15 Wed reads 22:30-23:59 on Mon, 00:00-23:59 on Tue and
            // 00:00-1:15 on Wed.
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(obj.getDate().getFrom_time().toDate());
            int syear = startDate.get(Calendar.YEAR);
            int smonth = startDate.get(Calendar.MONTH);
            int sday = startDate.get(Calendar.DAY_OF_MONTH);

            Calendar endDate = Calendar.getInstance();
            endDate.setTime(obj.getDate().getTo_time().toDate());
            int eyear = endDate.get(Calendar.YEAR);
            int emonth = endDate.get(Calendar.MONTH);
            int eday = endDate.get(Calendar.DAY_OF_MONTH);

            int cyear = currentDate.get(Calendar.YEAR);
            int cmonth = currentDate.get(Calendar.MONTH);
            int cday = currentDate.get(Calendar.DAY_OF_MONTH);


            // Year, month and day must all match. The start-day test is made first, and a day that
            // is neither the first nor the last shows the full day.
            if (cyear == syear && cmonth == smonth && cday == sday)
                s = s + obj.getDate().getFrom_time().toString("H:mm") + "-23:59";
            else if (cyear == eyear && cmonth == emonth && cday == eday)
                s = s + "00:00-" + obj.getDate().getTo_time().toString("H:mm");
            else
                s = s + "00:00-23:59";
        } else
            s = s + obj.getDate().getFrom_time().toString("H:mm") + "-" + obj.getDate().getTo_time().toString("H:mm");

        // Events whose end date is not after their start date take the plain from-to branch above,
        // and H:mm leaves hours unpadded. So an event from 9:05 to 10:30 starts its line with
        // 9:05-10:30, and the user name and subject follow.
        s = s + " " + obj.getUser_name();
        s = s + " " + obj.getSubject();

        // Black stays as the text color when the group color code is null or cannot be parsed.
        int color = Color.BLACK;
        try {
            color = Color.parseColor(obj.getGroup_color_code());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tvInfo.setText(s);
        holder.tvInfo.setTextColor(color);

        holder.btDelete.setOnClickListener(null);
        // The listener is rebound on each bind because a recycled button would otherwise delete
        // the event of the row it showed before.
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickDelete(obj);
            }
        });
        return convertView;
    }
}
