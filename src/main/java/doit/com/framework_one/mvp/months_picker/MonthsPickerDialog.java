/*
 * Dialog fragment for choosing a range of months with two DatePickers whose day columns are hidden
 * and whose dividers are recolored through reflection. getInstances stores only the year and
 * zero-based month of both ends in the arguments, and onCreateView builds the pickers from them.
 * onDateChanged keeps the unchanged picker three months away from the one the user moved. The OK
 * click reports both months, earlier first, to the optional listener before dismissing. The
 * pickers are held in fields that onCreateView fills before any other method reads them.
 */
package doit.com.framework_one.mvp.months_picker;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.doit.servicesky.R;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * 選擇月份範圍
 * <p>
 * 更改其中一個月份時，另一個月份會自動設為與其相隔 3 個月
 */
public class MonthsPickerDialog extends DialogFragment implements View.OnClickListener,
                                                                 DatePicker.OnDateChangedListener {
    /**
     * Year and zero-based Calendar.MONTH values of the start (1) and end (2) months; days are not
     * stored.
     */
    private static final String KEY_YEAR_1 = "KEY_YEAR_1";
    private static final String KEY_MONTH_1 = "KEY_MONTH_1";
    private static final String KEY_YEAR_2 = "KEY_YEAR_2";
    private static final String KEY_MONTH_2 = "KEY_MONTH_2";

    public static final String TAG = "MonthsPickerDialog";

    private DatePicker dp1, dp2;
    private OnMonthsPickerListener listener;

    /**
     * 取得此 dialog
     *
     * @param start 起始日期
     * @param end   結束日期
     * @return 此對話視窗實體
     */
    public static MonthsPickerDialog getInstances(Calendar start, Calendar end) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_YEAR_1, start.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_1, start.get(Calendar.MONTH));
        bundle.putInt(KEY_YEAR_2, end.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_2, end.get(Calendar.MONTH));

        MonthsPickerDialog dialog = new MonthsPickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogNoTitle();
        View view = inflater.inflate(R.layout.dialogfragment_datespicker, container, false);

        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setOnClickListener(this);
        dp1 = view.findViewById(R.id.dp_1);
        dp2 = view.findViewById(R.id.dp_2);

        hideDatePicker(dp1);
        hideDatePicker(dp2);
        setPickerDividerColor(dp1);
        setPickerDividerColor(dp2);
        initDatePicker();
        return view;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
        Calendar start = getCalendar(dp1);
        Calendar end = getCalendar(dp2);
        // Re-initializing each picker with its own month and no listener snaps its day to the
        // first while the listener is detached, before the range is adjusted.
        setDatePicker(dp1, start, null);
        setDatePicker(dp2, end, null);

        // Only the picker that fired moves the other one. Moving dp1 to month index 10 sets end to
        // 10 + 3 = 13, which Calendar carries into month 1 of the next year. Moving dp2 to month 1
        // gives month 10 of the previous year.
        switch (datePicker.getId()) {
            case R.id.dp_1:
                end.setTime(start.getTime());
                end.add(Calendar.MONTH, 3);
                break;

            case R.id.dp_2:
                start.setTime(end.getTime());
                start.add(Calendar.MONTH, -3);
                break;

            default:
                break;
        }
        // Reattaching this as listener keeps later user changes flowing into this method.
        setDatePicker(dp1, start, this);
        setDatePicker(dp2, end, this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // 回傳較早的時間 ~ 較晚的時間
            Calendar start = getCalendar(dp1);
            Calendar end = getCalendar(dp2);
            // When both pickers show the same month, either branch passes that month in both
            // positions.
            if (start.before(end)) {
                listener.onMonthsSelected(start, end);
            } else {
                listener.onMonthsSelected(end, start);
            }
        }
        // The dialog closes on OK even when no listener is set.
        dismiss();
    }

    public void setOnMonthsPickerListener(OnMonthsPickerListener listener) {
        this.listener = listener;
    }

    private void setDialogNoTitle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    /**
     * 隱藏「日」的選擇欄位
     *
     * @param view DatePicker 實體物件
     */
    private void hideDatePicker(View view) {
        // The day column is found by the platform's internal id 'day' inside the picker's own
        // layout.
        int viewId = Resources.getSystem().getIdentifier("day", "id", "android");
        view.findViewById(viewId).setVisibility(View.GONE);
    }

    /**
     * 設置分隔線顏色
     *
     * @param view 需變更顏色的物件
     */
    private void setPickerDividerColor(View view) {
        if (view == null) {
            return;
        }

        // Only a DatePicker is searched, for its day, month and year NumberPickers. Because each
        // result has the static type NumberPicker, the call selects the NumberPicker overload
        // rather than recursing into this one, and that overload ignores a picker that was not
        // found.
        if (view instanceof DatePicker) {
            Resources system = Resources.getSystem();
            int[] resIds = new int[]{
                    system.getIdentifier("day", "id", "android"),
                    system.getIdentifier("month", "id", "android"),
                    system.getIdentifier("year", "id", "android")
            };
            for (int resId : resIds) {
                NumberPicker picker = view.findViewById(resId);
                setPickerDividerColor(picker);
            }
        }
    }

    /**
     * 設置分隔線顏色
     *
     * @param picker 需變更顏色的物件
     */
    private void setPickerDividerColor(NumberPicker picker) {
        if (picker == null) {
            return;
        }

        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // The divider drawable is a private field of NumberPicker, replaced here by a
                // solid drawable in R.color.date_picker_green; any reflection failure is swallowed
                // and the default divider stays.
                Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker,
                                     new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.date_picker_green)));
                // Forces a redraw so the new divider appears.
                picker.invalidate();
            } catch (Exception e) {
            }
        }
    }

    private void initDatePicker() {
        // Starts from the current time, so the time comes from today; the day of month is set to
        // the first so that a shorter month does not roll into the next one.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_1));
        start.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_1));
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_2));
        end.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_2));

        // Passing this as listener routes user changes to onDateChanged.
        setDatePicker(dp1, start, this);
        setDatePicker(dp2, end, this);
    }

    private void setDatePicker(DatePicker dp, Calendar calendar, DatePicker.OnDateChangedListener listener) {
        dp.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                listener);
    }

    /**
     * A null picker yields the current month. As in initDatePicker, the day is the first of the
     * month and the time comes from today.
     */
    private Calendar getCalendar(DatePicker dp) {
        Calendar calendar = Calendar.getInstance();
        if (dp != null) {
            int year = dp.getYear();
            int month = dp.getMonth();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
        }
        return calendar;
    }

    /**
     * Implemented by the caller to receive the range when OK is tapped; both calendars carry day 1
     * and the current time of day.
     */
    public interface OnMonthsPickerListener {
        /**
         * 選擇兩個時間後回傳
         *
         * @param start 較早的時間點
         * @param end   較晚的時間點
         */
        void onMonthsSelected(Calendar start, Calendar end);
    }
}
