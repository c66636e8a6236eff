/*
 * Binds a list of DeliveryOrderDetail records to list rows, one row per record showing part id,
 * name, spec, unit and usage. The list widget asks getCount for the row total and calls getView
 * per visible row. getView reuses recycled rows through a ViewHolder stored in the view tag,
 * shades odd rows and fills the texts from getItem. The constructor stores the caller's list
 * itself, not a copy, so later edits to it change what following getView calls show.
 */
package doit.com.servicesky.warranty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.R;

import java.util.List;

public class DeliveryOrderDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeliveryOrderDetail> arr;

    public DeliveryOrderDetailAdapter(Context context, List<DeliveryOrderDetail> arr) {
        this.arr = arr;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public DeliveryOrderDetail getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no recycled row, so the layout is inflated and its TextViews
        // are looked up once and cached in the tag for later reuse.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A throwaway ListView is passed as parent so the row's root layout parameters can be
            // resolved, while false keeps the row from being attached to it.
            view = inflater.inflate(R.layout.item_delivery_order_detail, new ListView(mContext), false);
            holder = new ViewHolder();
            holder.tvPartId = (TextView) view.findViewById(R.id.tvPartId);
            holder.tvPartName = (TextView) view.findViewById(R.id.tvPartName);
            holder.tvPartSpec = (TextView) view.findViewById(R.id.tvPartSpec);
            holder.tvUnit = (TextView) view.findViewById(R.id.tvUnit);
            holder.tvUseage = (TextView) view.findViewById(R.id.tvUseage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Stripes rows: even positions clear the background, odd ones such as 3 (3 % 2 = 1) get
        // munsell. The clear branch is needed because a recycled row may still carry the colour
        // from an odd position.
        if (position % 2 == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(view.getResources().getColor(R.color.munsell));
        }
        DeliveryOrderDetail deliverOrder = getItem(position);
        holder.tvPartId.setText(deliverOrder.getPart_id());
        holder.tvPartName.setText(deliverOrder.getPart_name());
        holder.tvPartSpec.setText(deliverOrder.getPart_spec());
        holder.tvUnit.setText(deliverOrder.getUnit());
        // The usage value goes through DigitalTranslator.toStringWithComma before display; the
        // other four fields are set as returned.
        holder.tvUseage.setText(DigitalTranslator.toStringWithComma(deliverOrder.getUseage()));
        return view;
    }

    /**
     * Static so it holds no reference to the adapter; it only caches the five views found at
     * inflation.
     */
    private static class ViewHolder {
        private TextView tvPartId, tvPartName, tvPartSpec, tvUnit, tvUseage;
    }

}
