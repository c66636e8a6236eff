/*
 * Declares the contract between the parts price detail screen and its presenter. The view offers a
 * text setter for each label and each value, an enable toggle for each value field, a setter that
 * hands attachment files to a preview list, and closePage. The presenter receives the part id
 * string once the host activity exists, and it handles the app bar back button.
 */
package doit.com.framework_one.mvp.parts_price_detail;

import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.mvp.BasePresenter;
import doit.com.framework_one.mvp.BaseView;

import java.util.List;

public interface PartsPriceDetailContact {

	interface View extends BaseView {

		void setAppbarTitleText(String value);
		void setPartIdTitleText(String value);
		void setPartNameTitleText(String value);
		void setPartSpecTitleText(String value);
		void setSupplierNameTitleText(String value);
		void setLocationTitleText(String value);
		void setStorageCapacityTitleText(String value);
		void setUnitsTitleText(String value);
		void setUnitPriceTitleText(String value);
		void setCurrencyTitleText(String value);
		void setPartImageTitleText(String value);
		void setPartIdText(String value);
		void setPartNameText(String value);
		void setPartSpecText(String value);
		void setSupplierNameText(String value);
		void setLocationText(String value);
		void setStorageCapacityText(String value);
		void setUnitsText(String value);
		void setUnitPriceText(String value);
		void setCurrencyText(String value);
		/**
		 * Receives the whole combined attachment list in one call; the fragment builds a fresh
		 * adapter for it on each call rather than appending.
		 */
		void setFileListData(List<AttachFile> files);
		void setPartIdEnabled(boolean enable);
		void setPartNameEnabled(boolean enable);
		void setPartSpecEnabled(boolean enable);
		void setSupplierNameEnabled(boolean enable);
		void setLocationEnabled(boolean enable);
		void setStorageCapacityEnabled(boolean enable);
		void setUnitsEnabled(boolean enable);
		void setUnitPriceEnabled(boolean enable);
		void setCurrencyEnabled(boolean enable);
		void closePage();
	}

	interface Presenter extends BasePresenter<View> {

		/**
		 * The key here is a part id string, which is used directly as the database lookup key.
		 */
		void onActivityCreated(String partId);
		void onAppbarBackClick();
	}
}
