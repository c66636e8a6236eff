/*
 * Binds each slot of the fragment's date array to a recycled day cell. Null slots become empty
 * padding cells. Dated slots show the day number, a today highlight, up to maxEventRows event rows
 * from the fragment's event map, and a "+n" label for events that do not fit. The fragment owns
 * the array, the today date and the events, and reads the ViewHolder back from each cell's tag in
 * updateCellState to style cells by month.
 */
package doit.com.servicesky.gridcalendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.servicesky.R;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class EasyCalendarGridAdapter extends BaseAdapter {
    LocalDate[] arrDates;
    /**
     * Number of event rows that fit in a cell; null until the first event row is inflated, then
     * computed once and shared by all cells of this adapter.
     */
    Integer maxEventRows = null;
    GridCalendarFragment frag;
    AbsListView.LayoutParams cellParams;

    public EasyCalendarGridAdapter(GridCalendarFragment frag, LocalDate[] arrDates) {
        this.arrDates = arrDates;
        this.frag = frag;
        int w = frag.gvDays.getWidth() - frag.gvDays.getPaddingLeft() - frag.gvDays.getPaddingRight();
        // Row height is one eighth of the grid's inner width, so an 800 px inner width gives 100
        // px cells; gvDays must already have its width when the adapter is built.
        cellParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w / 8);
    }

    public int getCount() {
        return arrDates.length;
    }

    public Object getItem(int i) {
        return arrDates[i];
    }

    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder {
        TextView tvDay;
        TextView tvMoreEvents;
        LinearLayout llEventContainer;
        /**
         * Date last bound to the cell, read by the fragment's updateCellState; null for padding
         * slots.
         */
        LocalDate thiDate;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cell_day, null, false);
            view.setLayoutParams(cellParams);

            holder = new ViewHolder();
            holder.tvDay = (TextView) view.findViewById(R.id.tvDay);
            holder.tvMoreEvents = (TextView) view.findViewById(R.id.tvMoreEvents);

            holder.llEventContainer = (LinearLayout) view.findViewById(R.id.llEventContainer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        LocalDate thisDate = arrDates[i];
        holder.thiDate = thisDate;
        if (thisDate != null) {
            if (thisDate.equals(frag.getTodayDate())) {
                holder.tvDay.setBackgroundResource(R.drawable.cell_circle_today);
                holder.tvDay.setTextColor(frag.getResources().getColor(R.color.white));
            } else {
                holder.tvDay.setBackground(null);
            }
            holder.tvDay.setText(thisDate.toString("d"));
            // Recycled cells keep their event rows, so they are blanked first and only the rows
            // this date needs are refilled below.
            setEventDefaultsBlank(holder);

            ArrayList<EasyCalendarEvent> arrEvents = frag.getEvents() == null ? null : frag.getEvents().get(thisDate);
            if (arrEvents != null) {
                for (int j = 0; j < arrEvents.size(); j++) {
                    EasyCalendarEvent event = arrEvents.get(j);
                    int fontcolor = frag.getContext().getResources().getColor(R.color.black);
                    try {
                        // A missing or malformed color code leaves the text black instead of
                        // failing the whole cell.
                        fontcolor = Color.parseColor(event.getColor_code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Existing child rows are reused in order, and new rows are inflated only past
                    // the current child count, so a container never shrinks and its extra rows
                    // stay blank.
                    if (j < holder.llEventContainer.getChildCount()) {
                        TextView tvE = (TextView) holder.llEventContainer.getChildAt(j);
                        tvE.setText(event.getEvent());
                        tvE.setTextColor(fontcolor);
                        tvE.setBackgroundResource(R.drawable.event_background);
                    } else {
                        if (maxEventRows == null || j < maxEventRows) {
                            LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            TextView tvEvent = (TextView) inflater.inflate(R.layout.event, holder.llEventContainer, false);
                            tvEvent.setText(event.getEvent());
                            tvEvent.setTextColor(fontcolor);
                            tvEvent.setBackgroundResource(R.drawable.event_background);

                            if (maxEventRows == null) {
                                //Initialize roughly how many rows of events will fit, to show the '+x more' view
                                holder.tvDay.measure(
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                int availableHeight = cellParams.height
                                        - holder.tvDay.getMeasuredHeight()
                                        - view.getPaddingTop() - view.getPaddingBottom();
                                tvEvent.measure(
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                // Inflating with the container as parent gives the row margin
                                // layout params for this cast. For example, a 100 px cell with a
                                // 30 px day label and 10 px vertical padding leaves 60 px; an 18
                                // px row with 1 px margins on each side takes 20 px, so 3 rows
                                // fit.
                                maxEventRows = availableHeight / (tvEvent.getMeasuredHeight()
                                        + ((ViewGroup.MarginLayoutParams) tvEvent.getLayoutParams()).topMargin
                                        + ((ViewGroup.MarginLayoutParams) tvEvent.getLayoutParams()).bottomMargin);
                            }
                            if (j < maxEventRows) {
                                holder.llEventContainer.addView(tvEvent);
                            }
                        }
                    }
                }
                if (maxEventRows != null) {
                    // Counts events beyond the row limit, so 5 events with 3 rows shows "+2"; if
                    // no row was ever inflated, maxEventRows stays null and the label keeps the
                    // blank set above.
                    int diff = arrEvents.size() - maxEventRows;
                    if (diff > 0) {
                        holder.tvMoreEvents.setText("+" + diff);
                    } else {
                        holder.tvMoreEvents.setText(null);
                    }
                }
            }
        } else {
            // Padding cell: clears the day text and any today circle left from a recycled view.
            view.setBackgroundResource(R.drawable.cell_empty_background);
            holder.tvDay.setText(null);
            holder.tvDay.setBackground(null);
            setEventDefaultsBlank(holder);
        }
        return view;
    }

    /**
     * Clears text and backgrounds rather than removing rows, so the row views survive recycling
     * for reuse by the next bind.
     */
    private void setEventDefaultsBlank(ViewHolder holder) {
        holder.tvMoreEvents.setText(null);
        for (int i = 0; i < holder.llEventContainer.getChildCount(); i++) {
            TextView tvE = (TextView) holder.llEventContainer.getChildAt(i);
            tvE.setText(null);
            tvE.setBackground(null);
        }
    }
}
