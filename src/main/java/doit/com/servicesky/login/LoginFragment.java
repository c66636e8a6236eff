/*
 * Login form view that inflates its layout and caches the widgets in onCreateView. On every resume
 * it wires the password visibility toggle and fills in the version label plus hints and labels
 * taken from TranslationV1, so the texts match the translations stored at that moment. It keeps
 * the presenter handed to it through setPresenter.
 */
package doit.com.servicesky.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.brirebex.drawableview.DrawableCheckBox;
import com.github.brirebex.drawableview.DrawableEditText;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

public class LoginFragment extends Fragment implements LoginContract.View {
    public static final String TAG = LoginFragment.class.getName();

    private LoginContract.Presenter presenter;

    private ImageView ivAvatar;
    private TextView tvVersion;
    private TextView tvFail;
    private DrawableEditText etAccount;
    private DrawableEditText etPassword;
    private DrawableCheckBox cbRemember;
    private DrawableCheckBox cbPrivacy;
    private Button btnLogin;

    public static LoginFragment getInstance() {
        Bundle bundle = new Bundle();
        // Arguments are an empty bundle, so creating the fragment needs no parameters.
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // find Widget
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        tvFail = (TextView) view.findViewById(R.id.tv_fail);
        etAccount = (DrawableEditText) view.findViewById(R.id.et_account);
        etPassword = (DrawableEditText) view.findViewById(R.id.et_password);
        cbRemember = (DrawableCheckBox) view.findViewById(R.id.cb_remember);
        cbPrivacy = (DrawableCheckBox) view.findViewById(R.id.cb_privacy);
        btnLogin = (Button) view.findViewById(R.id.btn_login);

        return view;
    }

    @Override
    public void onResume() {
        // Both run on every resume, before super.onResume; the toggle listener replaces the one
        // from the last resume, and the texts are read again from the translation store.
        setView();
        setViewText();
        super.onResume();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void setView() {
        // 設置 隱藏密碼（click 顯示密碼，toggle icon）
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password in plain text using the visible-password variation;
                // unchecked masks it again.
                if(isChecked){
                    //顯示密碼
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    //隱藏密碼
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * Each text is looked up by its TranslationV1 key at call time, so the result depends on which
     * translations are stored when it runs.
     */
    public void setViewText() {
        setVersionTextViewText();
        setAccountEditTextText();
        setPasswordEditTextText();
        setRememberCheckboxText();
        setLoginButtonText();
    }

    private void setVersionTextViewText() {
        // The version label is a fixed literal.
        tvVersion.setText("1.0.213");
    }

    private void setAccountEditTextText() {
        etAccount.setHint(TranslationV1.getTranslation(TranslationV1.Key.Account_46));
    }

    private void setPasswordEditTextText() {
        etPassword.setHint(TranslationV1.getTranslation(TranslationV1.Key.Password_47));
    }

    private void setRememberCheckboxText() {
        cbRemember.setText(TranslationV1.getTranslation(TranslationV1.Key.Remember_Me_211));
    }

    private void setLoginButtonText() {
        btnLogin.setText(TranslationV1.getTranslation(TranslationV1.Key.Login_45));
    }
}
