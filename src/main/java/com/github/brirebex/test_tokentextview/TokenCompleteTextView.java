package com.github.brirebex.test_tokentextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Token input field. Hands on to tokenautocomplete's TokenCompleteTextView (tokens, listener,
 * click style, nested TokenListener and TokenClickStyle types) and adds compound drawables set the
 * way the drawable views of this library set them.
 */
public abstract class TokenCompleteTextView<T> extends com.tokenautocomplete.TokenCompleteTextView<T> {

    public TokenCompleteTextView(Context context) {
        super(context);
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the four compound drawables at their intrinsic sizes. A null side loses its drawable.
     */
    public void setDrawable(Drawable drawableLeft, Drawable drawableTop,
                            Drawable drawableRight, Drawable drawableBottom) {
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
