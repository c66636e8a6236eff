/*
 * Builds a dropdown from a frame that shows the chosen item and a PopupWindow holding a ListView
 * fed by the same adapter. Tapping the view opens the popup under it at the same width and keeps
 * the view activated until the popup closes. Choosing a row copies that row's adapter view into
 * the frame and records the adapter item as the selection. It then closes the popup and notifies
 * the item click listener.
 */
package doit.com.servicesky.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import doit.com.servicesky.R;

public class CustomSpinner extends FrameLayout {
    FrameLayout customSpinnerContainer;
    ListView listView;
    ImageView ivDropArrow;
    Object selection;
    public interface CustomSpinnerItemClickListener {
        void onItemClickListener(Object item);
    }

    PopupWindow popupWindow;
    BaseAdapter adapter;
    CustomSpinnerItemClickListener onItemClickListener;

    public CustomSpinner(Context context) {
        super(context);
        initializeViews(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_spinner, this);
        setClickable(true);
        // The list is inflated without a parent so it can become the popup's content instead of
        // part of this layout.
        listView = (ListView) inflater.inflate(R.layout.custom_spinner_popup, null);
        popupWindow=new PopupWindow(context);
        popupWindow.setContentView(listView);
        // Being focusable lets back presses and outside touches close the popup, which fires the
        // dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's top-left corner goes at this view's on-screen left and bottom edges,
                // so it opens directly under the spinner, and WRAP_CONTENT lets the list decide
                // the height.
                Rect getAnchorPosition=new Rect();
                v.getGlobalVisibleRect(getAnchorPosition);
                popupWindow.setWidth(v.getWidth());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation(v,Gravity.NO_GRAVITY,getAnchorPosition.left,getAnchorPosition.bottom);
                CustomSpinner.this.setActivated(true);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CustomSpinner.this.setActivated(false);
            }
        });
        listView.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setSelection(position);
            if(onItemClickListener != null) {
                onItemClickListener.onItemClickListener(selection);
            }
        }
    };

    /**
     * This needs setAdapter and onFinishInflate to have run first. The shown view is a new one
     * built by adapter.getView with no recycled view and no parent. It is stretched to fill the
     * container and replaces whatever was there. Called directly, this changes the selection
     * without notifying the item click listener.
     */
    public void setSelection(int position) {
        selection = adapter.getItem(position);
        View view = adapter.getView(position, null, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        customSpinnerContainer.removeAllViews();
        customSpinnerContainer.addView(view);
        popupWindow.dismiss();
    }

    public void setOnItemClickListener(CustomSpinnerItemClickListener listener) {
        onItemClickListener = listener;
    }

    public Object getSelection() {
        return selection;
    }

    public void setAdapter(BaseAdapter listViewAdapter) {
        adapter = listViewAdapter;
        listView.setAdapter(adapter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        customSpinnerContainer=findViewById(R.id.customSpinnerContainer);
        ivDropArrow = findViewById(R.id.ivDropArrow);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        customSpinnerContainer.setEnabled(enabled);
        // INVISIBLE keeps the arrow's space, so the layout does not shift when the enabled state
        // changes.
        if(enabled) ivDropArrow.setVisibility(VISIBLE);
        else ivDropArrow.setVisibility(INVISIBLE);
    }
}
