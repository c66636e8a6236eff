/*
 * Defines the contract between the delivery order screen and its presenter. The View side receives
 * text for each label and each value, the attachment list, and requests to close the page or open
 * other pages. The Presenter side receives the order serial number once the host activity exists,
 * plus back, detail search, phone, address and attachment clicks. DeliveryOrderFragment implements
 * View, creates a presenter and attaches itself through BasePresenter before passing the serial
 * number.
 */
package doit.com.framework_one.mvp.delivery_order;

import android.app.Activity;

import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.mvp.BasePresenter;
import doit.com.framework_one.mvp.BaseView;

import java.util.List;

public interface DeliveryOrderContact {
    /**
     * Setters ending in TitleText carry label text; the other Text setters carry the order's
     * values.
     */
    interface View extends BaseView {
        void setAppbarTitleText(String text);

        void setCustomerInformationTitleText(String text);

        void setDeliveryNumberTitleText(String text);

        void setOrderNumberTitleText(String text);

        void setDeliveryDateTitleText(String text);

        void setCompanyNameTitleText(String text);

        void setContactNameTitleText(String text);

        void setAddressTitleText(String text);

        void setTelTitleText(String text);

        void setFaxTitleText(String text);

        void setProductInformationTitleText(String text);

        void setModelNameTitleText(String text);

        void setSerialNumberTitleText(String text);

        void setAmountTitleText(String text);

        void setArrivalDateTitleText(String text);

        void setInstallDateTitleText(String text);

        void setWarrantyDateTitleText(String text);

        void setBomNumberTitleText(String text);

        void setRemarkTitleText(String text);

        void setDeliveryNumberText(String text);

        void setOrderNumberText(String text);

        void setDeliveryDateText(String text);

        void setCompanyNameText(String text);

        void setContactNameText(String text);

        void setAddressText(String text);

        void setTelText(String text);

        void setFaxText(String text);

        void setModelNameText(String text);

        void setSerialNumberText(String text);

        void setAmountText(String text);

        void setArrivalDateText(String text);

        void setInstallDateText(String text);

        void setWarrantyDateText(String text);

        void setBomNumberText(String text);

        void setRemarkText(String text);

        void setFileListData(List<AttachFile> attachFileList);

        void closePage();

        /**
         * Opens the detail search page for the given serial number.
         */
        void showDeliveryOrderDetailSearchPage(String DeliveryOrderSN);

        void showFilePreviewPage(AttachFile attachFile);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Receives the delivery order serial number the page was created with.
         */
        void onActivityCreated(String DeliveryOrderSN);

        void onAppbarBackClick();

        void onDeliveryOrderDetailSearchClick();

        /**
         * The host Activity is passed along with the displayed telephone or address text on each
         * click.
         */
        void onPhoneClick(Activity activity, String tel);

        void onAddressClick(Activity activity, String address);

        /**
         * position is the adapter index of the tapped attachment in the list last given to
         * setFileListData.
         */
        void onFileItemClick(int position);
    }
}
