/*
 * Stores catalog products in Realm, keyed by id, each with a name, an image path and the ids of
 * its parts. Static helpers open the default Realm, query Product rows and close it again.
 * getAllProductsV2 prunes the stored products down to those that also exist as KmProduct.
 * getFullPathofProduct builds a slash-separated location by climbing the ProductCategory parent
 * links.
 */
package doit.com.servicesky.api.model;

import doit.com.servicesky.api.Api;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Product extends RealmObject implements Comparable<Product> {

    @PrimaryKey
    int id;

    String name;
    String file_path;
    /**
     * Holds ids only; getParts resolves them to Part rows with one query per id.
     */
    RealmList<Integer> part_ids;

    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored value passed through Api.getImageCompletePath, not the raw value given to
     * setFile_path.
     */
    public String getFile_path() {
        return Api.getImageCompletePath(file_path);
    }

    public String toString() {
        return getName();
    }

    /**
     * Equality is by id only, so two products with the same id and different names are equal.
     */
    public boolean equals(Object o) {
        return !(o == null || !(o instanceof Product)) && (id == ((Product) o).getId());
    }

    /**
     * copyFromRealm detaches the rows, so the returned list stays usable after the Realm is
     * closed.
     */
    public static List<Product> getAllUnProducts() {
        Realm realm = Realm.getDefaultInstance();
        List<Product> realmResults = realm.copyFromRealm(realm.where(Product.class).findAll());
        realm.close();
        return realmResults;
    }

    public ArrayList<Part> getParts() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<Part> parts = new ArrayList<>(part_ids.size());
        if (part_ids.size() > 0) {
            // Ids with no matching Part are skipped, so the result can be shorter than part_ids.
            for (Integer id : part_ids) {
                Part part = realm.where(Part.class).equalTo("id", id).findFirst();
                if (part != null)
                    parts.add(part);
            }
        }
        realm.close();
        return parts;
    }

    public static RealmResults<Product> getAllProducts() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Product> realmResults = realm.where(Product.class).findAll();
        realm.close();
        return realmResults;
    }

    /**
     * Deletes every stored product and re-inserts only those whose id also belongs to a KmProduct,
     * then returns the remaining rows. Example: products 1, 2, 3 and KmProducts 2, 5 leave only
     * product 2, and id 5 adds nothing because no product matches it. With no KmProducts nothing
     * is deleted, and the id -1 query yields the empty result.
     */
    public static RealmResults<Product> getAllProductsV2() {
        List<Product> allProducts = getAllUnProducts();
        List<KmProduct> allKmProducts = KmProduct.getAllUnKmProduct();

        RealmResults<Product> result;
        Realm realm = Realm.getDefaultInstance();

        if (allKmProducts.size() <= 0) {
            result = realm.where(Product.class).equalTo("id", -1).findAll();
        } else {
            realm.beginTransaction();
            // taken again under the write lock: products stored by a load since the first snapshot are kept
            allProducts = getAllUnProducts();
            // The delete runs before re-insertion, so copyToRealm does not meet existing primary
            // keys.
            realm.delete(Product.class);

            for (KmProduct p : allKmProducts) {
                Product match = null;
                for (Product c : allProducts) {
                    if (p.getId() == c.getId()) {
                        match = c;
                        break;
                    }
                }
                if (match != null)
                    realm.copyToRealm(match);
            }
            realm.commitTransaction();

            result = realm.where(Product.class).findAll();
            realm.close();
        }
        return result;
    }

    public static Product getProductByID(int id) {
        Realm realm = Realm.getDefaultInstance();
        Product p = realm.where(Product.class)
                .equalTo("id", id).findFirst();
        realm.close();
        return p;
    }

    /**
     * Starts from the lowest-id category holding the product, then keeps taking the lowest-id
     * parent until a category has none, and appends the names root first. Example: Pump in Motors,
     * whose parent is Engines, gives Engines/Motors/Pump. A product in no category gives /Pump.
     */
    public static StringBuilder getFullPathofProduct(Product p) {
        ArrayList<ProductCategory> categories = new ArrayList<>();
        StringBuilder fullpath = new StringBuilder();

        if (ProductCategory.getCategoryOfProduct(p).size() > 0) {
            ProductCategory c = ProductCategory.getCategoryOfProduct(p).get(0);
            categories.add(c);

            ArrayList<ProductCategory> tmps = ProductCategory.getCategoryOfCategory(c);
            while (tmps.size() > 0) {
                categories.add(tmps.get(0));
                c = tmps.get(0);
                tmps = ProductCategory.getCategoryOfCategory(c);
            }
            for (int i = categories.size() - 1; i >= 0; i--) {
                fullpath.append(categories.get(i).getName());
                fullpath.append("/");
            }
        } else fullpath.append("/");
        fullpath.append(p.getName());
        return fullpath;
    }

    /**
     * Orders by name; a null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Product product) {
        return getName().compareTo(product.getName());
    }
}
