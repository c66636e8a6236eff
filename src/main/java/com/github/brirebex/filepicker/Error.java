package com.github.brirebex.filepicker;

/**
 * Why a pick gave no files.
 */
public enum Error {
    /** The storage permission was refused. */
    PERMISSION_DENIED,
    /** No installed app answers the pick intent. */
    NO_PICKER_APP,
    /** A chosen file could not be copied into the app. */
    FILE_READ_FAILED,
    /** The user left the picker without choosing. */
    CANCELED
}
