package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Delivery;
import doit.com.framework_one.model.DeliveryPart;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.TranslationV1;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter for the repair form. It keeps the form as loaded (originRepairForm) and a working copy
 * (copyRepairForm) that the screen shows; network callbacks post their view updates to the main
 * looper.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {

    private static final String BASE_TAG = "BASE_TAG";
    private static final String TAG = "RepairFormPresenter";

    public static final int MODE_CREATE_REPAIR = 1;
    public static final int MODE_UPLOAD_REPAIR = 2;
    public static final int MODE_UPLOAD_LOCAL_REPAIR = 3;

    /**
     * Signature types 1 to 3 are passed to isTempSignatureNeedUpdate and getTempSignature when a
     * loaded form is shown.
     */
    public static final int SIGNATURE_TYPE_CUTOMER = 1;
    public static final int SIGNATURE_TYPE_APPROVE = 2;
    public static final int SIGNATURE_TYPE_MANAGER = 3;

    private RepairFormV1 copyRepairForm;
    private RepairFormV1 originRepairForm;
    private List<RepairFormFile> originIssueAttachFile;
    private List<RepairFormFile> originSolutionAttachFile;

    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;
    /**
     * ConcurrentHashMap accepts no null keys or values, so a file with no string to pair must not
     * be put here.
     */
    private ConcurrentHashMap<RepairFormFile,String> uploadSignatureList = new ConcurrentHashMap<>(0);
    private ConcurrentHashMap<RepairFormFile,String> uploadFileList = new ConcurrentHashMap<>(0);
    private String mId = "";
    private String mRepairId = "";

    private boolean isEditable;
    private String mCurrency = "";
    private boolean isSetTranslationText = false;
    private boolean isCreate = false;
    private int mUploadMode;
    /**
     * Read once, when the presenter is built; a later change to the login's environment is not
     * seen. Only the exact string "1" turns it on.
     */
    private boolean isRequestTimeDisplay = Login.getLogin().getSystem_environment().getRepair_Request_Time_Display().equals("1");
    private Long mTotalUploadSize = 0L;
    private Long mCurrentUploadSize = 0L;
    private int mTotalFileUploadNum = 0;
    private int mCurrentFileUploadNum = 0;
    private AtomicInteger downloadFileCounter;

    private RepairFormContact.View view;
    private int accountType = 0;

    /**
     * Loads one repair form, keeps it as the origin, makes the working copy, then fills the screen
     * and requests every lookup list.
     */
    private HttpResponseCallback<RepairFormV1> getRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<RepairFormV1> response) {
            Log.d(TAG,"onSuccess:getMsg " + response.getMsg());
            Log.d(TAG,"onSuccess:getStatus " + response.getStatus());
            Log.d(TAG,"onSuccess:getResult " + response.getResult());
            // Status 0 with an empty result falls through both branches and changes nothing; only
            // the first form in the result is used.
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                originRepairForm = response.getResult().get(0);
                isEditable = false;
                mCurrency = originRepairForm.getCurrency();
                // Runs on originRepairForm before cloneRepairForm, so the copy is taken after it;
                // keep this order.
                fliterTokenZeroId();
                cloneRepairForm();
                // The origin and copy are already stored, so a form loaded with no view attached
                // is still kept.
                if (view == null) return;
                // OkHttp runs callbacks off the main thread, so view calls are posted to the main
                // looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        setAppbarView(copyRepairForm,false);
                        setFormView(copyRepairForm,false);
                        // accountType is set only here, inside the posted runnable, so it stays 0
                        // if no view was attached. parseInt throws on a null or non-numeric id.
                        accountType = Integer.parseInt(copyRepairForm.getAccount_type_id());
                        if (accountType == 1) view.setFormContactHintText("");
                        else view.setFormContactHintText("必填");
                        boolean isReUploadSignature = false;
                        String currentLocale = Settings.getUnSettings().getCurrentUILocaleString();
                        // These lookups all share BASE_TAG, and their callbacks may arrive in any
                        // order.
                        HttpRequester.getRepairStatus(currentLocale,BASE_TAG,getRepairStatusCallback);
                        HttpRequester.getRepairType(currentLocale,BASE_TAG,getRepairTypeCallback);
                        HttpRequester.getArea(currentLocale,BASE_TAG,getAreaCallback);
                        HttpRequester.getRepairProduct(BASE_TAG,getRepairProductCallback);
                        HttpRequester.getRepairProductCategory(currentLocale,BASE_TAG,getRepairProductCategoryCallback);
                        HttpRequester.getWarranty(currentLocale,BASE_TAG,getWarrantyCallback);
                        HttpRequester.getServiceType(currentLocale, BASE_TAG,getServiceTypeCallback);
                        HttpRequester.getFixUser(currentLocale,BASE_TAG,getFixUserCallback);
                        HttpRequester.getInTeamworker(currentLocale,BASE_TAG,getInTeamworkerCallback);
                        HttpRequester.getQuestionCategory(currentLocale,BASE_TAG,getQuestionCategoryCallback);
                        HttpRequester.getResponsibility(currentLocale,BASE_TAG,getResponsibilityCallback);
                        HttpRequester.getCurrency(currentLocale,BASE_TAG,getCurrencyCallback);
                        HttpRequester.getSatisfaction(currentLocale,BASE_TAG,getSatisfactionCallback);
                        HttpRequester.getTax(BASE_TAG,getTaxCallback);
                        HttpRequester.getCompany(BASE_TAG,getCompanyCallback);
                        // Each signature type is checked on its own. The flag is set even when
                        // getTempSignature returns null, so the dialog can appear with no file
                        // re-signed.
                        if (isTempSignatureNeedUpdate(SIGNATURE_TYPE_CUTOMER)){
                            String customer_temp_signature = getTempSignature(SIGNATURE_TYPE_CUTOMER);
                            if (customer_temp_signature != null) FormSignatureSigned(new File(customer_temp_signature));
                            isReUploadSignature = true;
                        }
                        if (isTempSignatureNeedUpdate(SIGNATURE_TYPE_APPROVE)){
                            String approve_temp_signature = getTempSignature(SIGNATURE_TYPE_APPROVE);
                            if (approve_temp_signature != null) FormApproveSignatureSigned(new File(approve_temp_signature));
                            isReUploadSignature = true;
                        }
                        if (isTempSignatureNeedUpdate(SIGNATURE_TYPE_MANAGER)){
                            String manager_temp_signature = getTempSignature(SIGNATURE_TYPE_MANAGER);
                            if (manager_temp_signature != null) FormManagerSignatureSigned(new File(manager_temp_signature));
                            isReUploadSignature = true;
                        }
                        if (isReUploadSignature) {
                            view.showReUploadSignatureDialog(TranslationV1.getTranslation(TranslationV1.Key.Message_262),
                                    TranslationV1.getTranslation(TranslationV1.Key.Upload_The_Signature_From_Local_958),
                                    TranslationV1.getTranslation(TranslationV1.Key.OK_177));
                        }
                    }
                };
                mainHandler.post(myRunnable);
            }else if (response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }
        }
    };


    private HttpResponseCallback<Factory> getFactoryCallback = new HttpResponseCallback<Factory>(Factory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Factory> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                // The stored factories are replaced as a whole. An empty or failed result never
                // reaches this, so the old rows stay.
                DatabaseManager.deleteAllFactory();
                DatabaseManager.createOrUpdateFactory(response.getResult());
                final List<Factory> factoryList = DatabaseManager.readAllFactory();
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setFormFactoryListData(factoryList);
                    }
                };
                mainHandler.post(myRunnable);
            }else if (response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }
        }
    };

    private HttpResponseCallback<Factory> getFactoryAndContactCallback = new HttpResponseCallback<Factory>(Factory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Factory> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                DatabaseManager.deleteAllFactory();
                DatabaseManager.createOrUpdateFactory(response.getResult());
                final List<Factory> factoryList = DatabaseManager.readAllFactory();
                // Needs copyRepairForm to be set already. Integer.valueOf throws on a null or
                // non-numeric factory id.
                final Factory mFactory = DatabaseManager.readFactoryByFactoryId(Integer.valueOf(copyRepairForm.getFactory_id()));
                List<Contact> tmpList = new ArrayList<>();
                if(mFactory != null){
                    tmpList = mFactory.getContactsSortedByName();
                }
                // A contact id of 0 or less counts as no contact chosen. The click runs on the
                // callback thread, before the view check.
                if(mFactory != null && Integer.valueOf(copyRepairForm.getContact_id()) >0){
                    Contact mContact = mFactory.getContactById(Integer.valueOf(copyRepairForm.getContact_id()));
                    RepairFormPresenter.this.onFormContactItemClick(mContact);
                }
                if (view == null) return;
                final List<Contact> contactList = tmpList;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setFormFactoryListData(factoryList);
                        view.setFormContactListData(getEmployedContact(contactList));
                    }
                };
                mainHandler.post(myRunnable);
            }else if (response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }
        }
    };

    private HttpResponseCallback<Company> getCompanyContactCallback = new HttpResponseCallback<Company>(Company.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<Company> response) {
            // Only the first company is used, and only when it has at least one contact.
            if(response.getStatus() == 0 && !response.getResult().isEmpty() && !response.getResult().get(0).getContacts().isEmpty()){
                DatabaseManager.createOrUpdateCompany(response.getResult());
                final List<Contact> contactList = response.getResult().get(0).getContactsSortedByName();
                // A non-empty customer permission replaces the copy's area type id, even if no
                // view is attached.
                if (!response.getResult().get(0).getCustomer_permission().isEmpty())
                    copyRepairForm.setArea_type_id(response.getResult().get(0).getCustomer_permission());
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setFormCompanyText(response.getResult().get(0).getName());
                        view.setFormContactListData(getEmployedContact(contactList));
                        if (!response.getResult().get(0).getCustomer_permission().isEmpty()){
                            LovArea area = DatabaseManager.readLovAreaById(response.getResult().get(0).getCustomer_permission());
                            // The area text is set only when the permission matches a stored
                            // LovArea.
                            if (area != null) view.setFormAreaText(area.getValue());
                        }
                        // No break: every contact with the form's contact id is clicked, the last
                        // one winning.
                        for(Contact mContact : contactList) {
                            if (mContact.getId() == Integer.valueOf(copyRepairForm.getContact_id()).intValue()){
                                onFormContactItemClick(mContact);
                            }
                        }
                    }
                };
                mainHandler.post(myRunnable);
            }else if (response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }
        }
    };

    private HttpResponseCallback<Delivery> getDeliveryCallback = new HttpResponseCallback<Delivery>(Delivery.class, GsonUtils.getGson()) {

        // A failed request is reported as status 998
        @Override
        public void onFail(IOException e) {
            HttpResponse<Delivery> mResponse = new HttpResponse<>();
            mResponse.setStatus(998);
            // Status 998 is not 0, so the && stops before getResult is read, and the else branch
            // below closes the dialog and shows message 731.
            onSuccess(mResponse);
        }

        @Override
        public void onSuccess(final HttpResponse<Delivery> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setFormDeliveryListData(response.getResult());
                        // The progress dialog is closed on success and on failure, but not on 403
                        // or 405.
                        view.dismissProcessDialog();
                        view.showToast("Delivery Search Success");
                    }
                };
                mainHandler.post(myRunnable);
            }else if(response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }else {
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProcessDialog();
                        view.showToast(Translation.getTranslationByIdFromDatabase(731));
                    }
                };
                mainHandler.post(myRunnable);
            }
        }
    };

    private HttpResponseCallback<DeliveryPart> getDeliveryPartCallback = new HttpResponseCallback<DeliveryPart>(DeliveryPart.class, GsonUtils.getGson()) {

        // A failed request is reported as status 998
        @Override
        public void onFail(IOException e) {
            HttpResponse<DeliveryPart> mResponse = new HttpResponse<>();
            mResponse.setStatus(998);
            // Same path as the delivery search: 998 ends in the else branch, which closes the
            // dialog and shows message 731.
            onSuccess(mResponse);
        }

        @Override
        public void onSuccess(final HttpResponse<DeliveryPart> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setFormDeliveryPartListData(response.getResult());
                        view.dismissProcessDialog();
                        view.showToast("Delivery Search Success");
                    }
                };
                mainHandler.post(myRunnable);
            }else if(response.getStatus() == 403 || response.getStatus() == 405){
                view.backToLogin();
            }else {
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProcessDialog();
                        view.showToast(Translation.getTranslationByIdFromDatabase(731));
                    }
                };
                mainHandler.post(myRunnable);
            }
        }
    };

    private HttpResponseCallback<RepairFormPartsList> getPartCallback = new HttpResponseCallback<RepairFormPartsList>(RepairFormPartsList.class, GsonUtils.getGson()) {

        // A failed request is reported as status 998
        @Override
        public void onFail(IOException e) {
            HttpResponse<RepairFormPartsList> mResponse = new HttpResponse<>();
            mResponse.setStatus(998);
            onSuccess(mResponse);
        }

        @Override
        public void onSuccess(final HttpResponse<RepairFormPartsList> response) {
            // Without a view nothing is handled; every status, including 998 from onFail, is
            // handled inside the posted runnable.
            if (view == null) return;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // Unlike the other searches, status 0 is passed on even when the result is
                    // empty. 404 reports no matching parts, 447 too many results, and any other
                    // status asks the user to check the connection.
                    if (response.getStatus() == 0) view.setFormPartListData(response.getResult());
                    else if(response.getStatus() == 404) view.showToast("查無相關零件");
                    else if (response.getStatus() == 447) view.showToast("查詢結果筆數超出限制，請重新輸入");
                    else view.showToast("請確認網路連線品質");
                    // The dialog is closed for every status.
                    view.dismissProcessDialog();
                }
            };
            mainHandler.post(myRunnable);
        }
    };

}
