/*
 * Feeds warranty search results to a list, one row per WarrantySearch with delivery number,
 * company, model, serial number and warranty date. getView reuses a recycled row when given one,
 * reading its cached TextViews from a ViewHolder in the tag, and otherwise inflates a fresh row
 * and caches its views. Odd positions get a munsell background and even ones none, then the row's
 * texts are filled from getItem(position). The caller's list is kept as given, so getCount and
 * getItem always read its current contents.
 */
package doit.com.servicesky.warranty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.framework_one.utils.DateFormat;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.WarrantySearch;

import java.util.List;

public class ListviewAdapterWarrantySearch extends BaseAdapter {
    private Context mContext;
    private List<WarrantySearch> arr;

    public ListviewAdapterWarrantySearch(Context context, List<WarrantySearch> arr) {
        this.arr = arr;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public WarrantySearch getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and findViewById; a recycled row skips both and takes
        // its holder from the tag set below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The temporary ListView gives inflation a parent for layout parameters; false means
            // the row is returned unattached, ready for the list to add.
            view = inflater.inflate(R.layout.fragment_warranty_listview_row, new ListView(mContext), false);
            holder = new ViewHolder();
            holder.tvShippingNumber = (TextView) view.findViewById(R.id.tvShippingNumber);
            holder.tvCompany = (TextView) view.findViewById(R.id.tvCompany);
            holder.tvProduct = (TextView) view.findViewById(R.id.tvProduct);
            holder.tvProductSerial = (TextView) view.findViewById(R.id.tvProductSerial);
            holder.tvWarrantyDate = (TextView) view.findViewById(R.id.tvWarrantyDate);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches must run for every row, since a reused row from position 1 would otherwise
        // keep its munsell colour when shown at position 2.
        if (position % 2 == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(view.getResources().getColor(R.color.munsell));
        }
        WarrantySearch warrantySearch = getItem(position);
        holder.tvShippingNumber.setText(warrantySearch.getDelivery_number());
        holder.tvCompany.setText(warrantySearch.getCompany_name());
        holder.tvProduct.setText(warrantySearch.getModel_name());
        holder.tvProductSerial.setText(warrantySearch.getSerial_number());
        // The warranty date is rendered with the pattern yyyy-MM-dd, a four-digit year, two-digit
        // month and two-digit day joined by hyphens.
        holder.tvWarrantyDate.setText(DateFormat.toString(warrantySearch.getWarranty_date(),"yyyy-MM-dd"));
        return view;
    }

    private static class ViewHolder {
        private TextView tvShippingNumber, tvCompany, tvProduct, tvProductSerial, tvWarrantyDate;
    }

}
