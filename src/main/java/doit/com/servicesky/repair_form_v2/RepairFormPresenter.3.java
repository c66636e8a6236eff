package doit.com.servicesky.repair_form_v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.ProductList;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.TranslationV1;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the repair form screen. It keeps the form as loaded (originRepairForm) and a
 * working copy (copyRepairForm) that every lookup callback reads and, for defaults, writes into.
 */
public class RepairFormPresenter implements RepairFormContact.Presenter {

    private RepairFormContact.View view;

    /**
     * Currency key of the form being edited. It starts from the loaded form and changes when an
     * unset currency is defaulted to the first stored one.
     */
    private String mCurrency = "";
    /**
     * True only when the form was opened with repair id "0", i.e. a new form.
     */
    private boolean isCreate = false;

    private RepairFormV1 originRepairForm;
    private RepairFormV1 copyRepairForm;

    /**
     * Decides whether leaving the page asks for confirmation. It is true only for a new form, so
     * an existing form opened from local data is read-only.
     */
    private boolean isEditable;


    /**
     * Every callback below follows one pattern. A success is status 0 with a non-empty result. The
     * result replaces the local cache, and the view is then refreshed on the main thread. An empty
     * result changes nothing.
     */
    private HttpResponseCallback<ProductList> postRepairProductListCallback = new HttpResponseCallback<ProductList>(ProductList.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<ProductList> response) {
            // With an empty result, neither the cache nor the view is touched.
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                DatabaseManager.createOrUpdateProductList(response.getResult());

                // View calls touch UI widgets, so they are posted to the main looper rather than
                // run on the thread that delivered the response.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked when the posted runnable runs, not when the response
                        // arrived, because it may be gone by then.
                        if (view != null) {
                            // Categories are refreshed only for a form that already has a repair
                            // id.
                            if (!isEmptyField(copyRepairForm.getRepair_id())) {
                                Log.e("RepairFormPresenter", "repair id: "+copyRepairForm.getRepair_id());
                                updateProductCategory(copyRepairForm.getRepair_id());
                            }
                        }
                    }
                });
            } else {
                // Only 403 and 405 send the user back to login. Any other failure is ignored, and
                // the screen keeps its current data.
                if (response.getStatus() == 403 || response.getStatus() == 405) {
                    view.backToLogin();
                }
            }
        }
    };


    private HttpResponseCallback<LovWarranty> getWarrantyCallback = new HttpResponseCallback<LovWarranty>(LovWarranty.class, GsonUtils.getGson()) {

        @Override
        public void onSuccess(HttpResponse<LovWarranty> response) {
            if (response.getStatus() == 0 && !response.getResult().isEmpty()) {
                // The old entries are deleted before the new ones are stored, so entries the
                // server no longer returns do not linger in the cache.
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
                            // A "Select" placeholder with key "0" is put at index 0. Real entries
                            // therefore start at index 1 in the list the view gets.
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
                            // Ids already on the form become selected tokens, and the option list
                            // holds only the ids not yet chosen. With no ids, there are no tokens
                            // and the list shows every entry.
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
                            // On a new form the fixer defaults to the logged-in user, but only if
                            // that user is among the fix users just stored. This must happen
                            // before the tokens and list below are built, since both read the fix
                            // user id.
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
                            // A non-empty id string means the list offers only users not already
                            // chosen. Otherwise it offers everyone.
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
                            // Same selected/remaining split as the fix users, keyed by the
                            // internal teamworker id string.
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
                                    // With no stored currencies, the currency is cleared and the
                                    // text below stays empty.
                                    if(lovCurrencies.size() > 0) {
                                        currency = lovCurrencies.get(0);
                                        copyRepairForm.setCurrency(currency.getKey());
                                        // mCurrency follows the defaulted key so that it matches
                                        // the copy.
                                        mCurrency = currency.getKey();
                                    } else {
                                        copyRepairForm.setCurrency(null);
                                    }
                                } else {
                                    currency = DatabaseManager.readLovCurrencyById(copyRepairForm.getCurrency());
                                }
                                view.setFormCurrencyText(currency != null ? currency.getValue() : "");
                            }

                            // The currency list gets no "Select" placeholder, unlike warranty and
                            // responsibility.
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
                                LovResponsibility responsibility = DatabaseManager.readLovResponsibilityById(copyRepairForm.getJudge_id());
                                view.setFormResponsibilityText(responsibility != null ? responsibility.getValue() : "");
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
                                // Tax is matched by its integer rate taken from the form's tax
                                // field, not by an id. For example, a form tax of "5" picks the
                                // tax whose rate is 5.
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
     * Starts loading the form. Repair id "0" means a new form. isReload reuses the locally stored
     * form instead of fetching it.
     */
    @Override
    public void onActivityCreated(String repair_id, boolean isReload) {
        initAppbarView();
        initFormView();

        // For an existing repair that is not being reloaded, only the form fetch starts here. The
        // lookup requests below are sent only on the other branch.
        if (!repair_id.equals("0") && !isReload) {
            HttpRequester.getRepairForm(repair_id, "RepairFormPresenter", getRepairFormCallback);
        } else {
            isCreate = repair_id.equals("0");
            // A new form starts from defaults. A reload reads the repair already stored locally.
            originRepairForm = repair_id.equals("0") ? getCreateDefault() : DatabaseManager.readRepairForm(repair_id);
            isEditable = repair_id.equals("0");
            // The currency is taken from the original form before cloning, so both start with the
            // same key.
            mCurrency = originRepairForm.getCurrency();
            // The copy must exist before the views are filled and the lookups are requested,
            // because every callback reads copyRepairForm.
            cloneRepairForm();
            setAppbarView(copyRepairForm, repair_id.equals("0"));
            setFormView(copyRepairForm, repair_id.equals("0"));

            String currentUILocaleString = Settings.getUnSettings().getCurrentUILocaleString();
            // These requests all start at once, and their callbacks can finish in any order. Each
            // one fills only its own field, so none relies on another having completed.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written to the bundle. The event is only recorded as a non-fatal report.
        Crashlytics.log("onSaveInstanceState");
        Crashlytics.logException(new Throwable("onSaveInstanceState"));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Crashlytics.log("onRestoreInstanceState");
        Crashlytics.logException(new Throwable("onRestoreInstanceState"));
        // The form state was never saved, so a restore cannot rebuild it. The page is closed
        // instead.
        view.showToast("Restore Fail");
        view.closePage();
    }

    @Override
    public void onAppbarBackClick() {
        // An editable form asks before discarding the draft. A read-only form closes right away.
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

}
