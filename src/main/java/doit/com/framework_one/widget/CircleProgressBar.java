/*
 * Draws a light grey full ring with a coloured arc on top, whose sweep is progress/max of 360
 * degrees, starting at the top. Each setter stores its value and calls invalidate, so the next
 * onDraw uses it. The animated setter goes through ObjectAnimator, which finds setProgress and
 * getProgress by the property name "progress", so renaming them breaks the animation.
 */
package doit.com.framework_one.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max (100 unless set).
 */
public class CircleProgressBar extends View {

    private static final long ANIMATION_DURATION = 1500L;

    private float progress = 0;
    private int max = 100;
    private float strokeWidth;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public CircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 6 dp in pixels; for example, 12 px at density 2.0.
        strokeWidth = 6 * context.getResources().getDisplayMetrics().density;

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);

        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setColor(Color.rgb(0x1E, 0x90, 0xFF));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Only the upper bound is clamped; values below 0 are kept and give a negative sweep.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public void setMax(int max) {
        // The current progress is not clamped again against the new max.
        this.max = max;
        invalidate();
    }

    /**
     * Moves from the current progress to the given one over 1.5 s.
     */
    public void setProgressWithAnimation(float progress) {
        // Starts from the current value read through getProgress and calls setProgress on each
        // frame, so the clamp to max also applies while animating.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Centres a square in the view and insets it by half the stroke so the stroke is not
        // clipped. For example, a 200x100 px view with a 12 px stroke gives an oval from 56,6 to
        // 144,94.
        float left = (getWidth() - size) / 2f + strokeWidth / 2f;
        float top = (getHeight() - size) / 2f + strokeWidth / 2f;
        rectF.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        canvas.drawOval(rectF, backgroundPaint);
        // For example, progress 25 of max 100 gives 90 degrees; a max of 0 or less draws no arc.
        // The start angle -90 is the top of the ring.
        float angle = max > 0 ? 360f * progress / max : 0;
        canvas.drawArc(rectF, -90, angle, false, foregroundPaint);
    }
}
