package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Delivery;
import doit.com.framework_one.model.DeliveryPart;
import doit.com.framework_one.model.DeliveryProductList;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.SystemEnvironment;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.dateMethod;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Edits go to copyRepairForm; originRepairForm holds the form as loaded and is read only to decide
 * whether customer fields may be replaced.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter{
    private RepairFormContact.View view;

    private RepairFormV1 originRepairForm;
    private RepairFormV1 copyRepairForm;
    private boolean isEditable;

    @Override
    public void onFormMobilePhoneClick() {
        if (copyRepairForm.getCell_phone().length() > 0 & !isEditable) {
            // Only when not editable; every '#' in the stored number is turned into ',' before it
            // is handed to the dialer.
            String phone = copyRepairForm.getCell_phone().replaceAll("#", ",").trim().toString();
            view.showPhoneCall(phone);
        }
    }

    @Override
    public void onFormEmailClick() {
        if (copyRepairForm.getEmail().length() > 0) {
            view.showEmail(copyRepairForm.getEmail());
        }
    }

    @Override
    public void onFormRepairProductClick() {
        view.showFormRepairProductSpinner();
    }

    @Override
    public void onFormRepairProductCategoryClick() {
        view.showFormRepairProductCategorySpinner();
    }

    @Override
    public void onFormServiceTimeClick() {
        // Each bound is null when its field is empty; the minimum comes from repair_date and the
        // maximum from request_date.
        Date minDate = isEmptyField(copyRepairForm.getRepair_date()) ? null : DateFormat.toDate(copyRepairForm.getRepair_date());
        Long maxDate = null;

        if (!isEmptyField(copyRepairForm.getRequest_date())) {
            Log.d("RepairFormPresenter", "onFormServiceTimeClick: " + copyRepairForm.getRequest_date());
            maxDate = DateFormat.toDate(copyRepairForm.getRequest_date()).getTime();
        }

        view.showFormServiceTimePicker(minDate, maxDate, null);
    }

    @Override
    public void onFormStartTimeClick() {
        Date minDate = isEmptyField(copyRepairForm.getStart_date()) ? null : DateFormat.toDate(copyRepairForm.getStart_date());
        Long maxDate = isEmptyField(copyRepairForm.getRequest_date()) ? null : DateFormat.toDate(copyRepairForm.getRequest_date()).getTime();

        view.showFormStartTimePicker(minDate, maxDate, null);
    }

    @Override
    public void onFormArrivalTimeClick() {
        // When editable and check_in already holds a value, a tap does nothing; when not editable,
        // the stored check_in coordinate is shown on the map.
        if(isEditable) {
            if (copyRepairForm.getCheck_in() == null || copyRepairForm.getCheck_in().equals("")){
                Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                // Check-in is used only when an active login exists and its environment's Check_In
                // is exactly "yes"; otherwise the manual time picker is shown.
                boolean check_in_enable = login != null?(login.getSystem_environment().getCheck_In().equals("yes"))?true:false:false;
                if (check_in_enable)
                    view.showCheckInMessageDialog("\u4f7f\u7528\u6253\u5361\u529f\u80fd-\u5230\u9054", "\u662f\u5426\u6253\u5361", "\u5426", "\u662f");
                else{
                    Date minDate = isEmptyField(copyRepairForm.getArrival_time()) ? null : DateFormat.toDate(copyRepairForm.getArrival_time());
                    boolean isPlanTime = false;
                    Long maxDate = null;

                    if (!isEmptyField(copyRepairForm.getStart_date())) {
                        // With a start date, the picker's upper bound is the start date moved by
                        // AddDateTime with unit "MI" and amount 1, and isPlanTime is true; without
                        // one, repair_date is the bound if present.
                        String startDateTime = dateMethod.AddDateTime(copyRepairForm.getStart_date(), "MI", 1);
                        Log.d("RepairFormPresenter", "onFormArrivalTimeClick: " + startDateTime);
                        maxDate = DateFormat.toDate(startDateTime).getTime();
                        isPlanTime = true;
                    } else {
                        if (!isEmptyField(copyRepairForm.getRepair_date())) {
                            maxDate = DateFormat.toDate(copyRepairForm.getRepair_date()).getTime();
                        }

                    }

                    view.showFormArrivalTimePicker(minDate, maxDate, null, isPlanTime);
                }
            }
        }else {
            view.showGoogleMapUseLocationByCoordinate(copyRepairForm.getCheck_in());
        }
    }

    @Override
    public void onFormLeaveTimeClick() {
        if(isEditable) {
            if (copyRepairForm.getCheck_out() == null || copyRepairForm.getCheck_out().equals("")) {
                Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                boolean check_out_enable = login != null?(login.getSystem_environment().getCheck_Out().equals("yes"))?true:false:false;
                if (check_out_enable)
                    view.showCheckOutMessageDialog("\u4f7f\u7528\u6253\u5361\u529f\u80fd-\u96e2\u958b", "\u662f\u5426\u6253\u5361", "\u5426", "\u662f");
                else {
                    Date minDate = isEmptyField(copyRepairForm.getLeave_time()) ? null : DateFormat.toDate(copyRepairForm.getLeave_time());
                    // The leave picker's upper bound is arrival_time moved by AddDateTime with
                    // "MI" and 1; with no arrival time there is no bound.
                    Long maxDate = isEmptyField(copyRepairForm.getArrival_time()) ? null : DateFormat.toDate(dateMethod.AddDateTime(copyRepairForm.getArrival_time(), "MI", 1)).getTime();

                    view.showFormLeaveTimePicker(minDate, maxDate, null);
                }
            }
        }else{
            view.showGoogleMapUseLocationByCoordinate(copyRepairForm.getCheck_out());
        }
    }

    @Override
    public void onFormIssueCameraClick() {
        view.showFormIssueCameraPicker();
    }

    @Override
    public void onFormIssueVideoClick() {
        view.showFormIssueVideoPicker();
    }

    @Override
    public void onFormIssueFileClick() {
        view.showFormIssueFilePicker();
    }

    @Override
    public void onFormSolutionCameraClick() {
        view.showFormSolutionCameraPicker();
    }

    @Override
    public void onFormSolutionVideoClick() {
        view.showSolutionVideoPicker();
    }

    @Override
    public void onFormSolutionFileClick() {
        view.showSolutionFilePicker();
    }

    @Override
    public void onFormAddPartClick() {
        copyRepairForm.getParts_list().add(getEmptyPart());

        // The appended row is the last index. Example: size grows from 2 to 3, so start is 2 and
        // count is 1.
        int startInsertPosition = copyRepairForm.getParts_list().size() - 1;
        int insertCount = copyRepairForm.getParts_list().size() - startInsertPosition;

        view.addFormPartList(startInsertPosition, insertCount);
    }

    @Override
    public void onFormPartDelete(int position) {
        // At least one part row always remains: the last row is replaced by an empty part instead
        // of being removed.
        if(copyRepairForm.getParts_list().size()>1){
            copyRepairForm.getParts_list().remove(position);

            int startRemovePosition = position;
            // Rows from the deleted position to the end are reported. Example: 5 rows, delete at
            // 1, leaves 4, so removeCount is 3.
            int removeCount = copyRepairForm.getParts_list().size() - startRemovePosition;

            view.removeFormPartList(startRemovePosition, removeCount);
        }else{
            copyRepairForm.getParts_list().set(position,getEmptyPart());

            view.changeFormPartList(position);
        }

        // Totals are recomputed after either branch, since a cleared row changes the sums as much
        // as a removed one.
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void onFormCurrencyClick() {
        view.showFormCurrencySpinner();
    }

    @Override
    public void onFormSignatureClick() {
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        SystemEnvironment systemEnvironment = login != null?login.getSystem_environment():null;
        // Without an active login and its environment, tapping the signature does nothing.
        if(systemEnvironment!=null){
            String warranty_signature = systemEnvironment.getRepair_signature_check_require();
            StringBuilder notCompletedFields = new StringBuilder();

            // Required fields are found by substring match on the environment string; each missing
            // one adds its translated name and a comma.
            if(warranty_signature.contains("repair_date") && (copyRepairForm.getRepair_date()==null || copyRepairForm.getRepair_date().equals(""))){
                notCompletedFields.append(Translation.getTranslationByIdFromDatabase(275)).append(",");
            }

            if(warranty_signature.contains("start_date") && (copyRepairForm.getStart_date()==null || copyRepairForm.getStart_date().equals(""))){
                notCompletedFields.append(Translation.getTranslationByIdFromDatabase(373)).append(",");
            }

            if(warranty_signature.contains("arrival_time") && (copyRepairForm.getArrival_time()==null || copyRepairForm.getArrival_time().equals(""))){
                notCompletedFields.append(Translation.getTranslationByIdFromDatabase(296)).append(",");
            }

            if(warranty_signature.contains("leave_time") && (copyRepairForm.getLeave_time()==null || copyRepairForm.getLeave_time().equals(""))){
                notCompletedFields.append(Translation.getTranslationByIdFromDatabase(297)).append(",");
            }

            if(notCompletedFields.length()>0) {
                // Drops the trailing comma. Example: two missing fields give "A,B," and the dialog
                // shows "A,B".
                notCompletedFields.setLength(notCompletedFields.length() - 1);
                view.showAlterDialog(TranslationV1.getTranslation(TranslationV1.Key.Required_Fields_Not_Completed), notCompletedFields.toString(), TranslationV1.getTranslation(TranslationV1.Key.OK_177));
            }else{
                view.showFormSignatureDialog();
            }
        }
    }

    @Override
    public void onFormApproveSignatureClick() {
        view.showApproveSignatureDialog();
    }

    @Override
    public void onFormManagerSignatureClick() {
        view.showManagerSignatureDialog();
    }

    @Override
    public void onFormRepairProductSerialItemClick(final Delivery delivery) {
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        SystemEnvironment systemEnvironment = login != null?login.getSystem_environment():null;

        boolean canUpdateCustomerInfo = true;
        if(systemEnvironment!=null) {
            String erp_problem_from = systemEnvironment.getRepair_sky_sn_from_delivery_mode();
            // The lock is decided from originRepairForm, not the copy, so only a company already
            // saved on the form blocks the overwrite; a company picked during this edit does not.
            // Mode "1" with a company id other than "" or "0" keeps customer fields and sends no
            // factory or contact lookups.
            if (erp_problem_from != null && erp_problem_from.equals("1") && !originRepairForm.getCompany_id().equals("") && !originRepairForm.getCompany_id().equals("0")) {
                canUpdateCustomerInfo = false;
            }
        }

        view.clearProductSerialFocus();

        copyRepairForm.setModel_id(String.valueOf(delivery.getModel_id()));
        copyRepairForm.setModel_name(delivery.getModel_name());
        copyRepairForm.setSerial_number(delivery.getSerial_number());
        if (canUpdateCustomerInfo) {
            copyRepairForm.setCompany_id(String.valueOf(delivery.getCompany_id()));
            copyRepairForm.setCompany_name(delivery.getCompany_name());

            copyRepairForm.setFactory_id(String.valueOf(delivery.getFactory_id()));
            copyRepairForm.setFactory_name(delivery.getFactory_name());

            copyRepairForm.setAddress(delivery.getAddress());
            copyRepairForm.setWork_phone(delivery.getTel());

            copyRepairForm.setContact_id(String.valueOf(delivery.getContact_id()));
            copyRepairForm.setContact_name(delivery.getContact_name());

            // Mobile phone and email are cleared because they came from the previous contact; the
            // view is cleared to match below.
            copyRepairForm.setCell_phone("");
            copyRepairForm.setEmail("");

            copyRepairForm.setArea_type_id(delivery.getCustomer_permission());
        }

        if(systemEnvironment!=null) {
            if (delivery.getWarranty_date() != null) {
                Calendar beforeCalendar = Calendar.getInstance();
                beforeCalendar.set(Calendar.HOUR_OF_DAY, 0);
                beforeCalendar.set(Calendar.MINUTE, 0);
                beforeCalendar.set(Calendar.SECOND, 0);
                beforeCalendar.set(Calendar.MILLISECOND, 0);

                Calendar afterCalendar = Calendar.getInstance();
                afterCalendar.setTime(delivery.getWarranty_date());
                afterCalendar.set(Calendar.HOUR_OF_DAY, 0);
                afterCalendar.set(Calendar.MINUTE, 0);
                afterCalendar.set(Calendar.SECOND, 0);
                afterCalendar.set(Calendar.MILLISECOND, 0);

                LovWarranty lovWarranty;
                // Both calendars are cut to midnight, so only the day counts. A warranty date
                // equal to today is still in warranty; only a strictly earlier day selects
                // Warranty_Out.
                if (beforeCalendar.after(afterCalendar)) {
                    lovWarranty = DatabaseManager.readLovWarrantyById(String.valueOf(systemEnvironment.getWarranty_Out()));
                } else {
                    lovWarranty = DatabaseManager.readLovWarrantyById(String.valueOf(systemEnvironment.getWarranty_In()));
                }

                if (lovWarranty != null) {
                    copyRepairForm.setWarranty_type_id(lovWarranty.getKey());
                } else {
                    // "0" is stored whenever the configured warranty id has no LovWarranty row, so
                    // the form never keeps the previous product's warranty.
                    copyRepairForm.setWarranty_type_id("0");
                }
            } else {
                copyRepairForm.setWarranty_type_id("0");
            }
        }
        else{
            copyRepairForm.setWarranty_type_id("0");
        }

        // A final copy is needed so the anonymous Runnable can read the flag.
        final boolean finalCanUpdateCustomerInfo = canUpdateCustomerInfo;
        // View updates are posted to the main looper and run after this method returns, when all
        // form fields above are already set, so checkSaveValid sees the new product and customer
        // values.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.setAppbarSaveEnable(checkSaveValid());
                setFormViewFieldDisable(copyRepairForm, true);

                if (finalCanUpdateCustomerInfo) {
                    view.setFormCompanyText(delivery.getCompany_name());
                    view.setFormFactoryText(delivery.getFactory_name());
                    view.setFormFactoryListData(new ArrayList<>());

                    view.setFormAddressText(delivery.getAddress());
                    view.setFormContactNumberText(delivery.getTel());

                    view.setFormContactText(delivery.getContact_name());
                    view.setFormContactListData(new ArrayList<>());

                    view.setFormMobilePhoneText("");
                    view.setFormEmailText("");

                    LovArea lovArea = DatabaseManager.readLovAreaById(delivery.getCustomer_permission());
                    view.setFormAreaText(lovArea.getValue());
                }

                view.setFormRepairProductText(delivery.getModel_name());
                view.setFormProductSerialText(delivery.getSerial_number());

                LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(copyRepairForm.getWarranty_type_id());
                view.setFormWarrantyText(lovWarranty != null ? lovWarranty.getValue() : "");

                List<DeliveryProductList> productLists = delivery.getProduct_list();
                // Only the first product list entry sets the product type and category; an empty
                // or null list leaves both unchanged.
                if (productLists != null && productLists.size() > 0) {
                    copyRepairForm.setProduct_type_id(productLists.get(0).getPath_id_list());

                    updateProductCategoryByPathIdList(productLists.get(0).getPath_id_list());
                }

                // Requests under this tag are cancelled before new ones start, so lookups from an
                // earlier serial pick cannot fill the factory or contact lists of this one.
                HttpRequester.cancelAllRequest("RepairFormPresenter");
                // With a factory id above 0 a single request fills factories and contacts;
                // otherwise factories and company contacts are fetched by two separate requests.
                if (finalCanUpdateCustomerInfo&&Integer.valueOf(delivery.getCompany_id()) > 0) {
                    if(Integer.valueOf(delivery.getFactory_id()) > 0) {
                        HttpRequester.getFactoryByCompanyId(Integer.valueOf(delivery.getCompany_id()), "RepairFormPresenter", getFactoryAndContactCallback);
                    }else{
                        HttpRequester.getFactoryByCompanyId(Integer.valueOf(delivery.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
                        HttpRequester.getCompanyById(Integer.valueOf(delivery.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
                    }
                }
            }
        });
    }

    @Override
    public void onFormRepairPartSerialItemClick(final DeliveryPart deliveryPart) {
        view.clearProductSerialFocus();

        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        SystemEnvironment systemEnvironment = login != null?login.getSystem_environment():null;

        boolean canUpdateCustomerInfo = true;
        if(systemEnvironment!=null) {
            String erp_problem_from = systemEnvironment.getRepair_sky_sn_from_delivery_mode();
            if (erp_problem_from != null && erp_problem_from.equals("1") && !originRepairForm.getCompany_id().equals("") && !originRepairForm.getCompany_id().equals("0")) {
                canUpdateCustomerInfo = false;
            }
        }

        if(canUpdateCustomerInfo) {
            copyRepairForm.setCompany_id(String.valueOf(deliveryPart.getCompany_id()));
            copyRepairForm.setCompany_name(deliveryPart.getCompany_name());

            copyRepairForm.setFactory_id(String.valueOf(deliveryPart.getFactory_id()));
            copyRepairForm.setFactory_name(deliveryPart.getFactory_name());

            copyRepairForm.setAddress(deliveryPart.getAddress());
            copyRepairForm.setWork_phone(deliveryPart.getTel());

            copyRepairForm.setContact_id(String.valueOf(deliveryPart.getContact_id()));
            copyRepairForm.setContact_name(deliveryPart.getContact_name());

            copyRepairForm.setCell_phone("");
            copyRepairForm.setEmail("");
        }

        copyRepairForm.setModel_id(String.valueOf(deliveryPart.getProduct_id()));
        copyRepairForm.setModel_name(deliveryPart.getProduct_name());
        copyRepairForm.setSerial_number(deliveryPart.getSerial_number());

        if(systemEnvironment!=null) {
            if (deliveryPart.getWarranty_date() != null) {
                Calendar beforeCalendar = Calendar.getInstance();
                beforeCalendar.set(Calendar.HOUR_OF_DAY, 0);
                beforeCalendar.set(Calendar.MINUTE, 0);
                beforeCalendar.set(Calendar.SECOND, 0);
                beforeCalendar.set(Calendar.MILLISECOND, 0);

                Calendar afterCalendar = Calendar.getInstance();
                afterCalendar.setTime(deliveryPart.getWarranty_date());
                afterCalendar.set(Calendar.HOUR_OF_DAY, 0);
                afterCalendar.set(Calendar.MINUTE, 0);
                afterCalendar.set(Calendar.SECOND, 0);
                afterCalendar.set(Calendar.MILLISECOND, 0);

                LovWarranty lovWarranty;
                if (beforeCalendar.after(afterCalendar)) {
                    lovWarranty = DatabaseManager.readLovWarrantyById(String.valueOf(systemEnvironment.getWarranty_Out()));
                } else {
                    lovWarranty = DatabaseManager.readLovWarrantyById(String.valueOf(systemEnvironment.getWarranty_In()));
                }

                if (lovWarranty != null) {
                    copyRepairForm.setWarranty_type_id(lovWarranty.getKey());
                } else {
                    copyRepairForm.setWarranty_type_id("0");
                }
            } else {
                copyRepairForm.setWarranty_type_id("0");
            }
        }
        else{
            copyRepairForm.setWarranty_type_id("0");
        }

        final boolean finalCanUpdateCustomerInfo = canUpdateCustomerInfo;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.setAppbarSaveEnable(checkSaveValid());
                setFormViewFieldDisable(copyRepairForm, true);

                if(finalCanUpdateCustomerInfo) {
                    view.setFormCompanyText(deliveryPart.getCompany_name());
                    view.setFormFactoryText(deliveryPart.getFactory_name());
                    view.setFormFactoryListData(new ArrayList<>());

                    view.setFormAddressText(deliveryPart.getAddress());
                    view.setFormContactNumberText(deliveryPart.getTel());

                    view.setFormContactText(deliveryPart.getContact_name());
                    view.setFormContactListData(new ArrayList<>());

                    view.setFormMobilePhoneText("");
                    view.setFormEmailText("");
                }

                view.setFormRepairProductText(deliveryPart.getProduct_name());
                view.setFormProductSerialText(deliveryPart.getSerial_number());

                LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(copyRepairForm.getWarranty_type_id());
                view.setFormWarrantyText(lovWarranty != null ? lovWarranty.getValue() : "");

                // The product type id is always overwritten, even with an empty path, while the
                // category is refreshed only for a non-empty path.
                copyRepairForm.setProduct_type_id(deliveryPart.getPath_id_list());

                if (!deliveryPart.getPath_id_list().equals("")) {
                    updateProductCategoryByPathIdList(deliveryPart.getPath_id_list());
                }

                HttpRequester.cancelAllRequest("RepairFormPresenter");
                if (finalCanUpdateCustomerInfo&&Integer.valueOf(deliveryPart.getCompany_id()) > 0) {
                    if(Integer.valueOf(deliveryPart.getFactory_id()) > 0) {
                        HttpRequester.getFactoryByCompanyId(Integer.valueOf(deliveryPart.getCompany_id()), "RepairFormPresenter", getFactoryAndContactCallback);
                    }else{
                        HttpRequester.getFactoryByCompanyId(Integer.valueOf(deliveryPart.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
                        HttpRequester.getCompanyById(Integer.valueOf(deliveryPart.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
                    }
                }
            }
        });
    }

    @Override
    public void onFormContactAddClick() {
        // Factory contact creation needs both company and factory ids above 0; otherwise a company
        // contact is created.
        if(Integer.valueOf(copyRepairForm.getCompany_id())>0&&Integer.valueOf(copyRepairForm.getFactory_id())>0)
            view.showCreateFactoryContactDialog(Integer.valueOf(copyRepairForm.getCompany_id()),Integer.valueOf(copyRepairForm.getFactory_id()),copyRepairForm.getContact_name());
        else
            view.showCreateCompanyContactDialog(Integer.valueOf(copyRepairForm.getCompany_id()),copyRepairForm.getContact_name());
    }
}
