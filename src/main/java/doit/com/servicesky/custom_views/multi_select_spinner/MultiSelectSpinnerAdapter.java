/*
 * ArrayAdapter over the shared status list. It hides the trailing placeholder, renders a blank
 * collapsed view and draws each drop-down row as a coloured circle with a checkbox. A checkbox
 * change updates the adapter's own selected list and forwards the row position to the listener
 * given at construction.
 */
package doit.com.servicesky.custom_views.multi_select_spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;

import java.util.ArrayList;

public class MultiSelectSpinnerAdapter extends ArrayAdapter<Object> {

    /**
     * Filled only by checkbox changes here and separate from the spinner's list; it decides which
     * boxes are ticked when rows are redrawn.
     */
    private ArrayList<Object> mSelectedList;
    private OnClickListener mListener;

    public MultiSelectSpinnerAdapter(Context context, ArrayList<Object> objects, OnClickListener listener) {
        super(context, R.layout.item_repairform_status, objects);
        this.mListener = listener;
        mSelectedList = new ArrayList<>();
    }

    // the last entry is a placeholder and is not shown
    @Override
    public int getCount() {
        // For example, three statuses plus the placeholder give 4, shown as 3 rows; an empty list
        // stays 0.
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so each checkbox gets its own listener bound to
        // this position.
        View layout = inflater.inflate(R.layout.item_repairform_status, null, false);
        final CircleView view = (CircleView) layout.findViewById(R.id.view_status);
        final CheckBox cbStatus = (CheckBox) layout.findViewById(R.id.cb_status);
        if (getItem(position) instanceof LovRepairStatus) {
            final LovRepairStatus repair_status = (LovRepairStatus) getItem(position);
            view.setCircleColor(repair_status.getColor_code());
            cbStatus.setText(repair_status.getValue());
            // The tick is set before the listener is attached, so restoring it fires no callback.
            cbStatus.setChecked(mSelectedList.contains(repair_status));
            cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // contains and remove match by equals, so toggling depends on LovRepairStatus
                    // equality.
                    if (checked)
                        mSelectedList.add(repair_status);
                    else
                        mSelectedList.remove(repair_status);
                    mListener.onItemClickListener(position, checked);
                }
            });
        }


        return layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every position shares the same blank layout, so the collapsed spinner itself shows
            // nothing.
            convertView = inflater.inflate(R.layout.multi_select_spinner_space, null, false);
        }
        return convertView;
    }

    public interface OnClickListener {
        void onItemClickListener(int position, boolean isChecked);
    }
}
