/*
 * Forwards taps on the date text view to the fragment's clickDate and ignores taps on any other
 * view. The fragment is held weakly, so a tap after it is collected raises a NullPointerException
 * that is logged.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.listener;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.view.HorizontalBarChartFragment;

import java.lang.ref.WeakReference;

public class OnClickListener implements View.OnClickListener {

    private static final String TAG = "OnClickListener";

    private final WeakReference<Fragment> FRAGMENT;

    public OnClickListener(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void onClick(View v) {

        HorizontalBarChartFragment fragment = (HorizontalBarChartFragment) FRAGMENT.get();

        try {
            if (v.getId() == R.id.tv_date) {
                fragment.clickDate();
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }

    }
}
