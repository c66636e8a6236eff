/*
 * A text view whose arrow drawable has three states: up, down or neither. Clicks toggle between up
 * and down. The current direction is merged into the view's drawable state through custom
 * attributes, so a state-list drawable can pick the matching image, and after each click a
 * listener is told the new direction. The starting flags may come from XML attributes.
 */
package doit.com.framework_one.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.doit.servicesky.R;
import com.github.brirebex.drawableview.DrawableTextView;

public class ArrowDrawableTextView extends DrawableTextView implements View.OnClickListener {

    private static final int[] STATE_UP    = {R.attr.state_up};
    private static final int[] STATE_DOWN  = {R.attr.state_down};
    private static final int[] STATE_NORMAL  = {R.attr.state_up, R.attr.state_down};

    /**
     * If both flags are true, up wins in onCreateDrawableState and in onClick.
     */
    private boolean isUp = false;
    private boolean isDown = false;

    public OnArrowDrawableStateChangeListener listener;

    public interface OnArrowDrawableStateChangeListener {
         void onArrowDrawableStateChanged(boolean up, boolean down);
    }

    public ArrowDrawableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ArrowDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArrowDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnArrowDrawableStateChangeListener(OnArrowDrawableStateChangeListener listener) {
          this.listener = listener;
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * Only sets the flag; the drawable changes at the next refreshDrawableState, unlike
     * clearState, which refreshes at once.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void clearState(){
        isUp = false;
        isDown = false;
        refreshDrawableState();
    }

    /**
     * Two extra slots are reserved because the neutral case merges both state attributes at once.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        //在原来的基础上做扩充
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        //依目前箭头方向合并对应状态
        if(isUp){
            mergeDrawableStates(drawableState, STATE_UP);
        }else if(isDown){
            mergeDrawableStates(drawableState, STATE_DOWN);
        }else{
            mergeDrawableStates(drawableState, STATE_NORMAL);
        }

        return drawableState;
    }

    /**
     * Up goes to down, and down or neutral goes to up, so clicking never returns the view to
     * neutral.
     */
    @Override
    public void onClick(View v) {
        if(isUp){
            isUp = false;
            isDown = true;
        }else{
            isUp = true;
            isDown = false;
        }
        refreshDrawableState();
        if(listener != null){
            listener.onArrowDrawableStateChanged(isUp, isDown);
        }
    }

    /**
     * Registers the view as its own click listener, so a later setOnClickListener call replaces it
     * and stops the toggling.
     */
    private void init(Context context, AttributeSet attrs) {
        setOnClickListener(this);
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, doit.com.servicesky.R.styleable.ArrowDrawableTextView);
        // styleable indices: 1 = state_up, 0 = state_down
        isUp = ta.getBoolean(1, false);
        isDown = ta.getBoolean(0, false);
        ta.recycle();
        invalidate();
    }
}
