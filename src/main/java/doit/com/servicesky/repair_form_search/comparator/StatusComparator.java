/*
 * Orders repair forms by status compared as a Long number, so a status of 10 comes after 9.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class StatusComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return Long.valueOf(o1.getStatus()).compareTo(Long.valueOf(o2.getStatus()));
    }
}
