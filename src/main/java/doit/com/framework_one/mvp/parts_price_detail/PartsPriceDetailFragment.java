/*
 * Shows one parts price record as a form of disabled text fields, with a horizontal preview list
 * of its attachments, and leaves content decisions to PartsPriceDetailPresenter. The presenter is
 * created in onCreate and the widgets are bound in onCreateView. onActivityCreated then passes the
 * stored part id, so the presenter can set labels, values, the file list and the disabled state.
 * Because onResume runs afterwards, it replaces most of those labels with TranslationV1 text and
 * blanks the image label, and it does this again on every resume. Back presses go through the
 * presenter to closePage, and onDestroy detaches the presenter.
 */
package doit.com.framework_one.mvp.parts_price_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doit.servicesky.R;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.repair_form_v2.adapter.BigFilePreviewAdapter;

import java.util.List;

public class PartsPriceDetailFragment extends Fragment implements PartsPriceDetailContact.View {
	public static final String TAG = "PartsPriceDetailFragment";
	/**
	 * Argument key for the part id; written by getInstance and read in onActivityCreated.
	 */
	private static final String KEY_PART_ID = "KEY_PART_ID";

	/**
	 * Label views; tvLocationTitle is the only form label that onResume leaves as the presenter
	 * set it.
	 */
	private TextView tvTitle, tvPartIdTitle, tvPartNameTitle, tvPartSpecTitle,
			tvSupplierNameTitle, tvLocationTitle, tvStorageCapacityTitle,
			tvUnitsTitle, tvUnitPriceTitle, tvCurrencyTitle, tvPartImageTitle;

	/**
	 * Value fields are EditTexts rather than TextViews, so the presenter disables each one to keep
	 * the form read-only.
	 */
	private EditText etPartId, etPartName, etPartSpec, etSupplierName,
			etLocation, etStorageCapacity, etUnits, etUnitPrice, etCurrency;

	private ImageButton btnBack;
	private RecyclerView rvFile;

	private PartsPriceDetailContact.Presenter presenter;

	public PartsPriceDetailFragment() {}

	/**
	 * The part id travels in the arguments bundle, which the framework keeps across recreation; a
	 * null partId is stored as null and later handed to the presenter unchanged.
	 */
	public static PartsPriceDetailFragment getInstance(String partId){
		Bundle args = new Bundle();
		args.putString(KEY_PART_ID, partId);

		PartsPriceDetailFragment fragment = new PartsPriceDetailFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created and attached before any view exists, so the presenter may only touch the view
		// from onActivityCreated onward.
		presenter = new PartsPriceDetailPresenter();
		presenter.onAttachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_parts_price_detail, container, false);

		View appbarView = view.findViewById(R.id.appbarLayout);
		tvTitle = appbarView.findViewById(R.id.tvTitle);
		btnBack = appbarView.findViewById(R.id.btnBack);

		btnBack.setOnClickListener(onClickListener);

