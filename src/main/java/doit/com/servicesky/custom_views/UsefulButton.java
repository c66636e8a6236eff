/*
 * Three-position switch button. A horizontal fling steps the state down or up by one, clamped to
 * 0–2, and each state sets its own background, text and text gravity. Every state change goes
 * through setState, which also notifies the optional listener.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

public class UsefulButton extends Button {
	/**
	 * Drawables indexed by state, so their order must match the three STATE constants.
	 */
	int[]					dwStates;
	StateChangedListener	listener;
	private int				state;
	public static final int	STATE_USEFUL		= 0;
	public static final int	STATE_OFF			= 1;
	public static final int	STATE_NOT_USEFUL	= 2;
	private static final int SWIPE_MIN_DISTANCE = 20;
	private static final int SWIPE_MAX_OFF_PATH = 5000;
	private static final int SWIPE_THRESHOLD_VELOCITY = 80;
	
	public UsefulButton(Context context) {
		super(context);
		init();
	}

	public UsefulButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UsefulButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		dwStates = new int[] { R.drawable.km_btn_helpfulswitch_yes, R.drawable.km_btn_helpfulswitch_none, R.drawable.km_btn_helpfulswitch_no };
		setState(STATE_OFF);
		final GestureDetector detector = new GestureDetector(getContext(), new SwipeDetector());
		// Every event goes to the gesture detector and its result is returned; since onDown
		// returns true, events are consumed and the Button's own touch handling does not run.
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
	}

	public void setStateChangedListener(StateChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Out-of-range values are clamped, not rejected: 5 becomes STATE_NOT_USEFUL and -1 becomes
	 * STATE_USEFUL. The listener fires even when the state is unchanged.
	 */
	public void setState(int state) {
		this.state = state;
		this.state = this.state > STATE_NOT_USEFUL ? STATE_NOT_USEFUL : this.state;
		this.state = this.state < STATE_USEFUL ? STATE_USEFUL : this.state;
		if (this.state == STATE_USEFUL) {
			setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			setText(TranslationV1.getTranslation(TranslationV1.Key._81));
		} else if (this.state == STATE_NOT_USEFUL) {
			setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			setText(TranslationV1.getTranslation(TranslationV1.Key._67));
		} else {
			setGravity(Gravity.CENTER);
			setText(null);
		}
		setBackgroundResource(dwStates[this.state]);
		if (listener != null) {
			listener.stateChanged(this.state);
		}
	}
	
	/**
	 * Swiping left from STATE_USEFUL yields -1, which setState clamps back to 0.
	 */
	private void swipeLeft() {
		state -= 1;
		setState(state);
	}
	
	private void swipeRight() {
		state += 1;
		setState(state);
	}

	public int getState() {
		return state;
	}

	public interface StateChangedListener {
		void stateChanged(int state);
	}

	private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			try {
				// A fling needs more than 20 px of horizontal travel and over 80 px/s of
				// horizontal speed. For example, moving from x=100 to x=60 at -300 px/s gives 40 >
				// 20, so swipeLeft runs. Any exception is swallowed, and false is returned either
				// way.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				}
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					swipeLeft();
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					swipeRight();
				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
	}
}
