package com.github.brirebex.capture;

/**
 * Why a capture gave no file.
 */
public enum Error {
    /** The device has no camera. */
    NO_CAMERA,
    /** The camera permission was refused. */
    PERMISSION_DENIED,
    /** No installed app answers the capture intent. */
    NO_CAPTURE_APP,
    /** The output file could not be created. */
    FILE_CREATE_FAILED,
    /** The user left the camera app without a result. */
    CANCELED
}
