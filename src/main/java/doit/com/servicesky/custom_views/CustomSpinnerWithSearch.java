/*
 * A drop-down that shows the current selection in tvText and opens a PopupWindow holding a filter
 * EditText and a ListView of supplied objects. updataData copies the objects into arrObj and wraps
 * each one in a RealmFilterWrapper that keeps its index and text, and CustomArrayAdapter filters
 * those wrappers as the user types. A row click maps the filtered wrapper back to its arrObj
 * index, stores that object as the selection and reports it to the listener. An optional header
 * row, tvAll, stands for "all options" and selects SELECTION_ALL. onFinishInflate must run before
 * the setters that touch tvText.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.api.model.RealmFilterWrapper;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerWithSearch extends RelativeLayout{
    /**
     * Sentinel stored as the selection when the header row is chosen, so callers can compare
     * getSelection() against it to detect the whole-list choice.
     */
    public static final String SELECTION_ALL = "hIKhYqfmeqIpYOfJ5LdxF7icBj8yRlut3rgaEroH";//just random string to identify if "all options" selection
    TextView tvText;
    ImageView ivDropArrow;
    CustomSpinnerItemClickListener onItemClickListener;
    /**
     * Holds an element of arrObj, SELECTION_ALL, whatever setSelection was given, or null.
     */
    Object selection;
    PopupWindow popupWindow;
    ListView listView;
    EditText etFilter;
    TextView tvAll;
    ColorStateList  textColor;
    float textSize;
    int textColorHint;
    String hint;
    Drawable ivDropArrowDrawable;
    String tvAllDefaultText;
    /**
     * Tells onItemClick whether list position 0 is the tvAll header, and so whether positions must
     * be shifted by one.
     */
    boolean isHeaderEnabled;

    /**
     * Source objects in the order given; arrWrapper holds the text of each one plus its index
     * here, which is the only link from a filtered row back to its object.
     */
    ArrayList<Object> arrObj;
    ArrayList<RealmFilterWrapper> arrWrapper;
    CustomArrayAdapter adapter;


    public CustomSpinnerWithSearch(Context context) {
        super(context);
        initializeViews(context);
    }

    public CustomSpinnerWithSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        initializeAttrs(context,attrs);
    }

    public CustomSpinnerWithSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
        initializeAttrs(context,attrs);
    }

    public CustomSpinnerWithSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

        // Inflated without a parent because the view is attached through setContentView rather
        // than into this layout.
        View popupView = inflater.inflate(R.layout.custom_spinner_with_serach_popup, null);

        listView = (ListView) popupView.findViewById(R.id.lvPop);
        etFilter = (EditText) popupView.findViewById(R.id.etPopFilter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        // Gives the popup a background so that a touch outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses the view's on-screen rectangle so the popup opens just below its
                // bottom-left corner, with the same width as the spinner.
                final Rect location = new Rect();
                v.getGlobalVisibleRect(location);
                popupWindow.setWidth(v.getWidth());
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,location.left, location.bottom);

                // The activated state marks the spinner as open and is cleared again in onDismiss.
                setActivated(true);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the text fires editTextChangedListener, so the list is unfiltered the
                // next time it opens.
                etFilter.setText(null);
                setActivated(false);
            }
        });

        arrObj = new ArrayList<>();
        arrWrapper = new ArrayList<>();
        listView.setOnItemClickListener(itemClickListener);

        // The header reuses the row layout and shows the "all" icon; setSelectionAll later copies
        // that left drawable onto tvText.
        tvAll = (TextView) inflater.inflate(R.layout.custom_spinner_with_search_popup_row, null);
        tvAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.km_icon_all,0,0,0);
        listView.addHeaderView(tvAll);

        etFilter.addTextChangedListener(editTextChangedListener);

        isHeaderEnabled = true;

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isHeaderEnabled && position == 0){//header clicked
                setSelectionAll();
            }else{
                //this is important because when header enabled - we dont count the first position
                // and so we subtract one to get the actual position of the item in the ArrayList
                int isHeaderEnabledIntOffset = isHeaderEnabled ? 1 : 0;

                // Example: with the header present, a click at position 3 reads adapter item 2.
                // That item is counted among the filtered wrappers, so its index into arrObj may
                // be larger than 2.
                RealmFilterWrapper realmFilterWrapper = adapter.getItem(position - isHeaderEnabledIntOffset);//we subtract 1 because of the everything header TextView

                // getPosition, not the list position, selects the object, so filtering never picks
                // the wrong element.
                selection = arrObj.get(realmFilterWrapper.getPosition());
                tvText.setText(selection.toString());
                // Removes any "all" icon that setSelectionAll may have left on tvText.
                tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            popupWindow.dismiss();
            // The listener receives either SELECTION_ALL or the chosen source object, after the
            // popup is already closed.
            if (onItemClickListener != null)
                onItemClickListener.onItemClickListener(selection);
        }
    };

    /**
     * Loads the text size, text colors, drop arrow drawable and hint from the attributes.
     */
    private void initializeAttrs(Context context, AttributeSet attrs) {

        // The values are read back by index, in the same order as this array: 0 text size, 1
        // color, 2 hint color, 3 drop-arrow drawable, 4 hint.
        TypedArray custom = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.button,
                android.R.attr.hint,
        });

        // getDimension returns pixels, with 10 px when the attribute is absent; onFinishInflate
        // applies it in px.
        textSize = custom.getDimension(0, 10);
        textColor = custom.getColorStateList(1);
        textColorHint = custom.getColor(2, ContextCompat.getColor(context,R.color.black));
        ivDropArrowDrawable = custom.getDrawable(3);
        hint = custom.getString(4);

        custom.recycle();

    }

    /**
     * Shows the text set by setDefaultTextForButtonAll, or no text if that was never called. The
     * listener is not notified here; onItemClick does that itself.
     */
    public CustomSpinnerWithSearch setSelectionAll(){
        selection = SELECTION_ALL;
        tvText.setText(tvAllDefaultText);
        tvText.setCompoundDrawablesWithIntrinsicBounds(tvAll.getCompoundDrawables()[0], null, null, null);
        return this;
    }

    /**
     * Sets both the header row's label and the text that setSelectionAll later shows in tvText.
     */
    public CustomSpinnerWithSearch setDefaultTextForButtonAll(String tvAllDefaultText){
        this.tvAllDefaultText = tvAllDefaultText;
        tvAll.setText(this.tvAllDefaultText);
        return this;
    }


    /**
     * After this, list position 0 is a real item, and onItemClick stops subtracting one.
     */
    public void removeHeaderAll(){
        listView.removeHeaderView(tvAll);
        isHeaderEnabled = false;
    }

    public void setOnItemClickListener(CustomSpinnerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    /**
     * Sets only the displayed text from toString(); it does not call the listener.
     */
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

    /**
     * A null list ends up as an empty adapter.
     */
    public void updateData(List list){
        updataData(list == null ? null : list.toArray());
    }
    public void updataData(Object[] array){
        // Both lists are rebuilt together, so each wrapper's index stays valid for arrObj.
        arrObj.clear();
        arrWrapper.clear();

        if (array != null){
            for (Object obj : array) {
                arrObj.add(obj);
                // indexOf returns the first element equal to obj. With distinct elements that is
                // the one just added; equal elements share the earlier index.
                arrWrapper.add(new RealmFilterWrapper(arrObj.indexOf(obj),obj.toString()));
            }
        }

        // A new adapter on every call drops any filter applied to the previous one.
        adapter = new CustomArrayAdapter(getContext(),arrWrapper);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // tvText and ivDropArrow only exist after this lookup, so setHint, setSelection,
        // setSelectionAll and setEnabled need inflation to have finished.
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
     * Adapter over the wrappers. Its built-in ArrayAdapter filter matches against each wrapper's
     * toString(), and getItem positions refer to the filtered list.
     */
    private class CustomArrayAdapter extends ArrayAdapter<RealmFilterWrapper>{

        String filter = "";

        public CustomArrayAdapter(Context context,ArrayList<RealmFilterWrapper> arr){
            super(context,R.layout.custom_spinner_with_search_popup_row, arr);
        }

        /**
         * Stores the text and runs the inherited asynchronous filter, which refreshes the list
         * when it finishes.
         */
        public void filter(CharSequence filterString){
            this.filter = filterString.toString();
            getFilter().filter(filterString);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated for every call; convertView is not reused.
            View row = layoutInflater.inflate(R.layout.custom_spinner_with_search_popup_row, null,false);

            RealmFilterWrapper realmFilterWrapper = getItem(position);
            // The icon is chosen from the source object's type, looked up through the wrapper's
            // stored index.
            Object cls = arrObj.get(realmFilterWrapper.getPosition());
            String value = realmFilterWrapper.toString();

            TextView text1 = (TextView) row.findViewById(android.R.id.text1);

            text1.setText(value);

            // Categories and products get different right-hand icons; other types get none.
            if (cls instanceof ProductCategory)
                text1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_icon_categroy, 0);
            else if (cls instanceof Product)
                text1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_icon_machine, 0);



            return row;
        }
    }

    private TextWatcher editTextChangedListener = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Before updataData has run there is no adapter, so typing has no effect.
            if (s != null && adapter != null)
                adapter.filter(s);
        }
    };

    /**
     * Requires the view to be attached to a ViewGroup parent.
     */
    public void removeFromParentView() {
        ((ViewGroup) getParent()).removeView(this);
    }

    public void setHint(String hint) {
        this.hint = hint;
        tvText.setHint(hint);
    }

    /**
     * The drop arrow is made INVISIBLE rather than GONE, so the layout keeps its space.
     */
    @Override
    public void setEnabled(boolean enabled) {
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
