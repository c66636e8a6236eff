/*
 * Fills the parts price detail view from a parts price record in the local database and makes
 * every value field read-only. onActivityCreated sets the app bar title from TranslationV1 and
 * fixed Chinese labels, then looks up the record by part id. When the record is found, it copies
 * the text fields and resolves the location and currency ids to display values through two further
 * lookups. It also formats the quantity and price, and gathers all attachments into one list for
 * the view. Disabling the fields happens whether or not the record was found, and the view
 * reference is usable only between onAttachView and onDetachView.
 */
package doit.com.framework_one.mvp.parts_price_detail;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.TranslationV1;

import java.util.ArrayList;
import java.util.List;

public class PartsPriceDetailPresenter implements PartsPriceDetailContact.Presenter {

	private PartsPriceDetailContact.View view = null;

	private PartsPrice partsPrice;

	/**
	 * Created once per presenter and only ever appended to, so onActivityCreated is expected to
	 * run once per instance; the fragment makes a new presenter in each onCreate.
	 */
	private List<AttachFile> fileList = new ArrayList<>();

	@Override
	public void onActivityCreated(String partId) {
		view.setAppbarTitleText(TranslationV1.getTranslation(TranslationV1.Key.Part_Search_283));
		view.setPartIdTitleText("零件號碼");
		view.setPartNameTitleText("零件名稱");
		view.setPartSpecTitleText("零件規格");
		view.setSupplierNameTitleText("供應商名稱");
		view.setLocationTitleText("庫別");
		view.setStorageCapacityTitleText("庫存數量");
		view.setUnitsTitleText("單位");
		view.setUnitPriceTitleText("單價");
		view.setCurrencyTitleText("幣別");
		view.setPartImageTitleText("零件圖片");

		partsPrice = DatabaseManager.readPartsPriceByPartId(partId);

		if(partsPrice != null){
			view.setPartIdText(partsPrice.getPart_id());
			view.setPartNameText(partsPrice.getPart_name());
			view.setPartSpecText(partsPrice.getPart_spec());
			view.setSupplierNameText(partsPrice.getSupplier_name());

			LovLocation lovLocation = DatabaseManager.readLovLocationById(partsPrice.getLocation());
			// A location id with no matching entry is shown as an empty string rather than the raw
			// id.
			view.setLocationText(lovLocation != null ? lovLocation.getValue() : "");

			// Quantity and unit price both go through
			// DigitalTranslator.toStringWithCommaAcceptZero, whereas the part detail screen
			// formats its quantity with toStringWithComma.
			view.setStorageCapacityText(DigitalTranslator.toStringWithCommaAcceptZero(partsPrice.getStorage_capacity()));
			view.setUnitsText(partsPrice.getUnits());
			view.setUnitPriceText(DigitalTranslator.toStringWithCommaAcceptZero(partsPrice.getUnit_price()));

			LovCurrency lovCurrency = DatabaseManager.readLovCurrencyById(partsPrice.getCurrency_id());
			view.setCurrencyText(lovCurrency != null ? lovCurrency.getValue() : "");

			// Attachments are ordered as images, then videos, then PDFs; for example, two images,
			// no videos and one PDF give a three-item list with the PDF last. Each getter must
			// return a non-null collection, because addAll throws on null.
			fileList.addAll(partsPrice.getImages());
			fileList.addAll(partsPrice.getVideos());
			fileList.addAll(partsPrice.getPdfs());

			view.setFileListData(fileList);
		}

		// Runs even when no record was found, so empty fields are locked as well.
		view.setPartIdEnabled(false);
		view.setPartNameEnabled(false);
		view.setPartSpecEnabled(false);
		view.setSupplierNameEnabled(false);
		view.setLocationEnabled(false);
		view.setStorageCapacityEnabled(false);
		view.setUnitsEnabled(false);
		view.setUnitPriceEnabled(false);
		view.setCurrencyEnabled(false);
	}

	@Override
	public void onAppbarBackClick() {
		view.closePage();
	}

	@Override
	public void onAttachView(PartsPriceDetailContact.View view) {
		this.view = view;
	}

	@Override
	public void onDetachView() {
		view = null;
	}
}
