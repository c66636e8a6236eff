/*
 * Dialog fragment that asks for a calendar date and reports it through DialogDatePickerListener.
 * newInstance stores the starting instant as milliseconds in the arguments, keeps the listener and
 * shows the dialog. onCreateDialog rebuilds the date from those arguments and seeds the picker. OK
 * reports the picked day at midnight and then dismisses; Cancel dismisses and then reports
 * onCancel.
 */
package doit.com.servicesky.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import doit.com.servicesky.R;

import org.joda.time.DateTime;

public class TextViewTimeChooserDialogDatePicker extends DialogFragment {
    public static final String TAG = "TextViewTimeChooserDialogDatePicker";
    private static final String DATE_TAG = "DATE_TAG";

    DatePicker datePicker;
    Button btCancel;
    Button btOK;
    DialogDatePickerListener onDatePickerListener;

    /**
     * The date must be non-null, since its milliseconds are read immediately.
     */
    static TextViewTimeChooserDialogDatePicker newInstance(FragmentManager fragmentManager, DateTime dateToDisplay, DialogDatePickerListener onDatePickerListener){
        TextViewTimeChooserDialogDatePicker dlg = new TextViewTimeChooserDialogDatePicker();
        Bundle bundle = new Bundle();
        bundle.putLong(DATE_TAG, dateToDisplay.getMillis());
        dlg.setArguments(bundle);
        dlg.registerListener(onDatePickerListener);
        dlg.show(fragmentManager, TAG);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Rebuilt in the default time zone from the stored milliseconds.
        final DateTime _dateToDisplay = new DateTime(bundle.getLong(DATE_TAG));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.textview_date_chooser, null);
        builder.setView(view);

        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        btCancel = (Button) view.findViewById(R.id.btCancel);
        btOK = (Button) view.findViewById(R.id.btOK);
        // DatePicker months are zero-based, Joda months start at 1
        datePicker.updateDate(
                _dateToDisplay.getYear(),
                _dateToDisplay.getMonthOfYear()-1,
                _dateToDisplay.getDayOfMonth()
        );
        // Logs the picker's date as a Joda DateTime at midnight, converting the month back again.
        Log.i("DATEPICKER DATE",
                new DateTime(datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth(), 0, 0, 0).toString()
        );
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hours, minutes, seconds and millis are zeroed, so the time of the starting date
                // is dropped. A picker month of 2 becomes Joda month 3.
                DateTime selectedDate = new DateTime(
                        datePicker.getYear(),
                        datePicker.getMonth()+1,
                        datePicker.getDayOfMonth(),
                        0, 0, 0, 0
                );
                if (onDatePickerListener != null) {
                    onDatePickerListener.onDateSelectedListener(selectedDate);
                }
                dismiss();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling onCancel, the reverse of the order on the OK path.
                dismiss();
                if (onDatePickerListener != null) {
                    onDatePickerListener.onCancel();
                }
            }
        });

        return builder.create();
    }

    /**
     * Held only in this field. Both buttons check it for null, so a dialog without a listener just
     * closes.
     */
    private void registerListener(DialogDatePickerListener _onDatePickerListener) {
        this.onDatePickerListener = _onDatePickerListener;
    }

    /**
     * onCancel fires only from the Cancel button.
     */
    public interface DialogDatePickerListener {
        void onDateSelectedListener(DateTime date);
        void onCancel();
    }
}
