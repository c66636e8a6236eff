/*
 * Shows a dialog that adds a contact name to an existing company, optionally under a factory of
 * that company. The company id, company name and factory id travel in the fragment arguments and
 * are read back in onCreateView; the company name is shown read-only and only the contact name is
 * typed. Create posts to the company-contact call when the factory id is 0 and to the
 * factory-contact call otherwise. onSuccess branches on the request type to parse, store in Realm
 * and report the matching record type, and onFail unlocks the dialog for another try.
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
import doit.com.servicesky.api.model.FactoryContact;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.SimpleTextWatcher;
import doit.com.servicesky.utils.Utils;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class DialogNewContact extends ParentDialogFragment implements Api.OnApiRequestListener {
    public static final String TAG = "doit.com.servicesky.dialogs.DialogNewContact";


    EditText etCompanyName;
    EditText etContactName;
    Button btCreate;
    Button btCancel;
    ProgressBar pbLoading;

    Long companyId;
    String companyName;
    Long factoryId;

    OnDialogNewContactListener listener;


    /**
     * putLong unboxes companyId and factoryId, so both must be non-null; pass 0 as factoryId to
     * create a company contact. The values go into the arguments bundle for onCreateView, while
     * the listener is held only in a field.
     */
    public static void showNewInstance(androidx.fragment.app.FragmentManager fragmentManager, Long companyId, String companyName, Long factoryId, OnDialogNewContactListener listener) {
        DialogNewContact contact = new DialogNewContact();
        Bundle args = new Bundle();
        args.putLong("companyId", companyId);
        args.putString("companyName", companyName);
        args.putLong("factoryId", factoryId);
        contact.setArguments(args);
        contact.setListener(listener);
        contact.show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_contact, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Bundle.getLong returns 0 for a missing key, so a missing factoryId would send the Create
        // click to the company-contact call.
        companyId = getArguments().getLong("companyId");
        factoryId = getArguments().getLong("factoryId");
        companyName = getArguments().getString("companyName");

        etCompanyName = (EditText) view.findViewById(R.id.etCompanyName);
        etContactName = (EditText) view.findViewById(R.id.etContactName);
        btCreate = (Button) view.findViewById(R.id.btCreate);
        btCancel = (Button) view.findViewById(R.id.btCancel);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);

        ((TextView) view.findViewById(R.id.tvCompanyNameTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Company_Name_22));
        ((TextView) view.findViewById(R.id.tvContactNameTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Contact_Name_34));

        // The company field is display-only; the contact is always attached to companyId from the
        // arguments, not to this text.
        etCompanyName.setEnabled(false);
        etCompanyName.setText(companyName);
        etContactName.setHint(TranslationV1.getTranslation(TranslationV1.Key.Required_228));

        btCreate.setText(TranslationV1.getTranslation(TranslationV1.Key.Save_76));
        btCancel.setText(Translation.getTranslationByIdFromDatabase(55));

        // Stays disabled until the watcher sees a non-empty contact name.
        btCreate.setEnabled(false);

        etContactName.addTextChangedListener(editTextChangedListener);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the dialog and both buttons so the request cannot be cancelled or sent
                // twice; onFail restores them.
                getDialog().setCancelable(false);
                btCancel.setEnabled(false);
                btCreate.setEnabled(false);

                // Ids are sent as strings: for example, companyId 42 with factoryId 7 takes the
                // factory branch and passes "42" and "7".
                String name = etContactName.getText().toString();

                // No factory given: the contact belongs to the company itself
                if (factoryId == 0)
                    Api.postCompanyContact(name, String.valueOf(companyId), null, null, null, DialogNewContact.this);
                else Api.postFactoryContact(name, String.valueOf(companyId), String.valueOf(factoryId),
                        null, null, null, DialogNewContact.this);


                pbLoading.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    /**
     * Only a zero-length name counts as empty, so a whitespace-only name still enables Create.
     */
    public boolean checkEditTextEmpty(EditText etCompanyName) {
        return etCompanyName.getText().toString().length() <= 0;
    }

    /**
     * Only the contact name is watched, because the company field is disabled and prefilled.
     */
    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (checkEditTextEmpty(etContactName))
                btCreate.setEnabled(false);
            else btCreate.setEnabled(true);
        }
    };

    @Override
    public void onSuccess(Object request, Api.REQUEST resultType, String result) {
        // Each branch matches one of the two calls made on Create; responses for other request
        // types are ignored and the dialog stays open.
        if (resultType == Api.REQUEST.POST_COMPANY_CONTACT) {
            pbLoading.setVisibility(View.INVISIBLE);
            // The array must hold at least one element, since its first id is reported;
            // copyToRealmOrUpdate needs the surrounding write transaction and overwrites rows that
            // have the same primary key.
            ArrayList<ServiceContact> seviceContacts = Utils.fromGson(result, ServiceContact[].class);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(seviceContacts);
            realm.commitTransaction();

            if (listener != null)
                listener.onContactCreated(seviceContacts.get(0).getId());
            dismiss();
        } else if (resultType == Api.REQUEST.POST_FACTORY_CONTACT) {
            pbLoading.setVisibility(View.INVISIBLE);
            // The factory branch stores FactoryContact rows in the same way but calls the factory
            // callback, so the listener can tell which kind of contact was created.
            ArrayList<FactoryContact> factoryContacts = Utils.fromGson(result, FactoryContact[].class);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(factoryContacts);
            realm.commitTransaction();

            if (listener != null)
                listener.onFactoryContactCreated(factoryContacts.get(0).getId());
            dismiss();
        }
    }

    @Override
    public void onFail(Object request, Api.REQUEST resultType, Api.Error error) {
        // Every failure shows the same alert and then restores what the Create click locked, so
        // the user can edit the name and retry.
        Utils.showDialogAlert(getChildFragmentManager(), "Error", "Already exists", "OK");
        getDialog().setCancelable(true);
        btCancel.setEnabled(true);
        btCreate.setEnabled(true);
        pbLoading.setVisibility(View.INVISIBLE);
    }

    private void setListener(OnDialogNewContactListener listener) {
        this.listener = listener;
    }

    /**
     * Each successful create fires exactly one of these callbacks, chosen by whether factoryId was
     * 0.
     */
    public interface OnDialogNewContactListener {
        public void onContactCreated(long companyId);

        public void onFactoryContactCreated(long factoryId);
    }
}
