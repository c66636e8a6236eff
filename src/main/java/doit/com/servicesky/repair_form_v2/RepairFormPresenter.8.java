package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dialogs.DialogUploadProgress;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepairFormPresenter implements RepairFormContact.Presenter {
    private RepairFormContact.View view;
    private RepairFormV1 originRepairForm;
    private RepairFormV1 copyRepairForm;
    private ConcurrentHashMap<RepairFormFile,String> uploadSignatureList = new ConcurrentHashMap(0);
    private ConcurrentHashMap<RepairFormFile,String> uploadFileList = new ConcurrentHashMap(0);
    private List<RepairFormFile> originIssueAttachFile;
    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> originSolutionAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;
    private boolean isEditable = false;
    private String mId = "";
    private String mRepairId = "";
    private int mUploadMode;
    private Long mTotalUploadSize = 0L;
    private Long mCurrentUploadSize = 0L;
    private int mTotalFileUploadNum = 0;
    private int mCurrentFileUploadNum = 0;
    private int accountType = 0;

    @Override
    public void onReCreateFileCancelClick() {
        view.showProcessDialog();
        HttpRequester.getRepairForm(mRepairId, "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<RepairFormV1> response) {
                // Reloading from the server drops every unsaved edit and returns the page to read
                // mode.
                if (response.getStatus() == 0) {
                    originRepairForm = response.getResult().get(0);
                    isEditable = false;
                    // Filtering runs on the origin before cloning so the editable copy starts from
                    // the filtered data.
                    fliterTokenZeroId();
                    cloneRepairForm();
                    // View updates are posted to the main looper, and the view is checked again
                    // there because it may have been detached before the post runs.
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
                                // The message text is shown as is and the page closes, because no
                                // form was loaded to work on.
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
        // Only entries with a thumbnail also exist in the origin list, so both lists must keep the
        // same order for one position to fit both.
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
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        // Cancels every request under this tag, then reloads the form so the page shows what the
        // server actually received.
        getRepairAfterUploadFile(mRepairId, false);
    }

    @Override
    public void reupload() {
        // Totals are recounted from the files still queued, so the progress restarts from the
        // remaining files rather than from the original batch.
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
        view.showProcessWithCancelDialog();
        // The locally stored copy of this form is removed before its signatures are sent again.
        DatabaseManager.deleteRepairForm(copyRepairForm.getRepair_id());
        uploadSignatureList.clear();
        uploadFileList.clear();
        for (RepairFormFile file : copyRepairForm.getSignature_images()) {
            if(!file.isUploaded()) {
                // file_name must have at least 4 characters, or substring throws; names starting
                // with "http" are already remote and are skipped.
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
        // Nothing is sent when every signature is already uploaded or remote.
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
        if (this.isEmptyField(this.copyRepairForm.getRepair_id())) {
            return;
        }
        else {
            String signatureFolderPath = this.getTempSignatureFolderPath(type);
            File signatureFolder = new File(signatureFolderPath);

            // An existing folder is emptied rather than recreated, so each type holds at most one
            // file; getTempSignature returns the first entry it lists.
            if (signatureFolder.exists()) {
                this.removeTempSignature(type, false);
            }
            else {
                signatureFolder.mkdirs();
            }

            RepairFormPresenter.copy(signatureFile, new File(signatureFolderPath, signatureFile.getName()));
        }
    }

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

    @Override
    public void removeAllTempSignature() {
        String repair_id = this.copyRepairForm.getRepair_id();

        if (this.isEmptyField(repair_id))
        {
            return;
        }

        // The three type folders go first, since File.delete fails on a folder that still has
        // entries.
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
                // The folder path already ends in "/", so plain concatenation gives a full file
                // path.
                return tempSignatureFolderPath + signatureList[0];
            }
        }

        return null;
    }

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
     * True only when the form has no signature image of this type yet and a temp signature is
     * saved; an unknown type skips the form check.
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
     * For repair_id "123" and type 2 this gives "<filesDir>/123/approve/"; any other type returns
     * the repair folder itself. Returns null for an empty repair_id, so callers check it first.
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

    /**
     * Local forms skip every check. The ids go through Integer.valueOf, which throws
     * NumberFormatException on text that isn't a number.
     */
    @Override
    public boolean checkSaveValid() {
        if(copyRepairForm.isLocal())
            return true;
        if(Integer.valueOf(copyRepairForm.getCompany_id()) == 0)
            return false;
        // A contact is required only when accountType is 0.
        if((Integer.valueOf(copyRepairForm.getContact_id()) == 0) & (accountType == 0))
            return false;
        if(copyRepairForm.getIssue_description().length() == 0)
            return false;
        // A parts row with no part_id must be entirely blank: any name, spec or nonzero amount,
        // price or subtotal makes the form invalid.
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

    @Override
    public void onDetachView() {
        // Requests are cancelled before the view is cleared, and posted callbacks check for a null
        // view.
        HttpRequester.cancelAllRequest("RepairFormPresenter");
        view.hideKeyboard();
        view = null;
    }

    /**
     * Signatures always go before attachments. One entry is sent per call, and the returned
     * boolean tells whether a request was started.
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

        // ConcurrentHashMap iteration order is not insertion order, so which queued file goes
        // first is unspecified.
        Iterator<Map.Entry<RepairFormFile, String>> iterator = fileHashMap.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<RepairFormFile, String> mapValue = iterator.next();
            RepairFormFile uploadFile = mapValue.getKey();
            String uploadType = mapValue.getValue();
            HttpResponseCallback callback;
            File file = new File(uploadFile.getFile_name());
            if (mode == 0) {
                callback = new UploadFileCallback(id, uploadFile);
            } else {
                callback = new UploadSignatureCallback(id, uploadFile);
            }
            Log.e("RepairFormPresenter", "\n===== upload file =====" +
                    "\nrepairId: " + id +
                    "\ntype: " + uploadType +
                    "\nfileName: " + file.getName());

            // These type strings must match the values stored in the upload maps; a type outside
            // these five sends no request.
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
            // The progress dialog is only for attachments and is built once, on the first call
            // that finds no dialog.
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
     * Bytes are summed from the given map, while the file count always comes from uploadFileList.
     * For two files of 1000 and 500 bytes the total is 1500 and the count is 2.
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

    private void setAppbarView(RepairFormV1 repairForm, boolean isEditMode) {
        String appbarTitle;
        // The repair_id is used as the title only when it is a number above 0; otherwise the form
        // is treated as new.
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
                    // Upload stays hidden while the active login is offline.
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
                    // Long.parseLong throws on a count that isn't numeric. The badge is blue when
                    // the read count equals the total and red otherwise.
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
                    // 2 hides copy and edit, 3 allows edit only, and 4 allows both. 5 and 6 allow
                    // edit only when the user appears among the fix users, and 6 also shows copy.
                    // Other values leave copy and edit as set before.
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
                                if (login.getUser_id() == ((FixUser) DatabaseManager.readAllFixUser().get(i)).getUser_id()) {
                                    view.showAppbarEdit();
                                    break;
                                }
                            }
                            break;
                        case 6:
                            view.showAppbarCopy();
                            view.hideAppbarEdit();
                            for (int i = 0; i < DatabaseManager.readAllFixUser().size(); i++) {
                                if (login.getUser_id() == ((FixUser) DatabaseManager.readAllFixUser().get(i)).getUser_id()) {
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

        // This runs after every branch so a "0" setting hides share even where read mode showed
        // it.
        String isCreateRepairPdf = Login.getLogin().getSystem_environment().getRepair_sky_pdf_output();
        if (isCreateRepairPdf != null) {
            if (isCreateRepairPdf.equals("0")) {
                view.hideAppbarShare();
            }
        }
    }

}
