package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * represents the Solution object
 */
public class Solution extends RealmObject {

    /**
     * Solution ID
     */
    @PrimaryKey
    int id;

    /**
     * The solution name
     */
    String name;

    /**
     * The list of step IDS
     */
    RealmList<RealmInt> step_ids;

    /**
     * Not persisted. getSolutionsInsideCategory sets it on the instance it returns, and an
     * instance loaded any other way has a null path.
     */
    @Ignore
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The delete token of the solution
     */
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
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Solution && id == ((Solution) o).getId();
    }

    /**
     * Gets all solution steps sorted by their sort index
     *
     * @return list of steps
     */
    public ArrayList<Step> getSteps() {

        Realm realm = Realm.getDefaultInstance();

        ArrayList<Step> steps = new ArrayList<>(step_ids.size());

        // Without this guard the query would carry no conditions and match every Step. An empty id
        // list instead gives an empty result.
        if (step_ids.size() > 0) {
            RealmQuery<Step> query = realm.where(Step.class);

            for (int i = 0; i < step_ids.size(); i++) {

                // Each condition after the first is joined with or. For ids 3 and 7 the query is
                // id == 3 OR id == 7. Ids with no stored step match nothing, and a repeated id
                // still yields the step once.
                if (i != 0)
                    query = query.or();

                query.equalTo("id", step_ids.get(i).getVal());
            }

            // The result follows each step's sort value, not the order of step_ids.
            steps.addAll(query.findAllSorted("sort"));
        }

        realm.close();

        return steps;
    }

    /**
     * Gets solution by realm object id
     *
     * @param solution_id solution id
     * @return solution
     */
    public static Solution getSolutionByID(int solution_id) {

        Solution solution = null;

        Realm realm = Realm.getDefaultInstance();

        // Null when no solution has this id.
        solution = realm.where(Solution.class).equalTo("id", solution_id).findFirst();

        realm.close();

        return solution;
    }
}
