/*
 * Shows one delivery order detail record as read-only text and leaves all content decisions to a
 * PartDetailPresenter. The fragment creates and attaches the presenter in onCreate and binds every
 * TextView in onCreateView. Only then, in onActivityCreated, does it pass the stored record
 * number, so the presenter can fill labels and values through the setters. The app bar back button
 * routes through the presenter, which calls closePage to pop the back stack. The presenter is
 * detached in onDestroy, after which its view reference is null.
 */
package doit.com.framework_one.mvp.part_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.doit.servicesky.R;

public class PartDetailFragment extends Fragment implements PartDetailContact.View{
	public static final String TAG = "PartDetailFragment";
	/**
	 * Argument key under which getInstance stores the record number; onActivityCreated reads it
	 * back with the same key.
	 */
	private static final String KEY_ID = "KEY_ID";

	private TextView tvTitle, tvPartIdTitle, tvPartId,
			tvPartNameTitle, tvPartName, tvPartSpecTitle,
			tvPartSpec, tvUseageTitle, tvUseage, tvUnitTitle,
			tvUnit, tvProcessTitle, tvProcess, tvSupplierNameTitle,
			tvSupplierName, tvRemarkTitle, tvRemark;
	private ImageButton btnBack;

	private PartDetailContact.Presenter presenter;
	public PartDetailFragment() {}

	/**
	 * The id goes into the arguments bundle rather than a constructor parameter, so the framework
	 * keeps it when it recreates the fragment. For example, getInstance(42) stores 42 under
	 * KEY_ID, and onActivityCreated later reads 42 back.
	 */
	public static PartDetailFragment getInstance(int id){
		Bundle args = new Bundle();
		args.putInt(KEY_ID, id);

		PartDetailFragment fragment = new PartDetailFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The presenter exists before the view hierarchy does, so it must not call any setter
		// until onActivityCreated, because the TextView fields are still null here.
		presenter = new PartDetailPresenter();
		presenter.onAttachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_part_detail, container, false);

		// The title and back button sit inside the included app bar layout, so they are looked up
		// from that subview instead of the root.
		View appbarView = view.findViewById(R.id.appbarLayout);
		tvTitle = appbarView.findViewById(R.id.tvTitle);
		btnBack = appbarView.findViewById(R.id.btnBack);

		btnBack.setOnClickListener(onClickListener);

		// Every label and value view is looked up inside the form layout; if an id is not found
		// there, its field stays null and the matching setter would throw.
		View formView = view.findViewById(R.id.formLayout);
		tvPartIdTitle = formView.findViewById(R.id.tvPartIdTitle);
		tvPartId = formView.findViewById(R.id.tvPartId);
		tvPartNameTitle = formView.findViewById(R.id.tvPartNameTitle);
		tvPartName = formView.findViewById(R.id.tvPartName);
		tvPartSpecTitle = formView.findViewById(R.id.tvPartSpecTitle);
		tvPartSpec = formView.findViewById(R.id.tvPartSpec);
		tvUseageTitle = formView.findViewById(R.id.tvUseageTitle);
		tvUseage = formView.findViewById(R.id.tvUseage);
		tvUnitTitle = formView.findViewById(R.id.tvUnitTitle);
		tvUnit = formView.findViewById(R.id.tvUnit);
		tvProcessTitle = formView.findViewById(R.id.tvProcessTitle);
		tvProcess = formView.findViewById(R.id.tvProcess);
		tvSupplierNameTitle = formView.findViewById(R.id.tvSupplierNameTitle);
		tvSupplierName = formView.findViewById(R.id.tvSupplierName);
		tvRemarkTitle = formView.findViewById(R.id.tvRemarkTitle);
		tvRemark = formView.findViewById(R.id.tvRemark);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Precondition: the fragment was built by getInstance, the only place that sets arguments,
		// because getArguments() is dereferenced directly. getInt returns 0 when KEY_ID is absent.
		presenter.onActivityCreated(getArguments().getInt(KEY_ID));
	}

	@Override
	public void onDestroy() {
		// Detaching before super.onDestroy drops the presenter's reference to this fragment, so
		// any presenter call after this point would meet a null view.
		presenter.onDetachView();

		super.onDestroy();
	}

	/**
	 * Single listener for the back button; closing goes through the presenter, which in turn calls
	 * closePage.
	 */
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
	public void setUseageTitleText(String value) {
		tvUseageTitle.setText(value);
	}

	@Override
	public void setUnitTitleText(String value) {
		tvUnitTitle.setText(value);
	}

	@Override
	public void setProcessTitleText(String value) {
		tvProcessTitle.setText(value);
	}

	@Override
	public void setSupplierNameTitleText(String value) {
		tvSupplierNameTitle.setText(value);
	}

	@Override
	public void setRemarkTitleText(String value) {
		tvRemarkTitle.setText(value);
	}

	@Override
	public void setPartIdText(String value) {
		tvPartId.setText(value);
	}

	@Override
	public void setPartNameText(String value) {
		tvPartName.setText(value);
	}

	@Override
	public void setPartSpecText(String value) {
		tvPartSpec.setText(value);
	}

	@Override
	public void setUseageText(String value) {
		tvUseage.setText(value);
	}

	@Override
	public void setUnitText(String value) {
		tvUnit.setText(value);
	}

	@Override
	public void setProcessText(String value) {
		tvProcess.setText(value);
	}

	@Override
	public void setSupplierNameText(String value) {
		tvSupplierName.setText(value);
	}

	@Override
	public void setRemarkText(String value) {
		tvRemark.setText(value);
	}

	@Override
	public void closePage() {
		// Pops the top entry of the back stack in the manager this fragment was added to; the pop
		// is queued and carried out asynchronously.
		getFragmentManager().popBackStack();
	}
}