		// All form widgets, including the attachment RecyclerView, are looked up inside the form
		// layout subview rather than the root.
		View formView = view.findViewById(R.id.formLayout);
		tvPartIdTitle = formView.findViewById(R.id.tvPartIdTitle);
		etPartId = formView.findViewById(R.id.etPartId);
		tvPartNameTitle = formView.findViewById(R.id.tvPartNameTitle);
		etPartName = formView.findViewById(R.id.etPartName);
		tvPartSpecTitle = formView.findViewById(R.id.tvPartSpecTitle);
		etPartSpec = formView.findViewById(R.id.etPartSpec);
		tvSupplierNameTitle = formView.findViewById(R.id.tvSupplierNameTitle);
		etSupplierName = formView.findViewById(R.id.etSupplierName);
		tvStorageCapacityTitle = formView.findViewById(R.id.tvStorageCapacityTitle);
		etStorageCapacity = formView.findViewById(R.id.etStorageCapacity);
		tvUnitsTitle = formView.findViewById(R.id.tvUnitsTitle);
		etUnits = formView.findViewById(R.id.etUnits);
		tvUnitPriceTitle = formView.findViewById(R.id.tvUnitPriceTitle);
		etUnitPrice = formView.findViewById(R.id.etUnitPrice);
		tvCurrencyTitle = formView.findViewById(R.id.tvCurrencyTitle);
		etCurrency = formView.findViewById(R.id.etCurrency);
		tvLocationTitle = formView.findViewById(R.id.tvLocationTitle);
		etLocation = formView.findViewById(R.id.etLocation);
		tvPartImageTitle = formView.findViewById(R.id.tvPartImageTitle);
		rvFile = formView.findViewById(R.id.rvFile);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// onResume runs after onActivityCreated, so these translated labels replace the fixed
		// labels the presenter set, and they are applied again each time the screen resumes. For
		// example, tvPartIdTitle first gets the presenter's text, then Part_Number_285's
		// translation here.
		tvPartIdTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Number_285));
		tvPartNameTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Name_286));
		tvPartSpecTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Spec_375));
		tvSupplierNameTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Supplier_287));
		tvStorageCapacityTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Inventory_289));
		tvUnitsTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Unit_111));
		tvUnitPriceTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Unit_Price_290));
		tvCurrencyTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Currency_288));
		// The part image label is set to empty on each resume, replacing the presenter's text, so
		// no heading appears above the attachment list.
		tvPartImageTitle.setText("");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getString returns null if the key is missing, and getArguments() is non-null only when
		// the fragment came from getInstance.
		presenter.onActivityCreated(getArguments().getString(KEY_PART_ID));
	}

	@Override
	public void onDestroy() {
		// Clears the presenter's view reference before teardown; presenter calls after this would
		// find no view.
		presenter.onDetachView();

		super.onDestroy();
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			presenter.onAppbarBackClick();
		}
	};

	@Override
	public void setAppbarTitleText(String value) {
		tvTitle.setText(value);
	}

	@Override
	public void setPartIdTitleText(String value) {
		tvPartIdTitle.setText(value);
	}

	@Override
	public void setPartNameTitleText(String value) {
		tvPartNameTitle.setText(value);
	}

	@Override
	public void setPartSpecTitleText(String value) {
		tvPartSpecTitle.setText(value);
	}

	@Override
	public void setSupplierNameTitleText(String value) {
		tvSupplierNameTitle.setText(value);
	}

	@Override
	public void setLocationTitleText(String value) {
		tvLocationTitle.setText(value);
	}

	@Override
	public void setStorageCapacityTitleText(String value) {
		tvStorageCapacityTitle.setText(value);
	}

	@Override
	public void setUnitsTitleText(String value) {
		tvUnitsTitle.setText(value);
	}

	@Override
	public void setUnitPriceTitleText(String value) {
		tvUnitPriceTitle.setText(value);
	}

	@Override
	public void setCurrencyTitleText(String value) {
		tvCurrencyTitle.setText(value);
	}

	@Override
	public void setPartImageTitleText(String value) {
		tvPartImageTitle.setText(value);
	}

	@Override
	public void setPartIdText(String value) {
		etPartId.setText(value);
	}

	@Override
	public void setPartNameText(String value) {
		etPartName.setText(value);
	}

	@Override
	public void setPartSpecText(String value) {
		etPartSpec.setText(value);
	}

	@Override
	public void setSupplierNameText(String value) {
		etSupplierName.setText(value);
	}

	@Override
	public void setLocationText(String value) {
		etLocation.setText(value);
	}

	@Override
	public void setStorageCapacityText(String value) {
		etStorageCapacity.setText(value);
	}

	@Override
	public void setUnitsText(String value) {
		etUnits.setText(value);
	}

	@Override
	public void setUnitPriceText(String value) {
		etUnitPrice.setText(value);
	}

	@Override
	public void setCurrencyText(String value) {
		etCurrency.setText(value);
	}

	@Override
	public void setFileListData(List<AttachFile> files) {
		// Each call installs a new horizontal layout manager and a new adapter, replacing whatever
		// list was shown; the presenter's list reference is passed to BigFilePreviewAdapter as is.
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);

		rvFile.setLayoutManager(llm);

		BigFilePreviewAdapter adapter = new BigFilePreviewAdapter(files);

		rvFile.setAdapter(adapter);
	}

	@Override
	public void setPartIdEnabled(boolean enable) {
		// A disabled EditText cannot be focused or edited, but its text stays visible; the
		// presenter sets every value field this way.
		etPartId.setEnabled(enable);
	}

	@Override
	public void setPartNameEnabled(boolean enable) {
		etPartName.setEnabled(enable);
	}

	@Override
	public void setPartSpecEnabled(boolean enable) {
		etPartSpec.setEnabled(enable);
	}

	@Override
	public void setSupplierNameEnabled(boolean enable) {
		etSupplierName.setEnabled(enable);
	}

	@Override
	public void setLocationEnabled(boolean enable) {
		etLocation.setEnabled(enable);
	}

	@Override
	public void setStorageCapacityEnabled(boolean enable) {
		etStorageCapacity.setEnabled(enable);
	}

	@Override
	public void setUnitsEnabled(boolean enable) {
		etUnits.setEnabled(enable);
	}

	@Override
	public void setUnitPriceEnabled(boolean enable) {
		etUnitPrice.setEnabled(enable);
	}

	@Override
	public void setCurrencyEnabled(boolean enable) {
		etCurrency.setEnabled(enable);
	}

	@Override
	public void closePage() {
		// Pops the top back stack entry of the manager holding this fragment; the pop is queued
		// and carried out asynchronously.
		getFragmentManager().popBackStack();
	}
}
