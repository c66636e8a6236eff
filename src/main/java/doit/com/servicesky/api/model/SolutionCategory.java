package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Represents the SolutionCategory object
 * Solution categories have a tree data structure where solution categories may contain
 * sub-categories or solutions
 */
public class SolutionCategory extends RealmObject {

    /**
     * Solution Category ID
     */
    @PrimaryKey
    int id;

    /**
     * Solution Category name
     */
    String name;

    /**
     * The list of ids of solutions inside the current category
     */
    RealmList<RealmInt> solution_ids;

    /**
     * The list of ids of sub-categories inside the current category
     */
    RealmList<RealmInt> solution_category_ids;

    /**
     * The delete token of the category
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
    public boolean equals(Object o) {
        return o != null && o instanceof SolutionCategory && id == ((SolutionCategory) o).getId();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Gets the sub-categories inside the current category, skipping ids not found locally
     *
     * @return list of categories
     */
    public ArrayList<SolutionCategory> getSubcategories() {

        Realm realm = Realm.getDefaultInstance();
        SolutionCategory solutionCategory;

        // With no ids this stays empty and is returned as is.
        ArrayList<SolutionCategory> sub = new ArrayList<>(solution_category_ids.size());

        if (solution_category_ids.size() > 0) {

            for (RealmInt solutionCategoryID : solution_category_ids) {

                // One query per id, so the result keeps the order of solution_category_ids. A
                // repeated id adds the same category twice.
                solutionCategory = realm.where(SolutionCategory.class).equalTo("id", solutionCategoryID.getVal()).findFirst();

                if (solutionCategory != null)
                    sub.add(solutionCategory);
            }
        }

        realm.close();
        return sub;
    }

    /**
     * Gets the solutions inside the current category, skipping ids not found locally
     *
     * @return list of Solutions
     */
    public ArrayList<Solution> getSolutions() {
        Realm realm = Realm.getDefaultInstance();
        Solution solution;

        ArrayList<Solution> sub = new ArrayList<>(solution_ids.size());

        if (solution_ids.size() > 0) {

            for (RealmInt solutionID : solution_ids) {

                // One query per id, so the result keeps the order of solution_ids. Ids with no
                // stored solution are dropped.
                solution = realm.where(Solution.class).equalTo("id", solutionID.getVal()).findFirst();

                if (solution != null)
                    sub.add(solution);
            }
        }

        realm.close();
        return sub;
    }

    /**
     * This method gets the solutions within the given solution category
     *
     * @param category solution category
     * @return list of solutions and their paths
     */
    public static ArrayList<Solution> getSolutionsInsideCategory(SolutionCategory category) {

        // The root is the parent and its name is the path prefix
        return getSolutionsInsideCategory(null, category);
    }

    /**
     * Gets solutions inside the given category with searching through the sub-categories
     *
     * @param path The parent category path
     * @param cat  The solution category
     * @return list of solutions and their paths
     */
    @SuppressWarnings("all")
    private static ArrayList<Solution> getSolutionsInsideCategory(String path, SolutionCategory cat) {

        String category_path;

        // The root has no parent path
        if (path == null) {
            // The root category's name becomes the first segment of every path.
            category_path = cat.getName();
        } else {

            // Non root parents are CATEGORY1 > CATEGORY2 > SOLUTION
            category_path = path + ">" + cat.getName();
        }

        ArrayList<Solution> result = new ArrayList<>();

        ArrayList<SolutionCategory> sub_categories = cat.getSubcategories();
        ArrayList<Solution> solutions = cat.getSolutions();


        // Depth first: every sub-category's solutions come before this category's own solutions.
        // The category tree must contain no cycles, or this recursion never ends.
        for (SolutionCategory sub_cat : sub_categories) {

            result.addAll(getSolutionsInsideCategory(category_path, sub_cat));
        }


        for (Solution solution : solutions) {
            // The path lives only on this returned instance and is not stored. A solution listed
            // under two categories appears twice, each time with its own path.
            solution.setPath(category_path + ">" + solution.getName());
            result.add(solution);
        }

        return result;
    }
}
