/*
 * Shows the service submenu with repair search, part price search and warranty buttons, using the
 * same translation reload, permission check and offline check as the home menu. When the fragment
 * is created while online, onCreate sends sixteen lookup requests for reference lists. Thirteen of
 * them carry the current data locale. Each answer reaches its own HttpResponseCallback field: with
 * status 0 and a non-empty result, the callback clears the matching local table and writes the new
 * rows. A 403 or 405 from any lookup sends the user to the launcher through synchronized
 * backToLogin, which acts only once while the host activity is still running.
 */
package doit.com.servicesky.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.MainActivity;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.price.FragmentPriceSearch;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.FragmentWarranty;

public class FragmentServiceRequest extends ParentFragment {

    /**
     * Returned by getCustomTag and used as the log tag in backToLogin.
     */
    public static final String TAG = "FRAGMENTMENUSERVICE";

    /**
     * Assigned in onCreateView and later read by checkPermission and checkOffline, so those checks
     * depend on the view having been created first.
     */
    Button btRepair;
    Button btPrice;
    Button btWarranty;

    public FragmentServiceRequest() {}

    // Reloads the fragment so the translated texts are applied
    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The detach and attach rebuild only the view, and onCreate does not run again. A
            // language change therefore refreshes the labels without sending the lookups a second
            // time.
            getFragmentManager().beginTransaction().detach(FragmentServiceRequest.this).commitNow();
            getFragmentManager().beginTransaction().attach(FragmentServiceRequest.this).commit();
        }
    };

    // Refreshes the locally stored master data when online
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Offline, no request is sent, and the screens work from whatever tables an earlier online
        // visit stored.
        if(!login.isOffline()) {
            // The locale is read once and shared by the thirteen locale-dependent lookups. Repair
            // product, tax and company are requested without it.
            String RAPIDATA_LOCALE = Settings.getSettings().getCurrentDataLocale().locale;
            // Requests go out one after another without waiting, so answers can arrive in any
            // order. Each callback touches only its own table, so no lookup depends on another
            // finishing first. The callback fields are set by field initializers at construction,
            // so they already exist when onCreate passes them here.
            HttpRequester.getRepairStatus(RAPIDATA_LOCALE, this, getRepairStatusCallback);
            HttpRequester.getRepairType(RAPIDATA_LOCALE, this, getRepairTypeCallback);
            HttpRequester.getArea(RAPIDATA_LOCALE, this, getAreaCallback);
            HttpRequester.getRepairProduct(this, getRepairProductCallback);
            HttpRequester.getWarranty(RAPIDATA_LOCALE, this, getWarrantyCallback);
            HttpRequester.getServiceType(RAPIDATA_LOCALE, this, getServiceTypeCallback);
            HttpRequester.getFixUser(RAPIDATA_LOCALE, this, getFixUserCallback);
            HttpRequester.getInTeamworker(RAPIDATA_LOCALE, this, getInTeamworkerCallback);
            HttpRequester.getQuestionCategory(RAPIDATA_LOCALE, this, getQuestionCategoryCallback);
            HttpRequester.getResponsibility(RAPIDATA_LOCALE, this, getResponsibilityCallback);
            HttpRequester.getCurrency(RAPIDATA_LOCALE, this, getCurrencyCallback);
            HttpRequester.getSatisfaction(RAPIDATA_LOCALE, this, getSatisfactionCallback);
            HttpRequester.getTax(this, getTaxCallback);
            HttpRequester.getCompany(this, getCompanyCallback);
            HttpRequester.getLocation(RAPIDATA_LOCALE, this, getLocationCallback);
            HttpRequester.getPurpose(RAPIDATA_LOCALE, this, getPurposeCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_request, container, false);
        // The fields must be assigned before onResume runs checkPermission and checkOffline, which
        // call methods on them.
        btRepair = (Button) rootView.findViewById(R.id.btRepair);
        btPrice = (Button) rootView.findViewById(R.id.btPrice);
        btWarranty = (Button) rootView.findViewById(R.id.btWarranty);

        // Labels are fixed at inflation time, and the language receiver's detach and attach
        // recreate them.
        btRepair.setText(TranslationV1.getTranslation(TranslationV1.Key.Service_System_282));
        btPrice.setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Search_283));
        btWarranty.setText(TranslationV1.getTranslation(TranslationV1.Key.Warranty_284));

        btRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repair search is obtained from FragmentRepairFormSearch.getInstance(), while the
                // other two buttons construct a new fragment on each click.
                replaceFragment(FragmentRepairFormSearch.getInstance(), true, new FadeAnimation());
            }
        });

        btPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new FragmentPriceSearch(), true, new FadeAnimation());
            }
        });

        btWarranty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new FragmentWarranty(), true, new FadeAnimation());
            }
        });

        return rootView;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter localeFilter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        // Registered only while resumed and unregistered in onPause. The calls must stay balanced,
        // since unregistering a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(languageChangedBroadcastReceiver, localeFilter);

        // Both checks only disable buttons, so a button turned off by either stays off. Example:
        // with Servicesky_repair_part at 0 but the login offline, checkPermission leaves btPrice
        // alone, and checkOffline then dims it.
        checkPermission();
        checkOffline();
    }

    @Override
    public void onPause() {

        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);

        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MainActivity activity = (MainActivity) getActivity();
        // The service background logo is set on every hidden change, whether the fragment is being
        // hidden or shown. The cast requires a MainActivity host.
        activity.setRightBackgroundLogo(R.drawable.bg_service);
    }

    // A permission value of 1 disables the corresponding menu
    private void checkPermission() {
        Permission permission = login.getPermission();

        // Example: flags of repair_search 1, repair_part 0 and warranty 1 dim btRepair and
        // btWarranty and leave btPrice clickable.
        if(permission.getServicesky_repair_search() == 1) {
            disableButton(btRepair);
        }

        if(permission.getServicesky_repair_part() == 1) {
            disableButton(btPrice);
        }

        if(permission.getServicesky_warranty() == 1) {
            disableButton(btWarranty);
        }
    }

    private void checkOffline() {
        // btRepair stays usable offline, so repair search can still be opened without the network.
        if(login.isOffline()) {
            disableButton(btPrice);
            disableButton(btWarranty);
        }        
    }

    private void disableButton(Button bt) {
        // setEnabled(false) blocks clicks, and the 0.6 alpha marks the button as inactive.
        bt.setEnabled(false);
        bt.setAlpha(0.6f);
    }

    /**
     * Starts the launcher and finishes the host activity. The argument only names the calling
     * callback in the log. Several lookups can answer 403 or 405 on OkHttp's threads: only the
     * first, while the host is still running, goes back.
     */
    public synchronized void backToLogin(String from) {
        Log.d(TAG, "backToLogin: " + from);
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        // An explicit intent that names LauncherActivity directly. finish() then removes the
        // current activity so it is not left underneath the launcher.
        Intent intent = new Intent(activity, LauncherActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    // Each callback replaces the stored data; status 403 or 405 returns to the login screen
    private HttpResponseCallback<LovRepairStatus> getRepairStatusCallback = new HttpResponseCallback<LovRepairStatus>(LovRepairStatus.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovRepairStatus> httpResult) {
            // Both parts are required. A status of 0 with an empty list falls through both
            // branches, so an empty answer never wipes the stored repair statuses. Any status
            // other than 0, 403 or 405 is also ignored.
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                // Deleting before writing makes the table hold exactly the server's latest list.
                // Rows that the server no longer returns would otherwise stay behind, because
                // createOrUpdate only adds or overwrites.
                DatabaseManager.deleteAllLovRepairStatus();
                DatabaseManager.createOrUpdateLovRepairStatus(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                // The name passed in appears only in the debug log, to show which lookup triggered
                // the return to login.
                backToLogin("getRepairStatusCallback");
            }
        }
    };

    private HttpResponseCallback<LovRepairType> getRepairTypeCallback = new HttpResponseCallback<LovRepairType>(LovRepairType.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovRepairType> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovRepairType();
                DatabaseManager.createOrUpdateLovRepairType(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                // Repair types follow the same rule: the table is replaced only on status 0 with
                // data, and 403 or 405 goes back to login.
                backToLogin("getRepairTypeCallback");
            }
        }
    };

    private HttpResponseCallback<LovArea> getAreaCallback = new HttpResponseCallback<LovArea>(LovArea.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovArea> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovArea();
                // Areas are written with createLovArea rather than a createOrUpdate method, into
                // the table that the previous line has just emptied.
                DatabaseManager.createLovArea(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getAreaCallback");
            }
        }
    };

    private HttpResponseCallback<RepairProduct> getRepairProductCallback = new HttpResponseCallback<RepairProduct>(RepairProduct.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<RepairProduct> httpResult) {
            // Repair products are requested without a locale, so this table holds the same rows
            // whatever the current data locale is.
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllRepairProduct();
                DatabaseManager.createOrUpdateRepairProduct(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getRepairProductCallback");
            }
        }
    };

    private HttpResponseCallback<LovWarranty> getWarrantyCallback = new HttpResponseCallback<LovWarranty>(LovWarranty.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovWarranty> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                // Warranty options are replaced as a whole. A lookup that fails with any status
                // other than 403 or 405 keeps the previous warranty rows.
                DatabaseManager.deleteAllLovWarranty();
                DatabaseManager.createOrUpdateLovWarranty(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getWarrantyCallback");
            }
        }
    };

    private HttpResponseCallback<LovServiceType> getServiceTypeCallback = new HttpResponseCallback<LovServiceType>(LovServiceType.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovServiceType> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovServiceType();
                // Service types follow the shared rule. An empty list with status 0 leaves the
                // existing rows in place.
                DatabaseManager.createOrUpdateLovServiceType(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getServiceTypeCallback");
            }
        }
    };

    private HttpResponseCallback<FixUser> getFixUserCallback = new HttpResponseCallback<FixUser>(FixUser.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<FixUser> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllFixUser();
                // Fix users are stored with createFixUser, a create-only call, after the table has
                // been cleared.
                DatabaseManager.createFixUser(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getFixUserCallback");
            }
        }
    };

    private HttpResponseCallback<TeamworkerInternal> getInTeamworkerCallback = new HttpResponseCallback<TeamworkerInternal>(TeamworkerInternal.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<TeamworkerInternal> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllInTeamworker();
                // Internal teamworkers are likewise written with a create-only call into the table
                // emptied just before.
                DatabaseManager.createInTeamworker(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getInTeamworkerCallback");
            }
        }
    };

    private HttpResponseCallback<LovQuestionCategory> getQuestionCategoryCallback = new HttpResponseCallback<LovQuestionCategory>(LovQuestionCategory.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovQuestionCategory> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovQuestionCategory();
                // Question categories are replaced in full on a successful non-empty answer.
                DatabaseManager.createOrUpdateLovQuestionCategory(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getQuestionCategoryCallback");
            }
        }
    };

    private HttpResponseCallback<LovResponsibility> getResponsibilityCallback = new HttpResponseCallback<LovResponsibility>(LovResponsibility.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovResponsibility> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovResponsibility();
                // Responsibility values follow the same delete-then-write order, so readers never
                // see a mix of old and new lists after the write finishes.
                DatabaseManager.createOrUpdateLovResponsibility(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getResponsibilityCallback");
            }
        }
    };

    private HttpResponseCallback<LovCurrency> getCurrencyCallback = new HttpResponseCallback<LovCurrency>(LovCurrency.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovCurrency> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovCurrency();
                // Currencies are fetched with the data locale and replaced only when the answer
                // carries rows.
                DatabaseManager.createOrUpdateLovCurrency(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getCurrencyCallback");
            }
        }
    };

    private HttpResponseCallback<LovLocation> getLocationCallback = new HttpResponseCallback<LovLocation>(LovLocation.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovLocation> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovLocation();
                // Locations are replaced on status 0 with data. The request order in onCreate does
                // not decide when this runs, since answers arrive independently.
                DatabaseManager.createOrUpdateLovLocation(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getLocationCallback");
            }
        }
    };

    private HttpResponseCallback<LovPurpose> getPurposeCallback = new HttpResponseCallback<LovPurpose>(LovPurpose.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovPurpose> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovPurpose();
                // Purposes follow the shared rule. A 403 or 405 here triggers the same single
                // return to login as any other lookup.
                DatabaseManager.createOrUpdateLovPurpose(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getPurposeCallback");
            }
        }
    };

    private HttpResponseCallback<LovSatisfaction> getSatisfactionCallback = new HttpResponseCallback<LovSatisfaction>(LovSatisfaction.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovSatisfaction> httpResult) {
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovSatisfaction();
                // Satisfaction values are replaced only when the server returns a non-empty list.
                DatabaseManager.createOrUpdateLovSatisfaction(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getSatisfactionCallback");
            }
        }
    };

    private HttpResponseCallback<Tax> getTaxCallback = new HttpResponseCallback<Tax>(Tax.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<Tax> httpResult) {
            // Tax data is requested without a locale, and it is cleared and rewritten only on a
            // successful non-empty answer.
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllTax();
                DatabaseManager.createOrUpdateTax(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getTaxCallback");
            }
        }
    };

    private HttpResponseCallback<Company> getCompanyCallback = new HttpResponseCallback<Company>(Company.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<Company> httpResult) {
            // Company data is requested without a locale. Like every other lookup, a 403 or 405
            // calls backToLogin, whose finishing check ignores repeat calls after the first one.
            if(httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) {
                DatabaseManager.deleteAllCompany();
                DatabaseManager.createOrUpdateCompany(httpResult.getResult());
            }
            else if(httpResult.getStatus() == 403 || httpResult.getStatus() == 405) {
                backToLogin("getCompanyCallback");
            }
        }
    };
}
