/*
 * Shows a month grid of calendar events, filtered either to the user's own events or to a chosen
 * set of groups. onCreateView starts server requests and subscribes to asynchronous Realm results
 * for events and groups. Both data changes and filter changes funnel into refreshView, which
 * rebuilds a map from day to display entries and pushes it into the grid. Tapping a day opens
 * DialogEventList or the new-event screen. A delete marks the event locally, then calls the
 * server, and the mark is reverted on failure. The filter mode and selected group ids persist in
 * SharedPreferences named by getCustomTag.
 */
package doit.com.servicesky.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.api.model.UserGroup;
import doit.com.servicesky.calendar.adapters.GroupAdapter;
import doit.com.servicesky.gridcalendar.EasyCalendarEvent;
import doit.com.servicesky.gridcalendar.GridCalendarFragment;
import doit.com.servicesky.gridcalendar.listener.OnCellClickListener;
import doit.com.servicesky.gridcalendar.listener.VisibleMonthChangedListener;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.utils.DateUtils;
import doit.com.servicesky.utils.Utils;
import doit.com.servicesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class FragmentCalendar extends ParentFragment implements Api.OnApiRequestListener {
    Login login;
    public static final String TAG = FragmentCalendar.class.getCanonicalName();

    Button btToday, btPersonal, btGroup;
    ImageButton btNew;
    TextView tvYearMonth;
    CheckBox cbSelectGroups;

    ProgressBar pbLoading;
    /**
     * Day-to-entries map, cleared and refilled on every refreshView. The same instance is handed
     * to the grid and read by cell clicks.
     */
    ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> mapEvents;
    GridCalendarFragment gridCalendarFragment;

    RealmResults<CalendarEvent> arrEvents;
    RealmResults<UserGroup> arrGroups;

    List<UserGroup> userGroups;
    GroupAdapter adapterGroup;
    /**
     * Selected group ids, where 0 stands for the "all groups" entry. The list is shared with
     * adapterGroup, so it is only changed in place after the adapter is built.
     */
    ArrayList<Integer> arrSelectedGroups;

    SharedPreferences calSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null login makes refreshView return without drawing anything.
        login = Login.getByIsActivity(realm);
        mapEvents = new ArrayMap<>();
        calSettings = getContext().getSharedPreferences(getCustomTag(), Context.MODE_PRIVATE);


        userGroups = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        btNew = (ImageButton) view.findViewById(R.id.btNew);
        btNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewEvent(LocalDate.now());
            }
        });
        tvYearMonth = (TextView) view.findViewById(R.id.tvYearMonth);
        btToday = (Button) view.findViewById(R.id.btToday);
        btToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridCalendarFragment.moveToToday();
            }
        });
        btPersonal = (Button) view.findViewById(R.id.btPersonal);
        btPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByGroup(false);
            }
        });
        btGroup = (Button) view.findViewById(R.id.btGroup);
        btGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByGroup(true);
            }
        });

        cbSelectGroups = (CheckBox) view.findViewById(R.id.cbSelectGroups);
        cbSelectGroups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByGroup(true);
                showPopUpWindow();
            }
        });

        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);

        gridCalendarFragment = new GridCalendarFragment();
        gridCalendarFragment.setOnCellClickListener(clicked);
        gridCalendarFragment.setVisibleMonthChangedListener(monthChangedListener);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.calendarView, gridCalendarFragment);
        transaction.commit();


        // request calendar data from the server
        Api.getUserGroup(this);
        // Requests events from 50 years before to 50 years after now. Results arrive through
        // onSuccess/onFail and the Realm change listener.
        Api.getCalendarEvents(DateTime.now().minusYears(50), DateTime.now().plusYears(50), this);
        Api.getServiceCompany(this);
        Api.getServiceContact(this);
        Api.getServiceUser(this);


        // Any change to the stored events, including those written by the requests above, triggers
        // a full refresh.
        arrEvents = CalendarEvent.getAllAsync(realm);
        arrEvents.addChangeListener(new RealmChangeListener<RealmResults<CalendarEvent>>() {
            @Override
            public void onChange(RealmResults<CalendarEvent> element) {
                refreshView();
            }
        });


        arrSelectedGroups = new ArrayList<>();

        // The saved selection is loaded before adapterGroup is created, because the adapter keeps
        // the list reference it receives here.
        if (calSettings.contains("arrSelectedGroups")) {
            arrSelectedGroups = Utils.fromGson(calSettings.getString("arrSelectedGroups", null), Integer[].class);
        }

        //get all groups
        arrGroups = UserGroup.getAllAsync(realm);

        //created group adapter for popupwindow
        adapterGroup = new GroupAdapter(getContext(), userGroups, arrSelectedGroups, new GroupAdapter.OnGroupCheckedListener() {
            @Override
            public void onGroupChecked(UserGroup userGroup, boolean isChecked) {

                // Id 0 is the "all" option. Checking it leaves only [0], and unchecking it clears
                // the selection entirely.
                if (userGroup.getId() == 0) {
                    arrSelectedGroups.clear();
                    if (isChecked)
                        arrSelectedGroups.add(userGroup.getId());
                } else {
                    if (isChecked) {
                        arrSelectedGroups.add(userGroup.getId());

                        // Checking the last missing group collapses the selection to [0]. For
                        // example, if UserGroup.getAll() yields 1, 2 and 3 and [1,2] is selected,
                        // checking 3 gives [1,2,3] and then [0].
                        boolean allChecked = true;
                        for (UserGroup group : UserGroup.getAll()) {
                            if (!arrSelectedGroups.contains(group.getId())) {
                                allChecked = false;
                                break;
                            }
                        }

                        if (allChecked) {
                            arrSelectedGroups.clear();
                            arrSelectedGroups.add(0);
                        }

                    } else {

                        // Unchecking a group while "all" is active expands the selection to every
                        // group except that one. Continuing the example, unchecking 2 from [0]
                        // gives [1,3].
                        if (arrSelectedGroups.contains(0)) {
                            arrSelectedGroups.clear();
                            for (UserGroup group : UserGroup.getAll()) {
                                if (group.getId() != userGroup.getId()) {
                                    arrSelectedGroups.add(group.getId());
                                }
                            }
                        } else {
                            // The iterator removes every occurrence of the id without skipping
                            // elements, which removing inside a for-each loop would not allow.
                            Iterator<Integer> iterator = arrSelectedGroups.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() == userGroup.getId())
                                    iterator.remove();
                            }
                        }
                    }
                }

                adapterGroup.notifyDataSetChanged();
                // The selection is persisted as JSON after every change and reloaded in
                // onCreateView.
                saveData("arrSelectedGroups", arrSelectedGroups);

                refreshView();
            }
        });
        // Refills the same list the adapter was built with, so notifyDataSetChanged shows the new
        // groups.
        arrGroups.addChangeListener(new RealmChangeListener<RealmResults<UserGroup>>() {
            @Override
            public void onChange(RealmResults<UserGroup> userGroups) {
                FragmentCalendar.this.userGroups.clear();
                FragmentCalendar.this.userGroups.addAll(UserGroup.getAllForPopupWindow());
                adapterGroup.notifyDataSetChanged();
            }
        });

        // The saved mode is restored before the first refreshView, which reads the activated state
        // of btPersonal to choose the filter.
        if (calSettings.getBoolean("btGroup", false))
            btGroup.setActivated(true);
        else btPersonal.setActivated(true);

        refreshCheckBoxSelectGroups();

        // Any check change is overridden so the box shows whether any group is selected, not the
        // state the tap produced.
        cbSelectGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshCheckBoxSelectGroups();
            }
        });


        refreshView();

        return view;
    }

    private void refreshCheckBoxSelectGroups(){
        // Checked whenever at least one id, including 0, is selected.
        cbSelectGroups.setChecked(arrSelectedGroups.size() > 0);
    }

    private void createNewEvent(LocalDate date) {
        addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(date), new FadeAnimation());
    }

    /**
     * Click event for showing event list
     */

    OnCellClickListener clicked = new OnCellClickListener() {
        @Override
        public void onCellClickListener(LocalDate date) {
            // Days with entries open the list dialog with that day's entries. Empty or unknown
            // days go straight to creating an event on that date.
            if (mapEvents.containsKey(date) && mapEvents.get(date).size() > 0) {
                DialogEventList.newInstanceShow(getChildFragmentManager(), date, mapEvents.get(date), deleteEventClickListener);
            } else {
                createNewEvent(date);
            }
        }
    };

    DialogEventList.onDeleteEventClickListener deleteEventClickListener = new DialogEventList.onDeleteEventClickListener() {
        @Override
        public void onEventDeleteClicked(CalendarEvent event) {
            // The event is marked for deletion inside a transaction and the view is refreshed
            // before the server call. If the request fails, onFail clears the mark.
            realm.beginTransaction();
            CalendarEvent calendarEvent = CalendarEvent.getCalendarEventById(realm, event.getId());
            calendarEvent.setRequestDelete(true);
            realm.commitTransaction();
            refreshView();
            Api.deleteEvent(calendarEvent.getId(), FragmentCalendar.this);
        }
    };

    VisibleMonthChangedListener monthChangedListener = new VisibleMonthChangedListener() {
        @Override
        public void onMonthChanged(YearMonth yearMonth) {
            tvYearMonth.setText(DateUtils.formatYearMonthShort(yearMonth));
        }
    };

    /**
     * Show popupWindow with groups
     */
    private void showPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListView listView = (ListView) inflater.inflate(R.layout.popup_listview, null);
        listView.setAdapter(adapterGroup);
        final PopupWindow pw = new PopupWindow(getContext());
        pw.setContentView(listView);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        // drop down popupwindow
        Rect rect = new Rect();
        btGroup.getGlobalVisibleRect(rect);

        // Each adapter row is measured without constraints, and the popup takes the widest one
        // plus the list's horizontal padding, so no group name is cut off.
        float width = 0;
        for (int i = 0; i < adapterGroup.getCount(); i++) {
            View listItem = adapterGroup.getView(i, null, null);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (width < listItem.getMeasuredWidth())
                width = listItem.getMeasuredWidth();
        }

        width += (listView.getPaddingLeft() + listView.getPaddingRight());

        pw.setWidth((int) width);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Placed at the screen position of btGroup's lower-left corner. cbSelectGroups only
        // supplies the window the popup attaches to.
        pw.showAtLocation(cbSelectGroups, Gravity.NO_GRAVITY, rect.left, rect.bottom);
    }

    /**
     * click on each group filter
     */
    private void filterByGroup(boolean isGroup) {
        // The mode is saved and both buttons are toggled so that exactly one is activated, which
        // refreshView then reads.
        saveData("btGroup", isGroup);
        btGroup.setActivated(isGroup);
        btPersonal.setActivated(!isGroup);
        refreshView();
    }

    /**
     * refresh events list view with filters
     */
    private void refreshView() {
        // Skips work when the fragment is detached or no login exists, since change listeners and
        // API callbacks can still arrive.
        if (!isAdded()) return;

        if (login == null) return;

        refreshCheckBoxSelectGroups();

        // The spinner stays visible while any calendar-events request is still running.
        if (Api.getActiveRequest(Api.REQUEST.CALENDAR_GET_EVENTS) > 0)
            pbLoading.setVisibility(View.VISIBLE);
        else
            pbLoading.setVisibility(View.INVISIBLE);


        ArrayList<CalendarEvent> arrAllEvents = new ArrayList<>();

        if (btPersonal.isActivated()) {
            arrAllEvents.addAll(CalendarEvent.getAllEventsFromUser(realm, login.getUser_id()));
        } else {

            // With "all" selected, every group is queried. Otherwise only the selected ids are,
            // and ids that no longer resolve to a stored group are skipped.
            if (arrSelectedGroups.contains(0)) {
                for (UserGroup group : UserGroup.getAll()) {
                    UserGroup userGroup = UserGroup.get(realm, group.getId());

                    if (userGroup != null)
                        arrAllEvents.addAll(CalendarEvent.getAllEventsFromGroup(realm, userGroup));
                }
            } else {
                for (int id : arrSelectedGroups) {
                    UserGroup userGroup = UserGroup.get(realm, id);

                    if (userGroup != null)
                        arrAllEvents.addAll(CalendarEvent.getAllEventsFromGroup(realm, userGroup));
                }
            }
        }

        // Sorting before bucketing keeps each day's entries in DateSort order, because entries are
        // appended in this order.
        Collections.sort(arrAllEvents, new CalendarEvent.DateSort());


        mapEvents.clear();

        for (CalendarEvent event : arrAllEvents) {
            // calculate dates between, and add each day separate
            int days = Days.daysBetween(event.getDate().getFrom_time().toLocalDate(), event.getDate().getTo_time().toLocalDate()).getDays();
            for (int i = 0; i <= days; i++) {
                LocalDate currentDate = event.getDate().getFrom_time().toLocalDate().plusDays(i);
                String time = "";

                // All-day events show "00:00" on every day. Timed events show their start time,
                // e.g. "14:30", only on the first day and "00:00" on the days after.
                if (event.getDate().getAll_day() == 1) {
                    time += "00:00";
                } else {
                    if (i == 0) {
                        time += event.getDate().getFrom_time().toString("H:mm");
                    } else {
                        time += "00:00";
                    }
                }

                String eventText = time + " " + event.getSubject();
                EasyCalendarEvent eEvent = new EasyCalendarEvent(event.getId(), currentDate, eventText, event.getGroup_color_code());

                if (mapEvents.containsKey(currentDate)) {
                    mapEvents.get(currentDate).add(eEvent);
                } else {
                    ArrayList<EasyCalendarEvent> arrEvents = new ArrayList<>();
                    arrEvents.add(eEvent);
                    mapEvents.put(currentDate, arrEvents);

                }

            }

        }

        //set all filtered calendar event
        gridCalendarFragment.setMapEvents(mapEvents);
        gridCalendarFragment.refreshView();
    }

    @Override
    public void onResume() {
        // Button labels are set from the translation table each time the fragment resumes.
        btToday.setText(TranslationV1.getTranslation(TranslationV1.Key.Today_224));
        btPersonal.setText(TranslationV1.getTranslation(TranslationV1.Key.Personal_15));
        btGroup.setText(TranslationV1.getTranslation(TranslationV1.Key.Group_11));
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        // Registered in onResume and unregistered in onPause, so language broadcasts are only
        // handled while the fragment is resumed.
        getActivity().registerReceiver(languageChangedBroadcastReceiver, intentFilter);

    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);
        super.onPause();
    }

    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Calendar_54));
            btToday.setText(TranslationV1.getTranslation(TranslationV1.Key.Today_224));
            btPersonal.setText(TranslationV1.getTranslation(TranslationV1.Key.Personal_15));
            btGroup.setText(TranslationV1.getTranslation(TranslationV1.Key.Group_11));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the Realm listeners so that no refresh or adapter update runs against views
        // that are gone.
        arrEvents.removeAllChangeListeners();
        arrGroups.removeAllChangeListeners();
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String code) {
        // Only the events request triggers a refresh here. Other results reach the screen through
        // the Realm change listeners.
        if (request == Api.REQUEST.CALENDAR_GET_EVENTS) {
            refreshView();
        }
    }

    @Override
    public void onFail(Object object, Api.REQUEST request, Api.Error error) {

        // Authentication failures leave the calendar and return to the launcher screen.
        if (error == Api.Error.NOT_LOGGED_IN ||
                error == Api.Error.SESSION_EXPIRED) {

            backToLogin();
        } else {
            try {

                pbLoading.setVisibility(View.INVISIBLE);

                if (request == Api.REQUEST.CALENDAR_DELETE) {

                    // get event and set request_delete to false
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    CalendarEvent calendarEvent = CalendarEvent.getCalendarEventById(realm, (Long) object);
                    if (calendarEvent != null) calendarEvent.setRequestDelete(false);
                    realm.commitTransaction();
                    realm.close();

                    refreshView();
                    // The toast is only shown while attached, since getContext() needs an attached
                    // fragment.
                    if (isAdded()) Toast.makeText(getContext(), "Can not delete, please try later", Toast.LENGTH_SHORT).show();

                }

            } catch (NullPointerException e) {

            }
        }
    }

    public void backToLogin() {
        Intent i = new Intent(getActivity(), LauncherActivity.class);
        startActivity(i);
        getActivity().finish();

    }

    /**
     * Stores the filter mode under the given key in the fragment's own preference file.
     */
    public void saveData(String key, boolean value) {
        SharedPreferences.Editor editor = calSettings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveData(String key, ArrayList<Integer> arrValue) {
        SharedPreferences.Editor editor = calSettings.edit();
        // Written as a Gson JSON array and read back in onCreateView as Integer[].
        editor.putString(key, Utils.getGson().toJson(arrValue));
        editor.apply();
    }

    @Override
    public String getCustomTag() {
        return "doit.com.servicesky.calendar.FragmentCalendar";
    }
}
