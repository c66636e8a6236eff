/*
 * Orders repair forms by serial number, ignoring case; both serial numbers must be non-null.
 */
package doit.com.servicesky.repair_form_search.comparator;

import doit.com.servicesky.api.model.RepairFormV1;

import java.util.Comparator;

public class SerialComparator implements Comparator<RepairFormV1> {
    @Override
    public int compare(RepairFormV1 o1, RepairFormV1 o2) {
        return (o1.getSerial_number().compareToIgnoreCase(o2.getSerial_number()));
    }
}
