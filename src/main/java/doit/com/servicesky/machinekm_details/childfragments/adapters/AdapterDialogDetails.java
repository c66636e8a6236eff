/*
 * Backs the part list in DialogTraceabilityDetail. It shows each KmShipmentDetails as number, part
 * number, part name, amount, unit and supplier. It shares that fragment's list object, which
 * refreshData clears and refills before calling notifyDataSetChanged. Row views are recycled
 * through a ViewHolder kept in each view's tag.
 */
package doit.com.servicesky.machinekm_details.childfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.KmShipmentDetails;

import java.util.ArrayList;

public class AdapterDialogDetails  extends BaseAdapter {
    Context mContext;
    ArrayList<KmShipmentDetails> arr;

    public AdapterDialogDetails(Context context,  ArrayList<KmShipmentDetails> arr) {
        this.mContext = context;
        this.arr = arr;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public KmShipmentDetails getItem(int position) {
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
        // Inflated without a parent; the ListView supplies layout params when it adds the row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.childfrag_machinekm_details_specification_dialog_row, null, false);
            vh = new ViewHolder();

            vh .tvNo = convertView .findViewById(R.id.tvNo);
            vh .tvPartNo = convertView .findViewById(R.id.tvPartNo);
            vh .tvPartName = convertView .findViewById(R.id.tvPartName);
            vh .tvAmount = convertView .findViewById(R.id.tvAmount);
            vh .tvUnit = convertView .findViewById(R.id.tvUnit);
            vh .tvSupplier = convertView .findViewById(R.id.tvSupplier);

            convertView .setTag(vh);
        } else {
            vh = (ViewHolder) convertView .getTag();
        }

        KmShipmentDetails kmShipmentDetails = arr.get(position);

        // The record id is turned into a String because setText with an int would treat it as a
        // string resource id.
        vh .tvNo .setText(String.valueOf(kmShipmentDetails .getId()));
        vh .tvPartNo .setText(kmShipmentDetails .getPart_number());
        vh .tvPartName .setText(kmShipmentDetails .getPart_name());
        // The amount column shows the record's storage capacity value.
        vh .tvAmount .setText(kmShipmentDetails .getStorage_capacity());
        vh .tvUnit .setText(kmShipmentDetails .getUnits());
        vh .tvSupplier .setText(kmShipmentDetails .getSupplier_name());

        return convertView;
    }

    static class ViewHolder {
        TextView tvNo;
        TextView tvPartNo;
        TextView tvPartName;
        TextView tvAmount;
        TextView tvUnit;
        TextView tvSupplier;
    }
}
