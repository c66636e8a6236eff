package doit.com.servicesky.repair_form_v2;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.ProductCategoryRelation;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Presenter for the repair form screen. It saves a form either online or from a local draft,
 * queues the form's signature and attachment files for upload, and fills the form's dropdowns from
 * lookup lists cached in the database.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {
    private List<RepairFormFile> copyIssueAttachFile;
    private List<RepairFormFile> copySolutionAttachFile;
    private boolean isEditable;
    private int mUploadMode;
    private RepairFormContact.View view;
    private RepairFormV1 originRepairForm, copyRepairForm;
    /**
     * Maps each queued signature file to its kind tag. Keys are the file objects, so a file
     * reached twice keeps one entry, holding the last tag put. Both maps are cleared and refilled
     * on each successful save.
     */
    private ConcurrentHashMap<RepairFormFile, String> uploadSignatureList = new ConcurrentHashMap<>(0);
    /**
     * Maps each queued issue or solution attachment to "ISSUE" or "SOLUTION".
     */
    private ConcurrentHashMap<RepairFormFile, String> uploadFileList = new ConcurrentHashMap<>(0);
    /**
     * The server id and repair id of the saved form. They are set only when a save leaves files to
     * upload, and stay "" otherwise.
     */
    private String mId = "";
    private String mRepairId = "";

    /**
     * Handles the reply to an online save. Status 0 syncs the product list, then either uploads
     * files or reloads the form. Status 403 or 405 sends the user back to login. Any other status
     * shows the server message.
     */
    private HttpResponseCallback<RepairFormV1> uploadRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairFormV1> response) {
            if (response.getStatus() == 0) {
                String newRepairId = response.getResult().get(0).getRepair_id();
                String modelId = copyRepairForm.getModel_id();
                String modelName = copyRepairForm.getModel_name();
                String productTypeId = copyRepairForm.getProduct_type_id();
                // If a product list row already exists for this repair id, it is updated in place.
                // Otherwise a new row is posted only when there is something to record.
                ProductList item = DatabaseManager.readProductListByRepairId(newRepairId);
                if (item == null) {
                    // A new row needs a product type, or a model id other than "" and "0". With
                    // neither, nothing is posted.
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

                // Upload mode 2 marks the online save path; the local save path uses 3.
                if (uploadSignatureList.size() > 0 || uploadFileList.size() > 0) {
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    mUploadMode = 2;
                    uploadFile(mId);
                } else {
                    // With nothing to upload, the saved form is fetched again. The screen then
                    // shows the server's copy in read-only mode.
                    HttpRequester.getRepairForm(response.getResult().get(0).getRepair_id(), "RepairFormPresenter", new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
                        @Override
                        public void onSuccess(HttpResponse<RepairFormV1> response) {
                            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                                // The fetched form becomes the new origin, and edit mode is turned
                                // off before the views are refreshed.
                                originRepairForm = response.getResult().get(0);
                                Log.d("RepairFormPresenter", "onSuccess: original" + originRepairForm.getFactory_name());
                                isEditable = false;
                                fliterTokenZeroId();
                                cloneRepairForm();
                                if (view == null) {
                                    return;
                                }
                                // The views are refreshed 200 ms later on the main thread.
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
                // Status 403 or 405 leaves the screen and goes to login.
                view.backToLogin();
            } else {
                // Any other status, including the 998 that onFail sets, closes the progress dialog
                // and shows the response message.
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
            // A network failure becomes status 998 and is handled like a server error, so it ends
            // in the last branch of onSuccess.
            final HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
            response.setStatus(998);
            onSuccess(response);
        }
    };

    /**
     * Handles the reply to saving a form that was kept locally. Unlike the online path, it deletes
     * the local draft on success and queues every file not flagged uploaded, with no "http" check.
     * Any failure shows "Save Fail".
     */
    private HttpResponseCallback<RepairFormV1> uploadLocalRepairFormCallback = new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<RepairFormV1> response) {
            if (response.getStatus() == 0) {
                // The local draft is removed as soon as the server accepts the form, before any
                // file upload starts.
                DatabaseManager.deleteRepairForm(copyRepairForm.getRepair_id());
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

                if (uploadSignatureList.size() > 0 || uploadFileList.size() > 0) {
                    mRepairId = response.getResult().get(0).getRepair_id();
                    mId = response.getResult().get(0).getId();
                    // Mode 3 marks the local save path for uploadFile.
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
                view.backToLogin();
            } else {
                // The view is checked before posting the failure toast here.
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
            // This is the same 998 conversion as the online callback, but here it ends in the
            // "Save Fail" branch.
            final HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
            response.setStatus(998);
            onSuccess(response);
        }
    };


    /**
     * The lookup callbacks below replace a cached table only when the server returns a non-empty
     * list. An empty reply keeps the old cache and leaves the view untouched.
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
                            // "-1" means no status has been chosen yet. The first cached status is
                            // used, or the status is set to null when the cache is empty. A null
                            // status makes the next lookup fall through to the defaults.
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
                            // If no status matches, the label falls back to "#000000" with empty
                            // text.
                            view.setFormRepairStatusBackgroundColor((repairStatus != null) ? repairStatus.getColor_code() : "#000000");
                            view.setFormRepairStatusText((repairStatus != null) ? repairStatus.getValue() : "");
                        }

                        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
                        Permission permission = login != null ? login.getPermission() : null;
                        List<LovRepairStatus> statusList = DatabaseManager.readAllLovRepairStatus();

                        // hide status "3" unless the user has the close permission
                        if (permission != null) {
                            // Without an active login or permission, the full status list is shown
                            // unfiltered.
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
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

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
                            // The same "-1" rule as for status applies: the first cached type is
                            // used, or null when the cache is empty.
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


    private HttpResponseCallback<LovArea> getAreaCallback = new HttpResponseCallback<LovArea>(LovArea.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<LovArea> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovArea();
                // Areas are written with createLovArea rather than create-or-update. This relies
                // on the table having been emptied on the line above.
                DatabaseManager.createLovArea(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        if (copyRepairForm != null) {
                            // If no area matches the form's area id, the text is set to "".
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
                        // Categories are stored and shown first. The product list request below
                        // depends on them being in place.
                        final List<RepairProductCategory> items = DatabaseManager.readAllRepairProductCategory();
                        view.setFormRepairProductCategoryListData(items);

                        // The product list is requested only after categories load. Its callback
                        // then updates the category for this repair.
                        HttpRequester.getRepairProductList("BASE_TAG", getRepairProductListCallback);
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };

    private HttpResponseCallback<ProductCategoryRelation> getProductCategoryRelationCallback = new HttpResponseCallback<ProductCategoryRelation>(ProductCategoryRelation.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<ProductCategoryRelation> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                // Only the first relation in the result is used; any others are ignored.
                final List<ProductCategoryRelation> result = response.getResult();
                final List<RepairProduct> tempRepairProductList = new ArrayList<>();
                if (result != null) {
                    Log.i("RepairFormPresenter", "product list: " + result.get(0).getProduct_list());
                    String productList = result.get(0).getProduct_list();
                    if (!isEmptyField(productList)) {
                        // product_list holds comma-separated product ids. For example, "12,15"
                        // gives two database lookups in that order, and a repeated id is added
                        // twice.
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

                        // This replaces the product dropdown with just the products from the
                        // relation. If the relation's list is empty, the dropdown is empty too.
                        view.setFormRepairProductListData(tempRepairProductList);
                    }
                });
            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                view.backToLogin();
            }
        }
    };


    private HttpResponseCallback<ProductList> getRepairProductListCallback = new HttpResponseCallback<ProductList>(ProductList.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(final HttpResponse<ProductList> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                // The cached product lists are replaced as a whole. The existing-row check in the
                // save callback reads from this table.
                DatabaseManager.deleteAllProductList();
                DatabaseManager.createOrUpdateProductList(response.getResult());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        // Forms without a repair id skip the category update.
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
}
