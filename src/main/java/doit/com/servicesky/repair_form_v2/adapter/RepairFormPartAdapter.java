/*
 * Binds an editable list of repair-form part rows in a RecyclerView: each row shows part number,
 * name, an optional spec, warehouse location, purpose, count, unit price and total. Edits flow
 * from the row's widgets into the matching RepairFormPartsList entry through per-field
 * TextWatchers and item-click listeners. Count, unit-price, total, part-number and search-result
 * changes update the part's subtotal and tell the host through
 * OnPartItemClickListener.notifyPartTotalChanged. Searches are driven by the host: a keyboard
 * search action reports the row through onPartSearch, and the host passes results to
 * setSpinnerListData, which rebinds the rows and opens the number drop-down on the row that
 * searched. Each watcher is kept as its view's tag so it can be detached around programmatic
 * setText calls and reattached afterwards.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.app.ActionBar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.brirebex.drawableview.DrawableInstantAutoCompleteTextView;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.strMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter writes edits straight into the elements of the list it was given, so the caller's
 * list reflects each edit as it happens, without any save step.
 */
public class RepairFormPartAdapter extends RecyclerView.Adapter<RepairFormPartAdapter.ViewHolder> {
    /**
     * Rows being edited: the same list object passed to the constructor, mutated in place by every
     * watcher and listener below.
     */
    private List<RepairFormPartsList> partList;
    /**
     * Read once at construction; LocationSpinnerItemClickListener indexes this list by drop-down
     * position, so its order must match the RepairFormSpinnerAdapter built from it.
     */
    private List<LovLocation> lovLocationList;
    /**
     * Same rule as the location list: PurposeSpinnerItemClickListener indexes it by drop-down
     * position.
     */
    private List<LovPurpose> lovPurposeList;
    /**
     * Search results shared by the number, name and spec drop-downs of every row; starts empty and
     * is replaced, not copied, by setSpinnerListData.
     */
    private List<RepairFormPartsList> spinnerList;
    private OnPartItemClickListener listener;
    /**
     * Defaults to false, so rows bind read-only with the delete button hidden until
     * setEnabled(true) is called.
     */
    private boolean enabled;
    /**
     * Defaults to false, so unit price and total stay hidden until showMoneyFieldView is called.
     */
    private boolean showMoney;
    /**
     * Armed by setSpinnerListData and cleared by the first bind of the row at
     * showDropDownPosition, so the drop-down opens once per result set.
     */
    private boolean isShowDropDown = false;
    /**
     * Set by InputEditorActionListener when the keyboard search key is pressed; the initial -1
     * matches no row.
     */
    private int showDropDownPosition = -1;

    /**
     * Both lookup tables are read from DatabaseManager here, on the thread that creates the
     * adapter.
     */
    public RepairFormPartAdapter(List<RepairFormPartsList> partList) {
        spinnerList = new ArrayList<>();
        lovLocationList = DatabaseManager.readAllLovLocation();
        lovPurposeList = DatabaseManager.readAllLovPurpose();
        this.partList = partList;
    }

