/*
 * Feeds a ListView with one row per PartsPrice from the list given to the constructor. getView
 * inflates a row only when there is none to recycle and caches its TextViews in a ViewHolder kept
 * as the view tag. It then refills the row on every call, turning currency and location ids into
 * text through DatabaseManager. Row taps go to the listener from setOnItemClickListener, which is
 * read only when a tap happens, so it can be set after rows are built.
 */
package doit.com.servicesky.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.PartsPrice;

import java.util.List;

public class ListviewAdapterPriceSearch extends BaseAdapter {

    /**
     * Kept by reference rather than copied, so getCount and getItem always read the caller's
     * current list.
     */
    private List<PartsPrice> arr;
    private Context mContext;
    private AdapterView.OnItemClickListener listener;

    public ListviewAdapterPriceSearch(Context context, List<PartsPrice> arr) {
        this.arr = arr;
        mContext = context;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public PartsPrice getItem(int i) {
        return arr.get(i);
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so the layout is inflated and each
        // TextView is looked up once; a recycled row reuses the holder stored in its tag.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.fragment_price_listview_row, null, false);
            viewHolder = new ViewHolder();
            viewHolder.tvProduct = (TextView) view.findViewById(R.id.tvProductTitle);
            viewHolder.tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            viewHolder.tvPartSpec = (TextView) view.findViewById(R.id.tvPartSpec);
            viewHolder.tvSupplier = (TextView) view.findViewById(R.id.tvSupplier);
            viewHolder.tvStorage = (TextView) view.findViewById(R.id.tvStorage);
            viewHolder.tvUnit = (TextView) view.findViewById(R.id.tvUnit);
            viewHolder.tvUnitPrice = (TextView) view.findViewById(R.id.tvUnitPrice);
            viewHolder.tvCurrency = (TextView) view.findViewById(R.id.tvCurrency);
            viewHolder.tvLocation = (TextView) view.findViewById(R.id.tvLocation);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Even positions clear the background and odd positions get munsell. Both branches are
        // needed because a recycled row keeps whatever background it last had.
        if (position % 2 == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(view.getResources().getColor(R.color.munsell));
        }
        final PartsPrice item = getItem(position);

        if (item != null) {
            viewHolder.tvProduct.setText(item.getPart_id());
            viewHolder.tvProductName.setText(item.getPart_name());
            viewHolder.tvPartSpec.setText(item.getPart_spec());
            viewHolder.tvSupplier.setText(item.getSupplier_name());
            viewHolder.tvStorage.setText(String.valueOf(item.getStorage_capacity()));
            viewHolder.tvUnit.setText(item.getUnits());
            viewHolder.tvUnitPrice.setText(remove0(String.valueOf(item.getUnit_price())));

            // Ids with no matching LOV record give an empty field, so a recycled row never keeps
            // the previous row's text.
            LovCurrency information = DatabaseManager.readLovCurrencyById(item.getCurrency_id());
            viewHolder.tvCurrency.setText(information != null ? information.getValue() : "");

            LovLocation information1 = DatabaseManager.readLovLocationById(item.getLocation());
            viewHolder.tvLocation.setText(information1 != null ? information1.getValue() : "");
        }

        // A new listener is set on every bind so that the captured position matches the row now
        // shown. It passes null for the parent and the view, and 0 for the id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(null, null, position, 0);
            }
        });
        return view;
    }

    // Strips trailing zeros from the decimal part of a price string
    private String remove0(String input) {
        // Worked cases: "12.000" matches the ".00" branch and becomes "12". "12.0" ends with ".0"
        // and becomes "12". "12.50" reaches the last branch and loses its final zero, giving
        // "12.5". A string with no dot comes back unchanged.
        if (input.indexOf(".") > -1) {
            if (input.indexOf(".00") > -1 && input.substring(input.indexOf(".00")).matches("\\.0+")) {
                return input.substring(0, input.indexOf(".00"));
            } else if (input.indexOf(".0") > -1 & input.indexOf(".0") + 2 == input.length()) {
                return input.substring(0, input.indexOf(".0"));
            } else {
                String ss = input.substring(input.length() - 1, input.length());
                if (ss.equals("0")) {
                    return input.substring(0, input.length() - 1);
                }
            }
        }
        return input;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's TextViews so that getView skips findViewById on recycled rows.
     */
    static class ViewHolder {
        TextView tvProduct, tvProductName, tvPartSpec, tvSupplier, tvStorage, tvUnit;
        TextView tvUnitPrice, tvCurrency, tvLocation;
    }
}
