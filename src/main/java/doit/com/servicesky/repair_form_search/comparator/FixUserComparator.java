/*
 * Orders repair forms by fix user name, ignoring case; both names must be non-null.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class FixUserComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return (o1.getFix_user_name().compareToIgnoreCase(o2.getFix_user_name()));
    }
}
