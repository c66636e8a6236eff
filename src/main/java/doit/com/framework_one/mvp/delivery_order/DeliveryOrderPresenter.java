/*
 * Presenter for a delivery order detail screen: onAttachView must supply the view first, then
 * onActivityCreated sets fixed Chinese field titles, loads the order by the given number from
 * DatabaseManager and pushes each formatted value and the combined attachment list to the view.
 * The loaded order and attachment list are kept in fields so the later detail search and file
 * preview handlers can read them. Address and phone clicks hand the shown text to map navigation
 * or the dialer. onDetachView clears the view, after which no handler may run.
 */
package doit.com.framework_one.mvp.delivery_order;

import android.app.Activity;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.framework_one.utils.GoogleMapNavigator;
import doit.com.framework_one.utils.PhoneCaller;
import doit.com.servicesky.api.model.WarrantySearch;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderPresenter implements DeliveryOrderContact.Presenter {

    /**
     * Set by onAttachView and cleared by onDetachView; every handler dereferences it, so none may
     * run while it is null.
     */
    private DeliveryOrderContact.View view;

    /**
     * Holds the loaded order's images, then videos, then PDFs, so a position clicked in the view's
     * list maps to the same file here.
     */
    private List<AttachFile> fileList = new ArrayList<>();

    private WarrantySearch deliveryOrder;

    @Override
    public void onActivityCreated(String warrantyId) {
        view.setCustomerInformationTitleText("客戶資訊");
        view.setDeliveryNumberTitleText("出貨單編號");
        view.setOrderNumberTitleText("訂單編號");
        view.setDeliveryDateTitleText("出貨日期");
        view.setCompanyNameTitleText("公司名稱");
        view.setContactNameTitleText("聯絡人名稱");
        view.setAddressTitleText("地址");
        view.setTelTitleText("電話");
        view.setFaxTitleText("傳真");
        view.setProductInformationTitleText("產品資訊");
        view.setModelNameTitleText("產品名稱");
        view.setSerialNumberTitleText("產品序號");
        view.setAmountTitleText("數量");
        view.setArrivalDateTitleText("到港日期");
        view.setInstallDateTitleText("安裝日期");
        view.setWarrantyDateTitleText("保固日期");
        view.setBomNumberTitleText("製令");
        view.setRemarkTitleText("備註");

        deliveryOrder = DatabaseManager.readDeliveryOrderByDeliveryNumber(warrantyId);
        if (warrantyId == null) {
            return;
        }
        view.setAppbarTitleText(deliveryOrder.getDelivery_number());

        view.setDeliveryNumberText(deliveryOrder.getDelivery_number());
        view.setOrderNumberText(deliveryOrder.getOrder_number());
        // The delivery date is shown as a day only, while the arrival, install and warranty dates
        // below also carry hours and minutes.
        view.setDeliveryDateText(DateFormat.toString(deliveryOrder.getDelivery_date(), "yyyy-MM-dd"));
        view.setCompanyNameText(deliveryOrder.getCompany_name());
        view.setContactNameText(deliveryOrder.getContact_name());
        view.setAddressText(deliveryOrder.getAddress());
        view.setTelText(deliveryOrder.getTel());
        view.setFaxText(deliveryOrder.getFax());
        view.setModelNameText(deliveryOrder.getModel_name());
        view.setSerialNumberText(deliveryOrder.getSerial_number());
        view.setAmountText(DigitalTranslator.toStringWithComma((deliveryOrder.getAmount())));
        view.setArrivalDateText(DateFormat.toString(deliveryOrder.getArrival_date(), "yyyy-MM-dd HH:mm"));
        view.setInstallDateText(DateFormat.toString(deliveryOrder.getInstall_date(), "yyyy-MM-dd HH:mm"));
        view.setWarrantyDateText(DateFormat.toString(deliveryOrder.getWarranty_date(), "yyyy-MM-dd HH:mm"));
        view.setBomNumberText(deliveryOrder.getBom_number());
        view.setRemarkText(deliveryOrder.getNotes());

        // The concatenation order sets the positions onFileItemClick relies on: with 2 images and
        // 1 video, position 2 is the video.
        fileList.addAll(deliveryOrder.getImages());
        fileList.addAll(deliveryOrder.getVideos());
        fileList.addAll(deliveryOrder.getPdfs());
        view.setFileListData(fileList);
    }

    @Override
    public void onAppbarBackClick() {
        view.closePage();
    }

    @Override
    public void onDeliveryOrderDetailSearchClick() {
        // Reuses the delivery number of the order loaded in onActivityCreated, so that call must
        // come first.
        view.showDeliveryOrderDetailSearchPage(deliveryOrder.getDelivery_number());
    }

    @Override
    public void onFileItemClick(int clickedPosition) {
        // 使用者點選檔案
        view.showFilePreviewPage(fileList.get(clickedPosition));
    }

    @Override
    public void onAddressClick(Activity activity, String address) {
        // An empty address is ignored, so no navigation starts for a blank field.
        if (address.length() > 0) {
            GoogleMapNavigator.navigationByAddress(activity, address);
        }
    }

    @Override
    public void onPhoneClick(Activity activity, String phone) {
        // Each '#' becomes ',' before trimming, so '12345#678' is dialed as '12345,678'.
        if (phone.length() > 0) {
            // 將 # 換成 , 後撥號
            PhoneCaller.call(activity, phone.replaceAll("#", ",").trim().toString());
        }
    }

    @Override
    public void onAttachView(DeliveryOrderContact.View view) {
        this.view = view;
    }

    @Override
    public void onDetachView() {
        view = null;
    }
}
