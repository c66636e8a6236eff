/*
 * Builds a clickable row from the number_button layout, which holds two text views: a circle label
 * and a main label. Their texts come from XML attributes or the two setters. The enabled and
 * activated states are passed down to both labels, as alpha and as activated state.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.servicesky.R;

public class NumberButton extends LinearLayout{

    TextView tvCircle;
    TextView tvText;

    String circleText;
    String text;
    public NumberButton(Context context) {
        super(context);
        initializeViews(context);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        // The one-argument constructor skips this step, so its labels stay empty until the setters
        // are called.
        initializeAttrs(context, attrs);
    }

    public NumberButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.number_button, this);
        tvCircle = (TextView) findViewById(R.id.tvCircleText);
        tvText = (TextView) findViewById(R.id.tvText);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void initializeAttrs(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        // Index 1 is the label text and index 0 the circle text, following the order of the
        // NumberButton styleable.
        text = a.getString(1);
        circleText = a.getString(0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the attribute texts once inflation from XML completes, after the constructor has
        // read them.
        tvCircle = (TextView) findViewById(R.id.tvCircleText);
        tvText = (TextView) findViewById(R.id.tvText);

        tvCircle.setText(circleText);
        tvText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled labels drop to 20% opacity; enabled ones are fully opaque.
        tvCircle.setAlpha(enabled?1f:.2f);
        tvText.setAlpha(enabled?1f:.2f);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // The state is passed down so label colors or backgrounds keyed to activation change with
        // the row.
        tvCircle.setActivated(activated);
        tvText.setActivated(activated);
    }

    public void setText(String text) {
        this.text = text;
        this.tvText.setText(text);
    }

    public void setCircleText(String circleText) {
        this.circleText = circleText;
        this.tvCircle.setText(circleText);
    }
}
