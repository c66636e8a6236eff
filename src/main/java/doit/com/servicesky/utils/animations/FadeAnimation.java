/*
 * Builds a CustomAnimations from the abc_fade_in and abc_fade_out animation resources, in that
 * order.
 */
package doit.com.servicesky.utils.animations;

import doit.com.servicesky.R;

public class FadeAnimation extends CustomAnimations {

    public FadeAnimation() {
        super(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
