/*
 * Shows a continuous, scrollable month calendar over one long array of dates, from roughly 35
 * years before today to 65 years after. Leading nulls pad the array so every date sits in its
 * weekday column. onCreateView builds the array and the views, then a posted Runnable attaches the
 * adapters once the grid has a width. Scrolling, the arrow buttons and moveToDate all update
 * currentMonth and the title, and updateCellState restyles the visible cells for that month, while
 * the adapter reads events from mapEvents on each bind.
 */
package doit.com.servicesky.gridcalendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.gridcalendar.listener.OnCellClickListener;
import doit.com.servicesky.gridcalendar.listener.VisibleMonthChangedListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

/**
 * Continuous scrolling calendar over one long array of dates. The month shown is the month of the
 * top row's last cell.
 */
public class GridCalendarFragment extends Fragment {
    TextView tvMonthTitle;
    GridView gvWeekDays;
    public GridView gvDays;
    Button btNextMonth,btPreviousMonth;
    LocalDate[] arrDates;
    EasyCalendarGridAdapter gridAdapter;
    /**
     * Month named in the title; null until the posted Runnable in onCreateView sets it, and
     * moveNextMonth needs it set.
     */
    YearMonth currentMonth;
    LocalDate todayDate;
    Context context;
    VisibleMonthChangedListener visibleMonthChangedListener;
    /**
     * Events per date, read by the adapter on every bind; after replacing it, call refreshView so
     * visible cells re-bind.
     */
    private ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> mapEvents;
    OnCellClickListener onCellClickListener;

    public void setVisibleMonthChangedListener(VisibleMonthChangedListener visibleMonthChangedListener) {
        this.visibleMonthChangedListener = visibleMonthChangedListener;
    }

    public void setMapEvents(ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> mapEvents) {
        this.mapEvents = mapEvents;
    }

    protected LocalDate getTodayDate() {
        return todayDate;
    }

    protected YearMonth getCurrentMonth() {
        return currentMonth;
    }

    public void moveToToday() {
        // Scrolls to the first of today's month, whose row then tops the grid.
        moveToDate(todayDate.dayOfMonth().withMinimumValue());
    }

