/*
 * Feeds a list view with rows built from a list of parts, where each row is a NumberButton showing
 * the part's name and its one-based position as a circle label of at least two digits.
 */
package doit.com.servicesky.machinekm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.custom_views.NumberButton;

import java.util.ArrayList;

public class AdapterSearchSolutionParts extends BaseAdapter
{
    ParentFragment frag;
    ArrayList<Part> arr;

    public AdapterSearchSolutionParts(ParentFragment frag, ArrayList<Part> arr)
    {
        this.frag = frag;
        this.arr=arr;

    }

    @Override
    public int getCount()
    {
        return arr.size();
    }

    @Override
    public Object getItem(int position)
    {
        return arr.get(position);
    }

    /**
     * Lookup relies on Part's equals, and gives -1 when the part is not in the list.
     */
    public int indexOf(Part parts)
    {
        return arr.indexOf(parts);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row layout's root must be a NumberButton, or this cast throws.
        NumberButton view = (NumberButton) inflater.inflate(R.layout.fragment_search_solution_listview_issues_row, null, false);

        /** Disable clickable on the lower child elements */
        view.setClickable(false);

        String number;
        // Positions below nine get a leading zero: position 4 shows "05", while position 9 shows
        // "10".
        if((position+1)<10)
        {
            number = "0"+(position+1);
        }
        else
        {
            number = ""+(position+1);
        }
        view.setText(arr.get(position).getName());
        view.setCircleText(number);
        return view;
    }
}
