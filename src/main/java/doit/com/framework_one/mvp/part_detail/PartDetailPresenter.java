/*
 * Fills the part detail view from a delivery order detail record read from the local database.
 * onActivityCreated first sets the fixed Chinese field labels. It then loads the record by number
 * and, only when the record exists, copies its fields into the value setters, reusing the part id
 * as the app bar title. The view reference is set by onAttachView and cleared by onDetachView, so
 * calls are valid only in between.
 */
package doit.com.framework_one.mvp.part_detail;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.utils.DigitalTranslator;

public class PartDetailPresenter implements PartDetailContact.Presenter {

	private PartDetailContact.View view = null;

	private DeliveryOrderDetail partDetail;

	@Override
	public void onActivityCreated(int no) {
		view.setPartIdTitleText("零件編號");
		view.setPartNameTitleText("零件名稱");
		view.setPartSpecTitleText("零件規格");
		view.setUseageTitleText("數量");
		view.setUnitTitleText("單位");
		view.setProcessTitleText("站別");
		view.setSupplierNameTitleText("供應商名稱");
		view.setRemarkTitleText("備註");

		// When no record matches, the labels stay, but the app bar title and all values are left
		// unset.
		partDetail = DatabaseManager.readDeliveryOrderDetailById(no);

		if(partDetail != null){
			view.setAppbarTitleText(partDetail.getPart_id());
			view.setPartIdText(partDetail.getPart_id());
			view.setPartNameText(partDetail.getPart_name());
			view.setPartSpecText(partDetail.getPart_spec());
			// Quantity is the one value reformatted, through DigitalTranslator.toStringWithComma;
			// every other field is shown as stored.
			view.setUseageText(DigitalTranslator.toStringWithComma(partDetail.getUseage()));
			view.setUnitText(partDetail.getUnit());
			view.setProcessText(partDetail.getProcess());
			view.setSupplierNameText(partDetail.getSupplier_name());
			view.setRemarkText(partDetail.getNotes());
		}
	}

	@Override
	public void onAppbarBackClick() {
		view.closePage();
	}

	@Override
	public void onAttachView(PartDetailContact.View view) {
		this.view = view;
	}

	@Override
	public void onDetachView() {
		view = null;
	}
}
