/*
 * Realm record for a part, keyed by id, that stores the ids of its solution categories as RealmInt
 * values. getSubcategories turns those ids into SolutionCategory objects by querying the default
 * Realm on demand.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Part extends RealmObject {

    public Part(){}

    @PrimaryKey
    int id;
    String name;
    RealmList<RealmInt> solution_category_ids;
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

    @Override
    public boolean equals(Object o) {
        // Returns false for null or for any object that is not a Part before casting.
        if(o == null || !(o instanceof Part)) {
            return false;
        }

        // Only id is compared, so two Parts with different names but the same id count as equal.
        return id == ((Part)o).getId();
    }

    /**
     * Queries SolutionCategory by id for each stored RealmInt and keeps only the ones found. For
     * example, ids [3, 9] with only 3 stored yield a list of one. The list keeps the order of
     * solution_category_ids.
     */
    public ArrayList<SolutionCategory> getSubcategories() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<SolutionCategory> list = new ArrayList<>(solution_category_ids.size());
        if(solution_category_ids.size() > 0){
            for(RealmInt infInt : solution_category_ids) {
                SolutionCategory category = realm.where(SolutionCategory.class).equalTo("id", infInt.getVal()).findFirst();
                if(category != null) {
                    list.add(category);
                }
            }
        }
        realm.close();
        return list;
    }

    @Override
    public String toString() {
        return "Part{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", solution_category_ids=" + solution_category_ids +
                ", deleteToken='" + deleteToken + '\'' +
                '}';
    }
}
