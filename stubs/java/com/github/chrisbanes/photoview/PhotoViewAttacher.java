/*
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview; not served by
 * Maven Central): keeps the scale type on the image view (no zoom gestures). Only the members the
 * project calls.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(scaleType);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        imageView.setScaleType(scaleType);
    }

    /** Applies the settings again after the image changed. */
    public void update() {
        imageView.setScaleType(scaleType);
        imageView.invalidate();
    }
}
