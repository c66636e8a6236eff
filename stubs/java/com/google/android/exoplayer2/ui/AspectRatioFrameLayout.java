/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; not served by Maven Central): a plain
 * player that lets the code run (it keeps the media source and the play flag, plays nothing).
 * Only the members the project calls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
