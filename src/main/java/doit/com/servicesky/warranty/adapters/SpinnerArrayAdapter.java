/*
 * Supplies rows for a spinner from a list of mixed objects, where a null entry shows as a blank
 * row and a LovRepairStatus shows its value beside a circle in its colour. getView inflates a
 * fresh row on every call and ignores the recycled view, so no state from a previous row can carry
 * over. Entries of any other type are returned as the layout inflated them, with no text set.
 */
package doit.com.servicesky.warranty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;

import java.util.ArrayList;

public class SpinnerArrayAdapter extends BaseAdapter {
    ArrayList<Object> arr;
    Context mContext;

    public SpinnerArrayAdapter(Context context, ArrayList<Object> arr) {
        this.arr = arr;
        this.mContext = context;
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
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed-in view is overwritten here; each call costs one inflation.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.service_spinner_states_array_adapter, null, false);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        CircleView circleView = (CircleView) view.findViewById(R.id.view_status);

        Object item = arr.get(position);
        // A null entry keeps the row's place but hides the icon and circle and clears the text, so
        // the row shows empty.
        if (item == null) {
            imageView.setImageResource(R.drawable.icon_service_light_red);
            imageView.setVisibility(View.INVISIBLE);
            textView.setText(null);
            circleView.setVisibility(View.INVISIBLE);
        } else if (item instanceof LovRepairStatus) {
            LovRepairStatus states = (LovRepairStatus) item;
            circleView.setCircleColor(states.getColor_code());
            // Icon and circle visibility are not set in this branch; they stay as the newly
            // inflated layout defines them, which is why the INVISIBLE from the null branch cannot
            // leak in.
            imageView.setImageResource(R.drawable.icon_service_light_red);
            textView.setText(states.getValue());
        }
        return view;
    }
}
