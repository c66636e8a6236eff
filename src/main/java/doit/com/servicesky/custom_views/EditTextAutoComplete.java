/*
 * Shows a drop-down list of Realm records under the text field and narrows it as the user types.
 * updataData supplies the records and, optionally, the field to search. The text watcher then runs
 * an asynchronous, case-insensitive contains query on that field and feeds each result into the
 * list adapter through a change listener. Focus opens and closes the popup. The current selection
 * is either the tapped record or the typed string, and setSelection detaches the watcher while it
 * writes the text so a programmatic change does not start a search.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.utils.SimpleTextWatcher;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class EditTextAutoComplete extends EditText {
    ListView listView;
    PopupWindow popupWindow;
    CustomArrayAdapter adapter;
    /**
     * Full record set from updataData. Every filter query starts from it, and the list shows it
     * again when the text is emptied.
     */
    RealmResults<RealmObject> arrObj;
    /**
     * Field searched and sorted on; when null, typing only updates the selection and never filters
     * the list.
     */
    String queryFieldName;
    /**
     * Current asynchronous query, kept together with its listener so clearFilterQuery can detach
     * it before a newer query replaces it.
     */
    RealmResults<RealmObject> filterResults;
    RealmChangeListener<RealmResults<RealmObject>> filterListener;
    /**
     * Holds either a tapped record or the typed String, and is null after the text is emptied.
     */
    Object selection;
    EditTextAutoCompleteItemClickListener onItemClickListener;
    public EditTextAutoComplete(Context context) {
        super(context);
        initializeViews(context);
    }

    public EditTextAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public EditTextAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public EditTextAutoComplete(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.edittext_autocomplete_popup, null);
        listView = (ListView) view.findViewById(R.id.lvPop);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        // Together with the non-focusable setting below, focus stays in the edit text, so the user
        // keeps typing while the list is open.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showPopUp();
                }
                else {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the activated state that showPopUp sets, so styling tied to activation
                // follows the popup's visibility.
                setActivated(false);
                Log.i("DISS", "DISMMIS");
            }
        });

        listView.setOnItemClickListener(itemClickListener);
        addTextChangedListener(editTextChangedListener);
    }
    public void showPopUp() {
        // The popup width is matched to the field's current width on every show, so it follows
        // layout changes.
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
        setActivated(true);
    }
    public void setOnItemClickListener(EditTextAutoCompleteItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("rawtypes")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos,
                                long id) {
            // setSelection writes the record's toString into the field without triggering a
            // search; the tapped record is then passed to the listener.
            setSelection(adapter.getItem(pos));
            popupWindow.dismiss();
            if (onItemClickListener != null){
                onItemClickListener.onItemClickListener(selection);
            }
        }
    };
    public void setSelection(Object selection){
        // Detach the watcher so setting the text does not trigger a new search
        removeTextChangedListener(editTextChangedListener);
        this.selection = selection;
        if (selection != null){
            setText(this.selection.toString());
        }else {
            setText(null);
        }
        // Reattached only after setText, so this one change is not treated as typing.
        addTextChangedListener(editTextChangedListener);
        popupWindow.dismiss();
    }
    public Object getSelection(){
        return this.selection;
    }

    /**
     * Passes no query field, so typing will not filter this list.
     */
    public void updataData(RealmResults arrObj) {
        updataData(arrObj, null);
    }

    public void updataData(RealmResults arrObj, String queryFieldName) {
        // Any running filter is detached first, so results of a query on the old data cannot reach
        // the new adapter.
        clearFilterQuery();
        this.queryFieldName = queryFieldName;
        this.arrObj = arrObj;
        // A new adapter is built on each call; the text watcher does nothing until one exists.
        adapter = new CustomArrayAdapter(getContext(), this.arrObj);
        listView.setAdapter(adapter);
    }

    private void clearFilterQuery() {
        if (filterResults != null) {
            // Removing the listener stops a slower earlier asynchronous query from overwriting the
            // list with stale matches.
            filterResults.removeChangeListener(filterListener);
            filterResults = null;
            filterListener = null;
        }
    }

    private class CustomArrayAdapter extends RealmBaseAdapter<RealmObject> implements ListAdapter {
        public CustomArrayAdapter(Context context, OrderedRealmCollection<RealmObject> data) {
            super(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null){
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows are inflated against the list view without being attached; a recycled row
                // reuses its ViewHolder instead of looking up the TextView again.
                convertView = inflater.inflate(R.layout.custom_spinner_with_search_popup_row, listView, false);
                viewHolder = new ViewHolder();

                viewHolder.textView = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RealmObject object = adapterData.get(position);
            viewHolder.textView.setText(object.toString());
            // Categories and products get different trailing icons; other record types get none
            // here.
            if (object instanceof ProductCategory){
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.km_icon_categroy, 0);
            }else if (object instanceof Product){
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.km_icon_machine, 0);
            }
            return convertView;
        }
    }

    static class ViewHolder {
        TextView textView;
    }

    public interface EditTextAutoCompleteItemClickListener{
        void onItemClickListener(Object item);
    }

    private SimpleTextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Ignored until updataData has set an adapter. Each change reopens the popup and
            // cancels the previous query before starting a new one.
            if (adapter != null) {
                showPopUp();
                clearFilterQuery();
                if (s != null && s.length() > 0) {
                    if (queryFieldName != null) {
                    // Typing "ab" matches records whose field holds "Abc" or "cab", sorted by that
                    // same field; the results arrive later through the listener.
                    filterResults = arrObj.where().contains(queryFieldName, s.toString(), Case.INSENSITIVE)
                            .findAllSortedAsync(queryFieldName);
                    // Cast through the raw type so the listener fits the field's generic type.
                    filterListener = (RealmChangeListener<RealmResults<RealmObject>>) (RealmChangeListener) new RealmChangeListener<RealmResults>()
                            {
                                @Override
                                public void onChange(RealmResults results) {
                                    adapter.updateData(results);
                                }
                            };
                    filterResults.addChangeListener(filterListener);
                    }
                    // Free text counts as the selection until a record is tapped.
                    selection = s.toString();
                }else{
                    selection = null;
                    // Empty text shows the full unfiltered set again.
                    adapter.updateData(arrObj);
                }
            }
        }
    };
}
