/*
 * Receives either a cleared date-time or the chosen date-time as a Calendar.
 */
package com.github.brirebex.datetimepicker;

import java.util.Calendar;

public interface OnDateTimePickerDialogFragmentClickListener {
    void onDateTimeClear();

    void onDateTimeSet(Calendar calendar);
}
