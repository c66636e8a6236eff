/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; not served by Maven Central): a plain
 * player that lets the code run (it keeps the media source and the play flag, plays nothing).
 * Only the members the project calls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The video surface with its controls (empty here). */
public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
