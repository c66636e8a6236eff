package doit.com.servicesky.repair_form_v2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.dialogs.DialogUploadProgress;
import doit.com.servicesky.utils.strMethod;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepairFormPresenter implements RepairFormContact.Presenter {

    private RepairFormContact.View view;
    private RepairFormV1 originRepairForm;//點選進來時,需先修正tokenInput的0值,再clone一份
    private RepairFormV1 copyRepairForm;//與originRepairForm一模一樣,但在尚未儲存編輯前之值
    /**
     * Pending signature uploads, keyed by file with its tag as value. Upload callbacks remove
     * entries while other code reads the sizes, and the main-looper posts show these callbacks can
     * run off the main thread. Because the file is the key, a file added twice is uploaded once,
     * and its last tag wins.
     */
    private ConcurrentHashMap<RepairFormFile, String> uploadSignatureList = new ConcurrentHashMap<>(0);
    private ConcurrentHashMap<RepairFormFile, String> uploadFileList = new ConcurrentHashMap<>(0);
    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;
    private String mId = "";
    private String mRepairId = "";
    private int mUploadMode;
    private boolean isEditable;
    private String mCurrency = "";

    /**
     * Builds fix users from parallel comma-separated id and name lists. Ids not in the database
     * get a placeholder. A non-numeric id is skipped, but names still pair with ids by position.
     * An id with no matching name gets user id 0 and an empty name. A null input gives an empty
     * list.
     */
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

    /**
     * Same pairing rules as getFixUserTokenList, for internal teamworkers.
     */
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
     * Spaces are removed before splitting, and non-numeric entries are dropped. For example, "1,
     * a, 3" gives [1, 3]. Null or "" gives an empty array.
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
     * Spaces are removed, then the string is split on commas. Empty entries in the middle are
     * kept, and trailing ones are dropped by split. For example, "a, ,b," gives ["a", "", "b"].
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

    private class CreateRepairFormCallback extends HttpResponseCallback<RepairFormV1> {

        public CreateRepairFormCallback() {
            super(RepairFormV1.class, GsonUtils.getGson());
        }

        /**
         * A network failure is turned into a status of 998 and passed to onSuccess. It then takes
         * the same path as a server error. Since it is not 0, 403 or 405, it ends in the failure
         * alert.
         */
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

                // The message refresh runs in the background. Its only effect is sending the user
                // to login on a session error.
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

                // On status 0, the result list is expected to hold the created form at index 0.
                final String repairId = response.getResult().get(0).getRepair_id();
                // These values are read from the edited copy before it is replaced by the server
                // result.
                String modelId = copyRepairForm.getModel_id();
                String modelName = copyRepairForm.getModel_name();
                String categoryId = copyRepairForm.getProduct_type_id();

                // The product list is posted only when a category is set, or when the model id is
                // non-empty and not "0".
                if ((categoryId.length() > 0) || ((modelId.length() > 0) && !modelId.equals("0"))) {
                    HttpRequester.postRepairProductList(repairId, modelId, modelName, categoryId, "BASE_TAG", postRepairProductListCallback);
                }

                // Both maps are rebuilt from the current copy, so leftovers from an earlier
                // attempt are never uploaded. A file in both the issue and solution lists ends up
                // tagged "SOLUTION".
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

                // With nothing to upload, the server result becomes the origin at once. The zero
                // ids are filtered before cloning so the copy gets the filtered values.
                if (uploadSignatureList.size() <= 0 && uploadFileList.size() <= 0) {//無圖檔上傳
                    originRepairForm = response.getResult().get(0);
                    isEditable = false;
                    fliterTokenZeroId();
                    cloneRepairForm();
                    // The view is touched only on the main thread, and only if it is still
                    // attached.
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
                    // Mode 1 keeps the local files. Temp images are deleted after upload only in
                    // mode 3.
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    mUploadMode = 1;
                    // Each successful upload callback calls uploadFile again with this same form
                    // id. The chain ends when both pending maps are empty.
                    uploadFile(mId);//由取回的維修單id進行圖檔上傳
                }
            } else {
                // Statuses 403 and 405 send the user back to login instead of showing the alert.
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
                // The finished file must be removed before the size check. Otherwise the empty-map
                // test never passes and uploadFile is called again.
                if (uploadSignatureList.containsKey(attachFile)) {
                    uploadSignatureList.remove(attachFile);
                }
                // In mode 3 the uploaded image was a temp file, so it is deleted once the server
                // has it.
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
                // The dialog is fetched here but changed only inside the main-thread post.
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
            // The dialog is looked up again when the post runs, so progress goes to whichever
            // dialog the view holds at that moment.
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
     * Copies in 1024-byte chunks until read returns no more bytes.
     */
    public static void copy(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
        }
    }

    private void setRepairInformationDateTimeViewStyle() {
        float textWidth = view.getDateTimeTextWidth();
        float viewWidth = view.getDateTimeViewWidth();
        // A non-positive width gives nothing to compare against, so the current time-field layout
        // is kept.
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
        HttpRequester.postRepairForm(copyRepairForm, "RepairFormPresenter", new CreateRepairFormCallback());
    }

    @Override
    public String getTotalCostByCurrency(String total_cost) {
        Login mLogin = Login.getByIsActivity(Realm.getDefaultInstance());
        String currency_permit = (mLogin != null ? mLogin.getSystem_environment() : null).getInteger_Display();
        String[] currency_permit_ids = currency_permit.split(",");

        boolean currency_permit_bool = false;
        for (int i = 0; i < currency_permit_ids.length; i++) {
            if (mCurrency.equals(currency_permit_ids[i])) {
                currency_permit_bool = true;
            }
        }
        if (!currency_permit_bool && total_cost.contains(".")) {
            float total_cost_i = Float.parseFloat(total_cost.replaceAll(",", ""));
            total_cost_i = Math.round(total_cost_i);
            total_cost = strMethod.getFloatString(total_cost_i);
        }
        return total_cost;
    }

    /**
     * Ids of "0" become empty strings so the token fields show nothing. This must run before
     * cloneRepairForm, or the copy keeps the zeros.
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
     * Temp signatures are cleared first. Then the form is reloaded and edit mode is left (true).
     */
    private void uploadFileSuccess() {
        removeAllTempSignature();
        getRepairAfterUploadFile(mRepairId, true);
    }

    /**
     * On failure the form is reloaded but stays editable (false), unlike the success path.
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

    private void getRepairAfterUploadFile(String repairId, final boolean bLeaveEditModeAfterGet) {
        HttpRequester.getRepairForm(repairId, "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<RepairFormV1> response) {
                if (response.getStatus() == 0) {
                    // The origin and copy are refreshed before the view check, so the state is
                    // current even when no view is attached.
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

                                    // Whatever is still in uploadFileList failed to upload. Those
                                    // files are put back into the attachment lists so the user can
                                    // retry while still in edit mode. Pending signatures are not
                                    // re-added.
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
     * Only null and "" count as empty. A string of spaces does not.
     */
    private boolean isEmptyField(String fieldName) {
        boolean empty = false;
        if ((fieldName == null) || fieldName.equals("")) {
            empty = true;
        }
        return empty;
    }

    private List<Contact> getEmployedContact(List<Contact> contacts) {
        List<Contact> result = new ArrayList<>();
        for (Contact contact : contacts) {
            // Only contacts with status "0" are kept.
            if (contact.getStatus().equals("0")) {//仍為聯絡人的員工
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * Looks up the category through the product list stored for this repair id. If there is none,
     * both the hint and the product type id are cleared. If one is found, its relations are also
     * requested.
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
     * Same as updateProductCategory, but the path id list is given directly.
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
