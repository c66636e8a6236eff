/*
 * Chains several RepairFormV1 comparators into one, where later comparators only break ties left
 * by earlier ones, so array order sets priority.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class RepairFormSearchComparator implements Comparator<RepairFormV1> {

    private final Comparator<RepairFormV1>[] comparators;

    public RepairFormSearchComparator(Comparator<RepairFormV1>[] comparators) {
        this.comparators = comparators;
    }

    // Uses the first comparator that tells the two forms apart
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        // With company then request date, two forms from one company are ordered by date; an empty
        // array makes every pair equal.
        for (Comparator<RepairFormV1> comparator : comparators) {
            int result = comparator.compare(o1, o2);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
