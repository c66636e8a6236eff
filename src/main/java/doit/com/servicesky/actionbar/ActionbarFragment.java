/*
 * Shows a small action bar whose visible controls depend on a request code fixed at creation
 * through the fragment arguments. getLoginInstance builds the only configured variant, which hides
 * the back and title views and shows a language button. Each resume reapplies visibility and sets
 * the button's label from the current UI locale in Settings. Tapping the button opens a language
 * popup; when the language changes, the label is refreshed and the LoginFragment found by its tag
 * is told to redraw its text. A presenter attached through setPresenter is released when the
 * fragment is destroyed.
 */
package doit.com.servicesky.actionbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.login.LoginFragment;
import doit.com.servicesky.login.popupwindow.LanguagePopupWindow;

public class ActionbarFragment extends Fragment implements ActionbarContract.View, View.OnClickListener {

    public static final String TAG = ActionbarFragment.class.getName();
    /**
     * Bundle key under which getInstance stores the request code that initArgument reads back.
     */
    private static final String REQUEST = "request";
    private static final int REQUEST_LOGIN_ACTIONBAR = 1;

    private ActionbarContract.Presenter presenter;
    private TextView tvBack;
    private TextView tvTitle;
    private Button btnLanguage;
    private int request;

    public static ActionbarFragment getLoginInstance() {
        return getInstance(REQUEST_LOGIN_ACTIONBAR);
    }

    /**
     * Passing the code through arguments rather than a field lets it survive the framework
     * recreating the fragment.
     */
    private static ActionbarFragment getInstance(int request) {
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST, request);

        ActionbarFragment fragment = new ActionbarFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here so request is set before onResume's setView switches on it.
        initArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actionbar, container, false);

        tvBack = view.findViewById(R.id.tv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        btnLanguage = view.findViewById(R.id.btn_language);

        tvBack.setOnClickListener(this);
        btnLanguage.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        // The views from onCreateView exist by now, and Settings is read again on each resume, so
        // the label matches the current locale.
        setView();
        setViewText();

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is optional; without one nothing is released.
        if (presenter != null) {
            presenter.release();
        }

        super.onDestroy();
    }

    @Override
    public void setPresenter(ActionbarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Only the language button has a case; any other id, including tvBack, does nothing.
        switch (view.getId()) {
            case R.id.btn_language:
                showLanguagePopupWindow(view);
                break;
        }
    }

    private void initArgument() {
        request = this.getArguments().getInt(REQUEST);
    }

    private void setView() {
        // Any request other than the login code hides all three controls.
        switch (request) {
            case REQUEST_LOGIN_ACTIONBAR:
                tvBack.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                btnLanguage.setVisibility(View.VISIBLE);
                break;
            default:
                tvBack.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                btnLanguage.setVisibility(View.GONE);
        }
    }

    private void showLanguagePopupWindow(View view) {
        new LanguagePopupWindow(getActivity(), new LanguagePopupWindow.OnChangedLanguageListener() {
            @Override
            public void onChangedLanguageListener() {
                // Refreshes this fragment's label first, then the login screen's texts, so both
                // show the newly chosen language.
                setViewText();
                notifyLoginFragment();
            }
        }).show(view);
    }

    private void setViewText() {
        setLanguageButtonText();
    }

    private void setLanguageButtonText() {
        Settings settings = Settings.getSettings();

        // Locales other than the two Chinese variants fall back to the English label.
        if (settings.getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
            btnLanguage.setText(getString(R.string.char_simplified_chinese));
        } else if (settings.getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
            btnLanguage.setText(getString(R.string.char_traditional_chinese));
        } else {
            btnLanguage.setText(getString(R.string.char_english));
        }
    }

    private void notifyLoginFragment() {
        // Whatever is registered under LoginFragment.TAG is cast to LoginFragment; if nothing is
        // registered, the null check skips the update.
        LoginFragment loginFragment = (LoginFragment) getFragmentManager().findFragmentByTag(LoginFragment.TAG);

        if (loginFragment != null) {
            loginFragment.setViewText();
        }
    }
}
