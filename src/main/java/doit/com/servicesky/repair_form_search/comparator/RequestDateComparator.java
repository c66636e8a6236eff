/*
 * Orders repair forms by the natural order of their request date values.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class RequestDateComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        // Forms with no request date sort before forms that have one, and two missing dates
        // compare equal.
        if (o1.getRequest_date() == null && o2.getRequest_date() == null) {
            return 0;
        }
        if (o1.getRequest_date() == null) {
            return -1;
        }
        if (o2.getRequest_date() == null) {
            return 1;
        }
        return (o1.getRequest_date().compareTo(o2.getRequest_date()));
    }
}
