/*
 * Lets an outside listener see every touch event that reaches this frame before its children do.
 * If the listener returns true, the event stops here and no child receives it. Otherwise, or when
 * no listener is set, dispatch proceeds as in a normal FrameLayout.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutInterceptTouch extends FrameLayout {

    /**
     * Only one listener is held; setting another replaces it.
     */
    CustomOnDispatchTouchEventListener listener;
    public LayoutInterceptTouch(@NonNull Context context) {
        super(context);
    }

    public LayoutInterceptTouch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutInterceptTouch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayoutInterceptTouch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnDispatchTouchEventListener(CustomOnDispatchTouchEventListener listener){
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null){
            // Returning true reports the event as handled to the parent view.
            if (listener.onDispatchTouchevent(ev)){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public interface CustomOnDispatchTouchEventListener{
        boolean onDispatchTouchevent(MotionEvent ev);
    }
}
