package com.github.brirebex.drawableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A {@link android.widget.TextView} supports custom drawable's size.
 */
public class DrawableTextView extends AppCompatTextView {
    /**
     * Width and height in pixels for each side, in the order left, top, right, bottom. A side
     * where either value is not above 0 keeps the drawable's own bounds.
     */
    private int[][] drawableSize = {{-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}};

    public DrawableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * DrawableLeft size.
     *
     * @param width  The new size width, value is 0 to max int.
     * @param height The new size height, value is 0 to max int.
     */
    public void setDrawableLeftSize(int width, int height) {
        // This also resets the stored sizes of the top, right and bottom sides to -1.
        setDrawableSize(new int[]{width, height}, null, null, null);
    }

    /**
     * DrawableTop size.
     *
     * @param width  The new size width, value is 0 to max int.
     * @param height The new size height, value is 0 to max int.
     */
    public void setDrawableTopSize(int width, int height) {
        setDrawableSize(null, new int[]{width, height}, null, null);
    }

    /**
     * DrawableRight size.
     *
     * @param width  The new size width, value is 0 to max int.
     * @param height The new size height, value is 0 to max int.
     */
    public void setDrawableRightSize(int width, int height) {
        setDrawableSize(null, null, new int[]{width, height}, null);
    }

    /**
     * DrawableBottom size.
     *
     * @param width  The new size width, value is 0 to max int.
     * @param height The new size height, value is 0 to max int.
     */
    public void setDrawableBottomSize(int width, int height) {
        setDrawableSize(null, null, null, new int[]{width, height});
    }

    /**
     * set compound drawable sizes.
     *
     * @param left   DrawableLeft size.
     * @param top    DrawableTop size.
     * @param right  DrawableRight size.
     * @param bottom DrawableBottom size.
     */
    public void setDrawableSize(int[] left, int[] top, int[] right, int[] bottom) {
        if (left != null && left.length >= 2) {
            drawableSize[0][0] = left[0];
            drawableSize[0][1] = left[1];
        } else {
            drawableSize[0][0] = -1;
            drawableSize[0][1] = -1;
        }
        if (top != null && top.length >= 2) {
            drawableSize[1][0] = top[0];
            drawableSize[1][1] = top[1];
        } else {
            drawableSize[1][0] = -1;
            drawableSize[1][1] = -1;
        }
        if (right != null && right.length >= 2) {
            drawableSize[2][0] = right[0];
            drawableSize[2][1] = right[1];
        } else {
            drawableSize[2][0] = -1;
            drawableSize[2][1] = -1;
        }
        if (bottom != null && bottom.length >= 2) {
            drawableSize[3][0] = bottom[0];
            drawableSize[3][1] = bottom[1];
        } else {
            drawableSize[3][0] = -1;
            drawableSize[3][1] = -1;
        }
    }

    /**
     * DrawableLeft resource.
     *
     * @param resId The new Drawable resource id.
     */
    public void setDrawableLeft(@DrawableRes int resId) {
        // The other sides are passed as null, so any drawable already shown there is removed,
        // because all four are replaced together.
        setDrawable(
                ContextCompat.getDrawable(getContext(), resId),
                null, null, null);
    }

    /**
     * DrawableTop resource.
     *
     * @param resId The new Drawable resource id.
     */
    public void setDrawableTop(@DrawableRes int resId) {
        setDrawable(null, ContextCompat.getDrawable(getContext(), resId),
                null, null);
    }

    /**
     * DrawableRight resource.
     *
     * @param resId The new Drawable resource id.
     */
    public void setDrawableRight(@DrawableRes int resId) {
        setDrawable(null, null, ContextCompat.getDrawable(getContext(), resId),
                null);
    }

