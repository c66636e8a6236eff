/*
 * Compound view pairing a drop-down spinner of checkable status entries with a row of coloured
 * circles for the current selection. The adapter reports each checkbox change back here. The item
 * is then toggled in arrSelectedList by key, the circle row is rebuilt and the outer listener is
 * told. After data or selection changes, the spinner is posted back to a trailing placeholder
 * entry. updateData must run before setSelection, since selections are matched against the loaded
 * list.
 */
package doit.com.servicesky.custom_views.multi_select_spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;

import java.util.ArrayList;

public class MultiSelectSpinner extends LinearLayout {
    private CustomSpinner spinner;
    private ImageButton btnShowPopupwindow;
    private LinearLayout llCustomSpinnerLayout;
    private boolean bNeedMoveToDefault = false;
    private Context context;
    private MultiSelectSpinnerAdapter adapter;

    /**
     * Selected items in the order they were chosen; the circle row mirrors this list.
     */
    private ArrayList<Object> arrSelectedList;
    private OnClickListener mListener;
    /**
     * Every entry loaded by updateData plus a trailing empty-string placeholder. The adapter holds
     * this same list and reads it directly.
     */
    private ArrayList<Object> arrAllList;
    private final static String TAG = "MultiSelectSpinner";

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        inflate(context, R.layout.multi_select_spinner, this);
        llCustomSpinnerLayout = (LinearLayout) findViewById(R.id.llCustomSpinnerLayout);
        spinner = (CustomSpinner) findViewById(R.id.spinner);
        btnShowPopupwindow = (ImageButton) findViewById(R.id.btn_show_popupwindow);

        arrAllList = new ArrayList<>();
        arrSelectedList = new ArrayList<>();

        adapter = new MultiSelectSpinnerAdapter(context, arrAllList, new MultiSelectSpinnerAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(int position, boolean checked) {
                bNeedMoveToDefault = true;
                // Toggles by key. For example, with A and B selected, unticking A finds index 0
                // and removes it, then the row is rebuilt to show only B. mListener must be set
                // before any tick.
                int nIndex = getSelectionIndex(arrAllList.get(position));
                if (nIndex == -1) {
                    Object dwTarget = arrAllList.get(position);
                    arrSelectedList.add(dwTarget);
                } else {
                    arrSelectedList.remove(nIndex);
                }
                llCustomSpinnerLayout.removeAllViews();
                for (Object dwSelected : arrSelectedList) {
                    View view = getCustomView(dwSelected);
                    llCustomSpinnerLayout.addView(view);
                }
                mListener.onItemClickListener(arrSelectedList);

                // Posted so the reset to the placeholder runs after the current touch handling
                // finishes.
                spinner.post(new Runnable() {
                    @Override
                    public void run() {
                        moveToDefault();
                    }
                });
            }
        });

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the circle row or the button opens the drop-down.
        llCustomSpinnerLayout.setOnClickListener(onClickListener);
        btnShowPopupwindow.setOnClickListener(onClickListener);

        spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offsets the drop-down by the spinner's height so it opens below it. The call is
                // delayed because the measured height is zero before the first measure pass.
                spinner.setDropDownVerticalOffset(spinner.getMeasuredHeight());
            }
        }, 100);

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the whole list but leaves arrSelectedList and the circle row as they are; clean()
     * clears those.
     */
    public void updateData(ArrayList<Object> arrSelectionData) {
        arrAllList.clear();
        Log.e(TAG, "selectionList size " + arrSelectionData.size());
        arrAllList.addAll(arrSelectionData);
        // trailing placeholder entry, hidden by the adapter's count and used as the default selection
        arrAllList.add("");
        bNeedMoveToDefault = true;
        adapter.notifyDataSetChanged();
        spinner.post(new Runnable() {
            @Override
            public void run() {
                moveToDefault();
            }
        });
    }

    public void clean() {
        arrSelectedList.clear();
        llCustomSpinnerLayout.removeAllViews();
    }

    /**
     * Each string is compared with String.valueOf of a LovRepairStatus key, and the first match is
     * added. Strings with no match are skipped, and matches are appended to any existing
     * selection.
     */
    public void setSelection(ArrayList<String> selectionList) {
        Log.e(TAG, "selectionList size " + selectionList.size());
        bNeedMoveToDefault = true;
        for (String selection : selectionList) {
            Log.e(TAG, "selection " + selectionList.toString());
            for (Object item : arrAllList) {
                if (item instanceof LovRepairStatus
                        && selection.equals(String.valueOf(((LovRepairStatus) item).getKey()))) {
                    View view = getCustomView(item);
                    llCustomSpinnerLayout.addView(view);
                    arrSelectedList.add(item);
                    break;
                }
            }
        }
        bNeedMoveToDefault = true;
        adapter.notifyDataSetChanged();
        spinner.post(new Runnable() {
            @Override
            public void run() {
                moveToDefault();
            }
        });


    }

    /**
     * Returns the live list, so changes made by the caller alter the selection.
     */
    public ArrayList<Object> getSelectionList() {
        return arrSelectedList;
    }

    /**
     * Builds one circle for the row; the object must be a LovRepairStatus, or the cast throws.
     */
    private View getCustomView(Object object) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.multi_select_spinner_selected_item, llCustomSpinnerLayout, false);
        LovRepairStatus repair_status = (LovRepairStatus) object;
        CircleView view = (CircleView) layout.findViewById(R.id.view_status);
        view.setCircleColor(repair_status.getColor_code());
        return layout;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            spinner.performClick();
        }
    };

    /**
     * Selects the last index of arrAllList, the placeholder, which the adapter does not count as a
     * visible row.
     */
    private void moveToDefault() {
        spinner.setSelection(arrAllList.size() - 1);
    }

    /**
     * Only LovRepairStatus pairs are compared, by key equality; -1 means the item is not selected.
     */
    private int getSelectionIndex(Object dwOldValue) {
        for (int i = 0; i < arrSelectedList.size(); i++) {
            Object dwNewValue = arrSelectedList.get(i);
            if (dwOldValue instanceof LovRepairStatus && dwNewValue instanceof LovRepairStatus) {
                LovRepairStatus inDw = (LovRepairStatus) dwOldValue;
                LovRepairStatus dwEachValue = (LovRepairStatus) dwNewValue;
                if (inDw.getKey().equals(dwEachValue.getKey())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public interface OnClickListener {
        void onItemClickListener(ArrayList<Object> selections);
    }
}
