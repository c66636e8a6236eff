/*
 * Settings screen with a side menu of three buttons that swap a child fragment into
 * settingsContainer, plus the signed-in account name and a logout button. menuButtonClickListener
 * marks the pressed button activated and replaces the child with About, Change Password or
 * Language. onResume simulates a click to pick the initial child. When the Language child reports
 * a change, onChangedLanguageListener sets changedLanguage and detaches then reattaches this
 * fragment, so its view and translated labels are rebuilt and onResume reopens the Language child.
 */
package doit.com.servicesky.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.NumberButton;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.loginold.PopupWindowLanguageV2;
import doit.com.servicesky.settings.childfragments.FragmentAbout;
import doit.com.servicesky.settings.childfragments.FragmentChangePassword;
import doit.com.servicesky.settings.childfragments.FragmentLanguage;

/**
 * Class: 設定的主頁面。
 */

public class FragmentSettings extends ParentFragment implements PopupWindowLanguageV2.OnChangedLanguageListener {
    NumberButton btAbout, btLanguage, btChangePassword;
    TextView tvAccountName;
    Button btLogout;
    /**
     * Set by onChangedLanguageListener and consumed once by onResume to reopen the Language page
     * instead of About after the view is rebuilt.
     */
    boolean changedLanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        btAbout = (NumberButton) v.findViewById(R.id.btAbout);
        btLanguage = (NumberButton) v.findViewById(R.id.btLanguage);
        btChangePassword = (NumberButton) v.findViewById(R.id.btChangePassword);
        tvAccountName = (TextView) v.findViewById(R.id.tvAccountName);
        btLogout = (Button) v.findViewById(R.id.btLogout);

        btChangePassword.setText(TranslationV1.getTranslation(TranslationV1.Key.Change_Password_218));
        btLanguage.setText(TranslationV1.getTranslation(TranslationV1.Key.Change_Language_259));
        btAbout.setText(TranslationV1.getTranslation(TranslationV1.Key.About_215));
        btLogout.setText(TranslationV1.getTranslation(TranslationV1.Key.Logout_127));

        // The account shown is the Login record flagged active in Realm; with none, the name view
        // keeps its layout text.
        Login login = Login.getByIsActivity(realm);
        if (login != null) {
            tvAccountName.setText(login.getName());
        }


        btAbout.setOnClickListener(menuButtonClickListener);
        btLanguage.setOnClickListener(menuButtonClickListener);
        btChangePassword.setOnClickListener(menuButtonClickListener);
        btLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The logout request is fired and both callbacks ignore its result; the switch to
                // LauncherActivity below happens at once without waiting for it.
                Api.logout(new Api.OnApiRequestListener() {
                    @Override
                    public void onSuccess(Object o, Api.REQUEST request, String s) {

                    }

                    @Override
                    public void onFail(Object o, Api.REQUEST request, Api.Error error) {

                    }
                });

                Intent intent = new Intent(getActivity(), LauncherActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return v;
    }

    View.OnClickListener menuButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing all three first keeps only the pressed button activated.
            desactiveButtons();

            ParentFragment fragment = null;

            if (view.getId() == btAbout.getId()) {
                btAbout.setActivated(true);

                fragment = new FragmentAbout();
            } else if (view.getId() == btChangePassword.getId()) {
                btChangePassword.setActivated(true);

                fragment = new FragmentChangePassword();
            } else if (view.getId() == btLanguage.getId()) {
                btLanguage.setActivated(true);

                fragment = new FragmentLanguage();
                ((FragmentLanguage) fragment).addOnChangedLanguageListener(FragmentSettings.this);
            }

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.settingsContainer, fragment);
            ft.commit();
        }
    };

    private void desactiveButtons() {
        btChangePassword.setActivated(false);
        btAbout.setActivated(false);
        btLanguage.setActivated(false);
    }

    @Override
    public void onResume() {
        setTitle(TranslationV1.getTranslation(TranslationV1.Key.Settings_220));

        // performClick runs menuButtonClickListener, so each resume replaces the child fragment;
        // the flag is reset so the next resume goes back to About.
        if (changedLanguage) {
            btLanguage.performClick();
            changedLanguage = false;
        } else {
            btAbout.performClick();

        }

        Login login = Login.getByIsActivity(realm);
        if (login != null) {

            // Change Password is enabled only when the permission value is exactly 3; any other
            // value, or no active login, disables it.
            if (login.getPermission().getServicesky_change_password() != 3) {
                btChangePassword.setEnabled(false);
            } else
                btChangePassword.setEnabled(true);
        } else {
            btChangePassword.setEnabled(false);

        }

        super.onResume();
    }

    @Override
    public void onChangedLanguageListener() {
        changedLanguage = true;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // commitNow makes the detach finish before the attach is queued, so the view is destroyed
        // and then recreated by onCreateView with the current translations.
        ft.detach(FragmentSettings.this).commitNow();
        getFragmentManager().beginTransaction().attach(FragmentSettings.this).commit();
    }

    @Override
    public String getCustomTag() {
        return null;
    }
}
