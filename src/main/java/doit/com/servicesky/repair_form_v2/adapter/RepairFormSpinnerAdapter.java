/*
 * Supplies the text rows of a drop-down built from a mixed list of lookup records such as repair
 * types, areas, factories, warranties, currencies, taxes, deliveries, delivery parts, locations
 * and purposes. getView picks a label for each entry by its runtime type and writes it into
 * item_repairform_text. The adapter is Filterable, but its filter ignores the typed text and
 * republishes a fresh copy of the whole list. Filtering therefore only resets the shown rows to
 * every entry.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import doit.com.framework_one.model.Delivery;
import doit.com.framework_one.model.DeliveryPart;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.Tax;
import doit.com.servicesky.R;

import java.util.ArrayList;
import java.util.List;

public class RepairFormSpinnerAdapter extends BaseAdapter implements Filterable {

    private List objectList;
    /**
     * Rows are read from this list. It starts as a copy of objectList and is replaced each time
     * the filter publishes.
     */
    private List filterList;

    public RepairFormSpinnerAdapter(List objectList) {
        this.objectList = objectList;
        this.filterList = new ArrayList<>(objectList);
    }

    @Override
    public int getCount() {
        return (filterList != null) ? filterList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position and carries no identity of the record.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return (filterList != null) ? filterList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is kept in the row's tag, so a recycled row skips the inflate and the view
        // lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairform_text, null);
            viewHolder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        Object object = filterList.get(position);
        String name = "";

        // The checks run in this order and the first matching type sets the label; any other type
        // shows an empty label.
        if (object instanceof LovRepairType)
            name = (((LovRepairType) object).getValue());
        else if (object instanceof LovArea)
            name = (((LovArea) object).getValue());
        else if (object instanceof Factory)
            name = (((Factory) object).getFactory_name());
        else if (object instanceof LovWarranty)
            name = (((LovWarranty) object).getValue());
        else if (object instanceof LovResponsibility)
            name = (((LovResponsibility) object).getValue());
        else if (object instanceof LovCurrency)
            name = (((LovCurrency) object).getValue());
        else if (object instanceof LovSatisfaction)
            name = (((LovSatisfaction) object).getValue());
        else if (object instanceof Tax)
            name = (((Tax) object).getTax_name());
        else if (object instanceof Delivery) {
            Delivery delivery = (Delivery) object;
            // Delivery labels join serial number, company and model with slashes and no spaces, as
            // in "S100/ABC/X1"; a null part is written as "null".
            name = delivery.getSerial_number() + "/";
            name += delivery.getCompany_name() + "/";
            name += delivery.getModel_name();
        } else if (object instanceof DeliveryPart) {
            DeliveryPart deliveryPart = (DeliveryPart) object;
            // Delivery parts use the same slash format, with the product name in place of the
            // model name.
            name = deliveryPart.getSerial_number() + "/";
            name += deliveryPart.getCompany_name() + "/";
            name += deliveryPart.getProduct_name();
        } else if (object instanceof LovLocation)
            name = ((LovLocation) object).getValue();
        else if (object instanceof LovPurpose)
            name = ((LovPurpose) object).getValue();

        viewHolder.tv.setText(name);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The query is never consulted: null or any text yields a new list of every entry
                // in objectList, in the same order.
                List values = new ArrayList<>(objectList);
                filterResults.values = values;
                filterResults.count = values.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Called on the main thread; replacing the list and notifying makes the spinner
                // redraw with the full set.
                filterList = (List) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private static class ViewHolder {
        public TextView tv;
    }
}
