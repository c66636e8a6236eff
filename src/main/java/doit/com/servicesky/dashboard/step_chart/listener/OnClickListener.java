/*
 * Routes taps on the date text view to the step chart fragment's clickDate, holding the fragment
 * weakly so that a tap after the fragment is collected is logged rather than crashing.
 */
package doit.com.servicesky.dashboard.step_chart.listener;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.step_chart.view.StepChartFragment;

import java.lang.ref.WeakReference;

public class OnClickListener implements View.OnClickListener {
    private static final String TAG = "OnClickListener";

    private WeakReference<Fragment> FRAGMENT;

    public OnClickListener(Fragment stepChartFragment) {
        this.FRAGMENT = new WeakReference<>(stepChartFragment);
    }

    @Override
    public void onClick(View view) {
        StepChartFragment stepChartFragment = (StepChartFragment)FRAGMENT.get();

        try {
            // Only the tv_date view is handled; clicks from any other view registered with this
            // listener are ignored.
            if(view.getId() == R.id.tv_date)
                stepChartFragment.clickDate();
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
