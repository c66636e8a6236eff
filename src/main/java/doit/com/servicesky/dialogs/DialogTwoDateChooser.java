/*
 * Shows a title-less dialog with two date pickers for a start and an end date, seeded from the
 * dates given to newInstance. Each picker's change listener reads the other picker and moves it so
 * the end is never before the start and never more than mMaxDayOffset days after it. Moving the
 * start drags the end, and moving the end drags the start. The OK button reads both pickers and
 * hands the pair to the listener. Callers must create the dialog through newInstance, or call all
 * four setters, before showing it, because onCreateView and the OK button rely on both dates and
 * the listener.
 */
package doit.com.servicesky.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

import java.util.Calendar;
import java.util.Date;

public class DialogTwoDateChooser extends DialogFragment {
    public static final String TAG = "DialogTwoDateChooser";
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Largest allowed span between start and end, in whole days; the listeners convert it to
     * milliseconds and the OK button compares a day count against it.
     */
    private int mMaxDayOffset;

    private DatePicker dpStartDate, dpEndDate;
    private Button btnOK;
    /**
     * Receives the chosen pair; it is called without a null check, so it must be set before OK is
     * pressed.
     */
    private OnDialogDateChooserClickListener mListener;


    /**
     * Runs when the start picker changes. Both calendars come from Calendar.getInstance() with
     * only year, month and day replaced, so they share roughly the same time of day and their
     * millisecond difference reflects the gap in days.
     */
    DatePicker.OnDateChangedListener startDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calStart = Calendar.getInstance();
            calStart.set(Calendar.YEAR, year);
            calStart.set(Calendar.MONTH, monthOfYear);
            calStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar calEnd = Calendar.getInstance();
            calEnd.set(Calendar.YEAR, dpEndDate.getYear());
            calEnd.set(Calendar.MONTH, dpEndDate.getMonth());
            calEnd.set(Calendar.DAY_OF_MONTH, dpEndDate.getDayOfMonth());

            Long start = calStart.getTimeInMillis();
            Long end = calEnd.getTimeInMillis();


            // 日期相差超過設定值
            if (end - start > (long) mMaxDayOffset * 24 * 60 * 60 * 1000) {
                // calStart still holds the new start date, so adding the limit gives the latest
                // allowed end date.
                calStart.add(Calendar.DAY_OF_MONTH, mMaxDayOffset);
                dpEndDate.updateDate(calStart.get(Calendar.YEAR),
                        calStart.get(Calendar.MONTH),
                        calStart.get(Calendar.DAY_OF_MONTH));

            }
            // 日期設定錯誤，起始日期大於結束日期
            else if (start > end) {
                // The start was moved past the end, so the end is set to the start's day, giving a
                // zero-day range.
                dpEndDate.updateDate(calStart.get(Calendar.YEAR),
                        calStart.get(Calendar.MONTH),
                        calStart.get(Calendar.DAY_OF_MONTH));


            }


        }
    };
    /**
     * Mirror of the start listener for changes to the end picker; here the start picker is the one
     * that gets adjusted.
     */
    DatePicker.OnDateChangedListener endDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calEnd = Calendar.getInstance();
            calEnd.set(Calendar.YEAR, year);
            calEnd.set(Calendar.MONTH, monthOfYear);
            calEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Calendar calStart = Calendar.getInstance();
            calStart.set(Calendar.YEAR, dpStartDate.getYear());
            calStart.set(Calendar.MONTH, dpStartDate.getMonth());
            calStart.set(Calendar.DAY_OF_MONTH, dpStartDate.getDayOfMonth());

            Long start = calStart.getTimeInMillis();
            Long end = calEnd.getTimeInMillis();


            // 日期相差超過設定值
            if (end - start > (long) mMaxDayOffset * 24 * 60 * 60 * 1000) {
                // Subtracting the limit from the new end gives the earliest allowed start; with an
                // end of 31 March and a limit of 30, the start is pulled to 1 March.
                calEnd.add(Calendar.DAY_OF_MONTH, -mMaxDayOffset);
                dpStartDate.updateDate(calEnd.get(Calendar.YEAR),
                        calEnd.get(Calendar.MONTH),
                        calEnd.get(Calendar.DAY_OF_MONTH));

            }
            // 日期設定錯誤，起始日期大於結束日期
            else if (start > end) {
                // The end was moved before the start, so the start is set to the end's day.
                dpStartDate.updateDate(calEnd.get(Calendar.YEAR),
                        calEnd.get(Calendar.MONTH),
                        calEnd.get(Calendar.DAY_OF_MONTH));

            }
        }
    };

    /**
     * Stores the span limit, both initial dates and the listener on a fresh instance; these values
     * are held only in fields.
     */
    public static DialogTwoDateChooser newInstance(
            int maxDayOffset,
            Date startDate,
            Date endDate,
            OnDialogDateChooserClickListener listener) {
        DialogTwoDateChooser dialog = new DialogTwoDateChooser();
        dialog.setMaxDayOffset(maxDayOffset);
        dialog.setStartDate(startDate);
        dialog.setEndDate(endDate);
        dialog.setListener(listener);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_two_date_chooser, container);

        dpStartDate = view.findViewById(R.id.dpStartDate);
        dpEndDate = view.findViewById(R.id.dpEndDate);
        btnOK = view.findViewById(R.id.btnOK);


        // Must run after dpStartDate and dpEndDate are found, since it initialises both pickers
        // and attaches their change listeners.
        setDefaultDate();


        btnOK.setText(TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = getDate(dpStartDate);
                Date endDate = getDate(dpEndDate);
                // getDateOffset subtracts end from start, so a start before the end gives zero or
                // a negative number; 1 to 5 March gives -4, which is not above the limit, so the
                // pair is delivered.
                Long offset = getDateOffset(startDate, endDate);
                // An offset above the limit closes the dialog without calling the listener;
                // otherwise the dialog closes first and then reports both dates.
                if ((int) (long) offset > mMaxDayOffset) {
                    dismiss();
                } else {
                    dismiss();
                    mListener.onDateChoose(DialogTwoDateChooser.this, startDate, endDate);
                }
            }
        });

        return view;

    }

    /**
     * mStartDate and mEndDate must be non-null, because Calendar.setTime reads them. init sets
     * each picker's date and registers its change listener in one call.
     */
    private void setDefaultDate() {


        Calendar start = Calendar.getInstance();
        start.setTime(mStartDate);
        dpStartDate.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), startDateChangedListener);

        Calendar end = Calendar.getInstance();
        end.setTime(mEndDate);
        dpEndDate.init(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), endDateChangedListener);
    }

    /**
     * Only year, month and day are copied, so the time of day stays at the moment of the call. A
     * null picker yields the current date and time.
     */
    private Date getDate(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        return calendar.getTime();

    }

    /**
     * Returns start minus end in whole days. Integer division truncates toward zero, so +36 hours
     * becomes 1 and -36 hours becomes -1. The divisor of 86,400,000 fits in an int.
     */
    public static long getDateOffset(Date start, Date end) {
        long diff = start.getTime() - end.getTime();
        return diff / (1000 * 60 * 60 * 24);

    }


    public void setMaxDayOffset(int mMaxDayOffset) {
        this.mMaxDayOffset = mMaxDayOffset;
    }

    public void setStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    public void setEndDate(Date endDate) {
        this.mEndDate = endDate;
    }

    public void setListener(OnDialogDateChooserClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the dialog and the final start and end dates, after dismiss has been called.
     */
    public interface OnDialogDateChooserClickListener {
        void onDateChoose(DialogFragment dialog, Date startDate, Date endDate);
    }

}
