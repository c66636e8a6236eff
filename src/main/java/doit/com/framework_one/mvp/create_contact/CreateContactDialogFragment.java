/*
 * Dialog that creates a contact either directly under a company or under one factory of that
 * company. The two static factory methods store the ids, a prefilled name and the mode in the
 * fragment arguments. onCreateView reads these back, fills read-only company and factory names
 * from DatabaseManager, and hides the factory fields in company mode. Create requires a non-empty
 * name, then posts the form through Api with this fragment as callback. onSuccess hands the parsed
 * contact to the registered listener and dismisses, while onFail shows an alert and keeps the
 * dialog open.
 */
package doit.com.framework_one.mvp.create_contact;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.doit.servicesky.R;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Factory;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.dialogs.DialogAlert;
import doit.com.servicesky.utils.Utils;

import io.realm.Realm;

public class CreateContactDialogFragment extends DialogFragment implements View.OnClickListener, Api.OnApiRequestListener {

    public static final String TAG = "CreateContact_DF";
    /**
     * Argument keys; the company variant never sets KEY_FACTORY_ID, so reads of it fall back to 0.
     */
    private static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    private static final String KEY_FACTORY_ID = "KEY_FACTORY_ID";
    private static final String KEY_CONTACT_NAME = "KEY_CONTACT_NAME";
    private static final String KEY_MODE = "KEY_MODE";
    /**
     * Modes stored under KEY_MODE; a missing mode reads as 0, matches neither, and is treated as
     * factory mode by the checks below.
     */
    private static final int MODE_CREATE_COMPANY_CONTACT = 1;
    private static final int MODE_CREATE_FACTORY_CONTACT = 2;

    private Realm realm;
    /**
     * Receives the created contact; if it is unset when a request succeeds, the result is dropped
     * and the dialog stays open.
     */
    private OnCreateContactDialogListener listener;

    /**
     * Values travel in the arguments Bundle rather than fields so they are restored if the system
     * recreates the fragment.
     */
    public static CreateContactDialogFragment getCreateCompanyContactInstance(int companyId, String contactName) {
        Bundle args = new Bundle();
        args.putInt(KEY_COMPANY_ID, companyId);
        args.putString(KEY_CONTACT_NAME, contactName);
        args.putInt(KEY_MODE, MODE_CREATE_COMPANY_CONTACT);
        CreateContactDialogFragment fragment = new CreateContactDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory variant: adds the factory id and marks the mode so postContact calls
     * postFactoryContact with both ids.
     */
    public static CreateContactDialogFragment getCreateFactoryContactInstance(int companyId, int factoryId, String contactName) {
        Bundle args = new Bundle();
        args.putInt(KEY_COMPANY_ID, companyId);
        args.putInt(KEY_FACTORY_ID, factoryId);
        args.putString(KEY_CONTACT_NAME, contactName);
        args.putInt(KEY_MODE, MODE_CREATE_FACTORY_CONTACT);
        CreateContactDialogFragment fragment = new CreateContactDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region Override DialogFragment methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window.requestFeature must run before the dialog's content is set, so the title bar is
        // removed before the layout is inflated and attached.
        hideSystemDefaultTitleBar();

        View view = inflater.inflate(R.layout.dialogfragment_create_contact, container, false);
        setCreateContactViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the button is identified.
        hideSoftwareKeyBoard(v);

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_create:
                // An empty name shows an alert and returns, sending nothing and leaving the dialog
                // open.
                if (!checkData()) {
                    DialogAlert.getInstance("資料錯誤", "請輸入聯絡人名稱", "確定").show(getFragmentManager(), "DialogAlert");
                    return;
                }

                postContact();
                break;
        }
    }

    @Override
    public void onSuccess(Object taskId, Api.REQUEST request, String result) {
        // Without a listener the response is ignored and the dialog is not dismissed.
        if (listener == null) {
            return;
        }

        Bundle bundle = this.getArguments();
        int companyId = bundle.getInt(KEY_COMPANY_ID, 0);
        int factoryId = bundle.getInt(KEY_FACTORY_ID, 0);

        if (request == Api.REQUEST.POST_COMPANY_CONTACT) {
            // The response is read as a JSON array of contacts and its first element is taken as
            // the new contact, so the array must hold at least one.
            Contact contact = Utils.getGson().fromJson(result, Contact[].class)[0];
            listener.onCompanyContactCreated(companyId, contact);
            dismiss();
        } else if (request == Api.REQUEST.POST_FACTORY_CONTACT) {
            Contact contact = Utils.getGson().fromJson(result, Contact[].class)[0];
            listener.onFactoryContactCreated(companyId, factoryId, contact);
            dismiss();
        }
    }

    @Override
    public void onFail(Object taskId, Api.REQUEST request, Api.Error error) {
        // The duplicate-contact error has its own alert; any other failure shows a general alert
        // and leaves the dialog open.
        if (error == Api.Error.CONTACT_ALREADY_EXISTS) {
            DialogAlert.getInstance("資料錯誤", "此聯絡人已存在", "確定").show(getFragmentManager(), "DialogAlert");
        } else {
            DialogAlert.getInstance("錯誤", "建立聯絡人失敗", "確定").show(getFragmentManager(), "DialogAlert");
        }
    }

    //endregion

    //region Public methods

    public void setOnCreateContactDialogListener(OnCreateContactDialogListener listener) {
        this.listener = listener;
    }

