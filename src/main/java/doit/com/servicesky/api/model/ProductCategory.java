/*
 * Stores a category tree in Realm. Each category lists its products and its child categories as
 * ProductIdsSort entries, which pair an id with a sort value. A category is a root when no other
 * category lists it as a child, and parents are found by querying which categories list a given
 * id. getProductsInsideCategory walks the tree through getSubcategories and getProducts, each of
 * which opens and closes the default Realm.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductCategory extends RealmObject {
    @PrimaryKey
    int id;

    int sort;
    String name;

    /**
     * Both lists hold ids, not objects; product_category_ids_sorts is the child link that the
     * parent queries match against.
     */
    RealmList<ProductIdsSort> product_ids_sorts;
    RealmList<ProductIdsSort> product_category_ids_sorts;

    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return this.sort;
    }

    public String toString() {
        return getName();
    }

    public boolean equals(Object o) {
        return !(o == null || !(o instanceof ProductCategory)) && (id == ((ProductCategory) o).getId());
    }

    /**
     * Categories arrive in sort-then-id order, and each is kept only if the query for categories
     * listing it as a child finds none. This costs one query per category.
     */
    public static ArrayList<ProductCategory> getRootCategories() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> categories = new ArrayList<>();
        RealmResults<ProductCategory> tmps = realm.where(ProductCategory.class).findAllSorted("sort", Sort.ASCENDING, "id", Sort.ASCENDING);

        for (ProductCategory tmp : tmps) {
            RealmResults<ProductCategory> results = realm.where(ProductCategory.class).equalTo("product_category_ids_sorts.id", tmp.getId()).findAll();
            if (results.size() == 0)
                categories.add(tmp);
        }
        realm.close();
        return categories;
    }

    public ArrayList<Product> getProducts() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<Product> products = new ArrayList<>(product_ids_sorts.size());
        if (product_ids_sorts.size() > 0) {
            for (ProductIdsSort productIds : product_ids_sorts) {
                Product product = realm.where(Product.class).equalTo("id", productIds.getId()).findFirst();
                if (product != null)
                    products.add(product);
            }
            // The comparator subtracts the first argument's sort from the second's, which gives
            // descending sort order: products with sort 1 and 5 end up with 5 first. Each lookup
            // finds an entry because every product in the list was loaded from product_ids_sorts.
            Collections.sort(products, new Comparator<Product>() {
                @Override
                public int compare(Product product, Product t1) {
                    return product_ids_sorts.where().equalTo("id", t1.getId()).findFirst().getSort() - product_ids_sorts.where().equalTo("id", product.getId()).findFirst().getSort();
                }
            });
        }
        realm.close();
        return products;
    }

    public ArrayList<ProductCategory> getSubcategories() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> subcategories = new ArrayList<>(product_category_ids_sorts.size());
        if (product_category_ids_sorts.size() > 0) {
            // Builds id == a OR id == b ... over the child ids and sorts by id, so the sort field
            // is ignored here: children [7, 3] come back as 3, 7. Ids with no stored category are
            // simply absent from the result.
            RealmQuery<ProductCategory> query = realm.where(ProductCategory.class);
            for (int i = 0; i < product_category_ids_sorts.size(); i++) {
                if (i != 0) {
                    query.or();
                }
                query.equalTo("id", product_category_ids_sorts.get(i).getId());
            }
            subcategories.addAll(query.findAllSorted("id"));
        }
        realm.close();
        return subcategories;
    }

    public static ArrayList<ProductCategory> getCategoryOfCategory(ProductCategory myCategory) {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> categories = new ArrayList<>();
        // Returns detached copies of every category that lists this one as a child, lowest id
        // first; getFullPathofProduct climbs by taking the first.
        categories.addAll(realm.copyFromRealm(realm.where(ProductCategory.class).equalTo("product_category_ids_sorts.id", myCategory.getId()).findAllSorted("id")));
        realm.close();
        return categories;
    }

    public static ArrayList<ProductCategory> getCategoryOfProduct(Product myProduct) {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<ProductCategory> categories = new ArrayList<>();
        categories.addAll(realm.where(ProductCategory.class).equalTo("product_ids_sorts.id", myProduct.getId()).findAllSorted("id"));
        realm.close();
        return categories;
    }

    /**
     * Works depth-first: products of all subcategories come before the category's own products,
     * and a product reachable through several branches appears once per branch.
     */
    public static ArrayList<Product> getProductsInsideCategory(ProductCategory category) {
        ArrayList<Product> products = new ArrayList<>();
        ArrayList<ProductCategory> subcategories = category.getSubcategories();
        ArrayList<Product> prods = category.getProducts();

        for (ProductCategory subcategory : subcategories) {
            products.addAll(getProductsInsideCategory(subcategory));
        }

        products.addAll(prods);
        return products;
    }
}
