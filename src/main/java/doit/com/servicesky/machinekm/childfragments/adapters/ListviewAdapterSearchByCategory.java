/*
 * Fills a ListView with a mixed list of Realm objects. Each row shows the object's toString text,
 * and only Solution rows get a trailing enter icon. updateData only swaps the list reference, so
 * the caller must call notifyDataSetChanged.
 */
package doit.com.servicesky.machinekm.childfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.machinekm.childfragments.ChildFragSearchByCategory;

import io.realm.RealmObject;

import java.util.ArrayList;

public class ListviewAdapterSearchByCategory extends BaseAdapter{

    ChildFragSearchByCategory frag;
    ArrayList<RealmObject> arr;

    public ListviewAdapterSearchByCategory(ChildFragSearchByCategory pFrag, ArrayList<RealmObject> pArr){
        this.frag = pFrag;
        this.arr = pArr;
    }

    public void updateData(ArrayList<RealmObject> pArr){
        this.arr = pArr;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public RealmObject getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so click handlers must use the position to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; frag.listView only supplies the layout params, and
        // the row is not attached to it.
        View rowView = inflater.inflate(R.layout.childfragment_search_description_listview_row, frag.listView, false);

        TextView textView = (TextView) rowView.findViewById(R.id.textView);
        RealmObject rO = getItem(position);
        textView.setText(rO.toString());
        //Omitimos el ícono correspondiente a solución en caso de no recibir ninguna.
        if (rO instanceof Solution)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_btn_enter_normal, 0);
        return rowView;
    }
}