    @NonNull
    @Override
    public RepairFormPartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = inflater.inflate(R.layout.item_part_can_scroll, parent, false);
        return new RepairFormPartAdapter.ViewHolder(view);
    }

    /**
     * Order matters: the watchers left on a recycled holder are detached first, then fields are
     * filled, then new watchers are attached. If the old watchers stayed attached, each setText
     * would write this row's text into the previously bound part, and NumberTextWatcher would also
     * reset that part's count to 1.
     */
    @Override
    public void onBindViewHolder(@NonNull RepairFormPartAdapter.ViewHolder holder, final int position) {
        // The tag holds the watcher attached by this holder's previous bind, if any.
        holder.btnPartNumber.removeTextChangedListener((TextWatcher) holder.btnPartNumber.getTag());
        holder.btnPartName.removeTextChangedListener((TextWatcher) holder.btnPartName.getTag());
        // The spec field may be absent from the layout, so every spec step in this method and in
        // SpinnerItemClickListener is guarded.
        if (holder.btnPartSpec != null) {
            holder.btnPartSpec.removeTextChangedListener((TextWatcher) holder.btnPartSpec.getTag());
        }
        holder.etCount.removeTextChangedListener((TextWatcher) holder.etCount.getTag());
        holder.etUnitPrice.removeTextChangedListener((TextWatcher) holder.etUnitPrice.getTag());
        holder.etTotal.removeTextChangedListener((TextWatcher) holder.etTotal.getTag());

        RepairFormPartsList part = partList.get(position);

        holder.btnPartNumber.setText(part.getPart_id());
        holder.btnPartName.setText(part.getPart_name());

        if (holder.btnPartSpec != null) {
            holder.btnPartSpec.setText(part.getPart_spec());
        }

        // An unknown id gives a null lookup, which shows an empty field instead of failing.
        final LovLocation location = DatabaseManager.readLovLocationById(part.getLocation_id()); //出庫廠商 ID
        holder.btnPartLocation.setText(location != null ? location.getValue() : "");
        // Copies location_id into location during bind, so both fields agree even if the user
        // never picks a location.
        part.setLocation(part.getLocation_id());

        LovPurpose purpose = DatabaseManager.readLovPurposeById(part.getPurpose());
        holder.btnPartPurpose.setText(purpose != null ? purpose.getValue() : "");

        // Stored strings are parsed by DigitalTranslator, narrowed to float and shown with
        // thousands separators; the watchers strip commas before parsing, so "1,250" is read back
        // as 1250.
        holder.etCount.setText(DigitalTranslator.toStringWithComma(
                DigitalTranslator.getDouble(part.getAmount()).floatValue()));
        holder.etUnitPrice.setText(DigitalTranslator.toStringWithComma(
                DigitalTranslator.getDouble(part.getUnit_price()).floatValue()));
        holder.etTotal.setText(DigitalTranslator.toStringWithComma(
                DigitalTranslator.getDouble(part.getSubtotal()).floatValue()));

        holder.btnPartNumber.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // A new adapter is built on every bind so each row uses the current spinnerList after
        // setSpinnerListData swaps it; number, name and spec each get their own adapter over that
        // same list, created with 1, 2 and 3 respectively.
        holder.btnPartNumber.setAdapter(new RepairFormSearchSpinnerAdapter(1, spinnerList));

        holder.btnPartName.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
        holder.btnPartName.setAdapter(new RepairFormSearchSpinnerAdapter(2, spinnerList));

        if (holder.btnPartSpec != null) {
            holder.btnPartSpec.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
            holder.btnPartSpec.setAdapter(new RepairFormSearchSpinnerAdapter(3, spinnerList));
        }

        holder.btnPartLocation.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // TYPE_NULL keeps the soft keyboard from opening, so location and purpose can only be
        // chosen from their lists.
        holder.btnPartLocation.setInputType(InputType.TYPE_NULL);
        holder.btnPartLocation.setAdapter(new RepairFormSpinnerAdapter(lovLocationList));
        // These two listeners hold the part object itself rather than a position, so a pick
        // updates whichever part was bound here.
        holder.btnPartLocation.setOnItemClickListener(new LocationSpinnerItemClickListener(holder.btnPartLocation, part));

        holder.btnPartPurpose.setDropDownWidth(ActionBar.LayoutParams.MATCH_PARENT);
        holder.btnPartPurpose.setInputType(InputType.TYPE_NULL);
        holder.btnPartPurpose.setAdapter(new RepairFormSpinnerAdapter(lovPurposeList));
        holder.btnPartPurpose.setOnItemClickListener(new PurposeSpinnerItemClickListener(holder.btnPartPurpose, part));

        // Every input follows the same enabled flag; when disabled, the delete button is also
        // removed from the layout with GONE.
        holder.btnPartNumber.setEnabled(enabled);
        holder.btnPartName.setEnabled(enabled);
        if (holder.btnPartSpec != null) {
            holder.btnPartSpec.setEnabled(enabled);
        }
        holder.etCount.setEnabled(enabled);
        holder.etUnitPrice.setEnabled(enabled);
        holder.etTotal.setEnabled(enabled);
        holder.btnPartLocation.setEnabled(enabled);
        holder.btnPartPurpose.setEnabled(enabled);
        holder.btnDelete.setEnabled(enabled);
        holder.btnDelete.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // Only unit price and total are hidden; count stays visible whatever showMoney holds.
        holder.etUnitPrice.setVisibility(showMoney ? View.VISIBLE : View.GONE);
        holder.etTotal.setVisibility(showMoney ? View.VISIBLE : View.GONE);

        // The watcher is stored as the tag before it is attached, so SpinnerItemClickListener and
        // the other watchers can fetch it from the view to detach it around their own setText
        // calls.
        holder.btnPartNumber.setTag(new NumberTextWatcher(holder.etCount, holder.etTotal, position));
        holder.btnPartNumber.addTextChangedListener((TextWatcher) holder.btnPartNumber.getTag());
        // A search action in number, name or spec reports this same row to the host.
        holder.btnPartNumber.setOnEditorActionListener(new InputEditorActionListener(position));
        // Number, name and spec share one listener shape, so picking a result from any of the
        // three drop-downs fills the whole row.
        holder.btnPartNumber.setOnItemClickListener(new SpinnerItemClickListener(
                holder.btnPartNumber, holder.btnPartName, holder.btnPartSpec,
                holder.btnPartLocation, holder.btnPartPurpose, holder.etCount,
                holder.etUnitPrice, holder.etTotal, position));

        holder.btnPartName.setTag(new NameTextWatcher(position));
        holder.btnPartName.addTextChangedListener((TextWatcher) holder.btnPartName.getTag());
        holder.btnPartName.setOnEditorActionListener(new InputEditorActionListener(position));
        holder.btnPartName.setOnItemClickListener(new SpinnerItemClickListener(
                holder.btnPartNumber, holder.btnPartName, holder.btnPartSpec,
                holder.btnPartLocation, holder.btnPartPurpose, holder.etCount,
                holder.etUnitPrice, holder.etTotal, position));

        if (holder.btnPartSpec != null) {
            holder.btnPartSpec.setTag(new SpecTextWatcher(position));
            holder.btnPartSpec.addTextChangedListener((TextWatcher) holder.btnPartSpec.getTag());
            holder.btnPartSpec.setOnEditorActionListener(new InputEditorActionListener(position));
            holder.btnPartSpec.setOnItemClickListener(new SpinnerItemClickListener(
                    holder.btnPartNumber, holder.btnPartName, holder.btnPartSpec,
                    holder.btnPartLocation, holder.btnPartPurpose, holder.etCount,
                    holder.etUnitPrice, holder.etTotal, position));
        }

        // Count and unit-price watchers receive the total field so they can rewrite it; the total
        // watcher only stores the subtotal.
        holder.etCount.setTag(new CountTextWatcher(holder.etCount, holder.etTotal, position));
        holder.etCount.addTextChangedListener((TextWatcher) holder.etCount.getTag());

        holder.etUnitPrice.setTag(new UnitPriceTextWatcher(holder.etUnitPrice, holder.etTotal, position));
        holder.etUnitPrice.addTextChangedListener((TextWatcher) holder.etUnitPrice.getTag());

        holder.etTotal.setTag(new TotalTextWatcher(holder.etTotal, position));
        holder.etTotal.addTextChangedListener((TextWatcher) holder.etTotal.getTag());

        // ButtonOnClickListener calls the listener without a null check, so setListener must be
        // called before rows are enabled and the button becomes visible.
        holder.btnDelete.setOnClickListener(new ButtonOnClickListener(position));

        // Only the first bind of the searching row consumes the flag; other rows bound in the same
        // pass skip this block. The drop-down is posted 200 ms later instead of shown at once,
        // after the focus request has been made.
        if (isShowDropDown && position == showDropDownPosition) {
            isShowDropDown = false;
            holder.btnPartNumber.requestFocus();
            holder.btnPartNumber.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.btnPartNumber.showDropDown();
                }
            }, 200);
        }
    }

    @Override
    public int getItemCount() {
        return partList.size();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Rebinding every row is what carries the new flag to holders already on screen; with an
        // empty list the range is zero and nothing rebinds.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void showMoneyFieldView() {
        showMoney = true;
        // Same rebind pattern as setEnabled; only the price and total fields change visibility.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void hideMoneyFieldView() {
        showMoney = false;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setListener(OnPartItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row that opens its drop-down is whichever showDropDownPosition the last search action
     * recorded; calling this without a prior search leaves -1, which matches no row.
     */
    public void setSpinnerListData(List<RepairFormPartsList> list) {
        isShowDropDown = true;
        spinnerList = list;
        notifyItemRangeChanged(0, getItemCount());
    }


    /**
     * Holds the adapter position captured at bind time and reports it to the host; the adapter
     * does not remove the row itself.
     */
    private class ButtonOnClickListener implements View.OnClickListener {
        private int position;

        public ButtonOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            listener.onDeleteClick(position);
        }
    }

    /**
     * Fills every field of one row from a chosen search result. The position field is the row; the
     * position argument of onItemClick is the index within the drop-down's adapter, hence
     * this.position below.
     */
    private class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
        private int position;
        private DrawableInstantAutoCompleteTextView etNumber;
        private DrawableInstantAutoCompleteTextView etName;
        private DrawableInstantAutoCompleteTextView etSpec;
        private DrawableInstantAutoCompleteTextView etLocation;
        private DrawableInstantAutoCompleteTextView etPurpose;
        private EditText etCount;
        private EditText etUnitPrice;
        private EditText etTotal;

        public SpinnerItemClickListener(DrawableInstantAutoCompleteTextView etNumber, DrawableInstantAutoCompleteTextView etName, DrawableInstantAutoCompleteTextView etSpec, DrawableInstantAutoCompleteTextView etLocation, DrawableInstantAutoCompleteTextView etPurpose, EditText etCount, EditText etUnitPrice, EditText etTotal, int position) {
            this.etNumber = etNumber;
            this.etName = etName;
            this.etSpec = etSpec;
            this.etLocation = etLocation;
            this.etPurpose = etPurpose;
            this.etCount = etCount;
            this.etUnitPrice = etUnitPrice;
            this.etTotal = etTotal;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // this.position selects the row in partList; the plain position picks the result from
            // the drop-down adapter, which may be filtered.
            RepairFormPartsList part = partList.get(this.position);
            RepairFormPartsList selectPart = (RepairFormPartsList) adapterView.getAdapter().getItem(position);

            // Count resets to 1 so the subtotal equals the result's unit price: a result priced
            // "250" gives amount 1 and subtotal 250.
            float unitPrice = Float.parseFloat(selectPart.getUnit_price());
            float amount = 1;
            float subtotal = amount * unitPrice;

            part.setPart_id(selectPart.getPart_id());
            part.setPart_name(selectPart.getPart_name());
            part.setPart_spec(selectPart.getPart_spec());
            part.setLocation(selectPart.getLocation());
            // The result's location key is written to both location and location_id, matching what
            // onBindViewHolder copies.
            part.setLocation_id(selectPart.getLocation());
            part.setLocation_name(selectPart.getLocation_name());
            part.setPurpose(selectPart.getPurpose());
            part.setAmount(strMethod.getFloatString(amount));
            part.setUnit_price(strMethod.getFloatString(unitPrice));
            part.setSubtotal(strMethod.getFloatString(subtotal));

            String countText = strMethod.getFloatString(amount);
            String unitPriceText = strMethod.getFloatString(unitPrice);
            String totalText = strMethod.getFloatString(subtotal);

            // Each field's own watcher is detached around setText so the values already written to
            // part are not recomputed again by the watcher and the host is notified once, at the
            // end.
            NumberTextWatcher numberTextWatcher = (NumberTextWatcher) etNumber.getTag();
            etNumber.removeTextChangedListener(numberTextWatcher);
            etNumber.setText(selectPart.getPart_id());
            etNumber.addTextChangedListener(numberTextWatcher);

            NameTextWatcher nameTextWatcher = (NameTextWatcher) etName.getTag();
            etName.removeTextChangedListener(nameTextWatcher);
            etName.setText(selectPart.getPart_name());
            etName.addTextChangedListener(nameTextWatcher);

            if (etSpec != null) {
                SpecTextWatcher specTextWatcher = (SpecTextWatcher) etSpec.getTag();
                etSpec.removeTextChangedListener(specTextWatcher);
                etSpec.setText(selectPart.getPart_spec());
                etSpec.addTextChangedListener(specTextWatcher);
            }

            // Purpose and location fields carry no text watchers, so they are set directly.
            LovPurpose purpose = DatabaseManager.readLovPurposeById(selectPart.getPurpose());
            etPurpose.setText(purpose != null ? purpose.getValue() : "");

            LovLocation location = DatabaseManager.readLovLocationById(selectPart.getLocation());
            etLocation.setText(location != null ? location.getValue() : "");

            CountTextWatcher countTextWatcher = (CountTextWatcher) etCount.getTag();
            etCount.removeTextChangedListener(countTextWatcher);
            etCount.setText(countText);
            etCount.addTextChangedListener(countTextWatcher);

            UnitPriceTextWatcher unitPriceTextWatcher = (UnitPriceTextWatcher) etUnitPrice.getTag();
            etUnitPrice.removeTextChangedListener(unitPriceTextWatcher);
            etUnitPrice.setText(unitPriceText);
            etUnitPrice.addTextChangedListener(unitPriceTextWatcher);

            TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
            etTotal.removeTextChangedListener(totalTextWatcher);
            etTotal.setText(totalText);
            etTotal.addTextChangedListener(totalTextWatcher);

            // Null-checked here, unlike the delete and search paths.
            if (RepairFormPartAdapter.this.listener != null) {
                RepairFormPartAdapter.this.listener.notifyPartTotalChanged();
            }
        }
    }

    /**
     * Copies the chosen location into the part: key into both location and location_id, display
     * text into location_name. It does not notify the host, since totals are unaffected.
     */
    private class LocationSpinnerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawableInstantAutoCompleteTextView btnLocation;
        private RepairFormPartsList part;

        public LocationSpinnerItemClickListener(DrawableInstantAutoCompleteTextView btnLocation, RepairFormPartsList part) {
            this.btnLocation = btnLocation;
            this.part = part;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The drop-down position indexes lovLocationList directly, relying on the adapter
            // showing that list unfiltered and in the same order.
            LovLocation location = lovLocationList.get(position);
            part.setLocation(location.getKey());
            part.setLocation_id(location.getKey());
            part.setLocation_name(location.getValue());
            btnLocation.setText(location.getValue());
        }
    }

    /**
     * Stores only the purpose key in the part, with the display text going to the field; no total
     * notification.
     */
    private class PurposeSpinnerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawableInstantAutoCompleteTextView btnPurpose;
        private RepairFormPartsList part;

        public PurposeSpinnerItemClickListener(DrawableInstantAutoCompleteTextView btnPurpose, RepairFormPartsList part) {
            this.btnPurpose = btnPurpose;
            this.part = part;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            LovPurpose purpose = lovPurposeList.get(position);
            part.setPurpose(purpose.getKey());
            btnPurpose.setText(purpose.getValue());
        }
    }

    /**
     * Handles the keyboard action on number, name and spec fields.
     */
    private class InputEditorActionListener implements TextView.OnEditorActionListener {
        private int position;

        public InputEditorActionListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only IME_ACTION_SEARCH is consumed by returning true; other actions return false so
            // the default handling still runs.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Recorded before calling the host so that a synchronous setSpinnerListData from
                // onPartSearch already knows which row to open; the listener must be set before
                // this runs.
                showDropDownPosition = position;
                listener.onPartSearch(position);
                return true;
            }
            return false;
        }
    }

    /**
     * Handles a total typed by hand: stores it as the subtotal and leaves count and unit price
     * unchanged.
     */
    private class TotalTextWatcher implements TextWatcher {
        private int position;
        private EditText etTotal;

        public TotalTextWatcher(EditText etTotal, int position) {
            this.etTotal = etTotal;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text and text ending in a dot return early, leaving the stored subtotal as it
            // was; for "12." the watcher waits for the next digit. The first check guarantees a
            // length of at least 1, so the substring below stays in range.
            if (editable.toString().trim().length() == 0) {
                return;
            } else if(editable.toString().substring(
                    editable.length() - 1, editable.length()).equals(".")) {
                return;
            }

            String editString = strMethod.getFloatString(editable.toString());
            boolean flagContainDot = editable.toString().indexOf(".") > -1;
            // For "12.345", indexOf gives 2 and 2 + 3 = 5 is less than 6, so the text is cut to
            // "12.34"; for "12.3", 5 is not less than 4. Without a dot, indexOf is -1 and this
            // flag is true for any text of three or more characters, which is why flagContainDot
            // is also required.
            boolean flagAfterThanTwoDotLocation = editable.toString().indexOf(".") + 3 < editable.toString().length();

            // keep at most two digits after the decimal point
            if (flagContainDot && flagAfterThanTwoDotLocation) {
                // Detaching itself keeps the shortened setText from re-entering this watcher; the
                // caret is then moved to the end of the shortened text when the field has focus.
                etTotal.removeTextChangedListener(this);
                editString = editable.toString().substring(0, editable.toString().indexOf(".") + 3);
                etTotal.setText(editString);
                etTotal.addTextChangedListener(this);
                if (etTotal.hasFocus()) {
                    etTotal.setSelection(editString.length());
                }
            }

            RepairFormPartsList part = partList.get(position);

            // The variable holds the parsed total despite its name. If parsing fails the field is
            // cleared and the subtotal stored from 0; that clear re-enters this watcher, which
            // returns at the empty check.
            float count = 0;
            try {
                // Commas are stripped first, so "1,250.5" parses as 1250.5.
                count = Float.parseFloat(editString.trim().replaceAll(",", ""));
            } catch(NumberFormatException ex) {
                etTotal.setText("");
            }

            part.setSubtotal(strMethod.getFloatString(count));

            String countString = strMethod.getFloatString(count);

            if (RepairFormPartAdapter.this.listener != null) {
                RepairFormPartAdapter.this.listener.notifyPartTotalChanged();
            }
        }
    }

    /**
     * Handles a unit price typed by hand: recomputes the total from the part's stored amount and
     * rewrites the total field.
     */
    private class UnitPriceTextWatcher implements TextWatcher {
        private int position;
        private EditText etUnitPrice;
        private EditText etTotal;

        public UnitPriceTextWatcher(EditText etUnitPrice, EditText etTotal, int position) {
            this.etUnitPrice = etUnitPrice;
            this.etTotal = etTotal;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the price clears only the displayed total, with the total watcher detached
            // so the clear does not run its path; the part's stored unit_price and subtotal keep
            // their old values.
            if (editable.toString().trim().length() == 0) {
                TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
                etTotal.removeTextChangedListener(totalTextWatcher);
                etTotal.setText("");
                etTotal.addTextChangedListener(totalTextWatcher);
                return;
            } else if(editable.toString().substring(
                    editable.length() - 1, editable.length()).equals(".")) {
                // A trailing dot, as in "12.", returns before parsing and waits for the next
                // digit.
                return;
            }

            String editString = strMethod.getFloatString(editable.toString());
            boolean flagContainDot = editable.toString().contains(".");
            boolean flagAfterThanTwoDotLocation = editable.toString().indexOf(".") + 3 < editable.toString().length();

            // Same two-decimal cut as the total watcher: "9.999" becomes "9.99", with this watcher
            // detached during its own setText.
            if (flagContainDot && flagAfterThanTwoDotLocation) {
                etUnitPrice.removeTextChangedListener(this);
                editString = editable.toString().substring(0, editable.toString().indexOf(".") + 3);
                etUnitPrice.setText(editString);
                etUnitPrice.addTextChangedListener(this);
                if (etUnitPrice.hasFocus()) {
                    etUnitPrice.setSelection(editString.length());
                }
            }

            RepairFormPartsList part = partList.get(position);

            // Count comes from the part's stored amount, not from the count field: amount "3" with
            // a typed price of "12.5" gives a total of 37.5, written to the subtotal and the total
            // field.
            float count = Float.parseFloat(part.getAmount());
            float unitPrice = Float.parseFloat(editString.replaceAll(",", ""));
            float total = count * unitPrice;

            part.setUnit_price(strMethod.getFloatString(unitPrice));
            part.setSubtotal(strMethod.getFloatString(total));

            String unitPriceString = strMethod.getFloatString(unitPrice);
            String totalString = strMethod.getFloatString(total);

            // The total watcher is detached so writing the computed total does not store it again
            // through the manual-total path.
            TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
            etTotal.removeTextChangedListener(totalTextWatcher);
            etTotal.setText(totalString);
            etTotal.addTextChangedListener(totalTextWatcher);

            if (RepairFormPartAdapter.this.listener != null) {
                RepairFormPartAdapter.this.listener.notifyPartTotalChanged();
            }
        }
    }

    /**
     * Handles a count typed by hand: recomputes the total from the part's stored unit price,
     * mirroring UnitPriceTextWatcher with the roles of count and price swapped.
     */
    private class CountTextWatcher implements TextWatcher {
        private int position;
        private EditText etCount;
        private EditText etTotal;

        public CountTextWatcher(EditText etCount, EditText etTotal, int position) {
            this.etCount = etCount;
            this.etTotal = etTotal;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the count clears only the displayed total; the part's stored amount and
            // subtotal keep their old values.
            if (editable.toString().trim().length() == 0) {
                TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
                etTotal.removeTextChangedListener(totalTextWatcher);
                etTotal.setText("");
                etTotal.addTextChangedListener(totalTextWatcher);
                return;
            } else if(editable.toString().substring(
                    editable.length() - 1, editable.length()).equals(".")) {
                return;
            }

            String editString = strMethod.getFloatString(editable.toString());
            boolean flagContainDot = editable.toString().indexOf(".") > -1;
            boolean flagAfterThanTwoDotLocation = editable.toString().indexOf(".") + 3 < editable.toString().length();

            // Same two-decimal cut: "2.555" becomes "2.55".
            if (flagContainDot && flagAfterThanTwoDotLocation) {
                etCount.removeTextChangedListener(this);
                editString = editable.toString().substring(0, editable.toString().indexOf(".") + 3);
                etCount.setText(editString);
                etCount.addTextChangedListener(this);
                if (etCount.hasFocus()) {
                    etCount.setSelection(editString.length());
                }
            }

            float count = Float.parseFloat(editString.replaceAll(",", ""));

            RepairFormPartsList part = partList.get(position);
            // With a stored unit price of "100", a count of "2.55" gives a total of 255, stored as
            // the subtotal and shown in the total field.
            float unitPrice = Float.parseFloat(part.getUnit_price());
            float total = count * unitPrice;

            part.setAmount(strMethod.getFloatString(count));
            part.setSubtotal(strMethod.getFloatString(total));

            String countString = strMethod.getFloatString(count);
            String totalString = strMethod.getFloatString(total);

            TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
            etTotal.removeTextChangedListener(totalTextWatcher);
            etTotal.setText(totalString);
            etTotal.addTextChangedListener(totalTextWatcher);

            if (RepairFormPartAdapter.this.listener != null) {
                RepairFormPartAdapter.this.listener.notifyPartTotalChanged();
            }
        }
    }

    /**
     * Copies the raw spec text into the part on every change; no total notification, since the
     * spec does not affect money.
     */
    private class SpecTextWatcher implements TextWatcher {
        private int position;

        public SpecTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            RepairFormPartsList part = partList.get(position);
            part.setPart_spec(editable.toString());
        }
    }

    /**
     * Copies the raw name text into the part on every change, with no total notification.
     */
    private class NameTextWatcher implements TextWatcher {
        private int position;

        public NameTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            RepairFormPartsList part = partList.get(position);
            part.setPart_name(editable.toString());
        }
    }

    /**
     * Any typing in the part number field resets the row's count to 1 and its subtotal to the
     * stored unit price, keeping the unit price from the earlier part data.
     */
    private class NumberTextWatcher implements TextWatcher {
        private int position;
        private EditText etCount;
        private EditText etTotal;

        public NumberTextWatcher(EditText etCount, EditText etTotal, int position) {
            this.etCount = etCount;
            this.etTotal = etTotal;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            RepairFormPartsList part = partList.get(position);
            // With a stored unit price of "80" and a count of 5, one keystroke changes the count
            // to 1 and the total to 80.
            float unitPrice = DigitalTranslator.getDouble(part.getUnit_price()).floatValue();
            float total = 1 * unitPrice;

            part.setPart_id(editable.toString());
            // Amount and subtotal are stored with String.valueOf here rather than strMethod, so
            // the subtotal for a price of 80 is stored as "80.0".
            part.setAmount(String.valueOf(1));
            part.setSubtotal(String.valueOf(total));

            String countString = DigitalTranslator.toStringWithComma(1);
            String totalString = DigitalTranslator.toStringWithComma(total);

            // Both watchers are detached so the reset values are not processed again by the count
            // and total paths.
            CountTextWatcher countTextWatcher = (CountTextWatcher) etCount.getTag();
            etCount.removeTextChangedListener(countTextWatcher);
            etCount.setText(countString);
            etCount.addTextChangedListener(countTextWatcher);

            TotalTextWatcher totalTextWatcher = (TotalTextWatcher) etTotal.getTag();
            etTotal.removeTextChangedListener(totalTextWatcher);
            etTotal.setText(totalString);
            etTotal.addTextChangedListener(totalTextWatcher);

            if (RepairFormPartAdapter.this.listener != null) {
                RepairFormPartAdapter.this.listener.notifyPartTotalChanged();
            }
        }
    }

    /**
     * Looks up the row's views once per holder; the title labels are translated here at creation,
     * not on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private DrawableInstantAutoCompleteTextView btnPartNumber;
        private DrawableInstantAutoCompleteTextView btnPartName;
        private DrawableInstantAutoCompleteTextView btnPartSpec;
        private DrawableInstantAutoCompleteTextView btnPartLocation;
        private DrawableInstantAutoCompleteTextView btnPartPurpose;
        private EditText etCount;
        private EditText etUnitPrice;
        private EditText etTotal;
        private ImageButton btnDelete;
        private TextView tv_part_number_title;
        private TextView tv_part_name_title;
        private TextView tv_part_spec_title;
        private TextView tv_part_count_title;
        private TextView tv_part_price_title;
        private TextView tv_part_money_title;
        private TextView tv_part_location_title;
        private TextView tv_part_purpose_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_part_number_title = itemView.findViewById(R.id.tv_part_number_title); //編號
            tv_part_name_title = itemView.findViewById(R.id.tv_part_name_title); //零件名稱
            tv_part_spec_title = itemView.findViewById(R.id.tv_part_spec_title); //零件規格
            tv_part_count_title = itemView.findViewById(R.id.tv_part_count_title); //數量
            tv_part_price_title = itemView.findViewById(R.id.tv_part_price_title); //單價
            tv_part_money_title = itemView.findViewById(R.id.tv_part_money_title); //金額
            tv_part_location_title = itemView.findViewById(R.id.tv_part_location_title); //出庫廠商
            tv_part_purpose_title = itemView.findViewById(R.id.tv_part_purpose_title); //用途說明

            tv_part_number_title.setText(TranslationV1.getTranslation(TranslationV1.Key._285)); //編號
            tv_part_name_title.setText(TranslationV1.getTranslation(TranslationV1.Key._286)); //零件名稱
            tv_part_spec_title.setText(TranslationV1.getTranslation(TranslationV1.Key._375)); //零件規格
            tv_part_count_title.setText(TranslationV1.getTranslation(TranslationV1.Key._332)); //數量
            tv_part_price_title.setText(TranslationV1.getTranslation(TranslationV1.Key.Price_106)); //單價
            tv_part_money_title.setText(TranslationV1.getTranslation(TranslationV1.Key._376)); //金額
            tv_part_location_title.setText(TranslationV1.getTranslation(TranslationV1.Key.Warehouse_957)); //出庫廠商
            tv_part_purpose_title.setText(TranslationV1.getTranslation(TranslationV1.Key.Usage_Description_1163)); //用途說明

            btnPartNumber = itemView.findViewById(R.id.btn_part_number_value);
            btnPartName = itemView.findViewById(R.id.et_part_name_value);
            // The spec field may not exist in the layout; the adapter checks it for null before
            // every use.
            btnPartSpec = itemView.findViewById(R.id.et_spec_value);
            etCount = itemView.findViewById(R.id.et_count_value);
            etUnitPrice = itemView.findViewById(R.id.et_price_value);
            etTotal = itemView.findViewById(R.id.et_money_value);
            btnPartLocation = itemView.findViewById(R.id.btn_part_location_value);
            btnPartPurpose = itemView.findViewById(R.id.btn_part_purpose_value);
            btnDelete = itemView.findViewById(R.id.btn_remove_part);
        }
    }

    /**
     * Host callbacks. notifyPartTotalChanged follows count, unit-price, total and part-number
     * edits and search-result picks; onDeleteClick and onPartSearch receive the row index captured
     * at bind time, and removing the row from partList is left to the host.
     */
    public interface OnPartItemClickListener {
        void notifyPartTotalChanged();

        void onDeleteClick(int position);
        void onPartSearch(int position);
    }
}