    //endregion

    //region Private methods

    private void hideSystemDefaultTitleBar() {
        // getDialog can be null when the fragment isn't shown as a dialog, so both it and its
        // window are checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    private void setCreateContactViews(View view) {
        // region Data

        Bundle bundle = this.getArguments();
        // Missing ids read as 0; in company mode factoryId is 0, and getFactoryName returns ""
        // when no factory row has that id.
        int companyId = bundle.getInt(KEY_COMPANY_ID, 0);
        int factoryId = bundle.getInt(KEY_FACTORY_ID, 0);
        String contactName = bundle.getString(KEY_CONTACT_NAME, "");
        int mode = bundle.getInt(KEY_MODE);
        boolean isCreateCompanyContactMode = (mode == MODE_CREATE_COMPANY_CONTACT);

        // endregion

        // region Company name

        TextView tvCompanyName = findTextView(view, R.id.tv_company_name);
        tvCompanyName.setText("公司");

        EditText etCompanyName = findEditText(view, R.id.et_company_name);
        // The names are display-only; postContact sends the ids from the arguments, not this text.
        etCompanyName.setEnabled(false);
        etCompanyName.setText(getCompanyName(companyId));

        // endregion

        // region Factory name

        TextView tvFactoryName = findTextView(view, R.id.tv_factory_name);
        tvFactoryName.setText("廠區");

        // Only company mode hides the factory label and field; both are still filled, so the
        // factory lookup runs even when hidden.
        if (isCreateCompanyContactMode) {
            tvFactoryName.setVisibility(View.GONE);
        } else {
            tvFactoryName.setVisibility(View.VISIBLE);
        }

        EditText etFactoryName = findEditText(view, R.id.et_factory_name);
        etFactoryName.setEnabled(false);
        etFactoryName.setText(getFactoryName(companyId, factoryId));

        if (isCreateCompanyContactMode) {
            etFactoryName.setVisibility(View.GONE);
        } else {
            etFactoryName.setVisibility(View.VISIBLE);
        }

        // endregion

        // region Contact name

        TextView tvContactName = findTextView(view, R.id.tv_contact_name);
        tvContactName.setText("聯絡人");

        EditText etContactName = findEditText(view, R.id.et_contact_name);
        // The prefilled name stays editable and is what checkData validates.
        etContactName.setText(contactName);

        // endregion

        // region Button

        Button btnCreate = findButton(view, R.id.btn_create);
        btnCreate.setText("建立");
        btnCreate.setOnClickListener(this);

        Button btnCancel = findButton(view, R.id.btn_cancel);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(this);

        // endregion
    }

    /**
     * The casts assume the layout's view types; an id absent from the layout makes findViewById
     * return null.
     */
    private TextView findTextView(View view, int id) {
        return (TextView) findView(view, id);
    }

    private EditText findEditText(View view, int id) {
        return (EditText) findView(view, id);
    }

    private Button findButton(View view, int id) {
        return (Button) findView(view, id);
    }

    private View findView(View view, int id) {
        return view.findViewById(id);
    }

    private boolean checkData() {
        boolean valid = true;

        // Only the contact name is required: any text of one or more characters passes, including
        // whitespace such as " ".
        EditText etContactName = findEditText(getView(), R.id.et_contact_name);
        if (etContactName.getText().length() <= 0) {
            valid = false;
        }

        return valid;
    }

    private void hideSoftwareKeyBoard(View view) {
        if (view != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless the user explicitly forced it open.
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Falls back to "" when no company row matches the id.
     */
    private String getCompanyName(int companyId) {
        Company company = DatabaseManager.readCompanyById(companyId);

        if (company != null) {
            return company.getName();
        } else {
            return "";
        }
    }

    private String getFactoryName(int companyId, int factoryId) {
        Factory factory = DatabaseManager.readFactoryByFactoryId(factoryId);
        if (factory != null) {
            return factory.getFactory_name();
        } else {
            return "";
        }
    }

    private void postContact() {
        Bundle bundle = this.getArguments();
        int companyId = bundle.getInt(KEY_COMPANY_ID, 0);
        int factoryId = bundle.getInt(KEY_FACTORY_ID, 0);
        // Phone and email are optional and may be sent as empty strings; ids go out as decimal
        // strings, e.g. company 12 as "12".
        String name = findEditText(getView(), R.id.et_contact_name).getText().toString();
        String workPhone = findEditText(getView(), R.id.et_work_phone).getText().toString();
        String cellPhone = findEditText(getView(), R.id.et_cell_phone).getText().toString();
        String email = findEditText(getView(), R.id.et_email).getText().toString();
        int mode = bundle.getInt(KEY_MODE);
        boolean isCreateCompayMode = (mode == MODE_CREATE_COMPANY_CONTACT);

        // Company mode omits the factory id; either call reports back through onSuccess or onFail
        // on this fragment.
        if (isCreateCompayMode) {
            Api.postCompanyContact(name, String.valueOf(companyId), workPhone == null ? "" : workPhone,
                    cellPhone == null ? "" : cellPhone, email == null ? "" : email, this);
        } else {
            Api.postFactoryContact(name, String.valueOf(companyId), String.valueOf(factoryId),
                    workPhone == null ? "" : workPhone, cellPhone == null ? "" : cellPhone, email == null ? "" : email, this);
        }
    }

    //endregion
}
