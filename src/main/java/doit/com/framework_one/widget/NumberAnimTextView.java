/*
 * Parses the text as a BigDecimal and runs a 0-to-1 ValueAnimator. Each frame shows that number
 * times the elapsed fraction, rounded to the number's own decimals, and the last frame sets the
 * original string.
 */
package doit.com.framework_one.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A TextView that counts up from 0 to a number over the set duration (1 s unless set), keeping the
 * number's decimals, and ends on the number's text as given. Text that is no number is shown at
 * once.
 */
public class NumberAnimTextView extends AppCompatTextView {

    private long duration = 1000L;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(final String number) {
        // A count already running is cancelled first, so the earlier animator stops writing over
        // the new one.
        if (animator != null) {
            animator.cancel();
        }

        final BigDecimal end;
        try {
            end = new BigDecimal(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        // A negative scale, as from "1E+3", becomes 0, so the frames show whole numbers.
        final int scale = Math.max(end.scale(), 0);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The final frame shows number unchanged, so its spacing or exponent form survives
                // the rounding used in the frames before it.
                if (fraction >= 1f) {
                    setText(number);
                } else {
                    // Float.toString keeps the fraction short (0.5f becomes 0.5, not its binary
                    // expansion). For example, end 12.50 at fraction 0.5 gives 6.2500, which
                    // HALF_UP at scale 2 shows as 6.25.
                    BigDecimal value = end.multiply(new BigDecimal(Float.toString(fraction))).setScale(scale, RoundingMode.HALF_UP);
                    setText(value.toPlainString());
                }
            }
        });
        animator.start();
    }
}
