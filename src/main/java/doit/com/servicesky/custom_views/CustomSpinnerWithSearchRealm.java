/*
 * A drop-down like CustomSpinnerWithSearch, but its popup list is a RealmBaseAdapter bound
 * directly to RealmResults. Typing in etFilter runs an asynchronous case-insensitive "contains"
 * query on queryFieldName, sorted by that field, and a change listener swaps the query's results
 * into the adapter. An empty filter, or no field name, restores the full results. A row click sets
 * the selection to the RealmObject at that position, closes the popup and notifies the listener.
 * onFinishInflate must run before the setters that touch tvText.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class CustomSpinnerWithSearchRealm extends RelativeLayout{

    TextView tvText;
    ImageView ivDropArrow;
    CustomSpinnerItemClickListener onItemClickListener;

    Object selection;
    PopupWindow popupWindow;
    ListView listView;
    EditText etFilter;

    ColorStateList  textColor;
    float textSize;
    int textColorHint;
    String hint;
    Drawable ivDropArrowDrawable;

    /**
     * arrObj is the full result set given to updataData; filterResults is the pending or live
     * filtered query, kept so its listener can be removed before the next query.
     */
    RealmResults<RealmObject> arrObj;
    CustomArrayAdapter adapter;
    /**
     * Field used both for the contains match and for the sort; when null, typing never filters.
     */
    String queryFieldName;
    RealmResults<RealmObject> filterResults;


    public CustomSpinnerWithSearchRealm(Context context) {
        super(context);
        initializeViews(context);
    }

    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        initializeAttrs(context,attrs);
    }

    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
        initializeAttrs(context,attrs);
    }

    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
        initializeAttrs(context,attrs);
    }

    /**
     * Inflates the views in the layout.
     */
    private void initializeViews(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_spinner_with_search, this);

        setClickable(true);

        View popupView = inflater.inflate(R.layout.custom_spinner_with_serach_popup, null);

        listView = (ListView) popupView.findViewById(R.id.lvPop);
        etFilter = (EditText) popupView.findViewById(R.id.etPopFilter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Rect location = new Rect();
                v.getGlobalVisibleRect(location);
                popupWindow.setWidth(v.getWidth());
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,location.left, location.bottom);

                setActivated(true);
            }
        });
        // Clearing the filter fires editTextChangedListener, which puts arrObj back into the
        // adapter.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                etFilter.setText(null);
                setActivated(false);
            }
        });

        listView.setOnItemClickListener(itemClickListener);

        etFilter.addTextChangedListener(editTextChangedListener);

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // There is no header row, so the list position maps straight to the adapter item, a
            // RealmObject from the current filtered or full results.
            setSelection(adapter.getItem(position));
            popupWindow.dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItemClickListener(selection);
        }
    };

    /**
     * Loads the text size, text colors, drop arrow drawable and hint from the attributes.
     */
    private void initializeAttrs(Context context, AttributeSet attrs) {

        // The values are read back by index, in the same order as this array.
        TypedArray custom = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.button,
                android.R.attr.hint,
        });

        // getDimension returns pixels, with 10 px when the attribute is absent.
        textSize = custom.getDimension(0, 10);
        textColor = custom.getColorStateList(1);
        textColorHint = custom.getColor(2, ContextCompat.getColor(context,R.color.black));
        ivDropArrowDrawable = custom.getDrawable(3);
        hint = custom.getString(4);

        custom.recycle();

    }

    public void setOnItemClickListener(CustomSpinnerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CustomSpinnerItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setSelection(Object selection) {
        this.selection = selection;
        if (selection != null)
            tvText.setText(selection.toString());
        else
            tvText.setText(null);
    }

    public Object getSelection() {
        return selection;
    }

    public void updataData(RealmResults arrObj){
        updataData(arrObj,null);
    }
            /**
             * Replaces the adapter, so any filter already typed stays in etFilter but is not
             * applied to the new data until the text changes.
             */
            public void updataData(RealmResults arrObj, String queryFieldName){
        this.queryFieldName = queryFieldName;
        this.arrObj = arrObj;
        adapter = new CustomArrayAdapter(getContext(),this.arrObj);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // tvText and ivDropArrow are looked up only here, so setSelection, setHint and setEnabled
        // need inflation to have finished.
        tvText = (TextView) findViewById(R.id.tvText);
        ivDropArrow = (ImageView) findViewById(R.id.ivDropArrow);

        ivDropArrow.setImageDrawable(ivDropArrowDrawable);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColor != null)
            tvText.setTextColor(textColor);
        tvText.setHintTextColor(textColorHint);

        if (hint != null)
            tvText.setHint(hint);
    }

    /**
     * Realm-backed adapter: updateData swaps its collection, and adapterData is the collection it
     * currently shows.
     */
    private class CustomArrayAdapter extends RealmBaseAdapter<RealmObject> implements ListAdapter{

        public CustomArrayAdapter(Context context,OrderedRealmCollection<RealmObject> collection){
            super(collection);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the ViewHolder tag, so findViewById runs only once per
            // inflated row.
            ViewHolder holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.custom_spinner_with_search_popup_row, null,false);

                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(android.R.id.text1);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Text comes from the RealmObject's toString(), and the icon from whether it is a
            // ProductCategory or a Product.
            RealmObject obj = adapterData.get(position);
            holder.textView.setText(obj.toString());
            if (obj instanceof ProductCategory)
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_icon_categroy, 0);
            else if (obj instanceof Product)
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_icon_machine, 0);

            return convertView;
        }
    }
    /**
     * Caches the row's TextView on the recycled view.
     */
    static class ViewHolder {
        TextView textView;
    }

    private SimpleTextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Before updataData has run there is no adapter, and typing does nothing.
            if (adapter != null){
                if (filterResults != null) {
                    // Removing the old query's listeners stops a slower, earlier query from later
                    // overwriting the adapter with results for old text.
                    filterResults.removeAllChangeListeners();
                    filterResults = null;
                }
                if (s != null && s.length() > 0 && queryFieldName != null) {
                    //I am using Case.INSENSITIVE but you can change to .SENSITIVE
                    filterResults = arrObj.where().contains(queryFieldName,s.toString(), Case.INSENSITIVE).findAllSortedAsync(queryFieldName);
                    filterResults
                            .addChangeListener((RealmChangeListener<RealmResults<RealmObject>>) (RealmChangeListener) new RealmChangeListener<RealmResults>() {
                                @Override
                                public void onChange(RealmResults results) {
                                    // Each later change to the filtered results also refreshes the
                                    // list, until the next keystroke removes this listener.
                                    adapter.updateData(results);
                                }
                            });
                } else
                    adapter.updateData(arrObj);
            }
        }
    };

    public void setHint(String hint) {
        this.hint = hint;
        tvText.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The drop arrow is made INVISIBLE rather than GONE, so the layout keeps its space.
        super.setEnabled(enabled);
        tvText.setEnabled(enabled);
        if (enabled)
            ivDropArrow.setVisibility(View.VISIBLE);
        else
            ivDropArrow.setVisibility(View.INVISIBLE);
    }

    public interface CustomSpinnerItemClickListener{
        void onItemClickListener(Object object);
    }
}
