/*
 * Realm-persisted product record keyed by an int id, holding a name, a list of integer part ids, a
 * file path and a delete token. The static getAllUnKmProduct reads every stored record from the
 * default Realm and returns them as detached copies.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class KmProduct extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    RealmList<Integer> part_ids;
    String file_path;
    String deleteToken;

    public KmProduct()
    {}

    /**
     * The rows are copied with copyFromRealm before the Realm is closed, because managed objects
     * can no longer be read once their instance closes while copies can; an empty table yields an
     * empty list.
     */
    public static List<KmProduct> getAllUnKmProduct()
    {
        Realm realm = Realm.getDefaultInstance();
        List<KmProduct> kmProducts = realm.copyFromRealm(realm.where(KmProduct.class).findAll());
        realm.close();
        return kmProducts;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public RealmList<Integer> getPart_ids() {
        return part_ids;
    }

    public void setPart_ids(RealmList<Integer> part_ids) {
        this.part_ids = part_ids;
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }
}
