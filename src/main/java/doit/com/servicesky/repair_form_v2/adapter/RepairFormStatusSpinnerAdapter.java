/*
 * Feeds a drop-down of repair statuses, drawing each one as its text value beside a CircleView
 * tinted with the status's colour code. It keeps the full list plus a separate filterList, and
 * getCount, getItem and getView read that filterList. Its filter republishes a copy of every
 * status whatever text is given.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;

import java.util.ArrayList;
import java.util.List;

public class RepairFormStatusSpinnerAdapter extends BaseAdapter implements Filterable {

    private List<LovRepairStatus> repairStatusList;
    /**
     * Starts as a copy of repairStatusList; the filter replaces it with a new copy instead of
     * changing it in place.
     */
    private List<LovRepairStatus> filterList;

    public RepairFormStatusSpinnerAdapter(List<LovRepairStatus> repairStatusList) {
        this.repairStatusList = repairStatusList;
        this.filterList = new ArrayList<>(repairStatusList);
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
        // New rows get a holder that caches the text and circle views in the row tag, and recycled
        // rows reuse it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairform_status_single, null);
            viewHolder.tvStatus = convertView.findViewById(R.id.tv_status);
            viewHolder.viewStatus = convertView.findViewById(R.id.view_status);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        LovRepairStatus repairStatus = filterList.get(position);
        viewHolder.tvStatus.setText(repairStatus.getValue());
        // The colour code is passed through unchanged, so it must be in a form that
        // CircleView.setCircleColor accepts.
        viewHolder.viewStatus.setCircleColor(repairStatus.getColor_code());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The query is ignored, and the full status list is copied on every filter run.
                List values = new ArrayList<>(repairStatusList);
                filterResults.values = values;
                filterResults.count = values.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // An unchecked cast of the raw values field. The list holds only LovRepairStatus,
                // because performFiltering built it from repairStatusList.
                filterList = (List<LovRepairStatus>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private static class ViewHolder {
        public TextView tvStatus;
        public CircleView viewStatus;
    }
}
