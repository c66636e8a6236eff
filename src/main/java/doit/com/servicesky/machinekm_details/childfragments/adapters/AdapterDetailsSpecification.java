/*
 * Lists a product's specifications as a flat run of rows, where each item is either a section
 * heading or a name, unit and value line. The adapter holds the caller's list object, so changes
 * to that list show after the caller notifies the adapter. getView reuses recycled row views
 * through a ViewHolder stored in each view's tag.
 */
package doit.com.servicesky.machinekm_details.childfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.KmProductDetailWrapper;

import java.util.ArrayList;

public class AdapterDetailsSpecification extends BaseAdapter {
    Context mContext;
    ArrayList<KmProductDetailWrapper> arr;

    public AdapterDetailsSpecification(Context context, ArrayList<KmProductDetailWrapper> arr) {
        this.mContext = context;
        this.arr = arr;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no meaning here.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row view is inflated and its child views are found once, then cached in the tag;
        // recycled views skip both steps.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.childfrag_machinekm_details_specification_row, null, false);
            vh = new ViewHolder();
            vh.llSpecificationRow = convertView.findViewById(R.id.llSpecificationRow);
            vh.llValues = convertView .findViewById(R.id.llValues);
            vh.tvSpecificationRow = convertView.findViewById(R.id.tvSpecificationRow);
            vh.tvItem = convertView .findViewById(R.id.tvItem);
            vh.tvUnit = convertView .findViewById(R.id.tvUnit);
            vh.tvProductName = convertView.findViewById(R.id.tvProductName);
            convertView .setTag(vh);
        } else {
            vh = (ViewHolder) convertView .getTag();
        }

        KmProductDetailWrapper kmProductDetail = arr.get(position);

        // Both branches set both containers' visibility because a recycled view may last have
        // shown the other kind of row.
        if(kmProductDetail .isSpacName()) {
            vh .llSpecificationRow .setVisibility(View.VISIBLE);
            vh .llValues .setVisibility(View.GONE);
            vh .tvSpecificationRow .setText(kmProductDetail.getSpecName());
        } else {
            vh .llSpecificationRow .setVisibility(View.GONE);
            vh .llValues .setVisibility(View.VISIBLE);
            vh .tvItem .setText(kmProductDetail.getName());
            vh .tvUnit .setText(kmProductDetail.getUnit());
            vh .tvProductName .setText(kmProductDetail.getValue());
        }

        return convertView;
    }

    static class ViewHolder {
        LinearLayout llSpecificationRow;
        LinearLayout llValues;
        TextView tvSpecificationRow;
        TextView tvItem;
        TextView tvUnit;
        TextView tvProductName;
    }
}
