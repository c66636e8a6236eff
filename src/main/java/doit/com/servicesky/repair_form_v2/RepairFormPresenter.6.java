package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.strMethod;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the repair form view to the form model being edited. Each handler writes the model
 * first and then mirrors the same value into the view, so both stay in step. A handler that only
 * writes the model leaves the view showing what the user typed.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {
    // Variable =================================================
    private String mCurrency = "";
    /**
     * Stays 0 until company details arrive. It is set only by the company detail reply.
     */
    private int accountType = 0;
    /**
     * Every handler except the contact click assumes both this model and the view are set.
     */
    private RepairFormV1 copyRepairForm;
    private RepairFormContact.View view;
    // Function =================================================

    @Override
    public void onFormRepairStatusItemClick(LovRepairStatus status) {
        copyRepairForm.setStatus(status.getKey());
        view.setFormRepairStatusBackgroundColor(status.getColor_code());
        view.setFormRepairStatusText(status.getValue());
    }

    @Override
    public void onFormRepairTypeItemClick(LovRepairType repairType) {
        copyRepairForm.setType_id(repairType.getKey());
        view.setFormRepairTypeText(repairType.getValue());
    }

    @Override
    public void onFormAreaItemClick(LovArea area) {
        copyRepairForm.setArea_type_id(area.getKey());
        view.setFormAreaText(area.getValue());
    }

    @Override
    public void onFormCompanyItemClick(final Company company) {
        // 欠款提示
        if (company.getAlert_status() != 0){
            // The unpaid-record warning is informational only. Selecting the company still goes
            // ahead.
            view.showAlterDialog(TranslationV1.getTranslation(TranslationV1.Key.System_Message_733),
                    TranslationV1.getTranslation(TranslationV1.Key.Please_Note_That_This_Customer_Has_An_Unpaid_Record_908),
                    TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        }

        // 取得 customer 資訊可否可以不新增contact的權限
        Api.getCompanyDetail(company.getId(), new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object RequestTag, Api.REQUEST request, String response) {
                try {
                    JSONArray data_array = new JSONArray(response);
                    // An empty array or malformed JSON leaves accountType, the contact hint and
                    // the save button unchanged.
                    if (data_array.length() > 0){
                        JSONObject json_object = data_array.getJSONObject(0);
                        accountType = json_object.getInt("account_type_id");
                        // Account type 1 clears the contact hint. Any other type marks the contact
                        // as required.
                        if (accountType == 1){
                            view.setFormContactHintText("");
                        }else
                            view.setFormContactHintText("必填");

                        // 更新存檔按鈕
                        view.setAppbarSaveEnable(checkSaveValid());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Object RequestTag, Api.REQUEST request, Api.Error error) {
                Log.i("RepairFormPresenter", "getRepairMessages onFail");

                // Only login and session errors leave the screen. Any other failure is only
                // logged.
                if (error == Api.Error.NOT_LOGGED_IN || error == Api.Error.SESSION_EXPIRED)
                    view.backToLogin();

            }
        });

        // 地區
        LovArea area;
        // An empty customer permission falls back to area "0". If the lookup finds nothing, the
        // form stores "0" and the area text is blank.
        if (isEmptyField(company.getCustomer_permission())) {
            area = DatabaseManager.readLovAreaById("0");
        } else {
            area = DatabaseManager.readLovAreaById(company.getCustomer_permission());
        }
        copyRepairForm.setArea_type_id(area != null ? area.getKey() : "0");

        // 客戶名稱
        copyRepairForm.setCompany_id(String.valueOf(company.getId()));
        copyRepairForm.setCompany_name(company.getName());

        // 廠區
        copyRepairForm.setFactory_id("0");
        copyRepairForm.setFactory_name("");
        // 地址
        copyRepairForm.setAddress(company.getAddress().getStreet());
        // 公司電話
        copyRepairForm.setWork_phone("");

        // 聯絡人
        copyRepairForm.setContact_id("0");
        copyRepairForm.setContact_name("");
        // 手機號碼
        copyRepairForm.setCell_phone("");
        // E-mail
        copyRepairForm.setEmail("");

        // 設定 Form 的修改狀態
        setFormViewFieldDisable(copyRepairForm, true);

        // 設定 View
        view.setFormAreaText(area != null ? area.getValue() : "");
        view.setFormCompanyText(company.getName());
        view.setFormFactoryText("");
        view.setFormFactoryListData(new ArrayList<Factory>());
        view.setFormAddressText(company.getAddress().getStreet());
        view.setFormContactNumberText("");
        view.setFormContactText("");
        view.setFormContactListData(new ArrayList<Contact>());
        // Adding a contact is allowed only for a picked company with a positive id. A company that
        // was only typed keeps id "0".
        view.setFormContactAddEnabled(Integer.valueOf(copyRepairForm.getCompany_id()) > 0);
        view.setFormMobilePhoneText("");
        view.setFormEmailText("");

        // 取消舊的廠區、聯絡人讀取
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        HttpRequester.getFactoryByCompanyId(Integer.valueOf(copyRepairForm.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
        HttpRequester.getCompanyById(Integer.valueOf(copyRepairForm.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
    }

    @Override
    public void onFormFactoryItemClick(Factory factory) {
        // 廠區
        copyRepairForm.setFactory_id(String.valueOf(factory.getFactory_id()));
        copyRepairForm.setFactory_name(factory.getFactory_name());
        // 地址
        copyRepairForm.setAddress(factory.getAddress());
        // 公司電話
        copyRepairForm.setWork_phone("");

        // 聯絡人
        copyRepairForm.setContact_id("0");
        copyRepairForm.setContact_name("");
        // 手機號碼
        copyRepairForm.setCell_phone("");
        // E-mail
        copyRepairForm.setEmail("");

        // 設定 View
        view.setFormFactoryText(factory.getFactory_name());
        view.setFormAddressText(factory.getAddress());
        view.setFormContactNumberText("");
        view.setFormContactText("");
        view.setFormContactListData(getEmployedContact(factory.getContactsSortedByName()));
        view.setFormMobilePhoneText("");
        view.setFormEmailText("");
    }

    @Override
    public void onFormContactItemClick(final Contact contact) {
        // A null contact is ignored, and the form stays unchanged.
        if (contact == null)
            return;

        Log.i("RepairFormPresenter", "contact name: " + contact.getName() + " contact id: " + contact.getId());

        // 公司電話
        copyRepairForm.setWork_phone(contact.getWork_phone());

        // 聯絡人
        copyRepairForm.setContact_id(String.valueOf(contact.getId()));
        copyRepairForm.setContact_name(contact.getName());
        // 手機號碼
        copyRepairForm.setCell_phone(contact.getCell_phone());
        // E-mail
        copyRepairForm.setEmail(contact.getEmail());

        // The model is already updated at this point. Only the view refresh is skipped when there
        // is no view.
        if (view == null)
            return;

        // 在主執行緒更新存檔按鈕與聯絡人欄位
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.setAppbarSaveEnable(checkSaveValid());

                setFormViewFieldDisable(copyRepairForm, true);

                // 設定 View
                view.setFormContactNumberText(contact.getWork_phone());
                view.setFormContactText(contact.getName());
                view.setFormMobilePhoneText(contact.getCell_phone());
                view.setFormEmailText(contact.getEmail());
            }
        });

    }

    @Override
    public void onFormRepairProductItemClick(RepairProduct product) {
        copyRepairForm.setModel_id(String.valueOf(product.getId()));
        copyRepairForm.setModel_name(product.getName());
    }

    @Override
    public void onFormRepairProductCategoryItemClick(RepairProductCategory category) {
        Log.i("RepairFormPresenter", "onFormRepairProductCategoryItemClick categoryId: " + category.getCategory_id());

        // 產品名稱
        copyRepairForm.setModel_id("0");
        // The model name is set to null here but to the typed text elsewhere. Code reading the
        // name has to handle both.
        copyRepairForm.setModel_name(null);
        view.setFormRepairProductText("");

        // 產品種類，onFormRepairProductCategoryTextChanged 會以此判斷是否重新讀取產品列表
        copyRepairForm.setProduct_type_id(category.getCategory_id());
        HttpRequester.getProductCategoryRelation(category.getCategory_id(), "RepairFormPresenter", getProductCategoryRelationCallback);
    }

    @Override
    public void onFormWarrantyItemClick(LovWarranty warranty) {
        copyRepairForm.setWarranty_type_id(warranty.getKey());
        // Key "0" stands for no selection and is shown as blank text.
        view.setFormWarrantyText(warranty.getKey().equals("0") ? "" : warranty.getValue());
    }

    @Override
    public void onFormResponsibilityItemClick(LovResponsibility responsibility) {
        copyRepairForm.setJudge_id(String.valueOf(responsibility.getKey()));
        // Key "0" is shown as blank text, the same as warranty and satisfaction.
        view.setFormResponsibilityText(responsibility.getKey().equals("0") ? "" : responsibility.getValue());
    }



    @Override
    public void onFormTaxItemClick(Tax tax) {
        copyRepairForm.setTax(String.valueOf(tax.getTax_rate_pre()));
        // A new tax rate changes only the total. The subtotal does not depend on tax.
        copyRepairForm.notifyUpdateTotal();

        view.setFormTaxText(tax.getTax_name());
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void onFormCurrencyItemClick(LovCurrency currency) {
        Log.d("RepairFormPresenter", "onFormCurrencyItemClick: " + currency.getKey());
        copyRepairForm.setCurrency(currency.getKey());
        mCurrency = currency.getKey();
        // Changing currency redisplays the total without recomputing it. The amount stays the same
        // and only the currency key changes.
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
        view.setFormCurrencyText(currency.getValue());
    }

    @Override
    public void onFormSatisfactionItemClick(LovSatisfaction satisfaction) {
        copyRepairForm.setSatisfaction_id(satisfaction.getKey());
        view.setFormSatisfactionText(satisfaction.getKey().equals("0") ? "" : satisfaction.getValue());
    }

    // 訂單號碼
    @Override
    public void onFormOrderNumberTextChanged(String text) {
        copyRepairForm.setJob_number(text);
    }

    // 客戶名稱
    @Override
    public void onFormCompanyTextChanged(String text) {
        // 客戶名稱
        copyRepairForm.setCompany_id("0");
        copyRepairForm.setCompany_name(text);

        // 廠區
        copyRepairForm.setFactory_id("0");
        copyRepairForm.setFactory_name("");
        // 地址
        copyRepairForm.setAddress("");
        // 公司電話
        copyRepairForm.setWork_phone("");

        // 聯絡人
        copyRepairForm.setContact_id("0");
        copyRepairForm.setContact_name("");
        // 手機號碼
        copyRepairForm.setCell_phone("");
        // E-mail
        copyRepairForm.setEmail("");

        // 設定 View
        view.setFormFactoryText("");
        view.setFormFactoryListData(new ArrayList<Factory>());
        view.setFormAddressText("");
        view.setFormContactNumberText("");
        view.setFormContactText("");
        view.setFormContactListData(new ArrayList<Contact>());
        view.setFormMobilePhoneText("");
        view.setFormEmailText("");

        // The required hint is set when the name is empty. It is never cleared here.
        if (text.equals(""))
            view.setFormCompanyHintText(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
    }


    // 聯絡人
    @Override
    public void onFormContactTextChanged(String text) {
        // 公司電話
        copyRepairForm.setWork_phone("");

        // 聯絡人
        copyRepairForm.setContact_id("0");
        copyRepairForm.setContact_name(text);
        // 手機號碼
        copyRepairForm.setCell_phone("");
        // E-mail
        copyRepairForm.setEmail("");

        // 設定 View
        view.setFormContactNumberText("");
        view.setFormMobilePhoneText("");
        view.setFormEmailText("");
    }

    // 手機號碼
    @Override
    public void onFormMobileTextChanged(String text) {
        copyRepairForm.setCell_phone(text);
    }

    // E-mail
    @Override
    public void onFormEmailTextChanged(String text) {
        copyRepairForm.setEmail(text);
    }

    @Override
    public void onFormRepairProductTextChanged(String text) {
        // A typed product name drops the picked product id.
        copyRepairForm.setModel_id("0");
        copyRepairForm.setModel_name(text);
    }

    @Override
    public void onFormRepairProductCategoryTextChanged(String categoryText) {
        Log.i("RepairFormPresenter", "onFormRepairProductCategoryTextChanged categoryId: " + copyRepairForm.getProduct_type_id());

        // 產品名稱
        copyRepairForm.setModel_id("0");
        copyRepairForm.setModel_name(null);
        view.setFormRepairProductCategoryHintText("");
        view.setFormRepairProductText("");

        // 已選過產品種類時才重新讀取全部產品，並清除產品種類
        if (!copyRepairForm.getProduct_type_id().equals("")) {
            List<RepairProduct> products = DatabaseManager.readAllRepairProduct();
            view.setFormRepairProductListData(products);
            copyRepairForm.setProduct_type_id("");
        }
    }

    // 產品序號
    @Override
    public void onFormProductSerialTextChanged(String text) {
        copyRepairForm.setSerial_number(text);
    }

    // 設定 Team worker
    @Override
    public void onFormTeamworkerTextChanged(String text) {
        copyRepairForm.setTeamworker(text);
    }

    // 問題描述
    @Override
    public void onFormIssueContentTextChanged(String text) {
        copyRepairForm.setIssue_description(text);

        // Among the text handlers, only the issue description checks the save button again.
        view.setAppbarSaveEnable(checkSaveValid());
    }

    // 解決方式
    @Override
    public void onFormSolutionContentTextChanged(String text) {
        copyRepairForm.setSolution_description(text);
    }

    // 工作費用
    @Override
    public void onFormWorkCostTextChanged(String text) {
        // Editing rule shared by all money fields. A trailing dot returns without touching the
        // model, so typing "12." can continue. More than two decimals are cut to two and pushed
        // back to the field. For example, "12.345" has its dot at index 2, and 2+3=5 is less than
        // 6, so the text becomes "12.34".
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormWorkCostText(text);
            }
        // This is the only money field parsed with getDoubleReplaceComma. The others go through
        // strMethod.getFloatString.
        copyRepairForm.setWork_cost(String.valueOf(DigitalTranslator.getDoubleReplaceComma(text)));
        // The subtotal is refreshed before the total, so the total is recomputed from the new
        // subtotal. Swapping these two calls would show a stale total.
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 服務費用
    @Override
    public void onFormServiceCostTextChanged(String text) {

        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormServiceCostText(text);
            }

        copyRepairForm.setTech_cost(strMethod.getFloatString(text));
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 折扣
    @Override
    public void onFormDiscountTextChanged(String text) {

        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormDiscountText(text);
            }

        copyRepairForm.setDiscount(strMethod.getFloatString(text));
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 小計
    @Override
    public void onFormSubtotalTextChanged(String text) {
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormSubtotalText(text);
            }

        // The subtotal typed here is kept as is. Only the total is recomputed from it.
        copyRepairForm.setSub_total_cost(strMethod.getFloatString(text));
        copyRepairForm.notifyUpdateTotal();

        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 總計
    @Override
    public void onFormTotalTextChanged(String text) {
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormTotalText(text);
            }

        // An edited total is stored as typed, with no recompute. It is overwritten by the next
        // change to cost, discount, subtotal or tax.
        copyRepairForm.setTotal_cost(strMethod.getFloatString(text));
    }

    // 發票號碼
    @Override
    public void onFormInvoiceNumberTextChanged(String text) {
        copyRepairForm.setInvoice_number(text);
    }

    // 發票抬頭
    @Override
    public void onFormInvoiceTitleTextChanged(String text) {
        copyRepairForm.setInvoice_title(text);
    }

    // 其他備註
    @Override
    public void onFormRemarkTextChanged(String text) {
        copyRepairForm.setRemark(text);
    }

    // 審查
    @Override
    public void onFormAssessmentTextChanged(String text) {
        copyRepairForm.setSupervisor_review(text);
    }

    // 搜尋零件
    @Override
    public void onFormPartSearch(int position_index) {
        view.showProcessDialog();
        // position_index must be a valid index into the parts list.
        RepairFormPartsList part = copyRepairForm.getParts_list().get(position_index);
        HttpRequester.getPart(part.getPart_id(), part.getPart_name(), part.getPart_spec(), "RepairFormPresenter", getPartCallback);
    }

    // 搜尋序號
    @Override
    public void onFormProductSerialSearch() {
        // An empty serial number does nothing: no dialog and no request.
        if (copyRepairForm.getSerial_number().length() > 0) {
            view.hideKeyboard();
            view.showProcessDialog();

            String sourceType = Login.getLogin().getSystem_environment().getRepair_sky_product_source();
            // The product source setting picks the callback. "product_list" and "part_list" are
            // handled differently.
            if (sourceType.equals("product_list")) {
                HttpRequester.getDeliveryBySerialNumber(copyRepairForm.getSerial_number(), sourceType, getDeliveryCallback);
            } else if (sourceType.equals("part_list")) {
                HttpRequester.getDeliveryBySerialNumber(copyRepairForm.getSerial_number(), sourceType, getDeliveryPartCallback);
            }
        }
    }

    @Override
    public void onFormRequestDateSelected(Date date) {
        // Clearing the request date also clears the service, start, arrival, leave and
        // check-in/out times, since those follow the request date.
        if (date == null){
            copyRepairForm.setRepair_date(null);
            copyRepairForm.setStart_date(null);
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setLeave_time(null);
            copyRepairForm.setCheck_in(null);
            copyRepairForm.setCheck_out(null);

            view.setFormServiceTimeText("");
            view.setFormStartTimeText("");
            view.setFormArrivalTimeText("");
            view.setFormLeaveTimeText("");
        }

        // 請求日期
        copyRepairForm.setRequest_date(date != null ? DateFormat.toString(date, "yyyy-MM-dd HH:mm:ss") : null);

        // 設定 View
        view.setFormRequestDateText(date != null ? DateFormat.toString(date, "yyyy-MM-dd") : "");

        // The editable state of the fields is checked again because it depends on whether a
        // request date is set.
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormRequestTimeSelected(Date date){
        if (date == null){
            copyRepairForm.setRepair_date(null);
            copyRepairForm.setStart_date(null);
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setLeave_time(null);
            copyRepairForm.setCheck_in(null);
            copyRepairForm.setCheck_out(null);

            view.setFormServiceTimeText("");
            view.setFormStartTimeText("");
            view.setFormArrivalTimeText("");
            view.setFormLeaveTimeText("");
        }
        // 請求日期
        Log.d("RepairFormPresenter", "onFormRequestTimeSelected: " + DateFormat.toString(date, "yyyy-MM-dd HH:mm:ss"));
        copyRepairForm.setRequest_date(date != null ? DateFormat.toString(date, "yyyy-MM-dd HH:mm:ss") : null);

        // 設定 View
        view.setFormRequestDateText(date != null ? DateFormat.toString(date, "yyyy-MM-dd HH:mm") : "");
        setFormViewFieldDisable(copyRepairForm, true);
    }

}
