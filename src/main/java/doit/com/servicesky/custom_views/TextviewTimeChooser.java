/*
 * Text view that opens a date dialog when clicked and shows the chosen value as formatted text.
 * The date dialog starts at the current selection, or now. With showTime on, picking a date opens
 * the time dialog for that day and its result becomes the selection; otherwise the date itself
 * does. Every change goes through setSelectedTime, which formats the text and notifies the
 * TimeChooseListener; this includes the cleared value after the date dialog is cancelled. A
 * fragment manager comes from setFragmentManager or, failing that, from a FragmentActivity
 * context, and without one clicks do nothing.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import doit.com.servicesky.utils.DateUtils;

import org.joda.time.DateTime;

public class TextviewTimeChooser extends TextView {
    FragmentManager fm = null;
    boolean showTime;
    DateTime selectedDateTime;
    public interface TimeChooseListener{
        void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime selectedDateTime);
    }

    private TimeChooseListener listener;
    TextViewTimeChooserDialogDatePicker.DialogDatePickerListener onDialogDatePickerListener = new TextViewTimeChooserDialogDatePicker.DialogDatePickerListener() {
        @Override
        public void onDateSelectedListener(DateTime date) {
            if (showTime){
                if (fm == null && getContext() instanceof FragmentActivity){
                    fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                }
                if (fm != null) {
                    // The picked date arrives at midnight, so the time dialog starts at 00:00 on
                    // that day.
                    TextViewTimeChooserDialogTimePicker.newInstance(fm, date, onDialogTimePickerListener);
                }
            }else{
                TextviewTimeChooser.this.setSelectedTime(date);
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the date dialog clears the value and notifies the listener with null.
            setSelectedTime(null);
        }
    };
    TextViewTimeChooserDialogTimePicker.DialogTimePickerListener onDialogTimePickerListener = new TextViewTimeChooserDialogTimePicker.DialogTimePickerListener() {
        @Override
        public void onTimeSelectedListener(DateTime date) {
            setSelectedTime(date);
        }
    };
    public TextviewTimeChooser(Context context) {
        super(context);
        init();
    }

    public TextviewTimeChooser(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextviewTimeChooser(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextviewTimeChooser(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Index 2 is the right-hand compound drawable.
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable != null){
            // Forced to 75 by 75 pixels; setCompoundDrawables keeps these bounds instead of the
            // intrinsic size.
            drawable.setBounds(0, 0, 75, 75);
        }
        // Any left, top or bottom drawables are removed here.
        setCompoundDrawables(null, null, drawable, null);
        showTime = false;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fm == null && getContext() instanceof FragmentActivity){
                    fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                }
                if (fm != null) {
                    final DateTime dateToDisplay;
                    // Falls back to now when nothing has been chosen yet.
                    if (selectedDateTime == null){
                        dateToDisplay = DateTime.now();
                    }else{
                        dateToDisplay = selectedDateTime;
                    }
                    TextViewTimeChooserDialogDatePicker.newInstance(fm,
                            dateToDisplay, onDialogDatePickerListener);
                }
            }
        });
    }

    public void setSelectedTime(DateTime dateTime) {
        this.selectedDateTime = dateTime;
        if (this.selectedDateTime != null){
            // The format follows showTime at the moment of the call, so calling setShowTime later
            // does not reformat text already shown.
            if (showTime){
                this.setText(DateUtils.formatMediumDateTime(dateTime));
            }else{
                this.setText(DateUtils.formatLongDate(dateTime));
            }
        }else{
            this.setText(null);
        }
        // Fires even when the value is null or unchanged.
        if (listener != null){
            listener.timeChanged(TextviewTimeChooser.this, dateTime);
        }
    }

    public DateTime getSelectedDateTime(){
        return this.selectedDateTime;
    }

    public void setOnTimeChooseListener(TimeChooseListener listener) {
        this.listener = listener;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setFragmentManager(FragmentManager fm) {
        this.fm = fm;
    }

}
