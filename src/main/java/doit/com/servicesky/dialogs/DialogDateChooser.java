/*
 * Lets the user pick a date, and optionally a time, inside an optional min/max range, then reports
 * it to an OnDialogClickListener. newInstance stores every option and the listener in plain
 * fields, so they exist only on the instance that built them, and onCreate closes a recreated
 * copy. onCreateView inflates the pickers, calls initPicker to seed them and wires OK and Clean.
 * The time listener keeps mHourOfDay and mMinute in sync and pulls the time back inside the range.
 * getDate combines those fields with the date picker's day to build the result.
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
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

import java.util.Calendar;
import java.util.Date;

public class DialogDateChooser extends DialogFragment
{
    public static final String TAG = "DialogDateChooser";

    private OnDialogClickListener mListener;

    private Button btnOK, btnClean;
    private DatePicker dpDatePicker;
    private TimePicker tpTimePicker;

    private Date mDate; // ngay chon
    private Long mMinDate;
    private Long mMaxDate;
    private boolean bShowDateTime; // co chon gio
    private boolean bLimitTime = true;
    private boolean bShowCleanBtn = true;

    /**
     * Hour (0-23) and minute last accepted by timeChangedListener; getDate uses these instead of
     * reading the TimePicker.
     */
    private int mHourOfDay = 0;
    private int mMinute = 0;

    /**
     * No bounds: the date picker is unrestricted and timeChangedListener never clamps.
     */
    public static DialogDateChooser newInstance(Date startDate,
                                                boolean showTime,
                                                OnDialogClickListener buttonListener)
    {
        DialogDateChooser fragment = new DialogDateChooser();
        fragment.mDate = startDate;
        fragment.mMinDate = null;
        fragment.mMaxDate = null;
        fragment.bShowDateTime = showTime;
        fragment.mListener = buttonListener;

        return fragment;
    }

    /**
     * minDate and maxDate are epoch milliseconds, or null for no bound; they limit the DatePicker
     * and, through timeChangedListener, the time of day.
     */
    public static DialogDateChooser newInstance(Date startDate,
                                                Long minDate,
                                                Long maxDate,
                                                boolean showTime,
                                                OnDialogClickListener buttonListener)
    {
        DialogDateChooser fragment = new DialogDateChooser();
        fragment.mDate = startDate;
        fragment.mMinDate = minDate;
        fragment.mMaxDate = maxDate;
        fragment.bShowDateTime = showTime;
        fragment.mListener = buttonListener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // After super, a recreated instance (non-null state) with no listener is dismissed, since
        // both buttons call mListener without a null check.
        super.onCreate(savedInstanceState);

        // Options and listener are plain fields and are not restored after recreation.
        if (savedInstanceState != null && mListener == null)
            dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Requested here, before the returned view becomes the dialog content, as requestFeature
        // requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_date_chooser, container);

        dpDatePicker = (DatePicker) view.findViewById(R.id.dpDatePicker);
        tpTimePicker = (TimePicker) view.findViewById(R.id.tpTimePicker);
        btnOK = (Button) view.findViewById(R.id.btnOK);
        btnClean = (Button) view.findViewById(R.id.btnClean);

        initPicker();

        btnOK.setText(TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Built from the date picker plus mHourOfDay/mMinute, so a time the listener
                // clamped is what gets reported.
                Date newDate = getDate(dpDatePicker, tpTimePicker);
                dismiss();

                mListener.onDateChoose(DialogDateChooser.this, newDate);
            }
        });

        btnClean.setText(TranslationV1.getTranslation(TranslationV1.Key.Clear_801));
        btnClean.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
                mListener.onDateClean();
            }
        });

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnClean.setVisibility(bShowCleanBtn ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    private void initPicker()
    {
        // A null start date means now.
        if (mDate == null)
            mDate = new Date(System.currentTimeMillis());

        if (mMinDate != null)
            dpDatePicker.setMinDate(mMinDate);

        if (mMaxDate != null)
            dpDatePicker.setMaxDate(mMaxDate);

        // Calendar.getInstance uses the default time zone, so year, month (0-based) and day come
        // from that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);

        dpDatePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                dateChangedListener);

        // Without time, the picker is hidden and mHourOfDay/mMinute stay 0, which getDate ignores
        // in that case anyway.
        if (bShowDateTime)
        {
            tpTimePicker.setVisibility(View.VISIBLE);
            tpTimePicker.setIs24HourView(false);
            // Values are set before the listener is attached, so they fire nothing; the direct
            // call below then seeds mHourOfDay/mMinute and runs the min/max check on the start
            // time.
            tpTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            tpTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            tpTimePicker.setOnTimeChangedListener(timeChangedListener);
            timeChangedListener.onTimeChanged(tpTimePicker, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
        else
            tpTimePicker.setVisibility(View.GONE);
    }

    private Date getDate(DatePicker datePicker, TimePicker timePicker)
    {
        // Starts from the current instant; set replaces year through second but leaves its
        // milliseconds.
        Calendar calendar = Calendar.getInstance();

        if (datePicker != null)
        {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();

            // Date only, or no time picker, gives midnight; with time shown, day D with mHourOfDay
            // 14 and mMinute 30 gives D 14:30:00.
            if (!bShowDateTime || timePicker == null)
                calendar.set(year, month, day, 0, 0, 0);
            else
                calendar.set(year, month, day, mHourOfDay, mMinute, 0);
        }

        return calendar.getTime();
    }

    public interface OnDialogClickListener
    {
        void onDateChoose(DialogFragment fragment, Date date);
        void onDateClean();
    }

    /**
     * Does nothing; the date is read only when OK or the time listener calls getDate.
     */
    DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener()
    {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth)
        {
        }
    };

    TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener()
    {
        @Override
        public void onTimeChanged(TimePicker timePicker, int hour, int min)
        {
            mHourOfDay = hour;
            mMinute = min;

            Date date = getDate(dpDatePicker, tpTimePicker);

            // Compares the full date and time: with max at 18:00 on the picked day, choosing 19:15
            // resets the picker to 18:00 and stores 18 and 0, while on an earlier day any time
            // passes.
            if (bLimitTime && mMaxDate != null && date.getTime() > mMaxDate)
            {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mMaxDate);

                // Detached while resetting because setCurrentHour and setCurrentMinute would
                // otherwise call this listener again.
                tpTimePicker.setOnTimeChangedListener(null);
                tpTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                tpTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                tpTimePicker.setOnTimeChangedListener(timeChangedListener);

                mHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            }
            else if (bLimitTime && mMinDate != null && date.getTime() < mMinDate)
            {
                // Mirror of the max case for the lower bound, restoring the minimum's hour and
                // minute.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mMinDate);

                tpTimePicker.setOnTimeChangedListener(null);
                tpTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                tpTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                tpTimePicker.setOnTimeChangedListener(timeChangedListener);

                mHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            }
        }
    };

    // bat/tat gioi han max, min
    public void enableLimitTime(boolean enable)
    {
        // Read on every time change, so switching it takes effect even while the dialog is shown.
        bLimitTime = enable;
    }

    // an hien button Clean
    public void showCleanBtn(boolean show)
    {
        // Read only in onCreateView, so set it before the dialog is shown.
        bShowCleanBtn = show;
    }
}
