/*
 * Builds a CustomAnimations from the enter and exit animation resources, in that order.
 */
package doit.com.servicesky.utils.animations;

import doit.com.servicesky.R;

public class RightToLeftAnimation extends CustomAnimations {
    public RightToLeftAnimation() {
        super(R.anim.enter, R.anim.exit);
    }
}
