/*
 * Shows a list of user groups as checkbox rows, each labelled with the group's name and tinted
 * with its color code. A row starts checked when the shared selection list holds the group's id or
 * holds 0. A click passes the group and its new checked state to OnGroupCheckedListener. The
 * adapter never edits the selection list, so the caller has to keep it current.
 */
package doit.com.servicesky.calendar.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.UserGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {
    OnGroupCheckedListener listener;
    List<UserGroup> userGroups;
    Context mContext;
    ArrayList<Integer> arrSelectedGroups;


    public GroupAdapter(Context context, List<UserGroup> userGroup, ArrayList<Integer> arrSelectedGroups, OnGroupCheckedListener listener) {
        this.userGroups = userGroup;
        this.mContext = context;
        this.listener = listener;
        this.arrSelectedGroups = arrSelectedGroups;
    }

    public interface OnGroupCheckedListener {
        void onGroupChecked(UserGroup userGroup, boolean checked);
    }

    @Override
    public int getCount() {
        return userGroups.size();
    }

    @Override
    public UserGroup getItem(int position) {
        return userGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int positionListView, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view argument is not used, so no
        // checked state or listener carries over from another row.
        View convertView = ((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_listview_checkbox_row, null, false);
        final UserGroup userGroup = userGroups.get(positionListView);

        final CheckBox cbGroup = (CheckBox) convertView.findViewById(R.id.checkbox);

        try {
            // A null or unparseable color code is caught here, and the checkbox keeps its default
            // text color.
            cbGroup.setTextColor(Color.parseColor(userGroup.getColor_code()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cbGroup.setText(userGroup.getName());

        // A 0 in the selection list checks every row, whatever the group ids are.
        if (arrSelectedGroups.contains(0)) {
            cbGroup.setChecked(true);
        } else if (arrSelectedGroups.contains(userGroup.getId())) {
            cbGroup.setChecked(true);
        } else {
            cbGroup.setChecked(false);
        }

        cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips its state before its click listeners run, so isChecked() here
                // is the state the user just chose.
                listener.onGroupChecked(userGroup, cbGroup.isChecked());
            }
        });

        return convertView;
    }
}
