package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.FileCallback;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.MimeParser;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter for one repair form. originRepairForm is the last saved or loaded state and
 * copyRepairForm is the working copy that the screen shows and edits. Cancel, save and download
 * all redraw the view from copyRepairForm after cloneRepairForm is called.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {

    private RepairFormContact.View view;
    private RepairFormV1 originRepairForm, copyRepairForm;
    private AtomicInteger downloadFileCounter;
    /**
     * Read once, when the presenter is built, from the logged-in system environment. A value of
     * "1" makes the request-date field open a time picker instead of a date picker.
     */
    private boolean isEditable, isRequestTimeDisplay = Login.getLogin().getSystem_environment().getRepair_Request_Time_Display().equals("1");
    private int accountType = 0;

    private List<RepairFormFile> copyIssueAttachFile, copySolutionAttachFile;

    @Override
    public void onAppbarSaveClick() {
        // Offline (local) forms are only written to the local database, on a worker thread. Server
        // forms are validated first and then sent over HTTP.
        if (copyRepairForm.isLocal()) {
            view.showProcessWithCancelDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 尚無 Repair ID 時產生本地 ID
                    if (DigitalTranslator.getInteger(copyRepairForm.getRepair_id()) <= 0) {
                        // A new local id is the largest stored id plus 1000. For example, stored
                        // ids 3 and 1005 give 2005, and an empty database gives 1000.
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
                        // Only files that are outside the app's files directory and not yet
                        // uploaded are copied in. The form then keeps the copied path rather than
                        // the original.
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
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
                    // Each signature list keeps a single entry. The relocated file replaces
                    // whatever the list held.
                    for (RepairFormFile f : copyRepairForm.getSignature_images()) {
                        if (!f.getFile_name().contains(view.getMyContext().getFilesDir().getAbsolutePath())) {
                            if (!f.isUploaded()) {
                                File fromFolder = new File(f.getFile_name());
                                File toFolder = new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(f.getFile_name()));
                                copy(fromFolder, toFolder);
                                f.setFile_name(toFolder.getAbsolutePath());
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
                    // origin and copy now refer to the same object until cloneRepairForm runs on
                    // the main thread.
                    originRepairForm = copyRepairForm;
                    // 更新view
                    if (!(view == null)) {
                        // View calls must run on the main looper because this code runs on the
                        // worker thread. The 200 ms delay comes before the redraw.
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
            // company_id must parse as an integer, and 0 means no company was chosen.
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
                // The second pass drops rows without a part_id whose fields are all empty or zero.
                // It removes through the iterator so the list can shrink while being walked.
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
                // A positive repair_id means the form already exists on the server and is updated.
                // Otherwise a new form is created.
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
                    // Requests carry the "RepairFormPresenter" tag so cancelAllRequest can stop
                    // them.
                    HttpRequester.updateRepairForm(copyRepairForm, "RepairFormPresenter", uploadRepairFormCallback);
                } else {
                    createRepairFormToServer();
                }
            }
        }
    }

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
            // Any other UI locale is sent as an empty locale string.
            nowLocale = "";
        }
        // This cancels every pending request with this presenter's tag, including saves, uploads
        // and file downloads, before the company info is fetched.
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        HttpRequester.getUserCompanyInfo(nowLocale, "RepairFormPresenter", new HttpResponseCallback<UserCompanyInfo>(UserCompanyInfo.class, GsonUtils.getGson()) {

            @Override
            public void onSuccess(HttpResponse<UserCompanyInfo> response) {
                // A status of 403 or 405 sends the user back to login, and no PDF is produced.
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                } else {
                    // Stored company info is replaced as a whole before the PDF is built from the
                    // working copy.
                    DatabaseManager.deleteAllUserCompanyInfo();
                    DatabaseManager.createUserCompanyInfo(response.getResult());
                    view.showPDF(copyRepairForm);
                }
            }
        });
    }

    @Override
    public void onAppbarUploadClick() {
        view.showProcessWithCancelDialog();
        // Here any non-empty repair_id counts as an existing server form, whereas save requires it
        // to parse to a value above 0.
        if (copyRepairForm.getRepair_id().length() > 0) {
            HttpRequester.updateRepairForm(copyRepairForm, "RepairFormPresenter", uploadLocalRepairFormCallback);
        } else {
            createRepairFormToServer();
        }
    }

    @Override
    public void onAppbarDownloadClick() {
        view.showProcessDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The queue maps URL to category, so a URL that appears in two lists is downloaded
                // once. The category added later wins: a URL in both issue_images and
                // signature_images ends up only in signature_images.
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
                // The form is marked local and every file list is emptied and saved before any
                // download starts. Each list is then refilled with local paths as files arrive.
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
                DatabaseManager.createOrUpdateRepairForm(originRepairForm);
                if (downloadQueue.size() > 0) {
                    // The counter is set to the full queue size before the first download starts,
                    // so only the last callback brings it to zero.
                    downloadFileCounter = new AtomicInteger(downloadQueue.size());
                    Set<HashMap.Entry<String, String>> entries = downloadQueue.entrySet();
                    for (HashMap.Entry<String, String> entry : entries) {
                        final String download_url = entry.getKey();
                        final String download_type = entry.getValue();
                        HttpRequester.downloadFile(download_url, "RepairFormPresenter",
                                new FileCallback(new File(view.getMyContext().getFilesDir(), MimeParser.getFileName(download_url))) {
                                    // A failed file is left out of the form but still counts down,
                                    // so the progress dialog always closes.
                                    @Override
                                    public void onFail(IOException e) {
                                        // 下載失敗直接當成成功
                                        onSuccess(null);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // A null or missing file is skipped. Saving after every
                                        // file keeps the finished downloads if the rest never
                                        // complete.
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
                                        // 最後一個完成會true
                                        if (downloadFileCounter.decrementAndGet() == 0) {
                                            // Only the callback that brings the counter to zero
                                            // redraws the view, so the redraw happens exactly
                                            // once.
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
                        // With nothing to download, the refreshed form is shown straight away.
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

    @Override
    public void onAppbarChatClick() {
        String repair_id = originRepairForm.getRepair_id();
        // Marks the form's current discussion count as read before the chat opens.
        // repair_discuss_count must parse as a long.
        RepairMessagesRead.updateNumMessagesForId(repair_id, Long.parseLong(originRepairForm.getRepair_discuss_count()));
        view.setAppbarMessageCountBackgroundRes(R.color.dodgerBlue);
        view.showChatDialog(repair_id);
    }

    @Override
    public void onAppbarCopyClick() {
        isEditable = true;
        // From here origin and copy are one object. Id "0" and an empty repair_id make the next
        // save create a new form, and no attachments carry over.
        originRepairForm = copyRepairForm;
        originRepairForm.setId("0");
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
        // Whether the copy is local follows the active login's offline state.
        copyRepairForm.setLocal(Login.getByIsActivity(Realm.getDefaultInstance()).isOffline());
        cloneRepairForm();
        setAppbarView(copyRepairForm, true);
        setFormView(copyRepairForm, true);
    }

    @Override
    public void onAppbarEditClick() {
        isEditable = true;
        setAppbarView(copyRepairForm, true);
        setFormView(copyRepairForm, true);
    }

    @Override
    public void onAppbarCancelEditClick() {
        isEditable = false;
        // Edits are discarded by rebuilding the working copy from originRepairForm.
        cloneRepairForm();
        setAppbarView(copyRepairForm, false);
        setFormView(copyRepairForm, false);
    }

    @Override
    public void onFormRequestDateClick() {
        Long stamp = System.currentTimeMillis();
        // An empty request date passes null, leaving the picker to choose its own starting value.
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
        // An empty address opens nothing.
        if (copyRepairForm.getAddress().length() > 0) {
            view.showGoogleMapUseLocation(copyRepairForm.getAddress());
        }
    }

    @Override
    public void onFormContactNumberClick() {
        if (copyRepairForm.getWork_phone().length() > 0) {
            // "#" becomes "," for the dialer. For example, "02-1234#56" is dialed as "02-1234,56".
            String phoneNumber = copyRepairForm.getWork_phone().replaceAll("#", ",").trim().toString();
            view.showPhoneCall(phoneNumber);
        }
    }

    @Override
    public void onFormContactClick() {
        view.showFormContactSpinner();
    }

}
