/*
 * Shows, in a dialog, the calendar events of one day, with actions to go back, create an event for
 * that day, open an event or delete one. newInstanceShow packs the day and the event tags into the
 * fragment arguments, and onCreate rebuilds the event list from them through the shared realm.
 * onCreateView hands that list to the adapter. A delete tap removes the row locally and then
 * passes the event on to the listener that the caller supplied.
 */
package doit.com.servicesky.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import doit.com.servicesky.MainActivity;
import doit.com.servicesky.ParentDialogFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.calendar.adapters.ListviewAdapterEventsList;
import doit.com.servicesky.gridcalendar.EasyCalendarEvent;
import doit.com.servicesky.utils.DateUtils;
import doit.com.servicesky.utils.animations.FadeAnimation;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class DialogEventList extends ParentDialogFragment {
    public static final String TAG = DialogEventList.class.getName();

    /**
     * Callback through which the host learns which event the user asked to delete; the dialog
     * itself only drops the row from its own list.
     */
    public interface onDeleteEventClickListener {
        void onEventDeleteClicked(CalendarEvent event);
    }

    TextView tvToday;
    LocalDate actualDate;
    ImageButton btBack, btNew;
    ListView lvEvents;
    /**
     * Built in onCreate from the argument ids and shared by reference with the adapter, so
     * removing from it and notifying the adapter updates the list.
     */
    ArrayList<CalendarEvent> arrUMEvents;
    ListviewAdapterEventsList adapterEventsList;
    onDeleteEventClickListener listener;

    /**
     * Tags are stored under contiguous keys "events0", "events1", and so on, which onCreate reads
     * until the first missing index. Each tag must be a Long or the cast throws. An empty list
     * stores no keys and yields an empty dialog. The listener is set right after show() returns.
     */
    public static DialogEventList newInstanceShow(FragmentManager fragmentManager, LocalDate date, ArrayList<EasyCalendarEvent> events, onDeleteEventClickListener listener) {
        DialogEventList dialog = new DialogEventList();
        Bundle bundle = new Bundle();
        for (int i = 0; i < events.size(); i++) {
            bundle.putLong("events" + i, (Long) events.get(i).getTag());
        }
        bundle.putSerializable("date", date);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        actualDate = (LocalDate) bundle.getSerializable("date");
        arrUMEvents = new ArrayList<>();
        int i = 0;
        // Stops at the first index without a key, so three events give keys 0 to 2 and three
        // loaded events.
        while (bundle.containsKey("events" + i)) {
            arrUMEvents.add(CalendarEvent.getUnManagedEvent(realm, bundle.getLong("events" + i)));
            i++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_dialog_event_list, container, false);
        // The title feature is requested here, before the dialog window receives its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btBack = (ImageButton) view.findViewById(R.id.btBack);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btNew = (ImageButton) view.findViewById(R.id.btNew);
        btNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(actualDate), new FadeAnimation());
                dismiss();
            }
        });

        tvToday = (TextView) view.findViewById(R.id.tvToday);
        lvEvents = (ListView) view.findViewById(R.id.lvEvents);

        tvToday.setText(DateUtils.formatMediumDate(actualDate));

        ListviewAdapterEventsList.OnClickDeleteListener onClickDeleteListener = new ListviewAdapterEventsList.OnClickDeleteListener() {
            @Override
            public void onClickDelete(CalendarEvent calendarEvent) {
                // With no listener registered the tap does nothing, and the row stays visible.
                if (listener == null) {
                    return;
                }
                // The row is removed and redrawn before the host is told, so it disappears
                // immediately whatever the host then does.
                arrUMEvents.remove(calendarEvent);
                adapterEventsList.notifyDataSetChanged();
                listener.onEventDeleteClicked(calendarEvent);
            }
        };

        adapterEventsList = new ListviewAdapterEventsList(getContext(), getFragmentManager(), arrUMEvents, actualDate, onClickDeleteListener);
        lvEvents.setAdapter(adapterEventsList);
        lvEvents.setOnItemClickListener(itemClickListener);

        return view;
    }

    /**
     * Click events to open event info
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Opens the edit screen for the event at the tapped row, taken from the adapter so it
        // matches the current list after any deletions.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(adapterEventsList.getItem(position)), new FadeAnimation());
            dismiss();
        }
    };

    public void setListener(onDeleteEventClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dialog width is three quarters of the screen width, e.g. 1080 px gives 810 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
        int height = getDialog().getWindow().getAttributes().height;

        // Height keeps the window's current value except on layouts flagged is_large, where it
        // becomes 85% of the screen height, e.g. 1920 px gives 1632 px.
        if (getResources().getBoolean(R.bool.is_large)) {
            height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
