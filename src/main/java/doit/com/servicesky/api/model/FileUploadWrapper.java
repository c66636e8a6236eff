/*
 * Holder that pairs a file to upload with its FileManagerHelper upload type and a numeric id; all
 * three are set in the constructor and exposed only through getters, with no setters.
 */
package doit.com.servicesky.api.model;

import doit.com.servicesky.utils.FileManagerHelper;

import java.io.File;

public class FileUploadWrapper {
    File file;
    FileManagerHelper.UPLOAD_FILE_TYPE fileType;
    long id;

    public FileUploadWrapper(File file, FileManagerHelper.UPLOAD_FILE_TYPE type, long id) {
        this.file = file;
        this.fileType = type;
        this.id = id;
    }

    public File getFile() {
        return this.file;
    }

    public FileManagerHelper.UPLOAD_FILE_TYPE getFileType() {
        return this.fileType;
    }

    public long getId() {
        return this.id;
    }
}
