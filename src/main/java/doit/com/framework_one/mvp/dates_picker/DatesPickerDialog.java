/*
 * Shows a dialog with two date pickers and reports the chosen range to a listener. getInstances
 * packs each Calendar's year, month and day into the fragment arguments. onCreateView inflates the
 * layout, recolors each picker's dividers and seeds both pickers from those arguments. When OK is
 * tapped, onClick reads each picker back into a Calendar, puts the earlier one first, hands both
 * to the listener given to setOnDatesPickerListener, then dismisses. The listener lives only in a
 * field, so after the fragment is recreated it is null until set again.
 */
package doit.com.framework_one.mvp.dates_picker;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.doit.servicesky.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatesPickerDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "DatesPickerDialog";

    /**
     * Receives the ordered pair when OK is tapped; while null, OK only dismisses the dialog.
     */
    private OnDatesPickerListener listener;

    /**
     * Argument keys for the two dates. Months are stored as Calendar's zero-based values, e.g.
     * March as 2, which is also what DatePicker uses.
     */
    private static final String KEY_YEAR_1 = "KEY_YEAR_1";
    private static final String KEY_MONTH_1 = "KEY_MONTH_1";
    private static final String KEY_DAY_OF_MONTH_1 = "KEY_DAY_OF_MONTH_1";
    private static final String KEY_YEAR_2 = "KEY_YEAR_2";
    private static final String KEY_MONTH_2 = "KEY_MONTH_2";
    private static final String KEY_DAY_OF_MONTH_2 = "KEY_DAY_OF_MONTH_2";

    private DatePicker dp1, dp2;

    /**
     * Only year, month and day of each Calendar are kept, so any time of day is dropped.
     * initDatePicker reads these arguments without a null check, so instances need to come from
     * this factory rather than the bare constructor.
     */
    public static DatesPickerDialog getInstances(Calendar calendar1, Calendar calendar2) {
        Bundle bundle = new Bundle();
        // date 1
        bundle.putInt(KEY_YEAR_1, calendar1.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_1, calendar1.get(Calendar.MONTH));
        bundle.putInt(KEY_DAY_OF_MONTH_1, calendar1.get(Calendar.DAY_OF_MONTH));
        // date 2
        bundle.putInt(KEY_YEAR_2, calendar2.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_2, calendar2.get(Calendar.MONTH));
        bundle.putInt(KEY_DAY_OF_MONTH_2, calendar2.get(Calendar.DAY_OF_MONTH));

        DatesPickerDialog datesPickerDialog = new DatesPickerDialog();
        datesPickerDialog.setArguments(bundle);
        return datesPickerDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title request is made before the layout is inflated, because a window feature has
        // to be requested before content is added to the window.
        setDialogNoTitle();
        View view = inflater.inflate(R.layout.dialogfragment_datespicker, container, false);
        dp1 = (DatePicker) view.findViewById(R.id.dp_1);
        dp2 = (DatePicker) view.findViewById(R.id.dp_2);

        TextView tvOK = (TextView) view.findViewById(R.id.tv_ok);

        tvOK.setOnClickListener(this);

        setPickerDividerColor(dp1);
        setPickerDividerColor(dp2);

        // Runs after both dp1 and dp2 are found, since it updates both pickers.
        initDatePicker();

        return view;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            Calendar calendar1 = getCalendar(dp1);
            Calendar calendar2 = getCalendar(dp2);

            // Puts the earlier date first, so the listener gets (start, end) whichever picker
            // holds it. When both pickers show the same date, e.g. 5 May and 5 May, either branch
            // passes that date twice.
            if (calendar1.before(calendar2)) {
                listener.onDatesSelected(calendar1, calendar2);
            } else {
                listener.onDatesSelected(calendar2, calendar1);
            }
        }

        // Dismissal happens whether or not a listener is set.
        dismiss();
    }

    public void setOnDatesPickerListener(OnDatesPickerListener listener) {
        this.listener = listener;
    }

    private void setDialogNoTitle() {
        try {
            // Hide the title so it does not take up white space
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            // The failure is only logged, so the dialog still opens, keeping its title area.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Looks up the framework's own day, month and year NumberPickers by resource name.
     * getIdentifier returns 0 for a name that does not exist, and any picker that is not found is
     * skipped by the null check in the NumberPicker overload.
     */
    private void setPickerDividerColor(View view) {
        if (null == view) {
            return;
        }

        Resources resources = Resources.getSystem();
        if (view instanceof DatePicker) {
            int[] id = new int[]{
                    resources.getIdentifier("day", "id", "android"),
                    resources.getIdentifier("month", "id", "android"),
                    resources.getIdentifier("year", "id", "android")
            };

            for (int i : id) {
                NumberPicker picker = (NumberPicker) view.findViewById(i);
                setPickerDividerColor(picker);
            }
        }
    }

    private void setPickerDividerColor(NumberPicker picker) {
        if (null == picker) {
            return;
        }

        int count = picker.getChildCount();
        for (int j = 0; j < count; j++) {
            try {
                // Reflection replaces NumberPicker's private selection divider drawable with a
                // solid date_picker_green color. If the field is missing or inaccessible, the
                // exception is swallowed and the default divider stays.
                Field field = picker.getClass().getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(picker, new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.date_picker_green)));

                picker.invalidate();
            } catch (Exception e) {
            }
        }
    }

    private Calendar getCalendar(DatePicker datePicker) {
        // Starts from the current instant, so hour, minute and second are those of the moment of
        // the call. Only year, month and day come from the picker, and a null picker yields today.
        Calendar calendar = Calendar.getInstance();

        if (null != datePicker) {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        return calendar;
    }

    /**
     * Rebuilds the two Calendars from the arguments written by getInstances and pushes them into
     * the pickers.
     */
    private void initDatePicker() {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_1));
        calendar1.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_1));
        calendar1.set(Calendar.DAY_OF_MONTH, getArguments().getInt(KEY_DAY_OF_MONTH_1));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_2));
        calendar2.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_2));
        calendar2.set(Calendar.DAY_OF_MONTH, getArguments().getInt(KEY_DAY_OF_MONTH_2));

        setDatePicker(dp1, calendar1);
        setDatePicker(dp2, calendar2);

    }

    /**
     * updateDate takes a zero-based month, which Calendar.MONTH already is, so no conversion is
     * needed.
     */
    private void setDatePicker(DatePicker datePicker, Calendar calendar) {
        datePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public interface OnDatesPickerListener {
        void onDatesSelected(Calendar calendar1, Calendar calendar2);
    }
}
