package doit.com.servicesky.gridcalendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Header row of the month grid: the seven short weekday names, centred in their columns. The
 * names are labels only, so they cannot be selected.
 */
public class WeekDaysAdapter extends ArrayAdapter<String> {

    public WeekDaysAdapter(Context context, int resource, List<String> daysOfWeek) {
        super(context, resource, daysOfWeek);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
