/*
 * Shows the repair forms for the given ids in a list with sortable column headers, and shares the
 * checked ones as a PDF. The presenter is created in onCreate and starts loading in
 * onActivityCreated; it then pushes lists back through updateRepairListData, which posts the
 * refresh to the UI thread. Tapping share first refreshes the stored company info from the server,
 * then checks the two storage permissions. Next, a confirm dialog asks whether to include the
 * company name and logo, and finally the PDF is written to the download folder and opened in a
 * preview. Click listeners exist only between onResume and onPause, and onDestroy cancels tagged
 * requests before releasing the presenter and adapter.
 */
package doit.com.servicesky.dialogfragment_repair_share_list.view;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.mvp.repair_list.recycler_view.DividerItemDecoration;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.ButtonRightDrawable;
import doit.com.servicesky.dialogfragment_repair_share_list.RepairShareContact;
import doit.com.servicesky.dialogfragment_repair_share_list.adapter.RepairAdapter;
import doit.com.servicesky.dialogfragment_repair_share_list.presenter.RepairShareListPresenter;
import doit.com.servicesky.dialogs.DialogProgressOldFragment;
import doit.com.servicesky.pdf.OnPdfCreateListener;
import doit.com.servicesky.pdf.RepairFormPdfCreatorV2;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairShareListDialogFragment extends DialogFragment implements RepairShareContact.View, View.OnClickListener {

    /**
     * Also used as the request tag, so that cancelAllRequest(TAG) drops this dialog's pending
     * company-info calls.
     */
    public static final String TAG = "RepairShareListDialogFragment";
    private static final String KEY_REPAIR_IDS = "KEY_REPAIR_IDS";
    private static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The same value is compared as a literal in onRequestPermissionsResult.
     */
    private static final int STORAGE_REQUEST_CODE = 206;

    private ButtonRightDrawable cbStatus, cbRepairDate, cbCompany, cbProduct, cbProductSerial, cbDescription, cbAssignedTo;
    private Button btnCancel, btnShare;
    private RecyclerView recyclerView;
    private RepairShareContact.Presenter presenter;
    private String repairIds;
    /**
     * This same list instance is handed to the adapter, so updates change its contents in place
     * rather than replacing it.
     */
    private List<RepairForm> repairForms;
    private RepairAdapter adapter;
    /**
     * Sent with the company-info request; the value "en" also selects the English PDF in
     * showPdfForActiveLogin.
     */
    private String lang = "en";


    /**
     * The ids travel in the arguments bundle so that they survive fragment recreation; initParams
     * reads them back.
     */
    public static RepairShareListDialogFragment getInstance(String repairIds) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REPAIR_IDS, repairIds);
        RepairShareListDialogFragment dialogFragment = new RepairShareListDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A locale that none of these branches matches keeps the default "en".
        Settings.CUSTOM_UI_LOCALE currentLocale = Settings.getUnSettings().getCurrentUILocale();
        if (currentLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
            lang = "zh-cn";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
            lang = "zh-tw";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.JAPANESE) {
            lang = "ja";
        } else if (currentLocale == Settings.CUSTOM_UI_LOCALE.ENGLISH) {
            lang = "en";
        }

        // This must run before onCreateView, which attaches the adapter created here to the
        // recycler view.
        initParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_repair_share_list, container, false);

        cbStatus = (ButtonRightDrawable) view.findViewById(R.id.cbStatus);
        cbRepairDate = (ButtonRightDrawable) view.findViewById(R.id.cbRepairDate);
        cbCompany = (ButtonRightDrawable) view.findViewById(R.id.cbCompany);
        cbProduct = (ButtonRightDrawable) view.findViewById(R.id.cbProduct);
        cbProductSerial = (ButtonRightDrawable) view.findViewById(R.id.cbProductSerial);
        cbDescription = (ButtonRightDrawable) view.findViewById(R.id.cbDescription);
        cbAssignedTo = (ButtonRightDrawable) view.findViewById(R.id.cbAssignedTo);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnShare = (Button) view.findViewById(R.id.btn_share);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Header and button labels are looked up by id in the translation table.
        cbStatus.setText(Translation.getTranslationByIdFromDatabase(264));
        cbRepairDate.setText(Translation.getTranslationByIdFromDatabase(164));
        cbCompany.setText(Translation.getTranslationByIdFromDatabase(21));
        cbProduct.setText(Translation.getTranslationByIdFromDatabase(114));
        cbProductSerial.setText(Translation.getTranslationByIdFromDatabase(401));
        cbDescription.setText(Translation.getTranslationByIdFromDatabase(165));
        cbAssignedTo.setText(Translation.getTranslationByIdFromDatabase(274));
        btnCancel.setText(Translation.getTranslationByIdFromDatabase(55));
        btnShare.setText(Translation.getTranslationByIdFromDatabase(410));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.image_under_line);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // Marks request date as the active column, which matches the presenter's default primary
        // sort field.
        cbRepairDate.setActivated(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, because updateRepairListData posts through getView().
        presenter.onActivityCreated(repairIds);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Full width and 90% of screen height, anchored to the bottom; e.g. a 2000px-tall screen
        // gives a 1800px dialog.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9f);
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        registerListener();
    }

    @Override
    public void onPause() {
        unregisterListener();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a late share callback from running after releaseParams has nulled
        // the adapter.
        HttpRequester.cancelAllRequest(TAG);

        releaseParams();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 206) {
            // Both permissions were requested in the order read then write, so both results must
            // be present and granted; a denial does nothing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Confirming builds the PDF with the company name and logo, and cancelling builds
                // it without them.
                final List<RepairForm> repairForms = adapter.getCheckedRepairForms();
                if (repairForms.size() > 0) {
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(
                            Translation.getTranslationByIdFromDatabase(410),
                            TranslationV1.getTranslation(TranslationV1.Key._411),
                            TranslationV1.getTranslation(TranslationV1.Key._67),
                            TranslationV1.getTranslation(TranslationV1.Key._81)
                    );
                    messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
                    messageDialogFragment.setListener(new OnMessageDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            showPdfForActiveLogin(repairForms, true);
                        }

                        @Override
                        public void onCancelClick() {
                            showPdfForActiveLogin(repairForms, false);
                        }
                    });
                } else {
                    // A toast is shown when no form is checked.
                    Toast.makeText(getContext(), "請至少選取一筆維修單", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void updateRepairListData(List<RepairForm> repairList) {
        // The presenter calls this from its worker thread; posting to the view moves the list swap
        // onto the UI thread.
        getView().post(new UpdateRepairListTask(repairList));
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_cancel == v.getId()) {
            dismiss();
        } else if (R.id.btn_share == v.getId()) {
            // Dropping any earlier share request means repeated taps leave at most one callback
            // pending.
            HttpRequester.cancelAllRequest(TAG);
            HttpRequester.getUserCompanyInfo(lang, TAG, new HttpResponseCallback<UserCompanyInfo>(UserCompanyInfo.class, GsonUtils.getGson()) {
                @Override
                public void onSuccess(HttpResponse<UserCompanyInfo> response) {
                    // A null adapter means releaseParams has already run, so the fragment is gone
                    // and the result is ignored.
                    if (adapter == null) {
                        return;
                    }
                    // The stored company info is replaced with the fresh copy before any PDF is
                    // built from it.
                    DatabaseManager.deleteAllUserCompanyInfo();
                    DatabaseManager.createUserCompanyInfo(response.getResult());

                    // Without both permissions it requests them; the share then continues in
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        final List<RepairForm> repairForms = adapter.getCheckedRepairForms();
                        if (repairForms.size() > 0) {
                            final MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(
                                    Translation.getTranslationByIdFromDatabase(410),
                                    Translation.getTranslationByIdFromDatabase(411),
                                    Translation.getTranslationByIdFromDatabase(67),
                                    Translation.getTranslationByIdFromDatabase(81)
                            );
                            messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
                            messageDialogFragment.setListener(new OnMessageDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    showPdfForActiveLogin(repairForms, true);
                                }

                                @Override
                                public void onCancelClick() {
                                    showPdfForActiveLogin(repairForms, false);
                                }
                            });
                        } else {
                            // The toast is posted to the main looper so that it appears on the UI
                            // thread whatever thread this callback runs on.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "請至少選取一筆維修單", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                    }
                }

                @Override
                public void onFail(IOException ex) {

                }
            });
        } else {
            // Any other click comes from a column header: every header is deactivated, only the
            // clicked one is reactivated, and its checked state becomes the sort direction.
            cbStatus.setActivated(false);
            cbRepairDate.setActivated(false);
            cbCompany.setActivated(false);
            cbProduct.setActivated(false);
            cbProductSerial.setActivated(false);
            cbDescription.setActivated(false);
            cbAssignedTo.setActivated(false);

            v.setActivated(true);
            presenter.onSortRepairListData(v.getId(), ((ButtonRightDrawable) v).isChecked());
        }
    }

    /**
     * The presenter is attached immediately, so results can arrive as soon as onActivityCreated
     * starts loading.
     */
    private void initParams() {
        this.presenter = new RepairShareListPresenter();
        this.presenter.onAttachView(this);

        this.repairIds = getArguments().getString(KEY_REPAIR_IDS);
        this.repairForms = new ArrayList<>();
        this.adapter = new RepairAdapter(this.repairForms);
    }

    /**
     * The list is cleared and the adapter notified before the references are dropped, so the list
     * shows empty rather than holding stale rows.
     */
    private void releaseParams() {
        this.presenter.onDetachView();
        this.presenter = null;
        this.repairIds = null;
        this.repairForms.clear();
        this.adapter.notifyDataSetChanged();
        this.repairForms = null;
        this.adapter = null;
    }

    /**
     * Every header and button routes to onClick, which tells them apart by view id.
     */
    private void registerListener() {
        this.btnCancel.setOnClickListener(RepairShareListDialogFragment.this);
        this.btnShare.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbStatus.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbRepairDate.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbCompany.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbProduct.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbProductSerial.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbDescription.setOnClickListener(RepairShareListDialogFragment.this);
        this.cbAssignedTo.setOnClickListener(RepairShareListDialogFragment.this);
    }

    /**
     * Clearing listeners while paused stops sort or share clicks from reaching a dialog that is
     * not resumed.
     */
    private void unregisterListener() {
        this.btnCancel.setOnClickListener(null);
        this.btnShare.setOnClickListener(null);
        this.cbStatus.setOnClickListener(null);
        this.cbRepairDate.setOnClickListener(null);
        this.cbCompany.setOnClickListener(null);
        this.cbProduct.setOnClickListener(null);
        this.cbProductSerial.setOnClickListener(null);
        this.cbDescription.setOnClickListener(null);
        this.cbAssignedTo.setOnClickListener(null);
    }

    private void showProgress() {
        // Looked up again by this tag in dismissProgress.
        DialogProgressOldFragment.getInstance().show(getFragmentManager(), "DialogProgressOldFragment");
    }

    private void dismissProgress() {
        DialogProgressOldFragment fragment = (DialogProgressOldFragment) getFragmentManager().findFragmentByTag("DialogProgressOldFragment");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private void showPdf(List<RepairForm> repairList, Login login, boolean isWithCompanyNameAndLogo, boolean isEnglish) {
        showProgress();
        // Writes under the external storage download folder, using a file name built from the
        // current date, so shares on the same day use the same path.
        String story_path = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        String story_name = "Repairs_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".pdf";
        final File pdf = new File(story_path + story_name);

        // Both callbacks close the progress dialog; only success opens the preview activity on the
        // new file.
        final RepairFormPdfCreatorV2 repairFormPdfCreatorV2 = new RepairFormPdfCreatorV2(pdf, repairList, login, isWithCompanyNameAndLogo, isEnglish, new OnPdfCreateListener() {
            @Override
            public void onPdfCreated() {
                dismissProgress();
                startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), pdf, true));
            }

            @Override
            public void onPdfCreateFail() {
                dismissProgress();
            }
        });
        repairFormPdfCreatorV2.start();
    }

    private void showPdfForActiveLogin(List<RepairForm> repairList, boolean isWithCompanyNameAndLogo) {
        // The default Realm is opened just for the active-login lookup and is closed in finally
        // even if showPdf throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            showPdf(repairList, Login.getByIsActivity(realm), isWithCompanyNameAndLogo, lang.equals("en"));
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the contents of the list shared with the adapter, notifying once after clearing and
     * once after refilling.
     */
    private class UpdateRepairListTask implements Runnable {
        private List<RepairForm> repairForms;

        public UpdateRepairListTask(List<RepairForm> repairForms) {
            this.repairForms = repairForms;
        }

        @Override
        public void run() {
            RepairShareListDialogFragment.this.repairForms.clear();
            RepairShareListDialogFragment.this.adapter.notifyDataSetChanged();
            RepairShareListDialogFragment.this.repairForms.addAll(repairForms);
            RepairShareListDialogFragment.this.adapter.notifyDataSetChanged();
        }
    }
}
