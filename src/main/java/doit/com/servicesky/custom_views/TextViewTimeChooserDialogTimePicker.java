/*
 * Dialog fragment that asks for an hour and minute in 24-hour format and combines them with the
 * date of a given instant. newInstance stores the instant's milliseconds in the arguments, keeps
 * the listener and shows the dialog. onCreateDialog seeds the picker from that instant and tracks
 * changes in the hour and minute fields. On OK it reports the original day with the new time;
 * Cancel only dismisses, without any callback.
 */
package doit.com.servicesky.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import doit.com.servicesky.R;

import org.joda.time.DateTime;

public class TextViewTimeChooserDialogTimePicker extends DialogFragment{
    public static final String TAG = "TextViewTimeChooserDialogDatePicker";
    private static final String DATE_TAG = "DATE_TAG";

    TimePicker timePicker;
    Button btCancel;
    Button btOK;
    DialogTimePickerListener onTimePickerListener;
    /**
     * Start as the given instant's hour and minute, are kept in sync by the time-changed listener,
     * and are read by OK.
     */
    int hour;
    int minute;

    static TextViewTimeChooserDialogTimePicker newInstance(FragmentManager fragmentManager, DateTime dateTime, DialogTimePickerListener onTimePickerListener){
        TextViewTimeChooserDialogTimePicker dlg = new TextViewTimeChooserDialogTimePicker();
        Bundle bundle = new Bundle();
        bundle.putLong(DATE_TAG, dateTime.getMillis());
        dlg.setArguments(bundle);
        dlg.registerListener(onTimePickerListener);
        dlg.show(fragmentManager, TAG);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        final DateTime _dateToDisplay = new DateTime(bundle.getLong(DATE_TAG));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.textview_time_chooser, null);
        builder.setView(view);

        timePicker = (TimePicker) view.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        btCancel = (Button) view.findViewById(R.id.btCancel);
        btOK = (Button) view.findViewById(R.id.btOK);
        hour = _dateToDisplay.getHourOfDay();
        minute = _dateToDisplay.getMinuteOfHour();
        // Seeded before the listener is attached, so these calls do not go through it.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                // Qualified because the parameter named minute shadows the field.
                TextViewTimeChooserDialogTimePicker.this.minute = minute;
            }
        });
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Year, month and day come from the passed instant, not the picker. An instant at
                // 09:30 with 14:05 chosen yields that same day at 14:05:00.000.
                DateTime selectedDate = new DateTime(
                        _dateToDisplay.getYear(),
                        _dateToDisplay.getMonthOfYear(),
                        _dateToDisplay.getDayOfMonth(),
                        hour,
                        minute,
                        0, 0);
                if (onTimePickerListener != null) {
                    onTimePickerListener.onTimeSelectedListener(selectedDate);
                }
                dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return builder.create();
    }

    private void registerListener(DialogTimePickerListener _onTimePickerListener) {
        this.onTimePickerListener = _onTimePickerListener;
    }

    /**
     * There is no cancel callback here, unlike the date dialog.
     */
    public interface DialogTimePickerListener {
        void onTimeSelectedListener(DateTime date);
    }
}
