/*
 * An edit text that sizes its start and end compound drawables to a square of a configurable pixel
 * size instead of their own intrinsic size. Drawables and sizes are read from XML attributes at
 * construction, and the setters later swap in a drawable by resource id using the stored sizes.
 */
package doit.com.framework_one.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import doit.com.servicesky.R;

public class DrawableEditText extends AppCompatEditText {

    /**
     * Both sizes stay 0 when the view is built without attributes, so drawables set later through
     * the setters get empty bounds.
     */
    private int drawableStartSize = 0;
    private int drawableEndSize = 0;

    public DrawableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setDrawableStart(int resId) {
        Drawable drawableStart = ContextCompat.getDrawable(getContext(), resId);
        drawableStart.setBounds(0, 0, drawableStartSize, drawableStartSize);
        setCompoundDrawables(drawableStart, null, null, null);
    }

    /**
     * Sets the end drawable and also removes any start drawable, since the other positions are
     * passed as null.
     */
    public void setDrawableEnd(int resId) {
        Drawable drawableEnd = ContextCompat.getDrawable(getContext(), resId);
        drawableEnd.setBounds(0, 0, drawableEndSize, drawableEndSize);
        setCompoundDrawables(null, null, drawableEnd, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableEditText);
        // styleable indices: 11/12 = start drawable/size, 3/4 = end drawable/size
        Drawable drawableStart = ta.getDrawable(11);
        Drawable drawableEnd = ta.getDrawable(3);
        // Each size falls back to 20 pixels when its attribute is absent.
        drawableStartSize = ta.getDimensionPixelSize(12, 20);
        drawableEndSize = ta.getDimensionPixelSize(4, 20);
        ta.recycle();

        if (drawableStart != null) {
            drawableStart.setBounds(0, 0, drawableStartSize, drawableStartSize);
        }
        if (drawableEnd != null) {
            drawableEnd.setBounds(0, 0, drawableEndSize, drawableEndSize);
        }
        // setCompoundDrawables keeps the bounds set above rather than intrinsic ones, and a null
        // drawable leaves that side empty.
        setCompoundDrawables(drawableStart, null, drawableEnd , null);
    }
}
