/*
 * Routes clicks to the line chart fragment, which is held only weakly so that the listener does
 * not keep a closed fragment alive. A click on the date text calls the fragment's clickDate, and
 * other ids are ignored.
 */
package doit.com.servicesky.dashboard.line_chart.listener;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.R;
import doit.com.servicesky.dashboard.line_chart.view.LineChartFragment;

import java.lang.ref.WeakReference;

public class OnClickListener implements View.OnClickListener {
    private static final String TAG = "OnClickListener";

    private final WeakReference<Fragment> FRAGMENT;

    public OnClickListener(Fragment fragment) {
        FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the fragment passed in is a LineChartFragment; once the fragment has
        // been collected, get returns null.
        LineChartFragment fragment = (LineChartFragment) FRAGMENT.get();
        try {
            switch (view.getId()) {
                case R.id.tv_date:
                    fragment.clickDate();
                    break;
                default:
                    break;
            }
        }catch (NullPointerException npe) {
            // A reclaimed fragment shows up here as a NullPointerException, which is logged rather
            // than allowed to crash.
            Log.e(TAG, npe.getMessage());
        }
    }
}
