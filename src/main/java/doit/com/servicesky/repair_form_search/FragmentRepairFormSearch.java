/*
 * Shows the repair forms stored in the default Realm as a list the user can filter by status and
 * free text, sort by any of eight columns, and refetch for a date range. A list reply from
 * Api.getRepairFormForList reaches onSuccess, which rewrites the RepairFormV1 table and calls
 * updateRepairFormSearchData. That method copies the table out, filters it, sorts it into
 * arrRepairForm and notifies the adapter built on that same list. Offline sessions load forms from
 * DatabaseManager instead, and row buttons download a form with its files or upload a local form
 * followed by its files. A progress dialog follows the active list request, and the isClose flag
 * stops late callbacks from touching the fragment after onDestroy.
 */
package doit.com.servicesky.repair_form_search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.reflect.TypeToken;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.FileCallback;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.MimeParser;
import doit.com.framework_one.utils.SoftwareKeyboardManager;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.ButtonRightDrawable;
import doit.com.servicesky.custom_views.multi_select_spinner.MultiSelectSpinner;
import doit.com.servicesky.dialogfragment_repair_share_list.view.RepairShareListDialogFragment;
import doit.com.servicesky.dialogs.DialogTwoDateChooser;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.messages_discuss.DialogDiscussMessages;
import doit.com.servicesky.repair_form_search.adapter.RepairFormSearchAdapter;
import doit.com.servicesky.repair_form_search.comparator.CompanyComparator;
import doit.com.servicesky.repair_form_search.comparator.FixUserComparator;
import doit.com.servicesky.repair_form_search.comparator.IssueDescriptionComparator;
import doit.com.servicesky.repair_form_search.comparator.ProductComparator;
import doit.com.servicesky.repair_form_search.comparator.RepairFormSearchComparator;
import doit.com.servicesky.repair_form_search.comparator.RepairIdComparator;
import doit.com.servicesky.repair_form_search.comparator.RequestDateComparator;
import doit.com.servicesky.repair_form_search.comparator.SerialComparator;
import doit.com.servicesky.repair_form_search.comparator.StatusComparator;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The fragment is itself the listener for adapter row buttons, list scrolling and taps, Api
 * replies, the discussion dialog, swipe refresh, the sort buttons and the search field's IME
 * action, so all of these events arrive in the methods below.
 */
public class FragmentRepairFormSearch extends ParentFragment implements RepairFormSearchAdapter.MessageClickListener, ObservableScrollViewCallbacks, AdapterView.OnItemClickListener, Api.OnApiRequestListener, DialogDiscussMessages.OnDiscussMessageDialogListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TextView.OnEditorActionListener {
    public static final String TAG = "FragmentRepairFormSearch";

    /**
     * Counts the file transfers still pending in the current upload or download batch. Each batch
     * assigns a fresh counter sized to its file count, and the callback that brings it to zero
     * posts the final step.
     */
    private AtomicInteger counter;
    private SwipeRefreshLayout refreshLayout;
    private EditText etLocalSearch;
    private ImageButton ibtnShare;
    private TextView tvStartDateChooser, tvEndDateChooser, tvListSize;
    private ObservableListView lvRepairFormSearch;
    /**
     * The adapter holds this exact instance, so the list is cleared and refilled in place and
     * never reassigned after onCreateView creates it.
     */
    private ArrayList<RepairFormV1> arrRepairForm;
    private RepairFormSearchAdapter adapterRepairFormSearch;
    private ProgressDialog progressDialog;

    /**
     * sortBy is the sort button currently active; onClick deactivates all eight column buttons and
     * then activates only the one that was pressed.
     */
    private ButtonRightDrawable sortBy, cbStatus, cbRepairDate, cbRepairId, cbCompany, cbProduct, cbProductSerial, cbDescritpion, cbAssignedTo;

    /**
     * Offset of the sticky bar when the list is at the top, measured once by InitPositionRunnable;
     * onScrollChanged subtracts the current scroll from it.
     */
    private int mBaseTranslationY;
    /**
     * vHeader is the filter area added as the list's header row, and vStick is the column-button
     * bar that follows it while scrolling and then stays pinned at the top.
     */
    private View vHeader, vStick;
    private MultiSelectSpinner spinnerStatus;

