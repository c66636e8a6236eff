/*
 * Shows the home menu, whose four buttons open the calendar, the machine KM product search, the
 * service request submenu and the report dashboard, each through replaceFragment with a
 * FadeAnimation. Button labels come from TranslationV1 when the view is inflated. While the
 * fragment is resumed, a language-change broadcast detaches and re-attaches it so that
 * onCreateView runs again with the new texts. On every resume, checkPermission and then
 * checkOffline disable buttons based on the inherited login's permission flags and offline state.
 * Nothing here re-enables a button; only a newly inflated view starts from the layout's state.
 */
package doit.com.servicesky.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import doit.com.servicesky.MainActivity;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Permission;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.dashboard.DashboardFragment;
import doit.com.servicesky.machinekm.FragmentSearchProduct;
import doit.com.servicesky.utils.animations.FadeAnimation;

public class FragmentHome extends ParentFragment {
    /**
     * Returned by getCustomTag.
     */
    public static final String TAG = "doit.com.servicesky.home.FragmentHome";

    private Button btCalendar;
    private Button btMachineKm;
    private Button btService;
    private Button btReport;

    public FragmentHome() {}

    // Reloads the fragment so the translated texts are applied
    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // commitNow completes the detach at once, tearing down the view before the attach is
            // committed; the attach then builds a fresh view through onCreateView with the current
            // translations.
            getFragmentManager().beginTransaction().detach(FragmentHome.this).commitNow();
            getFragmentManager().beginTransaction().attach(FragmentHome.this).commit();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        btCalendar = (Button) rootView.findViewById(R.id.btCalendar);
        btMachineKm = (Button) rootView.findViewById(R.id.btServiceKM);
        btService = (Button) rootView.findViewById(R.id.btServiceRequest);
        btReport = (Button) rootView.findViewById(R.id.btReport);

        // Labels are read once per inflated view, so a language change reaches them only through
        // the receiver's detach and attach.
        btCalendar.setText(TranslationV1.getTranslation(TranslationV1.Key.Calendar_54));
        btMachineKm.setText(TranslationV1.getTranslation(TranslationV1.Key.KM_270));
        btService.setText(TranslationV1.getTranslation(TranslationV1.Key.Repair_System_271));
        btReport.setText(TranslationV1.getTranslation(TranslationV1.Key.Report_75));

        btCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new FragmentCalendar(), true, new FadeAnimation());
            }
        });

        btMachineKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new FragmentSearchProduct(), true, new FadeAnimation());
            }
        });

        btService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new FragmentServiceRequest(), true, new FadeAnimation());
            }
        });

        btReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen comes from DashboardFragment.getInstance() rather than being
                // constructed here like the other three.
                replaceFragment(DashboardFragment.getInstance(), true, new FadeAnimation());
            }
        });

        return rootView;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered here and unregistered in onPause, so it only fires while the
        // fragment is resumed. The two calls must stay paired, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        IntentFilter localeFilter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        getActivity().registerReceiver(languageChangedBroadcastReceiver, localeFilter);

        // Runs after onCreateView has assigned the buttons, and again on every resume.
        checkPermission();
        checkOffline();
    }

    @Override
    public void onPause() {

        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);

        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MainActivity activity = (MainActivity) getActivity();
        // The cast requires the host to be MainActivity. The same logo is set whether hidden is
        // true or false.
        activity.setRightBackgroundLogo(R.drawable.bg_login);
    }

    // A permission value of 1 disables the corresponding menu
    private void checkPermission() {
        // Example: a Servicesky_km value of 1 dims btMachineKm and leaves the other buttons as the
        // view created them.
        Permission permission = login.getPermission();

        if(permission.getServicesky_calendar() == 1) {
            disableButton(btCalendar);
        }

        if(permission.getServicesky_km() == 1) {
            disableButton(btMachineKm);
        }

        if(permission.getServicesky_repair() == 1) {
            disableButton(btService);
        }

        if(permission.getServicesky_report() == 1) {
            disableButton(btReport);
        }
    }

    private void checkOffline() {
        // The service request button is left alone offline, so that submenu can still be opened.
        if(login.isOffline()) {
            disableButton(btCalendar);
            disableButton(btMachineKm);
            disableButton(btReport);
        }
    }

    private void disableButton(Button bt) {
        // setEnabled(false) stops clicks, and the 0.6 alpha shows the button as inactive.
        bt.setEnabled(false);
        bt.setAlpha(0.6f);
    }
}
