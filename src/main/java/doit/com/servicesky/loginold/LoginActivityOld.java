/*
 * Runs a login screen that validates the account and password fields and logs in either offline,
 * against accounts stored in Realm, or online through Api after fetching a Firebase token. Both
 * paths run on a worker thread and report back through this activity's onSuccess and onFail. On
 * success the chosen Login is stored as the single active record and MainActivity starts. Failures
 * are mapped to field highlights or dialogs, including a device-permission request flow. The
 * activity keeps one Realm instance for its lifetime: opened in onCreate, closed in onDestroy, and
 * used by onResume and onSuccess.
 */
package doit.com.servicesky.loginold;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings.Secure;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.brirebex.drawableview.DrawableEditText;
import com.google.firebase.iid.FirebaseInstanceId;

import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.MainActivity;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.GpsObject;
import doit.com.servicesky.utils.PermissionUtils;
import doit.com.servicesky.utils.Utils;

import io.realm.Realm;

import java.util.UUID;

/**
 * Implements the popup's language callback so a locale change can rebuild the screen, and Api's
 * listener so network and offline results share one handler.
 */
public class LoginActivityOld extends AppCompatActivity implements PopupWindowLanguageV2.OnChangedLanguageListener, Api.OnApiRequestListener {
    private static final String TAG = "LoginActivityOld";
    CheckBox cbShowPassword, cbOffline, cbRemember;
    DrawableEditText etPassword, etUsername;
    Button btLogin, btLanguage;
    ProgressBar pbLoading;
    Realm realm;
    TextView tvError, tvVersion;
    ImageView cvUser;
    /**
     * Captured before any error styling so the TextWatcher can restore the normal colours after
     * loginFail turns the fields red.
     */
    ColorStateList editTextDefaultColor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 1000 identifies this permission batch if the result is handled elsewhere.
        PermissionUtils.requestPermissions(this, 1000, Manifest.permission.ACCESS_WIFI_STATE
                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION);

        realm = Realm.getDefaultInstance();

        Settings settings = Settings.getSettings();

        // A missing data locale marks a first run: both data and UI locales default to Traditional
        // Chinese, written in one Realm transaction.
        if (settings.getCurrentDataLocale() == null) {
            realm.beginTransaction();
            settings.saveNewDataLocale(Settings.CUSTOM_DATA_LOCALE.CHINESE_TRADITIONAL);
            settings.saveNewUILocale(Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL);
            realm.commitTransaction();

            // The UI locale is applied before setContentView, so the layout and translated texts
            // below are set up after it takes effect.
            settings.refreshUILocale(this);

        } else {
            settings.refreshUILocale(this);
        }
        setContentView(R.layout.activity_login_old);
        cbOffline = findViewById(R.id.cbOffline);
        btLogin = findViewById(R.id.btLogin);
        cbRemember = findViewById(R.id.cbRemember);
        etPassword = findViewById(R.id.etPassword);
        etUsername = findViewById(R.id.etUsername);
        pbLoading = findViewById(R.id.pbLoading);
        cbShowPassword = findViewById(R.id.cbShowPassword);
        btLanguage = findViewById(R.id.btLanguage);
        tvVersion = findViewById(R.id.tvVersion);
        tvError = findViewById(R.id.tvError);
        cvUser = findViewById(R.id.cvUser);

        etUsername.setHint(TranslationV1.getTranslation(TranslationV1.Key.Account_46));
        etPassword.setHint(TranslationV1.getTranslation(TranslationV1.Key.Password_47));
        cbRemember.setText(TranslationV1.getTranslation(TranslationV1.Key.Remember_Me_211));
        btLogin.setText(TranslationV1.getTranslation(TranslationV1.Key.Login_45));
        tvVersion.setText("1.0.213");

         editTextDefaultColor = etUsername.getTextColors();

        etPassword.addTextChangedListener(editTextChangedListener);
        etUsername.addTextChangedListener(editTextChangedListener);

        setImageButtonLanguageImage(settings);



        // Switching the input type shows or hides the password characters without touching the
        // text itself.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvError.setText(null);
                etPassword.clearFocus();
                etUsername.clearFocus();
                String password = etPassword.getText().toString();
                String username = etUsername.getText().toString();

                boolean isError = false;

                // Whitespace-only input counts as empty; both fields are checked before returning,
                // so both can be flagged red at once.
                if (username.trim().equals("")) {
                    etUsername.setDrawableLeft(R.drawable.icon_loginmail_fail_red);
                    isError = true;
                }

                if (password.trim().equals("")) {
                    etPassword.setDrawableLeft(R.drawable.icon_password_fail_red);
                    isError = true;
                }

                if (isError) {
                    tvError.setText("This field is required");
                    return;
                }

                // The button stays disabled until onSuccess or onFail re-enables it, which
                // prevents starting a second login thread while one is running.
                btLogin.setEnabled(false);
                pbLoading.setVisibility(View.VISIBLE);


