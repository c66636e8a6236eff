package com.github.brirebex.capture;

import java.io.File;

/**
 * Receives the file written by a photo or video capture, or the reason there is none.
 */
public interface OnCaptureListener {
    void onCaptured(File file);

    void onCaptureError(Error error);
}