    protected ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> getEvents() {
        return mapEvents;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDays();
        View view = inflater.inflate(R.layout.calendar_view, container, false);
        tvMonthTitle = (TextView) view.findViewById(R.id.calendar_month_year_textview);
        btPreviousMonth = (Button) view.findViewById(R.id.calendar_left_arrow);
        btNextMonth = (Button) view.findViewById(R.id.calendar_right_arrow);

        gvWeekDays = (GridView) view.findViewById(R.id.weekday_gridview);
        gvDays = (GridView) view.findViewById(R.id.gvDays);

        btNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveNextMonth(1);
            }
        });

        btPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveNextMonth(-1);
            }
        });

        view.post(new Runnable() {
            @Override
            public void run() {
                //create view adapters on post of view to get measures of view after its creation
                gvWeekDays.setAdapter(new WeekDaysAdapter(context, android.R.layout.simple_list_item_1, getDaysOfWeek()));

                gridAdapter = new EasyCalendarGridAdapter(GridCalendarFragment.this, arrDates);

                gvDays.setOnScrollListener(scrollListener);
                gvDays.setAdapter(gridAdapter);
                gvDays.setOnItemClickListener(itemClickListener);
                gvDays.setVerticalScrollBarEnabled(false);
                gvDays.setSelection(getPositionOfLocaleDate(todayDate.dayOfMonth().withMinimumValue()));//scroll to the current month
                currentMonth = new YearMonth(todayDate);
                refreshMonthTitleTextView(currentMonth);
            }
        });

        return view;
    }

    private boolean moveNextMonth(int move) {
        // Uses the 1st of the target month so its row becomes the top row; for example, a move of
        // -1 from March goes to February 1st.
        LocalDate nextMonth = currentMonth.plusMonths(move).toLocalDate(1);
        return moveToDate(nextMonth);
    }

    public boolean moveToDate(LocalDate date) {
        // Returns false without moving when the date is not in the array, i.e. outside the covered
        // range.
        int position = getPositionOfLocaleDate(date);
        if (position != -1) {
            currentMonth = new YearMonth(date);
            // A zero-distance smooth scroll stops any fling in progress, so the grid does not keep
            // moving after setSelection.
            gvDays.smoothScrollBy(0, 0);
            gvDays.setSelection(position);
            refreshMonthTitleTextView(currentMonth);
            // Restyling is posted so it runs after the grid has laid out the rows of the new
            // position.
            gvDays.post(new Runnable() {
                @Override
                public void run() {
                    updateCellState(currentMonth);
                }
            });
            return true;
        }
        return false;
    }

    private void initDays() {
        todayDate = new LocalDate();
        // The range starts on January 1st, 35 years back, and ends at December 31st, 65 years
        // ahead; days counts whole days between the two starts of day.
        DateTime date = todayDate.minusYears(35).dayOfYear().withMinimumValue().toDateTimeAtStartOfDay();
        int days = Days.daysBetween(date, todayDate.plusYears(65).dayOfYear().withMaximumValue().toDateTimeAtStartOfDay()).getDays();
        List<LocalDate> monthDays = new ArrayList<>(days);
        // Joda numbers weekdays Monday 1 to Sunday 7, so day is the count of leading nulls for
        // Sunday-first rows; for example, a range starting on a Wednesday gets 3 nulls.
        int day = date.dayOfMonth().withMinimumValue().getDayOfWeek();
        if (day == 7) { //if it's sunday.
            day = 0;    //put it always on the first column.
        }
        // The array has exactly days slots, the first day of them null, and slot i holds the start
        // date plus i minus day.
        for (int i = 0; i < days; i++) {
            if(i < day){
                monthDays.add(null);
            } else if (i < (days+day)) {
                LocalDate d = date.toLocalDate();
                monthDays.add(d.plusDays((i - day)));
            }
        }
        arrDates = monthDays.toArray(new LocalDate[monthDays.size()]);
    }

    private int getPositionOfLocaleDate(LocalDate date) {
        // Linear scan over tens of thousands of slots, skipping padding nulls; returns -1 when the
        // date is absent.
        for (int i = 0; i < arrDates.length; i++) {
            LocalDate d = arrDates[i];
            if (d != null && d.equals(date)) {
                return i;
            }
        }
        return -1;
    }

    protected ArrayList<String> getDaysOfWeek() {
        ArrayList<String> daysOfWeek = new ArrayList<>();
        LocalDate sunday = new LocalDate(2013, 2, 17); //Use a fixed Sunday to list the 7 weekdays starting on Sunday
        for (int i = 0; i < 7; i++) {
            // Short weekday names in the default locale, Sunday first to match the grid's columns.
            daysOfWeek.add(sunday.toString("EEE", Locale.getDefault()));
            sunday = sunday.plusDays(1);
        }
        return daysOfWeek;
    }

    public void refreshView() {
        if (gridAdapter != null) {
            // Does nothing before the posted Runnable has created the adapter.
            gridAdapter.notifyDataSetChanged();
        }
    }

    protected void refreshMonthTitleTextView(YearMonth yearMonth) {
        if(visibleMonthChangedListener != null) {
            // The listener is told before the title text changes; the title shows the year, then
            // the full month name, in the default locale.
            visibleMonthChangedListener.onMonthChanged(yearMonth);
        }
        tvMonthTitle.setText(yearMonth.toString("yyyy MMMM", Locale.getDefault()));
    }

    public void setCalendarYearMonth(YearMonth yearMonth){
        // Only changes the title and notifies the listener; it neither scrolls nor updates
        // currentMonth.
        refreshMonthTitleTextView(yearMonth);
    }

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // Month that was current when the present scroll began; the visible cells keep its styling
        // until scrolling goes idle.
        YearMonth oldMonth;
        boolean monthChanged;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE){
                monthChanged = false;
                // On idle, the cells are restyled for the month the title now shows, and the next
                // scroll captures a new oldMonth.
                updateCellState(currentMonth);
            }
        }
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Nothing to inspect before the adapter supplies items.
            if (totalItemCount == 0) {
                return;
            }
            YearMonth year = null;
            // The top row's last cell names the month: after a move to the 1st of a month its row
            // is the top one, however many weeks the grid shows. For example, first 14 gives 20.
            int pos = firstVisibleItem + 6;
            if (arrDates[pos] != null) {
                year = new YearMonth(arrDates[pos]);
            } else {
                int i = 0;
                do {
                    i++;
                    if (arrDates[pos + i] != null) {
                        year = new YearMonth(arrDates[pos + i]);
                    }
                } while (arrDates[pos + i] == null);
            }
            // oldMonth is captured only while no change has been seen in this scroll, so it keeps
            // the starting month across several changes.
            if(!monthChanged){
                oldMonth = currentMonth;
            }
            if(!year.equals(currentMonth)){ //if these differ, we changed the month
                monthChanged = true;
                currentMonth = year;
                refreshMonthTitleTextView(currentMonth);
            }
            updateCellState(oldMonth);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Clicks on padding slots are ignored, as are all clicks when no listener is set.
            if (onCellClickListener != null) {
                LocalDate localDate = arrDates[i];
                if (localDate != null) {
                    onCellClickListener.onCellClickListener(localDate);
                }
            }
        }
    };

    private void updateCellState(YearMonth yearMonth) {
        // Only the grid's current child views are restyled, matched by the year and month of the
        // date kept in each ViewHolder; padding cells with no date get the out-of-month look.
        for (int j = 0; j < gvDays.getChildCount(); j++) {
            GridCalendarCell cell = (GridCalendarCell) gvDays.getChildAt(j);
            if(cell != null) {
                EasyCalendarGridAdapter.ViewHolder vh = (EasyCalendarGridAdapter.ViewHolder) cell.getTag();
                if (vh.thiDate != null && vh.thiDate.getMonthOfYear() == yearMonth.getMonthOfYear()
                        && vh.thiDate.getYear() == yearMonth.getYear()) {
                    cell.setViewAsThisMonth();
                } else {
                    cell.setViewAsNotThisMonth();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Looks up Fragment's private mChildFragmentManager field by reflection. If the field is
            // absent, detaching throws a RuntimeException. It is not set to null: androidx's
            // performDetach() reads it right after onDetach() and then replaces it itself.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one month in Sunday-first rows, capped at 42 slots (six weeks). It returns leading
     * nulls, the dates, and trailing nulls that fill the last row up to and including its Saturday
     * slot.
     */
    public static ArrayList<LocalDate> getFullMonth(LocalDate date) {
        ArrayList<LocalDate> localDates = new ArrayList<>();
        // Joda weekday numbers make day the count of leading nulls, with Sunday mapped to 0.
        int day = date.dayOfMonth().withMinimumValue().getDayOfWeek();
        LocalDate dateInicial = date.dayOfMonth().withMinimumValue();
        // diaMes is the number of days in the month, e.g. 30 for April.
        int diaMes = date.dayOfMonth().withMaximumValue().getDayOfMonth();

        if (day == 7) { //if it's sunday.
            day = 0;    //put it always on the first column.
        }

        for(int i = 0; i < 42; i++){
            LocalDate localDate;
            if(i < day){
                localDates.add(null);
            } else {
                if (i < (diaMes+day)) {
                    localDate = dateInicial.plusDays((i - day));
                    localDates.add(localDate);
                }else{
                    // The dates ended exactly at a row boundary, so no trailing nulls are added; a
                    // 28-day month starting on Sunday stops at i = 28 with 28 slots.
                    if ((i % 7) == 0) {
                        break;
                    }
                    localDates.add(null);
                    localDate = dateInicial.plusDays((i - day));
                    // Stops after the null that fills the Saturday slot; a 30-day month starting
                    // on Wednesday puts dates in slots 3 to 32, then nulls in 33 and 34, giving 35
                    // slots.
                    if(localDate.getDayOfWeek() == 6){
                        break;
                    }
                }
            }
        }
        return localDates;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the WeekDaysAdapter in the posted Runnable.
        this.context = context;
    }
}
