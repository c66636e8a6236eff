/*
 * An auto-complete text input that shows fixed compound drawables on any of its four sides, each
 * optionally forced to a given pixel width and height. Sizes live in a shared 4x2 array indexed
 * left, top, right, bottom, filled either from XML attributes in init or by the size setters, and
 * the drawable setters read it when they apply bounds, so a size must be stored before the
 * drawable it should shape is set. Every drawable setter ends in setDrawable(Drawable...), which
 * replaces all four compound drawables at once. As a result, setting one side clears the other
 * three. init also applies optional drop-down background and vertical offset attributes.
 */
package com.github.brirebex.drawableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.github.brirebex.drawableview.super_view.InstantAutoCompleteTextView;

/**
 * Description:
 * 可设置静态drawable的输入下拉框
 */
public class DrawableInstantAutoCompleteTextView extends InstantAutoCompleteTextView {
    
    /**
     * 0位置 left[宽度,高度]
     * 1位置 top[宽度,高度]
     * 2位置 right[宽度,高度]
     * 3位置 bottom[宽度,高度]
     */
    private int[][] drawableSize = {{-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}};
    
    /**
     * With no attributes init returns at once, so every size stays at -1 and drawables set later
     * keep their own bounds.
     */
    public DrawableInstantAutoCompleteTextView(Context context) {
        super(context);
        init(context, null);
    }
    
    public DrawableInstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public DrawableInstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    /**
     * The other three sides are passed as null, so their stored sizes are reset to -1. Nothing on
     * screen changes until a drawable setter runs.
     */
    public void setDrawableLeftSize(int width, int height) {
        this.setDrawableSize(new int[]{width, height}, null, null, null);
    }
    
    public void setDrawableTopSize(int width, int height) {
        this.setDrawableSize(null, new int[]{width, height}, null, null);
    }
    
    public void setDrawableRightSize(int width, int height) {
        this.setDrawableSize(null, null, new int[]{width, height}, null);
    }
    
    public void setDrawableBottomSize(int width, int height) {
        this.setDrawableSize(null, null, null, new int[]{width, height});
    }
    
    /**
     * Each side takes an array whose first two entries are width and height; null or a shorter
     * array stores -1 for both. For example, setDrawableSize(new int[]{48, 48}, null, new
     * int[]{10}, null) stores 48x48 for left and -1 for the other three sides.
     */
    public void setDrawableSize(int[] drawableLeftSize, int[] drawableTopSize,
                                int[] drawableRightSize, int[] drawableBottomSize) {
    
        if (drawableLeftSize != null && drawableLeftSize.length >= 2) {
            this.drawableSize[0][0] = drawableLeftSize[0];
            this.drawableSize[0][1] = drawableLeftSize[1];
        } else {
            this.drawableSize[0][0] = -1;
            this.drawableSize[0][1] = -1;
        }
        
        if (drawableTopSize != null && drawableTopSize.length >= 2) {
            this.drawableSize[1][0] = drawableTopSize[0];
            this.drawableSize[1][1] = drawableTopSize[1];
        } else {
            this.drawableSize[1][0] = -1;
            this.drawableSize[1][1] = -1;
        }
        
        if (drawableRightSize != null && drawableRightSize.length >= 2) {
            this.drawableSize[2][0] = drawableRightSize[0];
            this.drawableSize[2][1] = drawableRightSize[1];
        } else {
            this.drawableSize[2][0] = -1;
            this.drawableSize[2][1] = -1;
        }
        
        if (drawableBottomSize != null && drawableBottomSize.length >= 2) {
            this.drawableSize[3][0] = drawableBottomSize[0];
            this.drawableSize[3][1] = drawableBottomSize[1];
        } else {
            this.drawableSize[3][0] = -1;
            this.drawableSize[3][1] = -1;
        }
    }
    
    /**
     * The resource is resolved with the view's own context; top, right and bottom are passed as
     * null and so are removed.
     */
    public void setDrawableLeft(@DrawableRes int drawableLeft) {
        setDrawable(ContextCompat.getDrawable(getContext(), drawableLeft), null, null, null);
    }
    
    public void setDrawableTop(@DrawableRes int drawableTop) {
        setDrawable(null, ContextCompat.getDrawable(getContext(), drawableTop), null, null);
    }
    
    public void setDrawableRight(@DrawableRes int drawableRight) {
        setDrawable(null, null, ContextCompat.getDrawable(getContext(), drawableRight), null);
    }
    
    public void setDrawableBottom(@DrawableRes int drawableBottom) {
        setDrawable(null, null, null, ContextCompat.getDrawable(getContext(), drawableBottom));
    }
    
    /**
     * All four resources are resolved and applied in one call, so this is the only resource-based
     * setter that sets several sides without clearing the rest.
     */
    public void setDrawable(@DrawableRes int drawableLeft, @DrawableRes int drawableTop,
                            @DrawableRes int drawableRight, @DrawableRes int drawableBottom) {
        setDrawable(ContextCompat.getDrawable(getContext(), drawableLeft),
                ContextCompat.getDrawable(getContext(), drawableTop),
                ContextCompat.getDrawable(getContext(), drawableRight),
                ContextCompat.getDrawable(getContext(), drawableBottom));
    }
    
    
    /**
     * Passes null for the other sides, which removes any drawables already shown there.
     */
    public void setDrawableLeft(Drawable drawableLeft) {
        setDrawable(drawableLeft, null, null, null);
    }
    
