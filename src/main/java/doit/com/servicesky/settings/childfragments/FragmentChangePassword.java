/*
 * Change-password form inside Settings that sends the current password, the new password and its
 * repeat to the server and reacts to the result. A shared TextWatcher keeps Save enabled only
 * while all three fields have text. Save checks locally that the two new entries match before
 * calling Api.postChangePassword with this fragment as listener. onSuccess and onFail then show a
 * dialog, clear the fields and hide the progress bar. onSuccess also writes the new password into
 * the active Login record in Realm.
 */
package doit.com.servicesky.settings.childfragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.SimpleTextWatcher;
import doit.com.servicesky.utils.Utils;

/**
 * Class: 修改密碼
 */

public class FragmentChangePassword extends ParentFragment implements Api.OnApiRequestListener {
    public static final String TAG = FragmentChangePassword.class.getPackage().getName() + "." + FragmentChangePassword.class.getSimpleName();

    EditText etCurrentPass;
    EditText etNewPass;
    EditText etRepetNewPass;
    ProgressBar pbLoading;
    Button btSave;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfragment_change_password, container, false);
        etCurrentPass = (EditText) v.findViewById(R.id.etCurrentPassword);
        etNewPass = (EditText) v.findViewById(R.id.etNewPassword);
        etRepetNewPass = (EditText) v.findViewById(R.id.etRepeatNewPassword);
        btSave = (Button) v.findViewById(R.id.btSave);
        pbLoading = (ProgressBar) v.findViewById(R.id.pbLoading);

        TextView tvCurrentPasswordTitle = (TextView) v.findViewById(R.id.tvCurrentPasswordTitle);
        TextView tvNewPasswordTitle = (TextView) v.findViewById(R.id.tvNewPasswordTitle);
        TextView tvRepetNewPasswordTitle = (TextView) v.findViewById(R.id.tvRepetNewPasswordTitle);


        tvCurrentPasswordTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Password_47));
        tvNewPasswordTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.New_Password_147));
        tvRepetNewPasswordTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Verify_Password_148));
        btSave.setText(TranslationV1.getTranslation(TranslationV1.Key.Save_76));


        etCurrentPass.addTextChangedListener(editTextChangedListener);
        etNewPass.addTextChangedListener(editTextChangedListener);
        etRepetNewPass.addTextChangedListener(editTextChangedListener);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps do not send a second request while one is
                // pending; after a request goes out it stays disabled.
                btSave.setEnabled(false);

                String currentPass = etCurrentPass.getText().toString();
                String newPass = etNewPass.getText().toString();
                String repetNewPass = etRepetNewPass.getText().toString();

                //判斷兩次的新密碼是否相同...
                if (!newPass.equals(repetNewPass)) {
                    // A mismatch, for example "abc1" against "abc2", shows this dialog, re-enables
                    // Save and returns without a request; the fields keep their text.
                    Utils.showDialogAlert(getFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Change_Failed_222), TranslationV1.getTranslation(TranslationV1.Key.Passwords_do_not_match_200), TranslationV1.getTranslation(TranslationV1.Key.OK_177));
                    btSave.setEnabled(true);
                    return;
                }

                pbLoading.setVisibility(View.VISIBLE);
                Api.postChangePassword(currentPass, newPass, repetNewPass, FragmentChangePassword.this);
            }
        });
        return v;
    }

    public boolean checkEditTextEmpty(EditText editText) {
        // Only zero length counts as empty, so a field holding just spaces still enables Save.
        return editText.getText().toString().length() <= 0;
    }

    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit to any of the three fields, so the button follows the current
            // state; for example, clearing one field disables it again.
            if (!checkEditTextEmpty(etCurrentPass) && !checkEditTextEmpty(etNewPass) && !checkEditTextEmpty(etRepetNewPass)) {
                btSave.setEnabled(true);
            } else {
                btSave.setEnabled(false);
            }
        }
    };

    @Override
    public void onSuccess(Object baseModel, Api.REQUEST request, String tag) {
        if (request == Api.REQUEST.POST_CHANGE_PASSWORD) {
            //修改密碼成功後，需要立即更新到 Realm ...
            Login login = Login.getByIsActivity(realm);
            // The new password is read here, before the fields are cleared below; reversing that
            // order would store an empty string.
            login.setPassword(etNewPass.getText().toString());
            Login.update(realm, login);

            Utils.showDialogAlert(getFragmentManager(), "變更成功", "變更密碼成功", "確定");
            // Clearing the fields also fires the TextWatcher, which disables Save as well.
            etCurrentPass.setText("");
            etNewPass.setText("");
            etRepetNewPass.setText("");
            btSave.setEnabled(false);
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFail(Object o, Api.REQUEST request, Api.Error error) {
        if (request == Api.REQUEST.POST_CHANGE_PASSWORD) {
            // On failure the fields are cleared too, so the user re-enters all three; the dialog
            // text here is fixed rather than taken from TranslationV1.
            Utils.showDialogAlert(getFragmentManager(), "變更失敗", "變更密碼失敗，請確認輸入的內容是否正確！", "確定");
            etCurrentPass.setText("");
            etNewPass.setText("");
            etRepetNewPass.setText("");
            btSave.setEnabled(false);
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
