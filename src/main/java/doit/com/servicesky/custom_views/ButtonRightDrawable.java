/*
 * Wraps an inflated checkbox in a horizontal layout. The checkbox label comes from the first
 * attribute of the ButtonRightDrawable styleable or from setText. A click state of 0, 1 or 2
 * drives the view's activated flag and the checkbox. State 0 is neither activated nor checked, 1
 * is activated but unchecked, and 2 is activated and checked. Any click listener set on the view
 * is wrapped, so each click advances the state before the given listener runs.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import doit.com.servicesky.R;

public class ButtonRightDrawable extends LinearLayout {

    CheckBox checkbox;
    String text;
    private int state = 0;

    public ButtonRightDrawable(Context context) {
        super(context);
        initializeViews(context);
    }

    public ButtonRightDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    public ButtonRightDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_right_drawable, this);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks cycle 1 and 2, and the initial state 0 goes to 1. The toggle then flips
                // the box updateView just set. With toogleClick as the inner listener, the second
                // toggle cancels the first, so the box ends as updateView set it.
                state = state == 1 ? 2 : 1;
                updateView();
                checkbox.toggle();
                listener.onClick(ButtonRightDrawable.this);
            }
        });
    }

    private void initializeAttrs(Context context, AttributeSet attrs) {

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonRightDrawable);
        int index = 0;

        // Index 0 is read as the label. It is only stored here and is put on the checkbox in
        // onFinishInflate.
        text = styledAttributes.getString(index++);
        styledAttributes.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The checkbox is found only here, after XML inflation, so setText, setChecked and
        // isChecked rely on the view having been inflated from a layout.
        checkbox = findViewById(R.id.tvText);
        checkbox.setText(text);
        // This goes through the overridden setOnClickListener, so the default click runs the
        // wrapped state cycle. A later call with another listener replaces it.
        setOnClickListener(toogleClick);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setText(String s) {
        text = s;
        checkbox.setText(text);
    }

    public void setChecked(boolean b) {
        checkbox.setChecked(b);
    }

    public boolean isChecked() {
        return checkbox.isChecked();
    }

    OnClickListener toogleClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            checkbox.toggle();
        }
    };

    public int getState() {
        return state;
    }

    public void setStateClick(int state) {
        this.state = state;
        updateView();
    }


    private void updateView() {
        switch (getState()) {
            case 0:
                setActivated(false);
                setChecked(false);
                break;

            case 1:
                setActivated(true);
                setChecked(false);
                break;
            case 2:
                setActivated(true);
                setChecked(true);
                break;
            default:
                break;
        }
    }
}
