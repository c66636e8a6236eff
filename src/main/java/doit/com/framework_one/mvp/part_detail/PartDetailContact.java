/*
 * Declares the contract between the part detail screen and its presenter. The view exposes one
 * setter per label, one per value, and closePage. The presenter receives the record number once
 * the host activity exists, and it handles the back button.
 */
package doit.com.framework_one.mvp.part_detail;

import doit.com.framework_one.mvp.BasePresenter;
import doit.com.framework_one.mvp.BaseView;

public interface PartDetailContact {

	interface View extends BaseView {

		void setAppbarTitleText(String value);
		void setPartIdTitleText(String value);
		void setPartNameTitleText(String value);
		void setPartSpecTitleText(String value);
		void setUseageTitleText(String value);
		void setUnitTitleText(String value);
		void setProcessTitleText(String value);
		void setSupplierNameTitleText(String value);
		void setRemarkTitleText(String value);
		void setPartIdText(String value);
		void setPartNameText(String value);
		void setPartSpecText(String value);
		void setUseageText(String value);
		void setUnitText(String value);
		void setProcessText(String value);
		void setSupplierNameText(String value);
		void setRemarkText(String value);

		void closePage();
	}

	interface Presenter extends BasePresenter<View> {

		/**
		 * The int is the record number the fragment stored in its arguments, and it is passed
		 * straight to the database lookup.
		 */
		void onActivityCreated(int no);
		void onAppbarBackClick();
	}
}
