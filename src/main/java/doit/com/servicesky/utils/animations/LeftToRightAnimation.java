/*
 * Builds a CustomAnimations from the pop_enter and pop_exit animation resources, in that order.
 */
package doit.com.servicesky.utils.animations;

import doit.com.servicesky.R;

public class LeftToRightAnimation extends CustomAnimations {
    public LeftToRightAnimation() {
        super(R.anim.pop_enter, R.anim.pop_exit);
    }
}
