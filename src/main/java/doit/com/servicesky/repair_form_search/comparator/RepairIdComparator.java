/*
 * Orders repair forms by repair id as text, ignoring case, so "R10" sorts before "R9"; ids must be
 * non-null.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class RepairIdComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return (o1.getRepair_id().compareToIgnoreCase(o2.getRepair_id()));
    }
}
