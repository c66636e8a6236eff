/*
 * Adapts a mixed list of service types, internal teamworkers, fix users and question categories to
 * the rows of a token-entry suggestion list, drawing each entry's display name into
 * item_token_test. It extends FilteredArrayAdapter and answers the keepObject callback with false
 * for any object and input. getView reads entries through the base adapter's getItem.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.brirebex.test_tokentextview.FilteredArrayAdapter;

import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.servicesky.R;

import java.util.List;

public class RepairFormTokeAdapter extends FilteredArrayAdapter {

    public RepairFormTokeAdapter(Context context, List objectList) {
        // The same row layout is handed to the base adapter and inflated again by getView.
        super(context, R.layout.item_token_test, objectList);
    }

    @Override
    protected boolean keepObject(Object object, String input) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text is rewritten below.
        if (convertView == null) {
            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = l.inflate(R.layout.item_token_test, parent, false);
        }

        Object object = getItem(position);
        String name = "";

        // Service types and question categories show their value, teamworkers and fix users show
        // their user name, and any other type shows an empty name.
        if (object instanceof LovServiceType)
            name = ((LovServiceType) object).getValue();
        else if (object instanceof TeamworkerInternal)
            name = ((TeamworkerInternal) object).getUser_name();
        else if (object instanceof FixUser)
            name = ((FixUser) object).getUser_name();
        else if (object instanceof LovQuestionCategory)
            name = ((LovQuestionCategory) object).getValue();

        TextView textView = convertView.findViewById(R.id.name);
        textView.setText(name);
        return convertView;
    }
}
