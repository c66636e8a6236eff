/*
 * Shows a dialog with three required fields (company name, address, tax number) and sends them to
 * Api.createCompany. A single TextWatcher keeps the Create button enabled only while all three
 * fields hold text. Pressing Create locks the dialog and its buttons, starts the request and shows
 * the progress bar. This class is its own callback: onSuccess stores the returned company in
 * Realm, reports its id to the listener and closes, while onFail unlocks the dialog so the user
 * can edit and retry.
 */
package doit.com.servicesky.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import doit.com.framework_one.model.Translation;
import doit.com.servicesky.ParentDialogFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.SimpleTextWatcher;
import doit.com.servicesky.utils.Utils;

import java.util.ArrayList;

public class DialogNewCompany extends ParentDialogFragment implements Api.OnApiRequestListener {

    public static final String TAG = "doit.com.salesky.calendar.DialogNewCompany";

    EditText etCompanyName;
    EditText etCompanyAddress;
    EditText etTaxNumber;
    Button btCreate;
    Button btCancel;
    ProgressBar pbLoading;

    OnDialogDialogNewCompanyListener onDialogDialogNewCompanyListener;

    /**
     * Entry point: the listener is set on the new instance before show, so it is in place when the
     * request later completes; a caller may pass null, and then nothing is notified.
     */
    public static void showCreateNewCompany(androidx.fragment.app.FragmentManager fragmentManager, OnDialogDialogNewCompanyListener onDialogDialogNewCompanyListener) {
        DialogNewCompany dialog = new DialogNewCompany();
        dialog.setOnDialogDialogNewCompanyListener(onDialogDialogNewCompanyListener);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_company, container, false);
        // Window feature requests must come before the dialog's content is set, which happens
        // after this method returns the view; the transparent background lets the layout draw its
        // own shape instead of the default dialog frame.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etCompanyName = (EditText) view.findViewById(R.id.etCompanyName);
        etCompanyAddress = (EditText) view.findViewById(R.id.etAddress);
        etTaxNumber = (EditText) view.findViewById(R.id.etTaxNumber);
        btCreate = (Button) view.findViewById(R.id.btCreate);
        btCancel = (Button) view.findViewById(R.id.btCancel);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);

        ((TextView) view.findViewById(R.id.tvCompanyNameTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Company_Name_22));
        ((TextView) view.findViewById(R.id.tvAddressTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key._1));
        ((TextView) view.findViewById(R.id.tvTaxNumberTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key._28));

        etCompanyName.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        etCompanyAddress.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        etTaxNumber.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));

        btCreate.setText(TranslationV1.getTranslation(TranslationV1.Key.Save_76));
        btCancel.setText(Translation.getTranslationByIdFromDatabase(55));

        // Starts disabled because all fields start empty and the watcher only runs when text
        // changes.
        btCreate.setEnabled(false);

        etCompanyName.addTextChangedListener(editTextChangedListener);
        etCompanyAddress.addTextChangedListener(editTextChangedListener);
        etTaxNumber.addTextChangedListener(editTextChangedListener);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking the dialog and both buttons before the request stops a back press, a
                // cancel or a second tap while it is in flight; onFail undoes all three.
                getDialog().setCancelable(false);
                btCancel.setEnabled(false);
                btCreate.setEnabled(false);

                Api.createCompany(etCompanyName.getText().toString(), etCompanyAddress.getText().toString(), etTaxNumber.getText().toString(), DialogNewCompany.this);

                pbLoading.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    /**
     * Only a zero-length string counts as empty: "  " has length 2, so a whitespace-only field
     * counts as filled.
     */
    public boolean checkEditTextEmpty(EditText etCompanyName) {
        return etCompanyName.getText().toString().length() <= 0;
    }

    /**
     * One watcher instance is shared by all three fields, and each change rechecks every field, so
     * typing "A" into the name while the address is still empty keeps the button off.
     */
    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (checkEditTextEmpty(etCompanyName) || checkEditTextEmpty(etCompanyAddress) || checkEditTextEmpty(etTaxNumber))
                btCreate.setEnabled(false);
            else btCreate.setEnabled(true);
        }
    };


    @Override
    public void onSuccess(Object request, Api.REQUEST resultType, String result) {
        // Responses for any other request type are ignored and the dialog stays open.
        if (resultType == Api.REQUEST.COMPANY_CREATE) {
            pbLoading.setVisibility(View.INVISIBLE);
            // The response is parsed as a JSON array, and at least one element is expected because
            // the first element's id is reported below.
            ArrayList<ServiceCompany> seviceContacts = Utils.fromGson(result, ServiceCompany[].class);

            // copyToRealmOrUpdate inserts or overwrites rows by primary key, and Realm only allows
            // it inside an open write transaction, hence the begin and commit around it.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(seviceContacts);
            realm.commitTransaction();

            if (onDialogDialogNewCompanyListener != null)
                onDialogDialogNewCompanyListener.onCompanyCreated(seviceContacts.get(0).getId());
            dismiss();
        }
    }

    @Override
    public void onFail(Object request, Api.REQUEST resultType, Api.Error error) {
        // Every failure shows the same alert, whatever the request type or error, and then
        // restores the cancelable dialog, both buttons and the hidden progress bar that the Create
        // click changed.
        Utils.showDialogAlert(getChildFragmentManager(), "Error", "Already exists", "OK");
        getDialog().setCancelable(true);
        btCancel.setEnabled(true);
        btCreate.setEnabled(true);
        pbLoading.setVisibility(View.INVISIBLE);
    }

    private void setOnDialogDialogNewCompanyListener(OnDialogDialogNewCompanyListener onDialogDialogNewCompanyListener) {
        this.onDialogDialogNewCompanyListener = onDialogDialogNewCompanyListener;
    }

    /**
     * Implemented by the caller to receive the id of the newly stored company.
     */
    public interface OnDialogDialogNewCompanyListener {
        public void onCompanyCreated(long companyId);
    }
}
