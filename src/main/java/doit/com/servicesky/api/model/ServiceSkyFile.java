package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Represents ServiceSkyFile object
 */
public class ServiceSkyFile extends RealmObject {

    /**
     * The name of the uploaded file
     */
    String file_name;

    /**
     * The file thumbnail if needed (for non image files)
     */
    String thumbnail;


    public String getThumbnail() {
        return thumbnail;
    }

    public String getFile_name() {
        return file_name;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the file name alone, and the thumbnail is not compared. A null name on
        // this object makes the call throw.
        return o != null && o instanceof ServiceSkyFile && getFile_name().equals(((ServiceSkyFile) o).getFile_name());
    }

    /**
     * Gets file by name
     *
     * @param name The name of the file
     * @return file
     */
    public static ServiceSkyFile getByName(String name) {

        Realm realm = Realm.getDefaultInstance();

        // findFirst returns null when no stored file has this exact name.
        ServiceSkyFile file = realm.where(ServiceSkyFile.class).equalTo("file_name", name).findFirst();

        if (file != null) {
            file = realm.copyFromRealm(file);
        }

        realm.close();

        return file;
    }
}
