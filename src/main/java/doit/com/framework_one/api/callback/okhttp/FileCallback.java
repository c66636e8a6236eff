/*
 * Callback whose result is a File: convertResponse hands the response to a FileConverter, which
 * writes the body to disk.
 */
package doit.com.framework_one.api.callback.okhttp;

import doit.com.framework_one.api.converter.okhttp.FileConverter;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private FileConverter fileConverter;

    public FileCallback() {
        this(null);
    }

    public FileCallback(File file) {
        this.fileConverter = new FileConverter(file);
        // Registering this callback is what lets the converter call downloadProgress while it
        // copies the body.
        fileConverter.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) {
        return fileConverter.convertResponse(response);
    }
}
