/*
 * Lists shipments as rows of order number, customer, product, shipping date and warranty. getItem
 * returns a KmShipment directly, so callers need no cast. getView reuses recycled row views
 * through a ViewHolder kept in each view's tag. The adapter holds the caller's list object, so
 * changes show after the caller notifies the adapter.
 */
package doit.com.servicesky.machinekm_details.childfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.utils.DateUtils;

import java.util.ArrayList;

public class AdapterDetailsTraceability extends BaseAdapter {
    Context mContext;
    ArrayList<KmShipment> arr;

    public AdapterDetailsTraceability(Context context, ArrayList<KmShipment> arr) {
        this.mContext = context;
        this.arr = arr;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public KmShipment getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.childfrag_machinekm_details_traceability_row, null, false);
            vh = new ViewHolder();

            vh.tvOrderNum = convertView .findViewById(R.id.tvOrderNum);
            vh.tvCustomerName = convertView .findViewById(R.id.tvCustomerName);
            vh.tvProduct = convertView .findViewById(R.id.tvProduct);
            vh.tvShippingDate = convertView .findViewById(R.id.tvShippingDate);
            vh.tvWarranty = convertView .findViewById(R.id.tvWarranty);

            convertView .setTag(vh);
        } else {
            vh = (ViewHolder) convertView .getTag();
        }

       KmShipment kmShipment = arr.get(position);

       vh .tvOrderNum .setText(kmShipment .getOrder_number());
       vh .tvCustomerName .setText(kmShipment .getCustomer_name());
       // Product and warranty are set to empty on every bind, which also clears text left in a
       // recycled view.
       vh .tvProduct .setText("");
       // A missing shipment date shows as empty rather than being passed to the formatter.
       vh .tvShippingDate .setText(kmShipment .getShipments_date() == null ? "" : DateUtils.formatMediumDate(kmShipment .getShipments_date()));
       vh .tvWarranty .setText("");

        return convertView;
    }

    static class ViewHolder {
        TextView tvCustomerName;
        TextView tvOrderNum;
        TextView tvProduct;
        TextView tvShippingDate;
        TextView tvWarranty;
    }
}
