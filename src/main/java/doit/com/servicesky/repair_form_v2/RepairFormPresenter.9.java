package doit.com.servicesky.repair_form_v2;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.TranslationV1;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps the loaded form in originRepairForm and a clone in copyRepairForm, with matching origin
 * and copy lists of issue and solution attachments.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {
    private RepairFormContact.View view;

    private RepairFormV1 originRepairForm;
    private RepairFormV1 copyRepairForm;

    private List<RepairFormFile> originIssueAttachFile;
    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> originSolutionAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;

    private String mCurrency = "";
    /**
     * Titles and hints are set only on the first setFormView call of this presenter. Later calls
     * update values only.
     */
    private boolean isSetTranslationText = false;
    /**
     * Read once when the presenter is created. It needs an existing login with a system
     * environment, and only the value "1" turns the time on. It sets the request date display
     * format and whether getCreateDefault keeps the hour and minute.
     */
    private boolean isRequestTimeDisplay = Login.getLogin().getSystem_environment().getRepair_Request_Time_Display().equals("1");

    /**
     * Header fields come from data, but everything from the teamworker field onward comes from
     * copyRepairForm, so the copy must already describe the same form.
     */
    private void setFormView(RepairFormV1 data, boolean isCreate) {
        view.switchRepairForm();

        if(!isSetTranslationText) {
            isSetTranslationText = true;

            view.setFormCustomerInformationTitleText(TranslationV1.getTranslation(TranslationV1.Key._294));
            view.setFormRepairTypeTitleText(TranslationV1.getTranslation(TranslationV1.Key._365));
            view.setFormRequestDateTitleText(TranslationV1.getTranslation(TranslationV1.Key._164));
            view.setFormAreaTitleText(Translation.getTranslationByIdFromDatabase(366));
            view.setFormOrderNumberTitleText(Translation.getTranslationByIdFromDatabase(414));
            view.setFormCompanyTitleText(Translation.getTranslationByIdFromDatabase(21));
            view.setFormFactoryTitleText(TranslationV1.getTranslation(TranslationV1.Key._368));
            view.setFormAddressTitleText(TranslationV1.getTranslation(TranslationV1.Key._1));
            view.setFormContactNumberTitleText(TranslationV1.getTranslation(TranslationV1.Key._41));
            view.setFormContactTitleText(Translation.getTranslationByIdFromDatabase(33));
            view.setFormMobilePhoneTitleText(TranslationV1.getTranslation(TranslationV1.Key._146));
            view.setFormEmailTitleText(TranslationV1.getTranslation(TranslationV1.Key._61));
            view.setFormRepairProductTitleText(Translation.getTranslationByIdFromDatabase(114));
            view.setFormProductCategoryTitleText(TranslationV1.getTranslation(TranslationV1.Key.Product_Category_588));
            view.setFormProductSerialTitleText(TranslationV1.getTranslation(TranslationV1.Key._134));
            view.setFormWarrantyTitleText(Translation.getTranslationByIdFromDatabase(367));
            view.setFormRepairInformationTitleText(TranslationV1.getTranslation(TranslationV1.Key._295));
            view.setFormServiceTypeTitleText(Translation.getTranslationByIdFromDatabase(371));
            view.setFormFixUserTitleText(Translation.getTranslationByIdFromDatabase(274));
            view.setFormInTeamworkerTitleText(TranslationV1.getTranslation(TranslationV1.Key.Internal_co_workers_974));
            view.setFormTeamworkerTitleText(TranslationV1.getTranslation(TranslationV1.Key.External_co_workers_975));
            view.setFormServiceTimeTitleText(Translation.getTranslationByIdFromDatabase(275));
            view.setFormStartTimeTitleText(Translation.getTranslationByIdFromDatabase(373));
            view.setFormArrivalTimeTitleText(Translation.getTranslationByIdFromDatabase(296));
            view.setFormLeaveTimeTitleText(Translation.getTranslationByIdFromDatabase(297));
            view.setFormQuestionCategoryTitleText(Translation.getTranslationByIdFromDatabase(267));
            view.setFormResponsibilityTitleText(Translation.getTranslationByIdFromDatabase(374));
            view.setFormIssueContentTitleText(Translation.getTranslationByIdFromDatabase(165));
            view.setFormSolutionContentTitleText(Translation.getTranslationByIdFromDatabase(276));
            view.setFormPartInformationTitleText(TranslationV1.getTranslation(TranslationV1.Key._298));
            view.setFormPartNumberTitleText(TranslationV1.getTranslation(TranslationV1.Key._285));
            view.setFormPartNameTitleText(TranslationV1.getTranslation(TranslationV1.Key._286));
            view.setFormPartSpecTitleText(TranslationV1.getTranslation(TranslationV1.Key._375));
            view.setFormPartCountTitleText(TranslationV1.getTranslation(TranslationV1.Key._332));
            view.setFormPartUnitPriceTitleText(TranslationV1.getTranslation(TranslationV1.Key._290));
            view.setFormPartTotalTitleText(TranslationV1.getTranslation(TranslationV1.Key._376));
            view.setFormWorkCostTitleText(TranslationV1.getTranslation(TranslationV1.Key._377));
            view.setFormServiceCostTitleText(TranslationV1.getTranslation(TranslationV1.Key._378));
            view.setFormDiscountTitleText(TranslationV1.getTranslation(TranslationV1.Key._415));
            view.setFormSubtotalTitleText(Translation.getTranslationByIdFromDatabase(379));
            view.setFormTaxTitleText(TranslationV1.getTranslation(TranslationV1.Key._380));
            view.setFormTotalTitleText(TranslationV1.getTranslation(TranslationV1.Key._280));
            view.setFormCurrencyTitleText(TranslationV1.getTranslation(TranslationV1.Key._288));
            view.setFormInvoiceNumberTitleText(TranslationV1.getTranslation(TranslationV1.Key._381));
            view.setFormInvoiceTitleTitleText(TranslationV1.getTranslation(TranslationV1.Key._382));
            view.setFormSignatureTitleText(TranslationV1.getTranslation(TranslationV1.Key._281));
            view.setFormRemarkTitleText(TranslationV1.getTranslation(TranslationV1.Key._68));
            view.setFormApproveSignatureTitleText(TranslationV1.getTranslation(TranslationV1.Key._477));
            view.setFormManagerSignatureTitleText(TranslationV1.getTranslation(TranslationV1.Key._478));
            view.setFormAssessmentTitleText(TranslationV1.getTranslation(TranslationV1.Key._416));
            view.setFormSatisfactionTitleText(Translation.getTranslationByIdFromDatabase(383));

            view.setFormCompanyHintText(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
            view.setFormContactHintText(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
            view.setFormIssueContentHintText(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        }

        LovRepairStatus lovRepairStatus = DatabaseManager.readLovRepairStatusById(data.getStatus());
        // An unknown status id falls back to black with empty text. Other list lookups fall back
        // to empty text.
        view.setFormRepairStatusBackgroundColor(lovRepairStatus != null ? lovRepairStatus.getColor_code() : "#000000");
        view.setFormRepairStatusText(lovRepairStatus != null ? lovRepairStatus.getValue() : "");

        LovRepairType lovRepairType = DatabaseManager.readLovRepairTypeById(data.getType_id());
        view.setFormRepairTypeText(lovRepairType != null ? lovRepairType.getValue() : "");

        view.setFormRequestDateText(DateFormat.toString(DateFormat.toDate(data.getRequest_date()), isRequestTimeDisplay ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));

        LovArea lovArea = DatabaseManager.readLovAreaById(data.getArea_type_id());
        view.setFormAreaText(lovArea != null ? lovArea.getValue() : "");

        view.setFormOrderNumberText(data.getJob_number());
        view.setFormCompanyText(data.getCompany_name());
        view.setFormFactoryText(data.getFactory_name());
        view.setFormAddressText(data.getAddress());
        view.setFormContactNumberText(data.getWork_phone());
        view.setFormContactText(data.getContact_name());
        view.setFormMobilePhoneText(data.getCell_phone());
        view.setFormEmailText(data.getEmail());
        updateProductCategory(data.getRepair_id());
        // A model id of "0" means no product is chosen, so no name is shown. getModel_id must not
        // be null.
        view.setFormRepairProductText(data.getModel_id().equals("0") ? "" : data.getModel_name());
        view.setFormProductSerialText(data.getSerial_number());

        LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(data.getWarranty_type_id());
        view.setFormWarrantyText(lovWarranty != null ? lovWarranty.getValue() : "");

        view.setFormTeamworkerText(copyRepairForm.getTeamworker());
        view.setFormServiceTimeText(DateFormat.toString(DateFormat.toDate(copyRepairForm.getRepair_date()), "yyyy-MM-dd HH:mm"));
        view.setFormStartTimeText(DateFormat.toString(DateFormat.toDate(copyRepairForm.getStart_date()), "yyyy-MM-dd HH:mm"));
        view.setFormArrivalTimeText(DateFormat.toString(DateFormat.toDate(copyRepairForm.getArrival_time()), "yyyy-MM-dd HH:mm"));
        view.setFormLeaveTimeText(DateFormat.toString(DateFormat.toDate(copyRepairForm.getLeave_time()), "yyyy-MM-dd HH:mm"));

        LovResponsibility lovResponsibility = DatabaseManager.readLovResponsibilityById(copyRepairForm.getJudge_id());
        view.setFormResponsibilityText(lovResponsibility != null ? lovResponsibility.getValue() : "");

        view.setFormIssueContentText(copyRepairForm.getIssue_description());
        view.setFormIssueFile(copyIssueAttachFile);

        view.setFormSolutionContentText(copyRepairForm.getSolution_description());
        view.setFormSolutionFile(copySolutionAttachFile);

        // An empty parts list gets one blank row so the part section always has a row to show. The
        // row is added to copyRepairForm's list itself, so it is still there when the form is read
        // back.
        if(copyRepairForm.getParts_list().size() == 0) copyRepairForm.getParts_list().add(getEmptyPart());
        view.setFormPart(copyRepairForm.getParts_list());

        // Amounts are parsed as double and narrowed to float before formatting, so only about
        // seven significant digits survive: 123456789.12 is shown as 123456792.
        view.setFormWorkCostText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getWork_cost()).floatValue()));
        view.setFormServiceCostText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTech_cost()).floatValue()));
        view.setFormDiscountText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getDiscount()).floatValue()));
        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));

        // Tax is stored as a rate string and looked up by its integer value, for example "5" finds
        // the tax whose rate is 5.
        Tax tax = DatabaseManager.readTaxByTaxRatePre(DigitalTranslator.getInteger(copyRepairForm.getTax()));
        view.setFormTaxText(tax != null ? tax.getTax_name() : "");

        LovCurrency lovCurrency = DatabaseManager.readLovCurrencyById(copyRepairForm.getCurrency());
        view.setFormCurrencyText(lovCurrency!= null ? lovCurrency.getValue() : "");
        // Tracks the currency id of the form now on screen.
        mCurrency = copyRepairForm.getCurrency();

        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
        view.setFormInvoiceNumberText(copyRepairForm.getInvoice_number());
        view.setFormInvoiceTitleText(copyRepairForm.getInvoice_title());
        // Only the first signature image is shown. An empty list shows none.
        view.setFormSignature(copyRepairForm.getSignature_images().size() > 0 ? copyRepairForm.getSignature_images().get(0).getFile_name() : "");
        view.setFormRemarkText(copyRepairForm.getRemark());
        view.setFormApproveSignature(copyRepairForm.getSignatureapprover_images().size() > 0 ? copyRepairForm.getSignatureapprover_images().get(0).getFile_name() : "");
        view.setFormManagerSignature(copyRepairForm.getSignaturemanager_images().size() > 0 ? copyRepairForm.getSignaturemanager_images().get(0).getFile_name() : "");
        view.setFormAssessmentText(copyRepairForm.getSupervisor_review());

        LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(copyRepairForm.getSatisfaction_id());
        view.setFormSatisfactionText(lovSatisfaction != null ? lovSatisfaction.getValue() : "");

        // Computed after all fields are filled, so the save button reflects the displayed values.
        view.setAppbarSaveEnable(checkSaveValid());
        setFormViewFieldDisable(data, isCreate);
        setRepairInformationDateTimeViewStyle();

        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        Permission permission = login != null ? login.getPermission() : null;
        // Money fields appear only at cost-view permission level 3. No active login or no
        // permission hides them.
        if(permission != null && permission.getServicesky_cost_view() == 3) view.showCostInformationMoneyFieldView();
        else view.hideCostInformationMoneyFieldView();

        // 廠商底下聯絡人且編輯
        if(isCreate) {
            // Cleared first so the lists never show options left over from another company.
            view.setFormFactoryListData(new ArrayList<>());
            view.setFormContactListData(new ArrayList<>());
            // Cancels pending requests under this tag so replies started for an earlier form
            // cannot fill the lists just cleared for this one.
            HttpRequester.cancelAllRequest("RepairFormPresenter");

            // Company and factory ids must be numeric strings. Integer.valueOf throws
            // NumberFormatException on an empty or non-numeric id, and an id of 0 or below means
            // nothing is selected.
            if(Integer.valueOf(data.getCompany_id()) > 0) {
                // With a factory chosen, one request loads factories and that factory's contacts.
                // Without one, it loads factories only, and contacts come from the company request
                // below.
                if (Integer.valueOf(data.getFactory_id()) > 0) HttpRequester.getFactoryByCompanyId(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getFactoryAndContactCallback);
                else HttpRequester.getFactoryByCompanyId(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
            }

            if(Integer.valueOf(data.getCompany_id()) > 0 && Integer.valueOf(data.getFactory_id()) <= 0) {
                HttpRequester.getCompanyById(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
            }
        }
    }

    /**
     * Editing is on only when isCreate is true. In create mode, some fields also depend on what is
     * already filled in.
     */
    private void setFormViewFieldDisable(RepairFormV1 data, boolean isCreate) {
        boolean isCompanySelect = Integer.valueOf(data.getCompany_id()) > 0;
        // Address must be non-null here. An empty address counts as not filled.
        boolean isAddressFill = data.getAddress().length() > 0;
        boolean isContactSelect = Integer.valueOf(data.getContact_id()) > 0;
        boolean isServiceTimeFill = data.getRepair_date() != null && !data.getRepair_date().equals("");
        boolean isArrivalTimeFill = data.getArrival_time() != null && !data.getArrival_time().equals("");
        boolean isCheckIn = data.getCheck_in() != null && !data.getCheck_in().equals("");
        boolean isCheckOut = data.getCheck_out() != null && !data.getCheck_out().equals("");
        Log.d("RepairFormPresenter", "setFormViewFieldDisable:getCheck_out " +data.getCheck_out());

        view.setFormRepairStatusEnabled(isCreate);
        view.setFormRepairTypeEnabled(isCreate);
        view.setFormRequestDateEnabled(isCreate);
        view.setFormOrderNumberEnabled(isCreate);
        // A repair id or a serial number locks the company even while creating.
        view.setFormCompanyEnabled(data.getRepair_id().length() > 0 || data.getSerial_number().length() > 0 ? false : isCreate);
        view.setFormContactAddEnabled(isCompanySelect && isCreate);
        // A serial number locks both the product and its category.
        view.setFormRepairProductEnabled(data.getSerial_number().length() > 0 ? false : isCreate);
        view.setFormProductCategoryEnabled(data.getSerial_number().length() > 0 ? false : isCreate);
        view.setFormProductSerialEnabled(isCreate);
        view.setFormWarrantyEnabled(isCreate);
        view.setFormServiceTypeEnabled(isCreate);
        view.setFormFixUserEnabled(isCreate);
        view.setFormInTeamworkerEnabled(isCreate);
        view.setFormTeamworkerEnabled(isCreate);
        view.setFormServiceTimeEnabled(isCreate);
        view.setFormQuestionCategoryEnabled(isCreate);
        view.setFormResponsibilityEnabled(isCreate);
        view.setFormIssueContentEnabled(isCreate);
        view.setFormSolutionContentEnabled(isCreate);
        view.setFormPartEnabled(isCreate);
        view.setFormWorkCostEnabled(isCreate);
        view.setFormServiceCostEnabled(isCreate);
        view.setFormDiscountEnabled(isCreate);
        view.setFormSubtotalEnabled(isCreate);
        view.setFormTaxEnabled(isCreate);
        view.setFormTotalEnabled(isCreate);
        view.setFormCurrencyEnabled(isCreate);
        view.setFormInvoiceNumberEnabled(isCreate);
        view.setFormInvoiceTitleEnabled(isCreate);
        view.setFormSignatureEnabled(isCreate);
        view.setFormRemarkEnabled(isCreate);
        view.setFormApproveSignatureEnabled(isCreate);
        view.setFormManagerSignatureEnabled(isCreate);
        view.setFormAssessmentEnabled(isCreate);
        view.setFormSatisfactionEnabled(isCreate);

        // Factory, area and contacts follow the company selection, and mobile and email follow the
        // contact. Start and arrival times need a service time, and leave time needs an arrival
        // time.
        if(isCreate) {
            view.setFormFactoryEnabled(isCompanySelect, !isCompanySelect);
            view.setFormAreaEnabled(isCompanySelect, !isCompanySelect);
            // Address is never enabled directly in create mode. Only the second flag follows the
            // company selection.
            view.setFormAddressEnabled(false, !isCompanySelect);
            view.setFormContactNumberEnabled(isCompanySelect, !isCompanySelect);
            view.setFormContactEnabled(isCompanySelect, !isCompanySelect);
            view.setFormMobilePhoneEnabled(isContactSelect, !isContactSelect);
            view.setFormEmailEnabled(isContactSelect, !isContactSelect);
            view.setFormStartTimeEnabled(isServiceTimeFill, !isServiceTimeFill);
            view.setFormArrivalTimeEnabled(isServiceTimeFill, !isServiceTimeFill, isCheckIn);
            view.setFormLeaveTimeEnabled(isArrivalTimeFill, !isArrivalTimeFill, isCheckOut);
        } else {
            view.setFormFactoryEnabled(false, false);
            view.setFormAreaEnabled(false, false);
            view.setFormAddressEnabled(isAddressFill, false);
            view.setFormContactNumberEnabled(false, false);
            view.setFormContactEnabled(false, false);
            view.setFormMobilePhoneEnabled(false, false);
            view.setFormEmailEnabled(false, false);
            view.setFormStartTimeEnabled(false, false);
            view.setFormArrivalTimeEnabled(false, false, isCheckIn);
            view.setFormLeaveTimeEnabled(false, false, isCheckOut);
        }
    }

    /**
     * "-1" marks no status, no repair type and no currency. Tax starts at a rate of 5.
     */
    private RepairFormV1 getCreateDefault() {
        //起始狀態
        RepairFormV1 repairForm = new RepairFormV1();

        //沒有狀態
        repairForm.setStatus("-1");

        //沒有工單類型
        repairForm.setType_id("-1");

        //預設稅收
        repairForm.setTax("5");

        //沒有幣別
        repairForm.setCurrency("-1");
        // Kept equal to the form's currency, as setFormView does when it shows a form.
        mCurrency = "-1";

        //申請日期取現在時間，不顯示時間時時分歸零
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if(!isRequestTimeDisplay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        // Seconds and milliseconds are always zeroed. At 14:37:52.318 the stored value ends in
        // 14:37:00 with time display on, or 00:00:00 with it off.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        repairForm.setRequest_date(DateFormat.toString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));

        // Assumes an active login exists, because isOffline and getUser_id are called without a
        // null check.
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        // Forms created while the login is offline are marked local.
        repairForm.setLocal(login.isOffline());

        //如果填入預設 "維修人員"
        if(!DatabaseManager.readFixUser(String.valueOf(login.getUser_id())).isEmpty()) {
            repairForm.setFix_user_id(String.valueOf(login.getUser_id()));
        }

        return repairForm;
    }

    /**
     * Returns a new row on every call, so parts rows never share one instance.
     */
    private RepairFormPartsList getEmptyPart() {
        return new RepairFormPartsList();
    }

    /**
     * Must run before setFormView, which reads repair information, attachments and parts from
     * copyRepairForm and fails on a null copy. If cloning throws, copyRepairForm keeps whatever
     * value it held before.
     */
    private void cloneRepairForm() {
        try {
            copyRepairForm = originRepairForm.clone();
        } catch (CloneNotSupportedException e) {

        }

        // Issue images, PDFs and videos merge into one list in that order. Origin and copy receive
        // separate clones, so changes to the copy's files leave the origin list untouched.
        originIssueAttachFile = new ArrayList<>();
        copyIssueAttachFile = new ArrayList<>();
        for (RepairFormFile file : originRepairForm.getIssue_images()) {
            try {
                originIssueAttachFile.add(file.clone());
                copyIssueAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }
        for (RepairFormFile file : originRepairForm.getIssue_pdfs()) {
            try {
                originIssueAttachFile.add(file.clone());
                copyIssueAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }
        for (RepairFormFile file : originRepairForm.getIssue_videos()) {
            try {
                originIssueAttachFile.add(file.clone());
                copyIssueAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }

        // Solution attachments follow the same merge order and the same separate cloning as the
        // issue attachments.
        originSolutionAttachFile = new ArrayList<>();
        copySolutionAttachFile = new ArrayList<>();
        for (RepairFormFile file : originRepairForm.getSolution_images()) {
            try {
                originSolutionAttachFile.add(file.clone());
                copySolutionAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }
        for (RepairFormFile file : originRepairForm.getSolution_pdfs()) {
            try {
                originSolutionAttachFile.add(file.clone());
                copySolutionAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }
        for (RepairFormFile file : originRepairForm.getSolution_videos()) {
            try {
                originSolutionAttachFile.add(file.clone());
                copySolutionAttachFile.add(file.clone());
            } catch (CloneNotSupportedException e) {

            }
        }

        // Status "3" is checked on the origin form and locks the whole form against editing.
        if(originRepairForm.getStatus().equals("3")) {
            view.setDisableEdit();
        }
    }
}
