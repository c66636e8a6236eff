/*
 * Holds one file attached to a repair form: its thumbnail, its file name and whether it has been
 * uploaded.
 */
package doit.com.servicesky.api.model;

import io.realm.RealmObject;

public class RepairFormFile extends RealmObject implements Cloneable {
    String thumbnail;
    String file_name;

    private boolean uploaded;

    /**
     * Defaults to empty strings and false, so a newly constructed instance never starts with null
     * names.
     */
    public RepairFormFile() {
        thumbnail = "";
        file_name = "";
        uploaded = false;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Object.clone makes a shallow field copy; because the class implements Cloneable, that call
     * does not raise the declared exception.
     */
    @Override
    public RepairFormFile clone() throws CloneNotSupportedException {
        return (RepairFormFile) super.clone();
    }
}
