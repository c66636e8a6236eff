package com.github.brirebex.capture;

import android.os.Environment;
import android.provider.MediaStore;

/**
 * Takes one photo with the camera app into a JPEG file of the app.
 */
public class ImageCapture extends BaseCapture {
    private static final int REQUEST_IMAGE_CAPTURE = 0x1C01;

    @Override
    protected String getAction() {
        return MediaStore.ACTION_IMAGE_CAPTURE;
    }

    @Override
    protected int getRequestCode() {
        return REQUEST_IMAGE_CAPTURE;
    }

    @Override
    protected String getFilePrefix() {
        return "IMG_";
    }

    @Override
    protected String getFileExtension() {
        return ".jpg";
    }

    @Override
    protected String getFolderType() {
        return Environment.DIRECTORY_PICTURES;
    }
}
