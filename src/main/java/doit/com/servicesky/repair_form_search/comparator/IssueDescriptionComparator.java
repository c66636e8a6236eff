/*
 * Orders repair forms by issue description, ignoring case; a null description on either form
 * throws.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class IssueDescriptionComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return (o1.getIssue_description().compareToIgnoreCase(o2.getIssue_description()));
    }
}
