/*
 * Hosts the dashboard, which places five chart child fragments into fixed frames and keeps a local
 * copy of the repair status list. onCreate requests the repair statuses and adds the charts. The
 * callback replaces the database copy when a non-empty list arrives. While the fragment is
 * resumed, a language-change broadcast requests the list again in the new locale and rebuilds the
 * view.
 */
package doit.com.servicesky.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.view.HorizontalBarChartFragment;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.view.VerticalBarChartFragment;
import doit.com.servicesky.dashboard.line_chart.view.LineChartFragment;
import doit.com.servicesky.dashboard.progress_chart.view.ProgressChartFragment;
import doit.com.servicesky.dashboard.step_chart.view.StepChartFragment;

public class DashboardFragment extends ParentFragment {

    public static final String TAG = "DashboardFragment";

    /**
     * Each call builds a new instance with an empty argument bundle, so there are no arguments to
     * restore.
     */
    public static DashboardFragment getInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repair status list is requested in the current data locale, so the cached statuses
        // follow the active language; a language change requests them again.
        HttpRequester.getRepairStatus(Settings.getSettings().getCurrentDataLocale().locale, this, repairStatusCallback);

        // Each tag must match a string handled in showChartFragment, or nothing is added for it.
        // When the fragment is recreated, the child fragment manager has already restored these
        // tags, so the calls add no duplicates.
        showChartFragment("ProgressChartFragment");
        showChartFragment("VerticalBarChartFragment");
        showChartFragment("StepChartFragment");
        showChartFragment("HorizontalBarChartFragment");
        showChartFragment("LineChartFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is active only between onResume and onPause, so a language change broadcast
        // while the dashboard is paused is not seen here.
        IntentFilter localeChangedIntentFilter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        getActivity().registerReceiver(languageChangedBroadcastReceiver, localeChangedIntentFilter);
    }

    @Override
    public void onPause() {
        // This must stay paired with the registration in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);
        super.onPause();
    }

    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 重新設定語系需重新初始化回傳的資料, 故 attach 及 detach 目前本 fragment
            HttpRequester.getRepairStatus(Settings.getSettings().getCurrentDataLocale().locale, DashboardFragment.this, repairStatusCallback);
            // Detach followed by attach in one transaction destroys and re-inflates only the view.
            // The fragment instance survives, so onCreate and its chart setup do not run again.
            getFragmentManager().beginTransaction()
                    .detach(DashboardFragment.this)
                    .attach(DashboardFragment.this)
                    .commit();
        }
    };

    /**
     * Looks the tag up in the child fragment manager and creates a chart only when none exists. id
     * stays -1 when the fragment was found or the tag is unknown. For example, a restored
     * "StepChartFragment" is found, id remains -1, and no add happens.
     */
    private void showChartFragment(String tag) {

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        int id = -1;

        if (null == fragment) {
            if (tag.equals("ProgressChartFragment")) {
                fragment = ProgressChartFragment.getInstance();
                id = R.id.frame_1;

            } else if (tag.equals("VerticalBarChartFragment")) {
                fragment = VerticalBarChartFragment.getInstance();
                id = R.id.frame_2;

            } else if (tag.equals("StepChartFragment")) {
                fragment = StepChartFragment.getInstance();
                id = R.id.frame_3;

            } else if (tag.equals("HorizontalBarChartFragment")) {
                fragment = HorizontalBarChartFragment.getInstance();
                id = R.id.frame_4;

            } else if (tag.equals("LineChartFragment")) {
                fragment = LineChartFragment.getInstance();
                id = R.id.frame_5;
            }
        }

        // All three checks must pass: a frame was chosen, a fragment exists, and it is not already
        // attached.
        if (-1 != id && null != fragment && !fragment.isAdded()) {
            fm.beginTransaction().add(id, fragment, tag).commit();
        }
    }

    /**
     * The cached statuses are replaced only when the response status is 0 and the result is
     * non-empty; otherwise the old cache stays. Deleting first removes statuses that are absent
     * from the new list.
     */
    private HttpResponseCallback<LovRepairStatus> repairStatusCallback
            = new HttpResponseCallback<LovRepairStatus>(LovRepairStatus.class, GsonUtils.getGson()) {
        @Override
        public void onSuccess(HttpResponse<LovRepairStatus> httpResponse) {

            if (0 == httpResponse.getStatus() && !httpResponse.getResult().isEmpty()) {
                DatabaseManager.deleteAllLovRepairStatus();
                DatabaseManager.createOrUpdateLovRepairStatus(httpResponse.getResult());
            }
        }
    };

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