    public static FragmentRepairFormSearch getInstance() {
        Bundle args = new Bundle();
        FragmentRepairFormSearch fragment = new FragmentRepairFormSearch();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentRepairFormSearch() {
    }

    /**
     * Hides whatever fragment is in fragmentContent1 and adds a create-mode RepairFormFragment on
     * top, using the back stack. Pressing back shows this fragment again, and
     * onHiddenChanged(false) then reloads the list.
     */
    public void showNewRepairFormFragment() {
        RepairFormFragment repairFormFragment = RepairFormFragment.getCreateInstance();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1)
        );
        ft.add(R.id.fragmentContent1,
                repairFormFragment, "RepairFormFragment");
        ft.commit();
    }


    /**
     * Caches the repair status list that onCreate requests. Nothing here refreshes the status
     * spinner; the spinner is filled only by updateStatusData.
     */
    private HttpResponseCallback<LovRepairStatus> getRepairStatusCallback = new HttpResponseCallback<LovRepairStatus>(LovRepairStatus.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovRepairStatus> response) {
            // Only a successful, non-empty reply replaces the stored statuses: the whole table is
            // deleted and rewritten. A failed or empty reply leaves the old statuses in place.
            if (response.getStatus() == 0 && response.getResult() != null && !response.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovRepairStatus();
                DatabaseManager.createOrUpdateLovRepairStatus(response.getResult());
                // The redraw is skipped once the fragment is destroyed or while the list is empty.
                // It is posted to the main looper so the adapter is notified on the UI thread,
                // whichever thread delivers the reply.
                if (!isClose) {
                    if (arrRepairForm != null && arrRepairForm.size() > 0) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (adapterRepairFormSearch != null) {
                                    adapterRepairFormSearch.notifyDataSetChanged();
                                }
                            }
                        });

                    }

                }
            }
        }
    };

    /**
     * Rebuilds the visible list from the RepairFormV1 table in three steps: copy, filter by the
     * selected statuses and the search text, then sort with the active column button. Every path
     * that changes the table or the filters ends here.
     */
    public void updateRepairFormSearchData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RepairFormV1> realmResults = realm.where(RepairFormV1.class).findAll();
        ArrayList<RepairFormV1> clonedRepairForm = new ArrayList<>(realmResults.size());
        // copyFromRealm yields unmanaged objects, so the forms can still be read and kept in the
        // adapter after the Realm is closed on the next line.
        clonedRepairForm.addAll(realm.copyFromRealm(realmResults));
        realm.close();
        // Status filter: a form is kept when its status matches the key of any selected
        // LovRepairStatus. Example with selected keys "1" and "3": status "3" misses at i=0 and
        // matches at i=1, so the loop breaks and the form stays. Status "2" misses at i=1, which
        // is the last index, so it is removed. An empty selection list removes nothing.
        if (spinnerStatus.getSelectionList() != null) {
            ArrayList<Object> arrLovStatus = spinnerStatus.getSelectionList();
            for (Iterator<RepairFormV1> repairFormIterator = clonedRepairForm.iterator(); repairFormIterator.hasNext(); ) {
                RepairFormV1 repairForm = repairFormIterator.next();
                for (int i = 0; i < arrLovStatus.size(); i++) {
                    if (arrLovStatus.get(i) instanceof LovRepairStatus) {
                        LovRepairStatus lovStatus = (LovRepairStatus) arrLovStatus.get(i);
                        // Both sides are compared as numbers, not as strings, so a status "03"
                        // matches a key "3".
                        if (Long.parseLong(repairForm.getStatus()) == Long.parseLong(lovStatus.getKey())) {
                            break;
                        }
                        if (i == arrLovStatus.size() - 1) {
                            repairFormIterator.remove();
                        }
                    }

                }

            }
        }
        // The search text and each field are lowercased with Locale.US, so the match ignores case.
        // An empty search field skips this filter entirely.
        String localSearch = etLocalSearch.getText().toString().toLowerCase(Locale.US);
        if (localSearch.length() > 0) {
            for (Iterator<RepairFormV1> repairFormIterator = clonedRepairForm.iterator(); repairFormIterator.hasNext(); ) {

                RepairFormV1 repairForm = repairFormIterator.next();

                String repair_id = repairForm.getRepair_id().toLowerCase(Locale.US);
                String company_name = repairForm.getCompany_name().toLowerCase(Locale.US);
                String fix_user_name = repairForm.getFix_user_name().toLowerCase(Locale.US);
                String area_type_name = repairForm.getArea_type_name().toLowerCase(Locale.US);
                String model_name = repairForm.getModel_name().toLowerCase(Locale.US);
                String serial_number = repairForm.getSerial_number().toLowerCase(Locale.US);
                String issue_description = repairForm.getIssue_description().toLowerCase(Locale.US);

                // A form is removed only when none of its seven fields contains the text as a
                // substring. Example: "pump" keeps a form whose model name is "Pump-200", even if
                // every other field lacks it.
                if (!repair_id.contains(localSearch) && !company_name.contains(localSearch) && !fix_user_name.contains(localSearch) &&
                        !area_type_name.contains(localSearch) && !model_name.contains(localSearch) && !serial_number.contains(localSearch)
                        && !issue_description.contains(localSearch)) {
                    repairFormIterator.remove();
                }

            }
        }
        // The adapter's list is refilled in place rather than replaced, so the adapter sees the
        // new rows.
        arrRepairForm.clear();
        arrRepairForm.addAll(clonedRepairForm);
        // The count shown is the number of forms left after both filters, not the size of the
        // table.
        tvListSize.setText(TranslationV1.getTranslation(TranslationV1.Key.Current_Number_748) + " :  " + clonedRepairForm.size());
        // The list is re-sorted on every rebuild because the filtered copy comes out of Realm
        // unsorted.
        sortDate(sortBy);
        if (adapterRepairFormSearch != null)
            adapterRepairFormSearch.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both requests are started before any view exists. Their replies are handled by code that
        // checks for a null adapter or the isClose flag, and the status reply is also cancelled by
        // tag in onDestroy.
        super.onCreate(savedInstanceState);
        Api.getRepairMessages(this);
        HttpRequester.getRepairStatus(Settings.getSettings().getCurrentDataLocale().locale, TAG, getRepairStatusCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair_form_search, container, false);

        ibtnShare = (ImageButton) view.findViewById(R.id.ibtn_share);

        // Sharing is hidden only when the system environment's PDF output setting is exactly "0".
        // A null value leaves the button visible.
        String repair_sky_pdf_output = Login.getLogin().getSystem_environment().getRepair_sky_pdf_output();
        if (repair_sky_pdf_output != null && repair_sky_pdf_output.equals("0")) {
            ibtnShare.setVisibility(View.GONE);
        }
        ibtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated list of the repair ids currently shown, filtered and
                // sorted. Example: ids A1 and B2 give ",A1,B2", and replaceFirst removes the
                // leading comma to give "A1,B2". An empty list gives "".
                StringBuffer sbRepairForm = new StringBuffer();
                for (RepairFormV1 repairForm : arrRepairForm) {
                    sbRepairForm.append(",");
                    sbRepairForm.append(repairForm.getRepair_id());
                }
                RepairShareListDialogFragment.getInstance(sbRepairForm.toString().replaceFirst(",", ""))
                        .show(getFragmentManager(), "RepairShareListDialogFragment");
            }
        });

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(Translation.getTranslationByIdFromDatabase(282));

        ImageButton btnNewRepair = (ImageButton) view.findViewById(R.id.btNewRepair);

        // main_login is read from loginRealm, which stays open until the end of this method
        // because main_login is read again further down.
        Realm loginRealm = Realm.getDefaultInstance();
        Login main_login = Login.getByIsActivity(loginRealm);
        Permission permission = (main_login != null) ? main_login.getPermission() : null;
        // The new-repair button stays visible only when the repair permission is 4 or 6. Example:
        // 5 hides it here, and 3 is hidden by both this check and the "< 4" check below. With no
        // login or no permission, this check does nothing.
        if (permission != null && (permission.getServicesky_repair() != 4 && permission.getServicesky_repair() != 6)) {
            btnNewRepair.setVisibility(View.GONE);
        }

        btnNewRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewRepairFormFragment();
            }
        });
        // This second check only applies when a login exists, and it reads the permission without
        // a null check.
        if (main_login != null && main_login.getPermission().getServicesky_repair() < 4) {
            btnNewRepair.setVisibility(View.GONE);
        }

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        lvRepairFormSearch = (ObservableListView) view.findViewById(R.id.lvRepairFormSearch);

        // The header is inflated without a parent and added as a non-selectable header row. It
        // therefore takes list position 0, which shifts the positions onItemClick receives by one.
        vHeader = inflater.inflate(R.layout.sublayout_repair_form_search_header, null);
        vStick = view.findViewById(R.id.layout_stick);

        arrRepairForm = new ArrayList<>();
        // The adapter receives arrRepairForm itself and this fragment as its row-button listener
        // (messages, download, upload).
        adapterRepairFormSearch = new RepairFormSearchAdapter(getContext(), arrRepairForm, this);
        lvRepairFormSearch.setScrollViewCallbacks(this);
        lvRepairFormSearch.addHeaderView(vHeader, null, false);
        lvRepairFormSearch.setAdapter(adapterRepairFormSearch);
        lvRepairFormSearch.setOnItemClickListener(this);

        spinnerStatus = (MultiSelectSpinner) vHeader.findViewById(R.id.csStatusFilter);
        // Every change to the status selection rebuilds the list with the new filter at once.
        spinnerStatus.setOnClickListener(new MultiSelectSpinner.OnClickListener() {
            @Override
            public void onItemClickListener(ArrayList<Object> selectedObjects) {
                updateRepairFormSearchData();
            }
        });

        tvStartDateChooser = (TextView) vHeader.findViewById(R.id.tvStartDateChooser);
        tvEndDateChooser = (TextView) vHeader.findViewById(R.id.tvEndDateChooser);
        tvStartDateChooser.setOnClickListener(dateTextClickListener);
        tvEndDateChooser.setOnClickListener(dateTextClickListener);

        etLocalSearch = (EditText) vHeader.findViewById(R.id.etLocalSearch);
        etLocalSearch.setOnEditorActionListener(this);
        tvListSize = (TextView) vHeader.findViewById(R.id.tvListSize);

        cbStatus = (ButtonRightDrawable) view.findViewById(R.id.cbStatus);
        cbRepairDate = (ButtonRightDrawable) view.findViewById(R.id.cbRepairDate);
        cbRepairId = (ButtonRightDrawable) view.findViewById(R.id.cbRepairId);
        cbCompany = (ButtonRightDrawable) view.findViewById(R.id.cbCompany);
        cbProduct = (ButtonRightDrawable) view.findViewById(R.id.cbProduct);
        cbProductSerial = (ButtonRightDrawable) view.findViewById(R.id.cbProductSerial);
        cbDescritpion = (ButtonRightDrawable) view.findViewById(R.id.cbDescription);
        cbAssignedTo = (ButtonRightDrawable) view.findViewById(R.id.cbAssignedTo);

        cbStatus.setOnClickListener(this);
        cbRepairDate.setOnClickListener(this);
        cbRepairId.setOnClickListener(this);
        cbCompany.setOnClickListener(this);
        cbProduct.setOnClickListener(this);
        cbProductSerial.setOnClickListener(this);
        cbDescritpion.setOnClickListener(this);
        cbAssignedTo.setOnClickListener(this);
        // Repair id is the default sort column, and it is set only when no column has been chosen
        // yet.
        if (sortBy == null) {
            sortBy = cbRepairId;
            sortBy.setActivated(true);
        }

        ((TextView) vHeader.findViewById(R.id.tvStartDate)).setText(TranslationV1.getTranslation(TranslationV1.Key.Start_Date_99));
        ((TextView) vHeader.findViewById(R.id.tvEndDate)).setText(TranslationV1.getTranslation(TranslationV1.Key.End_Date_98));
        ((TextView) vHeader.findViewById(R.id.tvStatusFilter)).setText(TranslationV1.getTranslation(TranslationV1.Key.Status_Filter_746));
        ((TextView) vHeader.findViewById(R.id.tvLocalSearch)).setText(TranslationV1.getTranslation(TranslationV1.Key.Local_String_Search_747));
        // The hint lists the translated names of the fields the search text is matched against in
        // updateRepairFormSearchData.
        String hint = TranslationV1.getTranslation(TranslationV1.Key.Repair_Number_400) + ","
                + TranslationV1.getTranslation(TranslationV1.Key.Company_Name_22) + ","
                + TranslationV1.getTranslation(TranslationV1.Key.Service_Engineer_274) + ','
                + TranslationV1.getTranslation(TranslationV1.Key.Product_114) + ','
                + TranslationV1.getTranslation(TranslationV1.Key.Serial_Number_134) + ","
                + TranslationV1.getTranslation(TranslationV1.Key.Repair_Content_276)
                + ',' + TranslationV1.getTranslation(TranslationV1.Key.Area_366);
        ((TextView) vHeader.findViewById(R.id.etLocalSearch)).setHint(hint);

        cbStatus.setText(Translation.getTranslationByIdFromDatabase(264));
        cbRepairDate.setText(TranslationV1.getTranslation(TranslationV1.Key._164));
        cbRepairId.setText(TranslationV1.getTranslation(TranslationV1.Key.Repair_Number_400));
        cbCompany.setText(Translation.getTranslationByIdFromDatabase(21));
        cbProduct.setText(Translation.getTranslationByIdFromDatabase(114));
        cbProductSerial.setText(TranslationV1.getTranslation(TranslationV1.Key._134));
        cbDescritpion.setText(Translation.getTranslationByIdFromDatabase(165));
        cbAssignedTo.setText(Translation.getTranslationByIdFromDatabase(274));

        // With no login or an offline login, the date range cannot be changed and no list request
        // is sent. When the login exists and is offline, the forms are loaded from local storage
        // further down instead.
        if (main_login == null || main_login.isOffline()) {
            tvStartDateChooser.setEnabled(false);
            tvEndDateChooser.setEnabled(false);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long current = System.currentTimeMillis();
            // days is a long, so the millisecond product is computed in long arithmetic. Example:
            // 30 days gives 30 × 86,400,000 = 2,592,000,000 ms, which is past the int range, so
            // the start date lands 30 days before now.
            long days = Long.valueOf(Login.getLogin().getSystem_environment().getSkyrepair_Search_Default_Days());
            Date startDate = new Date(current - (days * 1000 * 60 * 60 * 24));
            Date endDate = new Date(current);
            tvStartDateChooser.setText(sdf.format(startDate));
            tvEndDateChooser.setText(sdf.format(endDate));
            // The initial fetch uses the same yyyy-MM-dd strings that the date fields now show, so
            // onRefresh later resends the same range.
            Api.getRepairFormForList(sdf.format(startDate), sdf.format(endDate), this);
        }
        // The request above is already active, so this call shows the blocking progress dialog. It
        // is dismissed when onSuccess or onFail calls switchProgressBar again.
        switchProgressBar();
        // Posted so that InitPositionRunnable runs after layout, when the header and sticky bar
        // have measured heights.
        view.post(new InitPositionRunnable());
        // The status spinner is filled before the offline block below, so the status filter can
        // act on the forms it loads.
        updateStatusData();

        // Offline: the RepairFormV1 table is emptied and refilled from DatabaseManager inside one
        // transaction, and then the list is rebuilt from it.
        if (main_login != null && main_login.isOffline()) {
            List<RepairFormV1> repairFormList = DatabaseManager.readAllRepairForm();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(RepairFormV1.class);
            realm.copyToRealmOrUpdate(repairFormList);
            realm.commitTransaction();
            realm.close();
            updateRepairFormSearchData();
        }
        loginRealm.close();
        return view;
    }

    @Override
    public void onStop() {
        // Removes every change listener registered on realm before the fragment stops.
        realm.removeAllChangeListeners();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the scroll callback so the list no longer calls onScrollChanged on a fragment
        // whose view is gone.
        lvRepairFormSearch.setScrollViewCallbacks(null);
    }

    /**
     * Set in onDestroy. Network callbacks check it before posting UI work, so toasts and refreshes
     * are skipped once the fragment is destroyed.
     */
    boolean isClose = false;

    @Override
    public void onDestroy() {
        isClose = true;
        // Cancels every HttpRequester call made with this fragment's tag: status, upload, download
        // and file transfers.
        HttpRequester.cancelAllRequest(TAG);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment is hidden while a RepairFormFragment sits on top of it. When it is shown
        // again, the list is reloaded to pick up any edits.
        if (!hidden) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading is shown by the progress dialog that
        // switchProgressBar controls instead.
        refreshLayout.setRefreshing(false);
        // Returns early while a list request is already active, so repeated swipes or unhides do
        // not send duplicate requests.
        if (Api.getActiveRequest(Api.REQUEST.GET_REPAIR_FORM_FOR_LIST) > 0)
            return;
        // The same offline reload as in onCreateView, but keyed on the inherited login. A missing
        // login is treated as offline here.
        if (this.login == null || this.login.isOffline()) {
            List<RepairFormV1> repairFormList = DatabaseManager.readAllRepairForm();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(RepairFormV1.class);
            realm.copyToRealmOrUpdate(repairFormList);
            realm.commitTransaction();
            realm.close();
            updateRepairFormSearchData();
        } else {
            // The range is taken from the date fields' current text, so it is whatever the user
            // last chose or the default range.
            Api.getRepairFormForList(tvStartDateChooser.getText().toString(), tvEndDateChooser.getText().toString(), this);
        }
        switchProgressBar();
    }

    @Override
    public void onNotificationClickListener(int position) {
        // The adapter reports row positions without the header offset, unlike onItemClick, so the
        // position indexes arrRepairForm directly.
        RepairFormV1 repairForm = arrRepairForm.get(position);
        String repairFormId = repairForm.getRepair_id();
        // The discussion count is stored as a string on the form and parsed here. It is saved
        // against the repair id after the dialog is opened.
        long messageCount = Long.parseLong(repairForm.getRepair_discuss_count());
        DialogDiscussMessages.showNewInstance(getFragmentManager(), repairFormId).setListener(this);
        RepairMessagesRead.updateNumMessagesForId(repairFormId, messageCount);
    }

    @Override
    public void onDownloadClick(int position) {
        // Downloading is keyed by the server repair id, while uploading, below, is keyed by the
        // form's own id.
        RepairFormV1 repairForm = arrRepairForm.get(position);
        String repairId = repairForm.getRepair_id();
        downloadRepairForm(repairId);
    }

    @Override
    public void onUploadClick(int position) {
        RepairFormV1 repairForm = arrRepairForm.get(position);
        // A form made offline has no repair id yet, so the form is picked by its own id.
        uploadRepairForm(repairForm.getId());
    }

    @Override
    public void onDiscussMessageCountChanged(int messagesCount) {
        // The adapter is redrawn when the discussion dialog reports a new count, so the row's
        // message indicator updates.
        adapterRepairFormSearch.notifyDataSetChanged();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The sticky bar follows the header up as the list scrolls and stops at 0, which keeps it
        // pinned to the top. Example: base 400 and scroll 120 place it at 280; a scroll of 520
        // would give -120, which is clamped to 0.
        int adjustedScrollY = mBaseTranslationY - getCurrentListViewScrollY();
        if (adjustedScrollY <= 0) {
            adjustedScrollY = 0;
        }
        vStick.setTranslationY(adjustedScrollY);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header row and is ignored. Rows open only when a login exists and its
        // repair permission is not 1, and the position is reduced by one to index arrRepairForm.
        if (position > 0 && login != null && login.getPermission().getServicesky_repair() != 1) {
            position--;
            RepairFormV1 repairForm = arrRepairForm.get(position);
            showReadRepairForm(repairForm);
        }
    }

    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String result) {
        if (request == Api.REQUEST.GET_REPAIR_FORM_FOR_LIST) {
            // The body is parsed as a JSON array of RepairFormV1. onFail also feeds "[]" through
            // here when there are no results.
            List<RepairFormV1> repairForms = GsonUtils.getGson().fromJson(result, new TypeToken<List<RepairFormV1>>() {
            }.getType());
            // Local forms are read before the table is cleared. Because they are written after the
            // server forms, a local form sharing a primary key with a server form replaces the
            // server copy.
            List<RepairFormV1> localRepairForms = DatabaseManager.readLocalRepairForm();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(RepairFormV1.class);
            realm.copyToRealmOrUpdate(repairForms);
            realm.copyToRealmOrUpdate(localRepairForms);
            realm.commitTransaction();
            realm.close();
            updateRepairFormSearchData();
            // The list request has finished by the time this runs, so switchProgressBar dismisses
            // the dialog.
            switchProgressBar();
        }
    }

    @Override
    public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        // Session errors return to the launcher, unless the login is offline. Any other error just
        // updates the progress dialog.
        if (error == Api.Error.NOT_LOGGED_IN || error == Api.Error.SESSION_EXPIRED) {
            backToLogin();
        } else {
            switchProgressBar();
        }
        // No results is handled as an empty server list: the table is reduced to the local forms
        // only, and the list is rebuilt.
        if (error == Api.Error.NO_RESULTS) {
            onSuccess(tag, request, "[]");
        }
    }

    @Override
    public void onClick(View v) {
        // Acts as a radio group: all eight column buttons are deactivated before the pressed one
        // becomes the active sort column.
        cbStatus.setActivated(false);
        cbRepairDate.setActivated(false);
        cbRepairId.setActivated(false);
        cbCompany.setActivated(false);
        cbProduct.setActivated(false);
        cbProductSerial.setActivated(false);
        cbDescritpion.setActivated(false);
        cbAssignedTo.setActivated(false);

        sortBy = (ButtonRightDrawable) v;
        sortBy.setActivated(true);

        // Only a re-sort is needed here; the filters are unchanged, so the list is not rebuilt
        // from Realm.
        sortDate(sortBy);
        if (adapterRepairFormSearch != null) {
            adapterRepairFormSearch.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the keyboard's search action applies the text filter. Returning true consumes it;
        // other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftwareKeyboardManager.hide(getContext(), v);
            updateRepairFormSearchData();
            return true;
        }
        return false;
    }

    private void switchProgressBar() {
        // Shows the dialog while any list request is active and dismisses it otherwise, so every
        // caller can run this after starting or finishing a request.
        if (Api.getActiveRequest(Api.REQUEST.GET_REPAIR_FORM_FOR_LIST) > 0) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    private void showProgress() {
        // A single dialog instance is reused while it exists. It cannot be cancelled, so it blocks
        // the screen until it is dismissed.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Data Loading...");
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            // The reference is cleared so the next showProgress builds a new dialog with the
            // fragment's current context.
            progressDialog = null;
        }
    }

    private void updateStatusData() {
        // Loads every stored LovRepairStatus into the spinner as plain Objects.
        // updateRepairFormSearchData keeps only LovRepairStatus entries when it filters.
        ArrayList<Object> arrLovStatus = new ArrayList<>();
        arrLovStatus.addAll(DatabaseManager.readAllLovRepairStatus());
        spinnerStatus.updateData(arrLovStatus);
    }

    DialogTwoDateChooser.OnDialogDateChooserClickListener dateChooserListener = new DialogTwoDateChooser.OnDialogDateChooserClickListener() {

        @Override
        public void onDateChoose(DialogFragment dialog, Date startDate, Date endDate) {
            // Both dates are written to the fields first and then read back, so the request and
            // any later onRefresh use identical yyyy-MM-dd strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            tvStartDateChooser.setText(sdf.format(startDate));
            tvEndDateChooser.setText(sdf.format(endDate));
            Api.getRepairFormForList(tvStartDateChooser.getText().toString(), tvEndDateChooser.getText().toString(), FragmentRepairFormSearch.this);
            switchProgressBar();
        }

    };

    View.OnClickListener dateTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Reopens the chooser on the range currently shown. If either field does not parse as
            // yyyy-MM-dd, the stack trace is printed and no dialog opens.
            try {
                Date startDate = sdf.parse(tvStartDateChooser.getText().toString());
                Date endDate = sdf.parse(tvEndDateChooser.getText().toString());
                // The system environment's maximum search span is passed to the chooser as an
                // Integer.
                DialogTwoDateChooser.newInstance(Integer.valueOf(Login.getLogin().getSystem_environment().getSkyrepair_Search_Max_Days()),
                        startDate, endDate, dateChooserListener).show(getFragmentManager(), "DialogTwoDateChooser");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sorts arrRepairForm in place for the given column button. Each branch puts that button's
     * column first in an eight-comparator array and lists the other columns after it, starting
     * with repair id. RepairFormSearchComparator is built from that array.
     */
    private void sortDate(ButtonRightDrawable checkBox) {
        RepairFormSearchComparator comparator = null;
        if (checkBox.getId() == R.id.cbStatus) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new StatusComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new RequestDateComparator();
            comparators[3] = new CompanyComparator();
            comparators[4] = new ProductComparator();
            comparators[5] = new SerialComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbRepairDate) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new RequestDateComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new CompanyComparator();
            comparators[4] = new ProductComparator();
            comparators[5] = new SerialComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbRepairId) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new RepairIdComparator();
            comparators[1] = new StatusComparator();
            comparators[2] = new RequestDateComparator();
            comparators[3] = new CompanyComparator();
            comparators[4] = new ProductComparator();
            comparators[5] = new SerialComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbCompany) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new CompanyComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new RequestDateComparator();
            comparators[4] = new ProductComparator();
            comparators[5] = new SerialComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbProduct) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new ProductComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new RequestDateComparator();
            comparators[4] = new CompanyComparator();
            comparators[5] = new SerialComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbProductSerial) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new SerialComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new RequestDateComparator();
            comparators[4] = new CompanyComparator();
            comparators[5] = new ProductComparator();
            comparators[6] = new IssueDescriptionComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbDescription) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new IssueDescriptionComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new RequestDateComparator();
            comparators[4] = new CompanyComparator();
            comparators[5] = new ProductComparator();
            comparators[6] = new SerialComparator();
            comparators[7] = new FixUserComparator();
            comparator = new RepairFormSearchComparator(comparators);
        } else if (checkBox.getId() == R.id.cbAssignedTo) {
            Comparator[] comparators = new Comparator[8];
            comparators[0] = new FixUserComparator();
            comparators[1] = new RepairIdComparator();
            comparators[2] = new StatusComparator();
            comparators[3] = new RequestDateComparator();
            comparators[4] = new CompanyComparator();
            comparators[5] = new ProductComparator();
            comparators[6] = new SerialComparator();
            comparators[7] = new IssueDescriptionComparator();
            comparator = new RepairFormSearchComparator(comparators);
        }
        // The direction comes from the button's checked state: when it is unchecked, the sorted
        // list is reversed as a whole, so the tie-breaking order is reversed too.
        Collections.sort(arrRepairForm, comparator);
        if (!checkBox.isChecked()) {
            Collections.reverse(arrRepairForm);
        }

    }


    private void showReadRepairForm(RepairFormV1 repairForm) {
        // Opens the form in edit mode, passing its repair id and whether it is stored locally. It
        // uses the same hide, add and back-stack pattern as showNewRepairFormFragment.
        RepairFormFragment repairFormFragment = RepairFormFragment.getEditInstance(repairForm.getRepair_id(), repairForm.isLocal());
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1)
        );
        ft.add(R.id.fragmentContent1,
                repairFormFragment, "RepairFormFragment");
        ft.commit();
    }


    private int getCurrentListViewScrollY() {
        // Scroll offset of the list, accounting for the header view once it has scrolled out
        View firstChild = lvRepairFormSearch.getChildAt(0);
        int top = -(firstChild).getTop();
        int y2;
        y2 = (lvRepairFormSearch.getFirstVisiblePosition() * (firstChild).getHeight()) + top;

        // Once the header has scrolled off, every row before the first visible one is counted at
        // the first child's height, except one row, which is replaced by the real header height.
        // Example: position 3, row height 100, top -20, header 300 gives (3-1)×100 + 20 + 300 =
        // 520.
        if (lvRepairFormSearch.getFirstVisiblePosition() > 0) {
            View firstChild2 = lvRepairFormSearch.getChildAt(0);
            int top2 = -(firstChild2).getTop();
            int y3;
            y3 = ((lvRepairFormSearch.getFirstVisiblePosition() - 1) * (firstChild2).getHeight()) + top2 + vHeader.getHeight();
            return y3;
        } else {
            return y2;
        }
    }


    /**
     * Runs once after the first layout. It makes the header taller by the sticky bar's height,
     * leaving space for the bar, and places the bar just below the header.
     */
    private class InitPositionRunnable implements Runnable {
        @Override
        public void run() {
            try {
                vHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vHeader.getHeight() + vStick.getHeight()));
                // The header height read here is the one from before the new layout params take
                // effect, so the base sits at the original bottom of the header.
                mBaseTranslationY = vHeader.getHeight() + lvRepairFormSearch.getCurrentScrollY();
                vStick.setTranslationY(mBaseTranslationY);
                vStick.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                // If a view was not ready, the fragment is detached and reattached, rebuilding its
                // view. This happens unless the activity is both finishing and destroyed.
                if (!getActivity().isFinishing() || !getActivity().isDestroyed()) {

                    getActivity().getSupportFragmentManager().beginTransaction().detach(FragmentRepairFormSearch.this).commitNow();
                    getActivity().getSupportFragmentManager().beginTransaction().attach(FragmentRepairFormSearch.this).commit();
                }
            }
        }
    }

    public void backToLogin() {
        // Only an online login leaves for the launcher. The launcher is started and this activity
        // is finished, so the user cannot return to this screen.
        if (!login.isOffline()) {
            startActivity(new Intent(getActivity(), LauncherActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Sends a local form to the server and then its files. A form with a repair id is updated; one
     * with an empty repair id is created. A successful save deletes the local copy and hands the
     * form to uploadRepairFormAttachFile. The id must parse as an int.
     */
    private void uploadRepairForm(final String id) {
        showProgress();
        final RepairFormV1 repairForm = DatabaseManager.readRepairFormById(Integer.parseInt(id));
        if (repairForm != null) {
            if (repairForm.getRepair_id().length() > 0) {
                HttpRequester.updateRepairForm(repairForm, TAG, new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
                    @Override
                    public void onFail(IOException e) {
                        HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
                        response.setStatus(998);
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(HttpResponse<RepairFormV1> response) {
                        if (response.getStatus() == 0) {
                            DatabaseManager.deleteRepairForm(id);
                            uploadRepairFormAttachFile(repairForm);
                        } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                            backToLogin();
                        } else {
                            if (isClose) return;
                            // The toast and the dismissal are posted to the main looper with a 200
                            // ms delay, and only while the fragment is not destroyed.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show();
                                    dismissProgress();
                                }
                            }, 200);

                        }
                    }
                });
            } else {
                HttpRequester.postRepairForm(repairForm, TAG, new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
                    @Override
                    public void onFail(IOException e) {
                        HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
                        response.setStatus(998);
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(HttpResponse<RepairFormV1> response) {
                        if (response.getStatus() == 0) {
                            DatabaseManager.deleteRepairForm(id);
                            // The created form takes the id returned by the server, so the files
                            // below are attached to the server's record rather than the local one.
                            repairForm.setId(response.getResult().get(0).getId());
                            uploadRepairFormAttachFile(repairForm);
                        } else {
                            if (isClose) return;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show();
                                    dismissProgress();
                                }
                            }, 200);

                        }
                    }
                });
            }
        } else {
            // No local form has that id, so the upload fails at once and no request is sent.
            Toast.makeText(getContext(), "Upload Fail", Toast.LENGTH_SHORT).show();
            dismissProgress();
        }
    }

    private void uploadRepairFormAttachFile(final RepairFormV1 repairForm) {
        // Collects every file not yet uploaded that still exists on disk, mapped to its category
        // name. The map is keyed by File, so a path listed in two categories is sent once, under
        // the category added later.
        Map<File, String> uploadFiles = new HashMap<File, String>();

        for (RepairFormFile repairFormFile : repairForm.getSignature_images()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "signature_images");
                }
            }
        }

        for (RepairFormFile repairFormFile : repairForm.getSignatureapprover_images()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "signatureapprover_images");
                }
            }
        }

        for (RepairFormFile repairFormFile : repairForm.getSignaturemanager_images()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "signaturemanager_images");
                }
            }
        }

        for (RepairFormFile repairFormFile : repairForm.getIssue_images()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "issue_images");
                }
            }
        }
        for (RepairFormFile repairFormFile : repairForm.getIssue_videos()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "issue_videos");
                }
            }
        }
        for (RepairFormFile repairFormFile : repairForm.getIssue_pdfs()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "issue_pdfs");
                }
            }
        }
        for (RepairFormFile repairFormFile : repairForm.getSolution_images()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "solution_images");
                }
            }
        }
        for (RepairFormFile repairFormFile : repairForm.getSolution_videos()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "solution_videos");
                }
            }
        }
        for (RepairFormFile repairFormFile : repairForm.getSolution_pdfs()) {
            if (!repairFormFile.isUploaded()) {
                File file = new File(repairFormFile.getFile_name());
                if (file.exists()) {
                    uploadFiles.put(file, "solution_pdfs");
                }
            }
        }
        Set<Map.Entry<File, String>> entrys = uploadFiles.entrySet();
        // The counter starts at the number of files and is decreased once per callback, success or
        // failure. Example: 3 files give 3, and the third callback to finish shows the toast and
        // reloads the list.
        if (uploadFiles.size() > 0) {
            counter = new AtomicInteger(uploadFiles.size());
            // Set by any upload that did not reach the server.
            final AtomicBoolean uploadFailed = new AtomicBoolean(false);

            for (Map.Entry<File, String> entry : entrys) {
                final File file = entry.getKey();
                String uploadStatus = entry.getValue();
                HttpResponseCallback callback = new HttpResponseCallback<String>(String.class, GsonUtils.getGson()) {
                    @Override
                    public void onFail(IOException e) {
                        HttpResponse<String> response = new HttpResponse<String>();
                        response.setStatus(998);
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        // Network failures are routed into onSuccess as status 998. Only an
                        // uploaded file is deleted locally, and the count is decremented whatever
                        // the outcome.
                        if (response.getStatus() == 0) {
                            file.delete();
                        } else {
                            uploadFailed.set(true);
                        }
                        if (counter.decrementAndGet() == 0) {
                            if (isClose) return;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), uploadFailed.get() ? "Upload Fail" : "Upload Success", Toast.LENGTH_SHORT).show();
                                    onRefresh();
                                }
                            }, 200);
                        }
                    }

                    @Override
                    public void downloadProgress(long finished, long total) {
                    }
                };
                // The category picks the endpoint: the issue_* categories share one upload call,
                // the solution_* categories share another, and each of the three signature
                // categories has its own.
                if (uploadStatus.equals("issue_images") || uploadStatus.equals("issue_videos") || uploadStatus.equals("issue_pdfs")) {
                    HttpRequester.uploadRepairIssueFile(repairForm.getId(), file, TAG, callback);
                } else if (uploadStatus.equals("solution_images") || uploadStatus.equals("solution_videos") || uploadStatus.equals("solution_pdfs")) {
                    HttpRequester.uploadRepairSolutionFile(repairForm.getId(), file, TAG, callback);
                } else if (uploadStatus.equals("signature_images")) {
                    HttpRequester.uploadRepairSignature(repairForm.getId(), file, TAG, callback);
                } else if (uploadStatus.equals("signatureapprover_images")) {
                    HttpRequester.uploadRepairSignatureApprover(repairForm.getId(), file, TAG, callback);
                } else if (uploadStatus.equals("signaturemanager_images")) {
                    HttpRequester.uploadRepairSignatureManager(repairForm.getId(), file, TAG, callback);
                }
            }
        } else {

            // With no files to send, the form upload alone counts as success, and the list is
            // reloaded after the same 200 ms delay.
            if (isClose) return;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "Upload Success", Toast.LENGTH_SHORT).show();
                    onRefresh();
                }
            }, 200);
        }

    }

    private void downloadRepairForm(String repairId) {
        // Fetches one form by repair id, stores it locally with its file lists emptied, and then
        // downloads each referenced file and adds it back as it arrives. When the last file is
        // done, onRefresh reloads the list and its switchProgressBar call takes over the dialog.
        showProgress();

        HttpRequester.getRepairForm(repairId, TAG, new HttpResponseCallback<RepairFormV1>(RepairFormV1.class, GsonUtils.getGson()) {
            @Override
            public void onFail(IOException e) {
                HttpResponse<RepairFormV1> response = new HttpResponse<RepairFormV1>();
                response.setStatus(998);
                onSuccess(response);
            }

            @Override
            public void onSuccess(HttpResponse<RepairFormV1> response) {
                // Success requires status 0 and at least one form; only the first form in the
                // result is used.
                if (response.getStatus() == 0 && response.getResult().size() > 0) {
                    final RepairFormV1 repairForm = response.getResult().get(0);
                    // Maps each server file name to its category before the lists are cleared.
                    // Because the map is keyed by name, a name that appears in two categories is
                    // downloaded once, under the category added later.
                    Map<String, String> uploadFiles = new HashMap<String, String>();

                    for (RepairFormFile repairFormFile : repairForm.getSignature_images()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "signature_images");
                    }

                    for (RepairFormFile repairFormFile : repairForm.getSignatureapprover_images()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "signatureapprover_images");
                    }

                    for (RepairFormFile repairFormFile : repairForm.getSignaturemanager_images()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "signaturemanager_images");
                    }

                    for (RepairFormFile repairFormFile : repairForm.getIssue_images()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "issue_images");
                    }
                    for (RepairFormFile repairFormFile : repairForm.getIssue_videos()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "issue_videos");
                    }
                    for (RepairFormFile repairFormFile : repairForm.getIssue_pdfs()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "issue_pdfs");
                    }
                    for (RepairFormFile repairFormFile : repairForm.getSolution_images()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "solution_images");
                    }

                    for (RepairFormFile repairFormFile : repairForm.getSolution_videos()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "solution_videos");
                    }

                    for (RepairFormFile repairFormFile : repairForm.getSolution_pdfs()) {
                        uploadFiles.put(repairFormFile.getFile_name(), "solution_pdfs");
                    }
                    // The form is marked local, and all nine file lists are emptied. It is saved
                    // right away, so it shows as local even if every file download fails.
                    repairForm.setLocal(true);
                    repairForm.getIssue_images().clear();
                    repairForm.getIssue_videos().clear();
                    repairForm.getIssue_pdfs().clear();

                    repairForm.getSolution_images().clear();
                    repairForm.getSolution_videos().clear();
                    repairForm.getSolution_pdfs().clear();

                    repairForm.getSignature_images().clear();
                    repairForm.getSignatureapprover_images().clear();
                    repairForm.getSignaturemanager_images().clear();

                    DatabaseManager.createOrUpdateRepairForm(repairForm);
                    Set<Map.Entry<String, String>> entrys = uploadFiles.entrySet();
                    if (uploadFiles.size() > 0) {
                        counter = new AtomicInteger(uploadFiles.size());

                        for (Map.Entry<String, String> entry : entrys) {

                            final String fileName = entry.getKey();
                            final String uploadStatus = entry.getValue();
                            // Each file is saved in the app's files directory under the name
                            // MimeParser.getFileName derives from the server path.
                            HttpRequester.downloadFile(fileName, TAG, new FileCallback(new File(getContext().getFilesDir(), MimeParser.getFileName(fileName))) {
                                @Override
                                public void onSuccess(File file) {
                                    // A downloaded file is added to its category as a
                                    // RepairFormFile holding the local absolute path. It is marked
                                    // uploaded, so uploadRepairFormAttachFile skips it later. The
                                    // form is saved after each addition.
                                    if (file != null && file.exists()) {
                                        RepairFormFile repairFormFile = new RepairFormFile();
                                        repairFormFile.setFile_name(file.getAbsolutePath());
                                        repairFormFile.setUploaded(true);

                                        if (uploadStatus.equals("issue_images")) {
                                            repairForm.getIssue_images().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);
                                        } else if (uploadStatus.equals("issue_videos")) {
                                            repairForm.getIssue_videos().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("issue_pdfs")) {
                                            repairForm.getIssue_pdfs().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("solution_images")) {
                                            repairForm.getSolution_images().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("solution_videos")) {
                                            repairForm.getSolution_videos().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("solution_pdfs")) {
                                            repairForm.getSolution_pdfs().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("signature_images")) {
                                            repairForm.getSignature_images().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);

                                        } else if (uploadStatus.equals("signatureapprover_images")) {
                                            repairForm.getSignatureapprover_images().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);
                                        } else if (uploadStatus.equals("signaturemanager_images")) {
                                            repairForm.getSignaturemanager_images().add(repairFormFile);
                                            DatabaseManager.createOrUpdateRepairForm(repairForm);
                                        }
                                    }


                                    // Runs for failures too, because onFail calls this method with
                                    // null. Every file therefore decreases the counter, and the
                                    // last one triggers the list reload.
                                    if (counter.decrementAndGet() == 0) {
                                        if (isClose) return;
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                onRefresh();
                                            }
                                        }, 200);
                                    }
                                }

                                @Override
                                public void onFail(IOException e) {
                                    // Passing null skips the block that adds the file but still
                                    // decreases the counter.
                                    onSuccess(null);
                                }
                            });
                        }
                    } else {
                        // A form with no files needs no downloads, so the list is reloaded
                        // straight away after the usual delay.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onRefresh();
                            }
                        }, 200);
                    }

                } else {
                    // A failed fetch or an empty result only dismisses the dialog. Nothing is
                    // stored, and the list is not reloaded.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    }, 200);
                }
            }
        });
    }

    @Override
    public String getCustomTag() {
        // Returns the same tag used for HttpRequester calls and their cancellation.
        return TAG;
    }
}
