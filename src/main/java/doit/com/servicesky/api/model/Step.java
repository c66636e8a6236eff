package doit.com.servicesky.api.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.FileTypes;
import doit.com.servicesky.utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Represents the Solution step
 */

public class Step extends RealmObject {

    /**
     * The step ID
     */
    @PrimaryKey
    Long id;

    /**
     * The step description
     */
    String description;

    /**
     * The step file path
     */
    String file_path;

    /**
     * the file thumbnail if available
     */
    String thumnail;

    /**
     * the sort index
     */
    Long sort;

    /**
     * The delete token of the step
     */
    String deleteToken;

    /**
     * The file type, not stored in the local database and
     * calculated lazily from the file path when needed
     */
    @Ignore
    FileTypes fileType;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return id;
    }

    public long getSort() {
        // Unboxes the stored Long, so a null sort value throws.
        return sort;
    }

    @Override
    public boolean equals(Object o) {

        // Steps are equal when their ids match, and every other field is ignored.
        return o != null && o instanceof Step && id == ((Step) o).getId();
    }

    public FileTypes getFileType() {

        // Computed once from the complete path and cached on this instance, since it is not
        // stored.
        if (fileType == null) {
            fileType = Utils.getFileType(getFile_path());
        }
        return fileType;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_path() {
        // Returns the complete path built by Api from the stored value, not the raw stored value.
        return Api.getImageCompletePath(file_path);
    }

    public String getThumnail() {

        // An image is its own thumbnail. Other file types return the stored thumbnail, which may
        // be null.
        if (getFileType() == FileTypes.IMAGE)
            return getFile_path();

        return thumnail;
    }

    /**
     * Gets step by realm object id
     *
     * @param step_id step id
     * @return step
     */
    public static Step getStepByID(long step_id) {

        Step step = null;

        Realm realm = Realm.getDefaultInstance();

        // Null when no step has this id.
        step = realm.where(Step.class).equalTo("id", step_id).findFirst();

        realm.close();

        return step;
    }
}