    public void setDrawableTop(Drawable drawableTop) {
        setDrawable(null, drawableTop, null, null);
    }
    
    public void setDrawableRight(Drawable drawableRight) {
        setDrawable(null, null, drawableRight, null);
    }
    
    public void setDrawableBottom(Drawable drawableBottom) {
        setDrawable(null, null, null, drawableBottom);
    }
    
    /**
     * Bounds are forced only when both stored dimensions are positive; a stored {48, 0} or {-1,
     * -1} leaves the drawable's current bounds untouched. The passed Drawable objects are changed
     * in place.
     */
    public void setDrawable(Drawable drawableLeft, Drawable drawableTop,
                            Drawable drawableRight, Drawable drawableBottom) {
        if (null != drawableLeft && this.drawableSize[0][0] > 0 && this.drawableSize[0][1] > 0) {
            drawableLeft.setBounds(0, 0, drawableSize[0][0], drawableSize[0][1]);
        }
        if (null != drawableTop && this.drawableSize[1][0] > 0 && this.drawableSize[1][1] > 0) {
            drawableTop.setBounds(0, 0, drawableSize[1][0], drawableSize[1][1]);
        }
        if (null != drawableRight && this.drawableSize[2][0] > 0 && this.drawableSize[2][1] > 0) {
            drawableRight.setBounds(0, 0, drawableSize[2][0], drawableSize[2][1]);
        }
        if (null != drawableBottom && this.drawableSize[3][0] > 0 && this.drawableSize[3][1] > 0) {
            drawableBottom.setBounds(0, 0, drawableSize[3][0], drawableSize[3][1]);
        }
        // setCompoundDrawables draws each drawable at its existing bounds rather than its
        // intrinsic size, which is why the bounds are set first.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
    
    private void init(Context context, AttributeSet attrs) {
        // The field initializer already holds -1 for every size, so returning here keeps that
        // state.
        if (attrs == null) return;
        // Reads this view's styleable set; the array must be recycled once the values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableInstantAutoCompleteTextView);
        Drawable drawableLeft = typedArray.getDrawable(R.styleable.DrawableInstantAutoCompleteTextView_drawableLeft);
        Drawable drawableTop = typedArray.getDrawable(R.styleable.DrawableInstantAutoCompleteTextView_drawableTop);
        Drawable drawableRight = typedArray.getDrawable(R.styleable.DrawableInstantAutoCompleteTextView_drawableRight);
        Drawable drawableBottom = typedArray.getDrawable(R.styleable.DrawableInstantAutoCompleteTextView_drawableBottom);
        // A missing width or height attribute falls back to the drawable's intrinsic pixel size,
        // and a side with no drawable gets 0, which setDrawable also skips. Example: a 24x24 left
        // icon with drawableLeftWidth 32dp at density 2 stores width 64 and height 24.
        this.drawableSize[0][0] = drawableLeft != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableLeftWidth, drawableLeft.getIntrinsicWidth()) : 0;
        this.drawableSize[0][1] = drawableLeft != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableLeftHeight, drawableLeft.getIntrinsicHeight()) : 0;
        this.drawableSize[1][0] = drawableTop != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableTopWidth, drawableTop.getIntrinsicWidth()) : 0;
        this.drawableSize[1][1] = drawableTop != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableTopHeight, drawableTop.getIntrinsicHeight()) : 0;
        this.drawableSize[2][0] = drawableRight != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableRightWidth, drawableRight.getIntrinsicWidth()) : 0;
        this.drawableSize[2][1] = drawableRight != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableRightHeight, drawableRight.getIntrinsicHeight()) : 0;
        this.drawableSize[3][0] = drawableBottom != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableBottomWidth, drawableBottom.getIntrinsicWidth()) : 0;
        this.drawableSize[3][1] = drawableBottom != null ? typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_drawableBottomHeight, drawableBottom.getIntrinsicHeight()) : 0;
        // A value of -1 marks that no drop-down background attribute was given.
        int resId = typedArray.getResourceId(R.styleable.DrawableInstantAutoCompleteTextView_dropDownBackgroundResource, -1);
        int dropDownVerticalOffset = typedArray.getDimensionPixelSize(R.styleable.DrawableInstantAutoCompleteTextView_dropDownVerticalOffset, 0);
        // Every value has been copied into locals by this point, so recycling before applying them
        // is fine.
        typedArray.recycle();
        // Runs after the sizes are stored so that the XML drawables get the sizes read above.
        setDrawable(drawableLeft, drawableTop, drawableRight, drawableBottom);
        // The drop-down background is only overridden when the attribute was present.
        if (-1 != resId) {
            setDropDownBackgroundResource(resId);
        }
        // An offset of 0 is treated as unset, so the superclass default offset is kept.
        if (dropDownVerticalOffset != 0) {
            setDropDownVerticalOffset(dropDownVerticalOffset);
        }
    }
}