                // Work runs off the main thread because the online path can sleep for up to about
                // 2.5 s while waiting for the token.
                new Thread(new LoginTask(username, password)).start();
            }
        });

        btLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing this activity as the listener makes a language change call
                // onChangedLanguageListener, which recreates the screen.
                new PopupWindowLanguageV2(LoginActivityOld.this, LoginActivityOld.this).show(view);
            }
        });

        new GpsObject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the checkbox also resets the password field to hidden input through its change
        // listener.
        cbShowPassword.setChecked(false);

        //prepare to login
        Login login = Login.getByIsRemember(realm);
        // Only the account of a remembered login is restored; the password field is left as it is,
        // so the user must type it again.
        if (login != null) {
            etUsername.setText(login.getAccount());
            cbRemember.setChecked(true);
        } else {
            // With nothing remembered, both fields are cleared, including anything typed before
            // the activity was paused.
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Any edit undoes the red error state left by a failed attempt, restoring default text colours
     * on both fields and the normal icon.
     */
    TextWatcher editTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etPassword.hasFocus()) {
                etPassword.setDrawableLeft(R.drawable.icon_password_normal_black);
            } else {
                etUsername.setDrawableLeft(R.drawable.icon_loginmail_normal_black);
            }
            etPassword.setTextColor(editTextDefaultColor);
            etUsername.setTextColor(editTextDefaultColor);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setImageButtonLanguageImage(Settings settings) {
        //set the current language for login
        if (settings.getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
            btLanguage.setText(getString(R.string.char_simplified_chinese));
        } else if (settings.getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
            btLanguage.setText(getString(R.string.char_traditional_chinese));
        } else if (settings.getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.JAPANESE) {
            btLanguage.setText(getString(R.string.char_japanese));
        } else {
            btLanguage.setText(getString(R.string.char_english));
        }
    }

    @Override
    public void onChangedLanguageListener() {
        // Recreating reruns onCreate, so refreshUILocale and every translated text pick up the new
        // locale.
        this.recreate();
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String data) {
        pbLoading.setVisibility(View.INVISIBLE);

        // Only LOGIN results proceed to MainActivity; a DEVICE_CODE_EMAIL_POST result just shows a
        // confirmation dialog and keeps the user here.
        if (request == Api.REQUEST.LOGIN) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Refreshes the stored translations on a separate thread, so it does not delay
                    // the switch to MainActivity.
                    Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());
                }
            }).start();

            Api.getAllTranslations(new Api.OnApiRequestListener() {
                @Override
                public void onSuccess(Object object, Api.REQUEST request, String data) {

                }

                @Override
                public void onFail(Object object, Api.REQUEST request, Api.Error error) {

                }
            });

            Login login;
            // A Login object comes only from the offline path, which passes the stored record; the
            // online path passes null with the server's JSON in data.
            if (object != null && object instanceof Login) {
                login = (Login) object;
                login.setOffline(true);
            } else {
                // The server response has no credentials, so the account and password are taken
                // from the fields as typed; this is what a later offline login matches against.
                login = GsonUtils.getGson().fromJson(data, Login.class);
                login.setAccount(etUsername.getText().toString());
                login.setPassword(etPassword.getText().toString());
                login.setOffline(false);
            }

            // The remember and active flags are set on the object before the reset below clears
            // them on all stored records, so after update this login is the only active and
            // remembered one.
            login.setRemember(cbRemember.isChecked());

            login.setActivity(true);

            //cancel the login active and remember
            Login.resetAllRememberAndActivity(realm);

            //update login
            Login.update(realm, login);

            // finish removes the login screen, so Back from MainActivity does not return here.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (request == Api.REQUEST.DEVICE_CODE_EMAIL_POST) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.Request_Device_Permission_Success_877)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        }

        btLogin.setEnabled(true);
    }

    @Override
    public void onFail(Object o, Api.REQUEST request, Api.Error error) {
        pbLoading.setVisibility(View.INVISIBLE);
        // Only a failed LOGIN re-enables the button; a failed permission request leaves the button
        // state untouched.
        if (request == Api.REQUEST.LOGIN) {
            btLogin.setEnabled(true);
            loginFail(error);
        } else if (request == Api.REQUEST.DEVICE_CODE_EMAIL_POST) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.Request_Device_Permission_Fail_878)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        }
    }

    private void loginFail(Api.Error error) {
        // Network errors show inline text; the other listed errors each map to their own dialog.
        // Anything else, including NOT_FOUND from the offline path and null, is treated as wrong
        // credentials.
        if (error != null && error == Api.Error.NETWORK_ERROR) {
            tvError.setText("Network Error");
        } else if (error == Api.Error.LICENSE_EXPIRED) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Log_in_failed_188)
                    , "授權已過期，請通知公司管理人員！"
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else if (error != null && error == Api.Error.USAGE_LIMIT) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Log_in_failed_188)
                    , "已超過使用者上限人數,請通知公司管理人員!"
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else if (error != null && error == Api.Error.ACCONT_DISABLED_FOR_SERVICE_SKY) {
            Utils.showDialogAlert(getSupportFragmentManager(), "Disabled account"
                    , "Disabled account"
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else if (error != null && error == Api.Error.DEVICE_CODE_MUST_BE_ENABLE) {
            // The dialog's final false argument is passed through to
            // MessageDialogFragment.getInstance unchanged.
            final MessageDialogFragment dialogFragment = MessageDialogFragment.getInstance(
                    TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.Request_Device_Permission_876)
                    , TranslationV1.getTranslation(TranslationV1.Key.No_67)
                    , TranslationV1.getTranslation(TranslationV1.Key.Yes_81), false);

            dialogFragment.show(getSupportFragmentManager(), "MessageDialogFragment");
            dialogFragment.setListener(new OnMessageDialogListener() {
                @Override
                public void onConfirmClick() {
                    // Uses whatever account is in the field at the moment Yes is tapped and
                    // reports back to this activity as the listener.
                    Api.requestDevicePermission(etUsername.getText().toString()
                            , getDeviceUUid()
                            , LoginActivityOld.this);
                }

                @Override
                public void onCancelClick() {
                }
            });

        } else if (error != null && error == Api.Error.DEVICE_CODE_NOT_ENABLE_102) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.This_Device_Application_Is_Not_Approved_881)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else if (error != null && error == Api.Error.DEVICE_CODE_NOT_ENABLE_103) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.Please_Register_Your_Device_649)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else if (error != null && error == Api.Error.DEVICE_CODE_NOT_FOUND) {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Message_262)
                    , TranslationV1.getTranslation(TranslationV1.Key.Device_Application_Exceeds_The_Upper_Limit_880)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));
        } else {
            Utils.showDialogAlert(getSupportFragmentManager(), TranslationV1.getTranslation(TranslationV1.Key.Log_in_failed_188)
                    , TranslationV1.getTranslation(TranslationV1.Key.The_account_or_password_you_entered_is_incorrect_Please_try_again_213)
                    , TranslationV1.getTranslation(TranslationV1.Key.OK_177));

            // These red colours and icons persist until the next edit, when
            // editTextChangedListener restores the defaults.
            etUsername.setTextColor(getResources().getColor(R.color.red));
            etPassword.setTextColor(getResources().getColor(R.color.red));
            etUsername.setDrawableLeft(R.drawable.icon_loginmail_fail_red);
            etPassword.setDrawableLeft(R.drawable.icon_password_fail_red);
        }
    }

    /**
     * Carries the credentials read on the main thread, so the worker thread never reads the edit
     * texts.
     */
    private class LoginTask implements Runnable {
        private String account, password;

        public LoginTask(String account, String password) {
            this.account = account;
            this.password = password;
        }

        @Override
        public void run() {

            if (cbOffline.isChecked()) {

                // Uses its own Realm instance because the activity's instance belongs to the main
                // thread; it is closed as soon as the lookup returns.
                Realm offlineRealm = Realm.getDefaultInstance();
                final Login login = Login.getByAccountAndPassword(offlineRealm, account, password);
                offlineRealm.close();
                Handler mainHandler = new Handler(Looper.getMainLooper());

                // Results are posted to the main looper because onSuccess and onFail update views
                // and use the activity's Realm.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (login != null) {
                            onSuccess(login, Api.REQUEST.LOGIN, null);
                        } else {
                            onFail(null, Api.REQUEST.LOGIN, Api.Error.NOT_FOUND);
                        }
                    }
                });
            } else {

                String token = null;
                int count = 0;

                // wait up to five times for the Firebase token
                while (token == null && count < 5) {
                    token = FirebaseInstanceId.getInstance().getToken();
                    count++;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }

                Api.login(account, password, token, getDeviceUUid(), LoginActivityOld.this);

            }
        }

    }

    public String getAndroidID() {
        String android_id = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
        Log.e(TAG, "login android id: " + android_id);
        // Maps a null ANDROID_ID to the empty string so getDeviceUUid can test for it.
        return android_id == null ? "" : android_id;
    }

    private String getDeviceUUid() {
        String androidId = getAndroidID();
        // Without an Android ID, the empty string is sent as the device code instead of a UUID.
        if (androidId.equals("")) return "";
        // Both halves come from the same 32-bit hash: the high half is the hash sign-extended, and
        // the low half is the hash shifted into the upper 32 bits. For a hash of 1 the result is
        // 00000000-0000-0001-0000-000100000000. The same ID always gives the same string.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) androidId.hashCode() << 32));
        Log.e(TAG, "login uuid: " + deviceUuid);
        return deviceUuid.toString();
    }
}
