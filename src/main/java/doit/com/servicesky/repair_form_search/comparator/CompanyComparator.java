/*
 * Orders repair forms by company name, ignoring case; both names must be non-null.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class CompanyComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return (o1.getCompany_name().compareToIgnoreCase(o2.getCompany_name()));
    }
}