    /**
     * DrawableBottom resource.
     *
     * @param resId The new Drawable resource id.
     */
    public void setDrawableBottom(@DrawableRes int resId) {
        setDrawable(null, null, null, ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Set compound drawables resource.
     *
     * @param left   DrawableLeft resource.
     * @param top    DrawableTop resource.
     * @param right  DrawableRight resource.
     * @param bottom DrawableBottom resource.
     */
    public void setDrawable(@DrawableRes int left, @DrawableRes int top,
                            @DrawableRes int right, @DrawableRes int bottom) {
        // Each id is resolved to a drawable, so every side must name a drawable resource.
        setDrawable(ContextCompat.getDrawable(getContext(), left),
                ContextCompat.getDrawable(getContext(), top),
                ContextCompat.getDrawable(getContext(), right),
                ContextCompat.getDrawable(getContext(), bottom));
    }

    /**
     * DrawableLeft drawable.
     *
     * @param drawable The new Drawable resource, it could be nil.
     */
    public void setDrawableLeft(Drawable drawable) {
        // As with the resource variants, this clears the other three sides.
        setDrawable(drawable, null, null, null);
    }

    /**
     * DrawableTop drawable.
     *
     * @param drawable The new Drawable resource, it could be nil.
     */
    public void setDrawableTop(Drawable drawable) {
        setDrawable(null, drawable, null, null);
    }

    /**
     * DrawableRight drawable.
     *
     * @param drawable The new Drawable resource, it could be nil.
     */
    public void setDrawableRight(Drawable drawable) {
        setDrawable(null, null, drawable, null);
    }

    /**
     * DrawableBottom drawable.
     *
     * @param drawable The new Drawable resource, it could be nil.
     */
    public void setDrawableBottom(Drawable drawable) {
        setDrawable(null, null, null, drawable);
    }

    /**
     * Set compound drawables drawable.
     *
     * @param left   DrawableLeft drawable.
     * @param top    DrawableTop drawable.
     * @param right  DrawableRight drawable.
     * @param bottom DrawableBottom drawable.
     */
    public void setDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawables draws each drawable at its current bounds. A side with no positive
        // stored size keeps whatever bounds its drawable already had, and a drawable whose
        // bounds are empty takes its intrinsic size.
        if (left != null && drawableSize[0][0] > 0 && drawableSize[0][1] > 0) {
            left.setBounds(0, 0, drawableSize[0][0], drawableSize[0][1]);
        } else if (left != null && left.getBounds().isEmpty()) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        if (top != null && drawableSize[1][0] > 0 && drawableSize[1][1] > 0) {
            top.setBounds(0, 0, drawableSize[1][0], drawableSize[1][1]);
        } else if (top != null && top.getBounds().isEmpty()) {
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        }
        if (right != null && drawableSize[2][0] > 0 && drawableSize[2][1] > 0) {
            right.setBounds(0, 0, drawableSize[2][0], drawableSize[2][1]);
        } else if (right != null && right.getBounds().isEmpty()) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        if (bottom != null && drawableSize[3][0] > 0 && drawableSize[3][1] > 0) {
            bottom.setBounds(0, 0, drawableSize[3][0], drawableSize[3][1]);
        } else if (bottom != null && bottom.getBounds().isEmpty()) {
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * With no attributes the sizes stay at -1 and no drawables are set.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        Drawable leftDrawable = array.getDrawable(R.styleable.DrawableTextView_drawableLeft);
        Drawable topDrawable = array.getDrawable(R.styleable.DrawableTextView_drawableTop);
        Drawable rightDrawable = array.getDrawable(R.styleable.DrawableTextView_drawableRight);
        Drawable bottomDrawable = array.getDrawable(R.styleable.DrawableTextView_drawableBottom);

        // An explicit width or height attribute wins. Otherwise the drawable's intrinsic size is
        // used, and a missing drawable gets 0. For example, 24dp at density 2 gives 48 px. An
        // intrinsic size of -1 leaves that drawable's bounds untouched.
        drawableSize[0][0] = leftDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableLeftWidth,
                leftDrawable.getIntrinsicWidth()) : 0;
        drawableSize[0][1] = leftDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableLeftHeight,
                leftDrawable.getIntrinsicHeight()) : 0;
        drawableSize[1][0] = topDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableTopWidth,
                topDrawable.getIntrinsicWidth()) : 0;
        drawableSize[1][1] = topDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableTopHeight,
                topDrawable.getIntrinsicHeight()) : 0;
        drawableSize[2][0] = rightDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableRightWidth,
                rightDrawable.getIntrinsicWidth()) : 0;
        drawableSize[2][1] = rightDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableRightHeight,
                rightDrawable.getIntrinsicHeight()) : 0;
        drawableSize[3][0] = bottomDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableBottomWidth,
                bottomDrawable.getIntrinsicWidth()) : 0;
        drawableSize[3][1] = bottomDrawable != null ? array.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableBottomHeight,
                bottomDrawable.getIntrinsicHeight()) : 0;

        // All drawables and sizes are read first, because the TypedArray must not be used after it
        // is recycled.
        array.recycle();

        // The sizes are filled in before this call so that the bounds are applied to the XML
        // drawables.
        setDrawable(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
}
