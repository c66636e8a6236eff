/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; not served by Maven Central): a plain
 * player that lets the code run (it keeps the media source and the play flag, plays nothing).
 * Only the members the project calls.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class SimpleExoPlayer {
    private final TrackSelector trackSelector;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {
        released = true;
        mediaSource = null;
    }
}
