/*
 * Drives a repair-order screen. It loads a form from the server or from a local draft, keeps an
 * editable clone of it, fills the dropdowns from lookup lists, and writes each user edit back into
 * the clone. Each lookup list is fetched, stored in the database and read back. A save takes one
 * of three paths: write a local draft to the database, update an existing server form, or post a
 * new form to the server. After a server save, pending signatures are uploaded before attachments,
 * one request at a time, and each callback starts the next upload. Network callbacks change the
 * presenter's fields and post view work to the main looper; when uploads end or fail, the form is
 * fetched again and redrawn.
 */
package doit.com.servicesky.repair_form_v2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.FileCallback;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Delivery;
import doit.com.framework_one.model.DeliveryPart;
import doit.com.framework_one.model.DeliveryProductList;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.ProductCategoryRelation;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.MimeParser;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;
import doit.com.servicesky.api.model.SystemEnvironment;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dialogs.DialogUploadProgress;
import doit.com.servicesky.utils.dateMethod;
import doit.com.servicesky.utils.strMethod;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the repair form. It keeps the form as loaded (originRepairForm) and a working copy
 * (copyRepairForm) that the screen shows; network callbacks post their view updates to the main
 * looper.
 *
 * Presenter for the repair form screen. It saves a form either online or from a local draft,
 * queues the form's signature and attachment files for upload, and fills the form's dropdowns from
 * lookup lists cached in the database.
 *
 * Presenter for the repair form screen. It keeps the form as loaded (originRepairForm) and a
 * working copy (copyRepairForm) that every lookup callback reads and, for defaults, writes into.
 *
 * Presenter for one repair form. originRepairForm is the last saved or loaded state and
 * copyRepairForm is the working copy that the screen shows and edits. Cancel, save and download
 * all redraw the view from copyRepairForm after cloneRepairForm is called.
 *
 * Edits go to copyRepairForm; originRepairForm holds the form as loaded and is read only to decide
 * whether customer fields may be replaced.
 *
 * Connects the repair form view to the form model being edited. Each handler writes the model
 * first and then mirrors the same value into the view, so both stay in step. A handler that only
 * writes the model leaves the view showing what the user typed.
 *
 * Keeps the loaded form in originRepairForm and a clone in copyRepairForm, with matching origin
 * and copy lists of issue and solution attachments.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {

    /**
     * Tag for the lookup-list requests. Every cancelAllRequest call in this class passes the
     * literal "RepairFormPresenter" instead, so lookups sent under this tag are never cancelled by
     * detaching or by a new company pick. Their posted runnables check view for null before they
     * touch it.
     */
    private static final String BASE_TAG = "BASE_TAG";
    /**
     * Log tag. Its text is the same as the literal tag the presenter passes to form, upload,
     * factory and contact requests, which cancelAllRequest("RepairFormPresenter") can drop.
     */
    private static final String TAG = "RepairFormPresenter";

    /**
     * These values match the numeric literals written to mUploadMode. 1 is set after a new form is
     * posted or when file re-upload is confirmed; 2 after an online form is updated; 3 after a
     * local draft is uploaded or signatures are re-sent. Only 3 changes behaviour: with it, both
     * upload callbacks delete each local file after the server accepts it.
     */
    public static final int MODE_CREATE_REPAIR = 1;
    public static final int MODE_UPLOAD_REPAIR = 2;
    public static final int MODE_UPLOAD_LOCAL_REPAIR = 3;

    /**
     * The same numbers are passed as type to the temp-signature methods. 1 selects the customer
     * folder and signature list, 2 the approver ones, 3 the manager ones;
     * getTempSignatureFolderPath and isTempSignatureNeedUpdate turn the number into a folder or a
     * list.
     */
    public static final int SIGNATURE_TYPE_CUTOMER = 1;
    public static final int SIGNATURE_TYPE_APPROVE = 2;
    public static final int SIGNATURE_TYPE_MANAGER = 3;

    private RepairFormV1 copyRepairForm;//與originRepairForm一模一樣,但在尚未儲存編輯前之值
    private RepairFormV1 originRepairForm;//點選進來時,需先修正tokenInput的0值,再clone一份
    /**
     * Built by cloneRepairForm from the form's issue images, then pdfs, then videos, with the copy
     * list built in the same order from separate clones. onFileDelete relies on that shared order
     * when it removes the same position from both lists.
     */
    private List<RepairFormFile> originIssueAttachFile;
    private List<RepairFormFile> originSolutionAttachFile;

    /**
     * The attachment lists the screen shows and the save paths read. Newly captured files are
     * appended here only; they reach the form's own image lists only when a local save moves them,
     * or the server when an upload sends them.
     */
    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;
    /**
     * ConcurrentHashMap accepts no null keys or values, so a file with no string to pair must not
     * be put here.
     *
     * Maps each queued signature file to its kind tag. Keys are the file objects, so a file
     * reached twice keeps one entry, holding the last tag put. Both maps are cleared and refilled
     * on each successful save.
     *
     * Pending signature uploads, keyed by file with its tag as value. Upload callbacks remove
     * entries while other code reads the sizes, and the main-looper posts show these callbacks can
     * run off the main thread. Because the file is the key, a file added twice is uploaded once,
     * and its last tag wins.
     */
    private ConcurrentHashMap<RepairFormFile,String> uploadSignatureList = new ConcurrentHashMap<>(0);
    /**
     * Attachments waiting for upload, tagged "ISSUE" or "SOLUTION". uploadFile empties
     * uploadSignatureList first, and initUpload takes the total file count from this map's size.
     * After a cancel or a failed upload, getRepairAfterUploadFile appends whatever is still here
     * back to the copy lists so the files stay visible.
     */
    private ConcurrentHashMap<RepairFormFile,String> uploadFileList = new ConcurrentHashMap<>(0);
    /**
     * Server id and repair id taken from the last save response that had files to send. mId goes
     * into every upload request and mRepairId into the refetch after uploads, so both must be set
     * before uploadFile runs; both start empty.
     */
    private String mId = "";
    private String mRepairId = "";

    /**
     * True while the user edits. It decides whether back asks for confirmation, whether the mobile
     * phone can be dialed, whether arrival and leave clicks open pickers or a map, and whether the
     * media preview allows edits.
     */
    private boolean isEditable;
    /**
     * Currency key used by getTotalCostByCurrency to decide whether to round totals. It is
     * refreshed from the form on each load and redraw, set to "-1" by getCreateDefault, and set
     * again when the currency lookup picks a default or the user picks a currency.
     */
    private String mCurrency = "";
    /**
     * Titles and hints only need setting once per presenter, so setFormView sets this flag after
     * the first pass and skips that block on later redraws.
     */
    private boolean isSetTranslationText = false;
    /**
     * True only when onActivityCreated received "0", a brand-new form. The fix-user callback then
     * makes the logged-in user the form's fix user, provided that user is in the fix-user table.
     */
    private boolean isCreate = false;
    /**
     * Holds 1, 2 or 3 (see MODE_CREATE_REPAIR and the two constants after it); the upload
     * callbacks read it when deciding whether to delete sent files.
     */
    private int mUploadMode;
    /**
     * Read once, when the presenter is built; a later change to the login's environment is not
     * seen. Only the exact string "1" turns it on.
     *
     * Read once, when the presenter is built, from the logged-in system environment. A value of
     * "1" makes the request-date field open a time picker instead of a date picker.
     *
     * Read once when the presenter is created. It needs an existing login with a system
     * environment, and only the value "1" turns the time on. It sets the request date display
     * format and whether getCreateDefault keeps the hour and minute.
     */
    private boolean isRequestTimeDisplay = Login.getLogin().getSystem_environment().getRepair_Request_Time_Display().equals("1");
    /**
     * Progress figures handed to the upload dialog. initUpload resets all four, sets the total
     * byte size from the files' lengths and the total count from uploadFileList; the two current
     * values stay at zero until the dialog updates itself.
     */
    private Long mTotalUploadSize = 0L;
    private Long mCurrentUploadSize = 0L;
    private int mTotalFileUploadNum = 0;
    private int mCurrentFileUploadNum = 0;
    /**
     * Made anew for each download run with the number of queued URLs. Each download callback,
     * success or failure, decrements it, and the callback that brings it to zero clones the form
     * and redraws.
     */
    private AtomicInteger downloadFileCounter;

    /**
     * Set by onAttachView and set to null by onDetachView. Posted runnables check it because their
     * callbacks can arrive after the screen is gone.
     */
    private RepairFormContact.View view;
    /**
     * 1 means the customer account needs no contact: the contact hint is blank and neither
     * checkSaveValid nor the save click demands a contact id. It is taken from the loaded form and
     * from the company-detail reply when a company is picked; 0 is the starting value.
     */
    private int accountType = 0;

    /**
     * Handles the first load of an existing server form. It stores the result as the origin and
     * marks it read-only, clears "0" token ids and clones it. Then, on the main thread, it draws
     * the form, sets the contact hint from the account type, fires every lookup request, and
     * brings back locally saved signatures that the server form lacks.
     */
    private HttpResponseCallback<RepairFormV1> getRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<RepairFormV1> response) {
            Log.d(TAG,"onSuccess:getMsg " + response.getMsg());
            Log.d(TAG,"onSuccess:getStatus " + response.getStatus());
            Log.d(TAG,"onSuccess:getResult " + response.getResult());
            // Only status 0 with at least one result draws anything; any status other than 403 or
            // 405 leaves the screen as initFormView left it.
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                originRepairForm = response.getResult().get(0);
                isEditable = false;
                mCurrency = originRepairForm.getCurrency();
                // fliterTokenZeroId runs on the origin before cloning, so the copy that the screen
                // edits also gets the cleaned token strings.
                fliterTokenZeroId();
                cloneRepairForm();
                // The model is already updated at this point; only the drawing is skipped when the
                // screen has been detached.
                if (view == null) return;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        setAppbarView(copyRepairForm,false);
                        setFormView(copyRepairForm,false);
                        // parseInt needs account_type_id to be integer text. The result also feeds
                        // checkSaveValid, so a value of 1 lets a form with contact id "0" be
                        // saved.
                        accountType = Integer.parseInt(copyRepairForm.getAccount_type_id());
                        if (accountType == 1) view.setFormContactHintText("");
                        else view.setFormContactHintText("必填");
                        boolean isReUploadSignature = false;
                        // Every lookup is sent under BASE_TAG, and each callback replaces its own
                        // cache table and fills one dropdown independently, so they may finish in
                        // any order.
                        String currentLocale = Settings.getUnSettings().getCurrentUILocaleString();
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
                        // isTempSignatureNeedUpdate is true only when the form has no signature of
                        // that type while a temp file for it exists on disk. The file is then put
                        // back into the copy as an unsent signature through the same handler a
                        // fresh signing uses.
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
                        // If any signature was restored, the user is told; the re-send itself
                        // happens in reuploadSignature.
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


    /**
     * Replaces the whole cached factory table with the factories of one company and shows them. An
     * empty result or an error status other than 403/405 leaves the cache and the dropdown as they
     * were.
     */
    private HttpResponseCallback<Factory> getFactoryCallback = new HttpResponseCallback<Factory>(Factory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Factory> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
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

    /**
     * Used when the form already names a factory. After caching the company's factories it also
     * looks up the form's factory, offers its employed contacts, and selects the form's contact if
     * its id is above 0.
     */
    private HttpResponseCallback<Factory> getFactoryAndContactCallback = new HttpResponseCallback<Factory>(Factory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Factory> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty()){
                DatabaseManager.deleteAllFactory();
                DatabaseManager.createOrUpdateFactory(response.getResult());
                final List<Factory> factoryList = DatabaseManager.readAllFactory();
                // Runs on the callback thread; factory_id and contact_id must be integer text for
                // Integer.valueOf.
                final Factory mFactory = DatabaseManager.readFactoryByFactoryId(Integer.valueOf(copyRepairForm.getFactory_id()));
                List<Contact> tmpList = new ArrayList<>();
                if(mFactory != null){
                    tmpList = mFactory.getContactsSortedByName();
                }
                // The contact is selected before the view check, so the model gets the contact's
                // phone and email even if the screen is gone. onFormContactItemClick returns
                // before posting any view work in that case.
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

    /**
     * Fills the contact list from a company record when no factory is chosen. It needs a non-empty
     * contact list. The record is merged into the cache (no delete first), and the company's
     * customer_permission, when present, becomes the form's area.
     */
    private HttpResponseCallback<Company> getCompanyContactCallback = new HttpResponseCallback<Company>(Company.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<Company> response) {
            if(response.getStatus() == 0 && !response.getResult().isEmpty() && !response.getResult().get(0).getContacts().isEmpty()){
                DatabaseManager.createOrUpdateCompany(response.getResult());
                final List<Contact> contactList = response.getResult().get(0).getContactsSortedByName();
                // The area id is written to the copy on the callback thread; the view text for it
                // is set later in the posted runnable from the cached area table.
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
                            if (area != null) view.setFormAreaText(area.getValue());
                        }
                        // Reselects the form's current contact from the fresh list, so its phone,
                        // mobile and email refresh. Every contact whose id matches triggers a
                        // selection.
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

    /**
     * Results of a serial-number search when the product source is "product_list". Status 0 with
     * results fills the serial dropdown; an empty result, a failure and other error statuses
     * dismiss the progress dialog and show translated message 731.
     */
    private HttpResponseCallback<Delivery> getDeliveryCallback = new HttpResponseCallback<Delivery>(Delivery.class, GsonUtils.getGson()) {

        // A failed request is reported as status 998
        @Override
        public void onFail(IOException e) {
            HttpResponse<Delivery> mResponse = new HttpResponse<>();
            mResponse.setStatus(998);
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

    /**
     * Same flow as getDeliveryCallback, for the "part_list" product source; its results fill the
     * part-serial dropdown handled by onFormRepairPartSerialItemClick.
     */
    private HttpResponseCallback<DeliveryPart> getDeliveryPartCallback = new HttpResponseCallback<DeliveryPart>(DeliveryPart.class, GsonUtils.getGson()) {

        // A failed request is reported as status 998
        @Override
        public void onFail(IOException e) {
            HttpResponse<DeliveryPart> mResponse = new HttpResponse<>();
            mResponse.setStatus(998);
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

    /**
     * Result of a part search for one row. Status 0 fills the part list; 404 and 447 each show
     * their own fixed message; every other status, including the 998 made by onFail and 403/405,
     * shows a third fixed message. The progress dialog is dismissed in all four cases.
     */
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
            if (view == null) return;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    if (response.getStatus() == 0) view.setFormPartListData(response.getResult());
                    else if(response.getStatus() == 404) view.showToast("查無相關零件");
                    else if (response.getStatus() == 447) view.showToast("查詢結果筆數超出限制，請重新輸入");
                    else view.showToast("請確認網路連線品質");
                    view.dismissProcessDialog();
                }
            };
            mainHandler.post(myRunnable);
        }
    };

    /**
     * Handles the reply to updating an existing server form. On success it records the product
     * category link for the repair and queues the signatures and attachments still to send; it
     * then either starts the uploads or refetches the form and shows it read-only.
     */
    private HttpResponseCallback<RepairFormV1> uploadRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairFormV1> response) {
            if (response.getStatus() == 0) {
                // A product-list record already stored for this repair id is updated. Otherwise
                // one is posted, but only when there is a category id or a model id other than
                // "0": model "0" with category "" posts nothing.
                String newRepairId = response.getResult().get(0).getRepair_id();
                String modelId = copyRepairForm.getModel_id();
                String modelName = copyRepairForm.getModel_name();
                String productTypeId = copyRepairForm.getProduct_type_id();
                ProductList item = DatabaseManager.readProductListByRepairId(newRepairId);
                if (item == null) {
                    if (productTypeId.length() > 0 || (modelId.length() > 0 && !modelId.equals("0"))) {
                        HttpRequester.postRepairProductList(newRepairId, modelId, modelName, productTypeId, "BASE_TAG", postRepairProductListCallback);
                    }
                } else {
                    HttpRequester.updateRepairProductList(item.getId(), newRepairId, modelId, modelName, productTypeId, "BASE_TAG", postRepairProductListCallback);
                }

                // queue local files that are not uploaded yet and are not remote URLs
                uploadSignatureList.clear();
                uploadFileList.clear();
                for (RepairFormFile file : copyRepairForm.getSignature_images()) {
                    if (!file.isUploaded() && !file.getFile_name().substring(0, 4).contains("http")) {
                        uploadSignatureList.put(file, "SIGNATURE");
                    }
                }
                for (RepairFormFile file : copyRepairForm.getSignatureapprover_images()) {
                    if (!file.isUploaded() && !file.getFile_name().substring(0, 4).contains("http")) {
                        uploadSignatureList.put(file, "APPROVE_SIGNATURE");
                    }
                }
                for (RepairFormFile file : copyRepairForm.getSignaturemanager_images()) {
                    if (!file.isUploaded() && !file.getFile_name().substring(0, 4).contains("http")) {
                        uploadSignatureList.put(file, "MANAGER_SIGNATURE");
                    }
                }

                // Attachments come from the copy lists, which include files captured since the
                // last load; the form's own image, pdf and video lists are not read here.
                for (RepairFormFile file : copyIssueAttachFile) {
                    if (!file.isUploaded() && !file.getFile_name().substring(0, 4).contains("http")) {
                        uploadFileList.put(file, "ISSUE");
                    }
                }
                for (RepairFormFile file : copySolutionAttachFile) {
                    if (!file.isUploaded() && !file.getFile_name().substring(0, 4).contains("http")) {
                        uploadFileList.put(file, "SOLUTION");
                    }
                }

                // Signatures go first because uploadFile empties uploadSignatureList before
                // touching uploadFileList. Mode 2 keeps each sent file on disk.
                if (uploadSignatureList.size() > 0 || uploadFileList.size() > 0) {
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    mUploadMode = 2;
                    uploadFile(mId);
                } else {
                    // With nothing to upload, the form is fetched again so the screen shows the
                    // server's saved state. A non-zero status on this refetch does nothing, so the
                    // progress dialog is not dismissed by it.
                    HttpRequester.getRepairForm(response.getResult().get(0).getRepair_id(), "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
                        @Override
                        public void onSuccess(HttpResponse<RepairFormV1> response) {
                            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                                originRepairForm = response.getResult().get(0);
                                Log.d("RepairFormPresenter", "onSuccess: original" + originRepairForm.getFactory_name());
                                isEditable = false;
                                fliterTokenZeroId();
                                cloneRepairForm();
                                if (view == null) {
                                    return;
                                }
                                // The redraw runs on the main looper 200 ms later and leaves edit
                                // mode, since isEditable was cleared above.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setAppbarView(copyRepairForm, false);
                                        setFormView(copyRepairForm, false);
                                        Log.d("RepairFormPresenter", "upload callback : " + copyRepairForm.getFactory_name());
                                        view.showToast("Save Success");
                                        view.dismissProcessDialog();
                                    }
                                }, 200);
                            }
                        }

                    });
                }

            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.dismissProcessDialog();
                        view.showToast(response.getMsg());
                    }
                });
            }
        }

        @Override
        public void onFail(IOException e) {
            final HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
            response.setStatus(998);
            onSuccess(response);
        }
    };

    /**
     * Handles the reply when a local draft that already has a repair id is sent to the server. On
     * success the draft row is deleted from the database first, then every file not marked
     * uploaded is queued; unlike the online path there is no "http" test. Mode 3 then deletes each
     * local file as it is sent.
     */
    private HttpResponseCallback<RepairFormV1> uploadLocalRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairFormV1> response) {
            if (response.getStatus() == 0) {
                // The draft is removed before the uploads run, so a later upload failure recovers
                // from the server form (getRepairAfterUploadFile) rather than from this draft.
                DatabaseManager.deleteRepairForm(copyRepairForm.getId());
                uploadSignatureList.clear();
                uploadFileList.clear();
                for (RepairFormFile file : copyRepairForm.getSignature_images()) {
                    if (!file.isUploaded()) {
                        uploadSignatureList.put(file, "SIGNATURE");
                    }
                }
                for (RepairFormFile file : copyRepairForm.getSignatureapprover_images()) {
                    if (!file.isUploaded()) {
                        uploadSignatureList.put(file, "APPROVE_SIGNATURE");
                    }
                }
                for (RepairFormFile file : copyRepairForm.getSignaturemanager_images()) {
                    if (!file.isUploaded()) {
                        uploadSignatureList.put(file, "MANAGER_SIGNATURE");
                    }
                }
                for (RepairFormFile file : copyIssueAttachFile) {
                    if (!file.isUploaded()) {
                        uploadFileList.put(file, "ISSUE");
                    }
                }
                for (RepairFormFile file : copySolutionAttachFile) {
                    if (!file.isUploaded()) {
                        uploadFileList.put(file, "SOLUTION");
                    }
                }

                // A file queued here has its local copy deleted after sending, which is why the
                // refetch afterwards shows the server's file names.
                if (uploadSignatureList.size() > 0 || uploadFileList.size() > 0) {
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    mUploadMode = 3;
                    uploadFile(mId);
                } else {
                    HttpRequester.getRepairForm(response.getResult().get(0).getRepair_id(), "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
                        @Override
                        public void onSuccess(HttpResponse<RepairFormV1> response) {
                            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                                originRepairForm = response.getResult().get(0);
                                isEditable = false;
                                fliterTokenZeroId();
                                cloneRepairForm();
                                if (view == null) {
                                    return;
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setAppbarView(copyRepairForm, false);
                                        setFormView(copyRepairForm, false);
                                        view.showToast("Save Success");
                                        view.dismissProcessDialog();
                                    }
                                }, 200);
                            }
                        }

                    });
                }

            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                // A failure, including the 998 built by onFail, leaves the local draft in place
                // and reports a fixed "Save Fail" toast after 200 ms.
                view.backToLogin();
            } else {
                if (view == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.showToast("Save Fail");
                        view.dismissProcessDialog();
                    }
                }, 200);

            }
        }

        @Override
        public void onFail(IOException e) {
            final HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
            response.setStatus(998);
            onSuccess(response);
        }
    };


    /**
     * Caches repair statuses and shows the form's status with its colour. The status "-1", which
     * getCreateDefault sets, is replaced by the first cached status, or by null when there are
     * none. A status not found in the cache shows black with no text.
     */
    private HttpResponseCallback<LovRepairStatus> getRepairStatusCallback = new HttpResponseCallback<LovRepairStatus>(LovRepairStatus.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<LovRepairStatus> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovRepairStatus();
                DatabaseManager.createOrUpdateLovRepairStatus(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }

                        LovRepairStatus repairStatus = null;

                        if (copyRepairForm != null) {
                            if (copyRepairForm.getStatus().equals("-1")) {
                                List<LovRepairStatus> items = DatabaseManager.readAllLovRepairStatus();
                                if (items.size() > 0) {
                                    repairStatus = items.get(0);
                                    copyRepairForm.setStatus(repairStatus.getKey());
                                } else {
                                    copyRepairForm.setStatus(null);
                                }
                            } else {
                                repairStatus = DatabaseManager.readLovRepairStatusById(copyRepairForm.getStatus());
                            }
                            view.setFormRepairStatusBackgroundColor((repairStatus != null) ? repairStatus.getColor_code() : "#000000");
                            view.setFormRepairStatusText((repairStatus != null) ? repairStatus.getValue() : "");
                        }

                        // A Realm instance is opened to read the active login's permission and
                        // closed at the end of the same runnable.
                        Realm realm = Realm.getDefaultInstance();
                        Login login = Login.getByIsActivity(realm);
                        Permission permission = login != null ? login.getPermission() : null;
                        List<LovRepairStatus> statusList = DatabaseManager.readAllLovRepairStatus();

                        // hide status "3" unless the user has the close permission
                        if (permission != null) {
                            if (permission.getServicesky_repair_close() != 3) {
                                for (Iterator<LovRepairStatus> it = statusList.iterator(); it.hasNext(); ) {
                                    LovRepairStatus item = it.next();
                                    if (item.getKey().equals(String.valueOf(3))) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                        view.setFormRepairStatusListData(statusList);
                        realm.close();
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    /**
     * Caches repair types and shows the form's type. Like the status, "-1" from getCreateDefault
     * is replaced by the first cached type, or by null when none exist.
     */
    private HttpResponseCallback<LovRepairType> getRepairTypeCallback = new HttpResponseCallback<LovRepairType>(LovRepairType.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<LovRepairType> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovRepairType();
                DatabaseManager.createOrUpdateLovRepairType(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        LovRepairType repairType = null;
                        if (copyRepairForm != null) {
                            if (copyRepairForm.getType_id().equals("-1")) {
                                List<LovRepairType> items = DatabaseManager.readAllLovRepairType();
                                if (items.size() > 0) {
                                    repairType = items.get(0);
                                    copyRepairForm.setType_id(repairType.getKey());
                                } else {
                                    copyRepairForm.setType_id(null);
                                }
                            } else {
                                repairType = DatabaseManager.readLovRepairTypeById(copyRepairForm.getType_id());
                            }
                            view.setFormRepairTypeText((repairType != null) ? repairType.getValue() : "");
                        }

                        view.setFormRepairTypeListData(DatabaseManager.readAllLovRepairType());
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };


    /**
     * Replaces the cached area table, then shows the name of the form's area or a blank when the
     * id is not in the table.
     */
    private HttpResponseCallback<LovArea> getAreaCallback = new HttpResponseCallback<LovArea>(LovArea.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<LovArea> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovArea();
                DatabaseManager.createLovArea(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        if (copyRepairForm != null) {
                            LovArea lovArea = DatabaseManager.readLovAreaById(copyRepairForm.getArea_type_id());
                            view.setFormAreaText((lovArea != null) ? lovArea.getValue() : "");
                        }

                        List<LovArea> areaList = DatabaseManager.readAllLovArea();
                        view.setFormAreaListData(areaList);
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    /**
     * Replaces the cached product table and offers every product. A later category-relation reply
     * can narrow the dropdown to one category's products.
     */
    private HttpResponseCallback<RepairProduct> getRepairProductCallback = new HttpResponseCallback<RepairProduct>(RepairProduct.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairProduct> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllRepairProduct();
                DatabaseManager.createOrUpdateRepairProduct(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        view.setFormRepairProductListData(DatabaseManager.readAllRepairProduct());
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    /**
     * After the categories are shown, the repair-to-category records are requested. That reply
     * leads to updateProductCategory and, from there, to a category-relation request that narrows
     * the product dropdown.
     */
    private HttpResponseCallback<RepairProductCategory> getRepairProductCategoryCallback = new HttpResponseCallback<RepairProductCategory>(RepairProductCategory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairProductCategory> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllRepairProductCategory();
                DatabaseManager.createOrUpdateRepairProductCategory(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        final List<RepairProductCategory> items = DatabaseManager.readAllRepairProductCategory();
                        view.setFormRepairProductCategoryListData(items);

                        HttpRequester.getRepairProductList("BASE_TAG", getRepairProductListCallback);
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    /**
     * The first result's product_list is a comma-separated list of product ids. Each piece is
     * looked up in the cached product table without trimming, so "3,4" asks for "3" and "4", while
     * "3, 4" asks for " 4". An empty or null list leaves the dropdown empty.
     */
    private HttpResponseCallback<ProductCategoryRelation> getProductCategoryRelationCallback = new HttpResponseCallback<ProductCategoryRelation>(ProductCategoryRelation.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<ProductCategoryRelation> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                final List<ProductCategoryRelation> result = response.getResult();
                final List<RepairProduct> tempRepairProductList = new ArrayList<>();
                if (result != null) {
                    Log.i("RepairFormPresenter", "product list: " + result.get(0).getProduct_list());
                    String productList = result.get(0).getProduct_list();
                    if (!isEmptyField(productList)) {
                        String[] productIds = result.get(0).getProduct_list().split(",");
                        for (int i = 0; i < productIds.length; i++) {
                            tempRepairProductList.add(DatabaseManager.readRepairProductById(productIds[i]));
                        }
                    }
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }

                        view.setFormRepairProductListData(tempRepairProductList);
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };


    /**
     * Replaces the cached repair-to-category records. When the form has a repair id, it then sets
     * the category hint and narrows the product list for it.
     */
    private HttpResponseCallback<ProductList> getRepairProductListCallback = new HttpResponseCallback<ProductList>(ProductList.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<ProductList> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllProductList();
                DatabaseManager.createOrUpdateProductList(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        if (!isEmptyField(copyRepairForm.getRepair_id())) {
                            Log.e("RepairFormPresenter", "repair id: " + copyRepairForm.getRepair_id());
                            updateProductCategory(copyRepairForm.getRepair_id());
                        }
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    /**
     * Reply to posting or updating this repair's category record. The record is merged into the
     * cache without clearing it, and the category for the current repair id is read again.
     */
    private HttpResponseCallback<ProductList> postRepairProductListCallback = new HttpResponseCallback<ProductList>(ProductList.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<ProductList> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.createOrUpdateProductList(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (!isEmptyField(copyRepairForm.getRepair_id())) {
                                Log.e("RepairFormPresenter", "repair id: "+copyRepairForm.getRepair_id());
                                updateProductCategory(copyRepairForm.getRepair_id());
                            }
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * Caches warranties and shows the form's warranty. The dropdown gets an extra first entry,
     * keyed "0" with the translated "Select" text; onFormWarrantyItemClick shows a blank for that
     * key.
     */
    private HttpResponseCallback<LovWarranty> getWarrantyCallback = new HttpResponseCallback<LovWarranty>(LovWarranty.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovWarranty> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovWarranty();
                DatabaseManager.createOrUpdateLovWarranty(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (copyRepairForm != null) {
                                LovWarranty awarranty = DatabaseManager.readLovWarrantyById(copyRepairForm.getWarranty_type_id());
                                view.setFormWarrantyText(awarranty != null ? awarranty.getValue() : "");
                            }

                            List<LovWarranty> lovWarranties = DatabaseManager.readAllLovWarranty();
                            lovWarranties.add(0, new LovWarranty("0", TranslationV1.getTranslation(TranslationV1.Key.Select_674)));
                            view.setFormWarrantyListData(lovWarranties);
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * The form stores service types as a comma-separated id string. The ids become tokens; the
     * dropdown is filled by readLovServiceTypeByOutsideIdArr with those ids, or with every type
     * when the string is empty.
     */
    private HttpResponseCallback<LovServiceType> getServiceTypeCallback = new HttpResponseCallback<LovServiceType>(LovServiceType.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovServiceType> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovServiceType();
                DatabaseManager.createOrUpdateLovServiceType(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null && copyRepairForm != null) {
                            String[] ids = stringIdsToArr(copyRepairForm.getService_type_id());

                            view.setFormServiceTypeToken(ids.length > 0 ?
                                    DatabaseManager.readLovServiceTypeByIdArr(ids) : new ArrayList<LovServiceType>());
                            view.setFormServiceTypListData(ids.length > 0 ?
                                    DatabaseManager.readLovServiceTypeByOutsideIdArr(ids) : DatabaseManager.readAllLovServiceType());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * For a new form the logged-in user becomes the fix user when found in the fix-user table,
     * replacing whatever id string the copy held. The tokens are then built from the id and name
     * strings, and the dropdown comes from readFixUserByOutsideFixUserIds, or from every fix user
     * when there are no ids.
     */
    private HttpResponseCallback<FixUser> getFixUserCallback = new HttpResponseCallback<FixUser>(FixUser.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<FixUser> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {

                DatabaseManager.deleteAllFixUser();
                DatabaseManager.createFixUser(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null && copyRepairForm != null) {
                            if(isCreate) {
                               Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                               if(login != null) {
                                   if(!DatabaseManager.readFixUser(String.valueOf(login.getUser_id())).isEmpty()){
                                       copyRepairForm.setFix_user_id(String.valueOf(login.getUser_id()));
                                   }
                               }
                            }
                            Log.i("RepairFormPresenter","copyRepairForm.getFix_user_id(): "+copyRepairForm.getFix_user_id()+" copyRepairForm.getFix_user_name(): "+copyRepairForm.getFix_user_name());
                            view.setFormFixUserToken(getFixUserTokenList(copyRepairForm.getFix_user_id(), copyRepairForm.getFix_user_name()));
                            view.setFormFixUserListData(copyRepairForm.getFix_user_id().length() > 0 ?
                                    DatabaseManager.readFixUserByOutsideFixUserIds(copyRepairForm.getFix_user_id()) : DatabaseManager.readAllFixUser());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * Same token handling as fix users, for internal teamworkers, but without a default for new
     * forms: ids and names come from the copy as they are.
     */
    private HttpResponseCallback<TeamworkerInternal> getInTeamworkerCallback = new HttpResponseCallback<TeamworkerInternal>(TeamworkerInternal.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<TeamworkerInternal> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllInTeamworker();
                DatabaseManager.createInTeamworker(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null && copyRepairForm != null) {
                            Log.i("RepairFormPresenter","copyRepairForm.getTeamworker_internal(): "+copyRepairForm.getTeamworker_internal()+
                                    " copyRepairForm.getTeamworker_internal_name(): "+copyRepairForm.getTeamworker_internal_name());
                            view.setFormInTeamworkerToken(getInTeamworkerTokenList(copyRepairForm.getTeamworker_internal(), copyRepairForm.getTeamworker_internal_name()));
                            view.setFormInTeamworkerListData(copyRepairForm.getTeamworker_internal().length() > 0 ?
                                    DatabaseManager.readInTeamworkerByOutsideInTeamworkerIds(copyRepairForm.getTeamworker_internal()) :
                                    DatabaseManager.readAllInTeamworker());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };

    /**
     * The form's issue_type is a comma-separated id string. It is split into tokens; the dropdown
     * is filled from readLovQuestionCategoryByOutsideIdArr, or with every category when it is
     * empty.
     */
    private HttpResponseCallback<LovQuestionCategory> getQuestionCategoryCallback = new HttpResponseCallback<LovQuestionCategory>(LovQuestionCategory.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovQuestionCategory> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovQuestionCategory();
                DatabaseManager.createOrUpdateLovQuestionCategory(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null && copyRepairForm != null) {
                            String[] ids = stringIdsToArr(copyRepairForm.getIssue_type());

                            view.setFormQuestionCategoryToken(ids.length > 0 ?
                                    DatabaseManager.readLovQuestionCategoryByIdArr(ids) : new ArrayList<LovQuestionCategory>());
                            view.setFormQuestionCategoryListData(ids.length > 0 ?
                                    DatabaseManager.readLovQuestionCategoryByOutsideIdArr(ids) : DatabaseManager.readAllLovQuestionCategory());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * Caches responsibilities, shows the form's judge entry, and offers the list with an extra
     * first entry keyed "0" whose text is the translated "Select".
     */
    private HttpResponseCallback<LovResponsibility> getResponsibilityCallback = new HttpResponseCallback<LovResponsibility>(LovResponsibility.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovResponsibility> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovResponsibility();
                DatabaseManager.createOrUpdateLovResponsibility(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (copyRepairForm != null) {
                                LovResponsibility responsibility = DatabaseManager.readLovResponsibilityById(copyRepairForm.getJudge_id());
                                view.setFormResponsibilityText(responsibility != null ? responsibility.getValue() : "");
                            }

                            List<LovResponsibility> lovResponsibilities = DatabaseManager.readAllLovResponsibility();
                            lovResponsibilities.add(0, new LovResponsibility("0", TranslationV1.getTranslation(TranslationV1.Key.Select_674)));
                            view.setFormResponsibilityListData(lovResponsibilities);
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * Besides the form's currency, mCurrency is updated when a default is chosen, so
     * getTotalCostByCurrency rounds according to the currency actually shown.
     */
    private HttpResponseCallback<LovCurrency> getCurrencyCallback = new HttpResponseCallback<LovCurrency>(LovCurrency.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovCurrency> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovCurrency();
                DatabaseManager.createOrUpdateLovCurrency(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (copyRepairForm != null) {

                                LovCurrency currency = null;
                                // "-1" means no currency chosen yet: default to the first one
                                if(copyRepairForm.getCurrency().equals("-1")) {
                                    List<LovCurrency> lovCurrencies = DatabaseManager.readAllLovCurrency();
                                    if(lovCurrencies.size() > 0) {
                                        currency = lovCurrencies.get(0);
                                        copyRepairForm.setCurrency(currency.getKey());
                                        mCurrency = currency.getKey();
                                    } else {
                                        copyRepairForm.setCurrency(null);
                                    }
                                } else {
                                    currency = DatabaseManager.readLovCurrencyById(copyRepairForm.getCurrency());
                                }
                                view.setFormCurrencyText(currency != null ? currency.getValue() : "");
                            }

                            view.setFormCurrencyListData(DatabaseManager.readAllLovCurrency());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    /**
     * Caches satisfaction levels and shows the form's one. The list gets an extra first entry
     * keyed "0"; picking that entry blanks the text.
     */
    private HttpResponseCallback<LovSatisfaction> getSatisfactionCallback = new HttpResponseCallback<LovSatisfaction>(LovSatisfaction.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovSatisfaction> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovSatisfaction();
                DatabaseManager.createOrUpdateLovSatisfaction(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (copyRepairForm != null) {
                                LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(copyRepairForm.getSatisfaction_id());
                                view.setFormSatisfactionText(lovSatisfaction != null ? lovSatisfaction.getValue() : "");
                            }

                            List<LovSatisfaction> lovSatisfactions = DatabaseManager.readAllLovSatisfaction();
                            lovSatisfactions.add(0, new LovSatisfaction("0", TranslationV1.getTranslation(TranslationV1.Key.Select_674)));
                            view.setFormSatisfactionListData(lovSatisfactions);

                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };

    /**
     * The tax is matched by rate: the form's tax text is read as an integer, so the default "5"
     * from getCreateDefault selects the tax whose rate is 5.
     */
    private HttpResponseCallback<Tax> getTaxCallback = new HttpResponseCallback<Tax>(Tax.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Tax> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllTax();
                DatabaseManager.createOrUpdateTax(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (copyRepairForm != null) {
                                Tax tax = DatabaseManager.readTaxByTaxRatePre(DigitalTranslator.getInteger(copyRepairForm.getTax()));
                                view.setFormTaxText(tax != null ? tax.getTax_name() : "");
                            }

                            view.setFormTaxListData(DatabaseManager.readAllTax());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };

    /**
     * Replaces the cached company table and fills the company dropdown; factories and contacts for
     * a picked company are fetched separately.
     */
    private HttpResponseCallback<Company> getCompanyCallback = new HttpResponseCallback<Company>(Company.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<Company> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllCompany();
                DatabaseManager.createOrUpdateCompany(response.getResult());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setFormCompanyListData(DatabaseManager.readAllCompany());
                        }
                    }
                });
            } else {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };

    /**
     * The id "0" means a new form. Another id, without isReload, loads the form from the server,
     * and the lookups are fired only once it arrives. With isReload, the draft saved under that id
     * is read from the database; it must exist there, and it opens read-only.
     */
    @Override
    public void onActivityCreated(String repair_id, boolean isReload) {
        initAppbarView();
        initFormView();

        // Sent under the presenter tag, so detaching the view cancels a load that has not
        // finished.
        if (!repair_id.equals("0") && !isReload) {
            HttpRequester.getRepairForm(repair_id, "RepairFormPresenter", getRepairFormCallback);
        } else {
            // For a new form the copy opens in edit mode. A reloaded draft opens read-only, so the
            // user has to press edit first.
            isCreate = repair_id.equals("0");
            originRepairForm = repair_id.equals("0") ? getCreateDefault() : DatabaseManager.readRepairForm(repair_id);
            isEditable = repair_id.equals("0");
            mCurrency = originRepairForm.getCurrency();
            cloneRepairForm();
            setAppbarView(copyRepairForm, repair_id.equals("0"));
            setFormView(copyRepairForm, repair_id.equals("0"));

            // The lookups are fired right away here, because the form is already in memory; each
            // callback maps the form's ids to display text once its list is cached.
            String currentUILocaleString = Settings.getUnSettings().getCurrentUILocaleString();
            HttpRequester.getRepairStatus(currentUILocaleString, "BASE_TAG", getRepairStatusCallback);
            HttpRequester.getRepairType(currentUILocaleString, "BASE_TAG", getRepairTypeCallback);
            HttpRequester.getArea(currentUILocaleString, "BASE_TAG", getAreaCallback);
            HttpRequester.getRepairProduct("BASE_TAG", getRepairProductCallback);
            HttpRequester.getRepairProductCategory(currentUILocaleString, "BASE_TAG", getRepairProductCategoryCallback);
            HttpRequester.getWarranty(currentUILocaleString, "BASE_TAG", getWarrantyCallback);
            HttpRequester.getServiceType(currentUILocaleString, "BASE_TAG", getServiceTypeCallback);
            HttpRequester.getFixUser(currentUILocaleString, "BASE_TAG", getFixUserCallback);
            HttpRequester.getInTeamworker(currentUILocaleString, "BASE_TAG", getInTeamworkerCallback);
            HttpRequester.getQuestionCategory(currentUILocaleString, "BASE_TAG", getQuestionCategoryCallback);
            HttpRequester.getResponsibility(currentUILocaleString, "BASE_TAG", getResponsibilityCallback);
            HttpRequester.getCurrency(currentUILocaleString, "BASE_TAG", getCurrencyCallback);
            HttpRequester.getSatisfaction(currentUILocaleString, "BASE_TAG", getSatisfactionCallback);
            HttpRequester.getTax("BASE_TAG", getTaxCallback);
            HttpRequester.getCompany("BASE_TAG", getCompanyCallback);
        }

    }

    /**
     * Saves nothing into outState; the call is only recorded in the crash log.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Crashlytics.log("onSaveInstanceState");
        Crashlytics.logException(new Throwable("onSaveInstanceState"));
    }

    /**
     * The presenter keeps no saved state, so after a restore it logs the event, shows a fixed
     * toast and closes the page instead of showing an empty form.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Crashlytics.log("onRestoreInstanceState");
        Crashlytics.logException(new Throwable("onRestoreInstanceState"));
        view.showToast("Restore Fail");
        view.closePage();
    }

    /**
     * In edit mode the user is asked to confirm before leaving; confirmBack closes the page
     * afterwards. In read mode the page closes at once.
     */
    @Override
    public void onAppbarBackClick() {
        if (isEditable) {
            view.showBackAlterDialog(
                    TranslationV1.getTranslation(TranslationV1.Key.Edit_Repair_From_256),
                    TranslationV1.getTranslation(TranslationV1.Key.Delete_draft_234),
                    TranslationV1.getTranslation(TranslationV1.Key._67),
                    TranslationV1.getTranslation(TranslationV1.Key._81));
        } else {
            view.closePage();
        }
    }

    /**
     * Local drafts are saved on a background thread: files are moved into app storage and the form
     * is written to the database. Server forms are checked for required fields and empty part rows
     * first, then updated when they have a positive repair id, or posted as new otherwise.
     */
    @Override
    public void onAppbarSaveClick() {
        if (copyRepairForm.isLocal()) {
            view.showProcessWithCancelDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 尚無 Repair ID 時產生本地 ID
                    if (DigitalTranslator.getInteger(copyRepairForm.getRepair_id()) <= 0) {
                        // The new local id is 1000 more than the largest id among the saved
                        // drafts: no drafts gives "1000", and drafts "1000" and "2000" give
                        // "3000".
                        int ID = 0;
                        for (RepairFormV1 rf : DatabaseManager.readAllRepairForm()) {
                            if (DigitalTranslator.getInteger(rf.getId()) > ID) {
                                ID = DigitalTranslator.getInteger(rf.getId());
                            }
                        }
                        copyRepairForm.setId(String.valueOf(ID + 1000));
                    }
                    // 改變圖片位置
                    for (RepairFormFile f : copyIssueAttachFile) {
                        // A file already inside the app's files folder, or marked uploaded, stays
                        // where it is. Any other file is copied into that folder under its own
                        // name, and the copy's path replaces the original.
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
                                // Each moved issue attachment, whether image, pdf or video, is
                                // added to the form's issue image list; the solution loop below
                                // does the same with the solution image list.
                                copyRepairForm.getIssue_images().add(f);
                            }
                        }
                    }
                    for (RepairFormFile f : copySolutionAttachFile) {
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
                                copyRepairForm.getSolution_images().add(f);
                            }
                        }
                    }
                    for (RepairFormFile f : copyRepairForm.getSignature_images()) {
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
                                // A form keeps one signature of each kind, so the list is reset to
                                // hold only the moved file.
                                copyRepairForm.getSignature_images().clear();
                                copyRepairForm.getSignature_images().add(f);
                            }
                        }
                    }
                    for (RepairFormFile f : copyRepairForm.getSignaturemanager_images()) {
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
                                copyRepairForm.getSignaturemanager_images().clear();
                                copyRepairForm.getSignaturemanager_images().add(f);
                            }
                        }
                    }
                    for (RepairFormFile f : copyRepairForm.getSignatureapprover_images()) {
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
                                copyRepairForm.getSignatureapprover_images().clear();
                                copyRepairForm.getSignatureapprover_images().add(f);
                            }
                        }
                    }
                    // 儲存
                    DatabaseManager.createOrUpdateRepairForm(copyRepairForm);
                    // For a moment the origin and the copy are the same object; cloneRepairForm in
                    // the posted runnable splits them again before the redraw.
                    originRepairForm = copyRepairForm;
                    // 更新view
                    if (!(view == null)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cloneRepairForm();
                                setAppbarView(copyRepairForm, false);
                                setFormView(copyRepairForm, false);
                                view.dismissProcessDialog();
                                view.showToast("Save Success");
                                isEditable = false;
                            }
                        }, 200);
                    }
                }
            }).start();
        } else {
            // Checks the same rules, in the same order, as checkSaveValid: a company, a contact
            // unless accountType is not 0, and an issue description.
            if (Integer.valueOf(copyRepairForm.getCompany_id()) == 0) {
                view.showAlterDialog("儲存失敗", "請輸入公司資訊", "確定");
            } else if (Integer.valueOf(copyRepairForm.getContact_id()) == 0 & accountType == 0) {
                view.showAlterDialog("儲存失敗", "請輸入聯絡人資訊", "確定");
            } else if (copyRepairForm.getIssue_description().length() == 0) {
                view.showAlterDialog("儲存失敗", "請輸入報修資訊", "確定");
            } else {
                // 檢查零件上傳資格
                for (RepairFormPartsList u : copyRepairForm.getParts_list()) {
                    if (u.getPart_id().length() == 0) {
                        if (u.getPart_name().length() != 0 ||
                                u.getPart_spec().length() != 0 ||
                                DigitalTranslator.getInteger(u.getAmount()) != 0 ||
                                DigitalTranslator.getInteger(u.getUnit_price()) != 0 ||
                                DigitalTranslator.getInteger(u.getSubtotal()) != 0
                                ) {
                            view.showAlterDialog("儲存失敗", "請輸入完整的零件資訊", "確定");
                            return;
                        }
                    }
                }
                for (Iterator<RepairFormPartsList> i = copyRepairForm.getParts_list().iterator(); i.hasNext(); ) {
                    RepairFormPartsList u = i.next();
                    if (u.getPart_id().length() == 0) {
                        if (u.getPart_name().length() == 0 &&
                                u.getPart_spec().length() == 0 &&
                                DigitalTranslator.getInteger(u.getAmount()) == 0 &&
                                DigitalTranslator.getInteger(u.getUnit_price()) == 0 &&
                                DigitalTranslator.getInteger(u.getSubtotal()) == 0
                                ) {
                            i.remove();
                        }
                    }
                }
                // A positive repair id means the server already has the form; otherwise the form
                // is created on the server.
                if (DigitalTranslator.getInteger(copyRepairForm.getRepair_id()) > 0) {
                    view.showProcessWithCancelDialog();
                    // 檢查簽核數量
                    if (copyRepairForm.getSignature_images().size() > 0) {
                        copyRepairForm.setRepair_signature(1);
                    }
                    if (copyRepairForm.getSignaturemanager_images().size() > 0) {
                        copyRepairForm.setRepair_signature_manager(1);
                    }
                    if (copyRepairForm.getSignatureapprover_images().size() > 0) {
                        copyRepairForm.setRepair_signature_approver(1);
                    }
                    Log.d("RepairFormPresenter", "run: factory name" + copyRepairForm.getFactory_name());
                    Log.d("RepairFormPresenter", "onAppbarSaveClick: getCheck_out: " + copyRepairForm.getCheck_out());
                    HttpRequester.updateRepairForm(copyRepairForm, "RepairFormPresenter", uploadRepairFormCallback);
                } else {
                    createRepairFormToServer();
                }
            }
        }
    }

    /**
     * Fetches the company info used by the PDF, then shows the PDF of the working copy. The UI
     * locale is mapped to a short language code, and an unlisted locale sends an empty string.
     */
    @Override
    public void onAppbarShareClick() {
        Settings.CUSTOM_UI_LOCALE currentLocale = Settings.getCurrentSetting().getCurrentUILocale();
        String nowLocale;
        if (currentLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
            nowLocale = "zh-cn";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
            nowLocale = "zh-tw";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.JAPANESE) {
            nowLocale = "ja";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.ENGLISH) {
            nowLocale = "en";
        } else {
            nowLocale = "";
        }
        // Pending company, factory, contact and upload requests under the presenter tag are
        // dropped before this request starts.
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        HttpRequester.getUserCompanyInfo(nowLocale, "RepairFormPresenter", new HttpResponseCallback<UserCompanyInfo>(UserCompanyInfo.class, GsonUtils.getGson()) {

            @Override
            public void onSuccess(HttpResponse<UserCompanyInfo> response) {
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                } else {
                    DatabaseManager.deleteAllUserCompanyInfo();
                    DatabaseManager.createUserCompanyInfo(response.getResult());
                    view.showPDF(copyRepairForm);
                }
            }
        });
    }

    /**
     * Sends a local draft to the server. A non-empty repair id updates that server form and then
     * deletes the draft; an empty one creates a new form. Unlike the save click, this tests the
     * id's length, not whether it is a positive number.
     */
    @Override
    public void onAppbarUploadClick() {
        view.showProcessWithCancelDialog();
        if (copyRepairForm.getRepair_id().length() > 0) {
            HttpRequester.updateRepairForm(copyRepairForm, "RepairFormPresenter", uploadLocalRepairFormCallback);
        } else {
            createRepairFormToServer();
        }
    }

    /**
     * Turns the loaded server form into an offline draft on a background thread. Every file URL is
     * queued with its kind, the form is marked local with its file lists emptied and saved, and
     * each file is then downloaded into the app's files folder.
     */
    @Override
    public void onAppbarDownloadClick() {
        view.showProcessDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keyed by URL, so a URL that appears under two kinds is downloaded once and filed
                // under the kind put last.
                HashMap<String, String> downloadQueue = new HashMap<>();
                // 將檔案放入下載清單，之後下載完成會再放回去
                for (RepairFormFile f : originRepairForm.getIssue_images()) {
                    downloadQueue.put(f.getFile_name(), "issue_images");
                }
                for (RepairFormFile f : originRepairForm.getIssue_videos()) {
                    downloadQueue.put(f.getFile_name(), "issue_videos");
                }
                for (RepairFormFile f : originRepairForm.getIssue_pdfs()) {
                    downloadQueue.put(f.getFile_name(), "issue_pdfs");
                }
                for (RepairFormFile f : originRepairForm.getSolution_images()) {
                    downloadQueue.put(f.getFile_name(), "solution_images");
                }
                for (RepairFormFile f : originRepairForm.getSolution_videos()) {
                    downloadQueue.put(f.getFile_name(), "solution_videos");
                }
                for (RepairFormFile f : originRepairForm.getSolution_pdfs()) {
                    downloadQueue.put(f.getFile_name(), "solution_pdfs");
                }
                for (RepairFormFile f : originRepairForm.getSignature_images()) {
                    downloadQueue.put(f.getFile_name(), "signature_images");
                }
                for (RepairFormFile f : originRepairForm.getSignatureapprover_images()) {
                    downloadQueue.put(f.getFile_name(), "signatureapprover_images");
                }
                for (RepairFormFile f : originRepairForm.getSignaturemanager_images()) {
                    downloadQueue.put(f.getFile_name(), "signaturemanager_images");
                }
                originRepairForm.setLocal(true);
                originRepairForm.getIssue_images().clear();
                originRepairForm.getIssue_videos().clear();
                originRepairForm.getIssue_pdfs().clear();
                originRepairForm.getSolution_images().clear();
                originRepairForm.getSolution_videos().clear();
                originRepairForm.getSolution_pdfs().clear();
                originRepairForm.getSignature_images().clear();
                originRepairForm.getSignatureapprover_images().clear();
                originRepairForm.getSignaturemanager_images().clear();
                // The draft is saved before any download starts, so a closed screen still leaves a
                // local draft holding whichever files arrived.
                DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                // Each download is saved under the file name that MimeParser.getFileName takes
                // from its URL; two URLs yielding the same name write the same file.
                if (downloadQueue.size() > 0) {
                    downloadFileCounter = new AtomicInteger(downloadQueue.size());
                    Set<HashMap.Entry<String, String>> entries = downloadQueue.entrySet();
                    for (HashMap.Entry<String, String> entry : entries) {
                        final String download_url = entry.getKey();
                        final String download_type = entry.getValue();
                        HttpRequester.downloadFile(download_url, "RepairFormPresenter",
                                new FileCallback(new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(download_url))) {
                                    @Override
                                    public void onFail(IOException e) {
                                        // 下載失敗直接當成成功
                                        onSuccess(null);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Downloads can finish on different threads. The lock on
                                        // the presenter keeps one callback at a time adding to the
                                        // origin's lists and writing the draft.
                                        synchronized (RepairFormPresenter.this) {
                                        // A failed download arrives here with null, so it only
                                        // counts toward completion. The same happens when the file
                                        // was not written to disk.
                                        if (file != null) {
                                            if (file.exists()) {
                                                RepairFormFile rff = new RepairFormFile();
                                                rff.setFile_name(file.getAbsolutePath());
                                                rff.setUploaded(true);
                                                if (download_type.equals("issue_images")) {
                                                    originRepairForm.getIssue_images().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("issue_videos")) {
                                                    originRepairForm.getIssue_videos().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("issue_pdfs")) {
                                                    originRepairForm.getIssue_pdfs().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("solution_images")) {
                                                    originRepairForm.getSolution_images().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("solution_videos")) {
                                                    originRepairForm.getSolution_videos().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("solution_pdfs")) {
                                                    originRepairForm.getSolution_pdfs().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("signature_images")) {
                                                    originRepairForm.getSignature_images().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("signatureapprover_images")) {
                                                    originRepairForm.getSignatureapprover_images().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                } else if (download_type.equals("signaturemanager_images")) {
                                                    originRepairForm.getSignaturemanager_images().add(rff);
                                                    // 每次下載完成就先存檔
                                                    DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                                                }
                                            }
                                        }
                                        }
                                        // 最後一個完成會true
                                        if (downloadFileCounter.decrementAndGet() == 0) {
                                            // Only the last completion, whether successful or
                                            // failed, clones the origin and redraws.
                                            cloneRepairForm();
                                            // 確認view還活著
                                            if (!(view == null)) {
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setAppbarView(copyRepairForm, false);
                                                        setFormView(copyRepairForm, false);
                                                        view.dismissProcessDialog();
                                                    }
                                                }, 200);
                                            }
                                        }
                                    }
                                });
                    }
                } else {
                    // 確認view還活著
                    if (!(view == null)) {
                        // With no files to fetch, the form is cloned and redrawn at once; this
                        // happens only while a view is attached.
                        cloneRepairForm();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAppbarView(copyRepairForm, false);
                                setFormView(copyRepairForm, false);
                                view.dismissProcessDialog();
                            }
                        }, 200);
                    }
                }
            }
        }).start();
    }

    /**
     * The discussion count on the loaded form is stored as read for this repair, so setAppbarView
     * paints the badge blue on the next redraw; the count text must be integer text for
     * Long.parseLong.
     */
    @Override
    public void onAppbarChatClick() {
        String repair_id = originRepairForm.getRepair_id();
        RepairMessagesRead.updateNumMessagesForId(repair_id, Long.parseLong(originRepairForm.getRepair_discuss_count()));
        view.setAppbarMessageCountBackgroundRes(R.color.dodgerBlue);
        view.showChatDialog(repair_id);
    }

    /**
     * Starts a new form from the current one. The copy becomes the origin and loses its ids, files
     * and signature flags, and takes the local flag from the login's offline state. It is then
     * cloned again and opened for editing as a new form.
     */
    @Override
    public void onAppbarCopyClick() {
        isEditable = true;
        originRepairForm = copyRepairForm;
        originRepairForm.setId("0");
        // With an empty repair id, setAppbarView shows the "new form" title and saving creates a
        // form instead of updating one.
        originRepairForm.setRepair_id("");
        originRepairForm.getIssue_images().clear();
        originRepairForm.getIssue_videos().clear();
        originRepairForm.getIssue_pdfs().clear();
        originRepairForm.getSolution_images().clear();
        originRepairForm.getSolution_videos().clear();
        originRepairForm.getSolution_pdfs().clear();
        originRepairForm.getSignature_images().clear();
        originRepairForm.getSignatureapprover_images().clear();
        originRepairForm.getSignaturemanager_images().clear();
        originRepairForm.setRepair_signature(0);
        originRepairForm.setRepair_signature_approver(0);
        originRepairForm.setRepair_signature_manager(0);
        // The copy and the origin are still the same object here, so this sets the local flag on
        // the origin that cloneRepairForm then copies.
        copyRepairForm.setLocal(Login.getByIsActivity(Realm.getDefaultInstance()).isOffline());
        cloneRepairForm();
        setAppbarView(copyRepairForm, true);
        setFormView(copyRepairForm, true);
    }

    /**
     * Edits go into the current copy without cloning, so cancelling must clone the origin again to
     * drop them.
     */
    @Override
    public void onAppbarEditClick() {
        isEditable = true;
        setAppbarView(copyRepairForm, true);
        setFormView(copyRepairForm, true);
    }

    /**
     * Cloning the origin again discards every unsaved edit, including files captured since the
     * last load.
     */
    @Override
    public void onAppbarCancelEditClick() {
        isEditable = false;
        cloneRepairForm();
        setAppbarView(copyRepairForm, false);
        setFormView(copyRepairForm, false);
    }

    /**
     * The picker opens at the stored request date, or with no date when the field is empty; the
     * current time is passed as the third argument. The picker kind depends on
     * isRequestTimeDisplay.
     */
    @Override
    public void onFormRequestDateClick() {
        Long stamp = System.currentTimeMillis();
        Date date = null;
        if (!isEmptyField(copyRepairForm.getRequest_date())) {
            date = DateFormat.toDate(copyRepairForm.getRequest_date());
        }
        if (isRequestTimeDisplay) {
            view.showFormRequestTimePicker(date, null, stamp);
        } else {
            view.showFormRequestDatePicker(date, null, stamp);
        }

    }

    @Override
    public void onFormCompanyClick() {
        view.showFormCompanySpinner();
    }

    @Override
    public void onFormAddressClick() {
        if (copyRepairForm.getAddress().length() > 0) {
            view.showGoogleMapUseLocation(copyRepairForm.getAddress());
        }
    }

    /**
     * Every "#" in the work phone is replaced by "," before dialing, so "02-1234#56" is dialed as
     * "02-1234,56".
     */
    @Override
    public void onFormContactNumberClick() {
        if (copyRepairForm.getWork_phone().length() > 0) {
            String phoneNumber = copyRepairForm.getWork_phone().replaceAll("#", ",").trim().toString();
            view.showPhoneCall(phoneNumber);
        }
    }

    @Override
    public void onFormContactClick() {
        view.showFormContactSpinner();
    }

    @Override
    public void onFormMobilePhoneClick() {
        // Only in read mode; while editing, a tap on the mobile field does not start a call.
        if (copyRepairForm.getCell_phone().length() > 0 & !isEditable) {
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

    /**
     * Passes the current service date as the first bound and the request date, in epoch
     * milliseconds, as the second.
     */
    @Override
    public void onFormServiceTimeClick() {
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

    /**
     * In edit mode, an empty check-in either offers a GPS check-in (when the environment's
     * Check_In is "yes") or opens a time picker. Once a check-in exists, tapping in edit mode does
     * nothing. In read mode the stored check-in location is opened on a map.
     */
    @Override
    public void onFormArrivalTimeClick() {
        if(isEditable) {
            if (copyRepairForm.getCheck_in() == null || copyRepairForm.getCheck_in().equals("")){
                Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                boolean check_in_enable = login != null?(login.getSystem_environment().getCheck_In().equals("yes"))?true:false:false;
                if (check_in_enable)
                    view.showCheckInMessageDialog("\u4f7f\u7528\u6253\u5361\u529f\u80fd-\u5230\u9054", "\u662f\u5426\u6253\u5361", "\u5426", "\u662f");
                else{
                    Date minDate = isEmptyField(copyRepairForm.getArrival_time()) ? null : DateFormat.toDate(copyRepairForm.getArrival_time());
                    boolean isPlanTime = false;
                    Long maxDate = null;

                    // With a start date, the bound is one minute after it (09:30 gives 09:31) and
                    // the picker is told so by isPlanTime; without one, the bound is the service
                    // date.
                    if (!isEmptyField(copyRepairForm.getStart_date())) {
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

    /**
     * Same rules as arrival, for check-out: the GPS offer depends on Check_Out being "yes", and
     * the picker bound is one minute after the arrival time.
     */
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

    /**
     * The new row is always the last one, so the view is told of one row inserted at position size
     * - 1.
     */
    @Override
    public void onFormAddPartClick() {
        copyRepairForm.getParts_list().add(getEmptyPart());

        int startInsertPosition = copyRepairForm.getParts_list().size() - 1;
        int insertCount = copyRepairForm.getParts_list().size() - startInsertPosition;

        view.addFormPartList(startInsertPosition, insertCount);
    }

    /**
     * With more than one row, the row is removed and the view is told how many rows followed it:
     * deleting index 1 of four rows leaves three and reports a count of 2. A lone row is replaced
     * by an empty row instead, so the list never becomes empty.
     */
    @Override
    public void onFormPartDelete(int position) {
        if(copyRepairForm.getParts_list().size()>1){
            copyRepairForm.getParts_list().remove(position);

            int startRemovePosition = position;
            int removeCount = copyRepairForm.getParts_list().size() - startRemovePosition;

            view.removeFormPartList(startRemovePosition, removeCount);
        }else{
            copyRepairForm.getParts_list().set(position,getEmptyPart());

            view.changeFormPartList(position);
        }

        // Removing a row changes the part sum, so both subtotal and total are recomputed and shown
        // again.
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void onFormCurrencyClick() {
        view.showFormCurrencySpinner();
    }

    /**
     * Before the customer signature dialog opens, the environment's required-field string is
     * checked for four field names by substring. For every named field the form lacks, its
     * translated title is collected; the titles are joined with commas and shown in one alert.
     * Without a system environment nothing happens.
     */
    @Override
    public void onFormSignatureClick() {
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        SystemEnvironment systemEnvironment = login != null?login.getSystem_environment():null;
        if(systemEnvironment!=null){
            String warranty_signature = systemEnvironment.getRepair_signature_check_require();
            StringBuilder notCompletedFields = new StringBuilder();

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
                // Drops the trailing comma: missing service and leave times give "<service
                // title>,<leave title>".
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

    /**
     * Applies a serial-search result. Model, name and serial are always taken from it. The
     * customer fields are taken too, unless the environment's delivery mode is "1" and the form as
     * loaded already had a company. The warranty is then set from the delivery's warranty date.
     */
    @Override
    public void onFormRepairProductSerialItemClick(final Delivery delivery) {
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        SystemEnvironment systemEnvironment = login != null?login.getSystem_environment():null;

        boolean canUpdateCustomerInfo = true;
        if(systemEnvironment!=null) {
            String erp_problem_from = systemEnvironment.getRepair_sky_sn_from_delivery_mode();
            // The test reads originRepairForm, so a company that was typed or picked in this
            // editing session does not block the replacement.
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

            copyRepairForm.setCell_phone("");
            copyRepairForm.setEmail("");

            copyRepairForm.setArea_type_id(delivery.getCustomer_permission());
        }

        if(systemEnvironment!=null) {
            if (delivery.getWarranty_date() != null) {
                // Both calendars are cut to midnight so only the day counts: a warranty ending
                // yesterday gives the environment's out-of-warranty id, and one ending today still
                // gives the in-warranty id. A missing warranty row, no date or no environment all
                // store "0".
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
        // The view work and the follow-up requests run on the main looper; the factory and contact
        // lists are emptied first, since they belonged to the earlier company.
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
                    view.setFormAreaText(lovArea != null ? lovArea.getValue() : "");
                }

                view.setFormRepairProductText(delivery.getModel_name());
                view.setFormProductSerialText(delivery.getSerial_number());

                LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(copyRepairForm.getWarranty_type_id());
                view.setFormWarrantyText(lovWarranty != null ? lovWarranty.getValue() : "");

                HttpRequester.cancelAllRequest("RepairFormPresenter");
                // The first product entry's path becomes the product type.
                // updateProductCategoryByPathIdList may then replace it with the matching category
                // id, or with "" when that path is not cached.
                List<DeliveryProductList> productLists = delivery.getProduct_list();
                if (productLists != null && productLists.size() > 0) {
                    copyRepairForm.setProduct_type_id(productLists.get(0).getPath_id_list());

                    updateProductCategoryByPathIdList(productLists.get(0).getPath_id_list());
                }

                // Requests under this tag are cancelled before new ones start, so lookups from an
                // earlier serial pick cannot fill the factory or contact lists of this one.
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

    /**
     * Same flow as onFormRepairProductSerialItemClick for a part-list result, with two
     * differences: the area is not taken from the result, and the path id is stored even when
     * empty, though it is looked up only when not "".
     */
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

                HttpRequester.cancelAllRequest("RepairFormPresenter");
                copyRepairForm.setProduct_type_id(deliveryPart.getPath_id_list());

                if (!deliveryPart.getPath_id_list().equals("")) {
                    updateProductCategoryByPathIdList(deliveryPart.getPath_id_list());
                }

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

    /**
     * With both a company and a factory chosen, the new contact is created under the factory;
     * otherwise it is created under the company, even when the company id is 0.
     */
    @Override
    public void onFormContactAddClick() {
        if(Integer.valueOf(copyRepairForm.getCompany_id())>0&&Integer.valueOf(copyRepairForm.getFactory_id())>0)
            view.showCreateFactoryContactDialog(Integer.valueOf(copyRepairForm.getCompany_id()),Integer.valueOf(copyRepairForm.getFactory_id()),copyRepairForm.getContact_name());
        else
            view.showCreateCompanyContactDialog(Integer.valueOf(copyRepairForm.getCompany_id()),copyRepairForm.getContact_name());
    }

    // Function =================================================

    @Override
    public void onFormRepairStatusItemClick(LovRepairStatus status) {
        // Writes the key and shows the name and colour directly, with no main-looper post, so it
        // must be called on the main thread.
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

    /**
     * A picked company resets every dependent field and starts fresh factory and contact requests.
     * A non-zero alert status shows a warning first. The company-detail request sets accountType,
     * which decides whether a contact is required, and refreshes the save button when its reply
     * arrives.
     */
    @Override
    public void onFormCompanyItemClick(final Company company) {
        // 欠款提示
        if (company.getAlert_status() != 0){
            view.showAlterDialog(TranslationV1.getTranslation(TranslationV1.Key.System_Message_733),
                    TranslationV1.getTranslation(TranslationV1.Key.Please_Note_That_This_Customer_Has_An_Unpaid_Record_908),
                    TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        }

        // 取得 customer 資訊可否可以不新增contact的權限
        Api.getCompanyDetail(company.getId(), new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object RequestTag, Api.REQUEST request, String response) {
                // The reply must be a JSON array; only the first object's account_type_id is read,
                // and parse errors are printed and ignored, leaving accountType as it was.
                try {
                    JSONArray data_array = new JSONArray(response);
                    if (data_array.length() > 0){
                        JSONObject json_object = data_array.getJSONObject(0);
                        accountType = json_object.getInt("account_type_id");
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

                if (error == Api.Error.NOT_LOGGED_IN || error == Api.Error.SESSION_EXPIRED)
                    view.backToLogin();

            }
        });

        // 地區
        LovArea area;
        // A company with no customer permission falls back to the area whose id is "0"; if no such
        // area exists, "0" is stored and the area text is blanked.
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
        view.setFormContactAddEnabled(Integer.valueOf(copyRepairForm.getCompany_id()) > 0);
        view.setFormMobilePhoneText("");
        view.setFormEmailText("");

        // 取消舊的廠區、聯絡人讀取
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        HttpRequester.getFactoryByCompanyId(Integer.valueOf(copyRepairForm.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
        HttpRequester.getCompanyById(Integer.valueOf(copyRepairForm.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
    }

    /**
     * A factory pick clears the contact and takes the factory's address. The contact dropdown then
     * holds the factory's contacts sorted by name, filtered to those with status "0".
     */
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

    /**
     * Called from the contact dropdown and from the factory and company callbacks. A null contact,
     * as when a factory has no contact with the stored id, changes nothing. The model is written
     * on the calling thread; the view, the field locks and the save button are updated on the main
     * looper.
     */
    @Override
    public void onFormContactItemClick(final Contact contact) {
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
        // Only the model is stored; nothing on the screen is updated here.
        copyRepairForm.setModel_id(String.valueOf(product.getId()));
        copyRepairForm.setModel_name(product.getName());
    }

    /**
     * A category pick clears the product, then asks for the category's product relation. When it
     * arrives, getProductCategoryRelationCallback narrows the product dropdown to that category's
     * products.
     */
    @Override
    public void onFormRepairProductCategoryItemClick(RepairProductCategory category) {
        Log.i("RepairFormPresenter", "onFormRepairProductCategoryItemClick categoryId: " + category.getCategory_id());

        // 產品名稱
        copyRepairForm.setModel_id("0");
        copyRepairForm.setModel_name(null);
        view.setFormRepairProductText("");

        // 產品種類，onFormRepairProductCategoryTextChanged 會以此判斷是否重新讀取產品列表
        copyRepairForm.setProduct_type_id(category.getCategory_id());
        HttpRequester.getProductCategoryRelation(category.getCategory_id(), "RepairFormPresenter", getProductCategoryRelationCallback);
    }

    @Override
    public void onFormWarrantyItemClick(LovWarranty warranty) {
        copyRepairForm.setWarranty_type_id(warranty.getKey());
        // The placeholder entry with key "0" leaves the text blank; the key itself is still
        // stored.
        view.setFormWarrantyText(warranty.getKey().equals("0") ? "" : warranty.getValue());
    }

    @Override
    public void onFormResponsibilityItemClick(LovResponsibility responsibility) {
        copyRepairForm.setJudge_id(String.valueOf(responsibility.getKey()));
        view.setFormResponsibilityText(responsibility.getKey().equals("0") ? "" : responsibility.getValue());
    }



    @Override
    public void onFormTaxItemClick(Tax tax) {
        // The tax is stored as its integer rate, so getTaxCallback and setFormView can match it
        // again by rate; only the total changes, since tax does not enter the subtotal.
        copyRepairForm.setTax(String.valueOf(tax.getTax_rate_pre()));
        copyRepairForm.notifyUpdateTotal();

        view.setFormTaxText(tax.getTax_name());
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void onFormCurrencyItemClick(LovCurrency currency) {
        Log.d("RepairFormPresenter", "onFormCurrencyItemClick: " + currency.getKey());
        // The total is shown again but not recomputed; mCurrency is updated so rounding by
        // currency follows the new choice.
        copyRepairForm.setCurrency(currency.getKey());
        mCurrency = currency.getKey();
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
        // A typed product name is stored as free text with model id "0". On a later redraw
        // setFormView shows the product field blank, because it blanks it whenever model_id is
        // "0".
        copyRepairForm.setModel_id("0");
        copyRepairForm.setModel_name(text);
    }

    /**
     * Clears the product whenever the category text changes. If a category had been picked, the
     * full product list comes back and the category id is cleared; with no category id there is
     * nothing to undo.
     */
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
        // A value ending in "." is not stored yet, so the user can go on typing decimals. More
        // than two decimals are cut to two and written back to the field: "12.345" becomes
        // "12.34", while "12.34" is kept.
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormWorkCostText(text);
            }
        // Stored as the text form of a double; the other cost handlers go through
        // strMethod.getFloatString instead. Subtotal and total are then recomputed from it.
        copyRepairForm.setWork_cost(String.valueOf(DigitalTranslator.getDoubleReplaceComma(text)));
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();

        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 服務費用
    @Override
    public void onFormServiceCostTextChanged(String text) {

        // Same two-decimal rule as work cost: "5.678" is cut to "5.67", and "5." is ignored until
        // more digits follow.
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
        // A hand-typed subtotal is kept as typed, and only the total is recomputed from it.
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormSubtotalText(text);
            }

        copyRepairForm.setSub_total_cost(strMethod.getFloatString(text));
        copyRepairForm.notifyUpdateTotal();

        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    // 總計
    @Override
    public void onFormTotalTextChanged(String text) {
        // A hand-typed total is stored as it is; nothing is recomputed from it.
        if(text.indexOf(".")>-1)
            if(text.substring(text.length() - 1).equals("."))
                return;

            else if(text.indexOf(".")+3<text.toString().length()){
                text = text.substring(0,text.indexOf(".")+3);
                view.setFormTotalText(text);
            }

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
        // The row's current id, name and spec are all sent as search terms; getPartCallback shows
        // the results and dismisses this dialog.
        view.showProcessDialog();
        RepairFormPartsList part = copyRepairForm.getParts_list().get(position_index);
        HttpRequester.getPart(part.getPart_id(), part.getPart_name(), part.getPart_spec(), "RepairFormPresenter", getPartCallback);
    }

    // 搜尋序號
    @Override
    public void onFormProductSerialSearch() {
        // Needs a non-empty serial. The environment's product source picks the request and
        // callback: "product_list" uses delivery records, "part_list" uses delivery-part records,
        // and any other value sends no request.
        if (copyRepairForm.getSerial_number().length() > 0) {
            view.hideKeyboard();
            view.showProcessDialog();

            String sourceType = Login.getLogin().getSystem_environment().getRepair_sky_product_source();
            if (sourceType.equals("product_list")) {
                HttpRequester.getDeliveryBySerialNumber(copyRepairForm.getSerial_number(), sourceType, getDeliveryCallback);
            } else if (sourceType.equals("part_list")) {
                HttpRequester.getDeliveryBySerialNumber(copyRepairForm.getSerial_number(), sourceType, getDeliveryPartCallback);
            }
        }
    }

    @Override
    public void onFormRequestDateSelected(Date date) {
        // Clearing the request date also clears every later date and both check-ins, since each of
        // them is bounded by the one before it.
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

        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormRequestTimeSelected(Date date){
        // Same as onFormRequestDateSelected, for screens that show the request time as well.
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

    @Override
    public void onFormServiceTimeSelected(Date serviceTimeDate) {
        // Clearing the service time clears the later times too; check-out is set to "" rather than
        // null, and setFormViewFieldDisable treats both as empty.
        if (serviceTimeDate == null) {
            copyRepairForm.setRepair_date(null);
            copyRepairForm.setStart_date(null);
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setLeave_time(null);
            copyRepairForm.setCheck_in(null);
            copyRepairForm.setCheck_out("");
            view.setFormServiceTimeText("");
            view.setFormStartTimeText("");
            view.setFormArrivalTimeText("");
            view.setFormLeaveTimeText("");
            Log.d("RepairFormPresenter", "onFormServiceTimeSelected: getCheck_in: " + copyRepairForm.getCheck_in());
            Log.d("RepairFormPresenter", "onFormServiceTimeSelected: getCheck_out: " + copyRepairForm.getCheck_out());
        } else {
            copyRepairForm.setRepair_date(DateFormat.toString(serviceTimeDate, "yyyy-MM-dd HH:mm:ss"));
            view.setFormServiceTimeText(DateFormat.toString(serviceTimeDate, "yyyy-MM-dd HH:mm"));

            // When no start date sits in between, an arrival before the new service time is
            // cleared with leave and both check-ins: a service time of 10:00 clears an arrival of
            // 09:00.
            if (copyRepairForm.getArrival_time() != null && copyRepairForm.getStart_date() == null) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());
                if (arrivalTimeDate != null) {
                    if (serviceTimeDate.getTime() > arrivalTimeDate.getTime()) {
                        copyRepairForm.setArrival_time(null);
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_in(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormArrivalTimeText("");
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormStartTimeSelected(Date startTimeDate) {
        if (startTimeDate == null) {
            copyRepairForm.setStart_date(null);
            view.setFormStartTimeText("");
        } else {
            // the start date is stored only when it is later than the request date
            Date requestTimeDate = DateFormat.toDate(copyRepairForm.getRequest_date());
            if (startTimeDate.getTime() > requestTimeDate.getTime()) {
                copyRepairForm.setStart_date(DateFormat.toString(startTimeDate, "yyyy-MM-dd HH:mm:ss"));
                view.setFormStartTimeText(DateFormat.toString(startTimeDate, "yyyy-MM-dd HH:mm"));
            }

            // This check uses the picked start time even when the test above kept it from being
            // stored.
            if (copyRepairForm.getArrival_time() != null) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());
                if (arrivalTimeDate != null) {
                    if (startTimeDate.getTime() > arrivalTimeDate.getTime()) {
                        copyRepairForm.setArrival_time(null);
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_in(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormArrivalTimeText("");
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormArrivalTimeSelected(Date arrivalTimeDate) {
        if (arrivalTimeDate == null) {
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setCheck_in(null);
            view.setFormArrivalTimeText("");
        } else {
            copyRepairForm.setArrival_time(DateFormat.toString(arrivalTimeDate, "yyyy-MM-dd HH:mm:ss"));
            view.setFormArrivalTimeText(DateFormat.toString(arrivalTimeDate, "yyyy-MM-dd HH:mm"));

            // A stored leave time earlier than the new arrival is cleared, along with its
            // check-out.
            if (copyRepairForm.getLeave_time() != null) {
                Date leaveTimeDate = DateFormat.toDate(copyRepairForm.getLeave_time());
                if (leaveTimeDate != null) {
                    if (arrivalTimeDate.getTime() > leaveTimeDate.getTime()) {
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormLeaveTimeSelected(Date leaveTimeDate) {
        // No ordering check here; the earliest allowed leave time comes from the bound set in
        // onFormLeaveTimeClick. The field locks are not recomputed.
        copyRepairForm.setLeave_time(leaveTimeDate != null ? DateFormat.toString(leaveTimeDate, "yyyy-MM-dd HH:mm:ss") : null);
        view.setFormLeaveTimeText(leaveTimeDate != null ? DateFormat.toString(leaveTimeDate, "yyyy-MM-dd HH:mm") : "");
    }

    @Override
    public void onCheckInMessageDialogStartClick() {
        // The GPS result comes back through onLocationByGpsChanged, where true means check-in and
        // false means check-out.
        view.locationByGps(true);
    }

    @Override
    public void onCheckOutMessageDialogStartClick() {
        view.locationByGps(false);
    }

    @Override
    public void onFormServiceTypeTokenAdded(LovServiceType lovServiceType) {
        // Rebuilds the id list: spaces are removed, pieces that are not integers are dropped, and
        // the new key is added. "1, 3" plus key "5" gives "1,3,5". The key must be integer text,
        // and it is added even if already present.
        String[] serviceTypeIds;
        if (copyRepairForm.getService_type_id() != null) {
            serviceTypeIds = copyRepairForm.getService_type_id().replace(" ", "").split(",");
        } else {
            serviceTypeIds = new String[0];
        }
        List<Integer> newServiceTypeIds = new ArrayList<>();
        for (String serviceTypeId : serviceTypeIds) {
            try {
                newServiceTypeIds.add(Integer.valueOf(serviceTypeId));
            } catch (NumberFormatException ignored) {
            }
        }
        newServiceTypeIds.add(Integer.valueOf(lovServiceType.getKey()));
        copyRepairForm.setService_type_id(TextUtils.join(",", newServiceTypeIds));

        List<LovServiceType> formServiceTypeListData = DatabaseManager.readLovServiceTypeByOutsideIds(copyRepairForm.getService_type_id());
        view.setFormServiceTypListData(formServiceTypeListData);
    }

    @Override
    public void onFormServiceTypeTokenRemoved(LovServiceType lovServiceType) {
        // Every piece equal to the removed key is dropped: "1,3,5" without "3" becomes "1,5". When
        // nothing is left, the dropdown offers every service type again.
        String[] serviceTypeIds;
        if (copyRepairForm.getService_type_id() != null) {
            serviceTypeIds = copyRepairForm.getService_type_id().replace(" ", "").split(",");
        } else {
            serviceTypeIds = new String[0];
        }
        List<Integer> newServiceTypeIds = new ArrayList<>();
        for (String serviceTypeId : serviceTypeIds) {
            try {
                if (!serviceTypeId.equals(lovServiceType.getKey()))
                    newServiceTypeIds.add(Integer.valueOf(serviceTypeId));
            } catch (NumberFormatException ignored) {
            }
        }
        copyRepairForm.setService_type_id(TextUtils.join(",", newServiceTypeIds));

        List<LovServiceType> formServiceTypeListData = newServiceTypeIds.size() > 0 ?
                DatabaseManager.readLovServiceTypeByOutsideIds(copyRepairForm.getService_type_id()) :
                DatabaseManager.readAllLovServiceType();
        view.setFormServiceTypListData(formServiceTypeListData);
    }

    @Override
    public void onFormFixUserTokenAdded(FixUser fixUser) {
        // The new id and name are each appended after a comma: an empty id string becomes "7", and
        // "7" becomes "7,9".
        String fixUserId = copyRepairForm.getFix_user_id().length() > 0 ?
                copyRepairForm.getFix_user_id() + "," : "";
        copyRepairForm.setFix_user_id(fixUserId + String.valueOf(fixUser.getUser_id()));

        String fixUserName = copyRepairForm.getFix_user_name().length() > 0 ?
                copyRepairForm.getFix_user_name() + "," : "";
        copyRepairForm.setFix_user_name(fixUserName + String.valueOf(fixUser.getUser_name()));
        List<FixUser> formFixUserListData = copyRepairForm.getFix_user_id().length() > 0 ?
                DatabaseManager.readFixUserByOutsideFixUserIds(copyRepairForm.getFix_user_id()) :
                DatabaseManager.readAllFixUser();
        view.setFormFixUserListData(formFixUserListData);
    }

    @Override
    public void onFormFixUserTokenRemoved(FixUser fixUser) {
        // Removes the id as "id,", then as ",id", then on its own, so "7,9" without 9 becomes "7".
        // The dropdown then shows every fix user once the id string is empty.
        copyRepairForm.setFix_user_id(copyRepairForm.getFix_user_id()
                .replace(String.valueOf(fixUser.getUser_id()) + ",", "")
                .replace("," + String.valueOf(fixUser.getUser_id()), "")
                .replace(String.valueOf(fixUser.getUser_id()), ""));
        List<FixUser> formFixUserListData = copyRepairForm.getFix_user_id().length() > 0 ?
                DatabaseManager.readFixUserByOutsideFixUserIds(copyRepairForm.getFix_user_id()) :
                DatabaseManager.readAllFixUser();
        view.setFormFixUserListData(formFixUserListData);
    }

    @Override
    public void onFormInTeamworkerTokenAdded(TeamworkerInternal teamworkerInternal) {
        // Same append rule as fix users: "" plus 4 gives "4", "4" plus 6 gives "4,6". The name
        // string is also treated as empty when it is null.
        String teamworkerInternalId = copyRepairForm.getTeamworker_internal().length() > 0 ?
                copyRepairForm.getTeamworker_internal() + "," : "";
        copyRepairForm.setTeamworker_internal(teamworkerInternalId + String.valueOf(teamworkerInternal.getUser_id()));

        String teamworkerInternalName = !TextUtils.isEmpty(copyRepairForm.getTeamworker_internal_name()) ?
                copyRepairForm.getTeamworker_internal_name() + "," : "";
        copyRepairForm.setTeamworker_internal_name(teamworkerInternalName + String.valueOf(teamworkerInternal.getUser_name()));

        List<TeamworkerInternal> formInTeamworkerListData = copyRepairForm.getTeamworker_internal().length() > 0 ?
                DatabaseManager.readInTeamworkerByOutsideInTeamworkerIds(copyRepairForm.getTeamworker_internal()) :
                DatabaseManager.readAllInTeamworker();
        view.setFormInTeamworkerListData(formInTeamworkerListData);
    }

    @Override
    public void onFormInTeamworkerTokenRemoved(TeamworkerInternal teamworkerInternal) {
        // Same three-step string removal as for fix users, applied to the internal teamworker id
        // string.
        copyRepairForm.setTeamworker_internal(copyRepairForm.getTeamworker_internal()
                .replace(String.valueOf(teamworkerInternal.getUser_id()) + ",", "")
                .replace("," + String.valueOf(teamworkerInternal.getUser_id()), "")
                .replace(String.valueOf(teamworkerInternal.getUser_id()), ""));
        List<TeamworkerInternal> formInTeamworkerListData = copyRepairForm.getTeamworker_internal().length() > 0 ?
                DatabaseManager.readInTeamworkerByOutsideInTeamworkerIds(copyRepairForm.getTeamworker_internal()) :
                DatabaseManager.readAllInTeamworker();
        view.setFormInTeamworkerListData(formInTeamworkerListData);
    }

    @Override
    public void onFormQuestionCategoryTokenAdded(LovQuestionCategory lovQuestionCategory) {
        String[] questionCategoryIds;
        // Ids are kept as strings, not parsed, so nothing is filtered out: "2,4" plus key "6"
        // gives "2,4,6". A null or empty string starts a new list.
        if (copyRepairForm.getIssue_type() != null && !copyRepairForm.getIssue_type().equals("")) {
            questionCategoryIds = copyRepairForm.getIssue_type().replace(" ", "").split(",");
        } else {
            questionCategoryIds = new String[0];
        }
        List<String> newQuestionCategoryIds = new ArrayList<>();
        for (String questionCategoryId : questionCategoryIds) {
            try {
                newQuestionCategoryIds.add(questionCategoryId);
            } catch (NumberFormatException ignored) {
            }
        }
        newQuestionCategoryIds.add(lovQuestionCategory.getKey());
        copyRepairForm.setIssue_type(TextUtils.join(",", newQuestionCategoryIds));
        List<LovQuestionCategory> formQuestionCategoryListData = DatabaseManager.readLovQuestionCategoryByOutsideIds(copyRepairForm.getIssue_type());
        view.setFormQuestionCategoryListData(formQuestionCategoryListData);
    }

    @Override
    public void onFormQuestionCategoryTokenRemoved(LovQuestionCategory lovQuestionCategory) {
        // Unlike the add handler, the remaining ids are parsed, so non-integer pieces are dropped.
        // An empty string splits into one empty piece that fails parsing, which leaves no ids and
        // brings back every category.
        String[] questionCategoryIds;
        if (copyRepairForm.getIssue_type() != null) {
            questionCategoryIds = copyRepairForm.getIssue_type().replace(" ", "").split(",");
        } else {
            questionCategoryIds = new String[0];
        }
        List<Integer> newQuestionCategoryIds = new ArrayList<>();
        for (String questionCategoryId : questionCategoryIds) {
            try {
                if (!questionCategoryId.equals(lovQuestionCategory.getKey()))
                    newQuestionCategoryIds.add(Integer.valueOf(questionCategoryId));
            } catch (NumberFormatException ignored) {
            }
        }
        copyRepairForm.setIssue_type(TextUtils.join(",", newQuestionCategoryIds));
        List<LovQuestionCategory> formQuestionCategoryListData = newQuestionCategoryIds.size() > 0 ?
                DatabaseManager.readLovQuestionCategoryByOutsideIds(copyRepairForm.getIssue_type()) :
                DatabaseManager.readAllLovQuestionCategory();
        view.setFormQuestionCategoryListData(formQuestionCategoryListData);
    }

    @Override
    public void onFactoryContactCreated(int key, int factoryId, final Contact contact) {
        // The new contact is added to the cached factory and saved, so the contact list and any
        // later reload include it. The contact then fills the form's contact fields.
        Factory factory = DatabaseManager.readFactoryByFactoryId(factoryId);
        factory.getContacts().add(contact);
        DatabaseManager.createOrUpdateFactory(Collections.singletonList(factory));

        copyRepairForm.setWork_phone(contact.getWork_phone());
        copyRepairForm.setContact_id(String.valueOf(contact.getId()));
        copyRepairForm.setContact_name(contact.getName());
        copyRepairForm.setCell_phone(contact.getCell_phone());
        copyRepairForm.setEmail(contact.getEmail());

        view.setFormFactoryListData(DatabaseManager.readAllFactory());
        view.setFormContactNumberText(contact.getWork_phone());
        view.setFormContactText(contact.getName());
        view.setFormContactListData(getEmployedContact(factory.getContactsSortedByName()));
        view.setFormMobilePhoneText(contact.getCell_phone());
        view.setFormEmailText(contact.getEmail());
        view.showToast("Create Factory Contact Success");
    }

    @Override
    public void onCompanyContactCreated(int companyId, final Contact contact) {
        // Same as onFactoryContactCreated, for a contact created under the company record in the
        // cache.
        Company company = DatabaseManager.readCompanyById(companyId);
        company.getContacts().add(contact);
        DatabaseManager.createOrUpdateCompany(Collections.singletonList(company));
        copyRepairForm.setWork_phone(contact.getWork_phone());
        copyRepairForm.setContact_id(String.valueOf(contact.getId()));
        copyRepairForm.setContact_name(contact.getName());
        copyRepairForm.setCell_phone(contact.getCell_phone());
        copyRepairForm.setEmail(contact.getEmail());

        view.setFormContactNumberText(contact.getWork_phone());
        view.setFormContactText(contact.getName());
        view.setFormContactListData(getEmployedContact(company.getContactsSortedByName()));
        view.setFormMobilePhoneText(contact.getCell_phone());
        view.setFormEmailText(contact.getEmail());
        view.showToast("Create Company Contact Success");
    }

    /**
     * Accepts a GPS check-in or check-out only when the current time fits the stored times.
     * Check-in needs now to be later than the start date; without a start date, the service date's
     * day must be today or earlier, and with neither it is always accepted. Check-out needs an
     * arrival time no later than now.
     */
    @Override
    public void onLocationByGpsChanged(Boolean isCheckIn, String location) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();
        int status = 0;
        String errorMsg = "";

        if(isCheckIn) {
            if(!isEmptyField(copyRepairForm.getStart_date())) {
                Date startDate = DateFormat.toDate(copyRepairForm.getStart_date());

                // compare with startDate
                if(startDate.getTime() < nowDate.getTime()) status = 1;
                else errorMsg = "到達時間不可早於出發時間";
            } else {
                // compare with repair date
                if(isEmptyField(copyRepairForm.getRepair_date())) status = 1;
                else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    // The one-argument parse reads only the leading "yyyy-MM-dd" part of the
                    // stored text, so service and current dates are compared by day alone; a
                    // service date of today passes.
                    Date repairDate = simpleDateFormat.parse(copyRepairForm.getRepair_date());
                    Date nowDateFormatted = simpleDateFormat.parse(simpleDateFormat.format(nowDate));
                    if(repairDate.getTime() <= nowDateFormatted.getTime()) status = 1;
                    else errorMsg = "到達日期不可早於服務日期";
                }
            }

            String nowDateStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm:ss");
            String nowDateMinStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm");
            // Blank text from the date formatter counts as a failed check.
            if(nowDateStr.isEmpty() || nowDateMinStr.isEmpty()) {
                status = 0;
                errorMsg = "日期時間空白";
            }

            // On success the location text is stored as check-in and the current time, to the
            // second, as arrival; the field shows it to the minute.
            if(status == 1) {
                copyRepairForm.setCheck_in(location);
                copyRepairForm.setArrival_time(nowDateStr);
                view.setFormArrivalTimeText(nowDateMinStr);
            } else view.showToast(errorMsg);
        } else {
            if(!isEmptyField(copyRepairForm.getArrival_time())) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());

                // compare with arrivalTime
                if(arrivalTimeDate.getTime() <= nowDate.getTime()) status = 1;
                else errorMsg = "離開時間不可早於到達時間";
            } else errorMsg = "請先輸入到達日期";

            String nowDateStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm:ss");
            String nowDateMinStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm");
            if(nowDateStr.isEmpty() || nowDateMinStr.isEmpty()) {
                status = 0;
                errorMsg = "日期時間空白";
            }

            if(status == 1) {
                copyRepairForm.setCheck_out(location);
                Log.d("RepairFormPresenter", "onLocationByGpsChanged: "+location);
                copyRepairForm.setLeave_time(nowDateStr);
                view.setFormLeaveTimeText(nowDateMinStr);
            } else view.showToast(errorMsg);
        }
        // Field locks are recomputed, so a new arrival unlocks the leave field.
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onIssueAttachFileItemClick(int position) {
        // position indexes the copy list that the screen shows; the third argument tells the
        // preview whether it is an issue file.
        view.showMediaPreviewDialog(copyIssueAttachFile.get(position), position, true, isEditable);
    }

    @Override
    public void onSolutionAttachFileItemClick(int position) {
        view.showMediaPreviewDialog(copySolutionAttachFile.get(position), position, false, isEditable);
    }
    @Override
    public void onIssueFileCaptured(List<File> attachFiles) {
        // Each captured file becomes an unsent attachment holding its absolute path, and the whole
        // list is redrawn.
        for (File file : attachFiles) {
            RepairFormFile repairFormAttachFile = new RepairFormFile();
            repairFormAttachFile.setFile_name(file.getAbsolutePath());
            repairFormAttachFile.setUploaded(false);
            copyIssueAttachFile.add(repairFormAttachFile);
        }
        view.setFormIssueFile(copyIssueAttachFile);
    }

    @Override
    public void onSolutionFileCaptured(List<File> attachFiles) {
        for (File file : attachFiles) {
            RepairFormFile repairFormAttachFile = new RepairFormFile();
            repairFormAttachFile.setFile_name(file.getAbsolutePath());
            repairFormAttachFile.setUploaded(false);
            copySolutionAttachFile.add(repairFormAttachFile);
        }
        view.setFormSolutionFile(copySolutionAttachFile);
    }

    @Override
    public void FormSignatureSigned(File signature) {
        // A form holds at most one customer signature: the old one is dropped and the new file is
        // added unsent, with the signature flag set to 1. The same path restores temp signatures
        // when a form loads.
        copyRepairForm.getSignature_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignature_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature(1);
        view.setFormSignature(signature.getAbsolutePath());
    }

    @Override
    public void FormApproveSignatureSigned(File signature) {
        copyRepairForm.getSignatureapprover_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignatureapprover_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature_approver(1);
        view.setFormApproveSignature(signature.getAbsolutePath());
    }

    @Override
    public void FormManagerSignatureSigned(File signature) {
        copyRepairForm.getSignaturemanager_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignaturemanager_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature_manager(1);
        view.setFormManagerSignature(signature.getAbsolutePath());
    }

    @Override
    public void refreshMessCount(int num) {
        // Keeps the loaded form's discussion count and the stored read count equal, so the badge
        // counts as read at the new number.
        originRepairForm.setRepair_discuss_count(String.valueOf(num));
        RepairMessagesRead.updateNumMessagesForId(originRepairForm.getRepair_id(), num);
        view.setAppbarMessageCountText(String.valueOf(num));
    }

    @Override
    public void notifyPartTotalChanged() {
        // Called when a part row's values change; subtotal and total are recomputed from the parts
        // and costs and shown again.
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();
        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void notifyDateTimeViewWidthChanged() {
        setRepairInformationDateTimeViewStyle();
    }

    @Override
    public void onReCreateFileConfirmClick() {
        // 重傳附件
        view.showProcessDialog();
        // Carries on uploading to the last saved form id with whatever is left in the two upload
        // maps; mode 1 keeps the local files.
        mUploadMode = 1;
        uploadFile(mId);
    }

    @Override
    public void onReCreateFileCancelClick() {
        view.showProcessDialog();
        // The user chose not to re-send: the saved form is fetched by its repair id and shown
        // read-only. A failed fetch shows a fixed message and closes the page.
        HttpRequester.getRepairForm(mRepairId, "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<RepairFormV1> response) {
                if (response.getStatus() == 0) {
                    originRepairForm = response.getResult().get(0);
                    isEditable = false;
                    fliterTokenZeroId();
                    cloneRepairForm();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                setAppbarView(copyRepairForm, false);
                                setFormView(copyRepairForm, false);
                                view.dismissProcessDialog();
                            }
                        }
                    });
                } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.dismissProcessDialog();
                                view.showToast("\u7121\u6cd5\u53d6\u5f97\u7dad\u4fee\u55ae\u8cc7\u8a0a");
                                view.closePage();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFileDelete(RepairFormFile repairFormFile, int position, boolean isIssue) {
        // position is applied to both the origin and the copy list, so it only works when both
        // hold the same file there. That is true for files cloned from the form, which come first
        // in both lists in the same order. Only entries with a thumbnail are removed from the
        // origin.
        if (repairFormFile.getThumbnail().length() > 0) {
            if (isIssue) {
                originIssueAttachFile.remove(position);
            } else {
                originSolutionAttachFile.remove(position);
            }
        }
        if (isIssue) {
            copyIssueAttachFile.remove(position);
        } else {
            copySolutionAttachFile.remove(position);
        }
        if (view != null) {
            if (isIssue) {
                view.setFormIssueFile(copyIssueAttachFile);
            } else {
                view.setFormSolutionFile(copySolutionAttachFile);
            }
        }
    }

    @Override
    public void confirmBack() {
        view.closePage();
    }

    @Override
    public void uploadCancel() {
        // Drops the running upload and fetches the form again. Since this is not a success, the
        // form stays editable and unsent attachments are appended back to the copy lists.
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        getRepairAfterUploadFile(mRepairId, false);
    }

    @Override
    public void reupload() {
        // Totals are counted again from the attachments still queued, and the dialog is reset with
        // them before the next upload starts.
        initUpload(uploadFileList);
        DialogUploadProgress dialogUploadProgress = view.getUploadDialog();
        if (dialogUploadProgress != null) {
            dialogUploadProgress.reinit(mCurrentUploadSize, mTotalUploadSize, mCurrentFileUploadNum, mTotalFileUploadNum);
            dialogUploadProgress.showUploadFailLayout(false);
        }
        uploadFile(mId);
    }

    @Override
    public void reuploadSignature() {
        // Re-sends the signatures restored from temp files on load. The local draft with this id
        // is deleted, and only unsent signatures whose name does not start like "http" are queued.
        // Mode 3 deletes each file once sent.
        view.showProcessWithCancelDialog();
        DatabaseManager.deleteRepairForm(copyRepairForm.getId());
        uploadSignatureList.clear();
        uploadFileList.clear();
        for (RepairFormFile file : copyRepairForm.getSignature_images()) {
            if(!file.isUploaded()) {
                String thumbnail = file.getFile_name().substring(0, 4);
                if(!thumbnail.contains("http")) {
                    uploadSignatureList.put(file, "SIGNATURE");
                }
            }
        }
        for (RepairFormFile file : copyRepairForm.getSignatureapprover_images()) {
            if(!file.isUploaded()) {
                String thumbnail = file.getFile_name().substring(0, 4);
                if(!thumbnail.contains("http")) {
                    uploadSignatureList.put(file, "APPROVE_SIGNATURE");
                }
            }
        }
        for (RepairFormFile file : copyRepairForm.getSignaturemanager_images()) {
            if(!file.isUploaded()) {
                String thumbnail = file.getFile_name().substring(0, 4);
                if(!thumbnail.contains("http")) {
                    uploadSignatureList.put(file, "MANAGER_SIGNATURE");
                }
            }
        }
        if(uploadSignatureList.size() > 0) {
            mRepairId = copyRepairForm.getRepair_id();
            mId = copyRepairForm.getId();
            mUploadMode = 3;
            uploadFile(mId);
        }
    }

    @Override
    public void cancelAllApiRequest() {
        HttpRequester.cancelAllRequest("RepairFormPresenter");
    }

    @Override
    public void saveTempSignature(int type, File signatureFile) {
        // Temp signatures are filed under the repair id, so a form without one keeps none. The
        // folder is emptied or created first, so it never holds more than one file and
        // getTempSignature finds that one.
        if (this.isEmptyField(this.copyRepairForm.getRepair_id())) {
            return;
        }
        else {
            String signatureFolderPath = this.getTempSignatureFolderPath(type);
            File signatureFolder = new File(signatureFolderPath);

            if (signatureFolder.exists()) {
                this.removeTempSignature(type, false);
            }
            else {
                signatureFolder.mkdirs();
            }

            RepairFormPresenter.copy(signatureFile, new File(signatureFolderPath, signatureFile.getName()));
        }
    }

    /**
     * Deletes only the files directly inside the type folder; with deleteFolder the folder itself
     * goes too. File.delete cannot remove a folder that still has entries.
     */
    @Override
    public void removeTempSignature(int type, boolean deleteFolder) {
        if (this.isEmptyField(this.copyRepairForm.getRepair_id()))
        {
            return;
        }

        String tempSignatureFolderPath = this.getTempSignatureFolderPath(type);
        File folderFile = new File(tempSignatureFolderPath);
        if (folderFile.exists())
        {
            for (String file : folderFile.list()) {
                new File(folderFile, file).delete();
            }
            if (deleteFolder)
            {
                folderFile.delete();
            }
        }
    }

    /**
     * The three type folders are removed first, so deleting the repair folder's remaining entries
     * and then the folder itself can succeed.
     */
    @Override
    public void removeAllTempSignature() {
        String repair_id = this.copyRepairForm.getRepair_id();

        if (this.isEmptyField(repair_id))
        {
            return;
        }

        this.removeTempSignature(1, true);
        this.removeTempSignature(2, true);
        this.removeTempSignature(3, true);
        String folderPath = view.getMyContext().getFilesDir() + "/" + repair_id + "/";
        File file = new File(folderPath);
        if(file.exists()) {
            for (String s : file.list()) {
                new File(file, s).delete();
            }
            file.delete();
        }
    }

    /**
     * Returns the first name that File.list gives. That order is not defined, but
     * saveTempSignature keeps a single file per folder. The folder path ends in "/", so appending
     * the name gives a full path.
     */
    @Override
    public String getTempSignature(int type) {

        if (isEmptyField(copyRepairForm.getRepair_id())) {
            return null;
        }

        String tempSignatureFolderPath = this.getTempSignatureFolderPath(type);
        File folderFile = new File(tempSignatureFolderPath);

        if (folderFile.exists())
        {
            String[] signatureList = folderFile.list();

            if (signatureList.length > 0)
            {
                return tempSignatureFolderPath + signatureList[0];
            }
        }

        return null;
    }

    /**
     * True when this type's folder exists, is a directory and holds at least one entry.
     */
    @Override
    public boolean isTempSignatureExist(int type) {

        if (this.isEmptyField(copyRepairForm.getRepair_id()))
        {
            return false;
        }

        String signatureFolderPath = this.getTempSignatureFolderPath(type);
        File signatureFolder = new File(signatureFolderPath);
        if (signatureFolder.exists() && signatureFolder.isDirectory())
        {
            String[] fileList = signatureFolder.list();
            if (fileList != null && fileList.length > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the form has no signature of this type while a temp file for it exists,
     * meaning a signature was drawn but never uploaded. A type outside 1 to 3 skips the list check
     * and tests the repair folder itself.
     */
    @Override
    public boolean isTempSignatureNeedUpdate(int signatureType) {
        RealmList<RepairFormFile> formFileList = null;

        if (signatureType == 1)
        {
            formFileList = copyRepairForm.getSignature_images();
        }
        else if (signatureType == 2)
        {
            formFileList = copyRepairForm.getSignatureapprover_images();
        }
        else if (signatureType == 3)
        {
            formFileList = copyRepairForm.getSignaturemanager_images();
        }

        if (formFileList != null &&
                formFileList.size() > 0)
        {
            return false;
        }

        if (isTempSignatureExist(signatureType)) {
            return  true;
        }

        return false;
    }

    /**
     * Builds the folder path under the app's files folder, for example filesDir + "/123/customer/"
     * for repair 123 and type 1. It returns null without a repair id, which is why each caller
     * checks the id first.
     */
    private String getTempSignatureFolderPath(int type) {
        String repair_id = this.copyRepairForm.getRepair_id();

        if (this.isEmptyField(repair_id))
        {
            return null;
        }

        String folderPath = view.getMyContext().getFilesDir() + "/" + repair_id + "/";

        if (type == 1)
        {
            folderPath += "customer/";
        }
        else if (type == 2)
        {
            folderPath += "approve/";
        }
        else if (type == 3)
        {
            folderPath += "manager/";
        }

        return folderPath;
    }

    @Override
    public boolean checkSaveValid() {
        // Local drafts may always be saved; server forms need a company, a contact (unless
        // accountType is not 0), an issue description and no part row holding data without a part
        // id.
        if(copyRepairForm.isLocal())
            return true;
        if(Integer.valueOf(copyRepairForm.getCompany_id()) == 0)
            return false;
        if((Integer.valueOf(copyRepairForm.getContact_id()) == 0) & (accountType == 0))
            return false;
        if(copyRepairForm.getIssue_description().length() == 0)
            return false;
        for(RepairFormPartsList parts : copyRepairForm.getParts_list()) {
            if(parts.getPart_id().length() == 0) {
                if(parts.getPart_name().length() != 0 ||
                        parts.getPart_spec().length() != 0 ||
                        DigitalTranslator.getInteger(parts.getAmount()) != 0 ||
                        DigitalTranslator.getInteger(parts.getUnit_price()) != 0 ||
                        DigitalTranslator.getInteger(parts.getSubtotal()) != 0)
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onAttachView(RepairFormContact.View view) {
        this.view = view;
    }

    /**
     * Cancels requests under the presenter tag; lookups under BASE_TAG go on, and their posted
     * runnables find view null and stop.
     */
    @Override
    public void onDetachView() {
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        view.hideKeyboard();
        view = null;
    }

    /**
     * Starts one upload and returns whether it did. Signatures are taken before attachments. Each
     * success callback removes its entry and calls this again, so files go one at a time until
     * both maps are empty. Every request carries the same form id.
     */
    private boolean uploadFile(String id) {
        ConcurrentHashMap<RepairFormFile,String> fileHashMap = null;
        boolean upload = false;
        int mode = 0;
        if (uploadSignatureList.size() > 0) {
            fileHashMap = uploadSignatureList;
            mode = 1;
        } else if (uploadFileList.size() > 0) {
            fileHashMap = uploadFileList;
            mode = 0;
        } else {
            return upload;
        }

        // ConcurrentHashMap iteration follows no insertion order, so files may be sent in any
        // order.
        Iterator<Map.Entry<RepairFormFile, String>> iterator = fileHashMap.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<RepairFormFile, String> mapValue = iterator.next();
            RepairFormFile uploadFile = mapValue.getKey();
            String uploadType = mapValue.getValue();
            HttpResponseCallback callback;
            File file = new File(uploadFile.getFile_name());
            // Mode 0 means attachments: their callback also drives the progress dialog, which
            // signature uploads do not use.
            if (mode == 0) {
                callback = new UploadFileCallback(id, uploadFile);
            } else {
                callback = new UploadSignatureCallback(id, uploadFile);
            }
            Log.e("RepairFormPresenter", "\n===== upload file =====" +
                    "\nrepairId: " + id +
                    "\ntype: " + uploadType +
                    "\nfileName: " + file.getName());

            // The tag picks the upload endpoint. A tag outside these five sends nothing, yet the
            // method still reports an upload.
            if (uploadType.equals("ISSUE")) {
                HttpRequester.uploadRepairIssueFile(
                        id,
                        file,
                        "RepairFormPresenter",
                        callback
                );
            } else if (uploadType.equals("SOLUTION")) {
                HttpRequester.uploadRepairSolutionFile(
                        id,
                        file,
                        "RepairFormPresenter",
                        callback
                );
            } else if (uploadType.equals("SIGNATURE")) {
                HttpRequester.uploadRepairSignature(
                        id,
                        file,
                        "RepairFormPresenter",
                        callback
                );
            } else if (uploadType.equals("APPROVE_SIGNATURE")) {
                HttpRequester.uploadRepairSignatureApprover(
                        id,
                        file,
                        "RepairFormPresenter",
                        callback
                );
            } else if (uploadType.equals("MANAGER_SIGNATURE")) {
                HttpRequester.uploadRepairSignatureManager(
                        id,
                        file,
                        "RepairFormPresenter",
                        callback
                );
            }
            // The progress dialog opens with the first attachment upload and its totals, replacing
            // the plain progress dialog; later calls find it open and leave it.
            if (mode == 0) {
                if (view.getUploadDialog() == null) {
                    initUpload(fileHashMap);
                    view.dismissProcessDialog();
                    view.showUploadDialog(
                            mCurrentUploadSize,
                            mTotalUploadSize,
                            mCurrentFileUploadNum,
                            mTotalFileUploadNum
                    );
                }
            }
            upload = true;
        }
        return upload;
    }

    /**
     * Sums the byte length of every queued file; File.length gives 0 for a missing file. The file
     * count always comes from uploadFileList, which is also the map uploadFile passes in.
     */
    private void initUpload(ConcurrentHashMap<RepairFormFile, String> fileHashMap) {
        mTotalUploadSize = 0L;
        mCurrentUploadSize = 0L;
        mTotalFileUploadNum = 0;
        mCurrentFileUploadNum = 0;

        for (Map.Entry<RepairFormFile, String> entry : fileHashMap.entrySet()) {
            RepairFormFile file = entry.getKey();
            File realFile = new File(file.getFile_name());
            mTotalUploadSize += realFile.length();
        }

        mTotalFileUploadNum = uploadFileList.size();
    }

    /**
     * Hides every app-bar action until setAppbarView shows the ones the form allows.
     */
    private void initAppbarView() {
        view.hideAppbarSave();
        view.hideAppbarShare();
        view.hideAppbarOffline();
        view.hideAppbarUpload();
        view.hideAppbarDownload();
        view.hideAppbarChat();
        view.hideAppbarMessageCount();
        view.hideAppbarTitle();
        view.hideAppbarCopy();
        view.hideAppbarEdit();
        view.hideAppbarCancelEdit();
    }

    private void initFormView() {
        view.switchProgressBar();
    }

    /**
     * Lays out the app bar. A positive repair id shows the id as the title; otherwise the
     * translated "new form" title appears. Editing an existing form offers save and cancel.
     * Reading it offers share plus offline actions for local drafts or download and chat for
     * server forms, with copy and edit by permission. A new form offers save only.
     */
    private void setAppbarView(RepairFormV1 repairForm, boolean isEditMode) {
        String appbarTitle;
        if(DigitalTranslator.getInteger(repairForm.getRepair_id()) > 0 && repairForm.getRepair_id().length() > 0) {
            appbarTitle = repairForm.getRepair_id();
        } else {
            appbarTitle = TranslationV1.getTranslation(TranslationV1.Key.New_Repair_Form_255);
        }
        view.setAppbarTitleText(appbarTitle);
        view.setAppbarCancelEditText(Translation.getTranslationByIdFromDatabase(55));
        view.setAppbarOfflineEnabled(false);
        view.setAppbarOfflineChecked(true);
        view.showAppbarTitle();
        if(DigitalTranslator.getInteger(repairForm.getRepair_id()) > 0) {
            // old repair
            if(isEditMode) {
                // edit mode
                view.showAppbarSave();
                view.hideAppbarShare();
                view.hideAppbarOffline();
                view.hideAppbarUpload();
                view.hideAppbarDownload();
                view.hideAppbarChat();
                view.hideAppbarMessageCount();
                view.hideAppbarCopy();
                view.hideAppbarEdit();
                view.showAppbarCancelEdit();
            } else {
                // read mode (show appbar function based on permission)
                view.hideAppbarSave();
                view.showAppbarShare();
                if(repairForm.isLocal()) {
                    view.showAppbarOffline();
                    // Upload is offered only while the login is online; a draft can be pushed only
                    // then.
                    if(Login.getByIsActivity(Realm.getDefaultInstance()).isOffline()) {
                        view.hideAppbarUpload();
                    } else {
                        view.showAppbarUpload();
                    }
                    view.hideAppbarDownload();
                    view.hideAppbarChat();
                    view.hideAppbarMessageCount();
                } else {
                    view.hideAppbarOffline();
                    view.hideAppbarUpload();
                    view.showAppbarDownload();
                    view.showAppbarChat();
                    // The badge shows the form's discussion count; it is blue when that equals the
                    // count stored as read for this repair and red otherwise, and hidden at zero.
                    long allDiscussionCount = Long.parseLong(copyRepairForm.getRepair_discuss_count());
                    if (allDiscussionCount == RepairMessagesRead.getNumMessagesForId(copyRepairForm.getRepair_id())) {
                        view.setAppbarMessageCountBackgroundRes(R.color.dodgerBlue);
                    } else {
                        view.setAppbarMessageCountBackgroundRes(R.color.red);
                    }
                    view.setAppbarMessageCountText(String.valueOf(allDiscussionCount));
                    if (allDiscussionCount > 0) {
                        view.showAppbarMessageCount();
                    } else {
                        view.hideAppbarMessageCount();
                    }
                }

                Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                Permission permission = null;
                if (login != null) {
                    permission = login.getPermission();
                }

                if (permission != null) {
                    Log.d("RepairFormPresenter", "permission = " + permission.getServicesky_repair());
                    // 2 allows neither copy nor edit; 3 edit; 4 both; 5 edit only; 6 copy, with
                    // edit only when the user is in the fix-user table. The fix-user check looks
                    // at the whole cached fix-user table, not the form's own fix users. Other
                    // values leave both as they were.
                    switch (permission.getServicesky_repair()) {
                        case 2:
                            view.hideAppbarCopy();
                            view.hideAppbarEdit();
                            break;
                        case 3:
                            view.hideAppbarCopy();
                            view.showAppbarEdit();
                            break;
                        case 4:
                            view.showAppbarCopy();
                            view.showAppbarEdit();
                            break;
                        case 5:
                            view.hideAppbarCopy();
                            view.hideAppbarEdit();
                            for (int i = 0; i < DatabaseManager.readAllFixUser().size(); i++) {
                                if (login.getUser_id() == DatabaseManager.readAllFixUser().get(i).getUser_id()) {
                                    view.showAppbarEdit();
                                    break;
                                }
                            }
                            break;
                        case 6:
                            view.showAppbarCopy();
                            view.hideAppbarEdit();
                            for (int i = 0; i < DatabaseManager.readAllFixUser().size(); i++) {
                                if (login.getUser_id() == DatabaseManager.readAllFixUser().get(i).getUser_id()) {
                                    view.showAppbarEdit();
                                    break;
                                }
                            }
                            break;
                    }
                }
                view.hideAppbarCancelEdit();
            }
        } else {
            // new repair
            view.showAppbarSave();
            view.hideAppbarShare();
            view.hideAppbarOffline();
            view.hideAppbarUpload();
            view.hideAppbarDownload();
            view.hideAppbarChat();
            view.hideAppbarMessageCount();
            view.hideAppbarCopy();
            view.hideAppbarEdit();
            view.hideAppbarCancelEdit();
        }

        // A PDF output setting of "0" hides share in every layout, after the code above may have
        // shown it.
        String isCreateRepairPdf = Login.getLogin().getSystem_environment().getRepair_sky_pdf_output();
        if (isCreateRepairPdf != null) {
            if (isCreateRepairPdf.equals("0")) {
                view.hideAppbarShare();
            }
        }
    }

    /**
     * Draws every field from the form. Ids are turned into text through the cached lookup tables,
     * and a missing entry shows blank. Every caller passes copyRepairForm, so reading data and
     * copyRepairForm directly gives the same values.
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
        view.setFormRepairStatusBackgroundColor(lovRepairStatus != null ? lovRepairStatus.getColor_code() : "#000000");
        view.setFormRepairStatusText(lovRepairStatus != null ? lovRepairStatus.getValue() : "");

        LovRepairType lovRepairType = DatabaseManager.readLovRepairTypeById(data.getType_id());
        view.setFormRepairTypeText(lovRepairType != null ? lovRepairType.getValue() : "");

        // The request date is shown with hours and minutes only when isRequestTimeDisplay is on.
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
        // May start a category-relation request that narrows the product dropdown to the form's
        // category.
        updateProductCategory(data.getRepair_id());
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

        // A form with no parts gets one blank row, so the parts editor always has a row; the save
        // checks drop it again when it stays empty.
        if(copyRepairForm.getParts_list().size() == 0) copyRepairForm.getParts_list().add(getEmptyPart());
        view.setFormPart(copyRepairForm.getParts_list());

        view.setFormWorkCostText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getWork_cost()).floatValue()));
        view.setFormServiceCostText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTech_cost()).floatValue()));
        view.setFormDiscountText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getDiscount()).floatValue()));
        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));

        Tax tax = DatabaseManager.readTaxByTaxRatePre(DigitalTranslator.getInteger(copyRepairForm.getTax()));
        view.setFormTaxText(tax != null ? tax.getTax_name() : "");

        LovCurrency lovCurrency = DatabaseManager.readLovCurrencyById(copyRepairForm.getCurrency());
        view.setFormCurrencyText(lovCurrency!= null ? lovCurrency.getValue() : "");
        mCurrency = copyRepairForm.getCurrency();

        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
        view.setFormInvoiceNumberText(copyRepairForm.getInvoice_number());
        view.setFormInvoiceTitleText(copyRepairForm.getInvoice_title());
        view.setFormSignature(copyRepairForm.getSignature_images().size() > 0 ? copyRepairForm.getSignature_images().get(0).getFile_name() : "");
        view.setFormRemarkText(copyRepairForm.getRemark());
        view.setFormApproveSignature(copyRepairForm.getSignatureapprover_images().size() > 0 ? copyRepairForm.getSignatureapprover_images().get(0).getFile_name() : "");
        view.setFormManagerSignature(copyRepairForm.getSignaturemanager_images().size() > 0 ? copyRepairForm.getSignaturemanager_images().get(0).getFile_name() : "");
        view.setFormAssessmentText(copyRepairForm.getSupervisor_review());

        LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(copyRepairForm.getSatisfaction_id());
        view.setFormSatisfactionText(lovSatisfaction != null ? lovSatisfaction.getValue() : "");

        view.setAppbarSaveEnable(checkSaveValid());
        setFormViewFieldDisable(data, isCreate);
        setRepairInformationDateTimeViewStyle();

        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        Permission permission = login != null ? login.getPermission() : null;
        // Money fields are shown only when the cost-view permission is 3.
        if(permission != null && permission.getServicesky_cost_view() == 3) view.showCostInformationMoneyFieldView();
        else view.hideCostInformationMoneyFieldView();

        // 廠商底下聯絡人且編輯
        if(isCreate) {
            // isCreate here is the edit flag from the caller. In edit mode the factory and contact
            // lists are emptied and refetched: a positive factory id loads factories with that
            // factory's contacts, otherwise factories and the company's contacts are loaded
            // separately.
            view.setFormFactoryListData(new ArrayList<>());
            view.setFormContactListData(new ArrayList<>());
            HttpRequester.cancelAllRequest("RepairFormPresenter");

            if(Integer.valueOf(data.getCompany_id()) > 0) {
                if (Integer.valueOf(data.getFactory_id()) > 0) HttpRequester.getFactoryByCompanyId(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getFactoryAndContactCallback);
                else HttpRequester.getFactoryByCompanyId(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getFactoryCallback);
            }

            if(Integer.valueOf(data.getCompany_id()) > 0 && Integer.valueOf(data.getFactory_id()) <= 0) {
                HttpRequester.getCompanyById(Integer.valueOf(data.getCompany_id()), "RepairFormPresenter", getCompanyContactCallback);
            }
        }
    }

    /**
     * isCreate is the caller's edit flag. Company entry is locked once the form has a repair id or
     * a serial; product and category are locked once there is a serial. In edit mode the customer
     * fields follow whether a company is chosen, mobile and email follow the contact, start and
     * arrival follow the service time, and leave follows the arrival.
     */
    private void setFormViewFieldDisable(RepairFormV1 data, boolean isCreate) {
        boolean isCompanySelect = Integer.valueOf(data.getCompany_id()) > 0;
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
        view.setFormCompanyEnabled(data.getRepair_id().length() > 0 || data.getSerial_number().length() > 0 ? false : isCreate);
        view.setFormContactAddEnabled(isCompanySelect && isCreate);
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

        if(isCreate) {
            // The second argument is always the opposite of the first: company id "0" passes false
            // then true for factory, area, contact number and contact.
            view.setFormFactoryEnabled(isCompanySelect, !isCompanySelect);
            view.setFormAreaEnabled(isCompanySelect, !isCompanySelect);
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
     * Builds an empty new form. The "-1" status, type and currency are replaced by the first
     * cached entry when those lookups arrive, and tax "5" is matched against the tax whose rate is
     * 5. The request date is now with seconds dropped, and hours and minutes dropped too when time
     * is hidden: 14:37:52 is stored as 14:37:00 or 00:00:00. The local flag follows the login's
     * offline state.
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
        mCurrency = "-1";

        //申請日期取現在時間，不顯示時間時時分歸零
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if(!isRequestTimeDisplay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        repairForm.setRequest_date(DateFormat.toString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));

        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        repairForm.setLocal(login.isOffline());

        //如果填入預設 "維修人員"
        if(!DatabaseManager.readFixUser(String.valueOf(login.getUser_id())).isEmpty()) {
            repairForm.setFix_user_id(String.valueOf(login.getUser_id()));
        }

        return repairForm;
    }

    private RepairFormPartsList getEmptyPart() {
        return new RepairFormPartsList();
    }

    /**
     * Makes copyRepairForm a clone of the origin and rebuilds both pairs of attachment lists. Each
     * file is cloned separately for the origin list and for the copy, issue files in the order
     * images, pdfs, videos, then solution files the same way. If cloning the form fails, the copy
     * from before stays in place.
     */
    private void cloneRepairForm() {
        try {
            copyRepairForm = originRepairForm.clone();
        } catch (CloneNotSupportedException e) {

        }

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

        // A status of "3" on the loaded form has the view disable editing.
        if(originRepairForm.getStatus().equals("3")) {
            view.setDisableEdit();
        }
    }

    private List<FixUser> getFixUserTokenList(String fix_user_ids, String fix_user_names) {
        List<FixUser> fixUsers = new ArrayList<>();
        String[] uIds = fix_user_ids != null ? fix_user_ids.split(",") : new String[0];
        String[] uNames = fix_user_names != null ? fix_user_names.split(",") : new String[0];
        for (int i = 0, count = uIds.length; i < count; i++) {
            try {
                FixUser mFixUser = DatabaseManager.readFixUserById(Integer.parseInt(uIds[i]));
                if (mFixUser == null) {
                    mFixUser = new FixUser();
                    mFixUser.setUser_id(i >= uNames.length ? 0 : Integer.parseInt(uIds[i]));
                    mFixUser.setUser_name(i >= uNames.length ? "" : uNames[i]);
                }
                fixUsers.add(mFixUser);
            } catch (NumberFormatException e) {
            }
        }
        return fixUsers;
    }

    private List<TeamworkerInternal> getInTeamworkerTokenList(String i_teamworker_ids, String i_teamworker_names) {
        List<TeamworkerInternal> teams = new ArrayList<>();
        String[] tIds = i_teamworker_ids != null ? i_teamworker_ids.split(",") : new String[0];
        String[] tNames = i_teamworker_names != null ? i_teamworker_names.split(",") : new String[0];
        for (int i = 0, count = tIds.length; i < count; i++) {
            try {
                TeamworkerInternal mTeamworker = DatabaseManager.readInTeamworkerById(Integer.parseInt(tIds[i]));
                if (mTeamworker == null) {
                    mTeamworker = new TeamworkerInternal();
                    mTeamworker.setUser_id(i >= tNames.length ? 0 : Integer.parseInt(tIds[i]));
                    mTeamworker.setUser_name(i >= tNames.length ? "" : tNames[i]);
                }
                teams.add(mTeamworker);
            } catch (NumberFormatException e) {
            }
        }
        return teams;
    }

    /**
     * Removes spaces, splits on commas and keeps only pieces that parse as integers: " 1, x,3"
     * gives [1, 3]; null or empty gives an empty array.
     */
    private Integer[] stringIdsToIntegerArr(String ids) {
        if ((ids != null) && (ids.length() > 0)) {
            String mTmp = ids.replace(" ", "");
            String[] mTmpId = mTmp.split(",");
            List<Integer> mList = new ArrayList<>();
            for (String id : mTmpId) {
                try {
                    Integer mInt = Integer.valueOf(id);
                    mList.add(mInt);
                } catch (NumberFormatException e) {
                }
            }
            return mList.toArray(new Integer[mList.size()]);
        }
        return new Integer[0];
    }

    /**
     * Removes spaces and splits on commas, keeping every piece as text: "1, 2,3" gives
     * ["1","2","3"]. Null or empty gives an empty array, which the token callbacks take to mean
     * nothing is chosen.
     */
    private String[] stringIdsToArr(String ids) {
        if ((ids != null) && (ids.length() > 0)) {
            String mTmp = ids.replace(" ", "");
            String[] mTmpId = mTmp.split(",");
            List<String> mList = new ArrayList<>();
            for (String id : mTmpId) {
                try {
                    String mInt = id;
                    mList.add(mInt);
                } catch (NumberFormatException e) {
                }
            }
            return mList.toArray(new String[mList.size()]);
        }
        return new String[0];
    }

    /**
     * Handles the reply to creating a form on the server. On success it refreshes repair messages,
     * records the product category, and queues every signature and attachment on the copy, with no
     * uploaded or "http" test. With nothing queued it shows the returned form read-only; otherwise
     * it starts uploading with mode 1.
     */
    private class CreateRepairFormCallback extends HttpResponseCallback<RepairFormV1> {

        public CreateRepairFormCallback() {
            super(RepairFormV1.class, GsonUtils.getGson());
        }

        @Override
        public void onFail(IOException e) {
            HttpResponse<RepairFormV1> response = new HttpResponse<>();
            response.setStatus(998);
            onSuccess(response);
        }

        @Override
        public void onSuccess(HttpResponse<RepairFormV1> response) {
            Log.d("RepairFormPresenter", "onSuccess: getStatus" + response.getStatus());
            Log.d("RepairFormPresenter", "onSuccess: getResult" + response.getResult());
            Log.d("RepairFormPresenter", "onSuccess: getMsg" + response.getMsg());

            if (response.getStatus() == 0) {

                // The messages reply is only logged, except that a login error sends the user back
                // to the login screen.
                Api.getRepairMessages(new Api.OnApiRequestListener() {
                    @Override
                    public void onSuccess(Object sender, Api.REQUEST request, String response) {
                        Log.i("RepairFormPresenter", "getRepairMessages onSuccess");
                    }

                    @Override
                    public void onFail(Object sender, Api.REQUEST request, Api.Error error) {
                        Log.i("RepairFormPresenter", "getRepairMessages onFail");
                        if ((error == Api.Error.NOT_LOGGED_IN) || (error == Api.Error.SESSION_EXPIRED)) {
                            view.backToLogin();
                        }
                    }
                });

                final String repairId = response.getResult().get(0).getRepair_id();
                String modelId = copyRepairForm.getModel_id();
                String modelName = copyRepairForm.getModel_name();
                String categoryId = copyRepairForm.getProduct_type_id();

                // A category record is posted only when there is a category id or a model id other
                // than "0".
                if ((categoryId.length() > 0) || ((modelId.length() > 0) && !modelId.equals("0"))) {
                    HttpRequester.postRepairProductList(repairId, modelId, modelName, categoryId, "BASE_TAG", postRepairProductListCallback);
                }

                uploadSignatureList.clear();
                uploadFileList.clear();
                for (RepairFormFile entry : copyRepairForm.getSignature_images()) {
                    uploadSignatureList.put(entry, "SIGNATURE");
                }
                for (RepairFormFile entry : copyRepairForm.getSignatureapprover_images()) {
                    uploadSignatureList.put(entry, "APPROVE_SIGNATURE");
                }
                for (RepairFormFile entry : copyRepairForm.getSignaturemanager_images()) {
                    uploadSignatureList.put(entry, "MANAGER_SIGNATURE");
                }
                for (RepairFormFile entry : copyIssueAttachFile) {
                    uploadFileList.put(entry, "ISSUE");
                }
                for (RepairFormFile entry : copySolutionAttachFile) {
                    uploadFileList.put(entry, "SOLUTION");
                }

                // Without uploads, the returned form is shown directly, with no second fetch as
                // the update paths do.
                if (uploadSignatureList.size() <= 0 && uploadFileList.size() <= 0) {//無圖檔上傳
                    originRepairForm = response.getResult().get(0);
                    isEditable = false;
                    fliterTokenZeroId();
                    cloneRepairForm();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                setAppbarView(copyRepairForm, false);
                                setFormView(copyRepairForm, false);
                                view.dismissProcessDialog();
                                view.showToast("維修單建立成功");
                            }
                        }
                    });
                } else {//有圖檔上傳
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    mUploadMode = 1;
                    uploadFile(mId);//由取回的維修單id進行圖檔上傳
                }
            } else {
                if ((response.getStatus() == 403) || (response.getStatus() == 405)) {
                    view.backToLogin();
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.dismissProcessDialog();
                                view.showAlterDialog("維修單建立失敗 - " + response.getStatus(), response.getMsg(), "確定");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * One per signature upload. On success it removes its own entry; in mode 3 it also deletes the
     * local file, then either finishes or sends the next file to the same form id. Any failure,
     * including the 998 made by onFail, shows the failure layout and fetches the form again in
     * edit mode.
     */
    private class UploadSignatureCallback extends HttpResponseCallback<String> {

        private String id;
        private RepairFormFile attachFile;

        public UploadSignatureCallback(String id, RepairFormFile attachFile) {
            super(String.class, GsonUtils.getGson());
            this.id = id;
            this.attachFile = attachFile;
        }

        @Override
        public void onFail(IOException e) {
            HttpResponse<String> response = new HttpResponse<>();
            response.setStatus(998);
            onSuccess(response);
        }

        @Override
        public void onSuccess(HttpResponse<String> response) {
            if (response.getStatus() == 0) {
                if (uploadSignatureList.containsKey(attachFile)) {
                    uploadSignatureList.remove(attachFile);
                }
                if (mUploadMode == 3) {
                    File fileTemp = new File(attachFile.getFile_name());
                    //刪除暫存圖檔
                    if (fileTemp.exists()) {
                        fileTemp.delete();
                    }
                }
                if (uploadSignatureList.size() <= 0 && uploadFileList.size() <= 0) {
                    //結束時，再由取回單子id再拿回完整資料重新set view
                    uploadFileSuccess();
                } else {
                    uploadFile(id);//由取回的維修單id進行圖檔上傳
                }
            } else {
                if ((response.getStatus() == 403) || (response.getStatus() == 405)) {
                    view.backToLogin();
                } else {
                    uploadFileFail();
                }
            }
        }
    }

    /**
     * One per attachment upload. On success it bumps the dialog's file count, removes its entry,
     * deletes the file in mode 3, and then either reports success on the main thread or sends the
     * next file. uploadProgress forwards this file's byte progress to the dialog.
     */
    private class UploadFileCallback extends HttpResponseCallback<String> {

        private String id;
        private RepairFormFile attachFile;

        public UploadFileCallback(String id, RepairFormFile attachFile) {
            super(String.class, GsonUtils.getGson());
            this.id = id;
            this.attachFile = attachFile;
        }

        @Override
        public void onFail(IOException e) {
            HttpResponse<String> response = new HttpResponse<>();
            response.setStatus(998);
            onSuccess(response);
        }

        @Override
        public void onSuccess(HttpResponse<String> response) {
            if (response.getStatus() == 0) {
                // Read on the callback thread and held for the posted runnables, which each check
                // it for null.
                final DialogUploadProgress dialog = view.getUploadDialog();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.setUploadFileNum(dialog.getUploadFileNum() + 1);
                        }
                    }
                });
                if (uploadFileList.containsKey(attachFile)) {
                    uploadFileList.remove(attachFile);
                }
                if (mUploadMode == 3) {
                    File fileTemp = new File(attachFile.getFile_name());
                    //刪除暫存圖檔
                    if (fileTemp.exists()) {
                        fileTemp.delete();
                    }
                }
                // Success is shown and the refetch starts on the main looper, after the file-count
                // bump posted above.
                if (uploadSignatureList.size() <= 0 && uploadFileList.size() <= 0) {
                    //結束時，再由取回單子id再拿回完整資料重新set view
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.showUploadSuccess();
                            }
                            uploadFileSuccess();
                        }
                    });
                } else {
                    uploadFile(id);//由取回的維修單id進行圖檔上傳
                }
            } else {
                if ((response.getStatus() == 403) || (response.getStatus() == 405)) {
                    view.backToLogin();
                } else {
                    uploadFileFail();
                }
            }
        }

        @Override
        public void uploadProgress(final long totalLength, final long currentLength) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DialogUploadProgress dialog = view.getUploadDialog();
                    if (dialog != null) {
                        dialog.setUploadFileSize(totalLength, currentLength);
                    }
                }
            });
        }
    }

    /**
     * Copies a file in 1 KB chunks. Any exception ends the copy without reaching the caller. Both
     * streams are closed again in finally; closing an already closed stream has no effect.
     */
    public static void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Picks the two-row date-time layout when the text is wider than its view. Before the view has
     * a width of its own, it changes nothing; notifyDateTimeViewWidthChanged runs it again later.
     */
    private void setRepairInformationDateTimeViewStyle() {
        float textWidth = view.getDateTimeTextWidth();
        float viewWidth = view.getDateTimeViewWidth();
        if (viewWidth <= 0) {
            return;
        }
        if (textWidth > viewWidth) {
            view.showFormTowRowTimeFieldView();
        } else {
            view.showFormOneRowTimeFieldView();
        }
    }

    private void createRepairFormToServer() {
        view.showProcessDialog();
        // Each post gets a new CreateRepairFormCallback, which queues the form's files from the
        // copy and uploads them to the new form's id.
        HttpRequester.postRepairForm(copyRepairForm, "RepairFormPresenter", new CreateRepairFormCallback());
    }

    @Override
    public String getTotalCostByCurrency(String total_cost) {
        Login mLogin = Login.getByIsActivity(Realm.getDefaultInstance());
        // Integer_Display is a comma-separated list of currency keys. A total for a currency not
        // in that list, holding a ".", is rounded to a whole number; a listed currency keeps its
        // decimals.
        String currency_permit = (mLogin != null ? mLogin.getSystem_environment() : null).getInteger_Display();
        String[] currency_permit_ids = currency_permit.split(",");

        boolean currency_permit_bool = false;
        for (int i = 0; i < currency_permit_ids.length; i++) {
            if (mCurrency.equals(currency_permit_ids[i])) {
                currency_permit_bool = true;
            }
        }
        // Commas are removed before parsing: "1,234.56" in currency "2" with a list of "1,3"
        // becomes 1234.56 and then 1235, while currency "1" keeps "1,234.56".
        if (!currency_permit_bool && total_cost.contains(".")) {
            float total_cost_i = Float.parseFloat(total_cost.replaceAll(",", ""));
            total_cost_i = Math.round(total_cost_i);
            total_cost = strMethod.getFloatString(total_cost_i);
        }
        return total_cost;
    }

    /**
     * A stored "0" in these token fields stands for nothing chosen, so it becomes "" before
     * cloning, which keeps "0" from appearing as a token. Only the exact value "0" is replaced.
     */
    private void fliterTokenZeroId() {
        if (originRepairForm != null) {
            String service_type_id = originRepairForm.getService_type_id().equals("0") ? "" : originRepairForm.getService_type_id();
            originRepairForm.setService_type_id(service_type_id);
            String fix_user_id = originRepairForm.getFix_user_id().equals("0") ? "" : originRepairForm.getFix_user_id();
            originRepairForm.setFix_user_id(fix_user_id);
            String issue_type = !originRepairForm.getIssue_type().equals("0") ? originRepairForm.getIssue_type() : "";
            originRepairForm.setIssue_type(issue_type);
        }
    }

    /**
     * After every file has been sent, the local temp signatures are deleted, and the form is
     * fetched again and shown read-only.
     */
    private void uploadFileSuccess() {
        removeAllTempSignature();
        getRepairAfterUploadFile(mRepairId, true);
    }

    /**
     * Shows the failure layout, then fetches the form and keeps it editable so the user can send
     * again.
     */
    private void uploadFileFail() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    DialogUploadProgress dialog = view.getUploadDialog();
                    if (dialog != null) {
                        dialog.showUploadFailLayout(true);
                    }
                    getRepairAfterUploadFile(mRepairId, false);
                }
            }
        });
    }

    /**
     * Fetches the saved form and redraws from it. With bLeaveEditModeAfterGet the form turns
     * read-only. Without it the form stays editable, and attachments still queued are appended to
     * the copy lists. A failed fetch shows a fixed message and closes the page.
     */
    private void getRepairAfterUploadFile(String repairId, final boolean bLeaveEditModeAfterGet) {
        HttpRequester.getRepairForm(repairId, "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<RepairFormV1> response) {
                if (response.getStatus() == 0) {
                    originRepairForm = response.getResult().get(0);
                    fliterTokenZeroId();
                    cloneRepairForm();
                    if (view == null) {
                        return;
                    }

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                if (bLeaveEditModeAfterGet) {
                                    isEditable = false;
                                    setAppbarView(copyRepairForm, isEditable);
                                    setFormView(copyRepairForm, isEditable);
                                } else {
                                    isEditable = true;
                                    setAppbarView(copyRepairForm, isEditable);
                                    setFormView(copyRepairForm, isEditable);

                                    // Only attachments are added back; a signature that was not
                                    // sent shows only if the server form already has one.
                                    for (Map.Entry<RepairFormFile, String> entry : uploadFileList.entrySet()) {
                                        RepairFormFile key = entry.getKey();
                                        if (entry.getValue().equals("ISSUE")) {
                                            copyIssueAttachFile.add(key);
                                        } else if (entry.getValue().equals("SOLUTION")) {
                                            copySolutionAttachFile.add(key);
                                        }
                                    }
                                    view.setFormIssueFile(copyIssueAttachFile);
                                    view.setFormSolutionFile(copySolutionAttachFile);
                                }
                                view.dismissProcessDialog();
                            }
                        }
                    });
                } else {
                    if ((response.getStatus() == 403) || (response.getStatus() == 405)) {
                        view.backToLogin();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.dismissProcessDialog();
                                    view.showToast("無法取得維修單資訊");
                                    view.closePage();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void uploadConfirm() {
    }

    @Override
    public void reuploadDeny() {
    }

    /**
     * Only null and "" count as empty; a string of spaces counts as filled.
     */
    private boolean isEmptyField(String fieldName) {
        boolean empty = false;
        if ((fieldName == null) || fieldName.equals("")) {
            empty = true;
        }
        return empty;
    }

    /**
     * Returns a new list of the contacts with status "0", in the order given.
     */
    private List<Contact> getEmployedContact(List<Contact> contacts) {
        List<Contact> result = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.getStatus().equals("0")) {//仍為聯絡人的員工
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * Finds this repair's category by way of its stored repair-to-category record. If found, the
     * category name becomes the hint, the product type becomes its id, and a relation request
     * narrows the products. If not, the hint and the product type are cleared. An empty repair id
     * changes nothing.
     */
    private void updateProductCategory(String r_id) {
        if (!isEmptyField(r_id)) {
            RepairProductCategory mPathId = null;
            ProductList data = DatabaseManager.readProductListByRepairId(r_id);
            if (data != null) {
                String path_id_list = data.getPath_id_list();
                mPathId = DatabaseManager.readProductCategoryById(path_id_list);
            }
            if (mPathId == null) {
                view.setFormRepairProductCategoryHintText("");
                copyRepairForm.setProduct_type_id("");
            } else {
                view.setFormRepairProductCategoryHintText(mPathId.getCategory_name());
                copyRepairForm.setProduct_type_id(mPathId.getCategory_id());
                String categoryId = mPathId.getCategory_id();
                HttpRequester.getProductCategoryRelation(categoryId, "RepairFormPresenter", getProductCategoryRelationCallback);
            }
        }
    }

    /**
     * Like updateProductCategory, but starts from a category path id (such as one taken from a
     * serial-search result) instead of the repair-to-category record.
     */
    private void updateProductCategoryByPathIdList(String pathIdList) {
        if (!isEmptyField(pathIdList)) {
            RepairProductCategory mPathId = DatabaseManager.readProductCategoryById(pathIdList);
            if (mPathId == null) {
                view.setFormRepairProductCategoryHintText("");
                copyRepairForm.setProduct_type_id("");
            } else {
                view.setFormRepairProductCategoryHintText(mPathId.getCategory_name());
                copyRepairForm.setProduct_type_id(mPathId.getCategory_id());
                String categoryId = mPathId.getCategory_id();
                HttpRequester.getProductCategoryRelation(categoryId, "RepairFormPresenter", getProductCategoryRelationCallback);
            }
        }
    }
}
