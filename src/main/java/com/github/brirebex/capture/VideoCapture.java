package com.github.brirebex.capture;

import android.os.Environment;
import android.provider.MediaStore;

/**
 * Records one video with the camera app into an MP4 file of the app.
 */
public class VideoCapture extends BaseCapture {
    private static final int REQUEST_VIDEO_CAPTURE = 0x1C02;

    @Override
    protected String getAction() {
        return MediaStore.ACTION_VIDEO_CAPTURE;
    }

    @Override
    protected int getRequestCode() {
        return REQUEST_VIDEO_CAPTURE;
    }

    @Override
    protected String getFilePrefix() {
        return "VID_";
    }

    @Override
    protected String getFileExtension() {
        return ".mp4";
    }

    @Override
    protected String getFolderType() {
        return Environment.DIRECTORY_MOVIES;
    }
}
