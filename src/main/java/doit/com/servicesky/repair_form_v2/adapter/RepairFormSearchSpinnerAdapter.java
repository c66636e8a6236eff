/*
 * Backs a filterable drop-down of mixed lookup records such as companies, contacts, products,
 * categories, currencies and parts, showing one text label per row. The full list is kept in
 * objectList and the shown subset in filterList. getCount, getItem and getView all read
 * filterList, so positions refer to the filtered subset. getFilter builds a filter that matches
 * each record's label against the typed text, ignoring case, and then swaps filterList and
 * refreshes the view. For parts, partType decides whether the part id, name or spec is searched.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.RepairFormPartsList;

import java.util.ArrayList;
import java.util.List;

public class RepairFormSearchSpinnerAdapter extends BaseAdapter implements Filterable {

    /**
     * Values for partType that choose which part field the filter searches; only these three let a
     * RepairFormPartsList entry match.
     */
    public static final int TYPE_PART_NUMBER = 1;
    public static final int TYPE_PART_NAME = 2;
    public static final int TYPE_PART_SPEC = 3;

    private List objectList;
    private List filterList;
    /**
     * Zero when the one-argument constructor is used, in which case no RepairFormPartsList entry
     * passes a non-null query.
     */
    private int partType = 0;

    public RepairFormSearchSpinnerAdapter(List objectList) {
        this.objectList = objectList;
        // A copy, so filtering can replace filterList without touching objectList; both start with
        // the same entries.
        this.filterList = new ArrayList<>(objectList);
    }

    public RepairFormSearchSpinnerAdapter(int partType, List objectList) {
        this.partType = partType;
        this.objectList = objectList;
        this.filterList = new ArrayList<>(objectList);
    }

    @Override
    public int getCount() {
        return (filterList != null) ? filterList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return (filterList != null) ? filterList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its holder in its tag, so the text view is looked up only once
        // per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairform_text, null);
            viewHolder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        Object object = filterList.get(position);
        String name = "";

        // The first matching type sets the label; an entry of any other type shows an empty label.
        if (object instanceof Company)
            name = (((Company) object).getName());
        else if (object instanceof Contact)
            name = (((Contact) object).getName());
        else if (object instanceof RepairProduct)
            name = (((RepairProduct) object).getName());
        else if (object instanceof RepairProductCategory)
            name = (((RepairProductCategory) object).getCategory_name());
        else if (object instanceof LovCurrency)
            name = (((LovCurrency) object).getValue());
        else if (object instanceof RepairFormPartsList) {
            RepairFormPartsList repairFormPartsList = (RepairFormPartsList) object;
            // The location record is looked up each time a part row is drawn. When none is found
            // the last segment is left empty, giving for example "P01 / Pump / 5kW / ".
            LovLocation lovLocation = DatabaseManager.readLovLocationById(repairFormPartsList.getLocation());
            name = repairFormPartsList.getPart_id() + " / " + repairFormPartsList.getPart_name() + " / " + repairFormPartsList.getPart_spec() + " / " + ((lovLocation != null) ? lovLocation.getValue() : "");
        }

        viewHolder.tv.setText(name);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List items = new ArrayList();

                // A null query keeps every entry. Otherwise an entry is kept when its label
                // contains the query, so an empty query keeps every entry of a type handled below,
                // and parts only when partType is set.
                if (charSequence != null) {
                    for (int i = 0; i < objectList.size(); i++) {
                        Object object = objectList.get(i);

                        if (object instanceof Company) {
                            if (isContain(((Company) object).getName(), charSequence.toString()))
                                items.add(object);
                        } else if (object instanceof Contact) {
                            if (isContain(((Contact) object).getName(), charSequence.toString()))
                                items.add(object);
                        } else if (object instanceof RepairProduct) {
                            if (isContain(((RepairProduct) object).getName(), charSequence.toString()))
                                items.add(object);
                        } else if (object instanceof RepairProductCategory) {
                            if (isContain(((RepairProductCategory) object).getCategory_name(), charSequence.toString()))
                                items.add(object);
                        } else if (object instanceof LovCurrency) {
                            if (isContain(((LovCurrency) object).getValue(), charSequence.toString()))
                                items.add(object);
                        } else if (object instanceof RepairFormPartsList) {
                            // Parts are matched on one field chosen by partType, while their
                            // displayed label joins all of them.
                            if (partType == TYPE_PART_NUMBER) {
                                if (isContain(((RepairFormPartsList) object).getPart_id(), charSequence.toString()))
                                    items.add(object);
                            } else if (partType == TYPE_PART_NAME) {
                                if (isContain(((RepairFormPartsList) object).getPart_name(), charSequence.toString()))
                                    items.add(object);
                            } else if (partType == TYPE_PART_SPEC) {
                                if (isContain(((RepairFormPartsList) object).getPart_spec(), charSequence.toString()))
                                    items.add(object);
                            }
                        }
                    }
                } else
                    items.addAll(objectList);

                // performFiltering runs off the main thread, so it only builds a new list and
                // leaves filterList alone.
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the main thread; the new list replaces filterList, and
                // notifyDataSetChanged redraws the rows.
                filterList = (List) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both strings are lower-cased with the default locale before the substring test, so "Pump"
     * matches "pu".
     */
    private boolean isContain(String text, String search) {
        return text.toLowerCase().contains(search.toLowerCase());
    }

    private static class ViewHolder {
        public TextView tv;
    }
}
