package com.github.brirebex.filepicker;

import java.io.File;
import java.util.List;

/**
 * Receives the files chosen in the picker (copied into the app), or the reason there are none.
 */
public interface OnFilePickerListener {
    void onFileChoose(List<File> fileList);

    void onFilePickerError(Error error);
}
