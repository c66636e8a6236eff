/*
 * Routes clicks from the progress chart views to the weakly held ProgressChartFragment, turning a
 * view id into one of three fragment actions.
 */
package doit.com.servicesky.dashboard.progress_chart.listener;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.progress_chart.view.ProgressChartFragment;

import java.lang.ref.WeakReference;

public class OnClickListener implements View.OnClickListener {
    private static final String TAG = "OnClickListener";

    private final WeakReference<Fragment> FRAGMENT;

    public OnClickListener(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void onClick(View view) {
        // This returns null after the fragment is collected; the NullPointerException that follows
        // is caught and logged.
        ProgressChartFragment fragment = (ProgressChartFragment) FRAGMENT.get();
        try {
            // Both labels and the bar of each progress row share one action, so a tap anywhere on
            // the row behaves the same. Ids not listed here do nothing.
            switch (view.getId()) {
                case R.id.tv_p_11:
                case R.id.tv_p_12:
                case R.id.pb_1: {
                    fragment.clickProgress1();
                    break;
                }
                case R.id.tv_p_21:
                case R.id.tv_p_22:
                case R.id.pb_2: {
                    fragment.clickProgress2();
                    break;
                }
                case R.id.tv_date: {
                    fragment.clickDate();
                    break;
                }
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
